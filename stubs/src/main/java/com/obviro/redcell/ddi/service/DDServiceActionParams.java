package com.obviro.redcell.ddi.service;

import com.obviro.runtime.IOWBaseBean;

import java.io.Serializable;

/**
 * Stand-in for the host platform: input or output of a service method: the common data every
 * driver understands and the driver's own vendor data.
 */
public class DDServiceActionParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private IOWBaseBean commonData;
    private IOWBaseBean vendorData;

    public IOWBaseBean getCommonData() {
        return commonData;
    }

    public void setCommonData(IOWBaseBean pValue) {
        commonData = pValue;
    }

    public IOWBaseBean getVendorData() {
        return vendorData;
    }

    public void setVendorData(IOWBaseBean pValue) {
        vendorData = pValue;
    }
}
