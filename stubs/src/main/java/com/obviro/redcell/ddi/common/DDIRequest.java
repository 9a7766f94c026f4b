package com.obviro.redcell.ddi.common;

import com.obviro.runtime.AbstractEvent;

/**
 * Stand-in for the host platform: a request for one method of a driver service, with its input
 * parameters; its rule name is the rule that serves the method.
 */
public class DDIRequest extends AbstractEvent {

    private static final long serialVersionUID = 1L;

    private final String methodName;
    private final Object inParams;
    private int controlFlags;

    public DDIRequest(String pMethodName, Object pInParams, String pRuleName) {
        methodName = pMethodName;
        inParams = pInParams;
        set_OW_RuleName(pRuleName);
    }

    public String getMethodName() {
        return methodName;
    }

    public Object getInParams() {
        return inParams;
    }

    public int getControlFlags() {
        return controlFlags;
    }

    public void setControlFlags(int pValue) {
        controlFlags = pValue;
    }
}
