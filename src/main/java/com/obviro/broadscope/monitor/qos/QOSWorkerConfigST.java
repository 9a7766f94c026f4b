/*
 * Set QOS worker config: binds QOSType.SET and reports thirteen consecutive columns, .1 to .13,
 * all typed Counter64, leaving the display text, entity types and config bean to the base class.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 *  Config for Set Style
 */

public class QOSWorkerConfigST extends QOSWorkerConfigBase implements IQOSMonitorDefs
{
	@Override
	public QOSType getType()
	{
		return QOSType.SET;
	}

	@Override
	public Map<String, String> getSupportedOIDMap()
	{
		// A fresh map on each call, so callers may edit it; with no Gauge64 entries every value is
		// the same string, and a repeated key would only overwrite an entry, never add a
		// fourteenth.
		Map<String,String> oidMap = Maps.newHashMap();
		oidMap.put("1.3.6.1.4.1.9.9.166.1.24.1.1.1", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.24.1.1.2", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.24.1.1.3", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.24.1.1.4", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.24.1.1.5", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.24.1.1.6", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.24.1.1.7", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.24.1.1.8", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.24.1.1.9", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.24.1.1.10", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.24.1.1.11", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.24.1.1.12", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.24.1.1.13", "Counter64");
		return oidMap;
	}
}
