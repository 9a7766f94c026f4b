package com.obviro.polling;

import oware.polling.PollingSubscription;

/**
 * Stand-in for the host platform: reads and saves polling subscriptions.
 */
public interface IPollingSubscriptionDAO {

    PollingSubscription getSubscription(String pSubscriptionOID);

    /**
     * A subscription without an OID gets one, set on it.
     */
    void saveSubscription(PollingSubscription pSubscription);

    void deleteSubscription(String pSubscriptionOID);
}
