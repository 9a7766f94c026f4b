package com.obviro.broadscope.monitor.snmp;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.monitor.InitializeTargetContextParams;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * This rule initializes and returns the type specific attributes for the SNMP Interface monitor.
 *
 */
public class SNMPInterfaceMonitorSetupRule extends AbstractRule<OCISetupParams>
{
	static final Logger log4j = OWLog4JUtil.getLogger(SNMPInterfaceMonitorSetupRule.class);

	public SNMPInterfaceMonitorSetupRule()
	{
		this.lockingType = 8;
	}
	
	/**
	 * Fills in the SNMP Interface monitor type definition. Success is set only after every step
	 * finishes. A failure is logged and not rethrown, so the caller sees success unset.
	 */
	@Override
	public void runRule(OCISetupParams pParamSet) throws Exception
	{
		try
		{
			// The cast through Object lets the compiler accept a cast between types it considers
			// unrelated. It is checked at run time, and a ClassCastException lands in the catch
			// below.
			MonitorTypeAPI _apiDefEvent = (MonitorTypeAPI)(Object)pParamSet.getDefinitionEvent();
			
			_apiDefEvent.setMonitorTypeID("SNMPInterfaceMonitor");
			_apiDefEvent.setDisplayName(OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.snmp", 3L));
			_apiDefEvent.setDescription(OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.snmp", 4L));
			_apiDefEvent.setDropInFormClassName("com.obviro.broadscope.monitor.snmp.SNMPInterfaceMonitorDropInForm");
			_apiDefEvent.setEntityFormClassName("com.obviro.broadscope.monitor.snmp.SNMPInterfaceEntityPanel");
			_apiDefEvent.getSupportedEntityTypes().add("Port");
			_apiDefEvent.getSupportedEntityTypes().add("Interface");
			_apiDefEvent.setWorkerClassName(SNMPPollingWorker.class.getName());
			_apiDefEvent.setRouterClassName(SNMPInterfacePollingRouter.class.getName());

			InitializeTargetContextParams	_ctxParams = new InitializeTargetContextParams();
			// The rule is named by string and must match SNMPInterfaceContextRule's full class
			// name. Renaming that class silently stops target context initialization.
			_ctxParams.set_OW_RuleName("com.obviro.broadscope.monitor.snmp.SNMPInterfaceContextRule");
			
			_apiDefEvent.setInitializeTargetContext(_ctxParams);
			pParamSet.setSuccess(true);
		}
		catch (Exception _e)
		{
			log4j.error("Setup failed", _e);
		}
	}
	
	/**
	 * This method returns the name of the parameter set class associated with
	 * this rule.
	 *
	 * @return String - the class name of the parameter set for this rule.
	 */
	public static String getParamSetNameStatic()
	{
		return "com.obviro.component.oci.transport.OCISetupParams";
	}

	/**
	 * This method tells whether the rule is secure.
	 */
	public boolean isSecure()
	{
		return false;
	}


	/**
	 * This method is used to determine if a rule is Web Service deployable.
	 *
	 * @return boolean - "true" if rule is Web Service deployable.
	 *          Otherwise returns "false"
	 */
	public boolean isWebServiceDeployable()
	{
		return false;
	}
}
