/*
 * Static helpers that load, compare and delete the monitor filter records linking a monitor to a
 * group or equipment manager and to its interface and port filters. The BOM-backed readers select
 * records by monitor, by group, by both, or by a non-empty equipment manager OID, and turn them
 * into MonitorFilter objects. getNewFilters and getObsoleteFilter compare those records with a map
 * of subcomponent filters keyed by equipment manager or group OID. removeMonitorFilters deletes
 * the referenced inventory filters through the inventory filter manager, then deletes the
 * monitor's rows over JDBC. updateAttributeNames walks a criteria group and rewrites one character
 * in each attribute name.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.exception.OWException;
import com.obviro.common.exception.OWRemoteException;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryAllByClass;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.redcell.inventory.filter.FilterAttributeVisitor;
import com.obviro.redcell.inventory.filter.FilterWalker;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaGroupNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Provides utility functions to manage filters used by monitors.
 *
 */
public class MonitorFilterHelper {

   /**
    * Shared by all helpers; the count messages are built only when debug logging is enabled.
    */
   private static Logger log = Logger.getLogger(MonitorFilterHelper.class);

   private static final String FETCH_FILTER_OIDS = "Select ow_InterfaceFilterOID, ow_PortFilterOID from pmmonitorfilteroid";

   /**
    * Gets all monitor-equipment filters by monitor OID
    *
    * @param pMonitorOID
    * @param pBOM
    * @return a map with MonitorFilterOID as map key and MonitorFilter
    * as map value
    */
   public static Map<String, MonitorFilter> getAllFiltersByMonitor(final String pMonitorOID,
                                                                   final IOWBOMClient pBOM) {
      // Keyed by each record's mapHandle. An empty map, never null, is returned when nothing
      // matches, the BOM reports not found, or any other error is caught.
      final Map<String, MonitorFilter> _filters = new HashMap<>();
      final Map<String, List<Map>> tmpMap = new HashMap<>();
      // Each requested attribute name comes back as a key of the result map, whose value is a list
      // of that attribute across all matching records.
      final Vector<String> _attribs = new Vector<>();
      _attribs.add("GroupOID");
      _attribs.add("EquipMgrOID");
      _attribs.add("MonitorOID");
      _attribs.add("InterfaceFilterOID");
      _attribs.add("PortFilterOID");
      _attribs.add("SubcomponentFilterFlag");

      try {
         final OWBOMQueryByAttribs qba = new OWBOMQueryByAttribs(MonitorFilter.class.getName(), true);
         qba.addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID", "=", pMonitorOID));
         // Only the first returned map is read; it holds every matching record in column form.
         final List<Map> _list = pBOM.getObjectsAttributes(qba, _attribs).getReturnObjects();

         if (_list != null && _list.size() > 0) {
            // Columns are parallel lists: index i of every list, including mapHandle, belongs to
            // the same record. If mapHandle is [A, B] and GroupOID is [g1, g2], record A gets
            // group g1 and record B gets group g2.
            final Map _result = (Map) _list.get(0);
            final List<String> _oids = (List<String>) _result.get("mapHandle");
            final List<String> _groupOIDs = (List<String>) _result.get("GroupOID");
            final List<String> _equipMgrOIDs = (List<String>) _result.get("EquipMgrOID");
            final List<String> _monitorOIDs = (List<String>) _result.get("MonitorOID");
            final List<String> _interfaceFilterOIDs = (List<String>) _result.get("InterfaceFilterOID");
            final List<String> _portFilterOIDs = (List<String>) _result.get("PortFilterOID");
            final List<Boolean> _subcomponentFilterFlags = (List<Boolean>) _result.get("SubcomponentFilterFlag");

            // mapHandle sets the row count, so every other column must have at least as many
            // entries. A shorter column throws IndexOutOfBoundsException, which the generic catch
            // logs, and the method returns the filters built before that row.
            for (int i = 0; i < _oids.size(); i++) {
               final MonitorFilter _obj = new MonitorFilter();
               _obj.setMonitorOID(pMonitorOID);
               _obj.setEquipMgrOID(_equipMgrOIDs.get(i));
               _obj.setGroupOID(_groupOIDs.get(i));
               _obj.setMonitorOID(_monitorOIDs.get(i));
               _obj.setInterfaceFilterOID(_interfaceFilterOIDs.get(i));
               _obj.setPortFilterOID(_portFilterOIDs.get(i));
               _obj.setSubcomponentFilterFlag(_subcomponentFilterFlags.get(i));
               _filters.put(_oids.get(i), _obj);
            }
         }
      }
      catch (final OWBOMNotFoundException _nfe) {
         log.debug("no existing filter");
      }
      catch (final Exception _e) {
         log.error("getAllFiltersByMonitor encountered an error: ", _e);
      }

      if (_filters != null) {
         if (log.isDebugEnabled()) {
            log.debug("getAllFiltersByMonitor count = " + _filters.size());
         }
      }
      return _filters;
   }

   /**
    * Filter out existed group filters from the filter list
    *
    * @param pSubcomponentFilters -- map between group OID and Subcomponent filter
    * @param pCurrentFilters      -- existed filters
    * @return the given subcomponent filter map without the existing keys
    */
   public static Map<String, Map<String, InvFilterNPC>> getNewFilters(Map<String, Map<String, InvFilterNPC>> pSubcomponentFilters,
                                                                      final Map<String, MonitorFilter> pCurrentFilters) {
      // Each existing filter is matched by equipment manager OID when it is non-empty, otherwise
      // by group OID. For example, EquipMgrOID "" with GroupOID "g1" removes key "g1", while
      // EquipMgrOID "em7" removes "em7" whatever the group is.
      for (final Map.Entry<String, MonitorFilter> _entry : pCurrentFilters.entrySet()) {
         final MonitorFilter _filter = _entry.getValue();
         String _key;
         if (_filter.getEquipMgrOID() != null && _filter.getEquipMgrOID().length() > 0) {
            _key = _filter.getEquipMgrOID();
         }
         else {
            _key = _filter.getGroupOID();
         }
         // Removes from the caller's map itself, so the returned map is the same object, now
         // holding only keys without an existing filter. A key that is not present is ignored.
         pSubcomponentFilters.remove(_key);
      }
      return pSubcomponentFilters;
   }

   /**
    * Get filter data whose reference has been removed in the meantime.
    *
    * @param pSubcomponentFilters -- map between group OID and Subcomponent filter
    * @param pFilters             -- existed filters
    * @return the obsolete filters keyed by monitor filter OID
    */
   public static Map<String, MonitorFilter> getObsoleteFilter(final Map<String, Map<String, InvFilterNPC>> pSubcomponentFilters,
                                                              final Map<String, MonitorFilter> pFilters) {
      // Built fresh and keyed by the same monitor filter OIDs as pFilters; neither argument is
      // modified.
      final Map<String, MonitorFilter> _obsolete = new HashMap<>();
      for (final Map.Entry<String, MonitorFilter> _entry : pFilters.entrySet()) {
         final MonitorFilter _filter = _entry.getValue();
         String _key;
         // Uses the same key rule as getNewFilters, so a filter counts as new in one method
         // exactly when it is absent from the other.
         if (_filter.getEquipMgrOID() != null && _filter.getEquipMgrOID().length() > 0) {
            _key = _filter.getEquipMgrOID();
         }
         else {
            _key = _filter.getGroupOID();
         }
         final Map<String, InvFilterNPC> _invFilter = pSubcomponentFilters.get(_key);
         // A key missing from the subcomponent map, or mapped to null, marks the filter obsolete.
         // For example, a filter for group "g2" is obsolete when the map holds only "g1".
         if (_invFilter == null) {
            _obsolete.put(_entry.getKey(), _entry.getValue());
         }
      }
      if (log.isDebugEnabled()) {
         log.debug("getObsoleteFilter count = " + _obsolete.size());
      }
      return _obsolete;
   }

   /**
    * Returns filters matching both the monitor and the group. Unlike getAllFiltersByMonitor, it
    * returns null when the query gives no rows, the BOM reports not found, or an error happens
    * before the list is created, so callers must check for null.
    */
   public static List<MonitorFilter> getFiltersByMonitorGroup(final String pMonitorOID, final String pGroupOID, final IOWBOMClient pBOM) {
      List<MonitorFilter> _filters = null;
      final Vector<String> _attribs = new Vector<>();
      _attribs.add("GroupOID");
      _attribs.add("EquipMgrOID");
      _attribs.add("MonitorOID");
      _attribs.add("InterfaceFilterOID");
      _attribs.add("PortFilterOID");
      _attribs.add("SubcomponentFilterFlag");

      try {
         final OWBOMQueryByAttribs qba = new OWBOMQueryByAttribs(MonitorFilter.class.getName(), true);
         qba.addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID", "=", pMonitorOID));
         // The AND operator joins this condition to the monitor condition, narrowing the match to
         // records that satisfy both.
         qba.addAttribValueOperator(new OWBOMAttribValueOperator("AND", "GroupOID", "=", pGroupOID));
         final List<Map> _list = pBOM.getObjectsAttributes(qba, _attribs).getReturnObjects();

         if (_list != null && _list.size() > 0) {
            // The list is created only once a result map exists. An empty list therefore means a
            // result came back without handles, while null means no result at all.
            if (_filters == null) {
               _filters = new ArrayList<>();
            }
            final Map _result = (Map) _list.get(0);
            final List<String> _oids = (List<String>) _result.get("mapHandle");
            final List<String> _groupOIDs = (List<String>) _result.get("GroupOID");
            final List<String> _equipMgrOIDs = (List<String>) _result.get("EquipMgrOID");
            final List<String> _monitorOIDs = (List<String>) _result.get("MonitorOID");
            final List<String> _interfaceFilterOIDs = (List<String>) _result.get("InterfaceFilterOID");
            final List<String> _portFilterOIDs = (List<String>) _result.get("PortFilterOID");
            final List<Boolean> _subcomponentFilterFlags = (List<Boolean>) _result.get("SubcomponentFilterFlag");

            for (int i = 0; i < _oids.size(); i++) {
               final MonitorFilter _obj = new MonitorFilter();
               _obj.setMonitorOID(pMonitorOID);
               _obj.setEquipMgrOID(_equipMgrOIDs.get(i));
               _obj.setGroupOID(_groupOIDs.get(i));
               _obj.setMonitorOID(_monitorOIDs.get(i));
               _obj.setInterfaceFilterOID(_interfaceFilterOIDs.get(i));
               _obj.setPortFilterOID(_portFilterOIDs.get(i));
               _obj.setSubcomponentFilterFlag(_subcomponentFilterFlags.get(i));
               _filters.add(_obj);
            }
         }
      }
      catch (final OWBOMNotFoundException _nfe) {
         log.debug("no existing filter");
      }
      catch (final Exception _e) {
         log.error("getFiltersByMonitorGroup encountered an error: ", _e);
      }

      if (_filters != null) {
         if (log.isDebugEnabled()) {
            log.debug("getFiltersByMonitorGroup count = " + _filters.size());
         }
      }
      return _filters;
   }

   /**
    * Selects by group alone, so records of every monitor in the group are returned, each with its
    * own stored monitor OID. It has the same null-on-no-result behaviour as
    * getFiltersByMonitorGroup.
    */
   public static List<MonitorFilter> getFiltersByGroupOID(final IOWBOMClient pBOM, final String pGroupOID) {
      List<MonitorFilter> _filters = null;
      final Vector<String> _attribs = new Vector<>();
      _attribs.add("GroupOID");
      _attribs.add("EquipMgrOID");
      _attribs.add("MonitorOID");
      _attribs.add("InterfaceFilterOID");
      _attribs.add("PortFilterOID");
      _attribs.add("SubcomponentFilterFlag");

      try {
         final OWBOMQueryByAttribs qba = new OWBOMQueryByAttribs(MonitorFilter.class.getName(), true);
         qba.addAttribValueOperator(new OWBOMAttribValueOperator("GroupOID", "=", pGroupOID));
         final List<Map> _list = pBOM.getObjectsAttributes(qba, _attribs).getReturnObjects();

         if (_list != null && _list.size() > 0) {
            if (_filters == null) {
               _filters = new ArrayList<>();
            }
            final Map _result = (Map) _list.get(0);
            final List<String> _oids = (List<String>) _result.get("mapHandle");
            final List<String> _groupOIDs = (List<String>) _result.get("GroupOID");
            final List<String> _equipMgrOIDs = (List<String>) _result.get("EquipMgrOID");
            final List<String> _monitorOIDs = (List<String>) _result.get("MonitorOID");
            final List<String> _interfaceFilterOIDs = (List<String>) _result.get("InterfaceFilterOID");
            final List<String> _portFilterOIDs = (List<String>) _result.get("PortFilterOID");
            final List<Boolean> _subcomponentFilterFlags = (List<Boolean>) _result.get("SubcomponentFilterFlag");

            for (int i = 0; i < _oids.size(); i++) {
               final MonitorFilter _obj = new MonitorFilter();
               _obj.setMonitorOID(_monitorOIDs.get(i));
               _obj.setEquipMgrOID(_equipMgrOIDs.get(i));
               _obj.setGroupOID(_groupOIDs.get(i));
               _obj.setMonitorOID(_monitorOIDs.get(i));
               _obj.setInterfaceFilterOID(_interfaceFilterOIDs.get(i));
               _obj.setPortFilterOID(_portFilterOIDs.get(i));
               _obj.setSubcomponentFilterFlag(_subcomponentFilterFlags.get(i));
               _filters.add(_obj);
            }
         }
      }
      catch (final OWBOMNotFoundException _nfe) {
         log.debug("no existing filter");
      }
      catch (final Exception _e) {
         log.error("getFiltersByMonitorGroup encountered an error: ", _e);
      }

      if (_filters != null) {
         if (log.isDebugEnabled()) {
            log.debug("getFiltersByGroupOID count = " + _filters.size());
         }
      }
      return _filters;
   }

   /**
    * Gets list of monitor-equipment filters for which filter criteria is equipment manager
    *
    * @param pBOM
    * @return the equipment manager filters, never null
    */
   public static List<MonitorFilter> getAllEquipMgrFilters(final IOWBOMClient pBOM) {
      // Never null: the list stays empty on not found or on any caught error.
      final List<MonitorFilter> _equipMgrFilters = new ArrayList<>();
      try {
         final OWBOMQueryAllByClass _query = new OWBOMQueryAllByClass(MonitorFilter.class.getName());
         // Unlike the attribute queries, this loads full MonitorFilter objects of every record of
         // the class and filters them in memory.
         final List<MonitorFilter> _filters = pBOM.getObjects(_query).getReturnObjects();
         if (_filters != null) {
            for (final MonitorFilter _filter : _filters) {
               // Only records with a non-empty equipment manager OID are kept; null and "" both
               // mean the record is group-based.
               if (_filter.getEquipMgrOID() != null && _filter.getEquipMgrOID().length() > 0) {
                  _equipMgrFilters.add(_filter);
               }
            }
         }
      }
      catch (final OWBOMNotFoundException _nfe) {
         log.debug("no existing groups");
      }
      catch (final Exception _e) {
         log.error("getFiltersByMonitorGroup encountered an error: ", _e);
      }
      return _equipMgrFilters;
   }

   /**
    * Gets list of monitor-equipment filters of a monitor for which filter criteria is equipment manager
    *
    * @param pMonitorOID
    * @param pBOM
    * @return the equipment manager filters, never null
    */
   public static List<MonitorFilter> getEquipMgrFiltersByMonitor(final String pMonitorOID, final IOWBOMClient pBOM) {
      // Never null. The same column-form read as getAllFiltersByMonitor, but returned as a list
      // with the group-based rows dropped.
      final List<MonitorFilter> _filters = new ArrayList<>();
      final Vector<String> _attribs = new Vector<>();
      _attribs.add("EquipMgrOID");
      _attribs.add("GroupOID");
      _attribs.add("MonitorOID");
      _attribs.add("InterfaceFilterOID");
      _attribs.add("PortFilterOID");
      _attribs.add("SubcomponentFilterFlag");

      try {
         final OWBOMQueryByAttribs qba = new OWBOMQueryByAttribs(MonitorFilter.class.getName(), true);
         qba.addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID", "=", pMonitorOID));
         final List<Map> _list = pBOM.getObjectsAttributes(qba, _attribs).getReturnObjects();
         if (_list != null && _list.size() > 0) {
            final Map _result = (Map) _list.get(0);
            final List<String> _oids = (List<String>) _result.get("mapHandle");
            final List<String> _groupOIDs = (List<String>) _result.get("GroupOID");
            final List<String> _equipMgrOIDs = (List<String>) _result.get("EquipMgrOID");
            final List<String> _monitorOIDs = (List<String>) _result.get("MonitorOID");
            final List<String> _interfaceFilterOIDs = (List<String>) _result.get("InterfaceFilterOID");
            final List<String> _portFilterOIDs = (List<String>) _result.get("PortFilterOID");
            final List<Boolean> _subcomponentFilterFlags = (List<Boolean>) _result.get("SubcomponentFilterFlag");

            for (int i = 0; i < _oids.size(); i++) {
               final String _equipMgrOID = _equipMgrOIDs.get(i);
               // A row is skipped when its equipment manager OID is null or empty, so the result
               // can be shorter than mapHandle.
               if (_equipMgrOID != null && _equipMgrOID.length() > 0) {
                  final MonitorFilter _obj = new MonitorFilter();
                  _obj.setMonitorOID(_monitorOIDs.get(i));
                  _obj.setEquipMgrOID(_equipMgrOIDs.get(i));
                  _obj.setGroupOID(_groupOIDs.get(i));
                  _obj.setMonitorOID(_monitorOIDs.get(i));
                  _obj.setInterfaceFilterOID(_interfaceFilterOIDs.get(i));
                  _obj.setPortFilterOID(_portFilterOIDs.get(i));
                  _obj.setSubcomponentFilterFlag(_subcomponentFilterFlags.get(i));
                  _filters.add(_obj);
               }
            }
         }
      }
      catch (final OWBOMNotFoundException _nfe) {
         log.debug("no existing groups");
      }
      catch (final Exception _e) {
         log.error("getFiltersByMonitorGroup encountered an error: ", _e);
      }
      return _filters;
   }

   /**
    * Removes monitor filter data and referred filters.
    * <p/>
    * 1 monitor has 1 monitor filter data, each monitor data consists of 1 ow_interfacefilteroid
    * and 1 ow_portfilteroid.
    *
    * @param pMonitorOID -- monitor OID
    */
   public static void removeMonitorFilters(final String pMonitorOID) {
      Connection _conn = null;
      PreparedStatement _st = null;

      // remove filters referred by monitor filters
      removeInvFilterNPCs(pMonitorOID);

      // remove monitor filter data
      try {
         // Runs after removeInvFilterNPCs because that method reads the interface and port filter
         // OIDs from the rows this DELETE removes. In the reverse order those references would be
         // gone before their filters could be deleted.
         _conn = OWJDBCUtility.getConnection();

         final StringBuffer _sql = new StringBuffer();
         _sql.setLength(0);
         _sql.append("DELETE FROM pmmonitorfiltertbl WHERE ow_monitoroid = ?");

         _st = _conn.prepareStatement(_sql.toString());
         _st.setString(1, pMonitorOID);

         // Number of rows removed; zero when the monitor had no filter rows.
         final int _deleteCount = _st.executeUpdate();
         if (log.isDebugEnabled()) {
            log.debug("deleted " + _deleteCount + " obsolete filters by monitor OID");
         }
      }
      catch (final Exception _e) {
         log.error("failed to get connection", _e);
      }
      finally {
         // Releases this method's own connection and statement on success and failure alike;
         // removeInvFilterNPCs uses and cleans up a separate connection.
         OWJDBCUtility.cleanup(_conn, _st);
      }
   }

   /**
    * Removes filters referred by monitor filters.
    *
    * @param pMonitorOID
    */
   private static void removeInvFilterNPCs(final String pMonitorOID) {
      PreparedStatement _st = null;
      Connection _conn = null;

      try {
         // Reads the rows directly from the table, not through the BOM, so it sees each row for
         // the monitor.
         _conn = OWJDBCUtility.getConnection();

         final StringBuffer _sql = new StringBuffer();
         _sql.setLength(0);
         _sql.append("Select ow_interfacefilteroid, ow_portfilteroid FROM pmmonitorfiltertbl ");
         _sql.append("WHERE ow_monitoroid = ?");

         if (log.isTraceEnabled()) {
            log.trace(_sql.toString());
         }
         _st = _conn.prepareStatement(_sql.toString());
         _st.setString(1, pMonitorOID);
         final ResultSet _rs = _st.executeQuery();
         // Each row can name up to two filters; a null or empty OID is skipped rather than passed
         // to the filter manager.
         while (_rs.next()) {
            final String _interfaceFilterOID = _rs.getString("ow_interfacefilteroid");
            final String _portFilterOID = _rs.getString("ow_portfilteroid");
            if (_interfaceFilterOID != null && _interfaceFilterOID.length() > 0) {
               // deleteInvFilterNPC catches its own OW exceptions, so one failed deletion does not
               // stop the loop over later rows and OIDs.
               deleteInvFilterNPC(_interfaceFilterOID);
            }
            if (_portFilterOID != null && _portFilterOID.length() > 0) {
               deleteInvFilterNPC(_portFilterOID);
            }
         }
      }
      catch (final Exception _e) {
         // An error from the connection or query ends the loop early; filters from rows not yet
         // read are left in place.
         log.error("removeInvFilters encountered ", _e);
      }
      finally {
         OWJDBCUtility.cleanup(_conn, _st);
      }
   }

   /**
    * Removes InvFilterNPC of given OID.
    *
    * @param pFilterOID
    */
   private static void deleteInvFilterNPC(final String pFilterOID) {
      // Failures are logged as warnings and not thrown, so callers go on to delete other filters
      // and the monitor rows.
      try {
         if (log.isTraceEnabled()) {
            log.trace("deleting invFilterNPC " + pFilterOID);
         }
         // The string OID is wrapped in an OWOID because the filter manager deletes by that type.
         InvDataUtilFactory.createInvFilterMgr().deleteFilter(new OWOID(pFilterOID));
      }
      catch (final OWUserException _e) {
         log.warn("removeInvFilterNPC encountered OWUserException ", _e);
      }
      catch (final OWException _e) {
         log.warn("removeInvFilterNPC encountered OWException ", _e);
      }
      catch (final OWRemoteException _e) {
         log.warn("removeInvFilterNPC encountered OWRemoteException ", _e);
      }
   }

   /**
    * Upgrade filter attribute names by replacing oldchar with newchar in every
    * criteria attribute name of the given group.
    *
    * @param criteria
    * @param oldchar
    * @param newchar
    */
   public static void updateAttributeNames(final InvFilterCriteriaGroupNPC criteria,
                                           final char oldchar, final char newchar) {
      // A null criteria group is a no-op; nothing is walked or logged.
      if (criteria != null) {
         if (log.isDebugEnabled()) {
            log.debug("Walking criteria for entity filters");
         }
         // FilterWalker calls this visitor for the criteria it reaches in the group. The rename
         // uses the criterion's own attribute, not the attr argument.
         final FilterAttributeVisitor _visitor = new FilterAttributeVisitor() {
            @Override
            public boolean visit(final InvFilterCriteriaGroupNPC group, final Object criteria,
                                 final InvAttributeNPC attr) {
               if (criteria instanceof InvFilterCriteriaNPC) {
                  final InvAttributeNPC filterAttr = ((InvFilterCriteriaNPC) criteria).getAttribute();
                  // String.replace swaps every occurrence of the character, not just the first.
                  // For example, with oldchar '.' and newchar '_', "port.speed.in" becomes
                  // "port_speed_in".
                  final String newAttrName = filterAttr.getAttrName().replace(oldchar, newchar);
                  // The attribute object is changed in place and then set back on the criterion,
                  // so the caller's criteria tree holds the new names after the walk.
                  filterAttr.setAttrName(newAttrName);
                  ((InvFilterCriteriaNPC) criteria).setAttribute(filterAttr);
               }
               else {
                  // Any criterion that is not an InvFilterCriteriaNPC is left unchanged and only
                  // logged.
                  log.warn("unexpected criteria type: "
                     + criteria.getClass().getName());
               }
               // CONTINUE is returned for every criterion, including unexpected ones, so one odd
               // entry does not stop the renaming of the rest.
               return CONTINUE; //continue visiting
            }
         };
         // Returns nothing; the result is the mutated criteria group passed in.
         FilterWalker.walkFilter(criteria, _visitor);
      }
   }

}
