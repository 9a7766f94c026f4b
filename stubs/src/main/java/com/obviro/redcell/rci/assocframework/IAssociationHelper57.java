package com.obviro.redcell.rci.assocframework;

import com.obviro.common.utility.OWOID;

import java.util.List;

/**
 * Stand-in for the host platform: association queries, later version.
 */
public interface IAssociationHelper57 extends IAssociationHelper54 {

    /** Contained associations that touch both pOID and pOtherOID (either may be null). */
    List<CAssociationNPC> getCAssociationsWithDomain(String pOID, String pOtherOID, String pDomain, String pName,
            String pOwner);

    /** Contained associations with pAOID as A end and pZOID as Z end (either may be null). */
    List<CAssociationNPC> getCAssociationsWithDomain(String pAOID, String pZOID, String pName, String pOwner,
            boolean pWithDomain);
}
