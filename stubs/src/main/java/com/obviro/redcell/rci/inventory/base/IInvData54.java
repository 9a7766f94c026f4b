package com.obviro.redcell.rci.inventory.base;

import java.util.Collection;
import java.util.Set;

/**
 * Stand-in for the host platform: inventory data that a supplier fills.
 */
public interface IInvData54 extends IInvData51 {

    void setEntityType(InvEntityTypeNPC pEntityType);

    void setInvAttributes(Set<InvAttributeNPC> pAttributes);

    /** The full names of the attributes asked for. */
    Collection getAttributeNames();

    /** The OIDs (row ids) of the entities in the data. */
    Set<String> getEntityIds();

    void addDataValue(String pEntityId, String pAttrName, Object pValue, boolean pIgnoreNotFound);

    InvAttributeDataNPC getInvAttributeData(String pEntityId, String pAttrName, String pOwner);
}
