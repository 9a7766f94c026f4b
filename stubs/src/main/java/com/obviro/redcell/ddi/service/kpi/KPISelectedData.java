package com.obviro.redcell.ddi.service.kpi;

import com.obviro.runtime.AbstractNPBean;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the host platform: the key metrics chosen for collection on a device, and whether
 * its mediation is ready to collect them.
 */
public class KPISelectedData extends AbstractNPBean {

    private static final long serialVersionUID = 1L;

    private String oid;
    private final Set<String> selectedKPIs = new HashSet<String>();
    private boolean mediationReady;

    public String getOID() {
        return oid;
    }

    public void setOID(String pValue) {
        oid = pValue;
    }

    public Set<String> getSelectedKPIs() {
        return selectedKPIs;
    }

    public boolean isMediationReady() {
        return mediationReady;
    }

    public void setMediationReady(boolean pValue) {
        mediationReady = pValue;
    }
}
