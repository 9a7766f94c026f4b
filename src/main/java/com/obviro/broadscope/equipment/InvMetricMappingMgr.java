/*
 * Resolves which monitor attributes feed which inventory metrics, reading monitor assignments and
 * mapping rows directly over JDBC and editing per-monitor MonitorMetricMapping objects through the
 * BOM transaction API. A static table of basic metric definitions, keyed by inventory attribute
 * name, is loaded by the first successful constructor call and shared by all instances;
 * getEntityMappings resolves each mapping row's attribute name through it. getEntityMappings
 * chains two steps: assignment rows build monitor-to-member sets, then mapping rows for those
 * monitors expand into one InvMetricMapping per member and metric. The get, set and delete monitor
 * mapping methods work on BOM objects found by monitor OID, while getMonitorMetricMappings lists
 * mapping rows of active monitors within a domain.
 */
package com.obviro.broadscope.equipment;

import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.broadscope.performance.PMUtil;
import com.obviro.broadscope.pmi.equipment.IBasicMetric;
import com.obviro.broadscope.pmi.equipment.IMetricMappingMgr;
import com.obviro.broadscope.pmi.equipment.InvMetricMapping;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWSQLUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.redcell.inventory.base.InvFilterWhereClauseProvider;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Instances hold no state of their own; everything they read after construction comes from the
 * database or the shared metric table.
 */
public class InvMetricMappingMgr implements IMetricMappingMgr
{
  /**
   * Each row gives an inventory attribute name and an integer polling metric type; initialize
   * turns every row into a BasicMetric.
   */
  private static final String SELECT_ALL_BASIC_METRICS_NAMES =
    "select ow_invattrname, ow_pollingmetrictype from " + "PMBasicMetricDef".toLowerCase();
  /**
   * Ends with ' in ' so a parenthesized list from OWSQLUtil.buildSQLInStrings can be appended;
   * each row pairs an assigned subject with its monitor.
   */
  private static final String SELECT_ASSIGNMENTS_SQL_STR =
    "select ow_subjectoid, ow_monitoroid from " + "PMMonitorEquipStateTbl".toLowerCase() + " where ow_subjectoid in ";
//to support EquipmentGroup, monitor assignments based on equipment group
  private static final String SELECT_ASSIGNMENTS_SQL_STR2 =
    "select ow_equipmgroid, ow_monitoroid from " + "PMMonitorEquipStateTbl".toLowerCase() + " where owkey in ";
  
  //to support SLA monitors
  private static final String SELECT_ASSIGNMENTS_SQL_STR3 =
    "select ow_equipmgroid, ow_monitoroid, ow_subjectkeyvalue from " + "PMMonitorEquipStateTbl".toLowerCase() + " where ow_subjectkeytype = 'IPSLA' and ow_equipmgroid in ";
  
  /**
   * Column order matters: callers read inventory attribute name, monitor attribute name, monitor
   * OID and subscription OID by positions 1 to 4.
   */
  private static final String SELECT_MAPPINGS_SQL_STR =
    "select ow_invattrname, ow_monitorattrname, ow_monitoroid, ow_subscriptionoid from "
    + "PMBasicMetricMapping".toLowerCase();
  /**
   * The WHERE and AND variants let the same in-list fragments be appended either as the first
   * condition or after an earlier one.
   */
  private static final String WHERE_MONITOR_OID_IN = " where ow_monitoroid in ";
  private static final String AND_MONITOR_OID_IN = " and ow_monitoroid in ";
  private static final String WHERE_INV_ATTR_NAME_IN = " where ow_invattrname in ";
  private static final String AND_INV_ATTR_NAME_IN = " and ow_invattrname in ";
  /**
   * Lists each monitor OID once that has an assignment with deployment state 1 and enabled set;
   * the trailing space lets a domain filter be appended directly.
   */
  private static final String SELECT_ACTIVE_MONITORS =
    "select distinct ow_monitoroid from pmmonitorequipstatetbl mes"
    + " inner join pmmonitortbl m on mes.ow_monitoroid = m.pmmonitortbl_oid"
    + " where ow_deploymentstate = 1 and mes.ow_enabled = 1 ";

  private static Logger log = Logger.getLogger(InvMetricMappingMgr.class);
  /**
   * Shared by every instance and keyed by inventory attribute name; assigned only inside
   * initialize, which replaces it with a fresh map before filling it.
   */
  private static Map<String, IBasicMetric> basicMetrics;
  /**
   * Volatile so the unsynchronized check in the constructor sees a true value written under the
   * class lock; stays false after a failed load, so the next construction retries.
   */
  private static volatile boolean initialized;

  public InvMetricMappingMgr()
  {
    // Double-checked: the fast path skips locking once loaded, and initialize rechecks the flag so
    // constructors that raced past this check do not load a second time.
    if (!initialized)
    {
      synchronized (InvMetricMappingMgr.class)
      {
        initialize();
      }
      // A failed load leaves the flag false, so no instance is handed out without metric
      // definitions.
      if (!initialized)
      {
        throw new IllegalStateException("Failed to initialize from DB");
      }
    }
  }

  @Override
  public Set<IBasicMetric> getBasicMetrics()
  {
    // Returns a new set on each call, so callers may modify it without touching the shared table.
    return Sets.newHashSet(basicMetrics.values());
  }

  @Override
  public Map<String, IBasicMetric> getBasicMetricsMap()
  {
    // Returns the shared map itself, so changes made through it are seen by every instance.
    return basicMetrics;
  }

  @Override
  public IBasicMetric getBasicMetric(String pInvAttrName) throws IllegalArgumentException
  {
    // An unknown name throws instead of returning null; getEntityMappings relies on this to skip
    // mapping rows whose attribute has no loaded definition.
    IBasicMetric _metric = basicMetrics.get(pInvAttrName);
    
    if (_metric == null)
    {
      throw new IllegalArgumentException("No basic metric found for inventory attribute provided: " + pInvAttrName);
    }
    
    return _metric;
  }

  @Override
  public Map<String, String> getEntityMapping(String pEntityOID) throws OWUserException
  {
    // Because getEntityMappings drops duplicate entity and attribute pairs, each inventory
    // attribute appears at most once, mapped to the attribute ID built from monitor attribute,
    // monitor OID and subscription OID.
    List<InvMetricMapping> _mappings = getEntityMappings(Collections.singleton(pEntityOID), null);

    Map<String, String> _attrMap = Maps.newHashMapWithExpectedSize(_mappings.size());
    
    for (InvMetricMapping _mapping : _mappings)
    {
      _attrMap.put(_mapping.getMetric().getInvAttrName(), _mapping.getAttributeID());
    }
    
    return _attrMap;
  }

  @Override
  public List<InvMetricMapping> getEntityMappings(Set<String> pEntityOIDs) throws OWUserException
  {
    // Null metrics selects every loaded basic metric.
    return (getEntityMappings(pEntityOIDs, null));
  }

  /**
   * Uses one connection and statement for all queries: assignment rows build monitor-to-member
   * sets, SLA-related requests add group or IP SLA members, then mapping rows for the found
   * monitors expand into one mapping per member. Members are whatever column 1 of the assignment
   * query returns, so they may be subject OIDs, group OIDs or composite SLA keys. An empty member
   * map yields an immutable empty list without running the mapping query.
   */
  @Override
  public List<InvMetricMapping> getEntityMappings(Set<String> pEntityOIDs, Set<IBasicMetric> pMetrics)
  throws OWUserException
  {
    List<InvMetricMapping> _invMetricMappings = null;

    if (log.isTraceEnabled())
      log.trace("entity oids = " + pEntityOIDs);

    // no metrics given means all known basic metrics
    if (pMetrics == null)
      pMetrics = getBasicMetrics();

    // Any metric whose inventory attribute name contains 'VRF_' marks the request as SLA-related,
    // enabling the group or SLA assignment query below; the loop stops at the first hit.
    boolean hasSLA = false;
    for (IBasicMetric metric: pMetrics) {
      if(log.isTraceEnabled())
        log.debug("metric attr name = " + metric.getInvAttrName());
      String attrName = metric.getInvAttrName();
      if (attrName.contains("VRF_")) {
        hasSLA = true;
        break;
      }
    }
    Connection _conn = null;
    Statement _st = null;
    
    try
    {
      _conn = OWJDBCUtility.getConnection();
      _st = _conn.createStatement();
      
      // Splits the OIDs into in-list strings so a large set becomes several queries; rows from
      // every batch merge into the same monitor map.
      String[] _inCriteriaBatches = OWSQLUtil.buildSQLInStrings(pEntityOIDs);
      
      // get the monitor->members mapping from the monitor assignment table
      HashMap<String, Set<String>> _monitorMembers = Maps.newHashMap();
      for (String _inCriteria : _inCriteriaBatches)
      {
        String _sql = new StringBuilder(SELECT_ASSIGNMENTS_SQL_STR).append(_inCriteria).toString();
        if (log.isTraceEnabled())
          log.trace(_sql);
        
        ResultSet _rs = null;
        try
        {
          _rs = _st.executeQuery(_sql);
          
          while (_rs.next())
          {
            String _subjectOID = _rs.getString(1);
            String _monitorOID = _rs.getString(2);
            // A monitor assigned to several requested subjects collects all of them in one set; a
            // repeated subject and monitor pair collapses in the set.
            Set<String> _members = _monitorMembers.get(_monitorOID);
            if (_members == null)
            {
              _members = Sets.newHashSet();
              _monitorMembers.put(_monitorOID, _members);
            }
            _members.add(_subjectOID);
          }
        }
        finally
        {
          OWJDBCUtility.cleanup(null, null, _rs);
        }
      }
//    get the monitor->group mapping from the monitor assignment table
//    Get the list of monitors associated with an equipment group member.
//    Note if sla metrics are involved, the OWKey of the monitor is 
//    provided, so the query has to be different...
      if (hasSLA && pEntityOIDs.size() > 0) {
        //check the first string
        String oid = pEntityOIDs.iterator().next();
        // Only the first OID is inspected, so the whole set is taken to be of one kind: keys
        // containing the MonitorEquipState class name are matched against owkey and contribute
        // their equipment group OID as the member.
        if (oid.contains(MonitorEquipState.class.getName())) {
          _inCriteriaBatches = OWSQLUtil.buildSQLInStrings(pEntityOIDs);
          for (String _inCriteria : _inCriteriaBatches)
          {
            String _sql = new StringBuilder(SELECT_ASSIGNMENTS_SQL_STR2).append(_inCriteria).toString();
            if (log.isTraceEnabled())
              log.trace(_sql);
            
            ResultSet _rs = null;
            try
            {
              _rs = _st.executeQuery(_sql);
              
              while (_rs.next())
              {
                String _subjectOID = _rs.getString(1);
                String _monitorOID = _rs.getString(2);
                Set<String> _members = _monitorMembers.get(_monitorOID);
                if (_members == null)
                {
                  _members = Sets.newHashSet();
                  _monitorMembers.put(_monitorOID, _members);
                }
                _members.add(_subjectOID);
              }
            }
            finally
            {
              OWJDBCUtility.cleanup(null, null, _rs);
            }
          }
        } else {
        //the OW keys are for other entities
          _inCriteriaBatches = OWSQLUtil.buildSQLInStrings(pEntityOIDs);
          // Here the OIDs are matched as equipment group OIDs, limited to rows whose subject key
          // type is IPSLA.
          for (String _inCriteria : _inCriteriaBatches)
          {
            String _sql = new StringBuilder(SELECT_ASSIGNMENTS_SQL_STR3).append(_inCriteria).toString();
            if (log.isTraceEnabled())
              log.trace(_sql);
           
            ResultSet _rs = null;
            try
            {
              _rs = _st.executeQuery(_sql);
              
              while (_rs.next())
              {
                String subjectOID = _rs.getString(1);
                String monitorOID = _rs.getString(2);
                String subjectKey = _rs.getString(3); //SLA id
                Set<String> _members = _monitorMembers.get(monitorOID);
                if (_members == null)
                {
                  _members = Sets.newHashSet();
                  _monitorMembers.put(monitorOID, _members);
                }
                // Members become composite keys, for example group G1 with SLA id 42 gives
                // 'G1~IPSLA~42', and the resulting mappings carry that key as their entity OID.
                _members.add(subjectOID+"~IPSLA~"+subjectKey);
              }
            }
            finally
            {
              OWJDBCUtility.cleanup(null, null, _rs);
            }
          }
        }
      }  
      if (log.isTraceEnabled())
        log.trace("monitor members = " + _monitorMembers);
      
      // No assignments means no monitors to look up, so the mapping query is skipped.
      if (_monitorMembers.isEmpty())
      {
        _invMetricMappings = Collections.emptyList();
      }
      else
      {
        _invMetricMappings = Lists.newArrayList();
        
        HashMap<String, InvMetricMapping> _mappingsByEntity = Maps.newHashMap();
        
        // only query monitors for the metrics provided
        _inCriteriaBatches = OWSQLUtil.buildSQLInStrings(_monitorMembers.keySet());
        
        // get the inventory attrib / polling attrib mappings
        Set<String> _invAttrNames = new HashSet<String>();
        for (IBasicMetric _metric : pMetrics)
        {
          _invAttrNames.add(_metric.getInvAttrName());
        }
        
        String[] _attrNameBatches = OWSQLUtil.buildSQLInStrings(_invAttrNames);
        
        // The monitor batches come from the monitors found above, not the requested entities, and
        // each is combined with every attribute batch, so the number of queries is the product of
        // the two batch counts.
        for (String _inCriteria : _inCriteriaBatches)
        {
          String _batchSql = SELECT_MAPPINGS_SQL_STR
            + WHERE_MONITOR_OID_IN + _inCriteria;
          
          for (String _attrNamesBatch : _attrNameBatches)
          {
            String _sql = _batchSql + AND_INV_ATTR_NAME_IN + _attrNamesBatch;
            
            if (log.isTraceEnabled())
              log.trace(_sql);
            
            ResultSet _rs = null;
            try
            {
              _rs = _st.executeQuery(_sql);

              while (_rs.next())
              {
                String _invAttrName = _rs.getString(1);
                try
                {
                  // A mapping row whose attribute is absent from the loaded definitions throws
                  // here; the catch below logs it and skips only that row.
                  IBasicMetric _metric = getBasicMetric(_invAttrName);
                  String _monitorAttrName = _rs.getString(2);
                  String _monitorOID = _rs.getString(3);
                  String _subscriptionOID = _rs.getString(4);
                  
                  // recon monitor->members for the current mapping
                  Set<String> _members = _monitorMembers.get(_monitorOID);
                  // Monitors returned by the mapping query are always keys of the member map, so
                  // this check only guards against a missing entry.
                  if (_members != null)
                  {
                    // create a mapping object for each member
                    for (String _entityOID : _members)
                    {
                      // don't add duplicates
                      String _entityMappingKey = _entityOID + _metric.getInvAttrName();
                      // The key is the entity OID followed directly by the attribute name, so the
                      // first row seen for an entity and attribute wins and later monitors mapping
                      // the same pair are only logged; which one wins depends on database row
                      // order.
                      if (_mappingsByEntity.containsKey(_entityMappingKey))
                      {
                        if (log.isInfoEnabled())
                        {
                          log.info("ignoring duplicate mapping for "
                            + _metric.getInvAttrName() + ": "
                            + "entityOID=" + _entityOID + ", "
                            + "monitorOID=" + _monitorOID);
                        }
                      }
                      else
                      {
                        // keep track of the mappings we've found
                        InvMetricMapping _mapping = new InvMetricMapping();
                        // PMUtil builds the attribute ID from monitor attribute name, monitor OID
                        // and subscription OID, naming which polled value feeds this inventory
                        // attribute.
                        _mapping.setAttributeID(
                          PMUtil.constructAttributeID(_monitorAttrName, _monitorOID, _subscriptionOID));
                        _mapping.setEntityOID(_entityOID);
                        _mapping.setMetric(_metric);
                        
                        _invMetricMappings.add(_mapping);
                        _mappingsByEntity.put(_entityMappingKey, _mapping);
                        
                        if (log.isTraceEnabled())
                        {
                          log.trace("found mapping for "
                            + _metric.getInvAttrName() + ": "
                            + "entityOID=" + _entityOID + ", "
                            + "monitorOID=" + _monitorOID);
                        }
                      }
                    }
                  }
                }
                catch (IllegalArgumentException _e)
                {
                  log.warn(_e, _e);
                }
              }
            }
            finally
            {
              OWJDBCUtility.cleanup(null, null, _rs);
            }
          }
        }
      }
    }
    catch (Throwable _e)
    {
      if (log.isTraceEnabled())
        log.trace("Exception", _e);
      
      // Any failure, including runtime errors, is wrapped in OWUserException with an empty
      // message; the statement and connection are still released in the finally block.
      throw new OWUserException(_e, "");
    }
    finally
    {
      OWJDBCUtility.cleanup(_conn, _st);
    }
    
    if (log.isTraceEnabled())
      log.trace("Leaving getEntityMappings mappings = " + _invMetricMappings);
    
    return _invMetricMappings;
  }
 
  @Override
  public Map<String, String> getMonitorMapping(IOWBOMClient pBOM, String pMonitorOID) throws OWUserException
  {
    // Keyed by inventory attribute name, so if two mapping objects share one, the later object in
    // the list overwrites the earlier.
    Map<String, String> _attrMap = Maps.newHashMapWithExpectedSize(basicMetrics.size());
    
    try
    {
      List<MonitorMetricMapping> _existing = getMetricMappings(pBOM, pMonitorOID);
      
      if (log.isTraceEnabled())
        log.trace("getMonitorMappings: found " + _existing.size() + " existing entries for " + pMonitorOID);
      
      for (MonitorMetricMapping _mapping : _existing)
      {
        _attrMap.put(_mapping.getInvAttrName(), _mapping.getMonitorAttrName());
      }
      
      
    }
    catch (OWBOMNotFoundException _e)
    {
      // Finding no mapping objects for the monitor is not an error: the empty map is returned.
      if (log.isTraceEnabled())
        log.trace("getMonitorMappings: found no existing entries for " + pMonitorOID);
    }
    catch (OWBOMAPIException _e)
    {
      throw new OWUserException(_e,"Failed to map performance data into inventory fields");
    }
    
    return _attrMap;
  }

  /**
   * Rewrites the monitor's mapping objects in place: each complete entry reuses the first
   * remaining existing object, or creates one for the monitor, sets subscription and both
   * attribute names, and commits it; leftover objects are deleted. For example, three existing
   * objects and two complete entries give two updates and one delete; no existing objects gives
   * two new commits.
   */
  @Override
  public void setMonitorMapping(IInvTxn56 pInvTxn, String pMonitorOID, String pSubscriptionOID, Map<String, String> pMapping) throws OWUserException
  {
    IOWBOMClient _bom = pInvTxn.getBOM();
    try
    {
      List<MonitorMetricMapping> _existing = null;
      try
      {
        _existing = getMetricMappings(_bom, pMonitorOID);
      }
      catch (OWBOMNotFoundException _e)
      {
        // This empty list is immutable, but remove below runs only when the list is non-empty, so
        // it is never modified.
        _existing = Collections.emptyList();
      }
      for (Map.Entry<String, String> _entry : pMapping.entrySet())
      {
        String _invAttrName = _entry.getKey();
        String _monitorAttrName = _entry.getValue();
        // Entries with a null or empty key or value are skipped and consume no existing object, so
        // they count as absent from the new mapping.
        if ((_invAttrName == null) || (_invAttrName.isEmpty()) ||
            (_monitorAttrName == null) || (_monitorAttrName.isEmpty()))
        {
          log.debug("ingoring incomplete mapping, " + _invAttrName + "=" + _monitorAttrName + ", " + "for monitor: " + pMonitorOID);
        }
        else
        {
          MonitorMetricMapping _mapping;
          if (_existing.size() > 0)
          {
            // Existing objects are reused by position, not matched by attribute name; their
            // monitor OID already equals pMonitorOID because of the query.
            _mapping = _existing.remove(0);
          }
          else
          {
            _mapping = new MonitorMetricMapping();
            _mapping.setMonitorOID(pMonitorOID);
          }
          _mapping.setSubscriptionOID(pSubscriptionOID);
          _mapping.setInvAttrName(_entry.getKey());
          _mapping.setMonitorAttrName(_entry.getValue());
          
          pInvTxn.commitObject(_mapping);
        }
      }
      
      // Objects not reused by a complete entry hold attributes no longer mapped and are removed in
      // the same transaction.
      if (_existing.size() > 0)
      {
        pInvTxn.deleteObjects(_existing);
      } 
    }
    catch (OWBOMAPIException _e)
    {
      throw new OWUserException(_e,"Failed to map performance data into inventory fields");
    }
  }

  @Override
  public void deleteMonitorMapping(IInvTxn56 pInvTxn, String pMonitorOID) throws OWUserException
  {
    try
    {
      // Deletes every mapping object of the monitor in the caller's transaction; a not-found
      // result means nothing to delete and is ignored.
      pInvTxn.deleteObjects(getMetricMappings(pInvTxn.getBOM(), pMonitorOID));
    }
    catch (OWBOMNotFoundException e)
    {
    }
    catch (OWBOMAPIException _e)
    {
      throw new OWUserException(_e, "Failed to map performance data into inventory fields");
    }
  }

  /**
   * Matches MonitorMetricMapping objects whose MonitorOID equals the given OID; each caller treats
   * OWBOMNotFoundException as having no objects.
   */
  private List<MonitorMetricMapping> getMetricMappings(IOWBOMClient pBOM, String pMonitorOID)
    throws OWBOMNotFoundException, OWBOMAPIException
  {
    OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(MonitorMetricMapping.class.getName());
    _qba.addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID", "=", pMonitorOID));
    
    List<MonitorMetricMapping> _existing = pBOM.getObjects(_qba).getReturnObjects();
    
    return _existing;
  }

  @Override
  public List<MonitorMetricMapping> getMonitorMetricMappings(List<IBasicMetric> pBasicMetrics) throws OWUserException
  {
    // Zero as override keeps the default domain filter from InvFilterWhereClauseProvider.
    return (getMonitorMetricMappings(pBasicMetrics, 0));
  }
  
  /**
   * Lists mapping rows for the given metrics whose monitor is active, one query per attribute-name
   * batch, reading the tables directly rather than through the BOM. Returns null, not an empty
   * list, when no row matches, and logs then wraps any failure in OWUserException.
   */
  private List<MonitorMetricMapping> getMonitorMetricMappings(List<IBasicMetric> pBasicMetrics, long overrideDomainID)
    throws OWUserException
  {
    List<MonitorMetricMapping> _mappings = null;
    Connection _conn = null;
    Statement _st = null;
    
    // get the inventory attrib / polling attrib mappings
    Set<String> _invAttrNames = new HashSet<String>();
    for (IBasicMetric _metric : pBasicMetrics)
    {
      _invAttrNames.add(_metric.getInvAttrName());
    }
    
    try
    {
      _conn = OWJDBCUtility.getConnection();
      _st = _conn.createStatement();
      
      String domainFilter = "";
      // A positive override limits the active-monitor subquery to that domain ID; otherwise the
      // provider supplies the filter, and if it is empty no domain condition is added.
      if (overrideDomainID > 0) {
    	 domainFilter = " ow_domainid = " + overrideDomainID;
      } else {
    	 domainFilter = InvFilterWhereClauseProvider.getDomainIDFilterForColumn().toString();
      }
      if(StringUtils.isNotEmpty(domainFilter))
      {
    	// Prefixed with ' and ' because it follows the WHERE conditions of SELECT_ACTIVE_MONITORS;
    	// for example override 7 yields ' and  ow_domainid = 7' inside the subquery.
    	domainFilter = " and " + domainFilter;
      }
      
      String[] _attrNameBatches = OWSQLUtil.buildSQLInStrings(_invAttrNames);
      
      for (String _attrNamesBatch : _attrNameBatches)
      {
        // The active-monitor query is embedded as a parenthesized subquery of the monitor OID
        // condition, so the domain filter applies to monitors, not to the mapping rows.
        String _sql = new StringBuilder()
          .append(SELECT_MAPPINGS_SQL_STR)
          .append(WHERE_INV_ATTR_NAME_IN).append(_attrNamesBatch)
          .append(AND_MONITOR_OID_IN)
          .append("(")
          .append(SELECT_ACTIVE_MONITORS)
          .append(domainFilter)
          .append(")")
          .toString();
        
        ResultSet _rs = null;
        
        if (log.isTraceEnabled())
          log.trace("Monitor metric mappings query: " + _sql);
        
        try
        {
          _rs = _st.executeQuery(_sql);
          
          while (_rs.next())
          {
            MonitorMetricMapping _mapping = new MonitorMetricMapping();
            _mapping.setInvAttrName(_rs.getString(1));
            _mapping.setMonitorAttrName(_rs.getString(2));
            _mapping.setMonitorOID(_rs.getString(3));
            _mapping.setSubscriptionOID(_rs.getString(4));
            
            // The list is created only on the first row, which is why a query with no matches
            // returns null.
            if (_mappings == null)
              _mappings = new ArrayList<MonitorMetricMapping>();
            
            _mappings.add(_mapping);
          }
        }
        finally
        {
          OWJDBCUtility.cleanup(null, null, _rs);
        }
      }
    }
    catch (Throwable _e)
    {
      log.error("Error querying monitor metric mappings", _e);
      throw new OWUserException(_e, "");
    }
    finally
    {
      OWJDBCUtility.cleanup(_conn, _st);
    }
    
    return _mappings;
  }

  @Override
  public List<MonitorMetricMapping> getMonitorMetricMappings(IBasicMetric pBasicMetric) throws OWUserException
  {
    // The single metric is wrapped in a list; 0 as override keeps the provider's domain filter.
    return getMonitorMetricMappings(Collections.singletonList(pBasicMetric), 0);
  }
  
  @Override
  public List<MonitorMetricMapping> getMonitorMetricMappings(IBasicMetric pBasicMetric, long overrideDomainID) throws OWUserException
  {
    // A positive overrideDomainID replaces the provider's domain filter; zero or negative keeps
    // it.
    return getMonitorMetricMappings(Collections.singletonList(pBasicMetric), overrideDomainID);
  }

  /**
   * Loads every basic metric definition into a new map and sets the flag only after all rows are
   * read; the early return stops a second load when constructors raced. Errors are logged, not
   * thrown, leaving the flag false for the constructor to report; connection, statement and result
   * set are released either way.
   */
  private synchronized void initialize()
  {
    if (initialized)
      return;
 
    log.debug("initialization - begin");
    
    Connection _conn = null;
    Statement _st = null;
    ResultSet _rs = null;
    try
    {
      _conn = OWJDBCUtility.getConnection();
      _st = _conn.createStatement();
      
      if (log.isTraceEnabled())
        log.trace(SELECT_ALL_BASIC_METRICS_NAMES);
      
      _rs = _st.executeQuery(SELECT_ALL_BASIC_METRICS_NAMES);
      
      // The field is replaced before rows are read, so a failure midway leaves a partial map while
      // the flag stays false.
      basicMetrics = Maps.newHashMap();
      while (_rs.next())
      {
        IBasicMetric _metric = new BasicMetric(_rs.getString(1), _rs.getInt(2));
        basicMetrics.put(_metric.getInvAttrName(), _metric);
        
        if (log.isTraceEnabled())
          log.trace("loaded " + _metric.getDisplayName() + ", invAttrName=" + _metric.getInvAttrName());
      }
      initialized = true;
    
      log.debug("loaded " + basicMetrics.size() + " basic metric definitions");
    }
    catch (Throwable _e)
    {
      log.error("Failed to initialize from DB", _e);
    }
    finally
    {
      OWJDBCUtility.cleanup(_conn, _st, _rs);
    }
    
    log.debug("initialization - end");
  }

  /**
   * Non-static inner class, so each instance is tied to an InvMetricMappingMgr; it pairs an
   * inventory attribute name with a polling metric type.
   */
  public class BasicMetric implements IBasicMetric
  {
    String invAttributeName;
    int pollingMetricType;
    
    public BasicMetric(String pInvAttributeName)
    {
      // Defaults the polling metric type to 2.
      this(pInvAttributeName, 2);
    }
    
    public BasicMetric(String pInvAttrName, int pPollingMetricType)
    {
      invAttributeName = pInvAttrName;
      pollingMetricType = pPollingMetricType;
    }
    
    @Override
    public String getInvAttrName()
    {
      return invAttributeName;
    }

    @Override
    public int getInvDataType()
    {
      // The inventory data type is not stored but derived from the polling metric type by
      // InvMetricAggregator on each call.
      return InvMetricAggregator.getInventoryDataType(pollingMetricType);
    }
  
    @Override
    public String getDisplayName()
    {
      // Display text is looked up from the message catalog on every call under the key 'PM.' plus
      // the attribute name.
      return OWMSGQuery.fetchMessage("PM." + invAttributeName, 1L);
    }

    @Override
    public int getPollingMetricType()
    {
      return pollingMetricType;
    }
  }
}
