package com.obviro.polling;

import oware.polling.PollingSubscription;

/**
 * Stand-in for the host platform: the subscription DAO over PollingSubscriptionStore; it uses the
 * BOM the caller hands in, when it hands one.
 */
public class PollingSubscriptionDAO implements IPollingSubscriptionDAO {

    private final PollingSubscriptionStore store;

    public PollingSubscriptionDAO() {
        this(null);
    }

    public PollingSubscriptionDAO(Object pBOMOrRule) {
        store = new PollingSubscriptionStore(pBOMOrRule);
    }

    public PollingSubscription getSubscription(String pSubscriptionOID) {
        return store.load(pSubscriptionOID);
    }

    public void saveSubscription(PollingSubscription pSubscription) {
        store.save(pSubscription);
    }

    public void deleteSubscription(String pSubscriptionOID) {
        store.delete(pSubscriptionOID);
    }
}
