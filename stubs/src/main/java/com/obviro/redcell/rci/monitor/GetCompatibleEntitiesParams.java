package com.obviro.redcell.rci.monitor;

import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWSet;

/**
 * Stand-in for the host platform: input and output of a monitor type's compatible entity lookup.
 */
public class GetCompatibleEntitiesParams extends AbstractEvent {

    private static final long serialVersionUID = 1L;

    private OWSet<String> entityOIDs;
    private String monitorTypeID;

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
}
