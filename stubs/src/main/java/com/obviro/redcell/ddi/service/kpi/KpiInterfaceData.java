/*
 * Holds one interface's cliName, mediation flag, device OID and owner code in plain unchecked
 * fields.
 */
package com.obviro.redcell.ddi.service.kpi;

import com.obviro.runtime.AbstractNPBean;

/**
 * Stand-in for the host platform: a driver's data about one interface it collects metrics for.
 */
public class KpiInterfaceData extends AbstractNPBean {

    private static final long serialVersionUID = 1L;

    private String cliName;
    private boolean mediationReady;
    private String deviceOID;
    private String ownerCode;

    public String getCLIName() {
        return cliName;
    }

    public void setCLIName(String pValue) {
        cliName = pValue;
    }

    public boolean isMediationReady() {
        return mediationReady;
    }

    public void setMediationReady(boolean pValue) {
        mediationReady = pValue;
    }

    public String getDeviceOID() {
        return deviceOID;
    }

    public void setDeviceOID(String pValue) {
        deviceOID = pValue;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String pValue) {
        ownerCode = pValue;
    }
}
