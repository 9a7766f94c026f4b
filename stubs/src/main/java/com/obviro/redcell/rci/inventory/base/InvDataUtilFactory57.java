package com.obviro.redcell.rci.inventory.base;

import com.obviro.core.bom.IOWBOMClient;

/**
 * Stand-in for the host platform: hands out the inventory's managers, helpers and transactions.
 */
public class InvDataUtilFactory57 {

    public static IDSDataMgr57 createInvDataMgr() {
        return new InventoryMgr();
    }

    public static IDSDefinitionMgr57 createInvDefMgr() {
        return new InventoryMgr();
    }

    public static IDSObjectMgr57 createInvObjMgr() {
        return new InventoryMgr();
    }

    public static IInventoryUtil57 createInventoryUtil() {
        return new InventoryUtil();
    }

    public static IInvTxn57 createInvTxn(IOWBOMClient pBOM) {
        return new InvTxn(pBOM);
    }
}
