/*
 * Fills in the monitor-type definition event handed to this rule. It sets the "COSMonitor" ID, a
 * display name and description taken from COSMonitorHelper's message category, the drop-in and
 * entity form class names, two supported entity types, and the SNMP polling worker and router
 * class names. It also attaches a target-context event that names the SNMP interface context rule.
 * The definition object is changed in place, and success is flagged only if every step completes.
 */
package com.obviro.broadscope.monitor.cos;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.monitor.InitializeTargetContextParams;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * The Class COSMonitorSetupRule.
 * 
 * setup monitor type
 */
public class COSMonitorSetupRule extends AbstractRule<OCISetupParams> {

	static final Logger log4j = OWLog4JUtil.getLogger(COSMonitorSetupRule.class);

	/**
	 * The Constructor.
	 */
	public COSMonitorSetupRule() {
		this.lockingType = 8;
	}

	@Override
	public void runRule(OCISetupParams pParamSet) throws Exception {
		try {
			// The cast assumes the setup params carry a MonitorTypeAPI; any other type throws
			// ClassCastException, which the catch below logs, so success stays unset.
			MonitorTypeAPI _apiDefEvent = (MonitorTypeAPI) pParamSet.getDefinitionEvent();
			_apiDefEvent.setMonitorTypeID("COSMonitor");

			// Message numbers 1 and 2 of the category that COSMonitorHelper also uses for its
			// queue and metric names.
			_apiDefEvent.setDisplayName(OWMSGQuery.fetchMessage(COSMonitorHelper.MSG_CAT_STR, 1L));
			_apiDefEvent.setDescription(OWMSGQuery.fetchMessage(COSMonitorHelper.MSG_CAT_STR, 2L));

			_apiDefEvent.setDropInFormClassName("com.obviro.broadscope.monitor.cos."
					+ "COSMonitorDropInForm");
			_apiDefEvent.setEntityFormClassName("com.obviro.broadscope.monitor.cos."
					+ "COSInterfaceEntityPanel");
			// Only Port and Interface are added here, while COSWorkerConfig reports a longer list
			// of entity types.
			_apiDefEvent.getSupportedEntityTypes().add("Port");
			_apiDefEvent.getSupportedEntityTypes().add("Interface");

			_apiDefEvent.setWorkerClassName("com.obviro.broadscope.monitor.snmp."
					+ "SNMPPollingWorker");

			_apiDefEvent.setRouterClassName("com.obviro.broadscope.monitor."
					+ "MonitorPollingRouter");
			// Only the rule name is set on the context params before they are attached to the
			// definition.
			InitializeTargetContextParams _ctxParams = new InitializeTargetContextParams();
			_ctxParams.set_OW_RuleName("com.obviro.broadscope.monitor.snmp."
					+ "SNMPInterfaceContextRule");
			_apiDefEvent.setInitializeTargetContext(_ctxParams);

			// Reached only when nothing above threw; the catch logs and does not rethrow, so the
			// caller cannot tell a failure from a skipped run except by this flag.
			pParamSet.setSuccess(true);
		} catch (Exception _e) {
			log4j.error("Setup failed", _e);
		}

	}

	public boolean isSecure() {
		return false;
	}

	public boolean isWebServiceDeployable() {
		return false;
	}

	/**
	 * Get parameter class full name.
	 * 
	 * @return parameter class name
	 */
	public static String getParamSetNameStatic() {
		return "com.obviro.component.oci.transport.OCISetupParams";
	}

}
