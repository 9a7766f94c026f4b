/*
 * Helpers for the RPM monitor. createOid describes one named SNMP column attribute, and every
 * description shares the same fixed OID. getOidMap loads attribute names from the message catalog
 * into a map where each name maps to itself.
 */
package com.obviro.broadscope.monitor.rpm;

import com.obviro.broadscope.monitor.snmp.SNMPDataType;
import com.obviro.core.message.OWMSGQuery;
import com.google.common.collect.Maps;

import java.util.Map;

public class RPMMonitorHelper {
	public static final String MSG_CAT_STR = "com.obviro.broadscope.monitor.rpm";
	private static final String RPM_AVG_ATTR_NAME = "com.obviro.broadscope.monitor.rpm.attribute";
	private static final String JNXRPMRESCALCAVG = "1.3.6.1.4.1.2636.3.50.1.3.1.5";
	
	public static SNMPDataType createOid(String name){
		SNMPDataType dataType = new SNMPDataType();
		dataType.setName(name);
		dataType.setOID(JNXRPMRESCALCAVG);
		dataType.setSyntax("INTEGER");
		dataType.setMetaSyntax("Gauge");
		dataType.setType("OBJECT-TYPE");
		dataType.setViewType("COLUMN");
		// The given name is reused as the instance attribute, so the data type and its instance
		// are identified by the same string.
		dataType.setInstanceAttribute(name);
		return dataType;
	}
	
	public static Map<String, String> getOidMap(){
		Map<String, String> oidMap = Maps.newHashMap();
		//Load 9 RPM Average Stats
		for (int i =1; i < 10; i++){
			// Message numbers 1 through 9 are fetched from the attribute category. Because each
			// name is both key and value, two equal names leave only one entry.
			String metricName = OWMSGQuery.fetchMessage(RPMMonitorHelper.RPM_AVG_ATTR_NAME, i);
			oidMap.put(metricName, metricName);
		}
		return oidMap;
	}
}
