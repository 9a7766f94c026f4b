package com.obviro.redcell.rci.assocframework;

import java.util.Set;

/**
 * Stand-in for the host platform: the query for the simple associations of a definition with one of the entity 1 ids on one end.
 */
public class IEGetSAssociations implements java.io.Serializable {

    private String assocName;
    private String assocOwner;
    private Set<String> entity1Ids;
    private Set<String> entity2Ids;

    public String getAssocName() {
        return assocName;
    }

    public void setAssocName(String pAssocName) {
        assocName = pAssocName;
    }

    public String getAssocOwner() {
        return assocOwner;
    }

    public void setAssocOwner(String pAssocOwner) {
        assocOwner = pAssocOwner;
    }

    public Set<String> getEntity1Ids() {
        return entity1Ids;
    }

    public void setEntity1Ids(Set<String> pEntity1Ids) {
        entity1Ids = pEntity1Ids;
    }

    public Set<String> getEntity2Ids() {
        return entity2Ids;
    }

    public void setEntity2Ids(Set<String> pEntity2Ids) {
        entity2Ids = pEntity2Ids;
    }

}
