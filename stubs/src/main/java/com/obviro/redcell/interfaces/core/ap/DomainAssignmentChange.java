/*
 * Stand-in for the host platform: the message the host sends when an entity is assigned to
 * another domain.
 */
package com.obviro.redcell.interfaces.core.ap;

import java.io.Serializable;

public class DomainAssignmentChange implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String entityId;
    private final String entityType;
    private final long domainId;

    public DomainAssignmentChange(String pEntityId, String pEntityType, long pDomainId) {
        entityId = pEntityId;
        entityType = pEntityType;
        domainId = pDomainId;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public long getDomainId() {
        return domainId;
    }
}
