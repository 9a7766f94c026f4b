package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: hands out the inventory's managers and helpers.
 */
public class InvDataUtilFactory56 {

    public static IInvDataMgr56 createInvDataMgr() {
        return new InventoryMgr();
    }

    public static IInventoryUtil56 createInventoryUtil() {
        return new InventoryUtil();
    }
}
