package com.obviro.redcell.rci.assocframework;

import java.io.Serializable;

/**
 * Stand-in for the host platform: the definition of a simple association, by name and owner.
 */
public class SAssociationDefNPC implements Serializable {

    private final String name;
    private final String owner;

    public SAssociationDefNPC(String pName, String pOwner) {
        name = pName;
        owner = pOwner;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }
}
