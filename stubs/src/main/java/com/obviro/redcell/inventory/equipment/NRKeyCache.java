/*
 * Stand-in for the host platform: caches the type (SNMP sysObjectID) of the device that holds an
 * entity (the device itself, its equipment, a port or an interface), read from the device
 * stand-in.
 */
package com.obviro.redcell.inventory.equipment;

import RedCell.Config.EquipmentManager;

import com.obviro.core.bom.IOWBOMClient;
import com.obviro.redcell.assocframework.AssociationStore;
import com.obviro.runtime.OWBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NRKeyCache {

    private static final NRKeyCache instance = new NRKeyCache();

    private final Map<String, String> sysObjectIds = new HashMap<String, String>();

    public static NRKeyCache getInstance() {
        return instance;
    }

    public void preload(IOWBOMClient pBOM, Set<String> pOIDs) throws Exception {
        for (String _oid : pOIDs) {
            getSysObjectId(pBOM, _oid);
        }
    }

    /** The sysObjectID of the device that holds the entity, or null when it is not a device's. */
    public synchronized String getSysObjectId(IOWBOMClient pBOM, String pOID) throws Exception {
        if (sysObjectIds.containsKey(pOID)) {
            return sysObjectIds.get(pOID);
        }
        String _sysObjectId = null;
        OWBean _device = DeviceResyncRunner.getEntity(AssociationStore.getRoot(pOID));
        if (_device instanceof EquipmentManager) {
            _sysObjectId = ((EquipmentManager) _device).getSysObjectID();
        }
        sysObjectIds.put(pOID, _sysObjectId);
        return _sysObjectId;
    }
}
