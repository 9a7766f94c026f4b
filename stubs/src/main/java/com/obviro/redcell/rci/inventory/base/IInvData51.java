package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: rows of attribute values of inventory entities, as a get-data
 * or create-data request returns them.
 */
public interface IInvData51 {

    InvEntityTypeNPC getEntityType();

    InvDataNPC getDataValues();

    /** The most rows the caller wants; 0 for no limit. */
    int getMaxRows();

    /** Adds a row for an entity (an entity that met the filter). */
    void addEntityId(String pEntityId);

    void addDataValue(String pEntityId, InvAttributeNPC pAttribute, Object pValue);
}
