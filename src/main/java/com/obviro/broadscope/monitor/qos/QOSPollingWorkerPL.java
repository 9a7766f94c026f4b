/*
 * Configures the inherited polling helper for QOSType.POLICE objects under the 166.1.17 prefix,
 * with paired oids64 and oidsOverflow arrays. initHelper is the only override.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;

public class QOSPollingWorkerPL extends QOSPollingWorker implements IQOSMonitorDefs {
	/**
	 * The first six entries pair by position with oids64, one column higher, and with
	 * oidsOverflow, one column lower; for example, 2 pairs with 3 and 1, and 19 with 20 and 18.
	 * Columns 7, 14 and 21 have no pair.
	 */
	private static String[] oids =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.17.1.1.2", "1.3.6.1.4.1.9.9.166.1.17.1.1.5",
			"1.3.6.1.4.1.9.9.166.1.17.1.1.9", "1.3.6.1.4.1.9.9.166.1.17.1.1.12",
			"1.3.6.1.4.1.9.9.166.1.17.1.1.16", "1.3.6.1.4.1.9.9.166.1.17.1.1.19",
			"1.3.6.1.4.1.9.9.166.1.17.1.1.7", "1.3.6.1.4.1.9.9.166.1.17.1.1.14",
			"1.3.6.1.4.1.9.9.166.1.17.1.1.21",};

	private static String[] oids64 =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.17.1.1.3", "1.3.6.1.4.1.9.9.166.1.17.1.1.6",
			"1.3.6.1.4.1.9.9.166.1.17.1.1.10", "1.3.6.1.4.1.9.9.166.1.17.1.1.13",
			"1.3.6.1.4.1.9.9.166.1.17.1.1.17", "1.3.6.1.4.1.9.9.166.1.17.1.1.20",};

	private static String[] oidsOverflow =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.17.1.1.1", "1.3.6.1.4.1.9.9.166.1.17.1.1.4",
			"1.3.6.1.4.1.9.9.166.1.17.1.1.8", "1.3.6.1.4.1.9.9.166.1.17.1.1.11",
			"1.3.6.1.4.1.9.9.166.1.17.1.1.15", "1.3.6.1.4.1.9.9.166.1.17.1.1.18",};

	@Override
	protected void initHelper(IPollingSession pSession, IPollingTarget pTarget) {
		helper =
			new QOSPollingHelper(
				pSession,
				null,
				oids,
				oids64,
				oidsOverflow,
				QOSType.POLICE);
	}
}
