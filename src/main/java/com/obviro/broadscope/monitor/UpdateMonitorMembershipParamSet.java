/*
 * Event that carries the untyped list of monitor OIDs read by UpdateMonitorMembership.runRule; the
 * list is stored and returned as given.
 */
package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;

import java.util.List;

/**
 * ParamSet for the UpdateMonitorMembership rule.
 */

public class UpdateMonitorMembershipParamSet
    extends AbstractEvent
{
    private static final long serialVersionUID = 1L;

private List monitorOIDs;

public List getMonitorOIDs() {
	return monitorOIDs;
}

public void setMonitorOIDs(List monitorOIDs) {
	this.monitorOIDs = monitorOIDs;
}
}
