package com.obviro.redcell.rci.inventory.base;

import com.obviro.runtime.AbstractEvent;
import java.util.Set;

/**
 * Stand-in for the host platform: the get-definitions request; the supplier's rule adds its entity types and relationships.
 */
public class IEInvDefinitions extends AbstractEvent {

    private Set invEntityTypes;
    private Set invEntityRelationships;

    public Set getInvEntityTypes() {
        return invEntityTypes;
    }

    public void setInvEntityTypes(Set pInvEntityTypes) {
        invEntityTypes = pInvEntityTypes;
    }

    public Set getInvEntityRelationships() {
        return invEntityRelationships;
    }

    public void setInvEntityRelationships(Set pInvEntityRelationships) {
        invEntityRelationships = pInvEntityRelationships;
    }
}
