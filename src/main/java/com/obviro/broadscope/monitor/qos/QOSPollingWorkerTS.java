/*
 * Polling worker for the traffic-shaping QOS type: when initHelper is called with a session, it
 * builds a QOSPollingHelper from that session and the three fixed OID lists below, so this type's
 * column choices live only in these arrays.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorDefs;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;

/**
 * QOSPollingWorker for Traffic-Shaping classes
 *
 */

public class QOSPollingWorkerTS extends QOSPollingWorker implements IQOSMonitorDefs
{
	/**
	 * Six columns from one table; the first four line up by index with oids64 and oidsOverflow
	 * (index 0 is .2 here, .3 and .1 there), while .13 and .14 have no counterpart.
	 */
	static private String oids[] =
	{
		 "1.3.6.1.4.1.9.9.166.1.19.1.1.2",
		 "1.3.6.1.4.1.9.9.166.1.19.1.1.5",
		 "1.3.6.1.4.1.9.9.166.1.19.1.1.8",
		 "1.3.6.1.4.1.9.9.166.1.19.1.1.11",
		 "1.3.6.1.4.1.9.9.166.1.19.1.1.13",
		 "1.3.6.1.4.1.9.9.166.1.19.1.1.14",
	};
	static private String oids64[] =
	{
		 "1.3.6.1.4.1.9.9.166.1.19.1.1.3",
		 "1.3.6.1.4.1.9.9.166.1.19.1.1.6",
		 "1.3.6.1.4.1.9.9.166.1.19.1.1.9",
		 "1.3.6.1.4.1.9.9.166.1.19.1.1.12",
	};
	static private String oidsOverflow[] =
	{
		 "1.3.6.1.4.1.9.9.166.1.19.1.1.1",
		 "1.3.6.1.4.1.9.9.166.1.19.1.1.4",
		 "1.3.6.1.4.1.9.9.166.1.19.1.1.7",
		 "1.3.6.1.4.1.9.9.166.1.19.1.1.10",
	};
	@Override
	protected void initHelper(IPollingSession pSession,IPollingTarget pTarget)
	{
		helper = new QOSPollingHelper(pSession,null,oids,oids64,oidsOverflow,QOSType.TRAFFICSHAPING);
	}
}
