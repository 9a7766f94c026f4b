package com.obviro.redcell.ddi.service.kpi;

import com.obviro.runtime.AbstractNPBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host platform: the key metrics a device supports, as its driver reports them.
 */
public class KPISupportedData extends AbstractNPBean {

    private static final long serialVersionUID = 1L;

    private String oid;
    private final List<KPIDataType> supportedData = new ArrayList<KPIDataType>();

    public String getOID() {
        return oid;
    }

    public void setOID(String pValue) {
        oid = pValue;
    }

    public List<KPIDataType> getSupportedData() {
        return supportedData;
    }

    @Override
    public String toString() {
        return "KPISupportedData" + supportedData;
    }
}
