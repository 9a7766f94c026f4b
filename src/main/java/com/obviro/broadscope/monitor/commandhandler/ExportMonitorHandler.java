/*
 * Exports the entities selected on a form: their OIDs are packed into an ExportImportEvent with
 * the export flag set, ExportImportMonitorRule is run on it through the rule engine, and the text
 * the rule leaves in the event is written to the chosen file. A non-null error from the rule, or
 * any exception, ends in a single error dialog instead of the completion message.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.common.utility.OWFileUtility;
import com.obviro.common.utility.OWOID;
import com.obviro.legacy.redcell.common.commandhandler.RCExportHandler;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;
import com.obviro.legacy.redcell.common.util.RCOptionDialogUtil;
import com.obviro.legacy.redcell.common.util.RedCellRuleEngineUtil;
import com.obviro.runtime.OWSet;

import java.util.ArrayList;

import javax.swing.JOptionPane;

public class ExportMonitorHandler extends RCExportHandler
{
	public void performExecute(Object pForm, String pExportFileName, String pType)
	{
		String _error = null;
		String _title = "Export";
		try
		{
			ExportImportEvent _params = new ExportImportEvent();
			ArrayList<OWOID> _oids = new ArrayList<OWOID>();
			for (OWOID _oid : ((IRCEntityManager)pForm).getSelection())
			{
				_oids.add(_oid);
			}
			_params.setOIDs(new OWSet(_oids));
			_params.setExportFlag(true);
			RedCellRuleEngineUtil.callRule("com.obviro.broadscope.monitor.commandhandler.ExportImportMonitorRule", 
										   _params);
			// A null error means the rule's text can be written; otherwise nothing is written and
			// the error is shown below.
			_error = _params.getError();
			if (_error == null)
			{
				OWFileUtility.writeFileFromString(_params.getText(), pExportFileName);
				stopProgressBar();
				RCOptionDialogUtil.showMessageDialog(formLauncher, "Export Complete", _title, JOptionPane.INFORMATION_MESSAGE);
			}
		}
		catch (Exception _e)
		{
			// Covers failures of both the rule call and the file write, which then share the error
			// dialog below.
			_error = _e.toString();
			_e.printStackTrace();
		}
		if (_error != null)
		{
			stopProgressBar();
			RCOptionDialogUtil.showMessageDialog(formLauncher, _error, _title, JOptionPane.ERROR_MESSAGE);
		}
	}
}
