package com.obviro.broadscope.pmi.monitor;

import com.obviro.broadscope.pmi.polling.IPollingSessionResult;

/**
 * Service that takes the polling session results of the monitors and posts them to the server.
 */
public interface IMonitorPollingHandlerMBean
{
	/**
	 * Queues a polling session result for posting.
	 * @param pResult the result of one polling session of a target
	 */
	public void enqueue(IPollingSessionResult pResult);
}
