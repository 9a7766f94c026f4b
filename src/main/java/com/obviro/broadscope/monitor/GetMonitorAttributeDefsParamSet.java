package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;

import java.util.List;

/**
 * Inputs are subscriptionOID (or monitorOID to look it up) plus an optional attributeName.
 * attributeDefs is the output list of polling attribute definitions: one entry for a named
 * attribute, otherwise all of them.
 */
public class GetMonitorAttributeDefsParamSet extends AbstractEvent {

    private static final long serialVersionUID = 1L;
    
    private List attributeDefs;
    private String monitorOID;
    private String subscriptionOID;
    private String attributeName;
    private boolean trendable;

    /**
     * @return the attributeDefs
     */
    public List getAttributeDefs() {
        return attributeDefs;
    }

    /**
     * @param attributeDefs the attributeDefs to set
     */
    public void setAttributeDefs(List attributeDefs) {
        this.attributeDefs = attributeDefs;
    }

    /**
     * @return the attributeName
     */
    public String getAttributeName() {
        return attributeName;
    }

    /**
     * @param attributeName the attributeName to set
     */
    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    /**
     * @return the monitorOID
     */
    public String getMonitorOID() {
        return monitorOID;
    }

    /**
     * @param monitorOID the monitorOID to set
     */
    public void setMonitorOID(String monitorOID) {
        this.monitorOID = monitorOID;
    }

    /**
     * @return the subscriptionOID
     */
    public String getSubscriptionOID() {
        return subscriptionOID;
    }

    /**
     * @param subscriptionOID the subscriptionOID to set
     */
    public void setSubscriptionOID(String subscriptionOID) {
        this.subscriptionOID = subscriptionOID;
    }

    /**
     * @return the trendable
     */
    public boolean isTrendable() {
        return trendable;
    }
    
    /**
     * @return the trendable
     */
    public boolean getTrendable() {
        return trendable;
    }

    /**
     * @param trendable the trendable to set
     */
    public void setTrendable(boolean trendable) {
        this.trendable = trendable;
    }
}
