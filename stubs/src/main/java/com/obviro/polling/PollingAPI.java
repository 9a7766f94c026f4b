package com.obviro.polling;

import com.obviro.runtime.OWBaseBean;

import java.util.Collection;

import oware.polling.PollingSubscription;

/**
 * Stand-in for the host platform: the polling API over the stand-in PollingEngine.
 */
public class PollingAPI implements IPollingAPI {

    public void deploy(PollingSubscription pSubscription) {
        PollingEngine.getInstance().deploy(pSubscription);
    }

    public void undeploy(String pSubscriptionOID) {
        PollingEngine.getInstance().undeploy(pSubscriptionOID);
    }

    public void undeploy(String pSubscriptionOID, Collection<String> pTargetKeys) {
        PollingEngine.getInstance().removeTargets(pSubscriptionOID, pTargetKeys);
    }

    public void updateHandlerConfig(String pSubscriptionOID, OWBaseBean pHandlerConfig) {
        PollingSubscriptionStore _store = new PollingSubscriptionStore(null);
        PollingSubscription _subscription = _store.load(pSubscriptionOID);
        if (_subscription != null) {
            _subscription.setHandlerConfig(pHandlerConfig);
            // the engine reads the subscription again at its next interval
            _store.save(_subscription);
        }
    }
}
