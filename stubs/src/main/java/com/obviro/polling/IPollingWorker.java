package com.obviro.polling;

import com.obviro.runtime.OWBaseBean;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host platform: a polling worker, created by class name from a subscription,
 * configured with the subscription's worker config and asked to poll lists of targets, posting
 * one result a target to the session.
 */
public interface IPollingWorker {

    void configure(OWBaseBean pConfig) throws IllegalArgumentException;

    void executeWork(IPollingSession pSession, List<IPollingTarget> pTargets) throws Exception;

    /**
     * Called when an interval comes round while the previous execution for the targets still runs.
     */
    void registerExecutionSkip(IPollingEngine pEngine, String pSubscriptionOID, List<IPollingTarget> pTargets);

    Map<String, IPollingAttributeDef> createAttributeDefs();
}
