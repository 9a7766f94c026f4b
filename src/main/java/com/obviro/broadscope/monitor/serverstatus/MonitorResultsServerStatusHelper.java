/*
 * Builds one polling result for a target from the server status data that the monitor MBean
 * reports for an address. The constructor keeps only the target monitor from the params.
 * getServerStatus fetches the MBean through Factory, creates a result bound to that target, and
 * marks the result either unavailable or available with the five metrics filled in.
 */
package com.obviro.broadscope.monitor.serverstatus;

import com.obviro.broadscope.monitor.IMonitorServerStatusMBean;
import com.obviro.broadscope.monitor.serverstatus.model.ServerStatusData;
import com.obviro.common.binder.Factory;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.PollingResultFactory;

public class MonitorResultsServerStatusHelper {
    private IPollingTarget target;

    public MonitorResultsServerStatusHelper(MonitorResultServerStatusParams params) {
	this.target = params.getTargetMonitor();
    }

    public IPollingResult getServerStatus(String ipAddress) {
	IMonitorServerStatusMBean mBean = (IMonitorServerStatusMBean) Factory.getInstance(IMonitorServerStatusMBean.class);
	ServerStatusData serverStatus = mBean.getServerStatus(ipAddress);
	IPollingResult _result = PollingResultFactory.createResult(this.target);

	// When the MBean returns no data, the result carries only a not-available error that names the
	// address, and no attributes are added.
	if (serverStatus == null) {
	    _result.setNotAvailableError(String.format("Device %s is not available.", ipAddress));
	} else {
	    _result.setAvailable();
	    _result.setTargetIP(serverStatus.getIpAddress());

	    // These keys must match the names declared in SSPollingWorker.createAttributeDefs. The
	    // worker later replaces the raw TRAP_COUNT value with a delta.
	    _result.addAttributeValue(SSPollingWorker.THREAD_COUNT, serverStatus.getThreadCount());
	    _result.addAttributeValue(SSPollingWorker.TRAP_COUNT, serverStatus.getTrapCount());
	    _result.addAttributeValue(SSPollingWorker.TOTAL_MEMORY, serverStatus.getTotalMemory());
	    _result.addAttributeValue(SSPollingWorker.FREE_MEMORY, serverStatus.getFreeMemory());
	    _result.addAttributeValue(SSPollingWorker.MEMORY_IN_USE, serverStatus.getMemoryInUse());
	}

	return _result;
    }
}
