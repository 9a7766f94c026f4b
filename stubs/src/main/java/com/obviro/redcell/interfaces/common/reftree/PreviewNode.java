/*
 * Stand-in for the host platform: one node of the client's preview tree, the entity it shows and
 * where it hangs.
 */
package com.obviro.redcell.interfaces.common.reftree;

import java.io.Serializable;

/**
 * A mutable bean of a tree node's entity, class, association, fetch rule, display text, icon,
 * position and IDs, each set unchecked. The int fields and uniqueId start at zero and groupNode
 * false, and toString prints text, entity type and OID, showing null for any that are unset.
 */
public class PreviewNode implements Serializable {

    private static final long serialVersionUID = 1L;

    private String associationDefOID;
    private String childFetchRuleName;
    private String className;
    private String entityType;
    private boolean groupNode;
    private String icon;
    private int index;
    private String oid;
    private String parentOid;
    private String text;
    private int type;
    private long uniqueId;

    public String getAssociationDefOID() {
        return associationDefOID;
    }

    public void setAssociationDefOID(String pAssociationDefOID) {
        associationDefOID = pAssociationDefOID;
    }

    public String getChildFetchRuleName() {
        return childFetchRuleName;
    }

    public void setChildFetchRuleName(String pChildFetchRuleName) {
        childFetchRuleName = pChildFetchRuleName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String pClassName) {
        className = pClassName;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String pEntityType) {
        entityType = pEntityType;
    }

    public boolean isGroupNode() {
        return groupNode;
    }

    public void setGroupNode(boolean pGroupNode) {
        groupNode = pGroupNode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String pIcon) {
        icon = pIcon;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int pIndex) {
        index = pIndex;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String pOid) {
        oid = pOid;
    }

    public String getParentOid() {
        return parentOid;
    }

    public void setParentOid(String pParentOid) {
        parentOid = pParentOid;
    }

    public String getText() {
        return text;
    }

    public void setText(String pText) {
        text = pText;
    }

    public int getType() {
        return type;
    }

    public void setType(int pType) {
        type = pType;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(long pUniqueId) {
        uniqueId = pUniqueId;
    }

    public String toString() {
        return text + " (" + entityType + " " + oid + ")";
    }
}
