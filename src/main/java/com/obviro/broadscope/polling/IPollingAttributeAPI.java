package com.obviro.broadscope.polling;

import com.obviro.common.exception.OWUserException;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.runtime.OWRuleException;

import oware.polling.PollingSubscription;

/**
 * Client-side polling attribute API
 *
 */
public interface IPollingAttributeAPI
{


	/**
	 * Deletes all the polling attribute defintions for a subscription
	 * @param subscriptionOID
	 */
	public void deleteAttributeDefs(String subscriptionOID) throws OWBOMAPIException, OWRuleException, OWRuleEngineException, OWUserException;

	
	/**
	 * Updates all the polling attribute definitions for a subscription
	 * @param subscription
	 */
	public void updateAttributeDefs(PollingSubscription subscription) throws OWBOMAPIException, OWRuleException, OWRuleEngineException, OWUserException;
}
