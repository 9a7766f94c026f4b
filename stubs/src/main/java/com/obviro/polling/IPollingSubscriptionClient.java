package com.obviro.polling;

import oware.polling.PollingSubscription;

/**
 * Stand-in for the host platform: the client side of subscription storage; deleting a subscription
 * also stops its polling.
 */
public interface IPollingSubscriptionClient {

    PollingSubscription getSubscription(String pSubscriptionOID);

    void saveSubscription(PollingSubscription pSubscription);

    void deleteSubscription(String pSubscriptionOID);
}
