/*
 * Adds a command that asks the rule engine to update membership of the selected monitors, then
 * reloads those rows in the manager. setProperties fills in default button settings. isEnabled
 * allows any multi-selection outright; otherwise it requires the base check and that no selected
 * row has Monitor_Enabled set to false. execute(IRCEntityManager) gathers the selection's OID
 * strings into selectedOIDs, passes them to refreshMonitors, and in a finally block refetches the
 * rows whether or not sending succeeded. The editor overload only logs.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.broadscope.monitor.UpdateMonitorMembership;
import com.obviro.broadscope.monitor.UpdateMonitorMembershipParamSet;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.legacy.redcell.common.commandhandler.RCAbstractCommandHandler;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityEditor;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager57;
import com.obviro.legacy.redcell.common.interfaces.IRCEntitySelector;
import com.obviro.redcell.rci.inventory.base.InvAttributeDataNPC;
import com.obviro.redcell.rci.inventory.base.InvDataEntityNPC;
import com.obviro.redcell.rci.inventory.commandhandler.IRCInvMgrCommandHandler54;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * RC Command Handler to forcibly refresh a monitor
 * 
 */
public class RefreshMonitorHandler extends RCAbstractCommandHandler implements
		IRCInvMgrCommandHandler54 {

	static Logger log4j = OWLog4JUtil.getLogger(EnableMonitorHandler.class);

	/**
	 * OID strings from the latest execute. It is cleared at the start of each run, and being a set
	 * it collapses duplicate selections.
	 */
	Set selectedOIDs;

	/**
	 * Saved by execute so the finally block can refetch rows through it.
	 */
	IRCEntityManager manager = null;

	public RefreshMonitorHandler() {
		super();
		selectedOIDs = new HashSet();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obviro.legacy.redcell.common.commandhandler.RCAbstractCommandHandler#setProperties(java.util.HashMap)
	 */
	public void setProperties(HashMap pHash) {
		// Each default applies only when the key is absent from pHash. The full map is then handed
		// to super.setProperties.
		if (pHash.get("ButtonName") == null) {
			setButtonName("btnRefreshMonitorHandler");
		}

		if (pHash.get("ButtonText") == null) {
			setButtonText(rb.getString(24L));
		}

		if (pHash.get("HotKey") == null) {
			setHotKey("R");
		}

		if (pHash.get("IconName") == null) {
			setIconName("");
		}

		if (pHash.get("ButtonType") == null) {
			setButtonType(1);
		}

		if (pHash.get("SelectionRequired") == null) {
			// The command needs a selection; execute does nothing when getSelection returns null.
			setSelectionRequired(true);
		}

		super.setProperties(pHash);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obviro.legacy.redcell.common.interfaces.IRCCommandHandler#execute(com.obviro.legacy.redcell.common.interfaces.IRCEntityEditor)
	 */
	public void execute(IRCEntityEditor pEditor) {
		// Invoked from an editor, the command does no refresh.
		if (log4j.isDebugEnabled()) {
			log4j.debug("execute <NOT IMPLEMENTED>");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obviro.legacy.redcell.common.interfaces.IRCCommandHandler#execute(com.obviro.legacy.redcell.common.interfaces.IRCEntityManager)
	 */
	public void execute(IRCEntityManager pManager) {
		// save the current entity manager
		manager = pManager;

		// clear the cache
		selectedOIDs.clear();

		// Assumes the manager also implements IRCEntitySelector; otherwise the cast throws
		// ClassCastException.
		IRCEntitySelector managerPanel = (IRCEntitySelector) pManager;

		// get current selection
		OWOID[] selection = managerPanel.getSelection();

		// force refresh of selected items
		if (selection != null) {
			for (int i = 0; i < selection.length; i++) {
				selectedOIDs.add(selection[i].toString());
			}

			try {
				// Any failure is printed and swallowed, and the rows are still refetched in the
				// finally block.
				refreshMonitors(selectedOIDs);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// A manager that implements IRCEntityManager57 refetches the whole original
				// selection array in one call. Others refetch row by row, with OIDs rebuilt from
				// the stored strings.
				if (manager instanceof IRCEntityManager57) {
					((IRCEntityManager57) manager).fetchRows(false, selection);
				} else {
					Iterator iterator = selectedOIDs.iterator();
					while (iterator.hasNext()) {
						manager.fetchRow(false, new OWOID(
								(String) iterator.next()));
					}
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obviro.legacy.redcell.common.commandhandler.RCAbstractCommandHandler#isEnabled(com.obviro.legacy.redcell.common.interfaces.IRCEntityManager,
	 *      boolean, int)
	 */
	public boolean isEnabled(IRCEntityManager pManager,
			boolean pIsSelectionNative, int pSelectionCnt) {

		// no check for multiple selection
		if (pSelectionCnt > 1) {
			// With more than one row selected, neither the base check nor the enabled-attribute
			// check runs.
			return true;
		}

		// do the basic check
		boolean enabled = super.isEnabled(pManager, pIsSelectionNative,
				pSelectionCnt);

		if (enabled) {
			// The attribute key carries a "PM:" prefix, unlike the names used when storing
			// properties.
			String enabledAttrName = "PM:com.obviro.broadscope.monitor.Monitor_Enabled";

			Vector data = pManager.getSelectionData();

			Iterator iterator = data.iterator();
			InvDataEntityNPC dataRow = null;
			InvAttributeDataNPC enabledAttr = null;

			while (iterator.hasNext()) {
				dataRow = (InvDataEntityNPC) iterator.next();
				// first check if attribute exists; if so check the value, if
				// not logically equivalent
				enabledAttr = (InvAttributeDataNPC) dataRow
						.getInvAttributeDataNPCs().get(enabledAttrName);

				// A row lacking the attribute counts as enabled.
				if (enabledAttr != null) {
					// The first row with false disables the command and ends the loop. For
					// example, rows with values true and false give false.
					if (!((Boolean) enabledAttr.getValue()).booleanValue()) {
						// refreshed monitor must be enabled
						enabled = false;
						break;
					}
				}
			}
		}

		return enabled;
	}

	/**
	 * Sends an UpdateMonitorMembership rule request whose parameter set carries the OID strings as
	 * a list.
	 */
	private void refreshMonitors(Set pOIDs) throws OWUserException {
		try {
			// turn the set into a list.
			List monitorOIDs = new ArrayList(pOIDs);

			UpdateMonitorMembershipParamSet params = new UpdateMonitorMembershipParamSet();

			params.set_OW_RuleName(UpdateMonitorMembership.class.getName());

			params.setMonitorOIDs(monitorOIDs);

			// send the message to the RuleEngine
			IOWRuleEngineClient engine = new OWRuleEngineClient();
			// Sent asynchronously: this returns without waiting for the rule's result.
			engine.execRuleAsync(params);

		} catch (OWRuleEngineException e) {
			// Rule-engine failures become a user exception with a connection message.
			throw new OWUserException(e, "Failed connecting to Application Server");
		} catch (Exception e) {
			log4j.error(e, e);

			// Other failures are logged first. An OWUserException is rethrown unchanged; anything
			// else is wrapped in a new OWUserException.
			if (e instanceof OWUserException)
				throw (OWUserException) e;

			throw new OWUserException(e, 6, "RC_AS_ALARMWINDOW",
					new String[] { "Alarm Window Form",
							"Unexpected error: Application Server failed." });
		}
	}

}
