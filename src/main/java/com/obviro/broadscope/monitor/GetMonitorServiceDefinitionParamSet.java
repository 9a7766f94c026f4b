/*
 * Carries an equipment OID into GetMonitorServiceDefs and returns the APMServiceDefinition that
 * the rule builds from it. The definition stays null unless the rule finds at least one monitor
 * and finishes without an exception.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.performance.APMServiceDefinition;
import com.obviro.runtime.AbstractEvent;

public class GetMonitorServiceDefinitionParamSet extends AbstractEvent {


    private static final long serialVersionUID = 1L;

    private APMServiceDefinition aPMServiceDefinition;
    /**
     * GetMonitorServiceDefs treats this value as the ExternalID that MonitorEquipState records are
     * matched against.
     */
    private String              serviceOID;


    public GetMonitorServiceDefinitionParamSet() {
        super();
    }


    public APMServiceDefinition getAPMServiceDefinition() {
        return aPMServiceDefinition;
    }


    public void setAPMServiceDefinition(APMServiceDefinition aPMServiceDefinition) {
        this.aPMServiceDefinition = aPMServiceDefinition;
    }


    public String getServiceOID() {
        return serviceOID;
    }


    public void setServiceOID(String serviceOID) {
        this.serviceOID = serviceOID;
    }

}
