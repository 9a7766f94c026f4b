package com.obviro.redcell.rci.inventory.equipment;

/**
 * Stand-in for the host platform: hands out the equipment manager API.
 */
public class EquipmentMgrFactory {

    public static IEquipmentMgr56 createEquipmentMgr() {
        return new EquipmentMgr();
    }
}
