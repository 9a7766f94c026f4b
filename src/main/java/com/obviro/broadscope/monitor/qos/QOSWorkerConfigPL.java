/*
 * Police QOS worker config: binds QOSType.POLICE and reports nine columns of one table.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 *  Config for Police Style
 */

public class QOSWorkerConfigPL extends QOSWorkerConfigBase implements IQOSMonitorDefs
{
	@Override
	public QOSType getType()
	{
		return QOSType.POLICE;
	}

	@Override
	public Map<String, String> getSupportedOIDMap()
	{
		// A new map on each call. The Gauge64 columns fall on every seventh arc, .7, .14 and .21,
		// with two Counter64 columns before each of them, giving 6 Counter64 and 3 Gauge64
		// entries.
		Map<String,String> oidMap = Maps.newHashMap();
		oidMap.put("1.3.6.1.4.1.9.9.166.1.17.1.1.2", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.17.1.1.5", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.17.1.1.7", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.17.1.1.9", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.17.1.1.12", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.17.1.1.14", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.17.1.1.16", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.17.1.1.19", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.17.1.1.21", "Gauge64");
		return oidMap;
	}
}
