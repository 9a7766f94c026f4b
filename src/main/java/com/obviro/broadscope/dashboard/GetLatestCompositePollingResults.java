/*
 * Collects the latest polling results for every pairing of an entity OID with an attribute name,
 * and appends them to the parameter set's result collection for the caller to read once the rule
 * returns. The attribute map's Boolean value picks the lookup for each attribute: true asks the
 * DAO for a list of composite results, and false asks for one plain result. Nothing is collected
 * when the factory yields no DAO.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.polling.PollingResult;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class GetLatestCompositePollingResults extends AbstractRule<GetCompositePollingResultsParamSet> 
{
	static final Logger log4j = OWLog4JUtil.getLogger(GetLatestCompositePollingResults.class);
	
	public GetLatestCompositePollingResults()
	{
		this.lockingType = 8;
	}
	
	public void runRule(GetCompositePollingResultsParamSet pParamSet)
			throws Exception 
	{
		if (log4j.isDebugEnabled())
		{
			log4j.debug("Entering rule subscription oid = " + pParamSet.getSubscriptionOID());
		}
		IPollingResultsDAO pollingAPI = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);
		
		if (pollingAPI != null)
		{
			
			// Entities form the outer loop and attribute keys the inner one, so two entities and
			// three map keys make six DAO calls, with results appended in that order.
			for (Iterator _iter = pParamSet.getEntityOIDs().iterator(); _iter.hasNext();)
			{
				String _entityOID = (String) _iter.next();
				
				for (Iterator _attrIter = pParamSet.getAttributeMap().keySet().iterator(); _attrIter.hasNext();)
				{
					String _attrName = (String) _attrIter.next();
					boolean _isComposite = (Boolean) pParamSet.getAttributeMap().get(_attrName);
					
					// The try wraps each single lookup, so a failing call is logged and the loop
					// moves on to the next pair, and results already added stay in the collection.
					try {
						if (_isComposite)
						{
							if(log4j.isDebugEnabled()) {
								log4j.debug("isComposite, calling getLatestCompositePollingResult subscription oid = " + pParamSet.getSubscriptionOID() + " entity oid = " + _entityOID + " attrName = " + _attrName +" period = "+pParamSet.getPollingPeriod());
							}
							List<PollingResult> _results = pollingAPI.getLatestCompositePollingResult(pParamSet.getSubscriptionOID(), _entityOID, _attrName, pParamSet.getPollingPeriod());
							// A null or empty list adds nothing; a non-empty list is copied in
							// whole.
							if(_results!= null && _results.size() > 0) {
								if(log4j.isDebugEnabled()) {
									log4j.debug("results size = " + _results.size());
								}
								pParamSet.getPollingResults().addAll(_results);
							}
							else {
								if(log4j.isDebugEnabled()) {
									log4j.debug("results is null or empty");
								}
							}
						} else {
							if(log4j.isDebugEnabled()) {
								log4j.debug("not Composite, calling getLatestPollingResult subscription oid = " + pParamSet.getSubscriptionOID() + " entity oid = " + _entityOID + " attrName = " + _attrName +" period = "+pParamSet.getPollingPeriod());
							}
							PollingResult _result = pollingAPI.getLatestPollingResult(pParamSet.getSubscriptionOID(), _entityOID, _attrName, pParamSet.getPollingPeriod());
							if(log4j.isDebugEnabled()) {
								log4j.debug("result = " + _result);
							}
							// A null result means nothing was found for this pair, so it is
							// skipped rather than added.
							if (_result != null)
							{
								pParamSet.getPollingResults().add(_result);
							}
						}
					} catch (Exception _e) {
						log4j.error("Exception",_e);
					}
				}

			}
			if (log4j.isDebugEnabled())
			{
				log4j.debug("Exiting rule subscription oid = " + pParamSet.getSubscriptionOID());
			}
		}
	}

	public static String getParamSetNameStatic() {
		return "com.obviro.broadscope.dashboard.GetCompositePollingResultsParamSet";
	}

	public boolean isSecure() {
		return false;
	}

	public boolean isWebServiceDeployable() {
		return false;
	}
}
