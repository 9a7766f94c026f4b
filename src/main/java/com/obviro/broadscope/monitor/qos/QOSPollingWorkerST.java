/*
 * Configures the inherited polling helper for QOSType.SET objects with thirteen consecutive
 * columns, 1 to 13, under the 166.1.24 prefix. oids64 and oidsOverflow are empty, and initHelper
 * is the only override.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;

public class QOSPollingWorkerST extends QOSPollingWorker implements IQOSMonitorDefs {
	private static String[] oids =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.24.1.1.1", "1.3.6.1.4.1.9.9.166.1.24.1.1.2",
			"1.3.6.1.4.1.9.9.166.1.24.1.1.3", "1.3.6.1.4.1.9.9.166.1.24.1.1.4",
			"1.3.6.1.4.1.9.9.166.1.24.1.1.5", "1.3.6.1.4.1.9.9.166.1.24.1.1.6",
			"1.3.6.1.4.1.9.9.166.1.24.1.1.7", "1.3.6.1.4.1.9.9.166.1.24.1.1.8",
			"1.3.6.1.4.1.9.9.166.1.24.1.1.9", "1.3.6.1.4.1.9.9.166.1.24.1.1.10",
			"1.3.6.1.4.1.9.9.166.1.24.1.1.11", "1.3.6.1.4.1.9.9.166.1.24.1.1.12",
			"1.3.6.1.4.1.9.9.166.1.24.1.1.13",};

	private static String[] oids64 = new String[]{};

	private static String[] oidsOverflow = new String[]{};

	@Override
	protected void initHelper(IPollingSession pSession, IPollingTarget pTarget) {
		// Every call passes the same static array objects, whichever instance makes it.
		helper =
			new QOSPollingHelper(
				pSession,
				null,
				oids,
				oids64,
				oidsOverflow,
				QOSType.SET);
	}
}
