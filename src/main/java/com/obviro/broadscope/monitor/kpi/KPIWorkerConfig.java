/*
 * Registers the KPI monitor with the monitor framework: it creates an empty KPIMonitorConfig,
 * offers an empty options form, and restricts the monitor to two entity types.
 */
package com.obviro.broadscope.monitor.kpi;

import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72;
import com.obviro.ddi.view.form.AbstractPresentation;
import com.obviro.ddi.view.form.FormPresentation;
import com.obviro.runtime.IOWBaseBean;
import com.google.common.collect.Lists;

import java.util.List;

public class KPIWorkerConfig implements IMonitorWorkerConfig72 {

	@Override
	public IOWBaseBean createWorkerConfig() {
		KPIMonitorConfig config = new KPIMonitorConfig();
		// Starts with no definitions, so executeWork logs a warning and posts nothing until
		// metrics are added.
		config.setKPIDefs(Lists.newArrayList());
		return config;
	}

	@Override
	public AbstractPresentation getWorkerConfigFormPresentation(IOWBaseBean config) {
		FormPresentation fp = new FormPresentation("KPI Monitor Options");
		return fp;
	}

	/**
	 * Form changes are ignored and the config stays as it is.
	 */
	@Override
	public void updateWorker(IOWBaseBean config, AbstractPresentation presentation) {
		// NO-OP
	}

	@Override
	public List<String> getSupportedEntityTypes() {
		return Lists.newArrayList("EquipmentManager", "RC_EquipmentGroup");
	}

	@Override
	public String getMonitorTypeDisplayString() {
		return "Key Metrics Monitor";
	}

	@Override
	public boolean isAddAllowed() {
		return true;
	}

}
