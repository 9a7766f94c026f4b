/*
 * Event that carries a subscription OID and an untyped list of monitor OIDs. UpdateMonitor.runRule
 * redeploys the subscription first, then refreshes the monitors. Both values are stored and
 * returned as given.
 */
package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;

import java.util.List;

/**
 * ParamSet for the UpdateMonitor rule.
 */

public class UpdateMonitorParamSet
    extends AbstractEvent
{
    private static final long serialVersionUID = 1L;

private List monitorOIDs;
private String subscriptionOID;

public List getMonitorOIDs() {
	return monitorOIDs;
}

public void setMonitorOIDs(List monitorOIDs) {
	this.monitorOIDs = monitorOIDs;
}

public String getSubscriptionOID() {
	return subscriptionOID;
}

public void setSubscriptionOID(String subscriptionOID) {
	this.subscriptionOID = subscriptionOID;
}
}
