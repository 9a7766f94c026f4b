package com.obviro.polling;

import com.obviro.runtime.OWBaseBean;

import java.util.Collection;

import oware.polling.PollingSubscription;

/**
 * Stand-in for the host platform: starts and stops the polling of subscriptions.
 */
public interface IPollingAPI {

    /**
     * Polls the stored subscription on its interval if it is enabled; stops it otherwise.
     */
    void deploy(PollingSubscription pSubscription);

    void undeploy(String pSubscriptionOID);

    /**
     * Forgets the kept state of the given targets of the subscription.
     */
    void undeploy(String pSubscriptionOID, Collection<String> pTargetKeys);

    void updateHandlerConfig(String pSubscriptionOID, OWBaseBean pHandlerConfig);
}
