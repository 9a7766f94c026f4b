/*
 * Fetches the seeded monitors from the rule engine and opens SeededMonitorForm with them. The
 * three single-argument execute overloads all cast their argument to IOWRuntimeForm and funnel
 * into execute(IOWRuntimeForm, String), which ignores pText. The command needs no selection. If
 * the fetch fails, the method logs and returns without opening the form.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.broadscope.monitor.FetchSeedMonitorsParamSet;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.widget.components.OWFCParentPanel;
import com.obviro.common.widget.components.formlauncher.IOWFormLauncher;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.legacy.redcell.common.commandhandler.RCAbstractCommandHandler;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityEditor;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;
import com.obviro.runtime.IOWRuntimeForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Command handler class for showing a restore defaults form
 */
public class RestoreMonitorDefaultsHandler extends RCAbstractCommandHandler {
	static Logger log4j = OWLog4JUtil
			.getLogger(ShowMonitorDataViewHandler.class);

	/**
	 * Set from the form on each run of execute.
	 */
	IRCEntityManager manager = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.obviro.legacy.redcell.common.commandhandler.RCAbstractCommandHandler#setProperties(java.util.HashMap)
	 */
	public void setProperties(HashMap pHash) {
		// Defaults apply only for keys absent from pHash; super.setProperties sees the full map
		// afterwards.
		if (pHash.get("ButtonName") == null) {
			setButtonName("btnRestoreDefaults");
		}

		if (pHash.get("ButtonText") == null) {
			setButtonText(rb.getString(19L));
		}

		if (pHash.get("ToolTip") == null) {
			setToolTipText(rb.getString(20L));
		}

		if (pHash.get("IconName") == null) {
			setIconName("");
		}

		if (pHash.get("ButtonType") == null) {
			setButtonType(1);
		}

		if (pHash.get("SelectionRequired") == null) {
			setSelectionRequired(false);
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
		// The manager object must also be an IOWRuntimeForm, or the cast throws.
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

		// Declared outside the try so the second block can pass the fetched list to the form.
		List seedMonitors = new ArrayList();

		// obtain a handle to the current launcher
		IOWFormLauncher formLauncher = null;

		try {

			FetchSeedMonitorsParamSet ps = new FetchSeedMonitorsParamSet();

			IOWRuleEngineClient ruleEngineClient = new OWRuleEngineClient();

			// The seed list is read back from the same parameter set after this call returns.
			ruleEngineClient.callRule("com.obviro.broadscope.monitor.FetchSeedMonitors", ps);

			// If getSeedMonitors returns null, addAll throws NullPointerException. The generic
			// catch below then returns without showing the form.
			seedMonitors.addAll(ps.getSeedMonitors());
		} catch (OWRuleEngineException e) {
			log4j.error("Failed connection to application server", e);
			return;
		} catch (Exception e) {
			log4j.error("Exception", e);
			return;
		}

		try {
			// Assumes the form is both an OWFCParentPanel and an IRCEntityManager. A failed cast
			// is logged by the catch below and no panel is shown.
			formLauncher = ((OWFCParentPanel) pForm).getFormLauncher();
			manager = (IRCEntityManager) pForm;

			Hashtable props = new Hashtable();

			props.put("id", "RestoreDefaults");
			props.put("_title", "Restore Monitor Defaults");
			props.put("FormLauncher", formLauncher);
			// The fetched seed monitor list reaches the form through this property map.
			props.put("SeedMonitors", seedMonitors);

			formLauncher.showPanel(new Object[] {
					"com.obviro.broadscope.monitor.SeededMonitorForm", props, Boolean.TRUE });

		} catch (Exception e) {
			log4j.error("Exception", e);
		}

		log4j.debug("execute() leaving");
	}
}
