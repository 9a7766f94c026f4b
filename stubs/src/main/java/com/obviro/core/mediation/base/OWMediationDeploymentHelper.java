package com.obviro.core.mediation.base;

import com.obviro.polling.PollingEngine;

/**
 * Stand-in for the host platform: redeploys the stored polling subscriptions to the stand-in
 * polling engine of this machine.
 */
public class OWMediationDeploymentHelper {

    public void resynchDeployments() {
        PollingEngine.getInstance().deployAll();
    }
}
