/*
 * Stand-in for the host platform: the definition of a client entity manager.
 */
package com.obviro.redcell.inventory.base;

import java.io.Serializable;

public class RCManagerDef52NPC implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String entityType;

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String pEntityType) {
        entityType = pEntityType;
    }
}
