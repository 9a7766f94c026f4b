/*
 * Stand-in for the host platform: a client layout: its OID, its name and its components.
 */
package com.obviro.redcell.layout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RCLayoutNPC implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String oid;
    private final String name;
    private final List<RCLayoutComponentNPC> componentList = new ArrayList<RCLayoutComponentNPC>();

    public RCLayoutNPC(String pOid, String pName) {
        oid = pOid;
        name = pName;
    }

    public String getOID() {
        return oid;
    }

    public String getName() {
        return name;
    }

    public List<RCLayoutComponentNPC> getComponentList() {
        return componentList;
    }
}
