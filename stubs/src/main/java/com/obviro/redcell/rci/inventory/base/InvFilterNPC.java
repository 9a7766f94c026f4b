package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: an inventory filter; an entity type and the criteria its entities must meet.
 * A new filter holds an empty criteria group: all rows.
 */
public class InvFilterNPC implements java.io.Serializable {

    private String filterOID;
    private String name;
    private InvEntityTypeNPC entityType;
    private InvFilterCriteriaBaseNPC filterCriteria = new InvFilterCriteriaGroupNPC();
    private int properties;
    private Object baseBeanContainer;

    public String getFilterOID() {
        return filterOID;
    }

    public void setFilterOID(String pFilterOID) {
        filterOID = pFilterOID;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public InvEntityTypeNPC getEntityType() {
        return entityType;
    }

    public void setEntityType(InvEntityTypeNPC pEntityType) {
        entityType = pEntityType;
    }

    public InvFilterCriteriaBaseNPC getFilterCriteria() {
        return filterCriteria;
    }

    public void setFilterCriteria(InvFilterCriteriaBaseNPC pFilterCriteria) {
        filterCriteria = pFilterCriteria;
    }

    public int getProperties() {
        return properties;
    }

    public void setProperties(int pProperties) {
        properties = pProperties;
    }

    public Object getBaseBeanContainer() {
        return baseBeanContainer;
    }

    public void setBaseBeanContainer(Object pBaseBeanContainer) {
        baseBeanContainer = pBaseBeanContainer;
    }

    /** Whether an entity with the given attribute values meets the filter. */
    public boolean matches(java.util.Map<String, Object> pValues) {
        return filterCriteria == null || filterCriteria.matches(pValues);
    }
}
