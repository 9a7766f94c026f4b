/*
 * Finds, creates and retires the implicit polling targets of performance monitors. Implicit
 * targets are target-state rows derived from inventory groups, equipment filters and the equipment
 * hierarchy, as opposed to explicit targets. Candidate subject OIDs come from group membership,
 * inventory filter queries and rule-engine child lookups. They are compared with the targets
 * already stored to sort out new, updated and obsolete ones. New targets are committed through the
 * BOM client together with a monitor association, reusing a matching disabled row when one exists;
 * removal disables rows and deletes associations over direct JDBC under table locks. Inventory
 * managers, the rule-engine client and the database type sit in static fields built on first use
 * and shared by every instance, while the BOM client is the only per-instance state.
 */
package com.obviro.broadscope.monitor;

import com.obviro.assure.common.EntityTypeLookup;
import com.obviro.broadscope.performance.PMUtil;
import com.obviro.broadscope.pmi.monitor.IImplicitTargetHelper;
import com.obviro.common.binder.Inject;
import com.obviro.common.exception.OWException;
import com.obviro.common.exception.OWRemoteException;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.BOMUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWSQLUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMEnumeration;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.jdbcbom.OWJDBCConnection;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.legacy.redcell.core.security.RCBOMInternalUseMarker;
import com.obviro.redcell.assocframework.CAssociation;
import com.obviro.redcell.inventory.group.RCGroupFilterUtil;
import com.obviro.redcell.notifications.NotificationInsertHelper;
import com.obviro.redcell.performance.util.DeviceMgmtStateCache;
import com.obviro.redcell.rci.assocframework.AssociationUtilFactory;
import com.obviro.redcell.rci.assocframework.AssociationUtilFactory56;
import com.obviro.redcell.rci.assocframework.HAssociationNPC;
import com.obviro.redcell.rci.assocframework.ICAssociationUtil42;
import com.obviro.redcell.rci.assocframework.IECreateCAssociation;
import com.obviro.redcell.rci.assocframework.IEGetHParent;
import com.obviro.redcell.rci.assocframework.IHAssociationUtil56;
import com.obviro.redcell.rci.inventory.base.ComparativeOperator;
import com.obviro.redcell.rci.inventory.base.ConcatOperator;
import com.obviro.redcell.rci.inventory.base.FilterCriteriaProperty;
import com.obviro.redcell.rci.inventory.base.IDSDataMgr57;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.IInvData57;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil57;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaGroupNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterReferenceCriteriaNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterSetCriteriaNPC;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class ImplicitTargetHelper implements IImplicitTargetHelper {

	private static Logger log = Logger.getLogger(ImplicitTargetHelper.class);
	/**
	 * Row cap handed to the group utility when expanding a group into equipment OIDs, so one group
	 * lookup returns at most this many entries if the utility honours it.
	 */
	private static int MAX_ROWS_FETCH = 1000;
	
	// enables removeDuplicateTargets
	private static boolean removeDuplicates = Boolean.getBoolean("pm.monitor.remove.duplicates");
	
	/**
	 * Database product name for the pool named by DATASOURCE_KEY; looked up once by updateDomainID
	 * and then reused for the life of the class.
	 */
	private static String dbType;
	/**
	 * Default number of subject OIDs handed to processNewTargetBatch at a time, used when the
	 * system property below is absent or not a valid integer.
	 */
	private static int TARGET_BATCH_SIZE = 100;
	/**
	 * System property that overrides TARGET_BATCH_SIZE; Integer.getInteger reads it on every
	 * addImplicitTargets call, so a change takes effect without a restart.
	 */
	private static String TARGET_BATCH_SIZE_PROP = "pm.implicit.target.batch.processing.size";

	/**
	 * Inventory definition and data managers, created lazily by getChildOIDsByFilter or
	 * getJuniperMgrOIDs and then shared by all instances.
	 */
	private static IDSDefinitionMgr57 defMgr = null;
	private static IDSDataMgr57 dataMgr = null;

	/**
	 * Rule-engine client created on the first getChildOIDs call and reused afterwards.
	 */
	private static IOWRuleEngineClient engine = null;

	private static final String SELECT_MONITOR_NAME = "select pmmonitortbl_oid from pmmonitortbl where ow_name = ?";
	/**
	 * Loads the enabled implicit targets of one monitor that have no external ID;
	 * getCurrentTargetsWithAttrs maps each row onto a MonitorEquipState.
	 */
	private static final String SELECT_IMPLICITS = "select pmmonitorequipstatetbl_oid, ow_equipmgroid, ow_subjectoid, ow_subjectkeyvalue, ow_domainid, ow_overridedomainid, ow_displayname, ow_lastpolleddate, ow_subjectkeyproperty from pmmonitorequipstatetbl where ow_isimplicit = '1' and ow_enabled = 1 and ow_externalid is null and ow_monitoroid = ?";
	/**
	 * Enabled implicit targets that carry an external ID and error code 10;
	 * removeInvalidImplicitTargets uses only their subject OIDs.
	 */
	private static final String SELECT_ERROR_IMPLICITS = "select pmmonitorequipstatetbl_oid, ow_subjectoid from pmmonitorequipstatetbl where ow_isimplicit = '1' and ow_enabled = 1 and ow_externalid is not null and ow_errorcode = 10 and ow_monitoroid = ?";
	private static final String DISABLE_IMPLICITS = "update pmmonitorequipstatetbl set ow_enabled = 0, updated_datetime = now() where ow_isimplicit = '1' and ow_monitoroid = ?";
	/**
	 * The %s receives a prebuilt IN list that is matched against the target row OID column, so
	 * callers pass target OIDs here, not subject OIDs.
	 */
	private static final String DISABLE_IMPLICITS_WHERE_SUBJECT_IN = "update pmmonitorequipstatetbl set ow_enabled = 0, updated_datetime = now() where ow_isimplicit = '1' and ow_monitoroid = ? and pmmonitorequipstatetbl_oid in %s";
	/**
	 * The first parameter is the monitor's short unique id and the second a LIKE pattern on the
	 * association's own OID, which limits the delete to target-state associations of that monitor.
	 */
	private static final String DELETE_IMPLICITS_CASSOC_FOR_MONITOR = "delete from rccassociation where ow_oidashort = ? and ow_oid like ?";
	private static final String DELETE_IMPLICITS_CASSOC_WHERE_IN = "delete from rccassociation where ow_oidashort = ? and ow_oidshort in %s";
	private static final String SELECT_SUBSCRIPTION = "select ez_pollingsubscription_oid from ez_pollingsubscription where owkey = ?";
	/**
	 * The %s is filled with an IN or OR condition on ow_subjectoid; the single parameter is the
	 * monitor OID.
	 */
	private static final String SELECT_IMPLICITS_FOR_MONITOR_BY_SUBJECT = "select ow_subjectoid, ow_externalid from pmmonitorequipstatetbl where ow_enabled = 1 and ow_monitoroid = ? and %s ";
	/**
	 * The %s takes either the MySQL or the Oracle single-row clause, so the subquery yields one
	 * domain id per target even when a subject has several hierarchy rows.
	 */
	private static final String UPDATE_TARGET_DOMAIN_ID = "UPDATE pmmonitorequipstatetbl SET pmmonitorequipstatetbl.ow_domainid = (SELECT rchassociation.ow_domainid FROM rchassociation WHERE pmmonitorequipstatetbl.ow_subjectoid = rchassociation.ow_entityoid %s) WHERE pmmonitorequipstatetbl.ow_monitoroid = ?";
	private static final String SELECT_SUBSCRIPTION_FOR_MONITOR = "SELECT ow_subscriptionoid FROM pmmonitortbl WHERE pmmonitortbl_oid = ?";
	private static final String SINGLE_RESULT_MYSQL = "limit 1";
	private static final String SINGLE_RESULT_ORACLE = "and rownum = 1";
	/**
	 * Key of the connection pool whose database product name decides the single-row clause.
	 */
	private static final String DATASOURCE_KEY = "pmpool";

	/** BOM handle. */
	private IOWBOMClient bom;

	
	/**
	 * The BOM client is supplied by injection and used for every BOM query, delete and commit in
	 * this class.
	 */
	@Inject
	public ImplicitTargetHelper(IOWBOMClient bom) {
		this.bom = bom;
	}

	/**
	 * Runs updateSQL between a lock and an unlock statement sent through the same Statement batch.
	 * The update must take exactly one parameter, the monitor OID, and the method returns its row
	 * count. Because the unlock runs in finally, the tables are released even when the update
	 * throws, and the exception still reaches the caller.
	 */
	private static int executeLockedUpdate(Connection conn, Statement st, String lockSQL, String updateSQL,
			String monitorOID) throws Exception {
		st.addBatch(lockSQL);
		st.executeBatch();
		try (PreparedStatement update = conn.prepareStatement(updateSQL)) {
			update.setString(1, monitorOID);
			return update.executeUpdate();
		} finally {
			// executeBatch empties the statement's batch once it returns, so the unlock is the
			// only statement queued here and the lock is not sent again.
			st.addBatch(OWSQLUtil.unlockTable());
			st.executeBatch();
		}
	}
	

	/**
	 * Merges the per-group target maps into one map keyed by the equipment/subject/key-value
	 * string, so a key produced by two groups keeps the later group's target. An exception stops
	 * the loop but keeps whatever was merged so far.
	 */
	@Override
	public Map<String, MonitorEquipState> getNewImplicitByGroups(List<String> pGroupOIDList) {
		Map<String, MonitorEquipState> _newImplicits = new HashMap<String, MonitorEquipState>();
		
		try {
			for (String _groupOID : pGroupOIDList) {
				_newImplicits.putAll(getNewImplicitByGroup(_groupOID));
			}
		} catch (Exception _e) {
			log.error("getNewImplicitByGroups encountered : ", _e);
		}
		
		if(log.isDebugEnabled()) {
			log.debug("getNewImplicitByGroups new implicit count = "+_newImplicits.size());
		}
		return _newImplicits;
	}
	

	/**
	 * Returns the group's equipment OIDs, or null only if the lookup throws;
	 * getEquipMgrOIDsByGroupOID catches its own errors and returns an empty set.
	 */
	@Override
	public Set<String> getImplicitsByGroup(String pGroupOID) {
		Set<String> _oids = null;
		
		try {
			_oids = getEquipMgrOIDsByGroupOID(pGroupOID);
		} catch (Exception _e) {
			log.error("getNewImplicitByGroups encountered : ", _e);
		}
		
		return _oids;
	}
	

	/**
	 * Gathers implicit OIDs for one equipment manager from up to three sources: the interface
	 * filter and the port filter, each run against a one-element manager set, and, when the
	 * subcomponent flag is on, every child OID found by the rule engine. A failure is logged and
	 * whatever was gathered before it is returned.
	 */
	@Override
	public Set<String> getImplicitsByEquipMgr(MonitorFilter pEquipMgr) {
		Set<String> _implicitOIDs = new HashSet<String>();
		
		try {
			if (pEquipMgr.getInterfaceFilterOID() != null && pEquipMgr.getInterfaceFilterOID().length() > 0) {
				Set<String> _oids = new HashSet<String>();
				_oids.add(pEquipMgr.getEquipMgrOID());
				_implicitOIDs.addAll(getChildOIDsByFilter(pEquipMgr.getInterfaceFilterOID(), _oids));
			}
			if (pEquipMgr.getPortFilterOID() != null && pEquipMgr.getPortFilterOID().length() > 0) {
				Set<String> _oids = new HashSet<String>();
				_oids.add(pEquipMgr.getEquipMgrOID());
				_implicitOIDs.addAll(getChildOIDsByFilter(pEquipMgr.getPortFilterOID(), _oids));
			}
			
			// The subcomponent branch ignores the filters and takes the manager's full child list.
			if (pEquipMgr.getSubcomponentFilterFlag()) {
				_implicitOIDs.addAll(getChildOIDs(pEquipMgr.getEquipMgrOID()));
			}
		} catch (Exception _e) {
			log.error("getImplicitOIDsbyEquipMgr encountered ", _e);
		}
		
		if(log.isDebugEnabled()) {
			log.debug("getImplicitsByEquipMgr found "+_implicitOIDs.size());
		}
		
		return _implicitOIDs;
	}
	
	
	/**
	 * Child lookup is delegated to PMUtil with the shared rule-engine client, which is built here
	 * on first use.
	 */
	@Override
	public List<String> getChildOIDs(String pOID) throws Exception, OWException, OWRemoteException {
		if (engine == null) {
			engine = new OWRuleEngineClient();
		}
		
		return PMUtil.getChildOIDs(pOID, engine);
	}
	

	/**
	 * Expands a monitor group into implicit OIDs using the filters stored for that monitor and
	 * group. When no filter list exists, the group's equipment OIDs become the targets themselves;
	 * otherwise each filter adds its interface, port and subcomponent matches. The result is a
	 * set, so an OID found by several filters appears once.
	 */
	@Override
	public Set<String> getImplicitsByMonitorGroup(MonitorGroup pGroup) throws Exception, OWException, OWRemoteException {
		Set<String> _implicitOIDs = new HashSet<String>();
		
		List<MonitorFilter> _filters = MonitorFilterHelper.getFiltersByMonitorGroup(pGroup.getMonitorOID(), pGroup.getGroupOID(), bom);
		// A null list means no filters are defined, which differs from an empty list: an empty
		// list adds nothing at all.
		if(_filters == null) {
			_implicitOIDs.addAll(getEquipMgrOIDsByGroupOID(pGroup.getGroupOID()));
		}else {
			for(MonitorFilter _filter : _filters) {
				if (_filter.getInterfaceFilterOID() != null && _filter.getInterfaceFilterOID().length() > 0) {
					// Interface and port matches use the group OID stored on the filter, while the
					// subcomponent branch below uses the group passed in.
					_implicitOIDs.addAll(getImplicitsByGroupFilter(_filter.getGroupOID(), _filter.getInterfaceFilterOID()));
				}
				if (_filter.getPortFilterOID() != null && _filter.getPortFilterOID().length() > 0) {
					_implicitOIDs.addAll(getImplicitsByGroupFilter(_filter.getGroupOID(), _filter.getPortFilterOID()));
				}
				// With the subcomponent flag, every equipment OID of the group is expanded through
				// the rule engine, one call per OID.
				if (_filter.getSubcomponentFilterFlag()) {
					Set<String> _equipMgrOIDs = getEquipMgrOIDsByGroupOID(pGroup.getGroupOID());
					for (String _oid : _equipMgrOIDs) {
						_implicitOIDs.addAll(getChildOIDs(_oid));
					}
				}
			}
		}

		if(log.isDebugEnabled()) {
			log.debug("getImplicitsByMonitorGroup found "+_implicitOIDs.size());
		}
		
		return _implicitOIDs;
	}
	
	/**
	 * Two steps: group to equipment OIDs, then the filter applied across those OIDs in chunks.
	 */
	@Override
	public Set<String> getImplicitsByGroupFilter(String pGroupOID, String pFilter)
	throws OWUserException, OWException, Exception {
		Set<String> _equipMgrOIDs =  getEquipMgrOIDsByGroupOID(pGroupOID);
		Set<String> _targetOIDs = getImplicitTargetsByEquipFilter(pFilter, _equipMgrOIDs);
		return _targetOIDs;
	}
	
	
	/**
	 * Runs the filter over the equipment OIDs in chunks of at most 999 so each IN set stays
	 * bounded; for example 2500 OIDs give calls with 999, 999 and 502 OIDs. A null or empty set
	 * returns an empty result without querying.
	 */
	@Override
	public Set<String> getImplicitTargetsByEquipFilter(String pFilter, Set<String> pEquipMgrOIDs) throws Exception {
		Set<String> _targetOIDs = new HashSet<String>();

		if (pEquipMgrOIDs != null && pEquipMgrOIDs.size() > 0) {
			Set<String> _oids = new HashSet<String>();
			int i = 0;
			for (String _equipMgrOID : pEquipMgrOIDs) {
				_oids.add(_equipMgrOID);
				// The counter is pre-incremented, so the 999th OID triggers the call and the
				// counter and chunk restart for the next OID.
				if (++i == 999) {
					_targetOIDs.addAll(getChildOIDsByFilter(pFilter, _oids));
					i = 0;
					_oids.clear();
				}
			}

			// process the remaining partial batch
			if (_oids.size() > 0) {
				_targetOIDs.addAll(getChildOIDsByFilter(pFilter, _oids));
			}
		}
		return _targetOIDs;
	}
	

	/**
	 * Rebuilds a saved inventory filter so it is narrowed to the given equipment: the stored
	 * criteria and an IN set on the equipment entity-name attribute are joined with AND, and the
	 * query keeps the saved filter's entity type. If the filter OID resolves to nothing, an empty
	 * set is returned without querying data.
	 */
	@Override
	public Set<String> getChildOIDsByFilter(String pFilterOID, @SuppressWarnings("rawtypes") Set pEquipOIDs) throws OWRemoteException,
	Exception, OWRemoteException {
		Set<String> _implicitOIDs = new HashSet<String>();
		if (defMgr == null) {
			defMgr = InvDataUtilFactory57.createInvDefMgr();
		}
		if (dataMgr == null) {
			dataMgr = InvDataUtilFactory57.createInvDataMgr();
		}

		InvFilterNPC _orgInvFilterNPC = InvDataUtilFactory.createInvFilterMgr().getFilter(new OWOID(pFilterOID));
		// Only the criteria and entity type are copied from the saved filter, so the saved filter
		// object itself is not changed.
		if (_orgInvFilterNPC != null) {
			InvFilterNPC _invFilterNPC = new InvFilterNPC();

			InvFilterCriteriaGroupNPC _groupFilter = new InvFilterCriteriaGroupNPC();
			_groupFilter.setConcatenationOperator(ConcatOperator.AND);
			_groupFilter.setCriteria(new ArrayList<>());

			// use the user built filter criteria
			_groupFilter.getCriteria().add(_orgInvFilterNPC.getFilterCriteria());

			// add the list of equipMgr
			InvFilterSetCriteriaNPC _setFilter = new InvFilterSetCriteriaNPC();
			// The raw set is passed straight through as the IN value set, so its elements must be
			// equipment entity identifiers in the form the attribute expects.
			_setFilter.setValueSet(pEquipOIDs);
			_setFilter.setOperator(ComparativeOperator.IN);
			_setFilter.setAttribute(defMgr.getInvAttribute("RedCell.Config.Equipment_EntityName"));
			_groupFilter.getCriteria().add(_setFilter);

			// put them all together
			_invFilterNPC.setEntityType(_orgInvFilterNPC.getEntityType());
			_invFilterNPC.setFilterCriteria(_groupFilter);

			// The returned entity ids are the matching child entities, such as interfaces or
			// ports, of the listed equipment.
			IInvData57 _data = dataMgr.getInvData(_invFilterNPC, null);
			if(log.isTraceEnabled()) {
				log.trace("getChildOIDsByFilter filter returned "+_data.getEntityIds().size() +" child OIDs");
			}
			_implicitOIDs.addAll(_data.getEntityIds());
		}

		return _implicitOIDs;
	}
	

	/**
	 * A null OID short-circuits to domain 0 with an error log; any other OID is resolved by a new
	 * NotificationInsertHelper each call.
	 */
	@Override
	public Long getDomainId(String entityOWOID) {
		if(entityOWOID == null) {
			log.error("getDomainId entity oid is null");
			return 0L;
		}
		NotificationInsertHelper helper = new NotificationInsertHelper();
		return helper.getDomainId(entityOWOID);
	}


	/**
	 * Builds an EquipmentManager inventory query with two criteria joined by AND: a hidden
	 * reference criterion requiring the vendor reference to equal the Juniper vendor entry, and a
	 * name CONTAINS criterion. The matching manager entity ids are returned, or an empty set when
	 * the data manager returns null.
	 */
	@Override
	public Set<String> getJuniperMgrOIDs() throws OWException {
		Set<String> _mgrOIDs = new HashSet<String>();

		if (defMgr == null) {
			defMgr = InvDataUtilFactory57.createInvDefMgr();
		}
		if (dataMgr == null) {
			dataMgr = InvDataUtilFactory57.createInvDataMgr();
		}
		InvFilterCriteriaGroupNPC _group = new InvFilterCriteriaGroupNPC();
		_group.setConcatenationOperator(ConcatOperator.AND);
		_group.setCriteria(new ArrayList<>());

		// get juniper vendor
		IInventoryUtil57 _invUtil = InvDataUtilFactory57.createInventoryUtil();
		@SuppressWarnings("rawtypes")
		Set _vendorOIDSet = new HashSet();
		_vendorOIDSet.add("RedCell.Config.Vendor::Juniper");
		InvFilterReferenceCriteriaNPC _juniperVendorCriteria = _invUtil.createReferenceFilterCriteria(
				"RedCell.Config.EquipmentManager_Vendor", ComparativeOperator.EQUAL, _vendorOIDSet);
		// Marking the vendor criterion hidden only sets its property flag; the criterion still
		// takes part in the AND group.
		_juniperVendorCriteria.setProperties(FilterCriteriaProperty.HIDDEN.getValue());
		_group.getCriteria().add(_juniperVendorCriteria);

		// get all names
		InvFilterCriteriaNPC _nameIsCriteria = new InvFilterCriteriaNPC();
		_nameIsCriteria.setAttribute(defMgr.getInvAttribute("RedCell.Config.EquipmentManager_Name"));
		_nameIsCriteria.setOperator(ComparativeOperator.CONTAINS);
		_nameIsCriteria.setValue("");
		_group.getCriteria().add(_nameIsCriteria);

		// put them all together
		InvFilterNPC _invFilterNPC = new InvFilterNPC();
		// The entity type is looked up by name, so the query returns equipment-manager entities
		// rather than their children.
		_invFilterNPC.setEntityType(defMgr.getInvEntityType("EquipmentManager"));
		_invFilterNPC.setFilterCriteria(_group);

		IInvData57 _data = dataMgr.getInvData(_invFilterNPC, null);
		if (_data != null) {
			_mgrOIDs.addAll(_data.getEntityIds());
		}

		return _mgrOIDs;
	}
	

	/**
	 * Expands one group into equipment OIDs through the group filter utility, converting each
	 * OWOID to its string form. Errors are logged and yield an empty set, so callers get a
	 * non-null result.
	 */
	@Override
	public Set<String> getEquipMgrOIDsByGroupOID(String pGroupOID) {
		RCGroupFilterUtil _util = new RCGroupFilterUtil();
		List<String> _list = new ArrayList<String>();
		_list.add(pGroupOID);
		Set<String> _equipOIDs = new HashSet<String>();
		
		try {
			// Only one group OID is passed, wrapped in a list because the utility accepts several;
			// the null last argument is passed as is.
			Set<OWOID> _owoids = _util.getEquipmentOidsForGroupOids(_list, MAX_ROWS_FETCH, true, bom, null);
			
			for (OWOID _owoid : _owoids) {
				_equipOIDs.add(_owoid.getOID());
			}
		} catch (Exception _e) {
			log.error("getEquipOIDsByGroup encountered : ", _e);
		}

		if(log.isDebugEnabled()) {
			log.debug("getEquipMgrOIDsByGroupOID - found "+_equipOIDs.size()+" for groupOID = "+pGroupOID);
		}
	
		return _equipOIDs;
	}
	

	/**
	 * get existing implicit targets
	 */
	@Override
	public Map<String, MonitorEquipState> getCurrentTargetsWithAttrs(String pMonitorOID) {
		// Keyed by the target row OID. The result distinguishes failure from absence: null means
		// the query failed, while an empty map means the monitor has no enabled implicit targets
		// without an external ID.
		Map<String, MonitorEquipState> _existingMap = new HashMap<String, MonitorEquipState>();
		// Cache only the relevant device mgmt states.
		DeviceMgmtStateCache deviceMgmtStateCache = new DeviceMgmtStateCache();
		Connection _conn = null;
		PreparedStatement _st = null;
		try {
			// Device management states are cached per call, so repeated equipment managers in the
			// result reuse one lookup.
			_conn = OWJDBCUtility.getConnection();
			_st = _conn.prepareStatement(SELECT_IMPLICITS);
			_st.setString(1, pMonitorOID);
			ResultSet _rs = _st.executeQuery();

			IOWBOMInternalUseMarker _bomMarker = RCBOMInternalUseMarker.getInstance();
			while (_rs.next()) {
				MonitorEquipState _obj = new MonitorEquipState();
				String _oid = _rs.getString("pmmonitorequipstatetbl_oid");
				_obj.setHandle(_bomMarker, new OWOID(_oid));
				_obj.setShortOID(_obj.getHandle().getUniqueId());
				_obj.setIsImplicit(true);
				String equipMgrOID = _rs.getString("ow_equipmgroid");
				_obj.setEquipMgrOID(equipMgrOID);
				_obj.setSubjectKeyValue(_rs.getString("ow_subjectkeyvalue"));
				_obj.setSubjectOID(_rs.getString("ow_subjectoid"));
				// By JDBC rules getLong returns 0 and getBoolean returns false for SQL NULL, so
				// missing domain, override or polled-date values read as 0 or false.
				_obj.setDomainID(_rs.getLong("ow_domainid"));
				_obj.setOverrideDomainID(_rs.getBoolean("ow_overridedomainid"));
				_obj.setDisplayName(_rs.getString("ow_displayname"));
				_obj.setLastPolledDate(_rs.getLong("ow_lastpolleddate"));
				_obj.setSubjectKeyProperty(_rs.getString("ow_subjectkeyproperty"));
				_obj.setDeviceMgmtState(deviceMgmtStateCache.getDeviceMgmtState(equipMgrOID));
				_existingMap.put(_oid, _obj);
			}

		} catch (Exception _e) {
			log.error("jdbc error:", _e);
			// if error occurs while trying to get the target states then we return null
			// to signal that some error happened and not that it's empty
			_existingMap = null;
		} finally {
			OWJDBCUtility.cleanup(_conn, _st);
		}
		
		if (_existingMap == null) {
			return null;
		}
		
		if(log.isDebugEnabled()) {
			log.debug("After initial query existing Map count " + _existingMap.size());
		}
		
		// Duplicates are disabled in the database first and then dropped from the map, so callers
		// see at most one target per unique key.
		List<String> duplicateTargets = findDuplicateTargets(_existingMap);
		if(CollectionUtils.isNotEmpty(duplicateTargets)) {
			removeImplicitTargets(pMonitorOID, duplicateTargets);
			// remove duplicate targets from collection of targets to be used
			for (Iterator<String> iter = duplicateTargets.iterator() ; iter.hasNext();) {
                String targetOID = (String)iter.next();
                _existingMap.remove(targetOID);
            }
		}
		return _existingMap;
	}
	
	/**
	 * Identifies duplicate targets in a collection of target bean objects and returns 
	 * a list of the OIDs of those duplicates who haven't been polled as recently
	 * @param existingTargets MonitorEquipState objects map with the targetOID used as the key
	 * @return list of target OIDs that are for duplicate targets
	 */
	private List<String> findDuplicateTargets(Map<String, MonitorEquipState> existingTargets) {
		// Two passes over the map: the first records, per unique key, the highest last-polled date
		// and the OID holding it; the second flags every target that is not a recorded winner.
		List<String> dups = new ArrayList<String>();
		// Used to store the highest last polled date for each unique key
		Map<String, Long> lastPolledMap = new HashMap<String, Long>();
		// Used to track, for each key, the OID of the target that was
		// polled most recently (highest last polled date)
		Map<String, String> uniqueKeysMap = new HashMap<String, String>();
		// First get the targets and determine the last polled dates and unique target
		// combinations
		for (Map.Entry<String, MonitorEquipState> entry : existingTargets.entrySet()) {
			MonitorEquipState targetBean = entry.getValue();
			String targetOID = entry.getKey();
			String key = getUniqueKeyFromTargetBean(targetBean);
			// Get the current last polled date
			long curLastPolled = targetBean.getLastPolledDate();
			// See if there is a previous date to be used
			Long highLastPolled = lastPolledMap.get(key);
			
			if(log.isTraceEnabled()) {
				log.trace("Target key: " + key + " last polled: " + curLastPolled + " highest last polled for this key: " + highLastPolled);
			}
			
			// if current polled date is higher or we haven't processed this key yet
			if(highLastPolled == null || highLastPolled < curLastPolled) {
				// The comparison is strict, so when two targets tie on last-polled date the one
				// iterated first stays the winner; HashMap order makes that choice unpredictable.
				lastPolledMap.put(key, curLastPolled);
				uniqueKeysMap.put(key, targetOID);
			}
		}
		
		// Now go through the targets again
		for (String targetOID : existingTargets.keySet()) {
			MonitorEquipState targetBean = existingTargets.get(targetOID);
			// Example: A and B share a key with last-polled 100 and 200. B is recorded as winner,
			// so A is returned as a duplicate. Every key is recorded in the first pass, so the
			// containsKey check holds for each target and the winner test decides.
			String key = getUniqueKeyFromTargetBean(targetBean);
			// if there is a target that hasn't been flagged as unique for that key and
			// it is a duplicate
			if(!uniqueKeysMap.values().contains(targetOID) && uniqueKeysMap.containsKey(key)) {
				// add the duplicate to the list
				dups.add(targetOID);
				if(log.isDebugEnabled()) {
					log.debug("Target with OID " + targetOID + " is a duplicate and should be deleted");
				}
			}
		}
		return dups;
	}
	
	/**
	 * Utility function to create the unique key string for the given target.  We use the 
	 * equipment OID, subject OID, keyvalue, domain ID and override domain flag.
	 * 
	 * @param targetBean the target to build the key for
	 * @return the unique key of the target
	 */
	private String getUniqueKeyFromTargetBean(MonitorEquipState targetBean) {
		// String concatenation turns null parts into the text null, so two targets with null
		// subject OIDs still produce equal keys.
		return targetBean.getEquipMgrOID() + "_" + targetBean.getSubjectOID() + "_" + targetBean.getSubjectKeyValue() + "_" + targetBean.getDomainID() + "_" + targetBean.getOverrideDomainID();
	}
	
	/**
	 * This method was written to handle the case where junk targets (targets
	 * that don't actually have a corresponding entity in the DB) were added
	 * to polling for monitors.  The bad targets have to first be identified 
	 * and then the implicit target has to be deleted in the database
	 * 
	 * @param monitorOID the monitor whose invalid implicit targets are removed
	 */
	@Override
	public void removeInvalidImplicitTargets(String monitorOID) {
		// Three stages: collect subject OIDs of error-flagged implicit targets, ask the BOM which
		// of those subjects still exist, then delete this monitor's targets whose subjects were
		// not found. Each stage logs its own errors.
		List<String> subjectOIDs = Lists.newArrayList();
		Connection _conn = null;
		PreparedStatement _st = null;
		try {
			_conn = OWJDBCUtility.getConnection();
			_st = _conn.prepareStatement(SELECT_ERROR_IMPLICITS);
			_st.setString(1, monitorOID);
			ResultSet rs = _st.executeQuery();
			while(rs.next()) {
				subjectOIDs.add(rs.getString("ow_subjectoid"));
			}
		} catch (Exception _e) {
			log.error("jdbc error:", _e);
		} finally {
			OWJDBCUtility.cleanup(_conn, _st);
		}
		
		// Nothing is flagged, so no BOM query or delete is issued.
		if(subjectOIDs.isEmpty()) {
			return;
		}
		try {
			// Subjects the BOM returns are removed from the list, leaving only subjects with no
			// entity. A not-found exception leaves the list whole, so all flagged subjects then go
			// to the delete.
			OWBOMQueryByOWOIDs qry = new OWBOMQueryByOWOIDs(subjectOIDs);
			List<String> s = BOMUtil.resultOIDs(bom, qry);
			subjectOIDs.removeAll(s);
		} catch (OWBOMNotFoundException e) {
			// ignore error condition
		} catch (Exception _e) {
			log.error("error:", _e);
		}		
		
		// Every flagged subject still exists, so there is nothing to delete.
		if(subjectOIDs.isEmpty()) {
			log.debug("no subject oids to delete");
			return;
		}
		
		try {
			// The delete matches on monitor and subject, so all of this monitor's targets for
			// those subjects go, enabled or not.
			OWBOMQueryByAttribs query = 
				BOMUtil.query(MonitorEquipState.class)
					.where("MonitorOID").eq(monitorOID)
					.and("SubjectOID").in(subjectOIDs)
					.build();
			BOMUtil.delete(bom, query);
		} catch(Exception e) {
			log.error("Error deleting targets", e);
		}
	}

	/**
	 * Takes the given list of implicit oids and removes any duplicates, meaning any that already have
	 * target IDs with the given monitor and external ID
	 * @param implicitOIDs duplicate oids removed from the set passed in
	 * @param monitorOID the monitor the targets belong to
	 * @param externalID the external ID the targets are matched on
	 * @return returns the set that had the dups removed
	 */
	private Set<String> removeDups(Set<String> implicitOIDs,
			String monitorOID, String externalID) {
		// Queries the monitor's enabled targets whose subject is in the set and removes a subject
		// from the set when its stored external ID matches. The set passed in is changed in place
		// and returned, or null is returned on error.
		Connection conn = null;
		PreparedStatement statement = null;
		ResultSet rs = null;
		try {
			if(log.isTraceEnabled()) {
				log.trace("Checking if implicit targets already exist before creating them");
			}
			conn = OWJDBCUtility.getConnection();
			// The set is turned into an IN or OR clause and placed into the query text, while the
			// monitor OID stays a bound parameter.
			String inClause = OWSQLUtil.buildSQLInStringOrDelimited(implicitOIDs, "ow_subjectoid");
			String checkSQL = String.format(SELECT_IMPLICITS_FOR_MONITOR_BY_SUBJECT, inClause);
			statement = conn.prepareStatement(checkSQL);
			statement.setString(1, monitorOID);
			rs = statement.executeQuery();
			while(rs.next()) {
				String subjectOID = rs.getString(1);
				// A match needs both external IDs empty, null or blank-free empty alike, or
				// exactly equal. Example: caller X and stored null do not match, so that subject
				// stays and gets a target for external ID X.
				String foundExternalID = rs.getString(2);
				if(	(StringUtils.isEmpty(externalID) && StringUtils.isEmpty(foundExternalID)) 
					|| (externalID != null && externalID.equals(foundExternalID))) {
					// exact target exists, remove from the list to be added
					implicitOIDs.remove(subjectOID);
					if(log.isDebugEnabled()) {
						log.debug("Can't add implicit target with subject OID " 
							+ subjectOID + " to monitor " + monitorOID 
							+ " because it already exists");
					}
				}				
			}
		} catch(Exception e) {
			log.error("Error occurred while trying to add implicit targets", e);
			// Returning null marks a failed check instead of an unchanged set.
			return null;
		} finally {
			OWJDBCUtility.cleanup(conn, statement, rs);
		}
		return implicitOIDs;
	}
	
	/**
	 * Creates or re-enables one target per subject in the batch and commits them with their
	 * associations in one BOM commit. For each subject it resolves the equipment manager, sets
	 * domain, device state and external ID, and reuses a matching disabled row if there is one.
	 * Returned OIDs are the handles of the targets written; subjects whose manager cannot be
	 * resolved are skipped. Any exception is logged and the list built so far is returned.
	 */
	private List<String> processNewTargetBatch(String monitorOID,
			Set<String> implicitOIDs, String externalID, Map<String,String> parentOidMap) {
		
		// remove any duplicates
		implicitOIDs = removeDups(implicitOIDs, monitorOID, externalID);

		// Cache only the device mgmt states relevant to this monitor.
		DeviceMgmtStateCache deviceMgmtStateCache = new DeviceMgmtStateCache();

		// list to pass back
		List<String> pollingTargets = new ArrayList<String>();
		try {

			// batch them up so that it can be commited in one transaction
			@SuppressWarnings("rawtypes")
			List commitList = new ArrayList();

			IECreateCAssociation createParams = null;
			// Each association uses the monitor as its A side.
			OWOID monitorOWOID = new OWOID(monitorOID);

			// One association utility serves the whole batch; its calls only build objects here
			// because commits are deferred.
			ICAssociationUtil42 util = AssociationUtilFactory.createCAssociationUtil();

			// get the ancestors in a single query
			Map ancestorInfo = null;
			// Without a parent map, or when the map lacks a subject, ancestors for the whole batch
			// are fetched in one call rather than one call per subject.
			if(parentOidMap == null || !parentOidMap.keySet().containsAll(implicitOIDs)) {
				// When the parent map covers every subject this lookup is skipped and ancestorInfo
				// stays null; that is consistent because every subject is then resolved from the
				// map.
				IHAssociationUtil56 hAssocUtil = AssociationUtilFactory56.createHAssociationUtil();
				IEGetHParent _ancestorsEvent = new IEGetHParent();
				_ancestorsEvent.setEntityIds(implicitOIDs);
				ancestorInfo = hAssocUtil.getParentRoot(_ancestorsEvent);
			}

			for (String subjOID : implicitOIDs) {

				String equipMgrOID = null;
				// A subject whose OID contains ServerStatus acts as its own equipment manager,
				// with no map or hierarchy lookup.
				if (subjOID.contains("ServerStatus")) {
					equipMgrOID = subjOID;
				} else {
					// get the equipment manager OID for the underlying subject
					if(parentOidMap != null && parentOidMap.containsKey(subjOID)) {
						equipMgrOID  = parentOidMap.get(subjOID);
					} else {
						// Subjects missing from the parent map are resolved from the batch
						// ancestor result, which is keyed by subject OID.
						HAssociationNPC _hAssoc = (HAssociationNPC) ancestorInfo.get(subjOID);
						if (_hAssoc == null || _hAssoc.getEntityOwoid() == null) {
							if(log.isDebugEnabled()) {
								log.debug("no hAssoc found for oid: " + subjOID);
							}
							// A subject without a root ancestor gets no target, no association and
							// no returned OID.
							continue;
						} else {
							equipMgrOID = _hAssoc.getEntityOwoid().getOID();
						}						
					}
				}

				
				MonitorEquipState newTarget = new MonitorEquipState();
				// A fresh OID is assigned up front so the short OID and the association can
				// reference the handle before the commit.
				newTarget.assignOID();
				newTarget.setShortOID(newTarget.getHandle().getUniqueId());
				newTarget.setIsImplicit(true);
				newTarget.setEquipMgrOID(equipMgrOID);
				newTarget.setSubjectOID(subjOID);
				newTarget.setMonitorOID(monitorOID);
				// -1 availability and severity mark a target that has not yet been polled, and the
				// same values reset a reused row below.
				newTarget.setAvailable(-1);
				newTarget.setSeverity(-1);
				// Set device mgmt state before target state queued for commit,
				// so a changed state can be detected.
				newTarget.setDeviceMgmtState(deviceMgmtStateCache.getDeviceMgmtState(equipMgrOID));
				// The domain comes from the subject when its OID is non-blank, otherwise from the
				// equipment manager.
				if (StringUtils.isNotBlank(subjOID)) {
					newTarget.setDomainID(getDomainId(subjOID));
				} else if (StringUtils.isNotBlank(equipMgrOID)) {
					newTarget.setDomainID(getDomainId(equipMgrOID));
				}
				newTarget.setExternalID(externalID);

				// query if disabled target exists
				MonitorEquipState disabledTarget = MonitorEqStateUtility.queryDBForMatchingDisabledTarget(newTarget, bom);
				MonitorEquipState associatedTarget = null;
				
				// Reusing a disabled row keeps one row per target identity; the fresh object is
				// then used only as a source of values and is never committed.
				if(disabledTarget == null) {
					commitList.add(newTarget);
					associatedTarget = newTarget;
				} else {
					// re-enable
					disabledTarget.setEnabled(true);
					disabledTarget.setIsImplicit(true);
					// reset state data
					disabledTarget.setAvailable(-1);
					disabledTarget.setSeverity(-1);
					disabledTarget.setDomainID(newTarget.getDomainID());
					disabledTarget.setExternalID(externalID);
					// Set new state status before update queued for commit
					disabledTarget.setDeviceMgmtState(deviceMgmtStateCache.getDeviceMgmtState(equipMgrOID));
					// add to commit list
					commitList.add(disabledTarget);
					associatedTarget = disabledTarget;
				}

				// Every target, new or reused, gets a fresh PMMonitorEquipment association owned
				// by PM.
				createParams = new IECreateCAssociation();
				createParams.setAssocName("PMMonitorEquipment");
				createParams.setAssocOwner("PM");
				createParams.setEntityId(associatedTarget.getHandle());
				createParams.setEntityAId(monitorOWOID);

				// The Z side is the subject when present, otherwise the equipment manager; with
				// neither set, no Z side is given.
				if (subjOID != null && subjOID.length() > 0) {
					createParams.setEntityZId(new OWOID(subjOID));
				} else if (equipMgrOID != null && equipMgrOID.length() > 0) {
					createParams.setEntityZId(new OWOID(equipMgrOID));
				}

				// With commit turned off, the association utility returns the objects to commit,
				// and they join the targets in the single commit below.
				createParams.setCommitChanges(false);
				commitList.addAll(util.createAssociation(createParams));
				// The returned OID is that of the row actually written, which for a reused target
				// is the old disabled row.
				pollingTargets.add(associatedTarget.getHandle().getOID());
			}
			if (commitList.size() > 0) {
				// One commit per batch, so a batch's targets and associations are stored together
				// or not at all.
				bom.commitObjects(commitList);
			}
		} catch (Exception _e) {
			log.error("Exception encountered trying to register new monitor target states", _e);
		}
		return pollingTargets;
	}
	
	/**
	 * Same as the four-argument form without a parent map, so every subject is resolved through
	 * the hierarchy unless it is a ServerStatus OID.
	 */
	@Override
	public List<String> addImplicitTargets(String monitorOID, List<String> implicitOIDs, String externalID) {
		return addImplicitTargets(monitorOID, implicitOIDs, externalID, null);
	}

	/**
	 * 
	 * @param monitorOID the monitor to add targets for
	 * @param implicitOIDs the subject OIDs to create a target for
	 * @param externalID the external polling/data collection ID to use for all targets being created
	 * @param parentOidMap contains Map of subject_oid to parent mapping; can be null
	 */
	@Override
	public List<String> addImplicitTargets(String monitorOID, List<String> implicitOIDs, String externalID, Map<String,String> parentOidMap) {
		if(log.isTraceEnabled()) {
			log.trace("Entering addImplicitTargets monitorOID: "+monitorOID+" implicitOIDs: " + implicitOIDs + " externalID: " + externalID);
		}

		
		// A null or empty list returns null rather than an empty list, so callers must handle
		// null.
		if (implicitOIDs == null || implicitOIDs.size() == 0) {
			return null;
		}
		
		// Example: 250 subjects with the default size give batches of 100, 100 and 50.
		int batchSize = Integer.getInteger(TARGET_BATCH_SIZE_PROP, TARGET_BATCH_SIZE);
		List<String> pollingTargets = new ArrayList<String>();
		// A HashSet collapses repeated subject OIDs, so duplicates in the input do not fill the
		// batch or create two targets in one batch.
		Set<String> oidsToProcess = new HashSet<String>();
		// process the new targets in batches
		for(String oid : implicitOIDs) {
			oidsToProcess.add(oid);
			// The batch is cleared after processing; removeDups changes this same set in place,
			// which is harmless because it is reset here.
			if(oidsToProcess.size() == batchSize) {
				pollingTargets.addAll(processNewTargetBatch(monitorOID, oidsToProcess, externalID, parentOidMap));
				oidsToProcess.clear();
			}
		}
		
		// process any remaining items that weren't processed in the batches
		if(oidsToProcess.size() > 0) {
			// The trailing partial batch is sent once the loop ends.
			pollingTargets.addAll(processNewTargetBatch(monitorOID, oidsToProcess, externalID, parentOidMap));
		}
		
		return pollingTargets;
	}
	
	/**
	 * Convenience form with no external ID, so duplicate checks treat only targets with an empty
	 * external ID as existing.
	 */
	@Override
	public List<String> addImplicitTargets(String pMonitorOID, List<String> pImplicitOIDs) {
		return addImplicitTargets(pMonitorOID, pImplicitOIDs, null);
	}

	/**
	 * Copies a domain id from the hierarchy association table onto every target of the monitor
	 * with one correlated UPDATE, holding locks on both tables meanwhile. Errors are logged and
	 * not passed on.
	 */
	@Override
	public void updateDomainID(String pMonitorOID, List<String> pImplicitOIDs) {
		Connection conn = null;
		Statement statement = null;
		String singleResult = null;
		
		// Lock the tables being updated
		List<String> tableNames = new ArrayList<String>(2);
		tableNames.add("pmmonitorequipstatetbl");
		tableNames.add("rchassociation");
		
		// determine the database type of the data source
		if (dbType == null) {
			// The product name is read once and cached in the static field, so later calls do not
			// query the pool.
			dbType = OWJDBCConnection.getDataSourceProductName(DATASOURCE_KEY);
		}
		
		// mysql uses LIMIT keyword
		if (dbType.equals("mysql")) {
			// Only the exact text mysql selects LIMIT; any other product name gets the Oracle
			// rownum clause.
			singleResult = SINGLE_RESULT_MYSQL;
		} else {
			// Default to oracle system
			singleResult = SINGLE_RESULT_ORACLE;
		}
		
		try {
			conn = OWJDBCUtility.getConnection();
			// The statement is both the carrier of lock and unlock and the source of the locked
			// update's connection.
			statement = conn.createStatement();
			// Lock the tables, update, then unlock the tables
			executeLockedUpdate(conn, statement, OWSQLUtil.lockTables(tableNames),
					String.format(UPDATE_TARGET_DOMAIN_ID, singleResult), pMonitorOID);
		} catch (Exception e) {
			log.error("Batch update failed. ", e);
		} finally {
			OWJDBCUtility.cleanup(conn, statement);
		}
	}

	
	/**
	 * Looks up a monitor by name; with several rows the last one read wins, and null is returned
	 * when none match or the query fails.
	 */
	@Override
	public String getMonitorOID(String monitorName) {
		String monitorOID = null;
		Connection _conn = null;
		PreparedStatement _st = null;
		try {
			_conn = OWJDBCUtility.getConnection();
			_st = _conn.prepareStatement(SELECT_MONITOR_NAME);
			_st.setString(1, monitorName);
			ResultSet _rs = _st.executeQuery();

			// Every row overwrites the previous value, so only the last row's OID survives.
			while (_rs.next()) {
				monitorOID = _rs.getString("pmmonitortbl_oid");
			}
		} catch (Exception _e) {
			log.error("jdbc error:", _e);
			// if there's an error then just return null
			return monitorOID;
		} finally {
			OWJDBCUtility.cleanup(_conn, _st);
		}
		
		return monitorOID;
	}

	/**
	 * Creates one target per equipment manager and subject key value in the nested map, whose
	 * outer key is the manager OID and inner key the key value. Each target gets display name and
	 * key property from its TargetDeviceData when set, and pSubjectKeyValue as its subject key
	 * type. Matching disabled rows are re-enabled instead of duplicated, and the whole map is
	 * committed in one call at the end.
	 */
	@Override
	public List<String> addImplicitTargetsWithKeyValues(String pMonitorOID, String pSubjectKeyValue,
			Map<String, Map<String, TargetDeviceData>> pImplicitKeyValues) {

		List<MonitorEquipState> _commitList = new ArrayList<MonitorEquipState>();
		// Cache only the device mgmt states relevant to this monitor.
		DeviceMgmtStateCache deviceMgmtStateCache = new DeviceMgmtStateCache();
		List<String> _pollingTargets = new ArrayList<String>();
		// The subject OID is never reassigned, so these targets have no subject, take their domain
		// from the equipment manager and point their association at it.
		String _subjOID = null;
		IECreateCAssociation _createParams = null;

		try {

			ICAssociationUtil42 _util = AssociationUtilFactory.createCAssociationUtil();
			OWOID _monitorOID = new OWOID(pMonitorOID);

			// for each equipMgr and subject key value
			for (Map.Entry<String, Map<String, TargetDeviceData>> _entry : pImplicitKeyValues.entrySet()) {
				Map<String, TargetDeviceData> _keyValues = _entry.getValue();
				String _equipMgrOID = _entry.getKey();

				// create a job for each key value
				for (Map.Entry<String,TargetDeviceData> keyValueEntry : _keyValues.entrySet()) {
					// A null TargetDeviceData leaves display name and key property empty, so those
					// fields are not set on the target.
					String keyValue = keyValueEntry.getKey();
					String displayName = "";
					String subjectKeyProperty = "";
					TargetDeviceData dd = keyValueEntry.getValue();
					
					if(dd != null) {
						displayName = dd.getDisplayName();
						subjectKeyProperty = dd.getSubjectKeyProperty();
					}

					// New targets are built the same way as in processNewTargetBatch, but the
					// subject key value replaces the subject OID as the identity.
					MonitorEquipState newTarget = new MonitorEquipState();
					newTarget.assignOID();
					newTarget.setShortOID(newTarget.getHandle().getUniqueId());
					newTarget.setIsImplicit(true);
					newTarget.setEquipMgrOID(_equipMgrOID);
					newTarget.setSubjectOID(_subjOID);
					newTarget.setMonitorOID(pMonitorOID);
					newTarget.setAvailable(-1);
					newTarget.setSeverity(-1);
					newTarget.setSubjectKeyValue(keyValue);
					// Set device mgmt state before target state queued for commit,
					// so a changed state can be detected.
					newTarget.setDeviceMgmtState(deviceMgmtStateCache.getDeviceMgmtState(_equipMgrOID));
					if(StringUtils.isNotEmpty(displayName)) {
						newTarget.setDisplayName(displayName);
					}
					if(StringUtils.isNotEmpty(subjectKeyProperty)) {
						newTarget.setSubjectKeyProperty(subjectKeyProperty);
					}
					newTarget.setSubjectKeyType(pSubjectKeyValue);
					// With the subject always null, the equipment manager branch supplies the
					// domain whenever its OID is non-blank.
					if (StringUtils.isNotBlank(_subjOID)) {
						newTarget.setDomainID(getDomainId(_subjOID));
					} else if (StringUtils.isNotBlank(_equipMgrOID)) {
						newTarget.setDomainID(getDomainId(_equipMgrOID));
					}

					// query if disabled target exists
					MonitorEquipState disabledTarget = MonitorEqStateUtility.queryDBForMatchingDisabledTarget(newTarget,
							bom);
					MonitorEquipState associatedTarget = null;
					// A reused row takes the new domain, key property and display name; its
					// external ID is left as stored.
					if (disabledTarget == null) {
						_commitList.add(newTarget);
						associatedTarget = newTarget;
					} else {
						// re-enable
						disabledTarget.setEnabled(true);
						disabledTarget.setIsImplicit(true);
						// reset state data
						disabledTarget.setAvailable(-1);
						disabledTarget.setSeverity(-1);
						disabledTarget.setDomainID(newTarget.getDomainID());
						disabledTarget.setSubjectKeyProperty(newTarget.getSubjectKeyProperty());
						disabledTarget.setDisplayName(newTarget.getDisplayName());
						// Set state status before update queued for commit
						disabledTarget.setDeviceMgmtState(deviceMgmtStateCache.getDeviceMgmtState(_equipMgrOID));
						// add to commit list
						_commitList.add(disabledTarget);
						associatedTarget = disabledTarget;
					}

					_createParams = new IECreateCAssociation();
					_createParams.setAssocName("PMMonitorEquipment");
					_createParams.setAssocOwner("PM");
					_createParams.setEntityId(associatedTarget.getHandle());
					_createParams.setEntityAId(_monitorOID);

					// The association's Z side is the equipment manager, and it is omitted when
					// the manager OID is empty.
					if (_equipMgrOID != null && _equipMgrOID.length() > 0) {
						_createParams.setEntityZId(new OWOID(_equipMgrOID));
					}

					// Deferred commit again, so targets and associations for the whole map go out
					// in the single commit below.
					_createParams.setCommitChanges(false);
					_commitList.addAll(_util.createAssociation(_createParams));
					_pollingTargets.add(associatedTarget.getHandle().getOID());
				}
			}

			// One commit for all managers and key values, so a failure leaves none of them stored.
			if (_commitList.size() > 0)
				bom.commitObjects(_commitList);
		} catch (Exception _e) {
			log.error("addImplicitTargetsWithKeyValues encountered ", _e);
		}
		return _pollingTargets;
	}
	
	
	/**
	 * Resolves the root equipment manager of an entity from the hierarchy. ServerStatus OIDs are
	 * their own manager, and an empty or null hierarchy result falls back to the entity OID with a
	 * warning.
	 */
	@Override
	public String getEquipMgrOIDByEntityOID(String pEntityOID) throws Exception {
		if (pEntityOID.contains("ServerStatus")) {
			return pEntityOID;
		}
		String _equipMgrOID = null;
		IHAssociationUtil56 hAssocUtil = AssociationUtilFactory56.createHAssociationUtil();
		IEGetHParent _ancestorsEvent = new IEGetHParent();
		_ancestorsEvent.setEntityId(new OWOID(pEntityOID));
		// The root lookup is keyed by entity OID, and the value for the given entity holds the
		// root entity.
		Map _results = hAssocUtil.getParentRoot(_ancestorsEvent);
		if (_results != null && !_results.isEmpty()) {
			HAssociationNPC _hAssoc = (HAssociationNPC) _results.get(pEntityOID);
			_equipMgrOID = _hAssoc.getEntityOwoid().getOID();
			if (log.isDebugEnabled()) {
				log.debug("setting equipMgrOID: " + _equipMgrOID);
			}
		} else {
			// Falling back to the entity itself means the caller gets a usable key even when no
			// root is known.
			log.warn("failed to establish top level MO for " + pEntityOID);
			_equipMgrOID = pEntityOID;
		}
		return _equipMgrOID;
	}

	
	/**
	 * Gets the subscriptionOID associated to the monitorOID.
	 * 
	 * @param pMonitorOID a String containing the OID to a monitor.
	 * @return _subscriptionOID a String containing the OID to a subscription.
	 */
	@Override
	public String getSubscriptionOID(String pMonitorOID) {
		String _subscriptionOID = null;
		// A null monitor OID returns null without opening a connection.
		if (pMonitorOID != null) {
			Connection _conn = null;
			PreparedStatement _st = null;
			ResultSet _rs = null;
			try {
				_conn = OWJDBCUtility.getConnection();
				_st = _conn.prepareStatement(SELECT_SUBSCRIPTION_FOR_MONITOR);
				_st.setString(1, pMonitorOID);
				_rs = _st.executeQuery();
				// The last row read wins, and any failure leaves null with only a warning.
				while (_rs.next()) {
					_subscriptionOID = _rs.getString(1);
					if(log.isDebugEnabled()) {
						log.debug("getSubscriptionOID: SubscriptionOID = " + _subscriptionOID + " for monitorOID = " + pMonitorOID);
					}
				}
			} catch (Exception _e) {
				// this just means subscriptionOID does not exist for display in monitor
				log.warn("getSubscriptionOID: subscriptionOID does not exist for " + pMonitorOID);
			} finally {
				OWJDBCUtility.cleanup(_conn, _st);
			}
		}
		return _subscriptionOID;

	}

	/**
	 * Checks whether the subscription OID still exists in the subscription table.
	 * 
	 * @param pSubscriptionOID the subscription to validate
	 * @return true if the subscription exists
	 */
	@Override
	public boolean isValidSubscription(String pSubscriptionOID) {
		// Counts as valid when at least one subscription row has the given key; errors also give
		// false.
		boolean _result = false;
		Connection _conn = null;
		PreparedStatement _st = null;
		ResultSet _rs = null;
		try {
			_conn = OWJDBCUtility.getConnection();
			_st = _conn.prepareStatement(SELECT_SUBSCRIPTION);
			_st.setString(1, pSubscriptionOID);

			_rs = _st.executeQuery();

			// Each matching row sets the flag again, so duplicate rows change nothing.
			while (_rs.next()) {
				if(log.isDebugEnabled()) {
					log.debug("isValidSubscription: SubscriptionOID " + pSubscriptionOID + " is valid.");
				}
				_result = true;
			}
		} catch (Exception _e) {
			// this just means subscription does not exist
			log.warn("isValidSubscription: Subscription does not exist for " + pSubscriptionOID);
		} finally {
			OWJDBCUtility.cleanup(_conn, _st);
		}

		return _result;
	}

	/**
	 * Passing null selects the remove-all path for the monitor.
	 */
	@Override
	public void removeImplicitTargets(String pMonitorOID) {
		removeImplicitTargets(pMonitorOID, null);
	}
	
	
	/**
	 * Disables implicit targets and deletes their monitor associations inside one transaction on
	 * one connection. Null keys disable every implicit target of the monitor; a non-empty list
	 * disables only the targets whose row OIDs are listed, in IN-clause batches; an empty list
	 * does nothing. A failure while disabling is logged as a warning and the association deletes
	 * still run.
	 */
	@Override
	public void removeImplicitTargets(String pMonitorOID, List<String> pObsoleteKeys) {
		if (log.isTraceEnabled()) {
			log.trace("Removing implicit targets for monitor " + pMonitorOID + " keys " + pObsoleteKeys);
		}

		// Only null selects the remove-all path; an empty list falls through every branch and
		// touches no rows.
		boolean _removeAll = pObsoleteKeys == null;
		Connection _conn = null;
		Statement _st = null;
		try {

			_conn = OWJDBCUtility.getConnection();
			_st = _conn.createStatement();
			// all the following deletes carried out in one transaction
			_conn.setAutoCommit(false);

			try {

				// Each IN batch is disabled under its own lock and unlock pair, so the table lock
				// is released between batches.
				String disableSQL;
				if (_removeAll) {
					// a null set means blow away all from the monitor
					// SQL queries against table must be locked if possible to eliminate contention
					disableSQL = DISABLE_IMPLICITS;
					if(log.isDebugEnabled()) {
						log.debug("Disabling implicit targets for monitor " + pMonitorOID + " with SQL: " + disableSQL);
					}
					int disableCount = executeLockedUpdate(_conn, _st, OWSQLUtil.lockTable("pmmonitorequipstatetbl"),
							disableSQL, pMonitorOID);
					if(log.isDebugEnabled()) {
						log.debug("Disabled " + disableCount + " obsolete target states by monitor OID");
					}
				} else if (pObsoleteKeys != null && pObsoleteKeys.size() > 0) {// SQL queries against table must be locked if possible to eliminate contention
					// The helper splits the keys into several IN clauses, keeping each statement's
					// list bounded.
					String[] _inCriteriaBatches = OWSQLUtil.buildSQLInStrings(pObsoleteKeys);
					for (String _inCriteria : _inCriteriaBatches) {
						disableSQL = String.format(DISABLE_IMPLICITS_WHERE_SUBJECT_IN, _inCriteria);
						if(log.isDebugEnabled()) {
							log.debug("Disabling implicit targets for monitor " + pMonitorOID + " with SQL: " + disableSQL);
						}
						int disableCount = executeLockedUpdate(_conn, _st, OWSQLUtil.lockTable("pmmonitorequipstatetbl"),
								disableSQL, pMonitorOID);
						if(log.isDebugEnabled()) {
							log.debug("Disabled " + disableCount + " obsolete target states by entity OID");
						}
					}
				}
			} catch (Exception _e) {
				log.warn("failed to remove obsolete targets", _e);
			}

			if (_removeAll) {
				// a null set means blow away all from the monitor
				try (PreparedStatement _delete = _conn.prepareStatement(DELETE_IMPLICITS_CASSOC_FOR_MONITOR)) {
					// The association's A side is stored as the monitor's short unique id, so the
					// monitor OID is reduced to that id first.
					_delete.setString(1, String.valueOf(OWOID.getUniqueId(pMonitorOID)));
					// The LIKE pattern is the target-state class name followed by %, so only
					// associations whose own OID begins with that class name are deleted.
					_delete.setString(2, MonitorEquipState.class.getName() + "%");
					int _deleteCount = _delete.executeUpdate();
					if(log.isDebugEnabled()) {
						log.debug("deleted " + _deleteCount + " obsolete implicit cassociations by monitor OID");
					}
				}
			} else if (pObsoleteKeys.size() > 0) {
				try {
					// Target OIDs are converted to short OIDs, the form stored in the
					// association's short OID column.
					String[] _inCriteriaBatches = OWSQLUtil.buildSQLInStrings(OWOID.convertToShortOIDList(pObsoleteKeys));
					for (String _inCriteria : _inCriteriaBatches) {
						try (PreparedStatement _delete = _conn.prepareStatement(
								String.format(DELETE_IMPLICITS_CASSOC_WHERE_IN, _inCriteria))) {
							_delete.setString(1, String.valueOf(OWOID.getUniqueId(pMonitorOID)));
							int _deleteCount = _delete.executeUpdate();
							if(log.isDebugEnabled()) {
								log.debug("deleted " + _deleteCount + " obsolete implicit cassociations by target OID");
							}
						}
					}
				} catch (Exception _e) {
					log.warn("failed to remove CAssociation records for obsolete targets", _e);
				}
				// Only these deletes are committed: a whole monitor's associations are removed by
				// the monitor's own delete, which finds its target states through them.
				_conn.commit();
			}
		} catch (Exception _e) {
			log.error("jdbc error: ", _e);
		} finally {
			OWJDBCUtility.cleanup(_conn, _st);
		}
	}
	

	/**
	 * Returns the candidate OIDs whose subject is not already the subject of a current target, in
	 * the iteration order of pNewTargets.
	 */
	@Override
	public List<String> getNewTargets(Map<String, MonitorEquipState> pCurrentTargets, Set<String> pNewTargets) {
		List<String> _newList = new ArrayList<String>();
		List<String> _existingOIDs = new ArrayList<String>();

		for (Map.Entry<String, MonitorEquipState> _entry : pCurrentTargets.entrySet()) {
			MonitorEquipState _target = _entry.getValue();
			_existingOIDs.add(_target.getSubjectOID());
		}

		// The check is by subject OID, so a candidate matching any current target, whatever its
		// external ID or key value, is left out.
		for (String _oid : pNewTargets) {
			if (!_existingOIDs.contains(_oid)) {
				_newList.add(_oid);
			}
		}

		return _newList;
	}
	

	/**
	 * Splits computed key-value targets into new ones, returned, and changed ones, written into
	 * the caller's updatedTargets map. Existing targets are first regrouped as manager OID to key
	 * value to display data. Example: existing E1:{k1 name a} and computed E1:{k1 name b, k2} give
	 * new E1:{k2} and updated E1:{k1}.
	 */
	@Override
	public Map<String, Map<String, TargetDeviceData>> getNewTargetsForKeyValues(Map<String, MonitorEquipState> existingTargetBeans,
			Map<String, Map<String, TargetDeviceData>> computedTargets, Map<String, Map<String, TargetDeviceData>> updatedTargets) {
		Map<String, Map<String, TargetDeviceData>> newTargets = new HashMap<String, Map<String, TargetDeviceData>>();
		// A map of <EQ_OID,  keyValue) -> <DisplayName, SubjectKeyProp> for existing targets
		Map<String, Map<String, TargetDeviceData>> existingTargets = new HashMap<String, Map<String, TargetDeviceData>>();

		// With no existing targets the computed map itself is returned, not a copy, so later
		// changes to one show in the other.
		if (existingTargetBeans != null && existingTargetBeans.size() != 0) {
			// Construct the existingTargets map as specified above.
			for (Map.Entry<String, MonitorEquipState> entry : existingTargetBeans.entrySet()) {
				MonitorEquipState target = entry.getValue();
				Map<String, TargetDeviceData> valueKeys = existingTargets.get(target.getEquipMgrOID());

				if (valueKeys == null) {
					valueKeys = new HashMap<String,TargetDeviceData>();
					existingTargets.put(target.getEquipMgrOID(), valueKeys);
				}
				TargetDeviceData dd = new TargetDeviceData();
				dd.setDisplayName(target.getDisplayName());
				dd.setSubjectKeyProperty(target.getSubjectKeyProperty());
				valueKeys.put(target.getSubjectKeyValue(), dd);
			}

			// now iterates each of the entry of computedTargets and check
			// if the correspondingb key, value exist in existingTargets set
			for (Map.Entry<String, Map<String, TargetDeviceData>> computedEntrySet : computedTargets.entrySet()) {
				String compEquipMgrOID = computedEntrySet.getKey();
				Map<String, TargetDeviceData> compKeyValues = computedEntrySet.getValue();

				// A manager with no existing targets contributes its whole computed inner map,
				// shared by reference.
				if (!existingTargets.keySet().contains(compEquipMgrOID)) {
					newTargets.put(compEquipMgrOID, compKeyValues);
				} else {
					Map<String, TargetDeviceData> existKeyValues = existingTargets.get(compEquipMgrOID);

					// check if for the given computed equipMgrOID has any new subject key values to be added
					for (Map.Entry<String, TargetDeviceData> compKeyValueEntry : compKeyValues.entrySet()) {
						String compKeyValue = compKeyValueEntry.getKey();
						TargetDeviceData compData = compKeyValueEntry.getValue();
						String compDisplayName = compData != null ? compData.getDisplayName() : "";
						String compKeyProp = compData != null && compData.getSubjectKeyProperty() != null ? compData
								.getSubjectKeyProperty() : "";
						TargetDeviceData existData = existKeyValues.get(compKeyValue);
						String existDisplayName = existData != null ? existData.getDisplayName() : "";
						String existKeyProp = existData != null && existData.getSubjectKeyProperty() != null ? existData
								.getSubjectKeyProperty() : "";

						// Only key values absent for this manager are new; key values present are
						// checked for changes instead.
						if (!existKeyValues.keySet().contains(compKeyValue)) {
							Map<String, TargetDeviceData> newKeyValues = newTargets.get(compEquipMgrOID);
							if (newKeyValues == null) {
								newKeyValues = new HashMap<String,TargetDeviceData>();
								newTargets.put(compEquipMgrOID, newKeyValues);
							}
							newKeyValues.put(compKeyValue, compData);
						} else {
							// If the display name or subject key property changed, update it.
							// otherwise, do not do anything.
							if ((StringUtils.isNotEmpty(compDisplayName) && !compDisplayName.equals(existDisplayName))
									|| (StringUtils.isNotEmpty(compKeyProp) && !compKeyProp.equals(existKeyProp))) {
								// An update needs a non-empty computed display name or key
								// property that differs from the stored one, so a value blanked in
								// the computed data does not count as a change.
								Map<String, TargetDeviceData> updatedKeyValues = updatedTargets.get(compEquipMgrOID);
								if (updatedKeyValues == null) {
									updatedKeyValues = new HashMap<String,TargetDeviceData>();
									updatedTargets.put(compEquipMgrOID, updatedKeyValues);
								}
								updatedKeyValues.put(compKeyValue, compData);
							}
						}
					}
				}
			}
		} else {
			// all the computed targets will make the new set
			newTargets = computedTargets;
		}
		return newTargets;
	}
	

	/**
	 * Adds to pObselete the current targets whose subject is now explicit, and those whose subject
	 * is no longer in the implicit set. Only the second case also records the equipment manager
	 * OID. Nothing is removed from pCurrentTargets.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void getObseletedTargets(List pExplicitTargets, Map pCurrentTargets, Set pNewTargets,
			MonitorObseleteTarget pObselete) {
		Iterator _iter = pCurrentTargets.entrySet().iterator();
		while (_iter.hasNext()) {
			Map.Entry<String, MonitorEquipState> _entry = (Map.Entry) _iter.next();
			MonitorEquipState _target = _entry.getValue();
			String _key = _entry.getKey();

			// An explicit target takes precedence, so the implicit duplicate is dropped and the
			// second test is skipped.
			if (pExplicitTargets != null && pExplicitTargets.contains(_target.getSubjectOID())) {
				if (log.isTraceEnabled()) {
					log.trace("dropping implicit target since explicit added for same: " + _key);
				}
				pObselete.getObseleteKeys().add(_entry.getKey());
				// skip next check
				continue;
			}

			// carry out second level tests only on oids are those targets who are still present
			// with the implicit target criteria
			if (!pNewTargets.contains(_target.getSubjectOID())) {
				// A missing subject also records its equipment manager, so one manager can appear
				// several times in the list.
				if(log.isTraceEnabled()) {
					log.trace("dropping implicit target no longer found with implicit criteria: " + _key);
				}
				pObselete.getObseleteKeys().add(_entry.getKey());
				pObselete.getObseleteEquipMgrOIDs().add(_target.getEquipMgrOID());
			}

		}
	}

	/**
	 * Key-value form of the obsolete check: a target is obsolete when its equipment manager is
	 * explicit, or when its manager is in pEquipMgrKeyValues but no longer lists its key value.
	 * Targets whose manager is absent from that map are kept.
	 */
	@Override
	public void getObseletedTargetsforKeyValues(List<String> pExplicitTargets,
			Map<String, MonitorEquipState> pCurrentTargets, MonitorObseleteTarget pObselete, 
			Map<String, Map<String, TargetDeviceData>> pEquipMgrKeyValues) {
		Iterator<Map.Entry<String, MonitorEquipState>> _iter = pCurrentTargets.entrySet().iterator();
		while (_iter.hasNext()) {
			Map.Entry<String, MonitorEquipState> _entry = _iter.next();
			MonitorEquipState _target = _entry.getValue();
			String _key = _entry.getKey();

			// Here explicit targets are compared with the equipment manager OID, not the subject
			// OID.
			if (pExplicitTargets != null && pExplicitTargets.contains(_target.getEquipMgrOID())) {
				if (log.isTraceEnabled()) {
					log.trace("dropping implicit target since explicit added for same: " + _key);
				}
				pObselete.getObseleteKeys().add(_entry.getKey());
				// skip next check
				continue;
			}

			if (log.isTraceEnabled()) {
				log.trace("dropping implicit target no longer found with implicit criteria: " + _key);
			}
			// A linear scan matches the manager, so only the entry with an equal key is examined.
			for (Map.Entry<String, Map<String, TargetDeviceData>> _keyValuesSet : pEquipMgrKeyValues.entrySet()) {
				if (_keyValuesSet.getKey().equals(_target.getEquipMgrOID())) {
					// if for given equip mgr, the key value is no longer valid, flag it for removel
					if (!_keyValuesSet.getValue().keySet()
							.contains(_target.getSubjectKeyValue())) {
						if (log.isTraceEnabled()) {
							log.trace("dropping implicit target no longer found with implicit criteria: " + _key);
						}
						pObselete.getObseleteKeys().add(_entry.getKey());
					}
				}
			}

		}

	}
	

	/**
	 * Removes each explicit OID from the implicit candidate list, first occurrence only, and from
	 * the key-value map's manager keys, changing both in place; null arguments are skipped.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void pruneDuplicateTargets(List<String> pExplicitTargets, List<String> pTargets, Map<String, Map<String, TargetDeviceData>> pNewTargetKeyValues) {
		// drop duplicates
		if (pExplicitTargets != null) {
			for (Iterator<String> iter = pExplicitTargets.iterator(); iter.hasNext();) {
				String _oid = (String) iter.next();
				if (pTargets != null) {
					pTargets.remove(_oid);
				}
				if (pNewTargetKeyValues != null) {
					pNewTargetKeyValues.remove(_oid);
				}
			}
		}
	}
	
	/**
	 * Returns the subject OIDs of every target of the monitor, enabled or not, read from the first
	 * row of the BOM attribute result. A not-found result gives an empty list.
	 */
	@Override
	public List<String> getExistingTargetSubjectOIDs(String pMonitorOID) throws OWException {

		List<String> targets = new ArrayList<String>();

		try {
			OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(MonitorEquipState.class.getName(), true);
			_qba.addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID", "=", pMonitorOID));
			Vector _attribs = new Vector(3);
			_attribs.add("SubjectOID");

			List _list = bom.getObjectsAttributes(_qba, _attribs).getReturnObjects();

			// The attribute result packs each requested attribute as a list under its name in the
			// first map.
			if (_list != null && _list.size() > 0) {
				Map _result = (Map) _list.get(0);
				targets = (List) _result.get("SubjectOID");
			}
		} catch (OWBOMNotFoundException _e) {
			if(log.isTraceEnabled()) {
				log.trace("no explicit targets found: " + pMonitorOID);
			}
		}

		return targets;
	}
	
	/**
	 * Same as the one-argument form but restricted to enabled targets with the given external ID.
	 */
	@Override
	public List<String> getExistingTargetSubjectOIDs(String pMonitorOID, String externalID) throws OWException {

		List<String> targets = new ArrayList<String>();

		try {
			OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(MonitorEquipState.class.getName(), true);
			_qba.addAttribValueOperator(new OWBOMAttribValueOperator("Enabled", "=", true));
			_qba.addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID", "=", pMonitorOID));
			_qba.addAttribValueOperator(new OWBOMAttribValueOperator("ExternalID", "=", externalID));
			Vector _attribs = new Vector(3);
			_attribs.add("SubjectOID");

			List _list = bom.getObjectsAttributes(_qba, _attribs).getReturnObjects();

			if (_list != null && _list.size() > 0) {
				Map _result = (Map) _list.get(0);
				targets = (List) _result.get("SubjectOID");
			}
		} catch (OWBOMNotFoundException _e) {
			if(log.isTraceEnabled()) {
				log.trace("no explicit targets found: " + pMonitorOID);
			}
		}

		return targets;
	}

	

	/**
	 * Builds an unsaved implicit target for a manager and subject with unpolled state and a
	 * domain; the group OID is only logged, and no monitor OID is set here.
	 */
	private MonitorEquipState createImplicitTarget(String pEquipMgrOID, String pSubjectOID, String pGroupOID) {
		log.debug("CreateImplicitTarget EqipMgrOID = " + pEquipMgrOID + " subjectOID = " + pSubjectOID + " groupOID = "+ pGroupOID);
		// Cache only the device mgmt states relevant to this monitor.
		DeviceMgmtStateCache deviceMgmtStateCache = new DeviceMgmtStateCache();
		MonitorEquipState _state = new MonitorEquipState();
		_state.assignOID();
		_state.setShortOID(_state.getHandle().getUniqueId());
		_state.setIsImplicit(true);
		_state.setEquipMgrOID(pEquipMgrOID);
		_state.setSubjectOID(pSubjectOID);
		_state.setAvailable(-1);
		_state.setSeverity(-1);
		_state.setDeviceMgmtState(deviceMgmtStateCache.getDeviceMgmtState(pEquipMgrOID));
		// The subject's domain is preferred; the manager's domain is used when the subject OID is
		// blank.
		if (StringUtils.isNotBlank(pSubjectOID)) {
			_state.setDomainID(getDomainId(pSubjectOID));
		} else if (StringUtils.isNotBlank(pEquipMgrOID)) {
			_state.setDomainID(getDomainId(pEquipMgrOID));
		}
		return _state;
	}

	/**
	 * Joins manager, subject and key value with underscores, turning nulls into empty text; for
	 * example E1, S1 and null give E1_S1_.
	 */
	private String createTargetKey(String pEquipMgrOID, String pSubjectOID, String pSubjectKeyValue) {
		StringBuilder _key = new StringBuilder();
		_key.append(pEquipMgrOID == null ? "" : pEquipMgrOID).append('_');
		_key.append(pSubjectOID == null ? "" : pSubjectOID).append('_');
		_key.append(pSubjectKeyValue == null ? "" : pSubjectKeyValue).toString();

		return _key.toString();
	}
	

	/**
	 * Builds unsaved targets for every equipment OID of a group, keyed by createTargetKey. An
	 * equipment-manager OID serves as both manager and subject; any other OID is resolved to its
	 * root manager first. An exception stops the loop and the targets built so far are returned.
	 */
	private Map<String, MonitorEquipState> getNewImplicitByGroup(String pGroupOID) {
		Map<String, MonitorEquipState> _newImplicits = new HashMap<String, MonitorEquipState>();

		try {
			Set<String> _oids = getEquipMgrOIDsByGroupOID(pGroupOID);
			if (_oids != null) {
				for (String _oid : _oids) {
					if(EntityTypeLookup.isEquipMgrOID(_oid)) {
						_newImplicits.put(createTargetKey(_oid, _oid, null), createImplicitTarget (_oid, _oid, pGroupOID));
					} else {
						// A hierarchy lookup failure here throws out of the loop, so later OIDs of
						// the group get no target.
						String _mgrOID = getEquipMgrOIDByEntityOID (_oid);
						_newImplicits.put(createTargetKey(_mgrOID, _oid, null), createImplicitTarget (_mgrOID, _oid, pGroupOID));
					}
				}
			}
		} catch (Exception _e) {
			log.error("getNewImplicitByGroups encountered : ", _e);
		}

		return _newImplicits;
	}
	

	/**
	 * Runs only when the system property pm.monitor.remove.duplicates was true at class load.
	 * Enabled targets of the monitor are grouped by subject OID; in each group with more than one
	 * target, every target after the first is deleted along with its PMPMMonitorEquipment
	 * association. Errors are logged, not thrown.
	 */
	@Override
	public void removeDuplicateTargets(String monitorOID) {
		if (log.isDebugEnabled()) {
			log.debug("Entering removeDuplicateTargets monitorOID = " + monitorOID);
		}

		// Don't do this if disabled via property
		if (!removeDuplicates) {
			if (log.isDebugEnabled()) {
				log.debug("Leaving removeDuplicateTargets: Remove Duplicates disabled" );
			}
			return;
		}

		// A null monitor OID skips all work apart from the closing log.
		if (monitorOID != null) {
			try {
				Map<String, List<MonitorEquipState>> targetMap = Maps.newHashMap();

				try {
					OWBOMQueryByAttribs qba = new OWBOMQueryByAttribs(MonitorEquipState.class.getName(), true);
					qba.addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID", "=", monitorOID));
					qba.addAttribValueOperator(new OWBOMAttribValueOperator("Enabled", "=", true));
					// The enumeration is read in blocks of 10000 until nextBlock returns null, so
					// large monitors are not loaded in one call.
					qba.setMaxQuerySize(0);
					OWBOMEnumeration enumeration = bom.getObjectsEnumeration(qba);
					List<MonitorEquipState> batch = enumeration.nextBlock(10000);
					while (batch != null) {
						for (MonitorEquipState equipState : batch) {
							String subjectOID = equipState.getSubjectOID();
							// Targets with an empty subject OID are not grouped, so they are never
							// treated as duplicates.
							if (StringUtils.isNotEmpty(subjectOID)) {
								List<MonitorEquipState> states = targetMap.get(subjectOID);
								if (states == null) {
									states = Lists.newArrayList();
									targetMap.put(subjectOID, states);
								}
								states.add(equipState);
							}
						}
						batch = enumeration.nextBlock(10000);
					}
				} catch (OWBOMNotFoundException e) {
					if (log.isDebugEnabled()) {
						log.debug("no targets found for monitor oid: " + monitorOID);
					}
				} catch (Exception e) {
					log.error("Error getting target states", e);
				}

				if (log.isDebugEnabled()) {
					log.debug("targetMap size = "+targetMap.size());
				}
				// Create the duplicate target list
				List<String> duplicateoids = Lists.newArrayList();
				List<MonitorEquipState> states;
				MonitorEquipState state;
				for (Iterator<List<MonitorEquipState>> iter = targetMap.values().iterator(); iter.hasNext();) {
					states = iter.next();
					// The first target in each list, in enumeration order, is kept; the rest are
					// marked for deletion.
					if (states.size() > 1) {
						for (int i = 1; i < states.size(); i++) {
							state = (MonitorEquipState) states.get(i);
							duplicateoids.add(state.getHandle().getOID());
						}
					}
				}

				if (duplicateoids.size() > 0) {
					if (log.isDebugEnabled()) {
						log.debug("Deleting " + duplicateoids.size() + " duplicate targets for monitor: " + monitorOID);
					}
					// Deletion runs in blocks of 500 OIDs; for example 1203 duplicates give
					// batches of 500, 500 and 203.
					int batchSize = 500;
					List<List<String>> batches = getBatches(duplicateoids, batchSize);
					for (List<String> batch : batches) {
						if(log.isDebugEnabled()) {
							log.debug("deleting oids batch size = " +batch.size());
						}
						// The target rows go first, then the associations whose short OID matches
						// those targets.
						BOMUtil.delete(bom, batch);

						if (log.isDebugEnabled()) {
							log.debug("deleting associations");
						}

						OWBOMQueryByAttribs query = BOMUtil.query(CAssociation.class).where("CAssociationDefOID")
								.eq("PMPMMonitorEquipment").and("OIDShort").in(OWOID.convertToShortOIDList(batch)).build();
	
						BOMUtil.delete(bom, query);
					
						if (log.isDebugEnabled()) {
							log.debug("associations deleted");
						}
					}
				} else {
					if (log.isDebugEnabled()) {
						log.debug("No duplicate targets found");
					}
				}
			} catch (OWBOMNotFoundException e) {
				if (log.isDebugEnabled()) {
					log.debug("No targets found for monitor: " + monitorOID);
				}
			} catch (Throwable e) {
				log.error("Error getting monitor: " + monitorOID, e);
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("Leaving removeDuplicateTargets monitorOID = " + monitorOID);
		}
	}

	/**
	 * Splits a list into consecutive sublists of at most batchSize elements, the last one holding
	 * the remainder. Each batch is a subList view over the input, so the input must not change
	 * structure while the batches are in use. batchSize must be positive for the loop to advance.
	 */
	@Override
	public <T> List<List<T>> getBatches(List<T> collection, int batchSize) {
		List<List<T>> batches = new ArrayList<List<T>>();
		int to;
		for (int i = 0; i < collection.size(); i = to) {
			// Taking the smaller of the remaining count and the batch size keeps the last view
			// inside the list; for 1203 elements and size 500, i runs 0, 500, 1000 and stops at
			// 1203.
			int nextInc = Math.min(collection.size() - i, batchSize);
			to = i + nextInc;
			List<T> batch = collection.subList(i, to);
			batches.add(batch);
		}
		return batches;
	}

}
