package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: inventory definitions and data.
 */
public interface IInvDataMgr51 {

    /** The definition of the attribute that holds an entity's OID. */
    InvAttributeNPC getOWOIDAttributeDef();

    InvAttributeNPC getInvAttribute(String pAttrName);

    InvAttributeNPC getInvAttribute(String pAttrName, String pOwner);

    InvEntityTypeNPC getInvType(String pEntityType);
}
