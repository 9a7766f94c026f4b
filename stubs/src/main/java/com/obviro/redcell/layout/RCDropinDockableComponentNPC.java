/*
 * Stand-in for the host platform: a dockable component of a client layout (a manager view of an
 * entity type).
 */
package com.obviro.redcell.layout;

import java.io.Serializable;

public class RCDropinDockableComponentNPC implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String entityName;

    public RCDropinDockableComponentNPC(String pName) {
        name = pName;
    }

    public String getName() {
        return name;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String pEntityName) {
        entityName = pEntityName;
    }
}
