/*
 * Stand-in for the host platform: the message the host sends when the management state of a
 * device (its equipment manager) changes, possibly as part of a batch.
 */
package com.obviro.redcell.inventory.equipment;

import java.io.Serializable;

public class DeviceMgmtStateChanged implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String equipMgrOid;
    public final String newMgmtState;
    public final String oldMgmtState;
    public final String batchId;

    public DeviceMgmtStateChanged(String pEquipMgrOid, String pNewMgmtState,
            String pOldMgmtState, String pBatchId) {
        equipMgrOid = pEquipMgrOid;
        newMgmtState = pNewMgmtState;
        oldMgmtState = pOldMgmtState;
        batchId = pBatchId;
    }
}
