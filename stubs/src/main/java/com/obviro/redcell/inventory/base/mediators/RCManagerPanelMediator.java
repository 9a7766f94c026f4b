/*
 * Stand-in for the host platform: ties a client manager panel to the entity type it shows.
 */
package com.obviro.redcell.inventory.base.mediators;

public class RCManagerPanelMediator {

    private String entityType;

    public RCManagerPanelMediator(String pEntityType) {
        entityType = pEntityType;
    }

    public String getEntityType() {
        return entityType;
    }
}
