/*
 * Stand-in for the host platform: the response half of an OCI method call, what the serving rule
 * hands back (its output parameters), whether it succeeded and the message category of a failure.
 */
package com.obviro.component.oci.transport;

import java.io.Serializable;

public class OCIResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object outParams;

    private boolean success;

    private String messageCategory;

    public Object getOutParams() {
        return outParams;
    }

    public void setOutParams(Object pOutParams) {
        outParams = pOutParams;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean pSuccess) {
        success = pSuccess;
    }

    public String getMessageCategory() {
        return messageCategory;
    }

    public void setMessageCategory(String pMessageCategory) {
        messageCategory = pMessageCategory;
    }
}
