/*
 * Holds an action definition's id, owner, message category, message numbers and internal flag,
 * plus a fixed set of applicable notification OIDs that callers fill through getApplicableOIDs.
 */
package com.obviro.redcell.rci.notifications;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the host platform: the definition of a notification action and the notification
 * OIDs it applies to.
 */
public class ActionDefNP implements Serializable {

    private String actionDefId;
    private String owner;
    private String msgCategory;
    private int nameMsgNumber;
    private int descrMsgNumber;
    private boolean internalAction;
    private final Set<String> applicableOIDs = new HashSet<String>();

    public String getActionDefId() {
        return actionDefId;
    }

    public void setActionDefId(String pId) {
        actionDefId = pId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String pOwner) {
        owner = pOwner;
    }

    public String getMsgCategory() {
        return msgCategory;
    }

    public void setMsgCategory(String pCategory) {
        msgCategory = pCategory;
    }

    public int getNameMsgNumber() {
        return nameMsgNumber;
    }

    public void setNameMsgNumber(int pNumber) {
        nameMsgNumber = pNumber;
    }

    public int getDescrMsgNumber() {
        return descrMsgNumber;
    }

    public void setDescrMsgNumber(int pNumber) {
        descrMsgNumber = pNumber;
    }

    public boolean isInternalAction() {
        return internalAction;
    }

    public void setInternalAction(boolean pInternal) {
        internalAction = pInternal;
    }

    public Set<String> getApplicableOIDs() {
        return applicableOIDs;
    }
}
