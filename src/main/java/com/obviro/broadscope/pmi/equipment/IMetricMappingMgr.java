/*
 * Looks up the basic metrics and the mappings between them and monitor attributes; mappings are
 * read per entity or per monitor and written per monitor. setMonitorMapping and
 * deleteMonitorMapping work inside an inventory transaction that the caller opens and passes in.
 * getMonitorMapping reads through a BOM client the caller supplies. The entity lookups return
 * InvMetricMapping objects, each tying an entity OID and a monitor attribute ID to one basic
 * metric.
 */
package com.obviro.broadscope.pmi.equipment;

import com.obviro.broadscope.equipment.MonitorMetricMapping;
import com.obviro.common.exception.OWUserException;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps the basic (inventory) metrics to the monitor attributes that poll them, per monitor and per entity.
 */
public interface IMetricMappingMgr
{
	public Set<IBasicMetric> getBasicMetrics();

	public Map<String, IBasicMetric> getBasicMetricsMap();

	/**
	 * Declares IllegalArgumentException for a name it cannot use.
	 */
	public IBasicMetric getBasicMetric(String pInvAttrName) throws IllegalArgumentException;

	public Map<String, String> getEntityMapping(String pEntityOID) throws OWUserException;

	public List<InvMetricMapping> getEntityMappings(Set<String> pEntityOIDs) throws OWUserException;

	/**
	 * This overload narrows the result to the given metrics.
	 */
	public List<InvMetricMapping> getEntityMappings(Set<String> pEntityOIDs, Set<IBasicMetric> pMetrics) throws OWUserException;

	public Map<String, String> getMonitorMapping(IOWBOMClient pBOM, String pMonitorOID) throws OWUserException;

	public void setMonitorMapping(IInvTxn56 pInvTxn, String pMonitorOID, String pSubscriptionOID, Map<String, String> pMapping) throws OWUserException;

	public void deleteMonitorMapping(IInvTxn56 pInvTxn, String pMonitorOID) throws OWUserException;

	public List<MonitorMetricMapping> getMonitorMetricMappings(List<IBasicMetric> pBasicMetrics) throws OWUserException;

	public List<MonitorMetricMapping> getMonitorMetricMappings(IBasicMetric pBasicMetric) throws OWUserException;

	public List<MonitorMetricMapping> getMonitorMetricMappings(IBasicMetric pBasicMetric, long overrideDomainID) throws OWUserException;
}
