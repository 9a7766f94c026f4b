/*
 * Declares the web service form of the performance queries: String arrays in place of lists, and
 * AxisAPMMetricDefinition, AxisAPMMonitorInfo and AxisAPMResult in place of the performance
 * package's types. Where IPerformanceAPI overloads one name, these methods mostly take distinct
 * names, such as ByEntity and ByEntities. AxisAPMResult has no error field, so a data method here
 * cannot report a failure in its result.
 */
package com.obviro.broadscope.pmi.performance.axis;

import com.obviro.broadscope.performance.APMMonitorInfo;
import com.obviro.broadscope.pmi.equipment.IBasicMetric;
import java.util.Date;
import java.util.List;

/**
 * Performance API for web service callers: the results of IPerformanceAPI as arrays and Axis types.
 */
public interface IAxisPerformanceAPI
{
	/**
	 * Returns IBasicMetric itself rather than an Axis bean.
	 */
	public IBasicMetric[] getBasicMetricDefinitions();

	public AxisAPMMetricDefinition[] getMetricDefinitionsByEntity(String pEntityOID);

	public AxisAPMMetricDefinition[] getMetricDefinitionsByEntities(String[] pEntityOIDs, boolean pUnion);

	/**
	 * These two take the performance package's APMMonitorInfo, not AxisAPMMonitorInfo.
	 */
	public AxisAPMMetricDefinition[] getMetricDefinitionsByMonitor(APMMonitorInfo pMonitor);

	public AxisAPMMetricDefinition[] getMetricDefinitionsByMonitorAttribute(APMMonitorInfo pMonitor, String pAttributeName);

	public AxisAPMMetricDefinition[] getChildMetricDefinitions(String pEntityOID);

	public AxisAPMMetricDefinition[] getMetricDefinitionsByAttribute(String pAttributeID);

	public AxisAPMMetricDefinition[] getMetricDefinitionsByAttributes(String[] pAttributeIDs);

	public AxisAPMResult getDataByEntity(String pEntityOID, String[] pAttributeIDs, int pPollingPeriod, Date pStart, Date pEnd);

	/**
	 * Unlike IPerformanceAPI's getDataByAttribute, takes no metric name.
	 */
	public AxisAPMResult getDataByAttribute(String pAttributeID, String[] pEntityOIDs, int pPollingPeriod, Date pStart, Date pEnd);

	public AxisAPMResult getTopDataByEntityAttribute(String pAttributeID, String[] pEntityOIDs, int pPollingPeriod, Date pStart, Date pEnd, boolean pTop, int pCount);

	/**
	 * A top query with no entity list, matching the IPerformanceAPI form that omits one.
	 */
	public AxisAPMResult getTopDataByAttribute(String pAttributeID, int pPollingPeriod, Date pStart, Date pEnd, boolean pTop, int pCount);

	public AxisAPMResult getChildDataByEntity(String pEntityOID, String pAttributeID, Date pStart, Date pEnd, boolean pTop, int pCount);

	public AxisAPMResult getDataByEntityMetricName(String pEquipmentOID, String[] pMetricNames, Date pStart, Date pEnd);

	public AxisAPMResult getDataByMetricName(String pMetricName, String[] pEquipmentOIDs, Date pStart, Date pEnd, boolean pTop, int pCount, boolean pSeries);

	/**
	 * getChildDataByMetricName is the one name still overloaded here, taking either one entity or
	 * an array of them.
	 */
	public AxisAPMResult getChildDataByMetricName(String pMetricName, String pEntityOID, Date pStart, Date pEnd, boolean pTop, int pCount, boolean pSeries);

	public AxisAPMResult getChildDataByMetricName(String pMetricName, String[] pEntityOIDs, Date pStart, Date pEnd, boolean pTop, int pCount, boolean pSeries);

	public AxisAPMResult getLatestAttributeData(String pEquipmentOID, String[] pAttributeIDs, int pPollingPeriod, Date pStart, Date pEnd);

	public AxisAPMResult getLatestBasicMetricData(String pEquipmentOID, String[] pMetricNames, int pPollingPeriod, Date pStart, Date pEnd);

	/**
	 * Takes neither a polling period nor dates, unlike getLatestBasicMetricData above.
	 */
	public AxisAPMResult getLatestBasicMetricDataForLastHour(String pEquipmentOID, String[] pMetricNames);

	public AxisAPMResult getCompositeData(String pEntityOID, String pAttributeID, int pPollingPeriod, Date pStart, Date pEnd, boolean pIncludeOverall);

	public String[] getCompositeSubjects(String pEntityOID);

	public AxisAPMMonitorInfo getMonitorByAttribute(String pAttributeID);

	/**
	 * These two monitor lookups take List<String>, where the other methods take String arrays.
	 */
	public AxisAPMMonitorInfo[] getMonitorsByAttribute(List<String> pAttributeIDs);

	public AxisAPMMonitorInfo[] getMonitorsByEntities(List<String> pEntityOIDs, boolean pUnion);

	public AxisAPMMonitorInfo[] getMonitorsByEntity(String pEntityOID);

	public AxisAPMMetricDefinition[] getSpecialMetricDefinitions(String pEntityOID);

	/**
	 * The metric-name query with no equipment list, named Top here where IPerformanceAPI overloads
	 * getDataByMetricName.
	 */
	public AxisAPMResult getTopDataByMetricName(String pMetric, Date pStart, Date pEnd, boolean pTop, int pCount, boolean pSeries);
}
