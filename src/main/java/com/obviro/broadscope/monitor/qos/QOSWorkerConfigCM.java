/*
 * Class-map QOS worker config: binds QOSType.CLASSMAP and lists twelve entries, eleven SNMP
 * columns from one table plus one named key that is not an OID.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 *  Config for Class Map Style
 */

public class QOSWorkerConfigCM extends QOSWorkerConfigBase implements IQOSMonitorDefs
{
	@Override
	public QOSType getType()
	{
		return QOSType.CLASSMAP;
	}

	@Override
	public Map<String, String> getSupportedOIDMap()
	{
		// A new HashMap on each call, so callers may change it; iteration order is undefined, and
		// putting an existing key replaces its type. Eight columns are Counter64, three (.7, .11,
		// .18) are Gauge64, and readers of the values must handle the null one.
		Map<String,String> oidMap = Maps.newHashMap();
		oidMap.put("1.3.6.1.4.1.9.9.166.1.15.1.1.2", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.15.1.1.5", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.15.1.1.7", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.15.1.1.9", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.15.1.1.11", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.15.1.1.13", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.15.1.1.16", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.15.1.1.18", "Gauge64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.15.1.1.20", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.15.1.1.23", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.15.1.1.26", "Counter64");
		//Non-OID entry without an SNMP type
		oidMap.put("qosMaxClassBandwidth", null);
		return oidMap;
	}
}
