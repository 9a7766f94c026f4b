package com.obviro.redcell.rci.assocframework;

import com.obviro.common.utility.OWOID;

/**
 * Stand-in for the host platform: the request to delete the simple associations of a definition between entity 1 and entity 2 (either may be left out).
 */
public class IEDeleteSAssociations implements java.io.Serializable {

    private String assocName;
    private String assocOwner;
    private OWOID entity1Id;
    private OWOID entity2Id;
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

    public OWOID getEntity1Id() {
        return entity1Id;
    }

    public void setEntity1Id(OWOID pEntity1Id) {
        entity1Id = pEntity1Id;
    }

    public OWOID getEntity2Id() {
        return entity2Id;
    }

    public void setEntity2Id(OWOID pEntity2Id) {
        entity2Id = pEntity2Id;
    }

    public boolean isCommitChanges() {
        return commitChanges;
    }

    public void setCommitChanges(boolean pCommitChanges) {
        commitChanges = pCommitChanges;
    }

}
