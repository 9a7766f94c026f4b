package com.obviro.redcell.rci.assocframework;

import com.obviro.common.utility.OWOID;

import java.io.Serializable;

/**
 * Stand-in for the host platform: a hierarchy association; the entity (the topmost container)
 * that holds a child.
 */
public class HAssociationNPC implements Serializable {

    private final OWOID entity;
    private final OWOID child;

    public HAssociationNPC(OWOID pEntity, OWOID pChild) {
        entity = pEntity;
        child = pChild;
    }

    public OWOID getEntityOwoid() {
        return entity;
    }

    public OWOID getChildOwoid() {
        return child;
    }
}
