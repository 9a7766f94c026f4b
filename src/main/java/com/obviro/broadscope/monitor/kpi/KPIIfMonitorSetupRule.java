/*
 * Fills in the monitor-type definition for KPIInterfaceMonitor. It sets a display name and
 * description fetched from a message catalog, and lists the entity types the monitor accepts. It
 * names the worker, router and form classes by string. It also names KPIInterfaceContextRule as
 * the rule that initializes each target's context. Success is flagged only after every step
 * completes; any exception is logged and leaves the flag unset.
 */
package com.obviro.broadscope.monitor.kpi;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.monitor.InitializeTargetContextParams;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class KPIIfMonitorSetupRule extends AbstractRule<OCISetupParams> {
	static final Logger log4j = OWLog4JUtil.getLogger(KPIMonitorSetupRule.class);
	/**
	 * Message catalog key; the same value is passed as a literal to fetchMessage below.
	 */
	public final static String MSG_CAT_STR = "com.obviro.broadscope.monitor.kpi.interface";

	public KPIIfMonitorSetupRule() {
		lockingType = 8;
	}

	@Override
	public void runRule(OCISetupParams pParamSet) throws Exception {
		try {
			// The cast goes through Object so it compiles whatever the declared event type is. A
			// mismatch surfaces at runtime as ClassCastException, which the catch below logs.
			MonitorTypeAPI apiDefEvent = (MonitorTypeAPI) (Object) pParamSet.getDefinitionEvent();
			apiDefEvent.setMonitorTypeID("KPIInterfaceMonitor");
			// Message 1 of the catalog supplies the display name and message 2 the description.
			apiDefEvent.setDisplayName(OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.kpi.interface", 1L));
			apiDefEvent.setDescription(OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.kpi.interface", 2L));

			apiDefEvent.setEntityFormClassName("com.obviro.broadscope.monitor.kpi.KPIIfEntityPanel");
			apiDefEvent.getSupportedEntityTypes().add("EquipmentManager");
			apiDefEvent.getSupportedEntityTypes().add("Equipment");
			apiDefEvent.getSupportedEntityTypes().add("Interface");
			apiDefEvent.getSupportedEntityTypes().add("Port");

			apiDefEvent.setWorkerClassName("com.obviro.broadscope.monitor.kpi.KPIInterfacePollingWorker");
			apiDefEvent.setRouterClassName("com.obviro.broadscope.monitor.kpi.KPIInterfacePollingRouter");
			
			InitializeTargetContextParams ctxParams = new InitializeTargetContextParams();
			// Rule run to build each polling target's KPI context; it delegates to
			// KPIInterfaceContextHelper.
			ctxParams.set_OW_RuleName("com.obviro.broadscope.monitor.kpi.KPIInterfaceContextRule");
			apiDefEvent.setInitializeTargetContext(ctxParams);
			pParamSet.setSuccess(true);
		} catch (Exception _e) {
			// Errors are swallowed after logging, so the caller sees only the unset success flag.
			log4j.error("Setup failed", _e);
		}
	}

	public static String getParamSetNameStatic() {
		return "com.obviro.component.oci.transport.OCISetupParams";
	}

	public boolean isSecure() {
		return false;
	}

	public boolean isWebServiceDeployable() {
		return false;
	}
}
