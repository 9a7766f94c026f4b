package com.obviro.redcell.rci.assocframework;

import com.obviro.common.utility.OWOID;
import com.obviro.redcell.assocframework.SAssociation;

import java.io.Serializable;

/**
 * Stand-in for the host platform: the client view of a stored simple association.
 */
public class SAssociationNPC implements Serializable {

    private final OWOID oid1;
    private final OWOID oid2;
    private final SAssociationDefNPC def;

    public SAssociationNPC(SAssociation pAssoc) {
        oid1 = pAssoc.getOID1();
        oid2 = pAssoc.getOID2();
        def = new SAssociationDefNPC(pAssoc.getAssocName(), pAssoc.getAssocOwner());
    }

    public OWOID getOID1() {
        return oid1;
    }

    public OWOID getOID2() {
        return oid2;
    }

    public SAssociationDefNPC getSAssociationDef() {
        return def;
    }
}
