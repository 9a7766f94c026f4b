/*
 * Supplies the traffic-shaping settings for a QOS worker. It reports its type as TRAFFICSHAPING
 * and lists six OIDs, each paired with its SNMP 64-bit counter or gauge syntax name.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * QOS class for Traffic Shaping
 *
 */
public class QOSWorkerConfigTS extends QOSWorkerConfigBase implements IQOSMonitorDefs {
	
	@Override
	public QOSType getType(){
		return QOSType.TRAFFICSHAPING;
	}
	
	/**
	 * Define all supported OIDs. 
	 */
	@Override
	public Map<String, String> getSupportedOIDMap()	{		
		// A new map is built on every call, so a caller can change the result without affecting
		// later calls.
		Map<String, String> _rtnValue = Maps.newHashMap();
		_rtnValue.put("1.3.6.1.4.1.9.9.166.1.19.1.1.2", "Counter64");
		_rtnValue.put("1.3.6.1.4.1.9.9.166.1.19.1.1.5", "Counter64");
		_rtnValue.put("1.3.6.1.4.1.9.9.166.1.19.1.1.8", "Counter64");
		_rtnValue.put("1.3.6.1.4.1.9.9.166.1.19.1.1.11", "Counter64");
		_rtnValue.put("1.3.6.1.4.1.9.9.166.1.19.1.1.13", "Gauge64");
		_rtnValue.put("1.3.6.1.4.1.9.9.166.1.19.1.1.14", "Gauge64");		
		return _rtnValue;
	}
}
