package com.obviro.broadscope.dashboard;

import com.obviro.runtime.AbstractEvent;

public class CreateTrendableInvEntityTypeParams extends AbstractEvent
{
	/**
	 * Parameters for CreateTrendableInvEntityTypeParams class
	 */
	private static final long serialVersionUID = 1L;
	
	/** OID of monitor whose associated trendable objects to create */
	private String monitorOID;

	public String getMonitorOID() {
		return monitorOID;
	}

	/**
	 * Not validated. A null or unset OID reaches MonitorTrendableAPI.createInvEntityType
	 * unchanged.
	 */
	public void setMonitorOID(String monitorOID) {
		this.monitorOID = monitorOID;
	}
	
}
