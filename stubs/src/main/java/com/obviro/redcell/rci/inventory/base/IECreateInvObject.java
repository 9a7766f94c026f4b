package com.obviro.redcell.rci.inventory.base;

import com.obviro.runtime.AbstractEvent;

/**
 * Stand-in for the host platform: the create-object request; the entity type, the transaction, and the new object the rule returns.
 */
public class IECreateInvObject extends AbstractEvent {

    private String entityType;
    private IInvTxn56 invTxn;
    private IInvObject54 invObject;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String pEntityType) {
        entityType = pEntityType;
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
