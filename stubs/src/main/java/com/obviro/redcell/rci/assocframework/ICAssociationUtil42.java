package com.obviro.redcell.rci.assocframework;

import java.util.List;

/**
 * Stand-in for the host platform: creates and deletes contained associations. Both return the
 * association objects, for the caller's transaction.
 */
public interface ICAssociationUtil42 {

    List createAssociation(IECreateCAssociation pParams);

    List deleteAssociation(IEDeleteCAssociation pParams);
}
