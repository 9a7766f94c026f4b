package com.obviro.redcell.rci.inventory.base;

import java.util.Set;

/**
 * Stand-in for the host platform: inventory definitions, data and objects, later version.
 */
public interface IInvDataMgr56 extends IInvDataMgr54 {

    IInvObject54 createInvObject(String pEntityType, IInvTxn56 pInvTxn) throws InvException;

    /** The entity type definitions of pEntityType (with pSecondaries, the secondary types too). */
    Set getInvAttributes(String pEntityType, boolean pSecondaries);
}
