package com.obviro.broadscope.monitor.snmp;

import com.obviro.broadscope.monitor.MonitorPollingRouter;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

public class SNMPMonitorSetupRule extends AbstractRule<OCISetupParams> {

    final static Logger log4j = OWLog4JUtil.getLogger(SNMPMonitorSetupRule.class);

    /**
     * Default constructor
     */
    public SNMPMonitorSetupRule() {
        // Both SNMP setup rules set the same locking type.
        lockingType = 8;
    }

    /**
     * Implementation to setup the SNMP monitor
     *
     * @param pParamSet OCISetupParams (paramSet TransportParams)
     */
    @Override
    public void runRule(OCISetupParams pParamSet) throws Exception {
        // Any failure is logged and swallowed, so these steps never make runRule throw. Success is
        // flagged only when every registration step before it completes; otherwise it is left as
        // it was.
        try {
            // for creation.
            MonitorTypeAPI _apiDefEvent = (MonitorTypeAPI) pParamSet.getDefinitionEvent();
            _apiDefEvent.setMonitorTypeID("SNMPScalarMonitor");
            // Display name and description come from message ids 1 and 2 of this package's message
            // catalogue.
            _apiDefEvent.setDisplayName(OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.snmp", 1L));
            _apiDefEvent.setDescription(OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.snmp", 2L));
            _apiDefEvent.setDropInFormClassName("com.obviro.broadscope.monitor.snmp.SNMPMonitorDropInForm");
            _apiDefEvent.getSupportedEntityTypes().add("EquipmentManager");
            // The worker and router are registered through class references here, while the table
            // setup rule names the same router by a literal string.
            _apiDefEvent.setWorkerClassName(SNMPPollingWorker.class.getName());
            _apiDefEvent.setRouterClassName(MonitorPollingRouter.class.getName());
            pParamSet.setSuccess(true);
        }
        catch (Exception _e) {
            log4j.error("Setup failed", _e);
        }
    }

    /**
     * ParamSet name neutral way of implementing rules.
     *
     * @return String
     */
    public static String getParamSetNameStatic() { return "com.obviro.component.oci.transport.OCISetupParams"; }

    /**
     * Subclasses must override this method in order to turn on security checking for the rule.
     *
     * @return boolean
     */
    public boolean isSecure() {
        return false;
    }

    /**
     * especially for "jsBroadscope" which manages the ACL
     *
     * @return boolean
     */
    public boolean isWebServiceDeployable() {
        return false;
    }
}
