package com.obviro.broadscope.pmi.monitor;

import com.obviro.broadscope.monitor.MonitorRetentionConfigNP;
import com.obviro.polling.IPollingAttributeDef;

import java.util.Map;

/**
 * A polling worker that defines the attributes of a monitor's calculations itself.
 */
public interface IMonitorCalcAttrProvider
{
	/**
	 * Adds the attribute definitions of the calculations to the polled attribute definitions.
	 * @param config the calculations of the monitor
	 * @param retention the retention settings of the monitor
	 * @param attrDefs attribute name to definition, added to
	 */
	public void addCalculatedAttributeDefs(CalculationConfigNP config, MonitorRetentionConfigNP retention, Map<String, IPollingAttributeDef> attrDefs);
}
