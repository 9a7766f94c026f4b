package com.obviro.redcell.rci.assocframework;

import com.obviro.common.utility.OWOID;
import com.obviro.redcell.assocframework.CAssociation;

import java.io.Serializable;

/**
 * Stand-in for the host platform: the client view of a stored contained association.
 */
public class CAssociationNPC implements Serializable {

    private final OWOID entity;
    private final OWOID aEnd;
    private final OWOID zEnd;

    public CAssociationNPC(CAssociation pAssoc) {
        entity = pAssoc.getEntity();
        aEnd = pAssoc.getA();
        zEnd = pAssoc.getZ();
    }

    public OWOID getEntityOwoid() {
        return entity;
    }

    public OWOID getAOwoid() {
        return aEnd;
    }

    public OWOID getZOwoid() {
        return zEnd;
    }
}
