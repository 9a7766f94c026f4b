/*
 * Each setter stores its value unchecked. The ones that declare OWMutatorException never throw it
 * here, and setServices declares nothing.
 */
package com.obviro.redcell.ddi.service;

import com.obviro.runtime.AbstractNPBean;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWMutatorException;

/**
 * Stand-in for the host platform: a driver component with the services it offers.
 */
public class DDComponent extends AbstractNPBean {

    private static final long serialVersionUID = 1L;

    private String componentID;
    private String name;
    private String tooltip;
    private String description;
    private OWBaseVector services;

    public String getComponentID() {
        return componentID;
    }

    public void setComponentID(String pValue) throws OWMutatorException {
        componentID = pValue;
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

    public OWBaseVector getServices() {
        return services;
    }

    public void setServices(OWBaseVector pValue) {
        services = pValue;
    }
}
