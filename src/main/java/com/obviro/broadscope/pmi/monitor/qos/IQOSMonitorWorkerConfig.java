package com.obviro.broadscope.pmi.monitor.qos;

import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72;

import java.util.Map;

/**
 * Worker configuration of a QoS monitor type.
 */
public interface IQOSMonitorWorkerConfig extends IMonitorWorkerConfig72
{
	/**
	 * @return the OIDs the QoS monitor type polls, by name
	 */
	public Map<String, String> getSupportedOIDMap();
}
