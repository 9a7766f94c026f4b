package com.obviro.redcell.rci.assocframework;

import java.io.Serializable;

/**
 * Stand-in for the host platform: the definition of a contained association; its name, owner and
 * the entity types of its entity, A end and Z end.
 */
public class CAssociationDefNPC implements Serializable {

    private final String name;
    private final String owner;
    private final String oidEntityType;
    private final String oidAEntityType;
    private final String oidZEntityType;

    public CAssociationDefNPC(String pName, String pOwner, String pEntityType, String pAEntityType, String pZEntityType) {
        name = pName;
        owner = pOwner;
        oidEntityType = pEntityType;
        oidAEntityType = pAEntityType;
        oidZEntityType = pZEntityType;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public String getOIDEntityType() {
        return oidEntityType;
    }

    public String getOIDAEntityType() {
        return oidAEntityType;
    }

    public String getOIDZEntityType() {
        return oidZEntityType;
    }
}
