package com.obviro.redcell.rci.inventory.base;

import com.obviro.runtime.AbstractEvent;

/**
 * Stand-in for the host platform: the get-object request; the entity type and OID, the transaction, and the object the rule returns.
 */
public class IEGetInvObject extends AbstractEvent {

    private String entityType;
    private String entityOID;
    private IInvTxn56 invTxn;
    private IInvObject54 invObject;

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

    public IInvObject54 getInvObject() {
        return invObject;
    }

    public void setInvObject(IInvObject54 pInvObject) {
        invObject = pInvObject;
    }
}
