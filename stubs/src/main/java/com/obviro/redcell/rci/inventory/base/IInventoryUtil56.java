package com.obviro.redcell.rci.inventory.base;

import java.util.List;

/**
 * Stand-in for the host platform: builders of inventory definitions and data.
 */
public interface IInventoryUtil56 extends IInventoryUtil51 {

    /**
     * An entity type with attributes, one a row: full name, Integer data type, Boolean not
     * filterable, Boolean not viewable, Boolean derived, and a map of valid values or null.
     */
    InvEntityTypeNPC createEntityTypeDefinitionWithAttributes(String pName, String pOwner, String pClassName,
            Object[][] pAttributes);

    InvEntityPresentationImportNPC registerDefaultEntityPresentation(String pFilter, List pAttributes, String pIcon,
            String pSummaryTemplate, String pChildFetchRule, int pPollingType, int pPollingRate, String pDefaultSortAttr,
            List pCommandHandlers);

    /** The text form of filter criteria, as stored with a monitor's conditions and exports. */
    String deflateWhereClause(InvFilterCriteriaBaseNPC pCriteria);

    /** The filter criteria of a text form made by deflateWhereClause. */
    InvFilterCriteriaBaseNPC inflateWhereClause(String pText);

    /** Adds a row for pObject with the values of the named attributes. */
    void addDataAttributeValues(IInvData54 pData, List pAttrNames, IInvObject54 pObject);
}
