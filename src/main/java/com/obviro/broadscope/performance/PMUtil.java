/*
 * Static helpers for the performance-monitoring layer. They cache monitor descriptions and build
 * and split the '~'-joined identifiers that tie a monitor, a subscription and an attribute (or an
 * equipment, key type and key value) together. They fetch attribute definitions, target lists and
 * membership through named rule-engine rules. They also convert internal results into the Axis
 * transfer types, group polling targets into per-IP batches and choose a storage period for a time
 * range. The monitor cache in monitorInfoMap is the only mutable state; getMonitorInfo fills it
 * lazily, and updateMonitorCache and resetMonitorCache change it directly. Most rule-backed
 * lookups log failures and return an empty list or null instead of throwing.
 */
package com.obviro.broadscope.performance;

import com.obviro.assure.common.EntityTypeLookup;
import com.obviro.broadscope.monitor.GetMonitorAttributeDefs;
import com.obviro.broadscope.monitor.GetMonitorAttributeDefsParamSet;
import com.obviro.broadscope.monitor.GetMonitorCompositeSubjects;
import com.obviro.broadscope.monitor.GetMonitorCompositeSubjectsParamSet;
import com.obviro.broadscope.monitor.GetMonitorCompositeTargetOIDs;
import com.obviro.broadscope.monitor.GetMonitorSubjectOIDs;
import com.obviro.broadscope.monitor.GetMonitorTargetStateOIDs;
import com.obviro.broadscope.monitor.GetMonitorTargetStateOIDsParamSet;
import com.obviro.broadscope.monitor.Monitor;
import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.broadscope.monitor.MonitorTrendableAPI;
import com.obviro.broadscope.pmi.monitor.IMonitor60;
import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.pmi.performance.APMError;
import com.obviro.broadscope.pmi.performance.APMMetricDefinition;
import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.broadscope.pmi.performance.APMSeriesDefinition;
import com.obviro.broadscope.pmi.performance.APMThresholdInterval;
import com.obviro.broadscope.pmi.performance.axis.AxisAPMDataSeries;
import com.obviro.broadscope.pmi.performance.axis.AxisAPMMetricDefinition;
import com.obviro.broadscope.pmi.performance.axis.AxisAPMMonitorInfo;
import com.obviro.broadscope.pmi.performance.axis.AxisAPMResult;
import com.obviro.broadscope.polling.AggregationType;
import com.obviro.broadscope.polling.PollingResult;
import com.obviro.broadscope.retention.RetentionPolicyMBean;
import com.obviro.common.exception.OWException;
import com.obviro.common.exception.OWRemoteException;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWAppServerUtility;
import com.obviro.common.utility.OWOID;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.mediation.rest.OWRestCaller;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingTarget;
import com.obviro.redcell.rci.assocframework.AssociationUtilFactory;
import com.obviro.redcell.rci.assocframework.IAssociationHelper54;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.utilities.UtilityFactory;
import com.obviro.rest.performance.api.RestPollingValue;
import com.obviro.rest.performance.domain.RestPollingResultImpl;
import com.obviro.rest.performance.domain.RestPollingValueImpl;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.Gson;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SimpleTimeZone;

import javax.ws.rs.client.Entity;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import oware.polling.PollingSubscriptionDO;

public class PMUtil
{
  private static final Logger log4j = Logger.getLogger(PMUtil.class);
  private static final long MINUTE = 60000L;
  private static final long HOUR = 3600000L;
  private static final long DAY = 86400000L;
  /**
   * Ranges shorter than 10,800,000 ms (3 hours) may be served from raw data; see
   * getPeriodFromTimeRange.
   */
  private static final long PERIOD_RAW_CUTOFF = 3L * HOUR;
  /**
   * 259,200,000 ms (3 days); ranges shorter than this use hourly data, longer ones daily data.
   */
  private static final long PERIOD_HOURLY_CUTOFF = DAY * 3L;
  /**
   * Keyed by full monitor OID and shared by all callers in the JVM; entries are only added or
   * replaced by updateMonitorCache and removed all at once by resetMonitorCache.
   */
  private static Map<String, APMMonitorInfo> monitorInfoMap = Maps.newHashMap();
  private static final SimpleDateFormat ISO8601_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
  /**
   * Matches the '~' literal that the ID builders and parsers below use to join and split fields.
   */
  public static final char COMPOSITE_FIELD_DELIMITER = '~';
  
  static {
    // Pinning the formatter to GMT makes every formatted timestamp carry a +0000 offset whatever
    // the server's default zone is.
    ISO8601_FORMAT.setTimeZone(new SimpleTimeZone(0, "GMT"));
  }

  /**
   * Adds or replaces cache entries by monitor OID; entries for monitors not in pMonitors are kept.
   */
  public static void updateMonitorCache(List<APMMonitorInfo> pMonitors)
  {
    for (APMMonitorInfo _monitor : pMonitors)
    {
      monitorInfoMap.put(_monitor.getMonitorOID(), _monitor);
    }
  }

  /**
   * Empties the cache, so the next getMonitorInfo for each OID goes back to the GetMonitors rule.
   */
  public static void resetMonitorCache()
  {
    monitorInfoMap.clear();
  }

  /**
   * Returns the cached description when present; otherwise runs the GetMonitors rule for this
   * single OID, caches everything it returns and hands back the first entry. Null or empty input,
   * an empty rule result and any exception all yield null, and misses are not cached, so an
   * unknown OID triggers a rule call every time.
   */
  public static APMMonitorInfo getMonitorInfo(String pMonitorOID)
  {
    if (org.apache.commons.lang.StringUtils.isEmpty(pMonitorOID)) {
      if (log4j.isDebugEnabled()) {
        log4j.debug("getMonitorInfo monitor oid is null");
      }
      return null;
    }
    else if (monitorInfoMap.containsKey(pMonitorOID)) {
      return (APMMonitorInfo)monitorInfoMap.get(pMonitorOID);
    }

    try
    {
      GetMonitorsParamSet _ps = new GetMonitorsParamSet();
      _ps.setMonitorOIDs(Collections.singletonList(pMonitorOID));
      // The rule fills the param set in place, which is why the monitors are read back from _ps
      // after the call.
      UtilityFactory.getOwareUtility().getRuleEngine().callRule("com.obviro.broadscope.performance.GetMonitors", _ps);
      List<APMMonitorInfo> _monitors = _ps.getMonitors();

      if ((_monitors != null) && (!_monitors.isEmpty()))
      {
        updateMonitorCache(_monitors);
        return (APMMonitorInfo)_monitors.get(0);
      }
    }
    catch (Exception _e) {
      log4j.error("Exception", _e);
    }

    if (log4j.isDebugEnabled()) {
      log4j.debug("getMonitorInfo Monitor not found for oid: " + pMonitorOID);
    }
    return null;
  }

  /**
   * Unknown monitors, including ones whose lookup failed, count as disabled.
   */
  public static boolean isMonitorEnabled(String monitorOID)
  {
    APMMonitorInfo info = getMonitorInfo(monitorOID);

    if (info != null) {
      return info.isEnabled();
    }
    return false;
  }

  /**
   * Uses the monitor's inventory OID and its subscription OID; the cast requires the IMonitor60
   * implementation to also be an IInvObject54.
   */
  public static String constructAttributeID(String pAttributeName, IMonitor60 pMonitor)
  {
    if (pMonitor == null) {
      log4j.error("constructAttributeID monitor is null");
      return null;
    }
    String _subscriptionOID = pMonitor.getSubscriptionOID();
    String _monitorOID = ((IInvObject54)pMonitor).getOID();
    return constructAttributeID(pAttributeName, _monitorOID, _subscriptionOID);
  }

  /**
   * Drops everything up to and including the first '::' of each OID and joins the rest with the
   * attribute name. For example, monitor 'M::12', subscription 'S::34' and name 'cpuUtil' give
   * '12~34~cpuUtil'. If any argument is null the result is the empty string, not null. The extract
   * methods below reverse this format.
   */
  public static String constructAttributeID(String pAttributeName, String pMonitorOID, String pSubscriptionOID)
  {
    String _id = "";

    if ((pMonitorOID != null) && (pSubscriptionOID != null) && (pAttributeName != null)) {
      _id = pMonitorOID.substring(pMonitorOID.indexOf("::") + 2) + '~' + pSubscriptionOID.substring(pSubscriptionOID.indexOf("::") + 2) + '~' + pAttributeName;
    }
    return _id;
  }

  /**
   * Returns everything after the last '~', so '12~34~cpuUtil' gives 'cpuUtil'; an attribute name
   * that itself holds '~' comes back cut at its own last '~'.
   */
  public static String extractAttributeName( String pAttributeID)
  {
    return pAttributeID.substring(pAttributeID.lastIndexOf('~') + 1);
  }

  /**
   * Returns null, not an empty collection, when pAttributeIDs is empty.
   */
  public static Collection<String> extractAttributeNames(Collection<String> pAttributeIDs) {
    Collection _attributeNames = null;
    for (String _attributeID : pAttributeIDs) {
      if (_attributeNames == null) {
        _attributeNames = new ArrayList();
      }
      _attributeNames.add(extractAttributeName(_attributeID));
    }
    return _attributeNames;
  }

  /**
   * Takes the text between the first and last '~' and prefixes it with the PollingSubscriptionDO
   * class name and '::', so '12~34~cpuUtil' gives that class name followed by '::34'.
   */
  public static String extractSubscriptionOID( String pAttributeID)
  {
    return PollingSubscriptionDO.class.getName() + "::" + pAttributeID.substring(pAttributeID.indexOf('~') + 1, pAttributeID.lastIndexOf('~'));
  }

  /**
   * Returns null, not an empty list, when the input list is empty.
   */
  public static List<String> extractSubscriptionOIDs(List<String> pAttributeIDs) {
    List _subscriptionOIDs = null;
    for (String _attributeID : pAttributeIDs) {
      if (_subscriptionOIDs == null) {
        _subscriptionOIDs = new ArrayList();
      }
      _subscriptionOIDs.add(extractSubscriptionOID(_attributeID));
    }
    return _subscriptionOIDs;
  }

  /**
   * Takes the text before the first '~' and prefixes it with the Monitor class name and '::', so
   * '12~34~cpuUtil' gives that name followed by '::12'.
   */
  public static String extractMonitorOID( String pAttributeID)
  {
    return Monitor.class.getName() + "::" + pAttributeID.substring(0, pAttributeID.indexOf('~'));
  }

  /**
   * Returns null, not an empty list, when the input list is empty.
   */
  public static List<String> extractMonitorOIDs(List<String> pAttributeIDs) {
    List _monitorOIDs = null;
    for (String _attributeID : pAttributeIDs) {
      if (_monitorOIDs == null) {
        _monitorOIDs = new ArrayList();
      }
      _monitorOIDs.add(extractMonitorOID(_attributeID));
    }
    return _monitorOIDs;
  }

  /**
   * Joins equipment OID, key type and key value with '~'; String.format writes any null part as
   * the text 'null'.
   */
  public static String createCompositeSubjectOID(String pEquipmentOID, String pSubjectKeyType, String pSubjectKeyValue)
  {
    return String.format("%s%s%s%s%s", new Object[] { pEquipmentOID, Character.valueOf('~'), pSubjectKeyType, Character.valueOf('~'), pSubjectKeyValue });
  }

  /**
   * True only when there are at least two '~' characters, the first is not at position 0, and the
   * text before it is a valid OWOID. 'E~ifIndex~3' passes if 'E' is a valid OID, while 'E~3' fails
   * because its first and last '~' coincide.
   */
  public static boolean isCompositeSubjectOID( String pSubjectOID)
  {
    int _firstIndex = pSubjectOID.indexOf('~');
    int _lastIndex = pSubjectOID.lastIndexOf('~');

    if ((_firstIndex > 0) && (_lastIndex > _firstIndex)) {
      if (new OWOID(pSubjectOID.substring(0, _firstIndex)).isValid()) {
        return true;
      }
    }
    return false;
  }

  public static String extractEquipmentOID(String pCompositeSubjectOID)
  {
    // Fewer than two '~' returns the input unchanged, so plain OIDs pass through; 'E~type~val'
    // gives 'E'.
    if ((pCompositeSubjectOID.indexOf('~') >= 0) && (pCompositeSubjectOID.indexOf('~') != pCompositeSubjectOID.lastIndexOf('~')))
    {
      return pCompositeSubjectOID.substring(0, pCompositeSubjectOID.indexOf('~'));
    }
    return pCompositeSubjectOID;
  }

  public static String extractSubjectKeyType(String pCompositeSubjectOID)
  {
    // Returns the text between the first and last '~', so any extra '~' stays in the type:
    // 'E~a~b~v' gives 'a~b'. Returns null when there are fewer than two '~'.
    if ((pCompositeSubjectOID.indexOf('~') >= 0) && (pCompositeSubjectOID.indexOf('~') != pCompositeSubjectOID.lastIndexOf('~')))
    {
      return pCompositeSubjectOID.substring(pCompositeSubjectOID.indexOf('~') + 1, pCompositeSubjectOID.lastIndexOf('~'));
    }

    return null;
  }

  public static String extractSubjectKeyValue(String pCompositeSubjectOID)
  {
    // Returns the text after the last '~', or null when there are fewer than two.
    if ((pCompositeSubjectOID.indexOf('~') >= 0) && (pCompositeSubjectOID.indexOf('~') != pCompositeSubjectOID.lastIndexOf('~')))
    {
      return pCompositeSubjectOID.substring(pCompositeSubjectOID.lastIndexOf('~') + 1);
    }

    return null;
  }

  /**
   * Returns everything after the last ':', so 'x.y.Z::42' gives '42', and an OID with no colon
   * comes back whole. Null input throws NullPointerException from the precondition check.
   */
  public static String getShortOID(String pOID) {
    Preconditions.checkNotNull(pOID, "OID must not be null");
    return pOID.substring(pOID.lastIndexOf(":") + 1);
  }

  /**
   * Keeps the input's order and size; a null element throws through getShortOID.
   */
  public static List<String> getShortOIDs(List<String> pFullOIDs) {
    List _shortOIDs = new ArrayList(pFullOIDs.size());
    for (String _oid : pFullOIDs) {
      _shortOIDs.add(getShortOID(_oid));
    }
    return _shortOIDs;
  }

  /**
   * Asks the association helper built on pEngine for the children of pOID and keeps only keys
   * whose entity type is Interface, Port or FCPort. Result order follows the child map's key
   * iteration.
   */
  public static List<String> getChildOIDs(String pOID, IOWRuleEngineClient pEngine) throws OWUserException, OWException, OWRemoteException
  {
    List _childOIDs = new ArrayList();
    IAssociationHelper54 _hassocHelper = AssociationUtilFactory.createAssociationHelper(pEngine);
    Map _childMap = _hassocHelper.getChildren(new OWOID(pOID), true);
    Iterator _keyIter = _childMap.keySet().iterator();
    while (_keyIter.hasNext()) {
      String _key = (String)_keyIter.next();
      String _type = EntityTypeLookup.getTypeForOID(_key);

      if ((_type.equals("Interface")) || (_type.equals("Port")) || (_type.equals("FCPort")))
      {
        _childOIDs.add(_key);
      }
    }
    return _childOIDs;
  }

  /**
   * Builds one Axis series per key with a non-empty point list, in the data map's key order. The
   * array is sized to the whole map, so keys with null or empty lists leave null slots at its end.
   * A null result, or a null or empty data map, returns null rather than an empty AxisAPMResult.
   */
  public static AxisAPMResult convertToAxisAPMResult(APMResult pResult)
  {
    AxisAPMResult _axisResult = null;
    if (pResult != null)
    {
      Map<String, List<APMDataPoint>> _dataMap = pResult.getDataMap();
      if ((_dataMap != null) && (!_dataMap.isEmpty()))
      {
        AxisAPMDataSeries[] _seriesData = new AxisAPMDataSeries[_dataMap.size()];
        int _index = 0;
        for (String _key : _dataMap.keySet()) {
          List<APMDataPoint> _pointList = (List)_dataMap.get(_key);
          if ((_pointList != null) && (!_pointList.isEmpty()))
          {
            APMDataPoint[] _points = (APMDataPoint[])_pointList.toArray(new APMDataPoint[_pointList.size()]);
            AxisAPMDataSeries _series = new AxisAPMDataSeries();
            _series.setDataSeriesName(_key);
            _series.setData(_points);
            _seriesData[(_index++)] = _series;
          }
        }
        _axisResult = new AxisAPMResult();
        _axisResult.setData(_seriesData);
      }
    }
    return _axisResult;
  }

  /**
   * Copies field by field. Series definitions and threshold intervals are turned into arrays only
   * when their lists are non-null; otherwise those Axis fields stay unset. Null input gives null.
   */
  public static AxisAPMMetricDefinition convertToAxisAPMMetricDefinition(APMMetricDefinition pDefinition)
  {
    AxisAPMMetricDefinition _definition = null;
    if (pDefinition != null)
    {
      _definition = new AxisAPMMetricDefinition();
      _definition.setAttributeID(pDefinition.getAttributeID());
      _definition.setAttributeName(pDefinition.getAttributeName());
      _definition.setComposite(pDefinition.isComposite());
      _definition.setDisplayName(pDefinition.getDisplayName());
      _definition.setMaxValue(pDefinition.getMaxValue());
      _definition.setMetricType(pDefinition.getMetricType());
      _definition.setMinValue(pDefinition.getMinValue());
      _definition.setMonitorInterval(pDefinition.getMonitorInterval());
      _definition.setMonitorName(pDefinition.getMonitorName());
      List<APMSeriesDefinition> _seriesDefList = pDefinition.getSeriesDefinitions();
      APMSeriesDefinition[] _seriesDefs = null;
      if (_seriesDefList != null) {
        _seriesDefs = new APMSeriesDefinition[_seriesDefList.size()];
        _definition.setSeriesDefinitions((APMSeriesDefinition[])_seriesDefList.toArray(_seriesDefs));
      }
      List<APMThresholdInterval> _thresholdIntervalList = pDefinition.getThresholdIntervals();
      APMThresholdInterval[] _thresholdIntervals = null;
      if (_thresholdIntervalList != null) {
        _thresholdIntervals = new APMThresholdInterval[_thresholdIntervalList.size()];
        _definition.setThresholdIntervals((APMThresholdInterval[])_thresholdIntervalList.toArray(_thresholdIntervals));
      }
      _definition.setType(pDefinition.getType());
      _definition.setUnits(pDefinition.getUnits());
    }
    return _definition;
  }

  /**
   * Keeps list order and size; null input gives null, and null elements become null entries.
   */
  public static AxisAPMMetricDefinition[] convertToAxisAPMMetricDefinitions(List<APMMetricDefinition> pDefinitions) {
    AxisAPMMetricDefinition[] _definitions = null;
    if (pDefinitions != null) {
      _definitions = new AxisAPMMetricDefinition[pDefinitions.size()];
      for (int i = 0; i < pDefinitions.size(); i++)
        _definitions[i] = convertToAxisAPMMetricDefinition((APMMetricDefinition)pDefinitions.get(i));
    }
    return _definitions;
  }

  /**
   * Copies the scalar fields and turns the entity OID collection into an array, so that collection
   * must be non-null. Null input gives null.
   */
  public static AxisAPMMonitorInfo convertToAxisAPMMonitorInfo(APMMonitorInfo pMonitorInfo) {
    AxisAPMMonitorInfo _monitorInfo = null;
    if (pMonitorInfo != null) {
      _monitorInfo = new AxisAPMMonitorInfo();
      _monitorInfo.setPresentationType(pMonitorInfo.getPresentationType());
      _monitorInfo.setEnabled(pMonitorInfo.isEnabled());
      _monitorInfo.setIntervalMillis(pMonitorInfo.getIntervalMillis());
      _monitorInfo.setMonitorName(pMonitorInfo.getMonitorName());
      _monitorInfo.setMonitorOID(pMonitorInfo.getMonitorOID());
      _monitorInfo.setSubscriptionOID(pMonitorInfo.getSubscriptionOID());
      String[] _entityOIDs = new String[pMonitorInfo.getEntityOIDs().size()];
      _monitorInfo.setEntityOIDs((String[])pMonitorInfo.getEntityOIDs().toArray(_entityOIDs));
    }
    return _monitorInfo;
  }

  /**
   * Converts element by element, keeping positions; a null list gives null.
   */
  public static AxisAPMMonitorInfo[] convertToAxisAPMMonitorInfo(List<APMMonitorInfo> pMonitorInfoList) {
    AxisAPMMonitorInfo[] _monitorInfo = null;
    if (pMonitorInfoList != null) {
      _monitorInfo = new AxisAPMMonitorInfo[pMonitorInfoList.size()];
      for (int i = 0; i < pMonitorInfoList.size(); i++)
        _monitorInfo[i] = convertToAxisAPMMonitorInfo((APMMonitorInfo)pMonitorInfoList.get(i));
    }
    return _monitorInfo;
  }

  /**
   * Picks the error category from the cause's type, checked in this order: SQLException gives
   * DATABASE, OWRuleEngineException gives RULE, OWRemoteException gives USER, and anything else,
   * null included, gives UNKNOWN. The message names the category and the cause is attached.
   */
  public static APMError generateAPMError(Throwable pCause)
  {
    APMError _error = null;

    if ((pCause instanceof SQLException))
      _error = APMError.DATABASE;
    else if ((pCause instanceof OWRuleEngineException))
      _error = APMError.RULE;
    else if ((pCause instanceof OWRemoteException))
      _error = APMError.USER;
    else
      _error = APMError.UNKNOWN;

    _error.setMessage(String.format("%s error occurred while retrieving results", new Object[] { _error.toString() }));
    _error.setCause(pCause);
    return _error;
  }

  /**
   * Categorises the cause the same way, then replaces the generated message with pMessage.
   */
  public static APMError generateAPMError(Throwable pCause, String pMessage) {
    APMError _error = generateAPMError(pCause);
    _error.setMessage(pMessage);
    return _error;
  }

  /**
   * Empty input gives the empty string, and a single item gets no delimiter; ['a','b','c'] with
   * ',' gives 'a,b,c'.
   */
  public static String join( List<String> pItems, String pDelim)
  {
    StringBuilder _delimitedItems = null;
    for (String _item : pItems) {
      if (_delimitedItems == null)
        _delimitedItems = new StringBuilder();
      else {
        _delimitedItems.append(pDelim);
      }
      _delimitedItems.append(_item);
    }
    return _delimitedItems == null ? "" : _delimitedItems.toString();
  }

  /**
   * Item order follows the set's iteration order.
   */
  public static String join( Set<String> pItems, String pDelim)
  {
    return join(new ArrayList(pItems), pDelim);
  }

  /**
   * Runs the GetMonitorAttributeDefs rule for one monitor and post-processes the definitions. Any
   * exception is logged; it yields Collections.emptyList() as a null rule result does, and callers
   * cannot add to that list.
   */
  public static List<IPollingAttributeDef> getAttributeDefs( String monitorOID, boolean includeAggregates)
  {
    List<IPollingAttributeDef> attrs = null;
    try
    {
      GetMonitorAttributeDefsParamSet _ps = new GetMonitorAttributeDefsParamSet();
      _ps.setMonitorOID(monitorOID);
      UtilityFactory.getOwareUtility().getRuleEngine().callRule(com.obviro.broadscope.monitor.GetMonitorAttributeDefs.class.getName(), _ps);
      attrs = _ps.getAttributeDefs();
      processAttributeDefs(attrs, includeAggregates);
    }
    catch (Exception _e)
    {
      log4j.error("Exception", _e);
    }

    if (attrs == null) {
      attrs = Collections.emptyList();
    }

    return attrs;
  }

  /**
   * Works like the monitor variant, but the rule is scoped by subscription OID and attribute name.
   */
  public static List<IPollingAttributeDef> getAttributeDefs( String pSubscriptionID, String pAttributeName, boolean includeAggregates)
  {
    List<IPollingAttributeDef> attrs = null;
    try
    {
      GetMonitorAttributeDefsParamSet _ps = new GetMonitorAttributeDefsParamSet();
      _ps.setSubscriptionOID(pSubscriptionID);
      _ps.setAttributeName(pAttributeName);
      UtilityFactory.getOwareUtility().getRuleEngine().callRule(com.obviro.broadscope.monitor.GetMonitorAttributeDefs.class.getName(), _ps);
      attrs = _ps.getAttributeDefs();
      processAttributeDefs(attrs, includeAggregates);
    }
    catch (Exception _e)
    {
      log4j.error("Exception", _e);
    }

    if (attrs == null) {
      attrs = Collections.emptyList();
    }

    return attrs;
  }

  /**
   * Works in place. Each definition with non-empty units gets them appended to its display name,
   * so 'CPU' with '%' becomes 'CPU (%)'. For each aggregation type valid for the metric type,
   * other than NONE, a clone gets the aggregation's label appended to its name and display name,
   * so the clone's display name also carries the units. Clones are gathered separately and
   * appended after the loop, only when includeAggregates is true, because adding them inside the
   * for-each would change the list being iterated.
   */
  private static void processAttributeDefs(List<IPollingAttributeDef> attrDefs, boolean includeAggregates)
  {
    if (attrDefs != null) {
      List<IPollingAttributeDef> aggrAttrs = new ArrayList();
      IPollingAttributeDef aggrAttrDef = null;

      for (IPollingAttributeDef attrDef : attrDefs)
      {
        if (org.apache.commons.lang.StringUtils.isNotEmpty(attrDef.getUnits())) {
          attrDef.setDisplayName(attrDef.getDisplayName() + " (" + attrDef.getUnits() + ")");
        }
        for (AggregationType aggrType : AggregationType.values())
          if ((MonitorTrendableAPI.isValidAggregateForMetricType(attrDef.getMetricType(), aggrType)) &&
            (!aggrType.equals(AggregationType.NONE)))
          {
            aggrAttrDef = (IPollingAttributeDef)attrDef.clone();
            String aggregateLabel = aggrType.getDisplayName();
            aggrAttrDef.setName(attrDef.getName() + aggregateLabel);
            aggrAttrDef.setDisplayName(attrDef.getDisplayName() + " " + aggregateLabel);
            aggrAttrs.add(aggrAttrDef);
          }
      }
      if (includeAggregates)
        attrDefs.addAll(aggrAttrs);
    }
  }

  public static boolean isMonitorMember(String pMonitorOID, String pEntityOID)
  {
    // Checks a single entity; a null member list or a failed lookup gives false.
    List<String> _members = checkMonitorMembership(pMonitorOID, Arrays.asList(new String[] { pEntityOID }));
    if ((_members != null) && (_members.contains(pEntityOID))) {
      return true;
    }
    return false;
  }

  /**
   * Runs the CheckMonitorMembership rule and returns the member list it leaves in the param set,
   * which may be null; on an exception a new empty list is returned.
   */
  public static List<String> checkMonitorMembership( String pMonitorOID, List<String> pEntityOIDs)
  {
    try
    {
      CheckMonitorMembershipParamSet _ps = new CheckMonitorMembershipParamSet();
      _ps.setTargetOIDs(pEntityOIDs);
      _ps.setMonitorOID(pMonitorOID);
      UtilityFactory.getOwareUtility().getRuleEngine().callRule("com.obviro.broadscope.performance.CheckMonitorMembership", _ps);
      return _ps.getMonitorMembers();
    }
    catch (Exception _e) {
      log4j.error("Exception", _e);
    }
    return new ArrayList();
  }

  public static List<String> getMonitorTargetOIDs( String pSubscriptionOID)
  {
    try
    {
      GetMonitorTargetStateOIDsParamSet _params = new GetMonitorTargetStateOIDsParamSet();
      // The rule is named on the param set itself, and the engine is then called without a rule
      // name.
      _params.set_OW_RuleName(com.obviro.broadscope.monitor.GetMonitorTargetStateOIDs.class.getName());
      _params.setSubscriptionOID(pSubscriptionOID);
      _params.setIncludeImplicit(true);
      UtilityFactory.getOwareUtility().getRuleEngine().callRule(_params);

      Collection _targetOIDs = _params.getTargetStateOIDs();
      // Returns a mutable copy of the OIDs, including implicit targets, or an immutable empty list
      // when the rule gives none or fails.
      return _targetOIDs == null ? Collections.emptyList() : new ArrayList(_targetOIDs);
    }
    catch (Exception _e)
    {
      log4j.error("Exception", _e);
    }
    return Collections.emptyList();
  }

  /**
   * Follows the same param set and flow as getMonitorTargetOIDs, but runs the composite-target
   * rule keyed by monitor OID instead of subscription OID.
   */
  public static List<String> getMonitorCompositeTargetOIDs( String pMonitorOID)
  {
    try
    {
      GetMonitorTargetStateOIDsParamSet _params = new GetMonitorTargetStateOIDsParamSet();
      _params.set_OW_RuleName(com.obviro.broadscope.monitor.GetMonitorCompositeTargetOIDs.class.getName());
      _params.setMonitorOID(pMonitorOID);
      _params.setIncludeImplicit(true);
      UtilityFactory.getOwareUtility().getRuleEngine().callRule(_params);

      Collection _targetOIDs = _params.getTargetStateOIDs();
      return _targetOIDs == null ? Collections.emptyList() : new ArrayList(_targetOIDs);
    }
    catch (Exception _e)
    {
      log4j.error("Exception", _e);
    }
    return Collections.emptyList();
  }

  /**
   * Follows the same flow again with the subject-OID rule, keyed by subscription OID.
   */
  public static List<String> getMonitorSubjectOIDs(String pSubscriptionOID)
  {
    try
    {
      GetMonitorTargetStateOIDsParamSet _params = new GetMonitorTargetStateOIDsParamSet();
      _params.set_OW_RuleName(com.obviro.broadscope.monitor.GetMonitorSubjectOIDs.class.getName());
      _params.setSubscriptionOID(pSubscriptionOID);
      _params.setIncludeImplicit(true);
      UtilityFactory.getOwareUtility().getRuleEngine().callRule(_params);

      Collection _targetOIDs = _params.getTargetStateOIDs();
      return _targetOIDs == null ? Collections.emptyList() : new ArrayList(_targetOIDs);
    }
    catch (Exception _e)
    {
      log4j.error("Exception", _e);
    }
    return Collections.emptyList();
  }

  /**
   * Uses its own rule-engine client rather than the shared utility engine, so its sessions are
   * ended in the finally block whether the call succeeds or throws. Returns a new mutable list in
   * every case, empty when the rule finds nothing or fails.
   */
  public static List<String> getCompositeSubjectOIDs(String pEntityOID)
  {
    OWRuleEngineClient _client = null;
    GetMonitorCompositeSubjectsParamSet _params = new GetMonitorCompositeSubjectsParamSet();
    try {
      _client = new OWRuleEngineClient();

      if (log4j.isDebugEnabled()) {
        log4j.debug("getCompositeSubjects: Getting composite subject OIDs for parent " + pEntityOID);
      }
      _params.set_OW_RuleName(com.obviro.broadscope.monitor.GetMonitorCompositeSubjects.class.getName());
      _params.setEquipmentOID(pEntityOID);
      _client.callRule(_params);

      Set<String> _oids = _params.getCompositeSubjectOIDs();

      if (log4j.isDebugEnabled()) {
        log4j.debug(String.format("getCompositeSubjects: Found %d composite subject OIDs", new Object[] { Integer.valueOf(_oids != null ? _oids.size() : 0) }));
      }
      if ((_oids != null) && (!_oids.isEmpty()))
      {
        return new ArrayList(_oids);
      }
    } catch (Exception _e) {
      log4j.error("Error occurred while getting composite subject OIDs for entity " + pEntityOID, _e);
    } finally {
      if (_client != null)
        try
        {
          _client.endSessions();
        } catch (Exception _e) {
          // A failure to end the sessions is only logged at debug level and does not change the
          // result.
          log4j.debug(_e, _e);
        }
    }
    return new ArrayList();
  }

  /**
   * Compares free heap with a percentage of the JVM's current total heap, taken from the
   * 'lower.threshold.limit' system property. With 1,000,000,000 bytes total and 5 percent, the
   * threshold is 50,000,000 bytes, so 40,000,000 bytes free returns true.
   */
  public static boolean belowMemoryThreshold()
  {
    Runtime runtime = Runtime.getRuntime();
    long totalmem = runtime.totalMemory();
    long freemem = runtime.freeMemory();
    // Integer.getInteger falls back to 5 when the property is missing or not an integer.
    long lowerThresholdPerc = Integer.getInteger("lower.threshold.limit", 5).intValue();
    long lowerThreshold = totalmem * lowerThresholdPerc / 100L;
    if (log4j.isTraceEnabled()) {
      log4j.trace("belowLowerThreshold() Total Memory : " + totalmem + " Free Memory " + freemem + " lowerThreshold " + lowerThreshold);
    }

    if (freemem < lowerThreshold) {
      return true;
    }
    return false;
  }

  /**
   * Groups targets by the primary IP in their 'MonitorCTX' context, dropping those without one,
   * then splits each group into chunks of at most maxBatchSize. Seven targets on one IP with a
   * limit of 3 give batches of 3, 3 and 1. maxBatchSize must be positive, since a step of zero
   * never advances the chunk loop. Groups come out in HashMap order.
   */
  public static List<List<IPollingTarget>> getBatchesByIP(Collection<IPollingTarget> targets, int maxBatchSize)
  {
    List<List<IPollingTarget>> batches = Lists.newArrayList();
    Map<String, List<IPollingTarget>> targetsByIP = Maps.newHashMap();

    for (IPollingTarget target : targets) {
      // Each target is expected to carry a MonitorPollingContext under this key.
      MonitorPollingContext ctx = (MonitorPollingContext)target.getContext("MonitorCTX");
      String primaryIP = ctx.getPrimaryIP();
      if (primaryIP == null) {
        log4j.error("Skipping target: no primary ip");
        continue;
      }
      List targetList
        =targetsByIP.get(primaryIP);
      if (targetList == null) {
        targetList = Lists.newArrayList();
        targetsByIP.put(primaryIP, targetList);
      }
      targetList.add(target);
    }

    for (Map.Entry entry : targetsByIP.entrySet()) {
      List batch = (List)entry.getValue();
      // A group that fits is added as the same list built during grouping; a larger group is
      // copied chunk by chunk, so each batch is independent of the subList view.
      if (batch.size() <= maxBatchSize) {
        batches.add(batch);
      } else {
        int size = batch.size();
        for (int fromIdx = 0; fromIdx < size; fromIdx += maxBatchSize) {
          int toIdx = fromIdx + maxBatchSize;
          List targetBatch = Lists.newArrayList(batch.subList(fromIdx, 
            toIdx > size ? 
            size : toIdx));
          batches.add(targetBatch);
        }
      }
    }

    return batches;
  }

  /**
   * Maps each attribute name to its display name; a repeated name keeps the last display name
   * seen. A null monitor gives an empty map.
   */
  public static Map<String, String> getAttributeMap(MonitorObject monitor)
  {
    Map attrMap = Maps.newHashMap();
    if (monitor != null) {
      List<IPollingAttributeDef> attrDefs = monitor.getAttributeDefs();

      for (IPollingAttributeDef def : attrDefs) {
        attrMap.put(def.getName(), def.getDisplayName());
      }
    }
    return attrMap;
  }

  /**
   * Any non-null OID not starting with "com.obviro" counts as a Hibernate OID, and null returns
   * false.
   */
  public static boolean isHibernateOID( String oid)
  {
    if ((oid != null) && (!oid.startsWith("com.obviro"))) {
      return true;
    }
    return false;
  }

  // Posts a sample polling result with random cpu/memory values to the primary server's REST notification endpoint.
  public static void sendPollingResultAsRestCall()
  {
    int port = 8089;
    String pathInfo = "/rest/performance/notification";
    String username = "admin";
    String password = "<password>";
    try {
      // Source and destination are both the primary server, so the notification is posted back to
      // the same host.
      String destIP = OWAppServerUtility.getPrimaryServer();
      String sourceIP = OWAppServerUtility.getPrimaryServer();

      if (log4j.isTraceEnabled()) {
        log4j.trace("Forwarding polling result as REST call to address " + destIP + ":" + port);
      }

      RestPollingResultImpl payloadResult = new RestPollingResultImpl();
      payloadResult.setTarget("6jq8qcf9avomvjqsit9tkb0j9o");

      // Math.random() stays below 1.0, so both values are integers from 0 to 99.
      int cpu = (int)(Math.random() * 100.0D);
      int mem = (int)(Math.random() * 100.0D);
      // The shared formatter writes the polling time in GMT with millisecond precision.
      payloadResult.setPolledTime(ISO8601_FORMAT.format(new Date()));
      List<RestPollingValue> values = Lists.newArrayList();
      RestPollingValueImpl value = new RestPollingValueImpl();
      value.setAttribute("cpuUtil");
      value.setData(cpu + "");
      values.add(value);
      value = new RestPollingValueImpl();
      value.setAttribute("memUtil");
      value.setData(mem + "");
      values.add(value);
      payloadResult.setPollingValues(values);

      // Serialising to JSON happens only when debug logging is on, because the JSON text is used
      // only for this log line.
      if (log4j.isDebugEnabled()) {
        Gson g = new Gson();
        String json = g.toJson(payloadResult);

        log4j.debug("JSON representation of the performance notification that is being forwarded as REST call: " + json);
      }

      // Posts the payload as JSON to port 8089 on the notification path, passing the auth path as
      // the last argument.
      OWRestCaller.executePost(destIP, pathInfo, port, false, sourceIP, 
        username, password, 
        Entity.json(payloadResult), "/rest/auth/");
    }
    catch (Throwable t) {
      // Any Throwable, errors included, is printed to standard error and swallowed, so callers
      // never see a failure.
      t.printStackTrace();
    }
  }

  /**
   * Adds the points of each key of pSource to that key's list in pTarget, so that the results of
   * several subscriptions for the same key are kept together.
   */
  public static void mergeDataPoints(Map<String, List<APMDataPoint>> pTarget, Map<String, List<APMDataPoint>> pSource)
  {
    // Lists already in pTarget are appended to in place, and points are not deduplicated; target
    // {a:[p1]} merged with source {a:[p2], b:[p3]} becomes {a:[p1,p2], b:[p3]}.
    for (Map.Entry<String, List<APMDataPoint>> _entry : pSource.entrySet()) {
      List<APMDataPoint> _list = pTarget.get(_entry.getKey());
      if (_list == null) {
        // A fresh list is created rather than storing the source's list, so later merges into
        // pTarget never write into pSource.
        _list = new ArrayList<APMDataPoint>();
        pTarget.put(_entry.getKey(), _list);
      }
      _list.addAll(_entry.getValue());
    }
  }

  // Returns 1 (raw), 2 (hourly) or 3 (daily) depending on the span and on whether raw data is still retained.
  public static int getPeriodFromTimeRange( Date pStart, Date pEnd)
  {
    Calendar _cal = Calendar.getInstance();
    // This moves the cutoff back MAX_TABLE_DAYS_INCLUDED days
    // from now. Raw data is chosen only when the start falls after that cutoff.
    _cal.add(Calendar.DAY_OF_MONTH, -RetentionPolicyMBean.MAX_TABLE_DAYS_INCLUDED);
    Date _rawDataCutOff = _cal.getTime();
    // The span is in milliseconds; an end before the start gives a negative span, which falls
    // under both cutoffs.
    long _timeSpan = pEnd.getTime() - pStart.getTime();

    // A 2-hour range starting yesterday gives PERIOD_RAW when yesterday is inside the retention
    // window. The same 2-hour range starting before the cutoff falls through to PERIOD_HOURLY, as
    // does a 2-day range, and a 5-day range gives PERIOD_DAILY.
    if ((_timeSpan < PERIOD_RAW_CUTOFF) && (pStart.after(_rawDataCutOff))) {
      if (log4j.isDebugEnabled()) {
        log4j.debug(String.format("%s: Time range %d < %d, using PERIOD_RAW", new Object[] { "getPeriodFromTimeRange", Long.valueOf(_timeSpan), Long.valueOf(PERIOD_RAW_CUTOFF) }));
      }
      return PollingResult.PERIOD_RAW;
    }
    if (_timeSpan < PERIOD_HOURLY_CUTOFF) {
      if (log4j.isDebugEnabled()) {
        log4j.debug(String.format("%s: Time range %d < %d, using PERIOD_HOURLY", new Object[] { "getPeriodFromTimeRange", Long.valueOf(_timeSpan), Long.valueOf(PERIOD_HOURLY_CUTOFF) }));
      }
      return PollingResult.PERIOD_HOURLY;
    }
    if (log4j.isDebugEnabled()) {
      log4j.debug(String.format("%s: Time range %d > %d, using PERIOD_DAILY", new Object[] { "getPeriodFromTimeRange", Long.valueOf(_timeSpan), Long.valueOf(PERIOD_HOURLY_CUTOFF) }));
    }
    return PollingResult.PERIOD_DAILY;
  }

  /**
   * Lowercases the name, then returns it whole if it starts with 'ow_'. If it contains
   * 'pmmonitorcondition', it returns the part from that word onward. Otherwise it returns the text
   * after the last underscore, so 'Net_Port_InOctets' gives 'inoctets' and
   * 'Dev_PMMonitorCondition_X' gives 'pmmonitorcondition_x'. A name with no underscore comes back
   * whole, lowercased.
   */
  public static String attrSuffix(String pAttrName) {
    Preconditions.checkNotNull(pAttrName, "Attribute name must not be null");
    String _attrName = pAttrName.toLowerCase();

    if (_attrName.startsWith("ow_"))
      return _attrName;
    if (_attrName.contains("pmmonitorcondition")) {
      // When 'pmmonitorcondition' is not preceded by '_', indexOf returns -1, and the +1 makes the
      // whole lowercased name the result.
      return _attrName.substring(_attrName.indexOf("_pmmonitorcondition") + 1);
    }
    return _attrName.substring(_attrName.lastIndexOf("_") + 1);
  }
}
