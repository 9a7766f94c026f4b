/*
 * Estimated-bandwidth QOS worker config: binds QOSType.ESTBANDWIDTH and reports three adjacent
 * columns, .1 to .3, all typed Gauge64.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 *  Config for Estimated Bandwidth Style
 */

public class QOSWorkerConfigEB extends QOSWorkerConfigBase implements IQOSMonitorDefs
{
	@Override
	public QOSType getType()
	{
		return QOSType.ESTBANDWIDTH;
	}

	@Override
	public Map<String, String> getSupportedOIDMap()
	{
		// Built fresh on every call, so a caller's edits never carry into later results.
		Map<String,String> oidMap = Maps.newHashMap();
		oidMap.put("1.3.6.1.4.1.9.9.166.1.30.1.1.1", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.30.1.1.2", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.30.1.1.3", "Gauge64");
		return oidMap;
	}
}
