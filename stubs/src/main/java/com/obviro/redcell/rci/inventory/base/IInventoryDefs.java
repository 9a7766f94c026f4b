package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: the inventory's default data-supplier rules, which work on an
 * entity type's beans through the BOM.
 */
public interface IInventoryDefs {

    String DSI_DEFAULT_CREATE_DATA_RULE = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultCreateInvData";
    String DSI_DEFAULT_GET_SUMMARIES_RULE = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultGetSummaries";
    String DSI_DEFAULT_CREATE_OBJECT_RULE = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultCreateObject";
    String DSI_DEFAULT_SAVE_OBJECT_RULE = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultSaveObject";
    String DSI_DEFAULT_DELETE_OBJECT_RULE = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultDeleteObject";
}
