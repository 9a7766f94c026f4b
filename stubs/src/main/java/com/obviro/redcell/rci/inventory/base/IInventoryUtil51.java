package com.obviro.redcell.rci.inventory.base;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host platform: builders of inventory definitions for data suppliers.
 */
public interface IInventoryUtil51 {

    InvEntityTypeNPC createEntityTypeDefinition(String pName, String pOwner, String pClassName);

    InvAttributeNPC createAttributeDefinition(String pAttrName, String pOwner, int pDataType);

    InvAttributeNPC createAttributeDefinition(String pAttrName, String pOwner, int pDataType, String pLabel,
            String pDescription);

    InvEntityBaseRelationshipNPC createEntityRelationship(String pName, String pFromType, String pOwner,
            String pToType, int pFromCardinality, int pToCardinality);

    void setAttributeProperty(InvAttributeNPC pAttribute, AttributeProperty pProperty, boolean pOn);

    void setEntityTypeProperty(InvEntityTypeNPC pEntityType, EntityTypeProperty pProperty, boolean pOn);

    /** The code names (code to display name) of a code table. */
    Map getCodeNames(String pTable, String pCategory);

    InvEntityPresentationImportNPC registerDefaultEntityPresentation(String pFilter, List pAttributes, String pIcon,
            String pSummaryTemplate, String pChildFetchRule, int pPollingType, int pPollingRate, String pDefaultSortAttr);

    /** Adds a row per bean (by its OID) with the values of the given attributes. */
    void addDataAttributeValues(IInvData51 pData, Set<InvAttributeNPC> pAttributes, List pBeans);
}
