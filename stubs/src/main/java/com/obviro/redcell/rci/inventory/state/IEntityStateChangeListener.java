package com.obviro.redcell.rci.inventory.state;

/**
 * Stand-in for the host platform: a listener for inventory entity changes (create, update,
 * delete) and device management state changes, registered with the entity state monitor.
 */
public interface IEntityStateChangeListener {

    void processEntityStateChanges(EntityStateChanges pChanges);

    void updateDeviceMgmtState(String pEquipMgrOID, String pNewMgmtState, String pOldMgmtState);

    void updateDeviceMgmtState(String pEquipMgrOID, String pNewMgmtState, String pOldMgmtState, String pBatchId);

    void updateDeviceMgmtStateBatchComplete(String pBatchId);
}
