/*
 * Opens the export panel for a manager panel form and supplies its default file path. execute
 * gathers the form's launcher, title, manager panel and last-used path into a property table and
 * asks the launcher to show ExportMonitorViewPanel with it. getUserLastPath falls back to a CSV
 * name built from the entity type when no path has been stored.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.common.widget.components.OWFCParentPanel;
import com.obviro.common.widget.components.formlauncher.OWFormLauncher;
import com.obviro.legacy.redcell.common.commandhandler.RCExportHandler;
import com.obviro.redcell.inventory.base.RCManagerPanel52GENERIC;
import com.obviro.redcell.inventory.base.mediators.RCManagerPanelMediator;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;

import java.util.Hashtable;

public class ExportMonitorViewHandler extends RCExportHandler
{
	private InvEntityTypeNPC   entityTypeNPC = null;
	public IDSDefinitionMgr57 invDefMgr = null;
	
	public void execute(Object pForm)
	{
		try
		{
			formLauncher =
				(OWFormLauncher)((OWFCParentPanel)pForm).getUserProperty("FormLauncher");
	
			Hashtable _props = new Hashtable();
			// Taken while the table is still empty, so the id is the hash code of an empty
			// Hashtable, which is 0.
			_props.put("id", String.valueOf(_props.hashCode()));
			String _addNewTitle = "Export Monitor View";
			_props.put("_title", _addNewTitle);
			_props.put("FormLauncher", formLauncher);
			_props.put("ManagerPanel", (RCManagerPanel52GENERIC)pForm);
			RCManagerPanelMediator _mediator =
				((RCManagerPanel52GENERIC)pForm).panelMediator;
			_props.put("LastPath", getUserLastPath(_mediator.getEntityType()));
			formLauncher.showPanel(
				new Object[]
				{
					"com.obviro.broadscope.monitor.commandhandler.ExportMonitorViewPanel", 
					_props, Boolean.TRUE
				});
		}
		catch (Exception _e)
		{
			_e.printStackTrace();
		}
	}

	@Override
	protected String getUserLastPath(String pEntity)
	{
		String _path = super.getUserLastPath(pEntity);
		
		if (_path == null || _path.trim().length() == 0)
		{
			if (entityTypeNPC == null)
			{
				if (invDefMgr == null)
				{
					invDefMgr = InvDataUtilFactory57.createInvDefMgr();
				}
				// Looked up only once per handler: later calls reuse this entity type and ignore
				// pEntity.
				entityTypeNPC = invDefMgr.getInvEntityType(pEntity);
			}
			String _name = entityTypeNPC.getName();
			// For an entity type named Router the default becomes ./Router_data.csv.
			_path = "./" + _name + "_data.csv";
		}
		
		return _path;
	}
}
