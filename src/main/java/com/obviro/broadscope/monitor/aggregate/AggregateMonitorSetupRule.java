/*
 * Registers the aggregate monitor type by filling in the setup definition event, cast to
 * MonitorTypeAPI. It sets the type ID, takes the display name and description from message-catalog
 * entries 1 and 2, and names the drop-in form. It also adds "PMMonitor" as a supported entity
 * type, names AggregatePollingWorker as the worker and sets the local polling router. Any
 * exception is logged and swallowed, so the success flag is the only sign of the outcome.
 */
package com.obviro.broadscope.monitor.aggregate;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class AggregateMonitorSetupRule extends AbstractRule<OCISetupParams> {
	
	static final Logger log4j = OWLog4JUtil.getLogger(AggregateMonitorSetupRule.class);
	
	public AggregateMonitorSetupRule() {
		super();
		this.lockingType = 8;
	}
	
	@Override
	public void runRule(OCISetupParams pParamSet) throws Exception {
		try {
			MonitorTypeAPI _apiDefEvent = (MonitorTypeAPI)pParamSet.getDefinitionEvent();
			_apiDefEvent.setMonitorTypeID("AggregateMonitor");
			_apiDefEvent.setDisplayName(OWMSGQuery.fetchMessage(IAggregateMonitorDefs.MSG_CAT_STR, 1L));
			_apiDefEvent.setDescription(OWMSGQuery.fetchMessage(IAggregateMonitorDefs.MSG_CAT_STR, 2L));
			_apiDefEvent.setDropInFormClassName("com.obviro.broadscope.monitor.aggregate.AggregateMonitorDropInForm");
			
			//support PM monitors
			_apiDefEvent.getSupportedEntityTypes().add("PMMonitor");
			
			//set worker
			_apiDefEvent.setWorkerClassName(AggregatePollingWorker.class.getName());
			
			// set the router
			_apiDefEvent.setRouterClassName("com.obviro.broadscope.monitor.MonitorLocalPollingRouter");
			
			// Reached only when every earlier step succeeded; a failure skips this line and leaves
			// success unset.
			pParamSet.setSuccess(true);
		} catch (Exception _e) {
			log4j.error("Setup failed", _e);
		}
	}
	
	/**
	 * Returns the param-set class's fully qualified name as a literal string.
	 */
	public static String getParamSetNameStatic() {
		return "com.obviro.component.oci.transport.OCISetupParams";
	}
	
	public boolean isWebServiceDeployable() {
		return false;
	}
	
	public boolean isSecure() {
		return false;
	}
}
