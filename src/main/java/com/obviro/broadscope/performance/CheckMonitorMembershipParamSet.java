/*
 * Carries the inputs and the output of a monitor membership check. The caller sets monitorOID and
 * targetOIDs, and CheckMonitorMembership fills monitorMembers with the OIDs the check returns.
 */
package com.obviro.broadscope.performance;

import com.obviro.runtime.AbstractEvent;

import java.util.List;

public class CheckMonitorMembershipParamSet extends AbstractEvent {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays null until the rule has run successfully.
	 */
	private List monitorMembers;
	
	private String monitorOID;
	
	private List targetOIDs;
	
	public List getMonitorMembers() {
		return monitorMembers;
	}
	
	public void setMonitorMembers( List pMonitorMembers ) {
		monitorMembers = pMonitorMembers;
	}
	
	public String getMonitorOID() {
		return monitorOID;
	}
	
	public void setMonitorOID(String pMonitorOID) {
		monitorOID = pMonitorOID;
	}
	
	public List getTargetOIDs() {
		return targetOIDs;
	}
	
	public void setTargetOIDs(List pTargetOIDs) {
		targetOIDs = pTargetOIDs;
	}
}
