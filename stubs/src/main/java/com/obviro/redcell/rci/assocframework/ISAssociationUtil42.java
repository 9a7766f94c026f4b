package com.obviro.redcell.rci.assocframework;

import java.util.List;

/**
 * Stand-in for the host platform: creates, deletes and queries simple associations. Create and
 * delete return the association objects, for the caller's transaction.
 */
public interface ISAssociationUtil42 {

    List createAssociation(IECreateSAssociation pParams);

    List deleteAssociation(IEDeleteSAssociations pParams);

    List<SAssociationNPC> getAssociations(IEGetSAssociations pParams);
}
