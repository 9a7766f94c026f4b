package com.obviro.redcell.rci.inventory.base;

import java.util.Set;

/**
 * Stand-in for the host platform: an attribute of a user-defined entity type, as the entity type
 * definition object holds it.
 */
public interface IInvAttributeType57 {

    String getAttrName();

    void setAttrName(String pName);

    String getLabel();

    void setLabel(String pLabel);

    int getDataType();

    void setDataType(int pType);

    void setReferenceType(String pEntityType);

    void setValidValues(Set<String> pValues);

    boolean isPropertySet(AttributeProperty pProperty);

    void setProperty(AttributeProperty pProperty, boolean pOn);
}
