/*
 * Declares the performance queries: metric definitions by entity, attribute or monitor; monitors
 * by attribute or entity; and data returned as APMResult. No method declares a checked exception,
 * so a data query's failure can reach callers through the result's error field. Callers test
 * hasError before reading the data map.
 */
package com.obviro.broadscope.pmi.performance;

import com.obviro.broadscope.performance.APMMonitorInfo;
import com.obviro.broadscope.pmi.equipment.IBasicMetric;
import com.obviro.redcell.container.context.IDataContext;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Performance API: metric definitions, monitors and polled data for equipment, attributes and basic metrics.
 */
public interface IPerformanceAPI
{
	public List<String> getCompositeSubjects(String pEntityOID);

	public List<APMMetricDefinition> getSpecialMetricDefinitions(String pEntityOID);

	/**
	 * Returns the basic metric definitions as a set; the next method returns them as a
	 * String-keyed map for lookup.
	 */
	public Set<IBasicMetric> getBasicMetricDefinitions();

	public Map<String, IBasicMetric> getBasicMetricDefinitionsMap();

	public List<APMMetricDefinition> getMetricDefinitions(String pEntityOID);

	/**
	 * The forms that take several entity OIDs add pUnion; the next form also adds
	 * includeAggregates, which this form leaves to the implementation.
	 */
	public List<APMMetricDefinition> getMetricDefinitions(List<String> pEntityOIDs, boolean pUnion);

	public List<APMMetricDefinition> getMetricDefinitions(List<String> pEntityOIDs, boolean pUnion, boolean includeAggregates);

	public List<APMMetricDefinition> getChildMetricDefinitions(String pEntityOID);

	public List<APMMetricDefinition> getMetricDefinitionsByAttribute(String pAttributeID);

	public List<APMMetricDefinition> getMetricDefinitionsByAttribute(List<String> pAttributeIDs);

	public APMResult getDataByEquipment(String pEntityOID, List<String> pAttributeIDs, List<String> pMetrics, Date pStart, Date pEnd);

	/**
	 * Adds pPollingPeriod to the form above, which takes no period.
	 */
	public APMResult getDataByEquipment(String pEntityOID, List<String> pAttributeIDs, List<String> pMetrics, int pPollingPeriod, Date pStart, Date pEnd);

	public APMResult getCompositeData(String pEntityOID, String pAttributeID, int pPollingPeriod, Date pStart, Date pEnd, boolean pIncludeOverall);

	/**
	 * Of the getDataByAttribute forms, this one takes no top or count, the next adds pTop and
	 * pCount, the one after adds overrideDomainID, and the last drops the entity list.
	 */
	public APMResult getDataByAttribute(String pAttributeID, String pMetric, List<String> pEntityOIDs, int pPollingPeriod, Date pStart, Date pEnd);

	public APMResult getDataByAttribute(String pAttributeID, String pMetric, List<String> pEntityOIDs, int pPollingPeriod, Date pStart, Date pEnd, boolean pTop, int pCount);

	public APMResult getDataByAttribute(String pAttributeID, String pMetric, List<String> pEntityOIDs, int pPollingPeriod, Date pStart, Date pEnd, boolean pTop, int pCount, long overrideDomainID);

	public APMResult getDataByAttribute(String pAttributeID, String pMetric, int pPollingPeriod, Date pStart, Date pEnd, boolean pTop, int pCount);

	/**
	 * Unlike getDataByEquipment, takes a single attribute plus pTop and pCount, and no polling
	 * period.
	 */
	public APMResult getChildDataByEquipment(String pEntityOID, String pAttributeID, Date pStart, Date pEnd, boolean pTop, int pCount);

	/**
	 * Overloads of getMetricDefinitions keyed by an APMMonitorInfo; the second narrows the lookup
	 * by attribute name.
	 */
	public List<APMMetricDefinition> getMetricDefinitions(APMMonitorInfo pMonitor);

	public List<APMMetricDefinition> getMetricDefinitions(APMMonitorInfo pMonitor, String pAttributeName);

	public APMMonitorInfo getMonitorByAttribute(String pAttributeID);

	public List<APMMonitorInfo> getMonitorsByAttribute(List<String> pAttributeIDs);

	public List<APMMonitorInfo> getMonitorsByEntity(String pEntityOID);

	public List<APMMonitorInfo> getMonitorsByEntities(List<String> pEntityOIDs, boolean pUnion);

	public APMResult getLatestAttributeData(String pEquipmentOID, List<String> pAttributeIDs, int pPollingPeriod, Date pStart, Date pEnd);

	public APMResult getDataByEquipmentMetricName(String pEquipmentOID, List<String> pMetrics, Date pStart, Date pEnd);

	/**
	 * pSeries appears only on the metric-name data queries; the second and third forms query
	 * without an equipment list, and the third adds overrideDomainID.
	 */
	public APMResult getDataByMetricName(String pMetric, List<String> pEquipmentOIDs, Date pStart, Date pEnd, boolean pTop, int pCount, boolean pSeries);

	public APMResult getDataByMetricName(String pMetric, Date pStart, Date pEnd, boolean pTop, int pCount, boolean pSeries);

	public APMResult getDataByMetricName(String pMetric, Date pStart, Date pEnd, boolean pTop, int pCount, boolean pSeries, long overrideDomainID);

	public APMResult getChildDataByMetricName(String pMetric, List<String> pEquipmentOIDs, Date pStart, Date pEnd, boolean pTop, int pCount, boolean pSeries);

	/**
	 * Single-equipment counterpart of the list form above.
	 */
	public APMResult getChildDataByMetricName(String pMetric, String pEquipmentOID, Date pStart, Date pEnd, boolean pTop, int pCount, boolean pSeries);

	public APMResult getLatestBasicMetricData(String pEquipmentOID, List<String> pMetrics, int pPollingPeriod, Date pStart, Date pEnd);

	/**
	 * The aggregate queries take an IDataContext in place of entity OIDs; the series and summary
	 * forms take identical parameters.
	 */
	public APMResult getAggregateDataForSeries(IDataContext dataContext, List<String> attributeIDs, int pollingPeriod, Date start, Date end);

	public APMResult getAggregateDataForSummary(IDataContext dataContext, List<String> attributeIDs, int pollingPeriod, Date start, Date end);

	public APMResult getTopAggregatedCompositeData(IDataContext dataContext, String metricName, int pollingPeriod, Date start, Date end, boolean top, int count);

	/**
	 * An overload of getLatestBasicMetricData that takes no polling period and no dates.
	 */
	public APMResult getLatestBasicMetricData(String pEquipmentOID, List<String> pMetricNames);
}
