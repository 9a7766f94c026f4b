/*
 * Forwards a device management state change to a new monitor listener with the equipment manager
 * OID, the new and old states and the batch id; the message is dropped when any of the first three
 * is null, while a null batch id is passed through.
 */
package com.obviro.broadscope.equipment;

import com.obviro.broadscope.monitor.MonitorEquipStateChangeListener;
import com.obviro.common.domain.IMessageHandler;
import com.obviro.redcell.inventory.equipment.DeviceMgmtStateChanged;

public class DeviceMgmtStateChangeHandler implements
		IMessageHandler<DeviceMgmtStateChanged> {

	@Override
	public void handle(DeviceMgmtStateChanged message) {
		// batchId can be null
		if (message.equipMgrOid == null || message.newMgmtState == null
				|| message.oldMgmtState == null) {
			return; // won't proceed with null values
		}

		MonitorEquipStateChangeListener listener = new MonitorEquipStateChangeListener();
		listener.updateDeviceMgmtState(message.equipMgrOid,
				message.newMgmtState, message.oldMgmtState, message.batchId);
	}

}
