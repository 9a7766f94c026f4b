package com.obviro.redcell.rci.inventory.equipment;

/**
 * Stand-in for the host platform: a managed device as the equipment manager API shows it.
 */
public interface IEquipment56 {

    String getOID();

    String getIPAddress();

    String getSysObjectId();
}
