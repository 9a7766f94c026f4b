package com.obviro.redcell.rci.assocframework;

import com.obviro.common.utility.OWOID;

/**
 * Stand-in for the host platform: the request to create a contained association of an entity between an A end and a Z end.
 */
public class IECreateCAssociation implements java.io.Serializable {

    private String assocName;
    private String assocOwner;
    private OWOID entityId;
    private OWOID entityAId;
    private OWOID entityZId;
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

    public OWOID getEntityId() {
        return entityId;
    }

    public void setEntityId(OWOID pEntityId) {
        entityId = pEntityId;
    }

    public OWOID getEntityAId() {
        return entityAId;
    }

    public void setEntityAId(OWOID pEntityAId) {
        entityAId = pEntityAId;
    }

    public OWOID getEntityZId() {
        return entityZId;
    }

    public void setEntityZId(OWOID pEntityZId) {
        entityZId = pEntityZId;
    }

    public boolean isCommitChanges() {
        return commitChanges;
    }

    public void setCommitChanges(boolean pCommitChanges) {
        commitChanges = pCommitChanges;
    }

}
