package com.obviro.polling;

import com.obviro.common.exception.OWUserException;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.runtime.OWRuleException;

import oware.polling.PollingSubscription;

/**
 * Stand-in for the host platform: subscription client over PollingSubscriptionStore; deleting a
 * subscription stops its polling first.
 */
public class PollingSubscriptionClient implements IPollingSubscriptionClient {

    private final PollingSubscriptionStore store;

    public PollingSubscriptionClient(Object pBOM) {
        store = new PollingSubscriptionStore(pBOM);
    }

    public PollingSubscription getSubscription(String pSubscriptionOID)
            throws OWUserException, OWRuleException, OWRuleEngineException {
        return store.load(pSubscriptionOID);
    }

    public void saveSubscription(PollingSubscription pSubscription) {
        store.save(pSubscription);
    }

    public void deleteSubscription(String pSubscriptionOID) {
        PollingEngine.getInstance().undeploy(pSubscriptionOID);
        store.delete(pSubscriptionOID);
    }
}
