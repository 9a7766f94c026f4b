package com.obviro.redcell.ddi.service;

import com.obviro.redcell.ddi.common.DDIPrivateState;
import com.obviro.runtime.OWBaseVector;

import java.io.Serializable;

/**
 * Stand-in for the host platform: what a driver's enumeration setup rule fills in: the components
 * and services it offers.
 */
public class DDServiceEnumAPI implements Serializable {

    private static final long serialVersionUID = 1L;

    private OWBaseVector components;
    private final DDIPrivateState privateState = new DDIPrivateState();

    public OWBaseVector getComponents() {
        return components;
    }

    public void setComponents(OWBaseVector pValue) {
        components = pValue;
    }

    public DDIPrivateState getPrivateState() {
        return privateState;
    }
}
