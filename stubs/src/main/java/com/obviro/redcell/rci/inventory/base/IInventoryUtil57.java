package com.obviro.redcell.rci.inventory.base;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host platform: inventory helpers, later version.
 */
public interface IInventoryUtil57 extends IInventoryUtil56 {

    InvEntityTypeNPC createSecondaryEntityTypeDefinition(String pName, String pOwner, String pClassName);

    InvFilterReferenceCriteriaNPC createReferenceFilterCriteria(String pAttrName, ComparativeOperator pOperator,
            Set pOIDs);

    /** A new attribute (value and properties) for each full attribute name, by name. */
    Map createAttributeMap(List pAttrNames);

    /** Sets each attribute of the map from the property of pSource its name ends with. */
    void updateAttributeMap(Object pSource, Map pAttributes);

    /** The bean attribute name of a full attribute name (the part after the last '_'). */
    String parseAttributeName(String pAttrName);
}
