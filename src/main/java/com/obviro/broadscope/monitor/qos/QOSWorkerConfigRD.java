/*
 * Random-detect QOS worker config: binds QOSType.RANDOMDETECT and reports ten columns of one
 * table.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 *  Config for Random-Detect Style
 */

public class QOSWorkerConfigRD extends QOSWorkerConfigBase implements IQOSMonitorDefs
{
	@Override
	public QOSType getType()
	{
		return QOSType.RANDOMDETECT;
	}

	@Override
	public Map<String, String> getSupportedOIDMap()
	{
		Map<String,String> oidMap = Maps.newHashMap();
		// The Counter64 columns step by three, .2, .5, .8 and so on up to .23, eight in all; the
		// map is rebuilt on every call.
		oidMap.put("1.3.6.1.4.1.9.9.166.1.20.1.1.2", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.20.1.1.5", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.20.1.1.8", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.20.1.1.11", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.20.1.1.14", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.20.1.1.17", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.20.1.1.20", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.20.1.1.23", "Counter64");
		// The last two columns, .25 and .26, are adjacent and are both typed Gauge64.
		oidMap.put("1.3.6.1.4.1.9.9.166.1.20.1.1.25", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.20.1.1.26", "Gauge64");
		return oidMap;
	}
}
