/*
 * Fills inventory report data with polled metric values, one row per entity and poll minute, for
 * the trend report columns that subclasses define. createInvData splits the report filter into
 * period, date-range, entity and attribute criteria. createData then groups the requested
 * normalized metrics by source monitor and runs one polling query per monitor. It adds each result
 * row to the inventory data under a row id built from the entity state and the poll timestamp.
 * Subclasses supply the metric test, the per-monitor entity criteria and the attribute
 * definitions, which createCommonAttributes starts with four shared columns.
 */
package com.obviro.broadscope.equipment;

import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.broadscope.monitor.MonitorTrendableAPI;
import com.obviro.broadscope.monitor.filter.AttributeValueFilter;
import com.obviro.broadscope.monitor.filter.AttributeValueRangeFilter;
import com.obviro.broadscope.monitor.filter.EntityMetricFilter;
import com.obviro.broadscope.monitor.filter.IAttributeFilter;
import com.obviro.broadscope.monitor.filter.IRangeFilter;
import com.obviro.broadscope.monitor.filter.IReportFilter;
import com.obviro.broadscope.pmi.equipment.IBasicMetric;
import com.obviro.broadscope.pmi.equipment.IEqMetricDefs;
import com.obviro.broadscope.pmi.equipment.IMetricMappingMgr;
import com.obviro.broadscope.pmi.monitor.IImplicitTargetHelper;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.pmi.polling.ITrendableResultsQuery;
import com.obviro.broadscope.polling.TrendableResultsQueryImpl;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.BOMUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.inventory.base.InvFilterUtil;
import com.obviro.redcell.inventory.filter.FilterAttributeVisitor;
import com.obviro.redcell.inventory.filter.FilterWalker;
import com.obviro.redcell.rci.inventory.base.AttributeProperty;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.redcell.rci.inventory.base.IInvData54;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil51;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaGroupNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterReferenceCriteriaNPC;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.rendion.ajl.HashObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Base for metric suppliers; subclasses decide which attributes are normalized metrics and how
 * entity filters map onto a monitor's entities.
 */
public abstract class AbstractMetricDataSupplier
  implements IEqMetricDefs
{
  private static Logger log = Logger.getLogger(AbstractMetricDataSupplier.class);
  
  
  /**
   * Display labels come from the message catalog, so they are resolved once when the class loads.
   */
  private static final String ROW_ID_LABEL = OWMSGQuery.fetchMessage("MonitorTrendableAPI", 1L);
  private static final String PERIOD_LABEL = OWMSGQuery.fetchMessage("MonitorTrendableAPI", 2L);
  private static final String POLLED_DATE_TIME_LABEL = OWMSGQuery.fetchMessage("MonitorTrendableAPI", 3L);
  
  private static final String ROW_ID_ATTR = "rowId";
  /**
   * The bare attribute names below are the keys createData looks up in its attribute map after
   * attrSuffix, so they must match the names createCommonAttributes and subclasses define.
   */
  private static final String EQUIPMENT_NAME_ATTR = "EquipMgrOID";
  private static final String TARGET_NAME_LABEL = OWMSGQuery.fetchMessage("MonitorTrendableAPI", 12L);
  protected static final String TARGET_NAME_ATTR = "TargetOID";
  private static final String ENTITY_NAME_ATTR = "entityName";
  protected static final String SUBTARGET_ATTR = "SubjectKeyValue";
  protected static final String INTERFACE_ATTR = "SubjectOID";
  private static final String SERIES_ATTR = "seriesname";
  
  
  /**
   * Maps a period code to the integer passed as the period argument of the polling query builder,
   * e.g. "TS3" gives 2.
   */
  private static final Map<String, Integer> PERIOD_MAP;
  
  /**
   * Same period codes mapped to string values that run one higher than PERIOD_MAP's, e.g. "TS3"
   * gives "3".
   */
  private static final Map<String, String> PERIOD_TYPE_MAP;
  
  /**
   * Period code to display word; createCommonAttributes uses it as the valid values of the period
   * attribute.
   */
  private static final Map<String, String> PERIOD_VALUE_MAP;
  
  /**
   * Holds "code:word" pairs built with FORMAT_PATTERN_PERIOD, e.g. "TS3:Hours".
   */
  private static final Set<String> PERIODS = new HashSet();
  private static final String FORMAT_PATTERN_PERIOD = "%s:%s";
  private static final String OW_ENTITY_OID = "ow_entity_oid";
  /**
   * Result-table column holding the poll time as yyyyMMddHHmmss text; createData parses it with
   * formatter and uses its first 12 characters in row ids.
   */
  private static final String OW_POLLED = "ow_polled";
  private static final String OW_SERIES = "ow_seriesname";
  private static final String DATE_COLLECTED = "dateCollected";
  private static final String SERIES = "seriesname";
  
  static {
    PERIODS.add(String.format("%s:%s", new Object[] { "TS3", "Hours" }));
    PERIODS.add(String.format("%s:%s", new Object[] { "TS4", "Days" }));
    PERIODS.add(String.format("%s:%s", new Object[] { "TS5", "Weeks" }));
    PERIODS.add(String.format("%s:%s", new Object[] { "TS6", "Months" }));
    PERIODS.add(String.format("%s:%s", new Object[] { "TS7", "Quarters" }));
    PERIODS.add(String.format("%s:%s", new Object[] { "TS8", "Years" }));
    PERIODS.add(String.format("%s:%s", new Object[] { "TS2", "Detail" }));
    

    PERIOD_MAP = new HashMap();
    PERIOD_MAP.put("TS3", Integer.valueOf(2));
    PERIOD_MAP.put("TS4", Integer.valueOf(3));
    PERIOD_MAP.put("TS5", Integer.valueOf(4));
    PERIOD_MAP.put("TS6", Integer.valueOf(5));
    PERIOD_MAP.put("TS7", Integer.valueOf(6));
    PERIOD_MAP.put("TS8", Integer.valueOf(7));
    PERIOD_MAP.put("TS2", Integer.valueOf(1));
    
    PERIOD_TYPE_MAP = new HashMap();
    PERIOD_TYPE_MAP.put("TS3", String.valueOf(3));
    PERIOD_TYPE_MAP.put("TS4", String.valueOf(4));
    PERIOD_TYPE_MAP.put("TS5", String.valueOf(5));
    PERIOD_TYPE_MAP.put("TS6", String.valueOf(6));
    PERIOD_TYPE_MAP.put("TS7", String.valueOf(7));
    PERIOD_TYPE_MAP.put("TS8", String.valueOf(8));
    PERIOD_TYPE_MAP.put("TS2", String.valueOf(2));
    
    PERIOD_VALUE_MAP = new HashMap();
    PERIOD_VALUE_MAP.put("TS3", "Hours");
    PERIOD_VALUE_MAP.put("TS4", "Days");
    PERIOD_VALUE_MAP.put("TS5", "Weeks");
    PERIOD_VALUE_MAP.put("TS6", "Months");
    PERIOD_VALUE_MAP.put("TS7", "Quarters");
    PERIOD_VALUE_MAP.put("TS8", "Years");
    PERIOD_VALUE_MAP.put("TS2", "Detail");
  }
  
  
  /**
   * SimpleDateFormat keeps parse state inside the instance, so this shared static one is only used
   * inside a synchronized block.
   */
  private static DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
  
  /**
   * When true, row ids combine equipment manager OID and subject key value; when false, they use
   * the subject OID from the entity state.
   */
  protected boolean useSubjectKeyForRowID;
  

  /**
   * Builds the entity and attribute definitions for the report from the call parameters.
   */
  public abstract void createDefinition(OCIMethodParams paramOCIMethodParams)
    throws OWUserException;
  

  /**
   * Decides which requested attributes createData treats as metrics to query; other attributes get
   * no polled values.
   */
  public abstract boolean isNormalizedMetric(String paramString);
  
  /**
   * Called once per monitor with the entity filters from the report; a null result makes
   * createData skip that monitor.
   */
  public abstract Set<IReportFilter> getMonitorEntityCriteria(IOWBOMClient paramIOWBOMClient, String paramString, Set<IReportFilter> paramSet);
  
  /**
   * Splits the report filter into its parts and hands them to createData, which fills the event's
   * inventory data.
   */
  public void createInvData(IECreateInvData createInvDataEvent, IOWBOMClient bom)
    throws Exception
  {
    IInvData54 invData = (IInvData54)createInvDataEvent.getInvData();
    InvFilterCriteriaGroupNPC criteria = (InvFilterCriteriaGroupNPC)createInvDataEvent.getInvFilter().getFilterCriteria();
    
    String selectedPeriod = MonitorTrendableAPI.getSelectedPeriodFromFilter(criteria);
    if (log.isDebugEnabled()) {
      log.debug("selectedPeriod = " + selectedPeriod);
      InvFilterUtil.filterDebug(log, criteria, "");
    }
    

    // With no period in the filter, detail data ("TS2") is queried, which maps to period value 1.
    if (selectedPeriod == null) {
      selectedPeriod = "TS2";
    }
    List<String> attrs = new ArrayList();
    if (log.isDebugEnabled()) {
      log.debug("Building attribute select list");
    }
    // Synthetic columns such as rowId or period are filled from entity state and the period, not
    // from polling, so they stay out of the metric list.
    for (Object attrName : invData.getAttributeNames()) {
      String key = attrName.toString();
      if (isRealAttribute(key)) {
        if (log.isDebugEnabled()) {
          log.debug(String.format("Adding %s", new Object[] { key }));
        }
        attrs.add(key);
      }
    }
    
    Set<IRangeFilter> rangeCriteria = MonitorTrendableAPI.getDateRangeCriteria(criteria);
    if (log.isDebugEnabled()) {
      log.debug("range criteria = " + rangeCriteria);
    }
    // getEntityCriteria removes reference criteria from the group as it walks it, so they are
    // already gone from criteria when the attribute criteria are read from it on the next line.
    Set<IReportFilter> entityCriteria = getEntityCriteria(criteria);
    if (log.isDebugEnabled()) {
      log.debug("entity criteria = " + entityCriteria);
    }
    Set<IReportFilter> attributeCriteria = MonitorTrendableAPI.getAttributeCriteria(criteria);
    if (log.isDebugEnabled()) {
      log.debug("attribute criteria = " + attributeCriteria);
    }
    
    createData(createInvDataEvent, bom, attrs, selectedPeriod, rangeCriteria, entityCriteria, attributeCriteria);
  }
  







  /**
   * Queries polled values for every requested normalized metric and adds them to the event's
   * inventory data; this object's other methods supply the monitor filters and the row id mode.
   */
  public void createData(IECreateInvData createInvDataEvent, IOWBOMClient bom, List<String> attrs, String selectedPeriod, Set<IRangeFilter> rangeCriteria, Set<IReportFilter> entityCriteria, Set<IReportFilter> attributeCriteria)
    throws Exception
  {
    // Copied from attrs but not read again in the lines below.
    List<String> attrsAndFilteredAttrs = Lists.newArrayList();
    attrsAndFilteredAttrs.addAll(attrs);
    
    IInvData54 invData = (IInvData54)createInvDataEvent.getInvData();
    if (log.isDebugEnabled())
      log.debug("Building attribute select list");
    Set<InvAttributeNPC> attributes = createInvDataEvent.getAttributes();
    // Keyed by the suffix attrSuffix returns, so the lookups below can test bare names such as
    // "rowId" whatever prefix the definition used.
    Map<String, InvAttributeNPC> attrMap = new HashMap();
    for (InvAttributeNPC attr : attributes) {
      String key = MonitorTrendableAPI.attrSuffix(attr.getAttrName());
      attrMap.put(key, attr);
    }
    

    IMetricMappingMgr mappingMgr = (IMetricMappingMgr)Factory.getInstance(InvMetricMappingMgr.class);
    IBasicMetric metric = null;
    Map<String, List<MonitorMetricMapping>> metricsMap = Maps.newHashMap();
    Map<String, IBasicMetric> basicMetrics = Maps.newHashMap();
    Map<String, String> subscriptionMap = Maps.newHashMap();
    
    List<String> metrics = Lists.newArrayList();
    // For each normalized metric, find its basic metric and the monitor mappings that supply it,
    // grouping mappings by monitor OID so each monitor is queried once for all its metrics.
    List<MonitorMetricMapping> mappings; List<MonitorMetricMapping> mappingEntry; for (String attrName : attrs) {
      if (isNormalizedMetric(attrName)) {
        metrics.add(attrName);
        metric = mappingMgr.getBasicMetric(attrName);
        basicMetrics.put(attrName, metric);
        mappings = mappingMgr.getMonitorMetricMappings(metric);
        
        // A metric with no mappings stays in basicMetrics but no monitor returns columns for it,
        // so it gets no values.
        if (mappings == null) {
          if (log.isDebugEnabled()) {
            log.debug("No metric mappings found for attribute: " + attrName);
          }
          
        }
        else
        {
          for (MonitorMetricMapping mapping : mappings) {
            mappingEntry = (List)metricsMap.get(mapping.getMonitorOID());
            if (mappingEntry == null) {
              mappingEntry = Lists.newArrayList();
              metricsMap.put(mapping.getMonitorOID(), mappingEntry);
            }
            mappingEntry.add(mapping);
            // The subscription OID is looked up only the first time a monitor OID is seen and
            // reused for later mappings of the same monitor.
            if (!subscriptionMap.containsKey(mapping.getMonitorOID())) {
              IImplicitTargetHelper ith = (IImplicitTargetHelper)Factory.getInstance(IImplicitTargetHelper.class);
              subscriptionMap.put(mapping.getMonitorOID(), ith.getSubscriptionOID(mapping.getMonitorOID()));
            } }
        } }
    }
    IPollingResultsDAO pollingDAO = (IPollingResultsDAO)Factory.getInstance(IPollingResultsDAO.class);
    // Each monitor has its own try block, so an exception in one monitor's query or rows ends work
    // on that monitor only; values already added stay in invData.
    for (Map.Entry<String, List<MonitorMetricMapping>> entry : metricsMap.entrySet()) {
      try {
        String monitorOID = (String)entry.getKey();
        mappingEntry = (List)entry.getValue();
        List<String> monitorAttrNames = Lists.newArrayList();
        Map<String, String> aliasMap = Maps.newHashMap();
        Map<String, String> metricMap = Maps.newHashMap();
        Map<String, String> attrNameMap = Maps.newHashMap();
        int index = 0;
        // Column aliases follow mapping order: for two mappings the result columns are a0 and a1,
        // keyed by the lower-cased monitor attribute name. attrNameMap sends a short inventory
        // name to the monitor name for translating attribute filters.
        for (MonitorMetricMapping m : mappingEntry) {
          monitorAttrNames.add(m.getMonitorAttrName());
          aliasMap.put(m.getMonitorAttrName().toLowerCase(), "a" + index);
          metricMap.put(m.getMonitorAttrName(), m.getInvAttrName());
          attrNameMap.put(getShortAttrName(m.getInvAttrName()), m.getMonitorAttrName());
          index++;
        }
        String subscriptionOID = (String)subscriptionMap.get(monitorOID);
        
        Set<IReportFilter> monitorEntityCriteria = getMonitorEntityCriteria(bom, monitorOID, entityCriteria);
        // Null means the entity filters cannot apply to this monitor (conflict or a failed
        // inclusion lookup), so the monitor contributes no rows.
        if (monitorEntityCriteria == null) {
          if (log.isDebugEnabled())
            log.debug("skipping monitor: " + monitorOID + " (criteria failed)");
        }
        else {
          Set<IReportFilter> monitorAttributeCriteria = getMonitorAttributeCriteria(attributeCriteria, attrNameMap);
          // Null means a filtered attribute has no column in this monitor, so its data could not
          // meet the filter and the monitor is skipped.
          if (monitorAttributeCriteria == null)
          {
            continue;
          }
          
          // The query is built with pivotSeries false.
          boolean pivotSeries = false;
          ITrendableResultsQuery trendableResultsQuery = new TrendableResultsQueryImpl.Builder(subscriptionOID, monitorAttrNames, ((Integer)PERIOD_MAP.get(selectedPeriod)).intValue(), pivotSeries).dateFilters(rangeCriteria).entityFilters(monitorEntityCriteria).attributeFilters(monitorAttributeCriteria).build();
          

          List<HashObject> results = pollingDAO.getPollingResultsAsTable(trendableResultsQuery, aliasMap);
          
          if (results != null)
          {
            // Result rows carry short entity OIDs; they are gathered and resolved to full OIDs in
            // one lookup instead of one per row.
            Set<String> shortOids = new HashSet();
            for (HashObject row : results) {
              shortOids.add(row.get("ow_entity_oid"));
            }
            Map<String, String> fullOidLookup = MonitorTrendableAPI.fetchFullOids(shortOids, bom);
            
            Map<String, String> targetMap = new HashMap();
            Map<String, String> subjectMap = new HashMap();
            Map<String, String> equipMap = new HashMap();
            // Entity states are loaded only when some OID resolved; if loading fails the error is
            // logged and the three maps stay empty, so the subject, equipment and key columns get
            // no values from them.
            if (!fullOidLookup.isEmpty()) {
              try {
                List<MonitorEquipState> beans = BOMUtil.resultsForOIDs(bom, fullOidLookup.values());
                for (MonitorEquipState eqState : beans) {
                  targetMap.put(eqState.getHandle().getOID(), eqState.getSubjectOID());
                  equipMap.put(eqState.getHandle().getOID(), eqState.getEquipMgrOID());
                  subjectMap.put(eqState.getHandle().getOID(), eqState.getSubjectKeyValue());
                }
              }
              catch (Exception e) {
                log.error("Exception", e);
              }
            }
            String period;
            int metricType; for (HashObject row : results) {
              String entityOID = (String)fullOidLookup.get(row.get("ow_entity_oid"));
              // A short OID with no full OID means the entity no longer exists, so its row is
              // skipped.
              if (entityOID == null) {
                log.debug("ignoring data for obsolete target: " + row.get("ow_entity_oid"));
              }
              else {
                // The row id takes the first 12 characters of the yyyyMMddHHmmss poll time, down
                // to the minute, so values from all this monitor's metrics polled in the same
                // minute for one entity share a row.
                String rowId;
                if (useSubjectKeyForRowID) {
                  rowId = (String)equipMap.get(entityOID) + (String)subjectMap.get(entityOID) + ((String)row.get("ow_polled")).substring(0, 12);
                } else {
                  rowId = (String)targetMap.get(entityOID) + ((String)row.get("ow_polled")).substring(0, 12);
                }
                // Each synthetic column is filled only when the report defines that attribute;
                // rowId and TargetOID both get the full entity OID.
                if (attrMap.get("rowId") != null)
                  invData.addDataValue(rowId, ((InvAttributeNPC)attrMap.get("rowId")).getAttrName(), entityOID, true);
                if (attrMap.get("entityName") != null) {
                  invData.addDataValue(rowId, ((InvAttributeNPC)attrMap.get("entityName")).getAttrName(), entityOID, true);
                }
                if (attrMap.get("EquipMgrOID") != null)
                  invData.addDataValue(rowId, ((InvAttributeNPC)attrMap.get("EquipMgrOID")).getAttrName(), (String)equipMap.get(entityOID), true);
                if (attrMap.get("SubjectOID") != null)
                  invData.addDataValue(rowId, ((InvAttributeNPC)attrMap.get("SubjectOID")).getAttrName(), (String)targetMap.get(entityOID), true);
                if (attrMap.get("SubjectKeyValue") != null)
                  invData.addDataValue(rowId, ((InvAttributeNPC)attrMap.get("SubjectKeyValue")).getAttrName(), (String)subjectMap.get(entityOID), true);
                if (attrMap.get("TargetOID") != null)
                  invData.addDataValue(rowId, ((InvAttributeNPC)attrMap.get("TargetOID")).getAttrName(), entityOID, true);
                if (attrMap.get("period") != null) {
                  invData.addDataValue(rowId, ((InvAttributeNPC)attrMap.get("period")).getAttrName(), selectedPeriod, true);
                }
                if (attrMap.get("dateCollected") != null) {
                  period = (String)row.get("ow_polled");
                  Date dt;
                  // Parsing is synchronized because formatter is a static SimpleDateFormat shared
                  // across threads.
                  synchronized (formatter) {
                    dt = formatter.parse(period);
                  }
                  invData.addDataValue(rowId, ((InvAttributeNPC)attrMap.get("dateCollected")).getAttrName(), dt, true);
                }
                
                if (attrMap.get("seriesname") != null) {
                  invData.addDataValue(rowId, ((InvAttributeNPC)attrMap.get("seriesname")).getAttrName(), row.get("ow_seriesname"), true);
                }
                
                // Empty or missing cells add no value; otherwise the monitor attribute is mapped
                // back to its inventory metric name and its polling metric type chooses the data
                // type, 9 when the type is 1 and 10 otherwise.
                for (String attr : monitorAttrNames) {
                  String col = (String)aliasMap.get(attr.toLowerCase());
                  if ((col != null) && (row.get(col) != null) && (((String)row.get(col)).length() > 0)) {
                    String attrKey = MonitorTrendableAPI.getBaseAttributeName(attr);
                    String metricName = (String)metricMap.get(attrKey);
                    log.debug("baseAttrName = " + attrKey + " metric name = " + metricName);
                    IBasicMetric basicMetric = (IBasicMetric)basicMetrics.get(metricName);
                    
                    metricType = basicMetric.getPollingMetricType();
                    int dataType = metricType == 1 ? 9 : 10;
                    Object attrValue = MonitorTrendableAPI.convertToAttrType(dataType, metricType, 
                      (String)row.get(col));
                    

                    if (log.isTraceEnabled()) {
                      log.trace(String.format("Adding data value for %s (%s)", new Object[] { metricName, attrValue.toString() }));
                    }
                    
                    invData.addDataValue(rowId, metricName, attrValue, true);
                  }
                }
              } }
          } } } catch (Exception e) { e.printStackTrace();
      }
    }
    
    createInvDataEvent.setInvData(invData);
  }
  
  /**
   * Adds the four columns every supplier shares (TargetOID, dateCollected, period, rowId), each
   * name prefixed with prefix; if creating any fails, the error is logged and the columns added
   * before it remain on the entity.
   */
  protected void createCommonAttributes(String prefix, InvEntityTypeNPC entity) {
    log.debug("createCommonAttributes prefix = " + prefix);
    InvAttributeNPC attr = null;
    try {
      IInventoryUtil51 invUtil = InvDataUtilFactory.createInventoryUtil();
      
      attr = invUtil.createAttributeDefinition(prefix + "TargetOID", "PM", 6, TARGET_NAME_LABEL, "");
      
      attr.setMgrName("PMMonitorEqState");
      invUtil.setAttributeProperty(attr, AttributeProperty.NOT_FILTERABLE, 
        true);
      invUtil.setAttributeProperty(attr, AttributeProperty.NOT_VIEWABLE, false);
      invUtil.setAttributeProperty(attr, AttributeProperty.TREND_REPORT_ENTITY_DISPLAY_NAME, 
        true);
      entity.getInvAttributes().add(attr);
      
      attr = invUtil.createAttributeDefinition(prefix + "dateCollected", "RC", 15, POLLED_DATE_TIME_LABEL, "");
      

      invUtil.setAttributeProperty(attr, AttributeProperty.TREND_REPORT_DATE_COLLECTED, 
        true);
      entity.getInvAttributes().add(attr);
      
      // The period column is not viewable and accepts only the period codes in PERIOD_VALUE_MAP.
      attr = invUtil.createAttributeDefinition(prefix + "period", "RC", 13, PERIOD_LABEL, "");
      

      invUtil.setAttributeProperty(attr, AttributeProperty.TREND_REPORT_TIME_SPAN, 
        true);
      invUtil.setAttributeProperty(attr, AttributeProperty.NOT_VIEWABLE, true);
      attr.setValidValues(PERIOD_VALUE_MAP);
      entity.getInvAttributes().add(attr);
      
      // rowId is neither filterable nor viewable; createData fills it with the entity OID under
      // each row's generated id.
      attr = invUtil.createAttributeDefinition(prefix + "rowId", "PM", 1, ROW_ID_LABEL, "");
      

      invUtil.setAttributeProperty(attr, AttributeProperty.TREND_REPORT_ROW_ID, 
        true);
      invUtil.setAttributeProperty(attr, AttributeProperty.NOT_FILTERABLE, 
        true);
      invUtil.setAttributeProperty(attr, AttributeProperty.NOT_VIEWABLE, 
        true);
      entity.getInvAttributes().add(attr);
    } catch (Exception e) {
      log.error("Exception", e);
    }
  }
  
  /**
   * Collects one entity filter for each reference criterion anywhere in the criteria tree and
   * removes that criterion from its group, so later parsing of the group no longer sees it. Null
   * criteria give an empty set.
   */
  public static Set<IReportFilter> getEntityCriteria(InvFilterCriteriaGroupNPC pCriteria)
  {
    final Set<IReportFilter> criteriaSet = new HashSet();
    
    if (pCriteria != null) {
      if (log.isDebugEnabled())
        log.debug("Walking criteria for entity filters");
      FilterAttributeVisitor visitor = new FilterAttributeVisitor()
      {
        public boolean visit(InvFilterCriteriaGroupNPC pGroup, Object pCriteria, InvAttributeNPC pAttr) {
          if ((pCriteria instanceof InvFilterReferenceCriteriaNPC))
          {
            InvFilterReferenceCriteriaNPC rc = (InvFilterReferenceCriteriaNPC)pCriteria;
            if (AbstractMetricDataSupplier.log.isTraceEnabled()) {
              AbstractMetricDataSupplier.log.trace("Creating entity filter with " + pCriteria);
            }
            criteriaSet.add(AbstractMetricDataSupplier.getEntityFilter(rc));
            pGroup.getCriteria().remove(pCriteria);
          }
          



          // Returning CONTINUE lets the walk reach every criterion, not just the first reference
          // criterion.
          return CONTINUE;
        }
      };
      FilterWalker.walkFilter(pCriteria, visitor);
    }
    return criteriaSet;
  }
  
  public static IReportFilter getEntityFilter(InvFilterReferenceCriteriaNPC pCriteria) {
    return EntityMetricFilter.newInstance(pCriteria);
  }
  






  /**
   * Narrows the report's entity filters to one monitor by querying which entity states match both
   * the filter OIDs (on entityAttrName) and the monitor, then merges all matches into a single
   * filter. Example: two inclusion filters matching one and two states give one filter with three
   * OIDs and operator " in ".
   */
  protected Set<IReportFilter> getMonitorEntityCriteria(IOWBOMClient bom, String monitorOID, Set<IReportFilter> entityCriteria, String entityAttrName)
  {
    log.debug("Entering getMonitorEntityCriteria monitorOID = " + monitorOID);
    Set<IReportFilter> criteria = Sets.newHashSet();
    
    // No entity filters yields an empty set, which the caller treats as "no entity restriction"
    // rather than as a skip.
    if (entityCriteria.size() == 0) {
      return criteria;
    }
    boolean filterType = true;
    
    List<String> entityOIDs = Lists.newArrayList();
    
    EntityMetricFilter entityFilter = null;
    EntityMetricFilter returnFilter = null;
    
    boolean filterFailed = false;
    
    for (IReportFilter rf : entityCriteria) {
      try
      {
        entityFilter = (EntityMetricFilter)rf;
        
        log.debug("longoids = " + entityFilter.getLongOIDs());
        // The query returns the OIDs of matching entity states on this monitor, so the merged
        // filter holds entity state OIDs rather than the filter's original OIDs.
        List<String> results = ((BOMUtil.BeanOperatorBuilder)((BOMUtil.BeanValueBuilder)((BOMUtil.BeanOperatorBuilder)((BOMUtil.BeanValueBuilder)BOMUtil.query(MonitorEquipState.class).where(entityAttrName)).in(entityFilter.getLongOIDs())).and("MonitorOID")).eq(monitorOID)).resultOIDs(bom);
        
        log.debug("results = " + results);
        
        if (results.size() > 0)
        {
          // " = " and " in " mark an inclusion filter; any other operator counts as exclusion.
          boolean ft = (entityFilter.getOperator().equals(" = ")) || (entityFilter.getOperator().equals(" in "));
          // The check only runs once an earlier filter has matched, so mixing inclusion and
          // exclusion fails only when both kinds find entities on this monitor.
          if ((entityOIDs.size() != 0) && (ft != filterType)) {
            log.error("Filter conflict: can not have both inclusion and exclusion entity filters");
            return null;
          }
          filterType = ft;
          

          entityOIDs.addAll(results);
        }
        // The first filter that gets through the query becomes the single returned filter, even
        // when it matched nothing, unless it is an exclusion that matched nothing. Its values and
        // operator are replaced below with the union of every match.
        if ((returnFilter == null) && ((results.size() > 0) || (entityFilter.getOperator().equals(" = ")) || (entityFilter.getOperator().equals(" in "))))
        {
          returnFilter = entityFilter;
        }
      } catch (OWBOMNotFoundException e) {
        // An inclusion filter whose lookup finds nothing marks a failure; an exclusion filter with
        // no match excludes nothing, so it is ignored.
        if ((entityFilter.getOperator().equals(" = ")) || (entityFilter.getOperator().equals(" in ")))
        {
          filterFailed = true;
        }
      } catch (Exception e) {
        log.error("Error getting monitor entity criteria", e);
      }
    }
    
    if (returnFilter != null) {
      returnFilter.setNewValues(entityOIDs);
      // The operator is rebuilt from the match count: inclusion gives " = " for one OID and " in "
      // for more, exclusion gives " <> " or " not in ".
      if (filterType) {
        if (entityOIDs.size() == 1) {
          returnFilter.setOperator(" = ");
        } else {
          returnFilter.setOperator(" in ");
        }
      }
      else if (entityOIDs.size() == 1) {
        returnFilter.setOperator(" <> ");
      } else {
        returnFilter.setOperator(" not in ");
      }
      criteria.add(returnFilter);
    }
    

    // Null only when no filter survived and an inclusion lookup failed, so the caller skips the
    // monitor instead of querying it unfiltered.
    if ((criteria.size() == 0) && (filterFailed)) {
      return null;
    }
    log.debug("getMonitorEntityCriteria returning size = " + criteria.size());
    return criteria;
  }
  
  /**
   * Renames each attribute filter to the monitor's column name through attrNameMap, built from
   * short inventory names. Empty input returns an empty set; one unmapped attribute returns null
   * so the caller skips the monitor. A mapped filter that is neither a value nor a range filter
   * adds nothing.
   */
  public Set<IReportFilter> getMonitorAttributeCriteria(Set<IReportFilter> attributeCriteria, Map<String, String> attrNameMap)
  {
    Set<IReportFilter> criteria = Sets.newHashSet();
    
    if (attributeCriteria.size() == 0) {
      return criteria;
    }
    String newAttr = null;
    for (IReportFilter rf : attributeCriteria) {
      try {
        newAttr = (String)attrNameMap.get(((IAttributeFilter)rf).getAttribute());
        if (newAttr != null) {
          if ((rf instanceof AttributeValueFilter)) {
            IReportFilter vf = AttributeValueFilter.newInstance(newAttr, (AttributeValueFilter)rf);
            criteria.add(vf);
          }
          else if ((rf instanceof AttributeValueRangeFilter)) {
            IReportFilter vf = AttributeValueRangeFilter.newInstance(newAttr, (AttributeValueRangeFilter)rf);
            criteria.add(vf);
          }
        } else {
          if (log.isDebugEnabled()) {
            log.debug("attribute not found for attribute name: " + ((IAttributeFilter)rf).getAttribute());
          }
          return null;
        }
      } catch (Exception e) {
        log.error("Error getting monitor attribute criteria", e);
      }
    }
    
    return criteria;
  }
  
  /**
   * False for the synthetic columns createData fills itself; every other name, TargetOID included,
   * is kept as a candidate metric.
   */
  private static boolean isRealAttribute(String pAttribute)
  {
    if (("dateCollected".equals(pAttribute)) || ("entityName".equals(pAttribute)) || ("rowId".equals(pAttribute)) || ("period".equals(pAttribute)) || ("SubjectKeyValue".equals(pAttribute)) || ("SubjectOID".equals(pAttribute)) || ("EquipMgrOID".equals(pAttribute)) || ("seriesname".equals(pAttribute)))
    {

      return false;
    }
    return true;
  }
  
  /**
   * Returns the text after the first underscore in lower case, e.g. "abc_DefGh" gives "defgh"; a
   * name with no underscore gives "", so such names all share one key in attrNameMap.
   */
  private String getShortAttrName(String attrName) {
    int index = attrName.indexOf('_');
    if (index >= 0) {
      return attrName.substring(index + 1).toLowerCase();
    }
    return "";
  }
}
