package com.obviro.redcell.rci.assocframework;

import com.obviro.common.utility.OWOID;

import java.util.Set;

/**
 * Stand-in for the host platform: the query for the topmost container of each of the entity ids.
 */
public class IEGetHParent implements java.io.Serializable {

    private Set<String> entityIds;

    /** Asks for the one entity pOID. */
    public void setEntityId(OWOID pOID) {
        entityIds = new java.util.HashSet<String>();
        entityIds.add(pOID.getOID());
    }

    public Set<String> getEntityIds() {
        return entityIds;
    }

    public void setEntityIds(Set<String> pEntityIds) {
        entityIds = pEntityIds;
    }

}
