/*
 * Request and response pair for GetEquipmentType: the caller supplies entityOID and the rule fills
 * entityType in place, so the same object carries both directions.
 */
package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;

public class GetEquipmentTypeParamSet extends AbstractEvent {

    private static final long serialVersionUID = 1L;
    
    private String entityOID;
    private String entityType;

    public String getEntityOID() {
        return entityOID;
    }

    public void setEntityOID(String entityOID) {
        this.entityOID = entityOID;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
}
