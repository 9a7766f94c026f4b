/*
 * Stand-in for the host platform: the request half of an OCI method call, the name of the method
 * called and its input parameters (the event the serving rule reads).
 */
package com.obviro.component.oci.transport;

import java.io.Serializable;

public class OCIRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String methodName;

    private Object inParams;

    private int controlFlags;

    public OCIRequest() {
    }

    public OCIRequest(String pMethodName, Object pInParams) {
        methodName = pMethodName;
        inParams = pInParams;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String pMethodName) {
        methodName = pMethodName;
    }

    public Object getInParams() {
        return inParams;
    }

    public void setInParams(Object pInParams) {
        inParams = pInParams;
    }

    public int getControlFlags() {
        return controlFlags;
    }

    public void setControlFlags(int pControlFlags) {
        controlFlags = pControlFlags;
    }
}
