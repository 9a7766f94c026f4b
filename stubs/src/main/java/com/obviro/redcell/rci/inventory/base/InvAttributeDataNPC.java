package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: the value of one attribute of one inventory entity.
 */
public class InvAttributeDataNPC implements java.io.Serializable {

    private String attrName;
    private String owner;
    private Object value;
    private int properties;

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

    public Object getValue() {
        return value;
    }

    public void setValue(Object pValue) {
        value = pValue;
    }

    public int getProperties() {
        return properties;
    }

    public void setProperties(int pProperties) {
        properties = pProperties;
    }

    public InvAttributeDataNPC() {
    }

    public InvAttributeDataNPC(String pAttrName, String pOwner, Object pValue) {
        attrName = pAttrName;
        owner = pOwner;
        value = pValue;
    }

    public void setValue(double pValue) {
        value = Double.valueOf(pValue);
    }

    public String toString() {
        return attrName + "=" + value;
    }
}
