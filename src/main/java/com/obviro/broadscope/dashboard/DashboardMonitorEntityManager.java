/*
 * Implements the legacy entity manager interface around one monitor OID and one form launcher,
 * both fixed at construction. Only the form launcher getter, the inventory entity type, the
 * selection and the manager-mode flag return real values. Every other method does nothing useful:
 * it logs at debug level, then returns null, zero, false or nothing. Callers get at most one
 * selected entity, and multi-select is reported as off.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.common.utility.OWOID;
import com.obviro.common.widget.components.explorer.IOWExplorerWidget;
import com.obviro.common.widget.components.formlauncher.IOWFormLauncher;
import com.obviro.legacy.redcell.common.interfaces.IRCCommandHandler;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager54;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManagerView;
import com.obviro.legacy.redcell.common.interfaces.IRCEntitySelectionRequestor;
import com.obviro.legacy.redcell.common.interfaces.IRCManagerCommandHandler;
import com.obviro.legacy.redcell.common.util.RCBeanProxy;
import com.obviro.redcell.inventory.base.RCManagerDef52NPC;
import com.obviro.redcell.inventory.base.RCViewDef52NPC;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Minimal IRCEntityManager54 that exposes a single monitor as its selection,
 * for widgets that need an entity manager to work with.
 */
public class DashboardMonitorEntityManager  implements IRCEntityManager54 {

	/**
	 * Shared by all instances and used only for debug messages; each call is guarded by
	 * isDebugEnabled, so nothing is written unless debug logging is on.
	 */
	static private Logger log4j = Logger.getLogger(DashboardMonitorEntityManager.class);
	
	/**
	 * The only entity this manager ever reports. It may be null, and then getSelection returns
	 * null rather than an empty array.
	 */
	private String 				monitorOID 		= null;
	/**
	 * Stored as given and returned by getFormLauncher; no other method in this class uses it.
	 */
	private IOWFormLauncher 	formLauncher 	= null;

	
	/**
	 * Both arguments are stored without checks, and there are no setters, so they stay the same
	 * for the object's whole life.
	 */
	public DashboardMonitorEntityManager(IOWFormLauncher pFormLauncher, String pMonitorOID) {
		formLauncher = pFormLauncher;
		monitorOID = pMonitorOID;
	}
	
	

	public IOWFormLauncher getFormLauncher() {
		return formLauncher;
	}



	/**
	 * A constant that does not depend on monitorOID. Note that getEntityType and
	 * getDefaultEntityType return null instead.
	 */
	public String getInvEntityType() {
		return "PMMonitor";
	}



	/**
	 * Builds a new one-element array on each call, so a caller that changes the array does not
	 * change the manager. Callers must check for null, which is returned when no monitor OID was
	 * given.
	 */
	public OWOID[] getSelection() {
		if (monitorOID!=null) {
			OWOID _oids[] = new OWOID[1];
			_oids[0] = new OWOID(monitorOID);
			return _oids;
		} else {
			return null;
		}
	}



	/**
	 * Always reports manager mode, whatever the state.
	 */
	public boolean isManagerMode() {
		return true;
	}
	



	/**
	 * A silent no-op; unlike the other stubs below, it does not log.
	 */
	public void fetchRow(boolean addRow, OWOID oid) {
	}



	/**
	 * From here on, every method only logs its own name at debug level, plus a null, zero or false
	 * return where the signature needs one.
	 */
	public void deleteSelectedRows() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: deleteSelectedRows");}
	}



	public void disableButtons() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: disableButtons");}
	}


	public void editSelectedRows() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: editSelectedRows");}

	}

	public void enableButtons() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: enableButtons");}

	}

	public void executeFilter() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: executeFilter");}

	}

	public void executeFilter(String filterName) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: executeFilter");}


	}

	/**
	 * Returns null, not an empty Vector, so callers that iterate must check for null first.
	 */
	public Vector getAttribNames() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getAttribNames");}
		return null;
	}

	public String getChildFetchRuleName() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getChildFetchRuleName");}
		return null;
	}

	public Vector getColumnNames() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getColumnNames");}
		return null;
	}

	/**
	 * No command handlers exist, so lookups by name or by class both return null.
	 */
	public IRCManagerCommandHandler getCommandHandler(String name) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getCommandHandler");}
		return null;
	}

	public IRCCommandHandler getCommandHandlerByClass(Class clazz) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getCommandHandlerByClass");}
		return null;
	}

	public HashMap getCommandHandlers() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getCommandHandlers");}
		return null;
	}

	public String getDefaultEntityBaseClassName() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getDefaultEntityBaseClassName");}
		return null;
	}

	public String getDefaultEntityType() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getDefaultEntityType");}
		return null;
	}

	/**
	 * Zero is also what getQueryDepth and getRowsToFetch report, so callers get no row limits from
	 * this manager.
	 */
	public int getDefaultMaxRows() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getDefaultMaxRows");}
		return 0;
	}

	public String getEditorClassName() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getEditorClassName");}
		return null;
	}

	public String getEntityBaseClassName() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getEntityBaseClassName");}
		return null;
	}

	public String getEntityType() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getEntityType");}
		return null;
	}

	public IRCEntityManagerView getManagerView() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getManagerView");}
		return null;
	}

	public int getQueryDepth() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getQueryDepth");}
		return 0;
	}

	public int getRowsToFetch() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getRowsToFetch");}
		return 0;
	}

	public HashMap getSelectedFilterHash() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getSelectedFilterHash");}
		return null;
	}

	public String getSelectedFilterName() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getSelectedFilterName");}
		return null;
	}

	public String getSelectedFilterRule() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getSelectedFilterRule");}
		return null;
	}

	public IOWExplorerWidget getTableWidget() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getTableWidget");}
		return null;
	}

	public void initPopup() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: initPopup");}
	}

	public void loadFilter(String filterName) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: loadFilter");}
		
	}

	public void popupClicked() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: popupClicked");}
		
	}

	public void removeFilter(String filterName) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: removeFilter");}
	}


	public void removeSelectedRows() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: removeSelectedRows");}
	}

	public void setEntityList(Vector results, boolean hasMoreRows, int totalRows) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: setEntityList");}
	}

	public void addSelectionListener(IRCEntitySelectionRequestor requestor) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: addSelectionListener");}
	}

	/**
	 * Stays null even when getSelection has a monitor, because the root selection and the
	 * selection are not linked.
	 */
	public OWOID[] getRootSelection() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getRootSelection");}
		return null;
	}

	public RCBeanProxy[] getRootSelectionAsProxy() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getRootSelectionAsProxy");}
		return null;
	}

	/**
	 * The proxy form of the selection is null, so only getSelection exposes the monitor.
	 */
	public RCBeanProxy[] getSelectionAsProxy() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getSelectionAsProxy");}
		return null;
	}

	public Vector getSelectionData() {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: getSelectionData");}
		return null;
	}

	/**
	 * Logs a different message from the other stubs and reports false, which matches getSelection
	 * returning at most one OID.
	 */
	public boolean isMultiSelectAllowed() {
		if (log4j.isDebugEnabled()) {log4j.debug("isMultiSelectAllowed returning false");}
		return false;
	}

	/**
	 * The value is ignored, so isMultiSelectAllowed keeps returning false.
	 */
	public void setMultiSelectAllowed(boolean value) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: setMultiSelectAllowed");}
	}

    /**
     * One of two filterCriteriaChanged overloads; both ignore their argument.
     */
    public void filterCriteriaChanged(int filterCriteriaHeight) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: filterCriteriaChanged");}
    }

    /**
     * One of two viewChanged overloads, taking a view definition or a view OID; neither changes
     * any state.
     */
    public void viewChanged(RCViewDef52NPC viewNPC) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: viewChanged");}
    }

    public void filterChanged(String filterOID) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: filterChanged");}

    }

    public void filterCriteriaChanged(boolean isLargeFilterCritera) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: filterCriteriaChanged");}
    }

    /**
     * The selected rows are ignored, and the selection stays the constructor's monitor.
     */
    public void rowSelected(List invDataEntityNPCSet) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: rowSelected");}
    }

    public void setManager(RCManagerDef52NPC managerDef) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: setManager");}
    }

    public void viewChanged(String viewOID) {
		if (log4j.isDebugEnabled()) {log4j.debug("Method not implemented: viewChanged");}
    }
}
