/*
 * addKpiInterfaceData appends to the same list the getter returns, so both see the same entries in
 * order; the other fields are plain values.
 */
package com.obviro.redcell.ddi.service.kpi;

import com.obviro.runtime.AbstractNPBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host platform: a driver's data about the interfaces of one device collected
 * together.
 */
public class KpiBaseInterfaceData extends AbstractNPBean {

    private static final long serialVersionUID = 1L;

    private final List<KpiInterfaceData> interfaces = new ArrayList<KpiInterfaceData>();
    private boolean mediationReady;
    private String deviceOID;
    private String ownerCode;

    public void addKpiInterfaceData(KpiInterfaceData pValue) {
        interfaces.add(pValue);
    }

    public List<KpiInterfaceData> getKpiInterfaceData() {
        return interfaces;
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
