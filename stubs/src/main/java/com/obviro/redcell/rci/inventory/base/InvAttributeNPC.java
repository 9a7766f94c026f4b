package com.obviro.redcell.rci.inventory.base;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host platform: the definition of an inventory attribute; its full name (owner's class name and attribute, as com.x.Monitor_Name), owner, data type code, label, manager name (the entity type it refers to), valid values and flags.
 */
public class InvAttributeNPC implements java.io.Serializable {

    private String attrName;
    private String owner;
    private int dataType;
    private String label;
    private String description;
    private String mgrName;
    private Map validValues;

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String pAttrName) {
        attrName = pAttrName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String pOwner) {
        owner = pOwner;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int pDataType) {
        dataType = pDataType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String pLabel) {
        label = pLabel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pDescription) {
        description = pDescription;
    }

    public String getMgrName() {
        return mgrName;
    }

    public void setMgrName(String pMgrName) {
        mgrName = pMgrName;
    }

    public Map getValidValues() {
        return validValues;
    }

    public void setValidValues(Map pValidValues) {
        validValues = pValidValues;
    }

    private final Set<AttributeProperty> flags = EnumSet.noneOf(AttributeProperty.class);

    public InvAttributeNPC() {
    }

    public InvAttributeNPC(String pAttrName, String pOwner, int pDataType) {
        attrName = pAttrName;
        owner = pOwner;
        dataType = pDataType;
    }

    /** The attribute part of the name (after the last '_'), or the label when one is set. */
    public String getName() {
        if (label != null) {
            return label;
        }
        int _i = attrName == null ? -1 : attrName.lastIndexOf('_');
        return _i < 0 ? attrName : attrName.substring(_i + 1);
    }

    public void setProperty(AttributeProperty pProperty, boolean pOn) {
        if (pOn) {
            flags.add(pProperty);
        } else {
            flags.remove(pProperty);
        }
    }

    public boolean hasProperty(AttributeProperty pProperty) {
        return flags.contains(pProperty);
    }

    /** All settings of the definition, by field name. */
    public Map readProperties() {
        Map<String, Object> _ret = new HashMap<String, Object>();
        _ret.put("attrName", attrName);
        _ret.put("owner", owner);
        _ret.put("dataType", Integer.valueOf(dataType));
        _ret.put("label", label);
        _ret.put("description", description);
        _ret.put("mgrName", mgrName);
        _ret.put("validValues", validValues);
        _ret.put("flags", EnumSet.copyOf(flags.isEmpty() ? EnumSet.noneOf(AttributeProperty.class) : flags));
        return _ret;
    }

    /** Sets the settings read by readProperties. */
    public void storeProperties(Map pProperties) {
        attrName = (String) pProperties.get("attrName");
        owner = (String) pProperties.get("owner");
        Object _type = pProperties.get("dataType");
        dataType = _type == null ? 0 : ((Integer) _type).intValue();
        label = (String) pProperties.get("label");
        description = (String) pProperties.get("description");
        mgrName = (String) pProperties.get("mgrName");
        validValues = (Map) pProperties.get("validValues");
        flags.clear();
        if (pProperties.get("flags") != null) {
            flags.addAll((Set<AttributeProperty>) pProperties.get("flags"));
        }
    }

    public boolean equals(Object pOther) {
        return pOther instanceof InvAttributeNPC && attrName != null
                && attrName.equals(((InvAttributeNPC) pOther).attrName);
    }

    public int hashCode() {
        return attrName == null ? 0 : attrName.hashCode();
    }

    public String toString() {
        return attrName;
    }
}
