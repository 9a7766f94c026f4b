package com.obviro.redcell.ddi.common;

import com.obviro.runtime.OWSet;

import java.io.Serializable;

/**
 * Stand-in for the host platform: the answer to a driver request: success, output parameters, or a
 * message (category, number, parameters) and the stack trace of a failure.
 */
public class DDIResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;
    private Object outParams;
    private String messageCategory;
    private int messageNumber;
    private OWSet messageSubParams;
    private String exceptionStackTrace;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean pValue) {
        success = pValue;
    }

    public Object getOutParams() {
        return outParams;
    }

    public void setOutParams(Object pValue) {
        outParams = pValue;
    }

    public String getMessageCategory() {
        return messageCategory;
    }

    public void setMessageCategory(String pValue) {
        messageCategory = pValue;
    }

    public int getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(int pValue) {
        messageNumber = pValue;
    }

    public OWSet getMessageSubParams() {
        return messageSubParams;
    }

    public void setMessageSubParams(OWSet pValue) {
        messageSubParams = pValue;
    }

    public String getExceptionStackTrace() {
        return exceptionStackTrace;
    }

    public void setExceptionStackTrace(String pValue) {
        exceptionStackTrace = pValue;
    }
}
