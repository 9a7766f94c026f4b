/*
 * Stand-in for the host platform: one simple association, from oid1 to oid2, of an owner and an
 * association type.
 */
package com.obviro.redcell.interfaces.assoc.dto;

import java.io.Serializable;

/**
 * Holds two OIDs, an owner and a type, set by the four-argument constructor or the setters; the
 * empty constructor leaves all of them null.
 */
public class SAssociationDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String oid1;
    private String oid2;
    private String owner;
    private String type;

    public SAssociationDTO() {
    }

    public SAssociationDTO(String pOid1, String pOid2, String pOwner, String pType) {
        oid1 = pOid1;
        oid2 = pOid2;
        owner = pOwner;
        type = pType;
    }

    public String getOid1() {
        return oid1;
    }

    public void setOid1(String pOid1) {
        oid1 = pOid1;
    }

    public String getOid2() {
        return oid2;
    }

    public void setOid2(String pOid2) {
        oid2 = pOid2;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String pOwner) {
        owner = pOwner;
    }

    public String getType() {
        return type;
    }

    public void setType(String pType) {
        type = pType;
    }
}
