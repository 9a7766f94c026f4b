package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: a relationship between two entity types (as a device to its performance entries).
 */
public class InvEntityBaseRelationshipNPC implements java.io.Serializable {

    private String name;
    private String fromEntityType;
    private String owner;
    private String toEntityType;
    private int fromCardinality;
    private int toCardinality;

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getFromEntityType() {
        return fromEntityType;
    }

    public void setFromEntityType(String pFromEntityType) {
        fromEntityType = pFromEntityType;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String pOwner) {
        owner = pOwner;
    }

    public String getToEntityType() {
        return toEntityType;
    }

    public void setToEntityType(String pToEntityType) {
        toEntityType = pToEntityType;
    }

    public int getFromCardinality() {
        return fromCardinality;
    }

    public void setFromCardinality(int pFromCardinality) {
        fromCardinality = pFromCardinality;
    }

    public int getToCardinality() {
        return toCardinality;
    }

    public void setToCardinality(int pToCardinality) {
        toCardinality = pToCardinality;
    }
}
