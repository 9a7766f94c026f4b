/*
 * Rule that the rule engine runs for each target that SSPollingWorker polls. It builds a helper
 * from the params and writes the helper's polling result back into the same params object, which
 * the worker reads after callRule returns.
 */
package com.obviro.broadscope.monitor.serverstatus;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * MonitorResultsServerStatusRule is used by SSPollingWorker to retrieve the latest
 * polled server status result.
 * 
 * @see SSPollingWorker
 */
public class MonitorResultsServerStatusRule extends
	AbstractRule<MonitorResultServerStatusParams> {
    static final Logger log4j = OWLog4JUtil.getLogger(MonitorResultsServerStatusRule.class);

    public MonitorResultsServerStatusRule() {
	super();
	lockingType = 8;
    }

    @Override
    public void runRule(MonitorResultServerStatusParams pParamSet) throws Exception {
	MonitorResultsServerStatusHelper helper = new MonitorResultsServerStatusHelper(pParamSet);
	// The result goes back to the caller through the params object, not through a return value.
	pParamSet.setResult(helper.getServerStatus(pParamSet.getIPAddress()));
    }

    public boolean isSecure() {
	return false;
    }

    public boolean isWebServiceDeployable() {
	return false;
    }
}
