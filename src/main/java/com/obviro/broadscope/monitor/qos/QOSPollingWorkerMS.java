/*
 * Configures the inherited polling helper for QOSType.MATCHSTATEMENT objects with three short OID
 * arrays, overriding only initHelper.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;

public class QOSPollingWorkerMS extends QOSPollingWorker implements IQOSMonitorDefs {
	/**
	 * Columns 2 and 5 pair by position with 3 and 6 in oids64 and with 1 and 4 in oidsOverflow;
	 * column 7 has no pair.
	 */
	private static String[] oids =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.16.1.1.2", "1.3.6.1.4.1.9.9.166.1.16.1.1.5",
			"1.3.6.1.4.1.9.9.166.1.16.1.1.7",};

	private static String[] oids64 =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.16.1.1.3", "1.3.6.1.4.1.9.9.166.1.16.1.1.6",};

	private static String[] oidsOverflow =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.16.1.1.1", "1.3.6.1.4.1.9.9.166.1.16.1.1.4",
		};

	@Override
	protected void initHelper(IPollingSession pSession, IPollingTarget pTarget) {
		helper =
			new QOSPollingHelper(
				pSession,
				null,
				oids,
				oids64,
				oidsOverflow,
				QOSType.MATCHSTATEMENT);
	}
}
