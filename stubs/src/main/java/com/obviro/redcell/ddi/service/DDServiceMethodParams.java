/*
 * Every field is set only through its unchecked setter. Success starts false and the message
 * number zero, while the private state, factory parameters, data, message texts and stack trace
 * start null.
 */
package com.obviro.redcell.ddi.service;

import com.obviro.redcell.ddi.common.DDIPrivateState;
import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.IOWBaseBean;
import com.obviro.runtime.OWSet;

/**
 * Stand-in for the host platform: what the rule serving a service method receives and answers
 * through: private state, factory parameters, method name, common and vendor data, success or a
 * message.
 */
public class DDServiceMethodParams extends AbstractEvent {

    private static final long serialVersionUID = 1L;

    private DDIPrivateState privateState;
    private DDServiceFactoryParams factoryParams;
    private String methodName;
    private IOWBaseBean commonData;
    private IOWBaseBean vendorData;
    private boolean success;
    private String messageCategory;
    private int messageNumber;
    private OWSet messageSubParams;
    private String exceptionStackTrace;

    public DDIPrivateState getPrivateState() {
        return privateState;
    }

    public void setPrivateState(DDIPrivateState pValue) {
        privateState = pValue;
    }

    public DDServiceFactoryParams getFactoryParams() {
        return factoryParams;
    }

    public void setFactoryParams(DDServiceFactoryParams pValue) {
        factoryParams = pValue;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String pValue) {
        methodName = pValue;
    }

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

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean pValue) {
        success = pValue;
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
