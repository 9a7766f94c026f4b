/*
 * Asks the polling DAO for the set of composite series names recorded for one subscription and
 * attribute name, and adds them to the parameter set's series name collection, with debug logs on
 * entry and exit. When the factory yields no DAO, no names are added, though both logs still run.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.Set;

import org.apache.log4j.Logger;

public class GetSeriesNames extends AbstractRule<GetSeriesNamesParamSet>
{
	final static Logger log4j = OWLog4JUtil.getLogger(GetSeriesNames.class);
	
	public GetSeriesNames()
	{
		this.lockingType = 8;
	}
	
	public void runRule(GetSeriesNamesParamSet pParamSet)
			throws Exception
	{
		if (log4j.isDebugEnabled())
		{
			log4j.debug("Entering rule subscription oid = " + pParamSet.getSubscriptionOID());
		}
		
		IPollingResultsDAO pollingAPI = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);
		if (pollingAPI != null)
		{
			Set<String> _seriesNames = pollingAPI.getCompositeSeriesNames(pParamSet.getSubscriptionOID(), pParamSet.getAttributeName());
			// Names are added to whatever the collection already holds rather than replacing it.
			pParamSet.getSeriesNames().addAll(_seriesNames);
		}
		
		if (log4j.isDebugEnabled())
		{
			log4j.debug("Exiting rule subscription oid = " + pParamSet.getSubscriptionOID());
		}
	}
	
	public static String getParamSetNameStatic() {
		return "com.obviro.broadscope.dashboard.GetSeriesNamesParamSet";
	}
	
	public boolean isSecure() {
		return false;
	}
	
	public boolean isWebServiceDeployable() {
		return false;
	}
	
}
