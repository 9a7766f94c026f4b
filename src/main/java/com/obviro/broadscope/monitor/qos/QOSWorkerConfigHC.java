/*
 * Compression QOS worker config: binds QOSType.COMPRESSION and reports twelve columns of one
 * table, leaving the config bean, entity types and display text to the base class.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 *  Config for Compression Style
 */

public class QOSWorkerConfigHC extends QOSWorkerConfigBase implements IQOSMonitorDefs
{
	@Override
	public QOSType getType()
	{
		return QOSType.COMPRESSION;
	}

	@Override
	public Map<String, String> getSupportedOIDMap()
	{
		// A fresh HashMap on each call; a repeated key would overwrite an entry rather than add
		// one. Ten columns are Counter64 and two, .13 and .26, are Gauge64, so the map holds 12
		// entries.
		Map<String,String> oidMap = Maps.newHashMap();
		oidMap.put("1.3.6.1.4.1.9.9.166.1.23.1.1.2", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.23.1.1.5", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.23.1.1.8", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.23.1.1.11", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.23.1.1.13", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.23.1.1.15", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.23.1.1.18", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.23.1.1.21", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.23.1.1.24", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.23.1.1.26", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.23.1.1.28", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.23.1.1.31", "Counter64");
		return oidMap;
	}
}
