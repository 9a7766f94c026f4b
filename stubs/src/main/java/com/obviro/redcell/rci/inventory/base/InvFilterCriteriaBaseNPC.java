package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: the base of the criteria of an inventory filter; a criterion tests the value of an attribute of an entity.
 */
public class InvFilterCriteriaBaseNPC implements java.io.Serializable {

    private int properties;

    public int getProperties() {
        return properties;
    }

    public void setProperties(int pProperties) {
        properties = pProperties;
    }

    /**
     * Whether an entity with the given attribute values (full attribute name to value) meets the
     * criterion.
     */
    public boolean matches(java.util.Map<String, Object> pValues) {
        return true;
    }
}
