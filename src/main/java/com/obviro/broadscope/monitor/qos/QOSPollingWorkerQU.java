/*
 * Configures the inherited polling helper for QOSType.QUEUING objects, overriding only initHelper.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;

public class QOSPollingWorkerQU extends QOSPollingWorker implements IQOSMonitorDefs {
	/**
	 * The list is not in column order. Columns 7 and 4 come first and pair by position with 8 and
	 * 5 in oids64 and with 6 and 3 in oidsOverflow, while 1 and 2 have no pair.
	 */
	private static String[] oids =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.18.1.1.7", "1.3.6.1.4.1.9.9.166.1.18.1.1.4",
			"1.3.6.1.4.1.9.9.166.1.18.1.1.1", "1.3.6.1.4.1.9.9.166.1.18.1.1.2",};

	private static String[] oids64 =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.18.1.1.8", "1.3.6.1.4.1.9.9.166.1.18.1.1.5",};

	private static String[] oidsOverflow =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.18.1.1.6", "1.3.6.1.4.1.9.9.166.1.18.1.1.3",};

	@Override
	protected void initHelper(IPollingSession pSession, IPollingTarget pTarget) {
		helper =
			new QOSPollingHelper(
				pSession,
				null,
				oids,
				oids64,
				oidsOverflow,
				QOSType.QUEUING);
	}
}
