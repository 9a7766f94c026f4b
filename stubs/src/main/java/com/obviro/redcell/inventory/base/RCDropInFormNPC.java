/*
 * Stand-in for the host platform: a drop-in form, a panel that the client adds to the editor of an
 * entity.
 */
package com.obviro.redcell.inventory.base;

import java.io.Serializable;

public class RCDropInFormNPC implements Serializable {

    private static final long serialVersionUID = 1L;

    private String panelID;

    private String panelName;

    private String entityName;

    public String getPanelID() {
        return panelID;
    }

    public void setPanelID(String pPanelID) {
        panelID = pPanelID;
    }

    public String getPanelName() {
        return panelName;
    }

    public void setPanelName(String pPanelName) {
        panelName = pPanelName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String pEntityName) {
        entityName = pEntityName;
    }
}
