/*
 * Registers the "IPSLAMonitor" monitor type. runRule fills the MonitorTypeAPI definition carried
 * by the OCISetupParams with the type ID, texts from message entries 1 to 3, the form class names,
 * IPSLAPollingWorker as worker, MonitorPollingRouter as router and EquipmentManager as entity
 * type. The parameter set is marked successful only after all of that succeeds; any exception is
 * logged and swallowed.
 */
package com.obviro.broadscope.monitor.ipsla;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class IPSLAMonitorSetupRule extends AbstractRule<OCISetupParams> {
	
	static final Logger log4j = OWLog4JUtil.getLogger(IPSLAMonitorSetupRule.class);

	public IPSLAMonitorSetupRule() {
		// Every instance gets locking type 8 before the framework can call runRule.
		this.lockingType = 8;
	}

    public void runRule(OCISetupParams pParamSet) throws Exception {
        try {
            // The double cast compiles regardless of the declared return type. A wrong event type
            // fails at run time and is caught below.
            MonitorTypeAPI _apiDefEvent = (MonitorTypeAPI)(Object)pParamSet.getDefinitionEvent();
            _apiDefEvent.setMonitorTypeID("IPSLAMonitor");
            // These texts are fetched from the message catalog at run time, so changing them means
            // editing catalog entries 1 to 3, not this code.
            _apiDefEvent.setDisplayName (OWMSGQuery.fetchMessage ("com.obviro.broadscope.monitor.ipsla", 1));
            _apiDefEvent.setDescription (OWMSGQuery.fetchMessage ("com.obviro.broadscope.monitor.ipsla", 2));
            _apiDefEvent.setSubtargetType (OWMSGQuery.fetchMessage ("com.obviro.broadscope.monitor.ipsla", 3));
            _apiDefEvent.setDropInFormClassName ("com.obviro.broadscope.monitor.ipsla.IPSLAMonitorDropInForm");
            _apiDefEvent.setEntityFormClassName ("com.obviro.broadscope.monitor.ipsla.IPSLAEntityPanel");
            // Adds to the list the event returns rather than setting a new one.
            _apiDefEvent.getSupportedEntityTypes().add("EquipmentManager");
            // The worker is named by string, so the compiler does not check that the class exists.
            _apiDefEvent.setWorkerClassName("com.obviro.broadscope.monitor.ipsla.IPSLAPollingWorker");
            _apiDefEvent.setRouterClassName("com.obviro.broadscope.monitor.MonitorPollingRouter");
            _apiDefEvent.setPresentationType(1);
            pParamSet.setSuccess(true);
        } catch (Exception _e) {
        	// Not rethrown, so despite the throws clause a failed setup only shows as
        	// setSuccess(true) having been skipped.
        	log4j.error("Setup failed", _e);
        } 
    }
    
    /**
     * Names the parameter set type as a string, matching the OCISetupParams type argument of this
     * rule.
     */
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
