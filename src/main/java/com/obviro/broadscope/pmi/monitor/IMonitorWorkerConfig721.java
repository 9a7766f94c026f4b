package com.obviro.broadscope.pmi.monitor;

import java.util.Set;

/**
 * Worker configuration of version 7.2.1, for monitor types whose targets are keyed by values read
 * from the device (key values) rather than by entity.
 */
public interface IMonitorWorkerConfig721 extends IMonitorWorkerConfig72
{
	/**
	 * @return the types of key values the monitor type reads from a device
	 */
	public Set<Integer> getKeyValueTypes();

	/**
	 * @return the key type of the monitor type's subjects
	 */
	public String getSubjectKeyType();

	/**
	 * @return true if the targets of the monitor type are keyed by key values
	 */
	public boolean isKeyValuesMonitorType();
}
