package com.obviro.polling;

import com.obviro.common.exception.OWUserException;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.runtime.OWRuleException;

import oware.polling.PollingSubscription;

/**
 * Stand-in for the host platform: the client side of subscription storage; deleting a subscription
 * also stops its polling.
 */
public interface IPollingSubscriptionClient {

    PollingSubscription getSubscription(String pSubscriptionOID)
            throws OWUserException, OWRuleException, OWRuleEngineException;

    void saveSubscription(PollingSubscription pSubscription);

    void deleteSubscription(String pSubscriptionOID);
}
