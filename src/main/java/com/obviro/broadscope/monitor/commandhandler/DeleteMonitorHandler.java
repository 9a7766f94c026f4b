/*
 * Uses the inherited inventory delete behaviour unchanged, except that the confirmation text is
 * message 53 of the PM_MONITOR_MANAGER message set.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.inventory.commandhandler.RCInvDeleteEntityHandler;
import com.obviro.redcell.rci.inventory.commandhandler.IRCInvMgrCommandHandler54;

public class DeleteMonitorHandler extends RCInvDeleteEntityHandler implements IRCInvMgrCommandHandler54 {

	protected String getConfirmationMsg(Object pForm) {
		return OWMSGQuery.fetchMessage("PM_MONITOR_MANAGER", 53L);
	}
			
}
