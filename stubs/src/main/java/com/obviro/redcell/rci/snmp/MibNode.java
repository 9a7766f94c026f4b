/*
 * Bean of one MIB tree node holding its OID, name, type, syntaxes, view type and size and value
 * constraints; the child list starts empty and has no setter, so callers add children through
 * getChildren.
 */
package com.obviro.redcell.rci.snmp;

import com.obviro.runtime.OWBaseVector;

import java.io.Serializable;

/**
 * Stand-in for the host platform: a node of a MIB tree as the MIB browser hands it over: OID, name,
 * type, syntax, view type (for example INDEX or COLUMN), constraints and children.
 */
public class MibNode implements Serializable {

    private static final long serialVersionUID = 1L;

    private String oid;
    private String name;
    private String type;
    private String syntax;
    private String metaSyntax;
    private String viewType;
    private MibSizeConstraint sizeConstraint;
    private OWBaseVector<MibValidValue> valuesConstraint;
    private OWBaseVector<MibNode> children = new OWBaseVector<MibNode>(MibNode.class);

    public String getOID() {
        return oid;
    }

    public void setOID(String pOID) {
        oid = pOID;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getType() {
        return type;
    }

    public void setType(String pType) {
        type = pType;
    }

    public String getSyntax() {
        return syntax;
    }

    public void setSyntax(String pSyntax) {
        syntax = pSyntax;
    }

    public String getMetaSyntax() {
        return metaSyntax;
    }

    public void setMetaSyntax(String pMetaSyntax) {
        metaSyntax = pMetaSyntax;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String pViewType) {
        viewType = pViewType;
    }

    public MibSizeConstraint getSizeConstraint() {
        return sizeConstraint;
    }

    public void setSizeConstraint(MibSizeConstraint pConstraint) {
        sizeConstraint = pConstraint;
    }

    public OWBaseVector<MibValidValue> getValuesConstraint() {
        return valuesConstraint;
    }

    public void setValuesConstraint(OWBaseVector<MibValidValue> pValues) {
        valuesConstraint = pValues;
    }

    public OWBaseVector<MibNode> getChildren() {
        return children;
    }
}
