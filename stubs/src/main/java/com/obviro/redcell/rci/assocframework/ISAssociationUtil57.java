package com.obviro.redcell.rci.assocframework;

/**
 * Stand-in for the host platform: the simple association util, later version.
 */
public interface ISAssociationUtil57 extends ISAssociationUtil42 {
}
