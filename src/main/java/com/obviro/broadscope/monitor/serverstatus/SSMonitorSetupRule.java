/*
 * Registers the server status monitor type by filling in the definition event carried by the setup
 * params. It sets the type ID, a display name and description from message catalog entries 1 and
 * 2, the drop-in form, the supported entity type, and the worker and router classes. Success is
 * flagged only if every step completes. Any exception is logged and leaves the flag untouched.
 */
package com.obviro.broadscope.monitor.serverstatus;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * A setup rule for the server status monitor type
 * 
 */
public class SSMonitorSetupRule extends AbstractRule<OCISetupParams> {

    static final Logger log4j = OWLog4JUtil.getLogger(SSMonitorSetupRule.class);

    public SSMonitorSetupRule() {
        super();
        lockingType = 8;
    }

    @Override
    public void runRule(OCISetupParams pParamSet) throws Exception {
        try {
            // Retrieve a reference to the definition event
            // Populate the definition event.
            MonitorTypeAPI _apiDefEvent = (MonitorTypeAPI) (Object) pParamSet.getDefinitionEvent();

            _apiDefEvent.setMonitorTypeID("ServerStatusMonitor");
            _apiDefEvent.setDisplayName(OWMSGQuery.fetchMessage(
                    SSPollingWorker.MSG_CAT_STR, 1L));
            _apiDefEvent.setDescription(OWMSGQuery.fetchMessage(
                    SSPollingWorker.MSG_CAT_STR, 2L));
            _apiDefEvent
                    .setDropInFormClassName("com.obviro.broadscope.monitor.serverstatus.SSMonitorDropInForm");
            _apiDefEvent.getSupportedEntityTypes().add("EquipmentManager");

            // Worker and router are named as strings, so renaming SSPollingWorker or
            // SSPollingRouter requires changing these values.
            _apiDefEvent.setWorkerClassName("com.obviro.broadscope.monitor.serverstatus.SSPollingWorker");
            _apiDefEvent.setRouterClassName("com.obviro.broadscope.monitor.serverstatus.SSPollingRouter");

            // Flag success.
            pParamSet.setSuccess(true);
        } catch (Exception _e) {
            log4j.error("Setup failed", _e);
        }
    }

    /**
     * Returns the name of the params class this rule accepts, which matches its generic type
     * argument.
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
