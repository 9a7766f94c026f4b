package com.obviro.redcell.rci.inventory.base;

import com.obviro.runtime.OWBaseHashtable;

import java.io.Serializable;

/**
 * Stand-in for the host platform: the rows of inventory data, by entity OID.
 */
public class InvDataNPC implements Serializable {

    private final OWBaseHashtable<InvDataEntityNPC> invDataEntityNPCs = new OWBaseHashtable<InvDataEntityNPC>(
            InvDataEntityNPC.class);

    public OWBaseHashtable<InvDataEntityNPC> getInvDataEntityNPCs() {
        return invDataEntityNPCs;
    }
}
