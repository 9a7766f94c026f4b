/*
 * Opens a trend layout for the first selected monitor. execute(IOWRuntimeForm, String) acts only
 * when the form is both an entity selector and an entity manager. It loads the monitor as a
 * MonitorObject, derives an entity type name with MonitorTrendableAPI.createTypeName, and hands
 * that name to launchLayout. launchLayout loads the fixed layout under layoutKey for the current
 * user, seeds default window coordinates if none exist, retargets every component to the type, and
 * shows the layout through the form launcher. The other execute overloads cast and delegate, and
 * errors are printed without opening a view.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTrendableAPI;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.common.widget.components.OWFCParentPanel;
import com.obviro.common.widget.components.formlauncher.IOWFormLauncher;
import com.obviro.common.widget.components.formlauncher.OWFormLauncher;
import com.obviro.legacy.redcell.common.commandhandler.RCAbstractCommandHandler;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityEditor;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;
import com.obviro.legacy.redcell.common.interfaces.IRCEntitySelector;
import com.obviro.legacy.redcell.core.usersys.RCUserUtil;
import com.obviro.redcell.layout.RCDropinDockableComponentNPC;
import com.obviro.redcell.layout.RCLayoutComponentNPC;
import com.obviro.redcell.layout.RCLayoutNPC;
import com.obviro.redcell.rci.inventory.base.IInvDataMgr54;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.layout.ILayoutDataMgr54;
import com.obviro.redcell.rci.layout.LayoutDataUtilFactory;
import com.obviro.runtime.IOWRuntimeForm;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Command handler class for displaying a selected monitor's data view
 */
public class ShowMonitorDataViewHandler extends RCAbstractCommandHandler {
	static Logger log4j = OWLog4JUtil
			.getLogger(ShowMonitorDataViewHandler.class);

	/**
	 * Set from the form on each run of execute.
	 */
	IRCEntityManager manager = null;

	/**
	 * The same layout is loaded for every monitor; its components are retargeted to the selected
	 * monitor's type on each launch.
	 */
	final static String layoutKey = "com.obviro.redcell.layout.RCLayout::TrendableMonitorLayout.1";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obviro.legacy.redcell.common.commandhandler.RCAbstractCommandHandler#setProperties(java.util.HashMap)
	 */
	public void setProperties(HashMap pHash) {
		if (pHash.get("ButtonName") == null) {
			setButtonName("btnShowMonitorDataViewHandler");
		}

		if (pHash.get("ButtonText") == null) {
			setButtonText(rb.getString(18L));
		}

		if (pHash.get("ToolTip") == null) {
			setToolTipText(rb.getString(17L));
		}

		if (pHash.get("IconName") == null) {
			setIconName("");
		}

		if (pHash.get("ButtonType") == null) {
			setButtonType(1);
		}

		if (pHash.get("SelectionRequired") == null) {
			// The command needs a selection; with a null selection execute returns without
			// launching anything.
			setSelectionRequired(true);
		}

		super.setProperties(pHash);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obviro.legacy.redcell.common.interfaces.IRCCommandHandler#execute(com.obviro.runtime.IOWRuntimeForm)
	 */
	public void execute(IOWRuntimeForm pForm) {
		execute(pForm, null);
	}

	public void execute(IRCEntityManager pManager) {
		execute((IOWRuntimeForm) pManager);
	}

	public void execute(IRCEntityEditor pEditor) {
		execute((IOWRuntimeForm) pEditor);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obviro.legacy.redcell.common.interfaces.IRCCommandHandler#execute(com.obviro.runtime.IOWRuntimeForm,
	 *      java.lang.String)
	 */
	public void execute(IOWRuntimeForm pForm, String pText) {
		log4j.debug("execute() entering");

		// obtain a handle to the current launcher
		IOWFormLauncher formLauncher = null;

		// Forms that are not both selector and manager are ignored, and not even the leaving
		// message is logged.
		if (pForm instanceof IRCEntitySelector
				&& pForm instanceof IRCEntityManager) {
			formLauncher = ((OWFCParentPanel) pForm).getFormLauncher();
			manager = (IRCEntityManager) pForm;
			String monitorEntityType = null;
			OWOID oid = null;
			IRCEntitySelector managerPanel = (IRCEntitySelector) pForm;

			// get current selection
			OWOID[] selection = managerPanel.getSelection();

			if (selection != null) {
				try {
					// Only the first selected OID is used. An empty array throws here, and the
					// exception is printed by the catch below.
					oid = selection[0];
					// obtain the monitor from the persistence store, in order
					// to use the inventory definition.
					IInvDataMgr54 invDataMgr = (IInvDataMgr54) InvDataUtilFactory
							.createInvDataMgr();
					// Loaded from the store so that createTypeName works from the inventory
					// definition. The cast assumes PMMonitor entries come back as MonitorObject.
					MonitorObject obj = (MonitorObject) invDataMgr
							.getInvObject("PMMonitor", oid
									.getOID(), null);

					monitorEntityType = MonitorTrendableAPI.createTypeName(obj);
					launchLayout(formLauncher, monitorEntityType);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			log4j.debug("execute() leaving");
		}
	}

	/*
	 * Launches the hard coded trendable monitor layout.
	 */
	private void launchLayout(IOWFormLauncher pFormLauncher,
			String pMonitorEntityType) {
		Hashtable props = new Hashtable();

		try {
			ILayoutDataMgr54 layoutMgr = LayoutDataUtilFactory
					.createLayoutDataMgr();
			// The layout is looked up by the current user's login name together with the fixed
			// key.
			RCLayoutNPC layoutNPC = layoutMgr.getLayout(RCUserUtil
					.getCurrentUser().getLoginName(), layoutKey);

			String title = layoutNPC.getName();

			// Set the floating window's coordinates if they don't exist
			if (pFormLauncher instanceof OWFormLauncher) {
				Properties properties = ((OWFormLauncher) pFormLauncher)
						.getProperties();
				// Window coordinates are kept in the launcher properties under the layout name
				// plus "_coords".
				String val = properties.getProperty(title + "_coords");

				// A default is written only when none is stored, so an existing position is kept.
				if (val == null) {
					// set the declared coordinates for the layout
					val = "30,30,720,710";
					properties.setProperty(title + "_coords", val);
				}
			}

			// need to update entity type of components
			List list = layoutNPC.getComponentList();
			// Every component's dockable part gets the monitor entity type, so the layout shows
			// data for the chosen monitor. A component without a dockable part would throw, and
			// the exception is printed below.
			Iterator itr = list.iterator();
			while (itr.hasNext()) {
				RCLayoutComponentNPC comp = (RCLayoutComponentNPC) itr.next();
				RCDropinDockableComponentNPC dockableComponent = comp
						.getDockableComponent();
				dockableComponent.setEntityName(pMonitorEntityType);
			}

			// For a layout named "Trend", the id is "Trend:MGR".
			props.put("id", layoutNPC.getName() + ":" + "MGR");
			props.put("_title", layoutNPC.getName());
			props.put("FormLauncher", pFormLauncher);
			props.put("RCLayoutNPC", layoutNPC);

			pFormLauncher.showPanel(new Object[] {
					"com.obviro.redcell.layout.RCLayoutManager", props});
		} catch (Exception e) {
			// Any failure while loading or showing the layout is printed, and no panel opens.
			e.printStackTrace();
		}
	}
}
