/*
 * Configures polling of three columns, 1 to 3, for QOSType.ESTBANDWIDTH objects. The class
 * overrides only initHelper, passing empty oids64 and oidsOverflow arrays and a null second
 * argument to QOSPollingHelper.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;

public class QOSPollingWorkerEB extends QOSPollingWorker implements IQOSMonitorDefs {
	private static String[] oids =
		new String[]{
			"1.3.6.1.4.1.9.9.166.1.30.1.1.1", "1.3.6.1.4.1.9.9.166.1.30.1.1.2",
			"1.3.6.1.4.1.9.9.166.1.30.1.1.3",};

	private static String[] oids64 = new String[]{};

	private static String[] oidsOverflow = new String[]{};

	@Override
	protected void initHelper(IPollingSession pSession, IPollingTarget pTarget) {
		helper =
			new QOSPollingHelper(
				pSession,
				null,
				oids,
				oids64,
				oidsOverflow,
				QOSType.ESTBANDWIDTH);
	}
}
