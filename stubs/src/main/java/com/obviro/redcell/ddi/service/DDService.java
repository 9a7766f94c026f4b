/*
 * Each setter stores its value unchecked and never throws the OWMutatorException it declares, and
 * every field starts null.
 */
package com.obviro.redcell.ddi.service;

import com.obviro.runtime.AbstractNPBean;
import com.obviro.runtime.OWMutatorException;

/**
 * Stand-in for the host platform: a service of a driver component, identified by component and
 * service ID.
 */
public class DDService extends AbstractNPBean {

    private static final long serialVersionUID = 1L;

    private String componentID;
    private String serviceID;
    private String name;
    private String tooltip;
    private String description;

    public String getComponentID() {
        return componentID;
    }

    public void setComponentID(String pValue) throws OWMutatorException {
        componentID = pValue;
    }

    public String getServiceID() {
        return serviceID;
    }

    public void setServiceID(String pValue) throws OWMutatorException {
        serviceID = pValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String pValue) throws OWMutatorException {
        name = pValue;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String pValue) throws OWMutatorException {
        tooltip = pValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pValue) throws OWMutatorException {
        description = pValue;
    }
}
