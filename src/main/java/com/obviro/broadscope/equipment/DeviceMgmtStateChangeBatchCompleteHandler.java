/*
 * Handles batch-complete notices for device management state changes by passing the batch id to a
 * new monitor listener; messages with a null batch id are ignored.
 */
package com.obviro.broadscope.equipment;

import com.obviro.broadscope.monitor.MonitorEquipStateChangeListener;
import com.obviro.common.domain.IMessageHandler;
import com.obviro.redcell.inventory.equipment.DeviceMgmtStateChangedBatchComplete;

public class DeviceMgmtStateChangeBatchCompleteHandler implements
		IMessageHandler<DeviceMgmtStateChangedBatchComplete> {

	@Override
	public void handle(DeviceMgmtStateChangedBatchComplete message) {
		if (message.batchId != null) {
			MonitorEquipStateChangeListener listener = new MonitorEquipStateChangeListener();
			listener.updateDeviceMgmtStateBatchComplete(message.batchId);
		}

	}
}
