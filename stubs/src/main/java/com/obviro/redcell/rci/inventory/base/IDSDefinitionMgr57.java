package com.obviro.redcell.rci.inventory.base;

import java.util.Collection;

/**
 * Stand-in for the host platform: the inventory definitions the data suppliers registered.
 */
public interface IDSDefinitionMgr57 {

    InvEntityTypeNPC getInvEntityType(String pEntityType);

    InvAttributeNPC getInvAttribute(String pAttrName);

    Collection<InvAttributeNPC> getInvAttributes(String pEntityType);

    /** The names of the entity types whose bean class is pClassName. */
    Collection<String> getEntityTypes(String pClassName);

    InvAttributeNPC getOWOIDInvAttribute();
}
