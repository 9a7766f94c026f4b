package com.obviro.broadscope.performance;

import com.obviro.broadscope.monitor.Monitor;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Serializable snapshot of a Monitor's settings. entityOIDs starts as an empty set, not null, so
 * callers can add to it without creating it first.
 */
public class APMMonitorInfo implements Serializable {
	
	private String monitorOID;
	private String monitorName;
	private String subscriptionOID;
	private long intervalMillis;
	private boolean enabled;
	private int presentationType;
	private Set<String> entityOIDs = new HashSet<String>();
	
	public APMMonitorInfo() {
		
	}
	
	/**
	 * Copies values from the monitor once. Later changes to the monitor are not reflected here.
	 * The polling interval is converted to milliseconds on the way in.
	 */
	public APMMonitorInfo( Monitor pMonitor ) {
		this();
		setMonitorOID(pMonitor.getHandle().getOID());
		setSubscriptionOID(pMonitor.getSubscriptionOID());
		setMonitorName(pMonitor.getName());
		setEnabled(pMonitor.isEnabled());
		setPresentationType(pMonitor.getPresentationType());
		setIntervalMillis(getIntervalMillis(pMonitor.getPollingIntervalUnits(), pMonitor.getPollingInterval()));
	}
	
	/**
	 * @return the monitorOID
	 */
	public String getMonitorOID() {
		return monitorOID;
	}

	/**
	 * @param pMonitorOID the monitorOID to set
	 */
	public void setMonitorOID(String pMonitorOID) {
		this.monitorOID = pMonitorOID;
	}
	/**
	 * @return the subscriptionOID
	 */
	public String getSubscriptionOID() {
		return subscriptionOID;
	}
	/**
	 * @param pSubscriptionOID the subscriptionOID to set
	 */
	public void setSubscriptionOID(String pSubscriptionOID) {
		this.subscriptionOID = pSubscriptionOID;
	}
	/**
	 * @return the monitorName
	 */
	public String getMonitorName() {
		return monitorName;
	}
	/**
	 * @param pMonitorName the monitorName to set
	 */
	public void setMonitorName(String pMonitorName) {
		this.monitorName = pMonitorName;
	}
	/**
	 * @return the intervalMillis
	 */
	public long getIntervalMillis() {
		return intervalMillis;
	}
	/**
	 * @param pIntervalMillis the intervalMillis to set
	 */
	public void setIntervalMillis(long pIntervalMillis) {
		this.intervalMillis = pIntervalMillis;
	}
	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}
	/**
	 * @param pEnabled the enabled to set
	 */
	public void setEnabled(boolean pEnabled) {
		this.enabled = pEnabled;
	}
	/**
	 * @return the presentationType
	 */
	public int getPresentationType() {
		return presentationType;
	}
	/**
	 * @param pPresentationType the presentationType to set
	 */
	public void setPresentationType(int pPresentationType) {
		this.presentationType = pPresentationType;
	}

	public Set<String> getEntityOIDs() {
		// Returns the live set, so changes made by the caller change this object.
		return entityOIDs;
	}

	public void setEntityOIDs(Set<String> pEntityOIDs) {
		entityOIDs = pEntityOIDs;
	}

    /**
     * Unit code 3 means hours and 2 means minutes. Any other code is read as seconds. Example:
     * units 2 and interval 5 give 5 * 60000 = 300000 ms.
     */
    private static long getIntervalMillis(int pUnits, int pInterval) {
        if (pUnits == 3) {// hours
            return pInterval * 3600000;
        } else if (pUnits == 2) {// minutes
            return pInterval * 60000;
        } else {// seconds
            return pInterval * 1000;
        }
    }

}
