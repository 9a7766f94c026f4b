/*
 * Account QOS worker config: binds QOSType.ACCOUNT and reports four columns, .2, .5, .8 and .11,
 * spaced three apart and each typed Counter64.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 *  Config for Account Style
 */

public class QOSWorkerConfigAC extends QOSWorkerConfigBase implements IQOSMonitorDefs
{

	@Override
	public QOSType getType()
	{
		return QOSType.ACCOUNT;
	}

	@Override
	public Map<String, String> getSupportedOIDMap()
	{
		// Built fresh on every call, keyed by OID string with the SNMP type name as the value.
		Map<String,String> oidMap = Maps.newHashMap();
		oidMap.put("1.3.6.1.4.1.9.9.166.1.34.1.1.2", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.34.1.1.5", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.34.1.1.8", "Counter64");
		oidMap.put("1.3.6.1.4.1.9.9.166.1.34.1.1.11", "Counter64");
		return oidMap;
	}

}
