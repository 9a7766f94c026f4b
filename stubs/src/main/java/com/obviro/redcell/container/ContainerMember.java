/*
 * Stand-in for the host platform: one member entity of a container.
 */
package com.obviro.redcell.container;

import java.io.Serializable;

public class ContainerMember implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Container container;
    private final String memberOID;
    private final String entityType;

    public ContainerMember(Container pContainer, String pMemberOID, String pEntityType) {
        container = pContainer;
        memberOID = pMemberOID;
        entityType = pEntityType;
    }

    public Container container() {
        return container;
    }

    public String memberOID() {
        return memberOID;
    }

    public String entityType() {
        return entityType;
    }
}
