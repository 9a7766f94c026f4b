package com.obviro.redcell.ddi.service.kpi;

import com.obviro.runtime.AbstractNPBean;

import java.util.Map;

/**
 * Stand-in for the host platform: the key metric values collected from a device, keyed by metric
 * name (or by interface, then metric name); the driver fills in the values of the keys asked for.
 */
public class KPICollectedData extends AbstractNPBean {

    private static final long serialVersionUID = 1L;

    private String oid;
    private Map collectedData;

    public String getOID() {
        return oid;
    }

    public void setOID(String pValue) {
        oid = pValue;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getCollectedData() {
        return collectedData;
    }

    public void setCollectedData(Map pValue) {
        collectedData = pValue;
    }
}
