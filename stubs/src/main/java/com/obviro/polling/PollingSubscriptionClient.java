package com.obviro.polling;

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

    public PollingSubscription getSubscription(String pSubscriptionOID) {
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
