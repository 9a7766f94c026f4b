/*
 * Gives callers an IMonitorMgr60 without naming the implementing class; each call builds a new
 * MonitorMgr, so no instance is cached or shared between calls.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.broadscope.monitor.MonitorMgr;

/**
 * Monitor manager factory class
 *
 */
public class MonitorMgrFactory
{

	/**
	 * Default constructor
	 */
	public MonitorMgrFactory()
	{}

	/**
	 * Return the monitor manager
	 * @return the monitor manager instance, or null if it could not be created
	 */
	public static IMonitorMgr60 getMonitorMgr()
	{
		// Stays null if construction throws, so callers must test the result for null.
		IMonitorMgr60 retVal = null;

		try
		{
			// A failure to create the manager is printed, and null is returned, as for the
			// dashboard API factory.
			retVal = new MonitorMgr();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return retVal;
	}
}
