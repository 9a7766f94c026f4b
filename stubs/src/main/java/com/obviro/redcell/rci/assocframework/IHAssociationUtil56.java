package com.obviro.redcell.rci.assocframework;

import java.util.Map;

/**
 * Stand-in for the host platform: hierarchy lookups.
 */
public interface IHAssociationUtil56 {

    /** For each entity id, an HAssociationNPC naming its topmost container. */
    Map<String, HAssociationNPC> getParentRoot(IEGetHParent pParams);
}
