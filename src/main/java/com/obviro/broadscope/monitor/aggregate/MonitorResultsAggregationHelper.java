/*
 * Reads an aggregate monitor's record and its per-entity state records through the BOM client. It
 * then pulls each qualifying entity's stored polling history from a results DAO and folds the
 * values into one polling result. The constructor indexes the configured attribute mappings by
 * monitor OID plus attribute name. run gathers history into seriesData, keyed by attribute, and
 * createAggregateValues turns each attribute's list into Minimum, Maximum, Average and Total
 * values, plus optional per-entity composite series. Entity filtering, when configured, limits
 * both which state records contribute data and which target names are fetched, and run reports
 * failures on the returned result instead of throwing.
 */
package com.obviro.broadscope.monitor.aggregate;

import com.obviro.broadscope.monitor.MonitorEqStateUtility;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.polling.PollingResult;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.PollingResultFactory;
import com.obviro.redcell.rci.inventory.base.InvDataSummaryNPC;
import com.obviro.redcell.rci.monitor.IMonitorPollingContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Performs aggregation of a monitor's results according to its config
 */
public class MonitorResultsAggregationHelper implements IAggregateMonitorDefs {
  private static Logger log = Logger.getLogger(MonitorResultsAggregationHelper.class);
  
  /**
   * Reused by createAttrKey and cleared before each key is built, so every call returns an
   * independent String.
   */
  private StringBuilder keyBuilder = new StringBuilder(200);
  private IPollingTarget target;
  /**
   * True only when the config names at least one entity OID; a null or empty list puts every
   * entity in scope.
   */
  private boolean entityFilter;
  private Collection filterOIDs;
  private int attributeCount;
  /**
   * Keyed by the monitor OID immediately followed by the attribute name, always built through
   * createAttrKey for both registration and lookup.
   */
  private Map<String, AggregateAttributeMapping> targetAttributes;
  /**
   * Maps attribute name to a list of PollingResult gathered across all state records. A list is
   * created only when a result is added to it, so no stored list is empty. It is never cleared, so
   * it accumulates across run calls on the same helper.
   */
  private Map seriesData;
  /**
   * Obtained lazily from Factory on first use in addSeriesData.
   */
  private IPollingResultsDAO dao;
  
  public MonitorResultsAggregationHelper(MonitorResultsAggregationParams pParams) {
    target = pParams.getTargetMonitor();
    
    AggregateMonitorConfig _config = pParams.getConfig();
    
    filterOIDs = _config.getEntityOIDs();
    entityFilter = filterOIDs != null && filterOIDs.size() > 0;
    // A null mapping collection counts as zero attributes, which makes run skip data collection
    // entirely.
    attributeCount = _config.getTargetAttributes() == null ? 0 : _config.getTargetAttributes().size();
    seriesData = new HashMap(attributeCount);
    targetAttributes = new HashMap(attributeCount);
    
    if(attributeCount > 0) {
      Iterator<AggregateAttributeMapping> _iter = _config.getTargetAttributes().iterator();
      while(_iter.hasNext()) {
        AggregateAttributeMapping _mapping = _iter.next();
        // If two mappings share a monitor OID and attribute name, the later one replaces the
        // earlier.
        targetAttributes.put(createAttrKey(_mapping.getMonitorOID(),_mapping.getAttributeName()), _mapping);
      }
    }
  }
  
  /**
   * Run the aggregation
   * @param pBOM BOM for the monitor, state record and summary queries
   */
  public IPollingResult run(IOWBOMClient pBOM) {
    //
    // get monitor id from context, enabled flag and subscription id from the monitor record
    // query monitor state records for subject, availability and last polled date
    // ensure that entity is in scope and available
    // then for each state record get history using dao
    // save the historical data in map of attribute name -> List(s)
    //  add to existing list if one exists (i.e. from another state record) also check to ensure the target attribute
    //     is in the current monitor scope otherwise skip that attribute
    //  example data for three states so far looks like:
    //     mapping cpu (3) = List
    //                         Entity         Time   Value
    //                          A             t1      v1
    //                          B             t2      v2
    //                          C             t3      v3
    // loop over mappings (attribute names)
    //   compute min, max, total, count values
    //   allow for compositing by entity name
    //   add the values to the IPR
    // return IPR
    IMonitorPollingContext _ctx = (IMonitorPollingContext)target.getContext("MonitorCTX");
    // OID of the aggregate monitor itself; it keys both the monitor record lookup and the state
    // record query.
    String _monitorOID = _ctx.getSubjectOID();

    String _subscriptionOID = null;
    // Created before any query so that every error path below can record its outcome on it.
    IPollingResult _result = PollingResultFactory.createResult(target);
    try {
      if(log.isTraceEnabled()) {
        log.trace("query last result for monitor: "+_ctx.getTargetName()+" (" + _monitorOID + ")");
      }
      OWBOMQueryByOWOID _qbo = new OWBOMQueryByOWOID(new OWOID(_monitorOID));
      Vector _attribs = new Vector(5);
      _attribs.add("Enabled");
      _attribs.add("SubscriptionOID");
      
      // The BOM returns each attribute as a List of values, and only the first returned object is
      // used.
      Map _data = (Map)pBOM.getObjectsAttributes(_qbo,_attribs).getReturnObjects().get(0);
      
      // Marked available as soon as the monitor record is found; later branches may override this
      // with a no-data error.
      _result.setAvailable();

      Boolean _enabled = (Boolean)((List)_data.get("Enabled")).get(0);
      if(_enabled) {
        // When the monitor is enabled but has no target attributes, the result stays available
        // with no values.
        if(attributeCount > 0) {
          _subscriptionOID = (String)((List)_data.get("SubscriptionOID")).get(0);
          // pull state records
          try {
            OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(
                "com.obviro.broadscope.monitor.MonitorEquipState",false);
            // Selects every state record that belongs to this monitor.
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID","=",_monitorOID));
            _attribs.clear();
            _attribs.add("SubjectOID");
            _attribs.add("Available");
            _attribs.add("LastPolledDate");
            // The returned lists are parallel: index i in mapHandle, SubjectOID, Available and
            // LastPolledDate all describe the same state record.
            _data = (Map)pBOM.getObjectsAttributes(_qba,_attribs).getReturnObjects().get(0);
            List<String> _stateOIDs = (List)_data.get("mapHandle");
            List<String> _entityOIDs = (List)_data.get("SubjectOID");
            List<Integer> _availData = (List)_data.get("Available");
            List<Long> _timeData = (List)_data.get("LastPolledDate");
            // Maps state record OID to subject entity OID for every state record, regardless of
            // filter or availability; fetchTargetNames applies the filter itself.
            Map<String,String> _targetEntityMap = new HashMap(_stateOIDs.size());
            for(int i=0; i<_stateOIDs.size(); i++) {
              _targetEntityMap.put(_stateOIDs.get(i),_entityOIDs.get(i));
            }
            for(int i=0; i<_entityOIDs.size(); i++) {
              String _stateOID = _stateOIDs.get(i);
              String _entityOID = _entityOIDs.get(i);
              // Example: with a filter of {E1} and state records for E1 and E2, history is pulled
              // only for E1's record.
              if(entityFilter == false || filterOIDs.contains(_entityOID)) {
                Integer _availability = _availData.get(i);
                // only subjects with an availability of 1 or 2 contribute data
                if(_availability.intValue() == 1 || _availability.intValue() == 2) {
                  // fetch history for this state record
                  addSeriesData(_subscriptionOID,_monitorOID,_stateOID,_timeData.get(i));
                }
              }
            }
            // Runs even when no record qualified, in which case it reports the no-results error.
            createAggregateValues(pBOM,_result,_monitorOID,_targetEntityMap);
          } catch (OWBOMNotFoundException _e) {
            log.debug("No state records found for monitorOID: "+_monitorOID);
            // Reached when the state query finds nothing, meaning the monitor has no targets.
            _result.setNoDataError(OWMSGQuery.fetchMessage(
              "com.obviro.broadscope.monitor.aggregate.error",MONITOR_HAS_NO_TARGETS_ERROR_MSG_NUM));
          }
        }
      } else {
        _result.setNoDataError(OWMSGQuery.fetchMessage(
          "com.obviro.broadscope.monitor.aggregate.error",MONITOR_DISABLED_ERROR_MSG_NUM));
      }
    } catch (OWBOMNotFoundException _e) {
      if(log.isDebugEnabled()) {
        log.debug(_ctx.getTargetName() + " not found");
      }
      // Reached when the first query cannot find the monitor record itself.
      _result.setNotAvailableError(OWMSGQuery.fetchMessage(
        "com.obviro.broadscope.monitor.aggregate.error",MONITOR_DELETED_ERROR_MSG_NUM));
    } catch (Exception _e) {
      if(log.isDebugEnabled()) {
        log.debug("internal fault",_e);
      }
      // Replaces the partly built result, discarding any values already added to it.
      _result = PollingResultFactory.internalFault(target, _e.getMessage());
    }
    
    return _result;
  }
  
  /**
   * For each attribute, one pass computes min, max, total and count. With values 3, 7 and 5, the
   * outputs are Minimum 3, Maximum 7, Total 15 and Average 15 / 3 = 5. Only the operations the
   * mapping enables are added, each named attribute + "." + operation. An empty seriesData yields
   * the no-results error instead.
   */
  private void createAggregateValues(IOWBOMClient pBOM, IPollingResult pResult, String pMonitorOID, Map pTargetEntityMap) {
    // now loop over attributes and compute values using seriesData
    if(seriesData.size() == 0) {
      pResult.setNoDataError(OWMSGQuery.fetchMessage(
        "com.obviro.broadscope.monitor.aggregate.error",NO_RESULTS_FOUND_ERROR_MSG_NUM));
      return;
    }
    Map<String,String> _entityNames = null;
    Iterator _iter = seriesData.entrySet().iterator();
    while(_iter.hasNext()) {
      Map.Entry _entry = (Map.Entry)_iter.next();
      String _attrName = (String)_entry.getKey();
      List _seriesData = (List)_entry.getValue();
      double _total = 0;
      double _count = 0;
      double _minimum = 0;
      double _maximum = 0;
      // Never null here, because addSeriesData stores only attributes whose key for this same
      // monitor OID is in targetAttributes.
      AggregateAttributeMapping _mapping = getAttributeMapping(pMonitorOID,_attrName);
      for(int i=0; i<_seriesData.size(); i++) {
        PollingResult _result = (PollingResult)_seriesData.get(i);
        // Seeding from the first value keeps the zero defaults out of min and max. Every list has
        // at least one entry, so _count is at least 1 and the average never divides by zero.
        if(i == 0 ) {
          _minimum = _result.getValue();
          _maximum = _result.getValue();
        } else {
          if(_result.getValue() < _minimum) _minimum = _result.getValue();
          if(_result.getValue() > _maximum) _maximum = _result.getValue();
        }
        _count++;
        _total += _result.getValue();
        if(_mapping.getComposite()) {
          // Names are fetched at most once per call and then shared by all attributes.
          if(_entityNames == null) {
            // pull names just once as needed
            _entityNames = fetchTargetNames(pBOM,pTargetEntityMap);
          }
          String _targetName = (String)_entityNames.get(_result.getEntityOID());
          for(int j=0; j<MAPPING_OPERATION_ATTR_NAMES.length; j++) {
            Boolean _includeOperation = (Boolean)_mapping.readProperty(MAPPING_OPERATION_ATTR_NAMES[j]);
            if(_includeOperation != null && _includeOperation.booleanValue()) {
              // Builds the per-entity series name from the attribute, ".", the operation property
              // name, "~" and the entity's display name. For every operation the mapping enables,
              // it carries that entity's raw value.
              String _seriesName = _attrName+"."+MAPPING_OPERATION_ATTR_NAMES[j]+'~'+_targetName;
              pResult.addAttributeValue(_seriesName,_result.getValue());
            }
          }
        }
      }
      if(_mapping.getMinimum()) {
        pResult.addAttributeValue(_attrName+"."+"Minimum",new Double(_minimum));
      }
      if(_mapping.getMaximum()) {
        pResult.addAttributeValue(_attrName+"."+"Maximum",new Double(_maximum));
      }
      if(_mapping.getAverage()) {
        pResult.addAttributeValue(_attrName+"."+"Average",new Double(_total / _count));
      }
      if(_mapping.getTotal()) {
        pResult.addAttributeValue(_attrName+"."+"Total",new Double(_total));
      }
    }
  }
  
  /**
   * Fetches the stored polling results for one state record at its last polled time. Each in-scope
   * result is appended to its attribute's list in seriesData, so results from several entities for
   * the same attribute share one list. A null or empty history adds nothing.
   */
  private void addSeriesData(String pSubscriptionOID, String pMonitorOID, String pTargetOID, Long pTime) {
    if(dao == null) {
      dao = (IPollingResultsDAO)Factory.getInstance(IPollingResultsDAO.class);
    }
    // The Date is built from the LastPolledDate milliseconds read from the state record.
    List<PollingResult> _results = dao.getPollingResults(pSubscriptionOID,pTargetOID,new Date(pTime.longValue()));
    if(_results == null || _results.size() == 0 ) {
      if(log.isTraceEnabled()) {
        log.trace("no data at "+pTime+" for target: "+pTargetOID);
      }
      return;
    }
    Iterator<PollingResult> _iter = _results.iterator();
    while(_iter.hasNext()) {
      PollingResult _result = _iter.next();
      // Drops results for attributes that have no mapping for this monitor.
      if(isAttributeInScope(pMonitorOID,_result.getAttribute())) {
        List _seriesData = (List)seriesData.get(_result.getAttribute());
        if(_seriesData == null) {
          if(log.isTraceEnabled()) {
            log.trace("adding results for "+_result.getAttribute());
          }
          _seriesData = new ArrayList();
          seriesData.put(_result.getAttribute(),_seriesData);
        }
        _seriesData.add(_result);
      }
    }
  }
  
  /**
   * Resolves display names for the state records' entities. Keys of pOIDMap are state record OIDs
   * and its values are entity OIDs. Summaries are fetched by state OID, and the returned map is
   * keyed by entity OID, falling back to the entity OID itself when no summary came back.
   */
  private Map<String,String> fetchTargetNames(IOWBOMClient pBOM, Map<String,String> pOIDMap) {
    List<OWOID> _oids = new ArrayList(pOIDMap.size());
    Iterator _iter = pOIDMap.entrySet().iterator();
    while(_iter.hasNext()) {
      Map.Entry _entry = (Map.Entry)_iter.next();
      
      // Uses the same entity filter as run, so names are fetched only for entities that could have
      // contributed data.
      if(entityFilter == false || filterOIDs.contains(_entry.getValue())) {
        _oids.add(new OWOID((String)_entry.getKey()));
      }
    }
    Map<String, InvDataSummaryNPC> _summaries = new HashMap(_oids.size());
    // Fills _summaries in place, keyed by OID string.
    MonitorEqStateUtility.fetchSummaryInfo(_oids,_summaries,false,pBOM);
    Map _names = new HashMap(_oids.size());
    Iterator<OWOID> _oidIter = _oids.iterator();
    while(_oidIter.hasNext()) {
      OWOID _OWOID = _oidIter.next();
      InvDataSummaryNPC _summary = (InvDataSummaryNPC)_summaries.get(_OWOID.getOID());
      String _entityOID = (String)pOIDMap.get(_OWOID.getOID());
      // If two state records share an entity, the later record's name wins.
      _names.put(_entityOID,_summary == null ? _entityOID : _summary.getText());
    }
    return _names;
  }

  private boolean isAttributeInScope(String pMonitorOID, String pAttributeName) {
    return targetAttributes.containsKey(createAttrKey(pMonitorOID,pAttributeName));
  }
  
  private AggregateAttributeMapping getAttributeMapping(String pMonitorOID, String pAttributeName) {
    return (AggregateAttributeMapping)targetAttributes.get(createAttrKey(pMonitorOID,pAttributeName));
  }
  
  private String createAttrKey(String pMonitorOID, String pAttributeName) {
    keyBuilder.setLength(0);
    return keyBuilder.append(pMonitorOID).append(pAttributeName).toString();
  }
}
