/*
 * Rule that refreshes the monitors listed in an UpdateMonitorMembershipParamSet through a new
 * MonitorSchedulerHelper, without the subscription redeploy that UpdateMonitor performs. It
 * reports itself neither secure nor web-service deployable.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class UpdateMonitorMembership extends AbstractRule<UpdateMonitorMembershipParamSet> {

	static final Logger log4j = OWLog4JUtil.getLogger(UpdateMonitorMembership.class);

	public UpdateMonitorMembership() {	lockingType = 8; }
	public void runRule(UpdateMonitorMembershipParamSet pParamSet) throws Exception {
		MonitorSchedulerHelper _mScheduler = new MonitorSchedulerHelper();
		_mScheduler.refreshMonitors(pParamSet.getMonitorOIDs());
	}

	public static String getParamSetNameStatic() {
		return "com.obviro.broadscope.monitor.UpdateMonitorMembershipParamSet";
	}

	public boolean isSecure() {
		return false;
	}

	public boolean isWebServiceDeployable() {
		return false;
	}


}
