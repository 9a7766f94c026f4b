package com.obviro.oware.core.mediation.agent;

import java.io.Serializable;

/**
 * Stand-in for the host platform: the assignment of an address to a mediation agent: the agent's
 * partition and whether it is online (1) or not.
 */
public class OWAssignmentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String partitionName;
    private final int onlineStatus;

    public OWAssignmentBean(String pPartitionName, int pOnlineStatus) {
        partitionName = pPartitionName;
        onlineStatus = pOnlineStatus;
    }

    public String getPartitionName() {
        return partitionName;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }
}
