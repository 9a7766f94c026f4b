package com.obviro.broadscope.monitor.snmptable;

import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.component.oci.transport.OCISetupParams;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.obviro.runtime.AbstractRule;

import org.apache.log4j.Logger;

/**
 * Setup monitor
 */
public class SNMPTableMonitorSetupRule extends AbstractRule<OCISetupParams> {
    final static Logger log4j = OWLog4JUtil.getLogger(SNMPTableMonitorSetupRule.class);
    public static final String MSG_CAT_STR = "com.obviro.broadscope.monitor.snmptable";

    /**
     * Default constructor
     */
    public SNMPTableMonitorSetupRule() {

        lockingType = 8;
    }

    /**
     * Implementation to setup the SNMP table monitor
     *
     * @param pParamSet OCISetupParams (paramSet TransportParams)
     */
    @Override
    public void runRule(OCISetupParams pParamSet) throws Exception {
        try {
            // for creation.
            MonitorTypeAPI _apiDefEvent = (MonitorTypeAPI) pParamSet.getDefinitionEvent();
            _apiDefEvent.setMonitorTypeID("SNMPTableMonitor");
            _apiDefEvent.setDisplayName(OWMSGQuery.fetchMessage(MSG_CAT_STR, 1L));
            _apiDefEvent.setDescription(OWMSGQuery.fetchMessage(MSG_CAT_STR, 2L));
            _apiDefEvent.setSeriesLabel(OWMSGQuery.fetchMessage(MSG_CAT_STR, 3L));
            _apiDefEvent.setDropInFormClassName("com.obviro.broadscope.monitor.snmptable.SNMPTableMonitorDropInForm");
            _apiDefEvent.getSupportedEntityTypes().add("EquipmentManager");
            _apiDefEvent.setWorkerClassName("com.obviro.broadscope.monitor.snmptable.SNMPTablePollingWorker");
            _apiDefEvent.setRouterClassName("com.obviro.broadscope.monitor.MonitorPollingRouter");
            _apiDefEvent.setPresentationType(2);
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
