/*
 * Supplies the configuration hooks for the "Cisco Ethernet SLA Monitor". It provides a fresh
 * IPSLAMonitorConfig as default settings, an options form with only a title, and the accepted
 * entity types. updateWorker changes nothing, so no form input reaches the config.
 */
package com.obviro.broadscope.monitor.ipsla;

import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72;
import com.obviro.ddi.view.form.AbstractPresentation;
import com.obviro.ddi.view.form.FormPresentation;
import com.obviro.runtime.IOWBaseBean;
import com.google.common.collect.Lists;

import java.util.List;

public class IPSLAEthernetWorkerConfig implements IMonitorWorkerConfig72 {

	public IOWBaseBean createWorkerConfig() {
		// The new config starts with both flags false, a null jitter OID list and an empty SLA key
		// set.
		IPSLAMonitorConfig _config = new IPSLAMonitorConfig();
		return _config;
	}

	public AbstractPresentation getWorkerConfigFormPresentation(IOWBaseBean config) {
		// The config argument is not read.
		FormPresentation fp = new FormPresentation("Ethernet SLA Monitor Options");
		return fp;
	}

	public void updateWorker(IOWBaseBean config, AbstractPresentation presentation) {
		return;
	}

	public List<String> getSupportedEntityTypes() {
		// Returns a new mutable list on each call. It also names RC_EquipmentGroup, while the
		// setup rules add only EquipmentManager.
		return Lists.newArrayList(
				"EquipmentManager",
				"RC_EquipmentGroup"
		);
	}

	public String getMonitorTypeDisplayString() {
		return "Cisco Ethernet SLA Monitor";
	}

	public boolean isAddAllowed() {
		return true;
	}

}
