/*
 * Fetches the latest plain polling result for every pairing of entity OID and attribute name under
 * one subscription and polling period, and appends each result found to the parameter set's result
 * collection for the caller to read. With no DAO from the factory, or with an empty entity or
 * attribute set, the collection is left untouched.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.polling.PollingResult;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.Iterator;

import org.apache.log4j.Logger;

public class GetPollingResults extends AbstractRule<GetPollingResultsParamSet>
{
	static final Logger log4j = OWLog4JUtil.getLogger(GetPollingResults.class);
	
	public GetPollingResults()
	{
		this.lockingType = 8;
	}
	
	public void runRule(GetPollingResultsParamSet pParamSet)
			throws Exception
	{
		
		IPollingResultsDAO pollingAPI = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);
		
		if (pollingAPI != null)
		{
			
			for (Iterator _iter = pParamSet.getEntityOIDs().iterator(); _iter.hasNext();)
			{
				String _entityOID = (String) _iter.next();
				
				for (Iterator _attrIter = pParamSet.getAttributeNames().iterator(); _attrIter.hasNext();)
				{
					String _attrName = (String) _attrIter.next();
					
					// There is no catch around each call, so an exception here ends the whole run,
					// and the results found before it stay in the collection.
					PollingResult _result = pollingAPI.getLatestPollingResult(pParamSet.getSubscriptionOID(), _entityOID, _attrName, pParamSet.getPollingPeriod());
					if (_result != null)
					{
						pParamSet.getPollingResults().add(_result);
					}
					
				}
				
			}
		}
	}
	
	public static String getParamSetNameStatic() {
		return "com.obviro.broadscope.dashboard.GetPollingResultsParamSet";
	}
	
	public boolean isSecure() {
		return false;
	}
	
	public boolean isWebServiceDeployable() {
		return false;
	}
	
}
