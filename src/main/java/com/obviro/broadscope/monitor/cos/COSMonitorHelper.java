package com.obviro.broadscope.monitor.cos;

import com.obviro.broadscope.monitor.snmp.SNMPColumnType;
import com.obviro.core.message.OWMSGQuery;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * The Class COSMonitorHelper.
 */
public class COSMonitorHelper {

	/** The message category. */
	public static final String MSG_CAT_STR = "com.obviro.broadscope.monitor.cos";

	/** The Constant COS_INV_GAUGES for type switching. */
	private static final String[] COS_INV_GAUGES = { "1.3.6.1.4.1.2636.3.15.6.1.4", "1.3.6.1.4.1.2636.3.15.6.1.6",
			"1.3.6.1.4.1.2636.3.15.6.1.8", "1.3.6.1.4.1.2636.3.15.6.1.10", "1.3.6.1.4.1.2636.3.15.6.1.12" };

	/**
	 * Gets the oid map of the supported OIDs for each queue, keyed by OID and queue number.
	 * 
	 * @return the oid map
	 */
	public static Map<String, String> getOidMap() {
		// Builds 40 entries: 4 queues times the 10 supported OIDs. The key is the OID, a ".", then
		// the queue number. For example, queue 2 of "1.3.6.1.4.1.2636.3.15.6.1.4" gives
		// "1.3.6.1.4.1.2636.3.15.6.1.4.2". The value is the queue label, a space, then the metric
		// label.
		Map<String, String> oidMap = Maps.newHashMap();
		String[] oids = getSupportedOIDs();

		for (int queueNum = 0; queueNum < 4; queueNum++) {
			// The queue label is looked up with the queue number as the message id.
			String queueName = OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.cos.queue", queueNum);
			for (int i = 0; i < oids.length; i++) {
				String oid = oids[i];
				// Metric labels are looked up under a category built from the OID itself, always
				// with message id 1.
				String metricName = OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.cos." + oid, (long) 1);
				String name = queueName + " " + metricName;
				String key = oid + "." + queueNum;
				oidMap.put(key, name);
			}
		}
		return oidMap;
	}

	/**
	 * Creates a new snmp oid configuration
	 * 
	 * @param name
	 *            name
	 * @param oid
	 *            oid
	 * @return SNMPColumnType object
	 */
	public static SNMPColumnType createOid(String name, String oid) {
		// A fresh index column is created on each call and attached to the returned column.
		SNMPColumnType colIdx = new SNMPColumnType();
		colIdx.setName("jnxCosInvQstatIfIndex");
		colIdx.setOID("1.3.6.1.4.1.2636.3.15.6.1.2");
		colIdx.setSyntax("INTEGER");
		colIdx.setMetaSyntax("InterfaceIndex");
		colIdx.setType("OBJECT-TYPE");
		colIdx.setViewType("INDEX");

		SNMPColumnType colType = new SNMPColumnType();
		colType.setName(name);
		colType.setOID(oid);
		colType.setSyntax("INTEGER");
		colType.setMetaSyntax(getMetaSyntaxType(oid));
		colType.setType("OBJECT-TYPE");
		colType.setViewType("COLUMN");
		colType.getIndexTypes().add(colIdx);
		colType.setInstanceAttribute("@ifIndex");
		return colType;
	}

	/**
	 * Gets the meta syntax type.
	 * 
	 * @param oid
	 *            the oid
	 * @return the meta syntax type
	 */
	private static String getMetaSyntaxType(String oid) {
		// Matching is by substring, so an OID carrying an instance suffix still counts as its
		// gauge base. Anything containing none of the five gauge OIDs stays Counter64.
		String metaType = "Counter64";
		for (String gaugeOid : COS_INV_GAUGES) {
			if (oid.contains(gaugeOid))
				metaType = "CounterBasedGauge64";
		}
		return metaType;
	}

	/**
	 * Gets a list of supported OIDs
	 * 
	 * @return string array of OIDs
	 */
	private static String[] getSupportedOIDs() {
		// The first five entries are the same OIDs as COS_INV_GAUGES and get CounterBasedGauge64;
		// the other five get Counter64. Keep both lists in step.
		return new String[] { "1.3.6.1.4.1.2636.3.15.6.1.4", "1.3.6.1.4.1.2636.3.15.6.1.6", "1.3.6.1.4.1.2636.3.15.6.1.8",
				"1.3.6.1.4.1.2636.3.15.6.1.10", "1.3.6.1.4.1.2636.3.15.6.1.12", "1.3.6.1.4.1.2636.3.15.6.1.3",
				"1.3.6.1.4.1.2636.3.15.6.1.5", "1.3.6.1.4.1.2636.3.15.6.1.7", "1.3.6.1.4.1.2636.3.15.6.1.9",
				"1.3.6.1.4.1.2636.3.15.6.1.11" };

	}

}
