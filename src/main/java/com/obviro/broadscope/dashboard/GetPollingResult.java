/*
 * Looks up the single latest polling result for one subscription, entity, attribute and polling
 * period, and stores it back on the parameter set for the caller. When the factory yields no DAO,
 * the stored result is left as it was.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.polling.PollingResult;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class GetPollingResult extends AbstractRule<GetPollingResultParamSet> {
	static final Logger log4j = OWLog4JUtil.getLogger(GetPollingResult.class);
	
	/**
	 * Constructor.
	 */
	public GetPollingResult()
	{
		this.lockingType = 8;
	}
	
	public void runRule(GetPollingResultParamSet pParamSet)
			throws Exception 
	{
		IPollingResultsDAO pollingAPI = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);
		
		if (pollingAPI != null)
		{
			PollingResult _result = pollingAPI.getLatestPollingResult(pParamSet.getSubscriptionOID(),
					pParamSet.getEntityOID(),
					pParamSet.getAttributeName(),
					pParamSet.getPollingPeriod());
			// The DAO's answer is stored as is, so a null from the lookup replaces any earlier
			// result with null.
			pParamSet.setPollingResult(_result);
		}
	}

	public static String getParamSetNameStatic() {
		return "com.obviro.broadscope.dashboard.GetPollingResultParamSet";
	}

	public boolean isSecure() {
		return false;
	}

	public boolean isWebServiceDeployable() {
		return false;
	}
}
