/*
 * Stand-in for the host platform: the message the host sends when a batch of management state
 * changes is complete.
 */
package com.obviro.redcell.inventory.equipment;

import java.io.Serializable;

public class DeviceMgmtStateChangedBatchComplete implements Serializable {

    private static final long serialVersionUID = 1L;

    public final String batchId;

    public DeviceMgmtStateChangedBatchComplete(String pBatchId) {
        batchId = pBatchId;
    }
}
