package com.obviro.redcell.rci.assocframework;

import java.util.Set;

/**
 * Stand-in for the host platform: the request to delete the contained associations of a definition whose entity is one of the entity ids.
 */
public class IEDeleteCAssociation implements java.io.Serializable {

    private String assocName;
    private String assocOwner;
    private Set<String> entityIds;
    private boolean commitChanges;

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

    public Set<String> getEntityIds() {
        return entityIds;
    }

    public void setEntityIds(Set<String> pEntityIds) {
        entityIds = pEntityIds;
    }

    public boolean isCommitChanges() {
        return commitChanges;
    }

    public void setCommitChanges(boolean pCommitChanges) {
        commitChanges = pCommitChanges;
    }

}
