package com.obviro.redcell.rci.inventory.equipment;

import RedCell.Config.Equipment;

import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.redcell.assocframework.AssociationStore;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host platform: the equipment manager API over the devices of DeviceInventory;
 * stored equipment beans come from the BOM.
 */
public class EquipmentMgr implements IEquipmentMgr56 {

    public Map<String, String> getPrimaryIPAddresses(IOWBOMClient pBOM, Collection pEquipMgrOIDs) {
        Map<String, String> _ret = new HashMap<String, String>();
        for (Object _oid : pEquipMgrOIDs) {
            DeviceInventory.Device _d = DeviceInventory.getDevice(String.valueOf(_oid));
            if (_d != null) {
                _ret.put(_d.getOID(), _d.getIPAddress());
            }
        }
        return _ret;
    }

    public IEquipment56 getTopLevelEquipment(String pOID) {
        DeviceInventory.getDevices();
        return DeviceInventory.getDevice(AssociationStore.getRoot(pOID));
    }

    /**
     * The managed object (top-level equipment) of pOID: the entity itself when it is equipment,
     * else the equipment of the device that holds it (same number as the device, by the device
     * stand-in's convention).
     */
    public Equipment getMoByOID(IOWBOMClient pBOM, OWOID pOID) throws Exception {
        Object _bean = pBOM.getObject(new OWBOMQueryByOWOID(pOID)).getReturnObject();
        if (_bean instanceof Equipment) {
            return (Equipment) _bean;
        }
        String _root = AssociationStore.getRoot(pOID.getOID());
        OWOID _equipment = new OWOID(Equipment.class.getName() + OWOID.DELIMITER + OWOID.getUniqueId(_root));
        return (Equipment) pBOM.getObject(new OWBOMQueryByOWOID(_equipment)).getReturnObject();
    }
}
