/*
 * Registers the "IPSLAEthMonitor" monitor type. runRule fills the MonitorTypeAPI definition
 * carried by the OCISetupParams with the type ID, texts from message entries 4 to 6, the form,
 * worker and router class names, and one entity type, then marks the parameter set successful. It
 * matches IPSLAMonitorSetupRule except for the type ID, the message numbers and the worker class.
 */
package com.obviro.broadscope.monitor.ipsla;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class IPSLAEthMonitorSetupRule extends AbstractRule<OCISetupParams> {
	
	static final Logger log4j = OWLog4JUtil.getLogger(IPSLAMonitorSetupRule.class);

	public IPSLAEthMonitorSetupRule() {
		// Set in the constructor, so every instance carries locking type 8 before runRule is ever
		// called.
		this.lockingType = 8;
	}

    public void runRule(OCISetupParams pParamSet) throws Exception {
        try {
            // The cast goes through Object, so it compiles whatever getDefinitionEvent declares.
            // If the event is not a MonitorTypeAPI, the ClassCastException lands in the catch
            // below and setSuccess is skipped.
            MonitorTypeAPI _apiDefEvent = (MonitorTypeAPI)(Object)pParamSet.getDefinitionEvent();
            _apiDefEvent.setMonitorTypeID("IPSLAEthMonitor");
            // Entries 4, 5 and 6 of the package's message catalog supply these texts. The plain
            // IPSLA rule uses entries 1 to 3.
            _apiDefEvent.setDisplayName (OWMSGQuery.fetchMessage ("com.obviro.broadscope.monitor.ipsla", 4));
            _apiDefEvent.setDescription (OWMSGQuery.fetchMessage ("com.obviro.broadscope.monitor.ipsla", 5));
            _apiDefEvent.setSubtargetType (OWMSGQuery.fetchMessage ("com.obviro.broadscope.monitor.ipsla", 6));
            _apiDefEvent.setDropInFormClassName ("com.obviro.broadscope.monitor.ipsla.IPSLAMonitorDropInForm");
            _apiDefEvent.setEntityFormClassName ("com.obviro.broadscope.monitor.ipsla.IPSLAEntityPanel");
            _apiDefEvent.getSupportedEntityTypes().add("EquipmentManager");
            // Class names are plain strings, so renaming IPSLAEthernetPollingWorker will not be
            // caught by the compiler here.
            _apiDefEvent.setWorkerClassName("com.obviro.broadscope.monitor.ipsla.IPSLAEthernetPollingWorker");
            _apiDefEvent.setRouterClassName("com.obviro.broadscope.monitor.MonitorPollingRouter");
            _apiDefEvent.setPresentationType(1);
            pParamSet.setSuccess(true);
        } catch (Exception _e) {
        	// The exception is logged and not rethrown, so runRule returns normally with
        	// setSuccess(true) never reached.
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
