package com.obviro.broadscope.monitor.serverstatus;

import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingTarget;
import com.obviro.runtime.AbstractEvent;

/**
 * Contains all the parameters needed to execute MonitorResultsServerStatusRule.
 * 
 */
public class MonitorResultServerStatusParams extends AbstractEvent {
    private static final long serialVersionUID = 1L;
    private ServerStatusMonitorConfig config;
    /**
     * SSPollingWorker fills this with the equipment manager OID from the target context, and the
     * helper queries the MBean with that value.
     */
    private String iPAddress;
    /**
     * The rule writes its output here. The worker reuses one params object for all targets and
     * clears this before each call.
     */
    private IPollingResult result;
    private IPollingTarget targetMonitor;

    /**
     * Returns the config object
     * 
     * @return ServerStatusMonitorConfig
     */
    public ServerStatusMonitorConfig getConfig() {
	return config;
    }

    /**
     * Sets the config
     * 
     * @param config
     *            ServerStatusMonitorConfig
     * @olh.doc.keepname
     */
    public void setConfig(ServerStatusMonitorConfig config) {
	this.config = config;
    }

    /**
     * Returns the IP address
     * 
     * @return String object
     */
    public String getIPAddress() {
	return this.iPAddress;
    }

    /**
     * Sets the IP address
     * 
     * @param pIPAdress
     *            String
     * @olh.doc.keepname
     */
    public void setIPAddress(String pIPAdress) {
	this.iPAddress = pIPAdress;
    }

    /**
     * Returns the result object
     * 
     * @return IPollingResult object
     */
    public IPollingResult getResult() {
	return this.result;
    }

    /**
     * Sets the result
     * 
     * @param pResult
     *            IPollingResult
     */
    public void setResult(IPollingResult pResult) {
	this.result = pResult;
    }

    /**
     * Returns the target monitor
     * 
     * @return IPollingTarget
     */
    public IPollingTarget getTargetMonitor() {
	return this.targetMonitor;
    }

    /**
     * Sets the target monitor
     * 
     * @param pTargetMonitor
     *            IPollingTarget
     * @olh.doc.keepname
     */
    public void setTargetMonitor(IPollingTarget pTargetMonitor) {
	this.targetMonitor = pTargetMonitor;
    }
}
