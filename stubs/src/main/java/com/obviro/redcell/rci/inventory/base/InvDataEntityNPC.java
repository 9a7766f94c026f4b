package com.obviro.redcell.rci.inventory.base;

import com.obviro.runtime.OWBaseHashtable;

import java.io.Serializable;

/**
 * Stand-in for the host platform: one row of inventory data; an entity's attribute values, keyed
 * by owner and attribute name joined by ':' (as PM:PMMonitorEqState_MonitorOID).
 */
public class InvDataEntityNPC implements Serializable {

    private final String entityId;
    private final OWBaseHashtable<InvAttributeDataNPC> invAttributeDataNPCs = new OWBaseHashtable<InvAttributeDataNPC>(
            InvAttributeDataNPC.class);

    public InvDataEntityNPC(String pEntityId) {
        entityId = pEntityId;
    }

    public String getEntityId() {
        return entityId;
    }

    public OWBaseHashtable<InvAttributeDataNPC> getInvAttributeDataNPCs() {
        return invAttributeDataNPCs;
    }

    public static String key(String pOwner, String pAttrName) {
        return pOwner + ":" + pAttrName;
    }

    public String toString() {
        return entityId + " " + invAttributeDataNPCs.values();
    }
}
