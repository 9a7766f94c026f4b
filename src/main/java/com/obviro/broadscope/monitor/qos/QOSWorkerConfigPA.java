/*
 * Police-action QOS worker config: binds QOSType.POLICEACTION and reports every column from .1 to
 * .18 of one table, the longest list among the configs here.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 *  Config for Police Action Style
 */

public class QOSWorkerConfigPA extends QOSWorkerConfigBase implements IQOSMonitorDefs
{
	@Override
	public QOSType getType()
	{
		return QOSType.POLICEACTION;
	}

	@Override
	public Map<String, String> getSupportedOIDMap()
	{
		// Created anew on each call, so the caller owns it. Columns .1 to .12 are typed Counter64
		// and .13 to .18 Gauge64, giving 12 + 6 = 18 entries; adding a column takes one more put,
		// and reusing a key would only change its type.
		Map<String,String> oidMap = Maps.newHashMap();
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.1", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.2", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.3", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.4", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.5", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.6", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.7", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.8", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.9", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.10", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.11", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.12", "Counter64");
		// From this column on, every type is Gauge64.
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.13", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.14", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.15", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.16", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.17", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.25.1.1.18", "Gauge64");
		return oidMap;
	}
}
