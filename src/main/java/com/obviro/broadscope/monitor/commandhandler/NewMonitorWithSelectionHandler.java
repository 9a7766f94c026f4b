/*
 * Builds the choice list for creating a monitor and opens an inventory editor for the chosen
 * entry. getItemHash fills the inherited itemHash from both the monitor types and the monitor
 * templates. updateForm later takes the value picked in the panel. If that value is a monitor
 * type, it creates a blank PMMonitor carrying that type ID and display name; otherwise it builds a
 * MonitorObject from the template of that name. The monitor type read back from the new object is
 * kept in the type field so getTitle can show it.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.pmi.monitor.IMonitorMgr60;
import com.obviro.broadscope.pmi.monitor.MonitorMgrFactory;
import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.common.collections.NDictionary;
import com.obviro.common.exception.OWUserException;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.legacy.redcell.common.util.IRCNewItemPanel;
import com.obviro.legacy.redcell.common.util.RCOptionDialogUtil;
import com.obviro.redcell.inventory.commandhandler.RCInvNewEntityWithSelectionHandler;
import com.obviro.redcell.rci.inventory.base.IInvDataMgr56;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory56;
import com.obviro.redcell.rci.inventory.base.InvException;
import com.obviro.redcell.rci.utilities.LogUtility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Command handler class for creating a new monitor
 */
public class NewMonitorWithSelectionHandler extends
		RCInvNewEntityWithSelectionHandler {

	private static Logger log = LogUtility
			.getLogger(NewMonitorWithSelectionHandler.class);

	/**
	 * Monitor type display name of the last object built by updateForm. It is null until then, so
	 * getTitle would produce "(null)".
	 */
	private String type = null;

	/**
	 * Method called by RCInvNewEntityWithSelectionHandler when creating the
	 * editor for a new entity with specified type.
	 */
	public void updateForm(Object pForm) {
		IInvDataMgr56 dataMgr = InvDataUtilFactory56.createInvDataMgr();

		IRCNewItemPanel form = (IRCNewItemPanel) pForm;
		// A null value means nothing was picked. In that case an error message is shown and no
		// editor opens.
		String value = form.getSelectedValue();

		if (log.isDebugEnabled()) {
			log.debug("updateForm() returned value=" + value);
		}

		if (value == null) {
			RCOptionDialogUtil
					.showMessageDialog(
							getFormLauncher(),
							OWMSGQuery.fetchMessage(
									"PM_MONITOR",
									101L),
							"Error", 2);
		} else {

			setEntityType("PMMonitor");

			IInvObject54 invObject = null;

			IMonitorMgr60 monitorMgr = MonitorMgrFactory.getMonitorMgr();

			// The selected value is either a monitor type identifier or a template identifier, and
			// this check picks which way the object is built.
			if (monitorMgr.isMonitorType(value)) {
				try {
					invObject = dataMgr.createInvObject(
							"PMMonitor", null);
					// Both the type ID and its display name are stored, using the fully qualified
					// attribute names. That way the readProperty call below finds the display name
					// on this path too.
					Map attrMap = new HashMap();
					attrMap.put("com.obviro.broadscope.monitor.Monitor_MonitorTypeID", value);
					attrMap.put("com.obviro.broadscope.monitor.Monitor_MonitorType",
							monitorMgr.getMonitorTypeDisplayName(value));
					invObject.storeProperties(attrMap);
				} catch (InvException e) {
					// Failures are only printed, not shown to the user. If creation itself failed,
					// invObject stays null and the check below stops.
					e.printStackTrace();
				}
			} else {
				MonitorTemplate template = monitorMgr
						.getMonitorTemplate(value);

				try {
					invObject = new MonitorObject(template);
				} catch (OWUserException e) {
					e.printStackTrace();
				} catch (OWBOMAPIException e) {
					e.printStackTrace();
				}
			}

			// No editor is launched when neither path produced an object.
			if (invObject == null) {
				return;
			}

			type = (String) invObject
					.readProperty("com.obviro.broadscope.monitor.Monitor_MonitorType");

			launchInvEditor(manager, invObject);
		}
	}

	/**
	 * For example, pEntityName "Monitor" with type "CPU" gives "Adding Monitor Entity (CPU)".
	 */
	public String getTitle(String pEntityName) {
		return "Adding " + pEntityName + " Entity (" + type + ")";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obviro.redcell.inventory.commandhandler.RCInvNewEntityWithSelectionHandler#getItemHash(java.lang.String,
	 *      java.lang.String, java.lang.String)
	 */
	public NDictionary getItemHash(String pSelectionClassProperty,
			String pSelectionClassNameProperty,
			String pSelectionPermissionProperty) {

		// A fresh dictionary replaces the inherited one on each call, so entries from an earlier
		// call do not carry over.
		itemHash = new NDictionary();

		IMonitorMgr60 monitorMgr = MonitorMgrFactory.getMonitorMgr();

		// get all monitor types
		Map monitorTypes = monitorMgr.getMonitorTypes();
		// A null map is skipped, so the result can be empty when both sources return null.
		if (monitorTypes != null) {
			Iterator iterator = monitorTypes.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				// Each map is inverted: its values become the dictionary keys and its keys become
				// the stored values.
				itemHash.put(entry.getValue(), entry.getKey());
			}
		}
		// get all monitor templates
		Map<String, String> templates = monitorMgr.getMonitorTemplates();
		if (templates != null) {
			Iterator iterator = templates.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				itemHash.put(entry.getValue(), entry.getKey());
			}
		}
		return itemHash;
	}
}
