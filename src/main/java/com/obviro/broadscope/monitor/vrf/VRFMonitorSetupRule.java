/*
 * Registers the VRF monitor type by filling in the definition event carried by an OCISetupParams.
 * It sets the type ID, catalog-based display texts, the form, worker and router class names, the
 * supported entity type and the presentation type, then reports success.
 */
package com.obviro.broadscope.monitor.vrf;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class VRFMonitorSetupRule extends AbstractRule<OCISetupParams>
{
	static final Logger log4j = (Logger)OWLog4JUtil.getLogger(VRFMonitorSetupRule.class);

	public VRFMonitorSetupRule()
	{
		super();
		lockingType = 8;
	}

	public boolean isSecure()
	{
		return false;
	}

	public boolean isWebServiceDeployable()
	{
		return false;
	}

	public void runRule(OCISetupParams pParamSet) throws Exception
	{
		try
		{
			// The event is cast through Object. If it is not a MonitorTypeAPI, the
			// ClassCastException is caught below and only logged.
			MonitorTypeAPI _apiDefEvent = (MonitorTypeAPI)(Object)pParamSet.getDefinitionEvent();
			_apiDefEvent.setMonitorTypeID("VRFMonitor");
			// Display name, description and subtarget type are fetched from the message catalog by
			// numeric key under the VRF package name.
			_apiDefEvent.setDisplayName(OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.vrf", 0x1L));
			_apiDefEvent.setDescription(OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.vrf", 0x2L));
			_apiDefEvent.setSubtargetType(OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.vrf", 0x3L));
			_apiDefEvent.setDropInFormClassName("com.obviro.broadscope.monitor.vrf.VRFMonitorDropInForm");
			_apiDefEvent.setEntityFormClassName("com.obviro.broadscope.monitor.vrf.VRFEntityPanel");
			_apiDefEvent.getSupportedEntityTypes().add("EquipmentManager");
			_apiDefEvent.setWorkerClassName("com.obviro.broadscope.monitor.vrf.VRFPollingWorker");
			_apiDefEvent.setRouterClassName("com.obviro.broadscope.monitor.MonitorPollingRouter");
			_apiDefEvent.setPresentationType(1);
			// Reached only after every setter succeeded. On any exception this rule never calls
			// setSuccess, and the failure is only logged.
			pParamSet.setSuccess(true);
		}
		catch( Exception _e )
        {
			log4j.error("Setup failed", _e);
        }
	}

	public static String getParamSetNameStatic()
	{
		// Returns the fully qualified name of the parameter set class this rule takes.
		return "com.obviro.component.oci.transport.OCISetupParams";
	}
}
