/*
 * Reads each equipment manager OID from the BOM at most once per cache instance. On a miss it
 * fetches the EquipmentManager. If the lookup throws, returns null or yields no state, Normal is
 * stored instead, so later calls return Normal without retrying.
 */
package com.obviro.redcell.performance.util;

import RedCell.Config.EquipmentManager;

import com.obviro.common.binder.Factory;
import com.obviro.common.utility.BOMUtil;
import com.obviro.core.bom.IOWBOMClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches the administrative state of equipment managers by OID.
 *
 */
public class DeviceMgmtStateCache {

    Map<String, String> oidToMgmtStateMap = new HashMap<String, String>();

    private IOWBOMClient bom;

    public String getDeviceMgmtState(String equipMgrOID) {
        String deviceMgmtState = oidToMgmtStateMap.get(equipMgrOID);
        if (bom == null) {
            // The BOM client is fetched from the Factory on first use, not at construction.
            bom = (IOWBOMClient) Factory.getInstance(IOWBOMClient.class);
        }
        if (deviceMgmtState == null) {
            try {
            	EquipmentManager em = (EquipmentManager) BOMUtil.result(bom, equipMgrOID);
                if (em != null) {
                    deviceMgmtState = em.getAdministrativeState();
                }
            } catch (Exception e) {
            }
            if (deviceMgmtState == null) {
                deviceMgmtState = "Normal";
            }
            oidToMgmtStateMap.put(equipMgrOID, deviceMgmtState);
        }
        return deviceMgmtState;
    }



}
