/*
 * Registers the RPM monitor type. When run, it fills the definition event carried by the setup
 * parameters with the type ID, display texts from the message catalog, form, worker and router
 * class names, and the supported entity type. It then marks the parameters successful. Any
 * exception during setup is logged and not rethrown, so setSuccess(true) is skipped instead of the
 * failure reaching the caller.
 */
package com.obviro.broadscope.monitor.rpm;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class RPMMonitorSetupRule extends AbstractRule<OCISetupParams> 
{

	static final Logger log4j = OWLog4JUtil.getLogger(RPMMonitorSetupRule.class);

	/**
	 * Returns the class name of the parameter set this rule takes, which matches the
	 * OCISetupParams type argument.
	 */
	public static String getParamSetNameStatic()
	{
		return "com.obviro.component.oci.transport.OCISetupParams";
	}

	public boolean isSecure() 
	{ 
		return false; 
	}

	public boolean isWebServiceDeployable() 
	{ 
		return false; 
	}

	public RPMMonitorSetupRule()
	{
		lockingType = 8;
	}

	@Override
	public void runRule(OCISetupParams pParamSet) throws Exception
	{
		try
		{
			// This cast assumes the definition event is a MonitorTypeAPI. Any other type throws
			// ClassCastException, which the catch below logs.
			MonitorTypeAPI _apiDefEvent = (MonitorTypeAPI)pParamSet.getDefinitionEvent();
			_apiDefEvent.setMonitorTypeID("RPMMonitor");
			_apiDefEvent.setDisplayName( 
					OWMSGQuery.fetchMessage(
							"com.obviro.broadscope.monitor.rpm", 1L));
			_apiDefEvent.setDescription( 
					OWMSGQuery.fetchMessage(
							"com.obviro.broadscope.monitor.rpm", 2L));				
			_apiDefEvent.setSubtargetType( 
					OWMSGQuery.fetchMessage(
							"com.obviro.broadscope.monitor.rpm", 4L));
			_apiDefEvent.setSeriesLabel( 
					OWMSGQuery.fetchMessage(
							"com.obviro.broadscope.monitor.rpm", 5L)); 
			_apiDefEvent.setDropInFormClassName("com.obviro.broadscope.monitor.rpm.RPMMonitorDropInForm");
			_apiDefEvent.setEntityFormClassName("com.obviro.broadscope.monitor.rpm.RPMEntityPanel");
			// Appends to the list the event already holds instead of replacing it.
			_apiDefEvent.getSupportedEntityTypes().add("EquipmentManager");
			_apiDefEvent.setWorkerClassName("com.obviro.broadscope.monitor.rpm.RPMPollingWorker");
			_apiDefEvent.setRouterClassName("com.obviro.broadscope.monitor.MonitorPollingRouter");		
			_apiDefEvent.setPresentationType(2);

			// Reached only when every setter above has completed without throwing.
			pParamSet.setSuccess(true);
		}
		catch(Exception _e)
		{
			log4j.error("Setup failed", _e);		
		}
	}
}
