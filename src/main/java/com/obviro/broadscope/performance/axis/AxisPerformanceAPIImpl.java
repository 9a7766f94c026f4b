package com.obviro.broadscope.performance.axis;

import com.obviro.broadscope.performance.APMMonitorInfo;
import com.obviro.broadscope.performance.PMUtil;
import com.obviro.broadscope.performance.PerformanceAPIImpl;
import com.obviro.broadscope.pmi.equipment.IBasicMetric;
import com.obviro.broadscope.pmi.performance.APMMetricDefinition;
import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.broadscope.pmi.performance.IPerformanceAPI;
import com.obviro.broadscope.pmi.performance.axis.AxisAPMMetricDefinition;
import com.obviro.broadscope.pmi.performance.axis.AxisAPMMonitorInfo;
import com.obviro.broadscope.pmi.performance.axis.AxisAPMResult;
import com.obviro.broadscope.pmi.performance.axis.IAxisPerformanceAPI;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Performance Service and related APIs. Wraps an IPerformanceAPI and exposes its results as arrays and Axis types.
 * 
 */
public class AxisPerformanceAPIImpl implements IAxisPerformanceAPI {
	
	/**
	 * Single delegate for all calls. It is set only in the constructors and never reassigned here.
	 */
	private IPerformanceAPI api;
	
	/**
	 * Default constructor
	 */
	public AxisPerformanceAPIImpl() {
		// Default wiring: every method below delegates to this.api, so this constructor fixes
		// which implementation serves the Axis calls.
		this.api = new PerformanceAPIImpl();
	}
	
	/**
	 * Constructor that accepts a IPerformanceAPI
	 * 
	 * @param pPerformanceAPI IPerformanceAPI
	 */
	public AxisPerformanceAPIImpl(IPerformanceAPI pPerformanceAPI) {
		// pPerformanceAPI is stored as given and must not be null, since every method dereferences
		// this.api without a check.
		this.api = pPerformanceAPI;
	}
	
	/**
	 * Gets basic definition metrics (shared across all applications and technologies)
	 * 
	 * @return IBasicMetric array containing basic metrics
	 */
	@Override
	public IBasicMetric[] getBasicMetricDefinitions() {
		// The set's iteration order decides the order of the returned array.
		Set<IBasicMetric> _definitionList = this.api.getBasicMetricDefinitions();
		IBasicMetric[] _definitions = null;
		// A null set becomes a null array rather than an empty one, so callers must check for
		// null. An empty set gives a zero-length array.
		if (_definitionList != null) {
			_definitions = _definitionList.toArray(new IBasicMetric[0]);
		}
		return _definitions;
	}
	
	/**
	 * Gets the performance metric definitions for an entity (including upward). Retrieves definitions for an entity OID (including upward
	 * within it's hierarchy)
	 * 
	 * @param pEntityOID EntityOID
	 * @return Performance metric definitions (tag and parent metrics will be excluded)
	 */
	@Override
	public AxisAPMMetricDefinition[] getMetricDefinitionsByEntity(String pEntityOID) {
		List<APMMetricDefinition> _definitionList = this.api.getMetricDefinitions(pEntityOID);
		
		// back to AXIS
		return toAxisAPMMetricDefinition(_definitionList);
	}
	
	/**
	 * Gets the performance metric definitions for an entity (including upward). Retrieves definitions for a list of entity OIDs (including
	 * upward within it's hierarchy). Returns a union or intersection
	 * 
	 * @param pEntityOIDs List of EntityOIDs
	 * @param pUnion Union or intersection
	 * @return Performance metric definitions (tag and parent metrics will be excluded)
	 */
	@Override
	public AxisAPMMetricDefinition[] getMetricDefinitionsByEntities(String[] pEntityOIDs, boolean pUnion) {
		// Arrays.asList throws NullPointerException for a null pEntityOIDs. Otherwise it yields a
		// fixed-size view of the caller's array, not a copy, so the API cannot add or remove
		// elements.
		List<APMMetricDefinition> _definitionList = this.api.getMetricDefinitions(Arrays.asList(pEntityOIDs), pUnion);
		
		// back to AXIS
		return toAxisAPMMetricDefinition(_definitionList);
	}
	
	/**
	 * Gets the performance metric definitions available for a monitor.
	 * 
	 * @param pMonitor APMMonitorInfo
	 * @return Performance metric definitions (tag and parent metrics will be excluded)
	 */
	@Override
	public AxisAPMMetricDefinition[] getMetricDefinitionsByMonitor(APMMonitorInfo pMonitor) {
		List<APMMetricDefinition> _definitionList = this.api.getMetricDefinitions(pMonitor);
		
		// back to AXIS
		return toAxisAPMMetricDefinition(_definitionList);
	}
	
	/**
	 * Gets the performance metric definitions available for a monitor and attribute.
	 * 
	 * @param pMonitor APMMonitorInfo
	 * @param pAttributeName Attribute name
	 * @return Performance metric definitions (tag and parent metrics will be excluded)
	 */
	@Override
	public AxisAPMMetricDefinition[] getMetricDefinitionsByMonitorAttribute(APMMonitorInfo pMonitor, String pAttributeName) {
		List<APMMetricDefinition> _definitionList = this.api.getMetricDefinitions(pMonitor, pAttributeName);
		
		// back to AXIS
		return toAxisAPMMetricDefinition(_definitionList);
	}
	
	/**
	 * Gets the child performance metric definitions for an entity.
	 * 
	 * @param pEntityOID EntityOID
	 * @return Child performance metric definitions
	 */
	@Override
	public AxisAPMMetricDefinition[] getChildMetricDefinitions(String pEntityOID) {
		List<APMMetricDefinition> _definitionList = this.api.getChildMetricDefinitions(pEntityOID);
		
		// back to AXIS
		return toAxisAPMMetricDefinition(_definitionList);
	}
	
	/**
	 * Get the metrics definitions based on an attribute name
	 * 
	 * @param pAttributeID Attribute name
	 * @return APMMetricDefinition objects which store metric definition information
	 */
	@Override
	public AxisAPMMetricDefinition[] getMetricDefinitionsByAttribute(String pAttributeID) {
		List<APMMetricDefinition> _definitionList = this.api.getMetricDefinitionsByAttribute(pAttributeID);
		
		// back to AXIS
		return toAxisAPMMetricDefinition(_definitionList);
	}
	
	/**
	 * Gets the metrics definitions based on an attribute name
	 * 
	 * @param pAttributeIDs Set of attribute names
	 * @return APMMetricDefinition objects which store metric definition information
	 */
	@Override
	public AxisAPMMetricDefinition[] getMetricDefinitionsByAttributes(String[] pAttributeIDs) {
		// Same list-view rule as above: a null pAttributeIDs throws before the API is reached.
		List<APMMetricDefinition> _definitionList = this.api.getMetricDefinitionsByAttribute(Arrays.asList(pAttributeIDs));
		
		// back to AXIS
		return toAxisAPMMetricDefinition(_definitionList);
	}
	
	/**
	 * Converts to Axis based definition list
	 * 
	 * @param pDefinitions List of APMMetricDefinion
	 * @return AxisAPMMetricDefinition array
	 */
	private AxisAPMMetricDefinition[] toAxisAPMMetricDefinition(List<APMMetricDefinition> pDefinitions) {
		// Shared by most definition getters. A null list from the API becomes a null array here,
		// so PMUtil.convertToAxisAPMMetricDefinitions only receives non-null lists by this path.
		AxisAPMMetricDefinition[] _definitions = null;
		if (pDefinitions != null) {
			_definitions = PMUtil.convertToAxisAPMMetricDefinitions(pDefinitions);
		}
		return _definitions;
	}
	
	/**
	 * Gets performance data for a set of attributes for an entity
	 * 
	 * @param pEntityOID Equipment OID
	 * @param pAttributeIDs Attribute names
	 * @param pPollingPeriod Polling period
	 * @param pStart Start date
	 * @param pEnd End date
	 * @return Performance result
	 */
	@Override
	public AxisAPMResult getDataByEntity(String pEntityOID, String[] pAttributeIDs, int pPollingPeriod, Date pStart, Date pEnd) {
		// The null third argument fills a parameter of getDataByEquipment that this interface does
		// not expose. A null pAttributeIDs array throws from Arrays.asList before the call.
		APMResult _result = this.api.getDataByEquipment(pEntityOID, Arrays.asList(pAttributeIDs), null, pPollingPeriod, pStart, pEnd);
		// Every data getter ends with PMUtil.convertToAxisAPMResult, with no null check on the API
		// result here.
		return PMUtil.convertToAxisAPMResult(_result);
	}
	
	/**
	 * Gets performance data for an attributes for a list of entities
	 * 
	 * @param pAttributeID Attribute name
	 * @param pEntityOIDs Entities (EquipmentOID or ResourceOID) The Entity is in relationship with one of the entities in the list.
	 * @param pPollingPeriod Polling period
	 * @param pStart Start date
	 * @param pEnd End date
	 * @return Performance result
	 */
	@Override
	public AxisAPMResult getDataByAttribute(String pAttributeID, String[] pEntityOIDs, int pPollingPeriod, Date pStart, Date pEnd) {
		// Same null placeholder as in getDataByEntity, here in the second position of
		// getDataByAttribute.
		APMResult _result = this.api.getDataByAttribute(pAttributeID, null, Arrays.asList(pEntityOIDs), pPollingPeriod, pStart, pEnd);
		return PMUtil.convertToAxisAPMResult(_result);
	}
	
	/**
	 * Gets top performance (based on average) for an attribute for a list of entities
	 * 
	 * @param pAttributeID Attribute name
	 * @param pEntityOIDs Entity OID
	 * @param pPollingPeriod Polling period
	 * @param pStart Start date
	 * @param pEnd End date
	 * @param pTop Higher/lower based on average
	 * @param pCount Count of data points to return
	 * @return Performance result
	 */
	@Override
	public AxisAPMResult getTopDataByEntityAttribute(String pAttributeID, String[] pEntityOIDs, int pPollingPeriod, Date pStart, Date pEnd,
			boolean pTop, int pCount) {
		// Same call as getDataByAttribute plus pTop and pCount, which are passed through
		// unchanged. pCount is not checked here for zero or negative values.
		APMResult _result = this.api
				.getDataByAttribute(pAttributeID, null, Arrays.asList(pEntityOIDs), pPollingPeriod, pStart, pEnd, pTop, pCount);
		return PMUtil.convertToAxisAPMResult(_result);
	}
	
	/**
	 * Gets performance data for an attributes for a list of entities
	 * 
	 * @param pAttributeID Attribute name
	 * @param pPollingPeriod Polling period
	 * @param pStart Start date
	 * @param pEnd End date
	 * @param pTop Higher/lower based on average data
	 * @param pCount Count of data points to return
	 * @return Performance result
	 */
	@Override
	public AxisAPMResult getTopDataByAttribute(String pAttributeID, int pPollingPeriod, Date pStart, Date pEnd, boolean pTop, int pCount) {
		// Overload without an entity list, so no entity filter is passed. The null placeholder
		// keeps its second position.
		APMResult _result = this.api.getDataByAttribute(pAttributeID, null, pPollingPeriod, pStart, pEnd, pTop, pCount);
		return PMUtil.convertToAxisAPMResult(_result);
	}
	
	/**
	 * Gets child performance data for an entity based on an attribute
	 * 
	 * @param pEntityOID Entity OID (e.g. EquipmentOID or ResourceOID)
	 * @param pAttributeID Attribute name
	 * @param pStart Start date
	 * @param pEnd End date
	 * @param pTop Higher/lower based on average
	 * @param pCount Count
	 * @return Performance result
	 */
	@Override
	public AxisAPMResult getChildDataByEntity(String pEntityOID, String pAttributeID, Date pStart, Date pEnd, boolean pTop, int pCount) {
		// No polling period is passed on this path, unlike getDataByEntity.
		APMResult _result = this.api.getChildDataByEquipment(pEntityOID, pAttributeID, pStart, pEnd, pTop, pCount);
		return PMUtil.convertToAxisAPMResult(_result);
	}
	
	/**
	 * Gets performance data for an Equipment based on MetricDefinition names
	 * 
	 * @param pEquipmentOID Equipment or Resource OID
	 * @param pMetricNames Metric names
	 * @param pStart Start date
	 * @param pEnd End date
	 * @return Performance result
	 */
	@Override
	public AxisAPMResult getDataByEntityMetricName(String pEquipmentOID, String[] pMetricNames, Date pStart, Date pEnd) {
		// A null pMetricNames throws NullPointerException from Arrays.asList before the API is
		// called.
		APMResult _result = this.api.getDataByEquipmentMetricName(pEquipmentOID, Arrays.asList(pMetricNames), pStart, pEnd);
		return PMUtil.convertToAxisAPMResult(_result);
	}
	
	/**
	 * Gets performance data for an attributes for a list of entities, based on MetricDefinition name
	 * 
	 * @param pMetricName Attribute name
	 * @param pEquipmentOIDs Entities (EquipmentOID or ResourceOID) The Entity is in relationship with one of the entities in the list.
	 * @param pStart Start date
	 * @param pEnd End date
	 * @param pTop Higher/lower based on average
	 * @param pCount Count to return
	 * @param pSeries Series flag passed through to the performance API
	 * @return Performance result
	 */
	@Override
	public AxisAPMResult getDataByMetricName(String pMetricName, String[] pEquipmentOIDs, Date pStart, Date pEnd, boolean pTop, int pCount,
			boolean pSeries) {
		// pTop, pCount and pSeries are forwarded untouched; none of them is acted on in this
		// class.
		APMResult _result = this.api.getDataByMetricName(pMetricName, Arrays.asList(pEquipmentOIDs), pStart, pEnd, pTop, pCount, pSeries);
		return PMUtil.convertToAxisAPMResult(_result);
	}
	
	/**
	 * Gets child performance data for an entity based on an attribute
	 * 
	 * @param pMetricName Metric name
	 * @param pEntityOID Entity OID (e.g. EquipmentOID or ResourceOID)
	 * @param pStart Start date
	 * @param pEnd End date
	 * @param pTop Higher/lower based on average
	 * @param pCount Count to return
	 * @param pSeries Series flag passed through to the performance API
	 * @return Performance result
	 */
	@Override
	public AxisAPMResult getChildDataByMetricName(String pMetricName, String pEntityOID, Date pStart, Date pEnd, boolean pTop, int pCount,
			boolean pSeries) {
		APMResult _result = this.api.getChildDataByMetricName(pMetricName, pEntityOID, pStart, pEnd, pTop, pCount, pSeries);
		return PMUtil.convertToAxisAPMResult(_result);
	}
	
	/**
	 * Gets child performance data for an entity based on an attribute
	 * 
	 * @param pMetricName Metric name
	 * @param pEntityOIDs Entity OIDs (e.g. EquipmentOID or ResourceOID)
	 * @param pStart Start date
	 * @param pEnd End date
	 * @param pTop Higher/lower based on average
	 * @param pCount Count to return
	 * @param pSeries Series flag passed through to the performance API
	 * @return Performance result
	 */
	@Override
	public AxisAPMResult getChildDataByMetricName(String pMetricName, String[] pEntityOIDs, Date pStart, Date pEnd, boolean pTop, int pCount,
			boolean pSeries) {
		// Overload taking an array of entities. The single-OID version above calls the String form
		// of getChildDataByMetricName instead.
		APMResult _result = this.api.getChildDataByMetricName(pMetricName, Arrays.asList(pEntityOIDs), pStart, pEnd, pTop, pCount, pSeries);
		return PMUtil.convertToAxisAPMResult(_result);
	}
	
	/**
	 * Gets latest attribute data for a set of Attributes. Latest attribute data would most likely NOT have any averaging done. The latest data
	 * available would be used.
	 * 
	 * @param pEquipmentOID Equipment OID
	 * @param pAttributeIDs Attribute names
	 * @param pPollingPeriod Polling period
	 * @param pStart Start date
	 * @param pEnd End date
	 * @return Performance result
	 */
	@Override
	public AxisAPMResult getLatestAttributeData(String pEquipmentOID, String[] pAttributeIDs, int pPollingPeriod, Date pStart, Date pEnd) {
		// Passes the polling period and range. How the latest value is chosen within them is left
		// to the API.
		APMResult _result = this.api.getLatestAttributeData(pEquipmentOID, Arrays.asList(pAttributeIDs), pPollingPeriod, pStart, pEnd);
		return PMUtil.convertToAxisAPMResult(_result);
	}
	
	/**
	 * Gets latest data for a set of basic metrics. Latest metric data would most likely NOT have any averaging done. The latest data available
	 * would be used.
	 * 
	 * @param pEquipmentOID Equipment OID
	 * @param pMetricNames Metric names
	 * @param pPollingPeriod Polling period
	 * @param pStart Start date
	 * @param pEnd End date
	 * @return Performance result
	 */
	@Override
	public AxisAPMResult getLatestBasicMetricData(String pEquipmentOID, String[] pMetricNames, int pPollingPeriod, Date pStart, Date pEnd) {
		APMResult _result = this.api.getLatestBasicMetricData(pEquipmentOID, Arrays.asList(pMetricNames), pPollingPeriod, pStart, pEnd);
		return PMUtil.convertToAxisAPMResult(_result);
	}
	
	/**
	 * Gets latest data for a set of basic metrics. This will only get latest data for the last hour. Latest metric data will most likely NOT
	 * have any metric definitions (except on the first invocation if Metric definitions are not found). Use getLatestBasicMetricData if you wish
	 * to metric definition as well
	 * 
	 * @param pEquipmentOID Equipment OID
	 * @param pMetricNames Metric names
	 * @return latest data for the last 60 minutes
	 */
	@Override
	public AxisAPMResult getLatestBasicMetricDataForLastHour(String pEquipmentOID, String[] pMetricNames) {
		// Two-argument overload: the time window and polling period are left to the API, unlike
		// getLatestBasicMetricData above, which passes them explicitly.
		APMResult _result = this.api.getLatestBasicMetricData(pEquipmentOID, Arrays.asList(pMetricNames));
		return PMUtil.convertToAxisAPMResult(_result);
	}
	
	/**
	 * Gets the composite performance data between a start and end date for an Equipment. Composite stats are sub-entity attributes that are
	 * computed based on (for instance, averages etc).
	 * 
	 * @param pEntityOID Id for the Equipment
	 * @param pAttributeID Attribute name (e.g. ProcessorUsage, MemoryUsage)
	 * @param pPollingPeriod Polling period in minutes (1, 5, 15, 30, 60 etc...)
	 * @param pStart Start date
	 * @param pEnd End date
	 * @param pIncludeOverall Include overall value or not
	 * @return Composite statistics
	 */
	@Override
	public AxisAPMResult getCompositeData(String pEntityOID, String pAttributeID, int pPollingPeriod, Date pStart, Date pEnd,
			boolean pIncludeOverall) {
		// pIncludeOverall is forwarded as is; no composite values are computed in this class.
		APMResult _result = this.api.getCompositeData(pEntityOID, pAttributeID, pPollingPeriod, pStart, pEnd, pIncludeOverall);
		return PMUtil.convertToAxisAPMResult(_result);
	}
	
	/**
	 * Gets composite sub-entites for a particular entity
	 * 
	 * @param pEntityOID Entity OID
	 * @return sub-entities or null if none found
	 */
	@Override
	public String[] getCompositeSubjects(String pEntityOID) {
		List<String> _subjectList = this.api.getCompositeSubjects(pEntityOID);
		String[] _subjects = null;
		// A null list maps to null, matching the documented "null if none found". An empty list
		// yields a zero-length array, not null.
		if (_subjectList != null) {
			_subjects = _subjectList.toArray(new String[0]);
		}
		return _subjects;
	}
	
	/**
	 * Gets an Monitor by an Attribute
	 * 
	 * @param pAttributeID Attribute name
	 * @return AxisAPMMonitorInfo object
	 */
	@Override
	public AxisAPMMonitorInfo getMonitorByAttribute(String pAttributeID) {
		APMMonitorInfo _monitorInfo = this.api.getMonitorByAttribute(pAttributeID);
		// The API result is handed to the conversion with no null check here, so PMUtil decides
		// what a missing monitor becomes.
		return PMUtil.convertToAxisAPMMonitorInfo(_monitorInfo);
	}
	
	/**
	 * Gets a Monitor by Attribute IDs
	 * 
	 * @param pAttributeIDs List of attribute IDs
	 * @return Array of AxisAPMMonitorInfo objects
	 */
	@Override
	public AxisAPMMonitorInfo[] getMonitorsByAttribute(List<String> pAttributeIDs) {
		// Unlike the array-based methods, the caller's list is handed over directly, without
		// Arrays.asList.
		List<APMMonitorInfo> _monitorInfo = this.api.getMonitorsByAttribute(pAttributeIDs);
		return PMUtil.convertToAxisAPMMonitorInfo(_monitorInfo);
	}
	
	/**
	 * Gets a monitor by entities
	 * 
	 * @param pEntityOIDs List of entities
	 * @param pUnion Union or intersect
	 * @return Array of monitors
	 */
	@Override
	public AxisAPMMonitorInfo[] getMonitorsByEntities(List<String> pEntityOIDs, boolean pUnion) {
		// pUnion selects union or intersection across pEntityOIDs; this class only forwards it.
		List<APMMonitorInfo> _monitorInfo = this.api.getMonitorsByEntities(pEntityOIDs, pUnion);
		return PMUtil.convertToAxisAPMMonitorInfo(_monitorInfo);
	}
	
	/**
	 * Gets a monitor for a given equipment OID
	 * 
	 * @param pEntityOID Entity OID to lookup
	 * @return Array of all monitor objects that can handle this entity
	 */
	@Override
	public AxisAPMMonitorInfo[] getMonitorsByEntity(String pEntityOID) {
		List<APMMonitorInfo> _monitorInfo = this.api.getMonitorsByEntity(pEntityOID);
		return PMUtil.convertToAxisAPMMonitorInfo(_monitorInfo);
	}
	
	/**
	 * Gets special metric definitions, which are not part of the polling (for instance on demand based)
	 * 
	 * @param pEntityOID Entity OID
	 * @return Array of special metric definitions
	 */
	@Override
	public AxisAPMMetricDefinition[] getSpecialMetricDefinitions(String pEntityOID) {
		// Unlike the other definition getters, this skips toAxisAPMMetricDefinition, so a null
		// list from the API reaches PMUtil.convertToAxisAPMMetricDefinitions directly.
		List<APMMetricDefinition> _definitions = this.api.getSpecialMetricDefinitions(pEntityOID);
		return PMUtil.convertToAxisAPMMetricDefinitions(_definitions);
	}
	
	/**
	 * Gets top data by metric name across all entities
	 * 
	 * @param pMetric Metric name
	 * @param pStart Start date
	 * @param pEnd End date
	 * @param pTop Top or bottom
	 * @param pCount Count to retreive
	 * @param pSeries Series flag passed through to the performance API
	 * @return Analytics results
	 */
	@Override
	public AxisAPMResult getTopDataByMetricName(String pMetric, Date pStart, Date pEnd, boolean pTop, int pCount, boolean pSeries) {
		// Overload with no entity list, so this class does not narrow the query to particular
		// entities.
		APMResult _result = this.api.getDataByMetricName(pMetric, pStart, pEnd, pTop, pCount, pSeries);
		return PMUtil.convertToAxisAPMResult(_result);
	}
	
}
