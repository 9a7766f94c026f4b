package com.obviro.broadscope.pmi.monitor;

import java.util.List;

/**
 * The thresholds of one monitor attribute as an inventory object.
 */
public interface IMonitorThresholdAttr60
{
	/**
	 * @return the OIDs of the thresholds the attribute contains
	 */
	public List<String> getContainedThresholdOIDs();
}
