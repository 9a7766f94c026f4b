/*
 * Imports monitors from a file: the whole file is read into an ExportImportEvent with the export
 * flag cleared and handed to ExportImportMonitorRule, which reports problems through the event's
 * error field. On success the form's filter is rerun so the imported entities show up. A rule
 * error or any exception, including a failed read, ends in one error dialog.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.common.utility.OWFileUtility;
import com.obviro.legacy.redcell.common.commandhandler.RCImportHandler;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;
import com.obviro.legacy.redcell.common.util.RCOptionDialogUtil;
import com.obviro.legacy.redcell.common.util.RedCellRuleEngineUtil;

import javax.swing.JOptionPane;

public class ImportMonitorHandler extends RCImportHandler
{
	public void performExecute(Object pForm, String pImportFileName)
	{
		String _error = null;
		String _title = "Import";
		try
		{
			ExportImportEvent _params = new ExportImportEvent();
			_params.setText(OWFileUtility.readFileIntoStringBuffer(pImportFileName).toString());
			_params.setExportFlag(false);
			RedCellRuleEngineUtil.callRule("com.obviro.broadscope.monitor.commandhandler.ExportImportMonitorRule",
										   _params);
			_error = _params.getError();
			if (_error == null)
			{
				stopProgressBar();
				RCOptionDialogUtil.showMessageDialog(formLauncher, 
													 "Import Complete", _title, JOptionPane.INFORMATION_MESSAGE);
				((IRCEntityManager)pForm).executeFilter();
			}
		}
		catch (Exception _e)
		{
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
