/*
 * Holds a key value lookup's entity OIDs, monitor type and key type, and its result as any
 * Serializable; each setter stores its value unchecked.
 */
package com.obviro.redcell.rci.monitor;

import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWSet;

import java.io.Serializable;

/**
 * Stand-in for the host platform: input and output of a monitor type's key value lookup.
 */
public class GetKeyValuesParams extends AbstractEvent {

    private static final long serialVersionUID = 1L;

    private OWSet<String> entityOIDs;
    private String monitorTypeID;
    private String monitorKeyType;
    private Serializable entityOIDToDisplayNameMap;

    public OWSet<String> getEntityOIDs() {
        return entityOIDs;
    }

    public void setEntityOIDs(OWSet<String> pEntityOIDs) {
        entityOIDs = pEntityOIDs;
    }

    public String getMonitorTypeID() {
        return monitorTypeID;
    }

    public void setMonitorTypeID(String pMonitorTypeID) {
        monitorTypeID = pMonitorTypeID;
    }

    public String getMonitorKeyType() {
        return monitorKeyType;
    }

    public void setMonitorKeyType(String pMonitorKeyType) {
        monitorKeyType = pMonitorKeyType;
    }

    public Serializable getEntityOIDToDisplayNameMap() {
        return entityOIDToDisplayNameMap;
    }

    public void setEntityOIDToDisplayNameMap(Serializable pMap) {
        entityOIDToDisplayNameMap = pMap;
    }
}
