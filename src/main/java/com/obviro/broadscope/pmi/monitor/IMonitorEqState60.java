package com.obviro.broadscope.pmi.monitor;

/**
 * The monitoring state of a piece of equipment as an inventory object.
 */
public interface IMonitorEqState60
{
	/**
	 * @return the version of the monitor equipment state interface the object implements
	 */
	public int getIMonitorEqStateVersion();
}
