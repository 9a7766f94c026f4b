package com.obviro.polling;

/**
 * Stand-in for the host platform: the polling engine as workers see it, keeping state objects per
 * subscription, target and key between executions.
 */
public interface IPollingEngine {

    /**
     * The thread pool a subscription is polled in.
     */
    enum PoolType {
        General(0),
        Constrained(1);

        private final int poolID;

        PoolType(int pPoolID) {
            poolID = pPoolID;
        }

        public int getPoolID() {
            return poolID;
        }
    }

    Object getTargetState(String pSubscriptionOID, IPollingTarget pTarget, String pKey);

    /**
     * A null state removes the entry.
     */
    void putTargetState(String pSubscriptionOID, IPollingTarget pTarget, String pKey, Object pState);
}
