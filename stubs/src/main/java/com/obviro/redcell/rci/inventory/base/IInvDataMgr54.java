package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: inventory definitions, data and objects.
 */
public interface IInvDataMgr54 extends IInvDataMgr51 {

    IInvObject54 getInvObject(String pEntityType, String pOID, IInvTxn56 pInvTxn) throws InvException;
}
