package com.obviro.broadscope.pmi.monitor;

/**
 * A condition of a monitor as an inventory object.
 */
public interface IMonitorCondition60
{
	/**
	 * @return the version of the monitor condition interface the object implements
	 */
	public int getIMonitorConditionVersion();
}
