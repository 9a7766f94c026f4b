package com.obviro.redcell.rci.assocframework;

import com.obviro.common.utility.OWOID;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host platform: association queries.
 */
public interface IAssociationHelper54 {

    List<SAssociationNPC> getSAssociations(Set<String> pOIDs1, Set<String> pOIDs2, String pName, String pOwner);

    List<SAssociationNPC> getSAssociations(String pOID1, String pOID2, String pName, String pOwner);

    List<SAssociationNPC> getSAssociations(OWOID pOID1, OWOID pOID2, String pName, String pOwner);

    /** Creates the simple association from pOID1 to pOID2 (pUnique: not when it exists already). */
    void createSAssociation(String pOID1, String pOID2, String pName, String pOwner, boolean pUnique, boolean pCommit);

    void deleteSAssociation(String pOID1, String pOID2, String pName, String pOwner, boolean pCommit);

    /** The children of pOID (with pRecurse, all contained entities), keyed by child OID. */
    Map<String, String> getChildren(OWOID pOID, boolean pRecurse);
}
