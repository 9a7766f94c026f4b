/*
 * Describes a monitor for web service callers: its OID, name, subscription OID, interval, enabled
 * flag, presentation code and the OIDs of the entities it polls, all set through setters.
 */
package com.obviro.broadscope.pmi.performance.axis;

import java.io.Serializable;

/**
 * A monitor and the entities it polls, as web service callers receive it.
 */
public class AxisAPMMonitorInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String monitorOID;
	private String monitorName;
	private String subscriptionOID;
	private long intervalMillis;
	/**
	 * False until set.
	 */
	private boolean enabled;
	/**
	 * An int code that nothing in this class interprets.
	 */
	private int presentationType;
	/**
	 * Kept as an array. The setter stores the caller's array itself and the getter hands it back,
	 * so writes by either side show in both.
	 */
	private String[] entityOIDs;

	public String getMonitorOID()
	{
		return monitorOID;
	}

	public void setMonitorOID(String pMonitorOID)
	{
		monitorOID = pMonitorOID;
	}

	public String getMonitorName()
	{
		return monitorName;
	}

	public void setMonitorName(String pMonitorName)
	{
		monitorName = pMonitorName;
	}

	public String getSubscriptionOID()
	{
		return subscriptionOID;
	}

	public void setSubscriptionOID(String pSubscriptionOID)
	{
		subscriptionOID = pSubscriptionOID;
	}

	public long getIntervalMillis()
	{
		return intervalMillis;
	}

	public void setIntervalMillis(long pIntervalMillis)
	{
		intervalMillis = pIntervalMillis;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean pEnabled)
	{
		enabled = pEnabled;
	}

	public int getPresentationType()
	{
		return presentationType;
	}

	public void setPresentationType(int pPresentationType)
	{
		presentationType = pPresentationType;
	}

	public String[] getEntityOIDs()
	{
		return entityOIDs;
	}

	public void setEntityOIDs(String[] pEntityOIDs)
	{
		entityOIDs = pEntityOIDs;
	}
}
