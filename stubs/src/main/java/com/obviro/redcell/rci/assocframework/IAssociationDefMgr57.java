package com.obviro.redcell.rci.assocframework;

/**
 * Stand-in for the host platform: association definitions.
 */
public interface IAssociationDefMgr57 {

    /** The contained association definition of the id (owner followed by name), or null. */
    CAssociationDefNPC getCAssociationDefById(String pId);
}
