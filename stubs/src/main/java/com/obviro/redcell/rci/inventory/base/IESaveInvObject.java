package com.obviro.redcell.rci.inventory.base;

import com.obviro.runtime.AbstractEvent;

/**
 * Stand-in for the host platform: the save-object request; the object to save and the transaction to save it in.
 */
public class IESaveInvObject extends AbstractEvent {

    private String entityType;
    private IInvObject54 invObject;
    private IInvTxn56 invTxn;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String pEntityType) {
        entityType = pEntityType;
    }

    public IInvObject54 getInvObject() {
        return invObject;
    }

    public void setInvObject(IInvObject54 pInvObject) {
        invObject = pInvObject;
    }

    public IInvTxn56 getInvTxn() {
        return invTxn;
    }

    public void setInvTxn(IInvTxn56 pInvTxn) {
        invTxn = pInvTxn;
    }
}
