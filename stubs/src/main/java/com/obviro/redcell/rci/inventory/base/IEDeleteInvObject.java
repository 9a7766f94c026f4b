package com.obviro.redcell.rci.inventory.base;

import com.obviro.runtime.AbstractEvent;

/**
 * Stand-in for the host platform: the delete-object request; the entity type and OID, and the transaction to delete in.
 */
public class IEDeleteInvObject extends AbstractEvent {

    private String entityType;
    private String entityOID;
    private IInvTxn56 invTxn;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String pEntityType) {
        entityType = pEntityType;
    }

    public String getEntityOID() {
        return entityOID;
    }

    public void setEntityOID(String pEntityOID) {
        entityOID = pEntityOID;
    }

    public IInvTxn56 getInvTxn() {
        return invTxn;
    }

    public void setInvTxn(IInvTxn56 pInvTxn) {
        invTxn = pInvTxn;
    }
}
