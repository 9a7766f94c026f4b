package com.obviro.redcell.rci.inventory.base;

import com.obviro.common.exception.OWUserException;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;

/**
 * Stand-in for the host platform: hands out the inventory's objects, data, managers and helpers.
 */
public class InvDataUtilFactory {

    /** The generic inventory object of pEntityType; loaded from the BOM when pOID is given. */
    public static IInvBaseObject54 createInvBaseObject(String pOID, String pEntityType, IOWBOMClient pBOM)
            throws OWBOMAPIException {
        return new InvBaseObject(pOID, pEntityType, pBOM);
    }

    public static IInvData51 createInvData() {
        return new InvData();
    }

    public static IInvDataMgr51 createInvDataMgr() {
        return new InventoryMgr();
    }

    public static IInvFilterEvaluator51 createInvFilterEvaluator() throws OWUserException {
        return new FilterEvaluator();
    }

    public static IInvFilterMgr51 createInvFilterMgr() {
        return new FilterMgr();
    }

    public static IInventoryUtil51 createInventoryUtil() {
        return new InventoryUtil();
    }
}
