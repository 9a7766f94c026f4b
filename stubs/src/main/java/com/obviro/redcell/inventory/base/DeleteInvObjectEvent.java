/*
 * Stand-in for the host platform: asks a delete rule to remove the inventory objects of an
 * entity type.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.runtime.AbstractEvent;

public class DeleteInvObjectEvent extends AbstractEvent {

    private static final long serialVersionUID = 1L;

    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String pEntityType) {
        entityType = pEntityType;
    }
}
