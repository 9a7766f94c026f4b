/*
 * Keeps monitor membership, stored monitor target records and polling deployments in step with
 * inventory changes and device management-state changes. Equipment group deletions remove their
 * monitor group rows and filters, then run the UpdateMonitorMembership rule for the affected
 * monitors; creations of ports, interfaces or equipment managers run that rule for all monitors or
 * only ICMP ones. Deletions of ports, interfaces or equipment types, and a device leaving the
 * Normal management state, look up the targets tied to those entities in MonitorEquipState,
 * undeploy them through the polling API and publish the affected monitors' states; a full delete
 * also removes the state and association rows. A device returning to Normal has its active
 * subscriptions redeployed on a background thread, either at once or, when a batch ID is given,
 * collected in a static map until updateDeviceMgmtStateBatchComplete redeploys the whole batch.
 */
package com.obviro.broadscope.monitor;

import com.obviro.assure.common.EntityTypeLookup;
import com.obviro.common.exception.OWException;
import com.obviro.common.exception.OWRemoteException;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWSQLUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMFatClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryAllByClass;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.core.bom.OWBOMRequestException;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.legacy.redcell.core.security.RCBOMInternalUseMarker;
import com.obviro.polling.IPollingAPI;
import com.obviro.polling.PollingAPI;
import com.obviro.redcell.notifications.NotificationUtil;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.state.EntityStateChanges;
import com.obviro.redcell.rci.inventory.state.IEntityStateChangeListener;
import com.obviro.redcell.rci.topology.ITopologyStatePublisher56;
import com.obviro.redcell.rci.topology.TopologyMgrFactory;
import com.obviro.runtime.OWSet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import jersey.repackaged.com.google.common.collect.Maps;
import jersey.repackaged.com.google.common.collect.Sets;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;

/**
 * Holds no instance state; the only shared state is the static batch map, so all instances see the
 * same pending batches.
 */
public class MonitorEquipStateChangeListener implements IEntityStateChangeListener
{
  private static Logger log = Logger.getLogger(MonitorEquipStateChangeListener.class);

  /**
   * Sets the management state on every MonitorEquipState row of one equipment manager, whichever
   * monitor the row belongs to; parameter 1 is the new state, parameter 2 the equipment manager
   * OID.
   */
  private static final String SQL_UPDATE_DEVICE_MGMT_STATE =
      "update pmmonitorequipstatetbl set ow_devicemgmtstate = ? where ow_equipmgroid = ? ";

  /**
   * Finds the subscription OIDs of enabled monitors (ow_enabled = 1) that hold at least one state
   * row for the given equipment manager. Rows are not made distinct, so two monitors sharing a
   * subscription return it twice; callers collect the rows into a Set, which drops such repeats.
   */
  private static final String SQL_QUERY_ACTIVE_SUBSCRIPTIONS_FOR_EQUIP_MGR = "select "
      + "ow_subscriptionoid from pmmonitortbl m where m.ow_enabled = 1 and pmmonitortbl_oid in "
      + "(select distinct ow_monitoroid from pmmonitorequipstatetbl "
      + "where ow_equipmgroid = ?) ";

  @Override
  public void processEntityStateChanges(EntityStateChanges pChanges)
  {
    // Dispatches on operation and entity type; other operations, and CREATE or UPDATE of types not
    // named here, pass without action. A RuntimeException from callRefreshMonitorsRule raised
    // through processEquipmentGroupDelete or RefreshAllMonitors is not caught here and reaches the
    // caller.
    if ("DELETE".equals(pChanges.getOperation()))
    {
      if (pChanges.getEntityType().equals("RC_EquipmentGroup"))
      {
        if (log.isDebugEnabled())
        {
          log.debug("Process EquipmentGroup Deletion.");
        }
        processEquipmentGroupDelete(pChanges);
      }
      else if ("Port".equals(pChanges.getEntityType()) || "Interface".equals(pChanges.getEntityType()) ||
          NotificationUtil.isEquipmentType(pChanges.getEntityType()))
      {
        if (log.isDebugEnabled())
        {
          log.debug("Process Entity Deletion for " + pChanges.getEntityOIDs().size() + " "
              + pChanges.getEntityType());
        }
        // true selects a full delete, so the MonitorEquipState rows are removed as well as the
        // polling targets undeployed.
        processEntityDeleteOrSuspension(pChanges, true);
      }
      else
      {
        if (log.isDebugEnabled())
        {
	        	log.debug("Ignore Entity Deletion for " + pChanges.getEntityOIDs().size() + " "
          + pChanges.getEntityType());
	        }
	      }
    }
    else if ("CREATE".equals(pChanges.getOperation()))
    {
      // Creation leaves stored targets alone; membership is recomputed by the
      // UpdateMonitorMembership rule, for all monitors or only ICMP ones depending on a system
      // property read in RefreshAllMonitors.
      if ("Port".equals(pChanges.getEntityType())
          || "Interface".equals(pChanges.getEntityType())
          || EntityTypeLookup.isEquipMgrType(pChanges.getEntityType()))
      {
      	if (log.isDebugEnabled()) {
        log.debug("Process EquipmentMgr creation for "
            + pChanges.getEntityOIDs().size() + " resources");
        }
        RefreshAllMonitors();
      }
    }
    else if ("UPDATE".equals(pChanges.getOperation()))
    {
      // Only equipment group updates are handled; updates of other entity types are ignored.
      if (pChanges.getEntityType().equals("RC_EquipmentGroup"))
      {
        if (log.isDebugEnabled())
        {
          log.debug("Process Equipment group Update.");
        }
        processEquipmentGroupUpdate(pChanges);
      }
    }
  }

  //Refresh the monitors that use the updated equipment groups
  private void processEquipmentGroupUpdate(EntityStateChanges pChanges)
  {
    // The BOM client is opened per call and closed in the finally block; any exception, including
    // a RuntimeException from the rule call, is logged and not rethrown.
    IOWBOMClient _bomClient = null;
    try
    {
      _bomClient = new OWBOMFatClient(RCBOMInternalUseMarker.getInstance(), null, false, false, false);

      //Look at all EquipmentGroups that have been updated.
      List _groupOIDs = new ArrayList(pChanges.getEntityOIDs());// EquipmentGroupOIDs

      List<MonitorGroup> _monitorGroups = MonitorGroupHelper.getGroupByOIDs(_bomClient, _groupOIDs); // Get monitor groups using the updated equipment groups

      List<String> _monitorOIDs = new ArrayList<String>();

      // One entry per MonitorGroup record, without deduplication, so a monitor that uses two of
      // the updated groups is listed twice.
      for (MonitorGroup _monitorGroup : _monitorGroups)
      {
        _monitorOIDs.add(_monitorGroup.getMonitorOID());
      }

      // Skipping the call when no monitor uses the groups avoids opening a rule engine session for
      // nothing.
      if (_monitorOIDs.size()>0)
      {
        callRefreshMonitorsRule(_monitorOIDs);
      }
    }
    catch (Exception _e)
    {
      log.error(_e, _e);
    }
    finally
    {
      if (_bomClient != null)
      {
        _bomClient.closeAPI();
      }
    }
  }

  /**
   * Returns a map from monitor OID to the target keys of implicit MonitorEquipState records of the
   * changed equipment managers, or null when none are found or the query fails. For example
   * MonitorOID [M1, M1, M2] with mapHandle [T1, T2, T3] gives {M1: {T1, T2}, M2: {T3}}.
   */
  private Map<String, Set<String>> getObsoletedImplicits(EntityStateChanges pChanges)
  {
    List<String> _deletedEquipMgrOIDs = null;
    _deletedEquipMgrOIDs = new ArrayList(pChanges.getEntityOIDs());// Equip Manager OIDs
    Map<String, Set<String>> _obsoleteStates = null;
    IOWBOMClient _bomClient = null;
    try
    {
      _bomClient = new OWBOMFatClient(RCBOMInternalUseMarker.getInstance(), null, false, false, false);
      //only look for implicit monitor states
      OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(MonitorEquipState.class.getName(), true);
      _qba.addAttribValueOperator(new OWBOMAttribValueOperator("IsImplicit", "=", Boolean.valueOf(true)));
      _qba.addAttribValueOperator(new OWBOMAttribValueOperator("EquipMgrOID", "IN", _deletedEquipMgrOIDs));
      //grab monitor OIDs and key of deleted states
      Vector _attribs = new Vector(3);
      _attribs.add("MonitorOID");
      if (log.isTraceEnabled())
      {
        log.trace("check " + _deletedEquipMgrOIDs.size() + " deleted EquipMgr entities for obsolete monitoring targets");
      }
      List _list = _bomClient.getObjectsAttributes(_qba, _attribs).getReturnObjects();
      if (_list != null && _list.size() > 0)
      {
        // The result is a single Map of parallel column lists rather than one object per record,
        // so only index 0 is read and entry i of "MonitorOID" owns entry i of "mapHandle".
        Map _result = (Map) _list.get(0);
        List<String> _monitorOIDs = (List<String>) _result.get("MonitorOID");
        List<String> _targetKeys = (List<String>) _result.get("mapHandle");
        if (log.isTraceEnabled())
        {
          log.trace("found " + _targetKeys.size() + " obsolete targets for deleted EquipMgr entities");
        }
        if (_obsoleteStates == null)
        {
          _obsoleteStates = new HashMap<String, Set<String>>();
        }
        for (int i = 0; i < _monitorOIDs.size(); i++)
        {
          String _monitorOID = _monitorOIDs.get(i);
          Set _targets = _obsoleteStates.get(_monitorOID);
          if (_targets == null)
          {
            _targets = new HashSet<String>();
            _obsoleteStates.put(_monitorOID, _targets);
          }
          _targets.add(_targetKeys.get(i));
        }
      }
    }
    catch (OWBOMNotFoundException _e)
    {
      // No matching records is an expected case and leaves the result null.
      log.debug("getObsoletedImplicits - nothing to load.");
    }
    catch (OWBOMRequestException _e)
    {
      log.error("getObsoletedImplicits encountered OWBOMRequestException ", _e);
    }
    catch (OWBOMAPIException _e)
    {
      log.error("getObsoletedImplicits encountered OWBOMAPIException ", _e);
    }
    finally
    {
      if (_bomClient != null)
      {
        _bomClient.closeAPI();
      }
    }
    return _obsoleteStates;
  }

  //Publishes the entity states of the monitors affected by monitor target changes to the topology service
  private void entityStateChanges(Map<String, Set<String>> pStateChangesMap)
  {
    try
    {
      ITopologyStatePublisher56 _statePublisher = (ITopologyStatePublisher56) TopologyMgrFactory.getTopologyStatePublisher();
      // Only the monitor OIDs, the map keys, are published; the target sets are not used. A
      // failure is logged and not rethrown, so the removals already done stay in effect.
      _statePublisher.publishEntityStates(pStateChangesMap.keySet(), 3, true);
    }
    catch (Exception _e)
    {
      log.error("Failed to update topology states", _e);
    }
  }

  //Undeploy the monitoring targets of deleted or suspended EquipmentMgrs & subcomponent entities.
  //On a full delete the MonitorEquipState records are removed as well.
  private void processEntityDeleteOrSuspension(EntityStateChanges pChanges, boolean fullDelete)
  {
    // On suspension (fullDelete false) the MonitorEquipState rows are kept; they are what
    // SQL_QUERY_ACTIVE_SUBSCRIPTIONS_FOR_EQUIP_MGR reads to find the subscriptions to redeploy
    // once the device returns to Normal.
    if (log.isTraceEnabled())
    {
      log.trace("Processing " + (fullDelete ? "deletion" : "suspension") + " of device " + pChanges.getEntityOIDs());
    }

    List<String> _delOrSuspEquipMgrOIDs = null;
    List<String> _delOrSuspSubjectOIDs = null;

    Map<String, Set<String>> _obsoleteStates = null;

    IOWBOMClient _bomClient = null;
    try
    {
      _bomClient = new OWBOMFatClient(RCBOMInternalUseMarker.getInstance(), null, false, false, false);

      // Equipment managers are matched by EquipMgrOID, any other type by SubjectOID; only the
      // matching OID list is filled, and the other stays null so removeMonitorEquipStates skips
      // that delete.
      if (EntityTypeLookup.isEquipMgrType(pChanges.getEntityType()))
      {
        //compare the basket of equip mgr oids
        _delOrSuspEquipMgrOIDs = new ArrayList(pChanges.getEntityOIDs());// Equip Manager OIDs
        try
        {
          OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(MonitorEquipState.class.getName(), true);
          // Unlike the query in getObsoletedImplicits, this one has no IsImplicit filter.
          _qba.addAttribValueOperator(new OWBOMAttribValueOperator("EquipMgrOID", "IN", _delOrSuspEquipMgrOIDs));
          //grab monitor OIDs and key of deleted states
          Vector _attribs = new Vector(3);
          _attribs.add("MonitorOID");
          if (log.isTraceEnabled())
          {
            log.trace("check " + _delOrSuspEquipMgrOIDs.size() + " deleted EquipMgr entities for obsolete monitoring targets");
          }
          List _list = _bomClient.getObjectsAttributes(_qba, _attribs).getReturnObjects();
          if (_list != null && _list.size() > 0)
          {
            // Same parallel-column layout as in getObsoletedImplicits: the i-th monitor OID owns
            // the i-th target key.
            Map _result = (Map) _list.get(0);
            List<String> _monitorOIDs = (List<String>) _result.get("MonitorOID");
            List<String> _targetKeys = (List<String>) _result.get("mapHandle");
            if (log.isTraceEnabled())
            {
              log.trace("found " + _targetKeys.size() + " obsolete targets for deleted EquipMgr entities");
            }
            if (_obsoleteStates == null)
            {
              _obsoleteStates = new HashMap<String, Set<String>>();
            }
            for (int i = 0; i < _monitorOIDs.size(); i++)
            {
              String _monitorOID = _monitorOIDs.get(i);
              Set _targets = _obsoleteStates.get(_monitorOID);
              if (_targets == null)
              {
                _targets = new HashSet<String>();
                _obsoleteStates.put(_monitorOID, _targets);
              }
              _targets.add(_targetKeys.get(i));
            }
          }
        }
        catch (OWBOMNotFoundException _e)
        {
          //nothing to clean up
        }

        Map<String, Set<String>> _obsoletedImplicits = getObsoletedImplicits(pChanges);
        if (_obsoletedImplicits != null)
        {
          for (Map.Entry<String, Set<String>> _implicitEntry : _obsoletedImplicits.entrySet())
          {
            // A monitor already in the map gets the implicit targets added to its set; otherwise
            // the implicit set is put in as it stands.
            Set<String> _targets = _obsoleteStates.get(_implicitEntry.getKey());
            if (_targets == null)
            {
              _obsoleteStates.put(_implicitEntry.getKey(), _implicitEntry.getValue());
            }
            else
            {
              _targets.addAll(_implicitEntry.getValue());
            }
          }
        }
      }
      else
      {
        //compare the basket of subject oids
        _delOrSuspSubjectOIDs = new ArrayList(pChanges.getEntityOIDs());
        try
        {
          //get all targets for these subjects
          OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(MonitorEquipState.class.getName(), true);
          _qba.addAttribValueOperator(new OWBOMAttribValueOperator("SubjectOID", "IN", _delOrSuspSubjectOIDs));
          //grab monitor OIDs and key of deleted states
          Vector _attribs = new Vector(3);
          _attribs.add("MonitorOID");
          if (log.isTraceEnabled())
          {
            log.trace("check " + _delOrSuspSubjectOIDs.size() + " deleted subcomponent entities for obsolete monitoring targets");
          }
          List _list = _bomClient.getObjectsAttributes(_qba, _attribs).getReturnObjects();
          if (_list != null && _list.size() > 0)
          {
            Map _result = (Map) _list.get(0);
            List<String> _monitorOIDs = (List<String>) _result.get("MonitorOID");
            List<String> _targetKeys = (List<String>) _result.get("mapHandle");
            if (log.isTraceEnabled())
            {
              log.trace("found " + _targetKeys.size() + " obsolete targets for deleted entities");
            }
            if (_obsoleteStates == null)
            {
              _obsoleteStates = new HashMap<String, Set<String>>();
            }
            for (int i = 0; i < _monitorOIDs.size(); i++)
            {
              String _monitorOID = _monitorOIDs.get(i);
              Set _targets = _obsoleteStates.get(_monitorOID);
              if (_targets == null)
              {
                _targets = new HashSet<String>();
                _obsoleteStates.put(_monitorOID, _targets);
              }
              _targets.add(_targetKeys.get(i));
            }
          }
        }
        catch (OWBOMNotFoundException _e)
        {
          //nothing to clean up
        }
      }
      // Nothing is removed, undeployed or published when no targets were found. Otherwise the rows
      // are deleted first, then the targets are undeployed using the in-memory map, then the
      // affected monitors' states are published.
      if (_obsoleteStates != null && !_obsoleteStates.isEmpty())
      {
        if (fullDelete)
        {
          //remove all monitor state records for deleted targets
          //only process full delete here
          removeMonitorEquipStates(_delOrSuspEquipMgrOIDs, _delOrSuspSubjectOIDs, _obsoleteStates);
        }
        //physically undeploy targets by calling polling
        removePollingTargets(_bomClient, _obsoleteStates);
        //publish the changed states of the affected monitors
        entityStateChanges(_obsoleteStates);
      }
    }
    catch (Exception _e)
    {
      // Any failure in the steps above is logged and the event is not retried.
      log.error("Monitor target cleanup failed to evaluate " + pChanges.getEntityOIDs().size() + " deleted entities", _e);
    }
    finally
    {
      if (_bomClient != null)
      {
        _bomClient.closeAPI();
      }
    }
  }

  //Remove the monitor group records and assigned filters of the deleted equipment groups:
  //locate the filterOIDs assigned to the deleted groups, delete the group records and filters,
  //then refresh the monitors that used these groups.
  private void processEquipmentGroupDelete(EntityStateChanges pChanges)
  {
    // These OIDs serve both to look up MonitorGroup records and as the ow_groupoid values deleted
    // from pmmonitorgrouptbl.
    List<String> _groupOIDs = new ArrayList(pChanges.getEntityOIDs());// EquipmentGroupOIDs

    List<String> _filterOIDs = new ArrayList<String>();

    IOWBOMClient _bomClient = null;
    try
    {
      _bomClient = new OWBOMFatClient(RCBOMInternalUseMarker.getInstance(), null, false, false, false);
      // The MonitorGroup records are fetched before removal to find the corresponding monitors later
      List<MonitorGroup> _groups = MonitorGroupHelper.getGroupByOIDs(_bomClient, _groupOIDs); // Get monitor groups using deleted equipment group

      //get all assigned filters of the removed groups
      for (String _groupOID : _groupOIDs)
      {
        List<MonitorFilter> _filters = MonitorFilterHelper.getFiltersByGroupOID(_bomClient, _groupOID);
        if (_filters != null)
        {
          for (MonitorFilter _filter : _filters)
          {
            // A filter record may carry an interface filter, a port filter or both; null or blank
            // OIDs are skipped so no empty OID reaches deleteFilter.
            if (_filter.getInterfaceFilterOID() != null && _filter.getInterfaceFilterOID().length() > 0)
            {
              _filterOIDs.add(_filter.getInterfaceFilterOID());
            }
            if (_filter.getPortFilterOID() != null && _filter.getPortFilterOID().length() > 0)
            {
              _filterOIDs.add(_filter.getPortFilterOID());
            }
          }
        }
      }

      if (log.isDebugEnabled())
      {
        log.debug("processEquipmentGroupDelete groupOIDs size = " + _groupOIDs.size() + " filterOIDs size = " + _filterOIDs.size());
      }
      //Delete all monitor group related data from underlying tables
      removeMonitorGroups(_groupOIDs, _filterOIDs);

      //Refresh monitors associated with the found group oids
      List<String> _monitorOIDs = new ArrayList<String>();

      if (_groups != null)
      {
        for (MonitorGroup _group : _groups)
        {
          _monitorOIDs.add(_group.getMonitorOID());
        }
      }

      if (_monitorOIDs.size()>0)
      {
        callRefreshMonitorsRule(_monitorOIDs);
      }
    }
    catch (OWBOMAPIException _e)
    {
      log.error("processEquipmentGroupDelete encountered ", _e);
    }
    finally
    {
      if (_bomClient != null)
      {
        _bomClient.closeAPI();
      }
    }
  }

  /**
   * @return the OIDs of all ICMP monitors
   */
  private List<String> getICMPMonitorOIDs()
  {
    // Loads every Monitor and keeps those whose type ID contains "PM:ICMPMonitor". On an error the
    // OIDs gathered so far are returned, so the list may be partial or empty but is never null.
    List<String> icmpOIDs = new ArrayList<String>();
    IOWBOMClient _bomClient = null;
    try
    {
      _bomClient = new OWBOMFatClient(RCBOMInternalUseMarker.getInstance(), null,
          false, false, false);
      OWBOMQueryAllByClass query = new OWBOMQueryAllByClass(Monitor.class.getName());
      List<Monitor> monitors = _bomClient.getObjects(query).getReturnObjects();
      if (monitors != null)
      {
        for (Monitor monitor : monitors)
        {
          if (monitor.getMonitorTypeID().contains("PM:ICMPMonitor"))
          {
            icmpOIDs.add(monitor.getHandle().getOID());
          }
        }
      }
    }
    catch (OWBOMNotFoundException _nfe)
    {
      log.debug("no existing filter");
    }
    catch (Exception _e)
    {
      log.error("getICMPMonitorOID encountered an error: ", _e);
    }
    finally
    {
      if (_bomClient != null)
      {
        _bomClient.closeAPI();
      }
    }

    return icmpOIDs;
  }

  /**
   * Refreshes all monitors when implicits are processed, otherwise only the ICMP monitors.
   */
  private void RefreshAllMonitors()
  {
    // Boolean.getBoolean is true only when the system property pm.monitor.process.implicits equals
    // "true", ignoring case; an unset property or any other value selects the ICMP-only path.
    boolean processImplicits = Boolean.getBoolean("pm.monitor.process.implicits");
    if (processImplicits)
    {
      callRefreshMonitorsRule(null);
    }
    else
    {
      log.debug("Only process ICMP implicits.");
      // An empty ICMP list is passed as an empty list, not as the null that means all monitors.
      callRefreshMonitorsRule(getICMPMonitorOIDs());
    }
  }

  /**
   * @param pMonitorOIDs the monitor oids to refresh, or null to refresh all monitors
   */
  private void callRefreshMonitorsRule(List pMonitorOIDs)
  {
    if (log.isTraceEnabled())
    {
      log.trace("Refreshing monitors. " + (pMonitorOIDs == null ? " All monitors will be refreshed." : " Count: " + pMonitorOIDs.size()));
    }

    IOWRuleEngineClient _engine = null;
    try
    {
      // Each call opens its own rule engine client, and its sessions are ended in the finally
      // block even when callRule fails.
      _engine = new OWRuleEngineClient();
      UpdateMonitorMembershipParamSet _params = new UpdateMonitorMembershipParamSet();
      _params.set_OW_RuleName(com.obviro.broadscope.monitor.UpdateMonitorMembership.class.getName());
      _params.setMonitorOIDs(pMonitorOIDs);

      _engine.callRule(_params);
    }
    catch (RuntimeException _e)
    {
      // Runtime exceptions are rethrown as they are and checked ones wrapped, so callers see any
      // failure of the rule call as unchecked; only a failing endSessions is swallowed.
      throw _e;
    }
    catch (Exception _e)
    {
      throw new RuntimeException(_e);
    }
    finally
    {
      if (_engine != null)
      {
        try
        {
          _engine.endSessions();
        }
        catch (Exception _e)
        {
          log.debug(_e, _e);
        }
      }
    }
  }

  ///Remove monitor group records assigned to list of group oids, then delete the obsolete filters.
  private void removeMonitorGroups(List<String> pMonitorGroupOIDs, List<String> pObsoleteFilters)
  {
    Connection _conn = null;
    Statement _st = null;
    try
    {
      // One connection and statement serve every batch. If getting them fails, both table deletes
      // are skipped, but the filter deletions below still run because they come after the finally
      // block.
      _conn = OWJDBCUtility.getConnection();
      _st = _conn.createStatement();
      StringBuffer _sql = new StringBuffer();
      if (pMonitorGroupOIDs != null && pMonitorGroupOIDs.size() > 0)
      {
        try
        {
          // buildSQLInStrings turns the OID list into one or more IN-list strings, and each one
          // becomes a separate DELETE.
          String[] _inCriteriaBatches = OWSQLUtil.buildSQLInStrings(pMonitorGroupOIDs);

          for (String _inCriteria : _inCriteriaBatches)
          {
            _sql.setLength(0);
            _sql.append("DELETE FROM pmmonitorgrouptbl WHERE ow_groupoid IN ").append(_inCriteria);

            int _deleteCount = _st.executeUpdate(_sql.toString());
            if (log.isDebugEnabled())
            {
              log.debug("deleted " + _deleteCount + " obsolete group oids from pmmonitorgroup table.");
            }
          }
        }
        catch (Exception _e)
        {
          // Each table has its own try block, so a failure on pmmonitorgrouptbl does not prevent
          // the rcsassociation delete.
          log.warn("failed to remove obsolete targets for " + pMonitorGroupOIDs.size() + " deleted group OIDs", _e);
        }
        //remove deleted groups from rcsassociation
        try
        {
          //this association does not use the long oid
          //convert all long oids to short oids
          String[] _inCriteriaBatches = OWSQLUtil.buildSQLInStrings(OWOID.convertToShortOIDList(pMonitorGroupOIDs));

          for (String _inCriteria : _inCriteriaBatches)
          {
            _sql.setLength(0);
            _sql.append("DELETE FROM rcsassociation WHERE ow_oid2short IN ").append(_inCriteria);
            int _deleteCount = _st.executeUpdate(_sql.toString());
            if (log.isDebugEnabled())
            {
              log.debug("deleted " + _deleteCount + " obsolete group oids from rcsassocation.");
            }
          }
        }
        catch (Exception _e)
        {
          log.warn("Failed to remove obsolete targets for " + pMonitorGroupOIDs.size() + " deleted group OIDs from rcsassocation.", _e);
        }
      }
    }
    catch (Exception _e)
    {
      log.error("failed to get connection", _e);
    }
    finally
    {
      OWJDBCUtility.cleanup(_conn, _st);
    }

    //remove all obsoleted filters
    for (String _filterOID : pObsoleteFilters)
    {
      if (log.isDebugEnabled())
      {
        log.debug("removeMonitorGroups - removing obsoleted filters oids size = " + pObsoleteFilters.size());
      }
      // Each filter is deleted on its own, so a failed deletion is logged and the rest still run.
      // pObsoleteFilters must not be null; processEquipmentGroupDelete always passes a list, empty
      // when no group had filters.
      try
      {
        if (log.isTraceEnabled())
        {
          log.trace("removeMonitorGroups Removing filterOID " + _filterOID);
        }
        InvDataUtilFactory.createInvFilterMgr().deleteFilter(new OWOID(_filterOID));
      }
      catch (OWUserException _e)
      {
        log.warn("removeMonitorGroups encountered OWUserException ", _e);
      }
      catch (OWException _e)
      {
        log.warn("removeMonitorGroups encountered OWException ", _e);
      }
      catch (OWRemoteException _e)
      {
        log.warn("removeMonitorGroups encountered OWRemoteException ", _e);
      }
    }
  }

  /**
   * Removes monitor targets by equipment mgr oid, subject oid or by target oid.
   *
   * @param pEquipOIDs remove targets by equipment manager oid from the deleted resources
   * @param pSubjectOIDs remove targets by subject oid from the deleted resources
   * @param pObsoleteStates remove CAssociation records for the determined obsolete targets
   */
  protected void removeMonitorEquipStates(List<String> pEquipOIDs, List<String> pSubjectOIDs, Map<String, Set<String>> pObsoleteStates)
  {
    Connection _conn = null;
    Statement _st = null;
    try
    {
      // The three deletes share one connection and statement, each in its own try block, so a
      // failing category does not stop the next. pObsoleteStates must not be null, as its size is
      // read directly.
      _conn = OWJDBCUtility.getConnection();
      _st = _conn.createStatement();
      StringBuffer _sql = new StringBuffer();
      if (pEquipOIDs != null && pEquipOIDs.size() > 0)
      {
        try
        {
          String[] _inCriteriaBatches = OWSQLUtil.buildSQLInStrings(pEquipOIDs);

          for (String _inCriteria : _inCriteriaBatches)
          {
            _sql.setLength(0);
            _sql.append("DELETE FROM pmmonitorequipstatetbl WHERE ow_equipmgroid IN ").append(_inCriteria);

            int _deleteCount = _st.executeUpdate(_sql.toString());
            if (log.isDebugEnabled())
            {
              log.debug("deleted " + _deleteCount + " obsolete target states by equipment mgr OID");
            }
          }
        }
        catch (Exception _e)
        {
          log.warn("failed to remove obsolete targets for " + pEquipOIDs.size() + " deleted equipment manager OIDs", _e);
        }
      }
      if (pSubjectOIDs != null && pSubjectOIDs.size() > 0)
      {
        try
        {
          String[] _inCriteriaBatches = OWSQLUtil.buildSQLInStrings(pSubjectOIDs);

          for (String _inCriteria : _inCriteriaBatches)
          {
            _sql.setLength(0);
            _sql.append("DELETE FROM pmmonitorequipstatetbl WHERE ow_subjectoid IN ").append(_inCriteria);

            int _deleteCount = _st.executeUpdate(_sql.toString());
            if (log.isDebugEnabled())
            {
              log.debug("deleted " + _deleteCount + " obsolete target states by entity OID");
            }
          }
        }
        catch (Exception _e)
        {
          log.warn("failed to remove obsolete targets for " + pSubjectOIDs.size() + " deleted entity OIDs", _e);
        }
      }
      //remove all cassociation records for the determined obsoleted targets
      if (pObsoleteStates.size() > 0)
      {
        // A single try wraps the loop over monitors, so a failure for one monitor skips the
        // monitors after it.
        try
        {
          for (Map.Entry<String, Set<String>> _entry : pObsoleteStates.entrySet())
          {
            // Association rows are keyed by short OIDs: the monitor's unique ID goes in
            // ow_oidashort and the short forms of its target keys in ow_oidshort. For {M1: {T1,
            // T2}} one DELETE per IN batch runs with ow_oidashort = uniqueId(M1) and ow_oidshort
            // IN the short forms of T1 and T2.
            String[] _inCriteriaBatches = OWSQLUtil.buildSQLInStrings(OWOID.convertToShortOIDList(_entry.getValue()));

            for (String _inCriteria : _inCriteriaBatches)
            {
              _sql.setLength(0);
              _sql.append("DELETE FROM rccassociation WHERE ow_oidashort = '")
                  .append(OWOID.getUniqueId(_entry.getKey())).append("'");
              _sql.append(" AND ow_oidshort IN ").append(_inCriteria);

              int _deleteCount = _st.executeUpdate(_sql.toString());
              if (log.isDebugEnabled())
              {
                log.debug("deleted " + _deleteCount + " obsolete target cassociations by target OID");
              }
            }
          }
        }
        catch (Exception _e)
        {
          log.warn("failed to remove CAssociation records for obsolete targets", _e);
        }
      }
    }
    catch (Exception _e)
    {
      log.error("failed to get connection", _e);
    }
    finally
    {
      OWJDBCUtility.cleanup(_conn, _st);
    }
  }

	/*
	 *  Calls the polling service to undeploy the obsolete targets
	 *  registered for the subscription of each monitor.
	 */

  protected void removePollingTargets(IOWBOMClient pBOM, Map<String, Set<String>> pObsoleteStates)
  {
    try
    {
      // The BOM client belongs to the caller and is left open here. Monitors are loaded in one
      // query by OID to map each monitor OID to its subscription OID.
      Map<String, String> _monitorSubscriptions = new HashMap<String, String>(pObsoleteStates.size());
      OWBOMQueryByOWOIDs _query = new OWBOMQueryByOWOIDs(pObsoleteStates.keySet(), Monitor.class.getName(), true);
      List<Monitor> _list = pBOM.getObjects(_query).getReturnObjects();
      for (Monitor _monitor : _list)
      {
        _monitorSubscriptions.put(_monitor.getHandle().getOID(), _monitor.getSubscriptionOID());
      }
      IPollingAPI _api = new PollingAPI();
      String _subscriptionOID = null;
      for (Map.Entry<String, Set<String>> _entry : pObsoleteStates.entrySet())
      {
        _subscriptionOID = _monitorSubscriptions.get(_entry.getKey());
        // A monitor the query did not return has no subscription here; its targets stay deployed
        // and the loop moves on.
        if (_subscriptionOID == null)
        {
          log.warn("failed to locate subscription from target monitor OID: " + _entry.getKey());
          continue;
        }
        try
        {
          // Errors are caught per subscription, so one failing undeploy does not block the others.
          _api.undeploy(_subscriptionOID, _entry.getValue());
        }
        catch (Exception _e)
        {
          log.error("Failed to remove obsolete targets for subscription: " + _subscriptionOID, _e);
        }
      }
    }
    catch (OWBOMAPIException _e)
    {
      // If the monitor lookup fails, nothing is undeployed.
      log.warn("failed to locate subscriptions from target monitor OIDs: " + pObsoleteStates.keySet());
      log.debug(_e, _e);
    }
  }

  public void updateDeviceMgmtState(String equipMgrOID, String newMgmtState, String oldMgmtState)
  {
    // A null batch ID makes deployAllTargetsForEquipMgr redeploy at once instead of deferring to
    // updateDeviceMgmtStateBatchComplete.
    updateDeviceMgmtState(equipMgrOID, newMgmtState, oldMgmtState, null);
  }

  public void updateDeviceMgmtState(String equipMgrOID, String newMgmtState, String oldMgmtState,
      String batchId)
  {
    if (log.isTraceEnabled())
    {
      log.trace("Updating the monitor equipment states for device " +
          equipMgrOID + " to reflect the new management state " + newMgmtState);
    }
    Connection conn = null;
    PreparedStatement st = null;

    try
    {
      // The stored state is updated first; a JDBC failure is only logged, and the deploy or
      // undeploy below still runs.
      conn = OWJDBCUtility.getConnection();
      st = conn.prepareStatement(SQL_UPDATE_DEVICE_MGMT_STATE);
      st.setString(1, newMgmtState);
      st.setString(2, equipMgrOID);
      st.execute();
    }
    catch (Exception _e)
    {
      log.error("jdbc error: ", _e);
    }
    finally
    {
      OWJDBCUtility.cleanup(conn, st);
    }

    // Only transitions into or out of "Normal" act: non-Normal to Normal redeploys, Normal to any
    // other value undeploys, and a change between two non-Normal values, or Normal to Normal, only
    // updates the stored state. Both states must be non-null, as equals is called on them.
    if (newMgmtState.equals("Normal") && (!oldMgmtState.equals("Normal")))
    {
      deployAllTargetsForEquipMgr(equipMgrOID, batchId);

    }
    else if ((!newMgmtState.equals("Normal")) && oldMgmtState.equals("Normal"))
    {
      //undeploy all targets of the device
      EntityStateChanges changes = new EntityStateChanges();
      // A synthetic change event carries the single device OID so processEntityDeleteOrSuspension
      // can be reused; that method does not read the operation, and fullDelete false keeps the
      // MonitorEquipState rows for a later redeploy.
      OWSet<String> entityOIDs = new OWSet<String>(String.class);
      entityOIDs.add(equipMgrOID);
      changes.setEntityOIDs(entityOIDs);
      changes.setEntityType("EquipmentManager");
      changes.setOperation("UPDATE");

      processEntityDeleteOrSuspension(changes, false);

    }
  }

  /**
   * Subscription OIDs collected per batch ID across deployAllTargetsForEquipMgr calls, until
   * updateDeviceMgmtStateBatchComplete removes and redeploys them. Being static, it is shared by
   * all listener instances.
   */
  private static final Map<String, Set<String>> batchToSubscriptionIds = Maps
      .newConcurrentMap();

  private void deployAllTargetsForEquipMgr(String equipMgrOID, String batchId)
  {
    Connection conn = null;
    PreparedStatement st = null;
    Set<String> subscriptionOIDs = null;
    // Without a batch ID the set is local to this call; with one, the batch's shared set is
    // fetched or created for each row.
    if (batchId == null)
    {
      subscriptionOIDs = Sets.newHashSet();
    }
    try
    {
      conn = OWJDBCUtility.getConnection();
      st = conn.prepareStatement(SQL_QUERY_ACTIVE_SUBSCRIPTIONS_FOR_EQUIP_MGR);
      st.setString(1, equipMgrOID);
      ResultSet rs = st.executeQuery();
      while (rs.next())
      {
        if (batchId == null)
        {
          subscriptionOIDs.add(rs.getString(1));
        }
        else
        {
          // An entry is created only when at least one row is found, so a batch whose devices have
          // no active subscriptions never appears in the map. Example: batch b1 covering two
          // devices that both return subscription S1 ends as {b1: {S1}}, and S1 is redeployed
          // once.
          subscriptionOIDs = batchToSubscriptionIds.get(batchId);
          if (subscriptionOIDs == null)
          {
            subscriptionOIDs = Sets.newHashSet();
            batchToSubscriptionIds.put(batchId, subscriptionOIDs);
          }
          subscriptionOIDs.add(rs.getString(1));
        }
      }
    }
    catch (Exception _e)
    {
      log.error("jdbc error: ", _e);
    }
    finally
    {
      OWJDBCUtility.cleanup(conn, st);
    }

    // In batch mode nothing is redeployed here. After a JDBC failure the local set holds only the
    // rows read before it, so just those subscriptions are redeployed.
    if (batchId == null)
    {
      redeploySubscriptions(subscriptionOIDs);
    }
  }

  private void redeploySubscriptions(Set<String> subscriptionOIDs)
  {
    // CollectionUtils.isNotEmpty is false for null as well as for an empty set, so an unknown
    // batch ID or a device without active subscriptions starts no thread.
    if (CollectionUtils.isNotEmpty(subscriptionOIDs))
    {
      // Redeployment runs on a new thread that the caller does not wait for, so this method
      // returns before any subscription is redeployed; the thread iterates the given set directly.
      Thread t = new Thread()
      {
        @Override
        public void run()
        {
          MonitorSchedulerHelper msh = new MonitorSchedulerHelper();
          for (String subscriptionOID : subscriptionOIDs)
          {
            msh.redeploy(subscriptionOID);
          }
        }
      };
      t.start();
    }
  }

  @Override
  public void updateDeviceMgmtStateBatchComplete(String batchId)
  {
    // Map.remove returns the batch's set and drops the entry in one step, so completing the same
    // batch twice redeploys only once; an unknown batch yields null, which redeploySubscriptions
    // ignores.
    redeploySubscriptions(batchToSubscriptionIds.remove(batchId));
  }
}
