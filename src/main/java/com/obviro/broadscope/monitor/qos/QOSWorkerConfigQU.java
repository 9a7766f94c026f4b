/*
 * Queuing QOS worker config: binds QOSType.QUEUING and reports four columns, .1 and .2 typed
 * Gauge64 and .4 and .7 typed Counter64.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 *  Config for Queuing Style
 */

public class QOSWorkerConfigQU extends QOSWorkerConfigBase implements IQOSMonitorDefs
{
	@Override
	public QOSType getType()
	{
		return QOSType.QUEUING;
	}

	@Override
	public Map<String, String> getSupportedOIDMap()
	{
		Map<String,String> oidMap = Maps.newHashMap();
		oidMap.put("1.3.6.1.4.1.9.9.166.1.18.1.1.1", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.18.1.1.2", "Gauge64");
		// .7 is put before .4, but a HashMap keeps no order, so this has no effect on the result.
		oidMap.put("1.3.6.1.4.1.9.9.166.1.18.1.1.7", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.18.1.1.4", "Counter64");
		return oidMap;
	}
}
