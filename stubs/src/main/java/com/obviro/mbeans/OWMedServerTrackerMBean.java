/*
 * Stand-in for the host platform's mediation server tracker. No mediation server joins this
 * process: no agent is assigned to any address, local mediation is on (setting
 * {@code oware.local.mediation}, default true), and a resynch resends the stored subscriptions to
 * the local polling engine.
 */
package com.obviro.mbeans;

import com.obviro.oware.core.mediation.agent.OWAssignmentBean;
import com.obviro.polling.PollingEngine;

public class OWMedServerTrackerMBean {
    private static final OWMedServerTrackerMBean INSTANCE = new OWMedServerTrackerMBean();

    public static OWMedServerTrackerMBean getInstance() {
        return INSTANCE;
    }

    /**
     * The agent assigned to an address, online or any; null when none is.
     */
    public OWAssignmentBean getAgent(String pIPAddress, boolean pOnlineOnly, boolean pCreate) {
        return null;
    }

    public boolean isLocalMediationEnabled() {
        return Boolean.parseBoolean(System.getProperty("oware.local.mediation", "true"));
    }

    public void resynchMedServerDeployments() {
        PollingEngine.getInstance().deployAll();
    }
}
