/*
 * Supplies the worker hooks for the COS monitor: a new SNMPMonitorConfig as the worker config, no
 * config form, a no-op update, four supported entity types, a display string, and permission to
 * add monitors.
 */
package com.obviro.broadscope.monitor.cos;

import com.obviro.broadscope.monitor.snmp.SNMPMonitorConfig;
import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72;
import com.obviro.ddi.view.form.AbstractPresentation;
import com.obviro.runtime.IOWBaseBean;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * The Class COSWorkerConfig.
 */
public class COSWorkerConfig implements IMonitorWorkerConfig72 {

	@Override
	public IOWBaseBean createWorkerConfig() {
		SNMPMonitorConfig config = new SNMPMonitorConfig();
		return config;
	}

	@Override
	public AbstractPresentation getWorkerConfigFormPresentation(IOWBaseBean config) {
		// A null presentation goes with the empty updateWorker below, so no worker settings are
		// edited through a form.
		return null;
	}

	@Override
	public void updateWorker(IOWBaseBean config, AbstractPresentation presentation) {
	}

	@Override
	public List<String> getSupportedEntityTypes() {
		return Lists.newArrayList("EquipmentManager", "Port", "Interface", "RC_EquipmentGroup");
	}

	@Override
	public String getMonitorTypeDisplayString() {
		return "Juniper COS Monitor";
	}

	@Override
	public boolean isAddAllowed() {
		return true;
	}

}
