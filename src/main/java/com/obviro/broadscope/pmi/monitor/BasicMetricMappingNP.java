/*
 * Pairs an inventory attribute name with a monitor attribute name as an NP bean; both are plain
 * strings stored as given.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.runtime.AbstractNPBean;

/**
 * Maps a basic (inventory) metric to the monitor attribute that polls it.
 */
public class BasicMetricMappingNP extends AbstractNPBean
{
	private static final long serialVersionUID = 1L;

	/**
	 * Neither name is checked here against the monitor's attributes or the basic metrics; an unset
	 * one is null.
	 */
	private String invAttributeName;
	private String monitorAttributeName;

	public String getInvAttributeName()
	{
		return invAttributeName;
	}

	public void setInvAttributeName(String pInvAttributeName)
	{
		invAttributeName = pInvAttributeName;
	}

	public String getMonitorAttributeName()
	{
		return monitorAttributeName;
	}

	public void setMonitorAttributeName(String pMonitorAttributeName)
	{
		monitorAttributeName = pMonitorAttributeName;
	}
}
