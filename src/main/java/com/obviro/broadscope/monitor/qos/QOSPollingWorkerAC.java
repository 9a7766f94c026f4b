/*
 * Account-type QoS worker that only swaps in a helper built for QOSType.ACCOUNT from three
 * index-aligned OID tables; all polling is inherited from the base worker.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;

public class QOSPollingWorkerAC extends QOSPollingWorker implements IQOSMonitorDefs {
	
	/**
	 * Entry i of oidsOverflow, oids and oids64 are consecutive columns of one table, for example
	 * .1, .2 and .3 at index 0.
	 */
	private static String[] oids = new String[] {
		"1.3.6.1.4.1.9.9.166.1.34.1.1.2",
		"1.3.6.1.4.1.9.9.166.1.34.1.1.5",
		"1.3.6.1.4.1.9.9.166.1.34.1.1.8",
		"1.3.6.1.4.1.9.9.166.1.34.1.1.11"
	};
	private static String[] oids64 = new String[] {
		"1.3.6.1.4.1.9.9.166.1.34.1.1.3",
		"1.3.6.1.4.1.9.9.166.1.34.1.1.6",
		"1.3.6.1.4.1.9.9.166.1.34.1.1.9",
		"1.3.6.1.4.1.9.9.166.1.34.1.1.12"
	};
	private static String[] oidsOverflow = new String[] {
		"1.3.6.1.4.1.9.9.166.1.34.1.1.1",
		"1.3.6.1.4.1.9.9.166.1.34.1.1.4",
		"1.3.6.1.4.1.9.9.166.1.34.1.1.7",
		"1.3.6.1.4.1.9.9.166.1.34.1.1.10"
	};
	
	@Override
	protected void initHelper(IPollingSession pSession, IPollingTarget pTarget) {
		this.helper = new QOSPollingHelper(pSession, null, oids, oids64, oidsOverflow, QOSType.ACCOUNT);
	}
}
