package com.obviro.polling;

import java.util.Collection;

/**
 * Stand-in for the host platform: told by the engine where the targets of a subscription were
 * deployed; bound per application code (the Performance Monitor binds "PM").
 */
public interface IPollingTracker {

    void deploymentSucceeded(String pSubscriptionOID, String pPartitionName, Collection<String> pTargetKeys);

    void deploymentFailed(String pSubscriptionOID, String pPartitionName, Collection<String> pTargetKeys);

    void partitionDown(String pPartitionName);

    void updateTargets(Collection<String> pTargetKeys, int pDeploymentState);
}
