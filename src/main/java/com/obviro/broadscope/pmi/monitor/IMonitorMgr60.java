/*
 * Declares the lookups a caller makes by monitor type ID: the OCI adaptor, either directly or
 * resolved through one of two rule engine handles, whether an ID is a monitor type, and its
 * display name. It also gives the whole type map, the template map and a lookup of one template by
 * its ID.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.component.oci.client.OCIAdaptor;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineRuleInterface;
import java.util.Map;

/**
 * Manager of monitor types: their OCI adaptors and display names, and the monitor templates the license allows to be created.
 */
public interface IMonitorMgr60
{
	public OCIAdaptor getMonitorTypeAdaptor(String pMonitorTypeID);

	public OCIAdaptor getMonitorTypeAdaptor(IOWRuleEngineRuleInterface pEngine, String pMonitorTypeID);

	public OCIAdaptor getMonitorTypeAdaptor(IOWRuleEngineClient pEngine, String pMonitorTypeID);

	public boolean isMonitorType(String pMonitorTypeID);

	public String getMonitorTypeDisplayName(String pMonitorTypeID);

	/**
	 * Raw Map: the key and value types are not declared, so callers must cast the entries they
	 * read.
	 */
	public Map getMonitorTypes();

	public Map<String, String> getMonitorTemplates();

	public MonitorTemplate getMonitorTemplate(String pTemplateID);
}
