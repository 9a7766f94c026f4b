/*
 * Match-statement QOS worker config: binds QOSType.MATCHSTATEMENT and reports three columns, two
 * typed Counter64 and .7 typed Gauge64.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 *  Config for MatchStatement Style
 */

public class QOSWorkerConfigMS extends QOSWorkerConfigBase implements IQOSMonitorDefs
{
	@Override
	public QOSType getType()
	{
		return QOSType.MATCHSTATEMENT;
	}

	@Override
	public Map<String, String> getSupportedOIDMap()
	{
		// A new map on each call; a HashMap keeps no key order, so nothing may depend on insertion
		// order.
		Map<String,String> oidMap = Maps.newHashMap();
		oidMap.put("1.3.6.1.4.1.9.9.166.1.16.1.1.2", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.16.1.1.5", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.16.1.1.7", "Gauge64");
		return oidMap;
	}
}
