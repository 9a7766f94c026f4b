/*
 * Rule that takes an UpdateMonitorParamSet, redeploys the subscription it names, then refreshes
 * the listed monitors through a new MonitorSchedulerHelper. It reports itself neither secure nor
 * web-service deployable.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class UpdateMonitor extends AbstractRule<UpdateMonitorParamSet> {

	static final Logger log4j = OWLog4JUtil.getLogger(UpdateMonitor.class);

	public UpdateMonitor() {	lockingType = 8; }
	public void runRule(UpdateMonitorParamSet pParamSet) throws Exception {
		MonitorSchedulerHelper _mScheduler = new MonitorSchedulerHelper();
		_mScheduler.redeploy(pParamSet.getSubscriptionOID());
		_mScheduler.refreshMonitors(pParamSet.getMonitorOIDs());
	}

	public static String getParamSetNameStatic() {
		return "com.obviro.broadscope.monitor.UpdateMonitorParamSet";
	}

	public boolean isSecure() {
		return false;
	}

	public boolean isWebServiceDeployable() {
		return false;
	}
}
