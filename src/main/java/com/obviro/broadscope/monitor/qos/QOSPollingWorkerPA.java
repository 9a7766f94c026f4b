/*
 * Configures the inherited polling helper for QOSType.POLICE objects with eighteen consecutive
 * columns, 1 to 18, and empty oids64 and oidsOverflow arrays. initHelper is the only override.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;

public class QOSPollingWorkerPA extends QOSPollingWorker implements IQOSMonitorDefs {
	private static String[] oids =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.25.1.1.1", "1.3.6.1.4.1.9.9.166.1.25.1.1.2",
			"1.3.6.1.4.1.9.9.166.1.25.1.1.3", "1.3.6.1.4.1.9.9.166.1.25.1.1.4",
			"1.3.6.1.4.1.9.9.166.1.25.1.1.5", "1.3.6.1.4.1.9.9.166.1.25.1.1.6",
			"1.3.6.1.4.1.9.9.166.1.25.1.1.7", "1.3.6.1.4.1.9.9.166.1.25.1.1.8",
			"1.3.6.1.4.1.9.9.166.1.25.1.1.9", "1.3.6.1.4.1.9.9.166.1.25.1.1.10",
			"1.3.6.1.4.1.9.9.166.1.25.1.1.11", "1.3.6.1.4.1.9.9.166.1.25.1.1.12",
			"1.3.6.1.4.1.9.9.166.1.25.1.1.13", "1.3.6.1.4.1.9.9.166.1.25.1.1.14",
			"1.3.6.1.4.1.9.9.166.1.25.1.1.15", "1.3.6.1.4.1.9.9.166.1.25.1.1.16",
			"1.3.6.1.4.1.9.9.166.1.25.1.1.17", "1.3.6.1.4.1.9.9.166.1.25.1.1.18",};

	private static String[] oids64 = new String[]{};

	private static String[] oidsOverflow = new String[]{};

	@Override
	protected void initHelper(IPollingSession pSession, IPollingTarget pTarget) {
		// QOSPollingWorkerPL also passes QOSType.POLICE, but with columns under 166.1.17 rather
		// than 166.1.25, and with non-empty oids64 and oidsOverflow arrays.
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
