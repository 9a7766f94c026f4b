/*
 * Describes the IPSLA monitor type to the monitoring framework: it supplies a fresh
 * IPSLAMonitorConfig bean, a titled form with no fields, and the entity types and display name
 * under which the monitor can be added, while updateWorker makes no changes.
 */
package com.obviro.broadscope.monitor.ipsla;

import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72;
import com.obviro.ddi.view.form.AbstractPresentation;
import com.obviro.ddi.view.form.FormPresentation;
import com.obviro.runtime.IOWBaseBean;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Implementation of the IPSLA Worker configuration class
 * 
 */
public class IPSLAWorkerConfig implements IMonitorWorkerConfig72 {
	
	/* (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72#createWorkerConfig()
	 */
	public IOWBaseBean createWorkerConfig() {
		// A new bean is returned on every call, so callers never share one configuration object.
		IPSLAMonitorConfig config = new IPSLAMonitorConfig();
		
		return config;
	}

	/* (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72#getWorkerConfigFormPresentation(com.obviro.runtime.IOWBaseBean)
	 */
	public AbstractPresentation getWorkerConfigFormPresentation(
			IOWBaseBean config) {
		// The form carries only its title; no fields are added, so there are no options to edit.
		FormPresentation fp = new FormPresentation("IPSLA Monitor Options");
		return fp;
	}

	/* (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72#updateWorker(com.obviro.runtime.IOWBaseBean, com.obviro.ddi.view.form.AbstractPresentation)
	 */
	public void updateWorker(IOWBaseBean config,
			AbstractPresentation presentation) {
	}
	
	/* (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72#getSupportedEntityTypes()
	 */
	@Override
	public List<String> getSupportedEntityTypes() {
		// A new list on each call, naming equipment managers and equipment groups as the entity
		// types this monitor applies to.
		return Lists.newArrayList("EquipmentManager","RC_EquipmentGroup");
	}
	
	/* (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72#getMonitorTypeDisplayString()
	 */
	public String getMonitorTypeDisplayString() {
		return "Cisco IPSLA Monitor";
	}
	
	/* (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72#isAddAllowed()
	 */
	public boolean isAddAllowed() {
		// Adding this monitor type is always permitted.
		return true;
	}

}
