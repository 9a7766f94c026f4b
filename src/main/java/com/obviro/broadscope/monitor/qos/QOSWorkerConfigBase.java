/*
 * Shared base for the per-type QOS worker configs: a subclass supplies getType, and the base uses
 * it to stamp each new QOSMonitorConfig and to build the display-string key, while form handling
 * is left empty.
 */
package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.pmi.monitor.qos.IQOSMonitorWorkerConfig;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.ddi.view.form.AbstractPresentation;
import com.obviro.runtime.IOWBaseBean;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Base QOS monitor worker config
 *
 */
public abstract class QOSWorkerConfigBase implements IQOSMonitorWorkerConfig
{
    @Override
	public IOWBaseBean createWorkerConfig()
	{
		QOSMonitorConfig config = new QOSMonitorConfig();
		// getType must not return null, or this line throws before any config is returned.
		config.setQosObjectType(getType().getTypeValue());
		return config;
	}
    
	public abstract QOSType getType();
	
    @Override
	public AbstractPresentation getWorkerConfigFormPresentation(IOWBaseBean config)
	{
		// No form is offered for these configs, so callers must accept a null presentation.
		return null;
	}
	@Override
	public void updateWorker(IOWBaseBean config,AbstractPresentation presentation)
	{
		//Do nothing
	}
	@Override
	public List<String> getSupportedEntityTypes()
	{
		// A new mutable list of the same four entity types on each call.
		return Lists.newArrayList("EquipmentManager","Port","Interface","RC_EquipmentGroup");
	}
	@Override
	public String getMonitorTypeDisplayString()
	{
		// The key is the package name with the type code appended directly, with no dot between
		// them.
		return OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.qos"+getType().getTypeCode(),1L);
	}
	@Override
	public boolean isAddAllowed()
	{
		return true;
	}
}
