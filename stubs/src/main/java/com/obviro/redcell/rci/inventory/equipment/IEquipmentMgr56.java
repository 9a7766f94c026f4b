package com.obviro.redcell.rci.inventory.equipment;

import RedCell.Config.Equipment;

import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;

import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for the host platform: the equipment manager API.
 */
public interface IEquipmentMgr56 {

    /** The primary (management) address of each of the equipment managers, by OID. */
    Map<String, String> getPrimaryIPAddresses(IOWBOMClient pBOM, Collection pEquipMgrOIDs);

    /** The device that holds the entity pOID (the entity itself when it is a device), or null. */
    IEquipment56 getTopLevelEquipment(String pOID);

    /** The stored equipment bean of pOID, or null. */
    Equipment getMoByOID(IOWBOMClient pBOM, OWOID pOID) throws Exception;
}
