package com.obviro.redcell.ddi.service;

import com.obviro.redcell.ddi.common.DDIMethod;
import com.obviro.redcell.ddi.common.DDIPrivateState;

import java.io.Serializable;

/**
 * Stand-in for the host platform: the definition of a service instance that a driver's setup rule
 * fills in: its control rule, its private state and the rules of its Read and Execute methods.
 */
public class DDServiceAPI implements Serializable {

    private static final long serialVersionUID = 1L;

    private String controlRuleName;
    private final DDIPrivateState privateState = new DDIPrivateState();
    private final DDIMethod read = new DDIMethod();
    private final DDIMethod execute = new DDIMethod();

    public String getDDI_ControlRuleName() {
        return controlRuleName;
    }

    public void setDDI_ControlRuleName(String pValue) {
        controlRuleName = pValue;
    }

    public DDIPrivateState getPrivateState() {
        return privateState;
    }

    public DDIMethod getRead() {
        return read;
    }

    public DDIMethod getExecute() {
        return execute;
    }

    /**
     * The rule of the named method, or null when the service lacks it.
     */
    public String getRuleName(String pMethodName) {
        if ("Read".equals(pMethodName)) {
            return read.get_OW_RuleName();
        }
        if ("Execute".equals(pMethodName)) {
            return execute.get_OW_RuleName();
        }
        return null;
    }

    @Override
    public String toString() {
        return "DDServiceAPI[read=" + read + " execute=" + execute + " state=" + privateState + "]";
    }
}
