package com.obviro.redcell.rci.inventory.state;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the host platform: one change of inventory entities; the operation (CREATE,
 * UPDATE or DELETE), their entity type and their OIDs.
 */
public class EntityStateChanges implements Serializable {

    private String operation;
    private String entityType;
    private Collection<String> entityOIDs = new ArrayList<String>();

    public String getOperation() {
        return operation;
    }

    public void setOperation(String pOperation) {
        operation = pOperation;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String pType) {
        entityType = pType;
    }

    public Collection<String> getEntityOIDs() {
        return entityOIDs;
    }

    public void setEntityOIDs(Collection<String> pOIDs) {
        entityOIDs = pOIDs;
    }

    public String toString() {
        return operation + " " + entityType + " " + entityOIDs;
    }
}
