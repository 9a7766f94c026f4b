/*
 * Keeps performance-monitor targets in step with inventory and pushes the changes into polling
 * subscriptions. refreshMonitors loads the requested monitors, or all of them. It first reconciles
 * display names and key properties of explicit targets for IPSLA monitor types. It then recomputes
 * implicit targets for each monitor through a type-specific path: server status, KPI batch,
 * key-value, QOS, or the generic group-and-filter path. Each implicit path compares current
 * targets with the freshly computed set, removes obsolete ones, adds new ones, adjusts the
 * subscription's deployment and writes an audit record. Implicit work is serialized per
 * subscription by a cluster mutex and, on the paths run from processMonitorImplicits, also by a
 * static map in this JVM.
 */
package com.obviro.broadscope.monitor;

import RedCell.Config.EquipmentManager;
import RedCell.RCJobUtil;

import com.obviro.broadscope.monitor.audit.AuditImplicitTargetsChangedNP;
import com.obviro.broadscope.monitor.qos.QOSPollingUtil;
import com.obviro.broadscope.pmi.monitor.IImplicitTargetHelper;
import com.obviro.broadscope.pmi.monitor.IMonitorDAO;
import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig;
import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig721;
import com.obviro.broadscope.pmi.monitor.qos.QOSType;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWException;
import com.obviro.common.exception.OWRemoteException;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.BOMUtil;
import com.obviro.common.utility.ClusterMutex;
import com.obviro.common.utility.OWAppServerUtility;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWSQLUtil;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMFatClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryAllByClass;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.legacy.redcell.common.util.RedCellRuleEngineUtil;
import com.obviro.legacy.redcell.core.security.RCBOMInternalUseMarker;
import com.obviro.polling.IPollingAPI;
import com.obviro.polling.IPollingSubscriptionDAO;
import com.obviro.polling.PollingAPI;
import com.obviro.polling.PollingSubscriptionDAO;
import com.obviro.redcell.rci.assocframework.AssociationUtilFactory57;
import com.obviro.redcell.rci.assocframework.IAssociationHelper57;
import com.obviro.redcell.rci.assocframework.SAssociationNPC;
import com.obviro.redcell.rci.monitor.GetCompatibleEntitiesParams;
import com.obviro.redcell.rci.monitor.GetKeyValuesParams;
import com.obviro.redcell.rci.topology.ITopologyStatePublisher56;
import com.obviro.redcell.rci.topology.TopologyMgrFactory;
import com.obviro.runtime.OWSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

/**
 * Instance state links the calls of one refresh. kpiMonitors is filled by processImplicits and
 * drained by processKPIMonitors. oidToParentMap collects child-to-manager links that are later
 * handed to addImplicitTargets. The implicit target helper is looked up once and cached.
 * monitorLock is static, so it is shared by every instance in the JVM.
 */
public class MonitorSchedulerHelper {
    /**
     * Parameterized update used by processExplicits. It sets the display name and subject key
     * property of one MonitorEquipState row, chosen by its OID, with all three values bound as
     * parameters.
     */
    private static final String UPDATE_TARGET_DATA = "update pmmonitorequipstatetbl set ow_displayname = ?, "
            + "ow_subjectkeyproperty = ? where pmmonitorequipstatetbl_oid = ?";
    /**
     * Format template filled by updateTargetDisplayName. The three %s slots are display name,
     * equipment manager OID and subject key value, each with single quotes doubled first. Only
     * rows with ow_enabled = 1 are touched.
     */
    private static final String UPDATE_TARGET_DISPLAY_NAME = "update pmmonitorequipstatetbl set ow_displayname = '%s' "
            + "where ow_equipmgroid = '%s' and ow_subjectkeyvalue = '%s' and ow_enabled = 1";
    /**
     * Same shape as the display-name template but sets the subject key property. It is filled by
     * updateTargetKeyProperty in the order key property, equipment manager OID, subject key value.
     */
    private static final String UPDATE_TARGET_KEY_PROPERTY = "update pmmonitorequipstatetbl set ow_subjectkeyproperty = '%s' "
            + "where ow_equipmgroid = '%s' and ow_subjectkeyvalue = '%s' and ow_enabled = 1";
  
    /**
     * One audit object is reused by every implicit path on this instance. Each use sets old count,
     * new count and monitor name before toXML, so no value carries over from a previous monitor.
     */
    private AuditImplicitTargetsChangedNP auditImplicitTargetsChange = new AuditImplicitTargetsChangedNP();
    private static Logger log = Logger.getLogger(MonitorSchedulerHelper.class);
    private List<Monitor> kpiMonitors = null;
    public static final String PM_MESSAGE_CATEGORY = "PM_MONITOR";
    /**
     * Registry of subscription OIDs whose implicit targets are being computed on the paths run
     * from processMonitorImplicits. Only the presence of a key matters; the stored Object is never
     * read. Every access is inside a block synchronized on the map itself.
     */
    private static Map<String, Object> monitorLock = new HashMap<String, Object>();
    private IImplicitTargetHelper implicitTargetHelper;
    IOWRuleEngineClient engine;

    /**
     * Filled by getEMCLunImplicitTargets with child OID to parent equipment manager OID pairs.
     * processMonitorImplicits passes a copy of it to addImplicitTargets for EMCLunKPIMonitor
     * types. Entries are only ever added in this class, so the map keeps pairs from earlier calls
     * on the same instance.
     */
    private Map<String, String> oidToParentMap = Maps.newHashMap();

    /**
     * Entry point for a refresh. A null or empty OID list means every Monitor in the BOM;
     * otherwise only the listed ones are loaded. The BOM client opened here is shared by all later
     * steps and closed in the finally block. Errors are logged, never thrown.
     */
    public void refreshMonitors(List<String> pMonitorOIDs) {
        IOWBOMClient _bom = null;
        try {
            _bom = getBOM();
            List<String> _enabledMonitors = new ArrayList<String>();
            List<Monitor> _monitors;
            if (pMonitorOIDs != null && pMonitorOIDs.size() != 0) {
                _monitors = getMonitorsByOIDs(_bom, pMonitorOIDs);
            } else {
                _monitors = getAllMonitors(_bom);
            }

            // A null list comes from no monitors found or a failed query, and it skips the whole
            // refresh, including the state publish.
            if (_monitors != null) {
                for (Monitor _monitor : _monitors) {
                    // Only enabled monitors are published as changed entities. Disabled ones still
                    // reach processMonitorRefresh, where each stage skips them itself.
                    if (true == _monitor.getEnabled()) {
                        String _monitorOID = _monitor.getHandle().getOID();
                        _enabledMonitors.add(_monitorOID);
                    }
                }

                this.processMonitorRefresh(_bom, _monitors, _enabledMonitors);
            }
        } catch (OWBOMAPIException _e) {
            log.error(_e, _e);
        } catch (Exception _e) {
            log.error(_e, _e);
        } finally {
            if (_bom != null) {
                _bom.closeAPI();
            }
        }

    }

    /**
     * Brings one polling subscription in line with its enabled flag. An enabled subscription is
     * deployed as a whole; a disabled one is undeployed by OID. An unknown OID yields a null
     * subscription and does nothing. Any exception is logged rather than thrown.
     */
    public void redeploy(String subscriptionOID) {
        try {
            if (log.isDebugEnabled()) {
                log.debug("redeploy subscriptionOID = " + subscriptionOID);
            }
            PollingSubscriptionDAO dao = new PollingSubscriptionDAO();
            PollingSubscription sub = dao.getSubscription(subscriptionOID);
            if (sub != null) {
                if (sub.isEnabled()) {
                    if (log.isDebugEnabled()) {
                        log.debug("deploying subscription");
                    }
                    new PollingAPI().deploy(sub);
                } else {
                    if (log.isDebugEnabled()) {
                        log.debug("undeploying subscription");
                    }
                    new PollingAPI().undeploy(subscriptionOID);
                }
            }
        } catch (Exception e) {
            log.error("Error redeploying subscription", e);
        }
    }

    /**
     * Loads Monitor objects for the given OIDs in one BOM query. On any failure it returns null
     * instead of throwing, and refreshMonitors treats null as nothing to do.
     */
    private List<Monitor> getMonitorsByOIDs(IOWBOMClient pBOM, List<String> pOIDs) {
        List<Monitor> _monitors = null;

        try {
            OWBOMQueryByOWOIDs _query = new OWBOMQueryByOWOIDs(pOIDs, Monitor.class
                    .getName(), true);

            _monitors = (List<Monitor>) pBOM.getObjects(_query).getReturnObjects();
        } catch (Exception _e) {
            log.error(_e, _e);
        }

        return _monitors;
    }

    /**
     * Loads every Monitor. OWBOMNotFoundException is the normal empty case and is logged only at
     * debug; other failures are logged as errors. Both cases leave the result null.
     */
    private List<Monitor> getAllMonitors(IOWBOMClient pBOM) {
        List<Monitor> _monitors = null;

        try {
            OWBOMQueryAllByClass _query = new OWBOMQueryAllByClass(Monitor.class.getName());
            _monitors = (List<Monitor>) pBOM.getObjects(_query).getReturnObjects();
        } catch (OWBOMNotFoundException _e) {
            log.debug("found no monitors");
        } catch (Exception _e) {
            log.error(_e, _e);
        }

        return _monitors;
    }

    /**
     * Synchronizes over Mutex to prevent cluster conflicts.
     * @param pLockOwner
     * @return boolean
     * @exception Exception
     */
    private synchronized boolean acquireProcessingLock(String pLockOwner) throws Exception {
        // Creates a mutex handle named by the owner string and tries to take it in the PM_MONITOR
        // category. The hold value is 60 * 60 * 1000 = 3,600,000, which is one hour if read as
        // milliseconds. Callers treat false as held elsewhere and skip that monitor.
        ClusterMutex _lock = new ClusterMutex(pLockOwner);
        boolean ret = _lock.acquire(PM_MESSAGE_CATEGORY, 60 * 60 * 1000L, 0);
        log.trace("acquireProcessingLock - " + pLockOwner + " returning " + ret);
        return ret;
    }

    /**
     * Builds a fresh handle with the given owner string and releases it in the same category. Each
     * caller passes the same owner string it used with acquireProcessingLock, for example
     * "processImplicits_" plus the subscription OID.
     */
    private synchronized void releaseProcessingLock(String pLockOwner) throws Exception {
        ClusterMutex _lock = new ClusterMutex(pLockOwner);
        _lock.release(PM_MESSAGE_CATEGORY);
        log.trace("releaseProcessingLock - " + pLockOwner);
    }

    /**
     * Runs three stages in a fixed order: explicit target reconciliation, implicit target
     * recomputation, then a state publish for the enabled monitor OIDs. The publish therefore
     * follows the target writes of the first two stages. A publish failure is logged and does not
     * undo those writes.
     */
    private void processMonitorRefresh(IOWBOMClient pBOM, List<Monitor> pMonitors,
            List<String> pEnabledMonitorOIDs) {
        this.processExplicits(pBOM, pMonitors);
        this.processImplicits(pBOM, pMonitors);

        try {
            if (log.isTraceEnabled()) {
                log.trace("publish inventory change for monitors: " + pEnabledMonitorOIDs);
            }

            ITopologyStatePublisher56 _statePublisher =
                    (ITopologyStatePublisher56) TopologyMgrFactory.getTopologyStatePublisher();

            _statePublisher.publishEntityStates(pEnabledMonitorOIDs, 3, true);
        } catch (Exception _e) {
            log.error("processMonitorRefresh encountered Exception", _e);
        }
    }

    /**
     * Reconciles stored explicit targets of enabled monitors whose type ID contains "IPSLAMonitor"
     * with what the key-value rule reports now. Key values are fetched once per equipment manager
     * and cached in eqMgrToKeyValues for the rest of this call, so monitors sharing a manager
     * share one rule call. Only rows whose values differ are written.
     */
    private void processExplicits(IOWBOMClient bom, List<Monitor> monitors) {
        //get a map the eqmgr to a map of all its link titles and data
        Map<String, Map<String, TargetDeviceData>> eqMgrToKeyValues = new HashMap<String, Map<String, TargetDeviceData>>();
        Map<String, TargetDeviceData> keyValues = null;
        String subjectKeyValue = null;
        String displayNameInDB = null;
        String displayNameKV = null;
        String keyPropInDB = null;
        String keyPropKV = null;
        String eqMgrOID = null;
        TargetDeviceData td = null;
        //get all of the enabled ipsla monitors
        for (Monitor monitor : monitors) {
            if (monitor.isEnabled() && monitor.getMonitorTypeID().contains("IPSLAMonitor")) {
                try {
                    //get the targets for the monitor
                    List<MonitorEquipState> targetList =
                            BOMUtil.query(MonitorEquipState.class).where("MonitorOID").eq(monitor
                                    .getHandle().getOID()).and("IsImplicit").eq(false)
                                    .results(bom);
                    if (log.isDebugEnabled()) {
                        log.debug("For monitor " + monitor.getName() + " found "
                                + targetList.size() + " explicit targets");
                    }
                    // For each target, the loop finds the cached or newly fetched key values of
                    // its equipment manager and looks up the entry for its subject key value.
                    // Targets without a subject key value are skipped before any rule call is
                    // made.
                    for (MonitorEquipState target : targetList) {
                        eqMgrOID = target.getEquipMgrOID();
                        // Blank strings become null on both sides, so an empty column and a
                        // missing rule value compare equal. For example, a stored display name ""
                        // and a rule display name null both become null, and no update is issued.
                        displayNameInDB =
                                StringUtils.isBlank(target.getDisplayName()) ? null : target
                                        .getDisplayName();
                        keyPropInDB =
                                StringUtils.isBlank(target.getSubjectKeyProperty()) ? null : target
                                        .getSubjectKeyProperty();
                        subjectKeyValue = target.getSubjectKeyValue();
                        keyValues = eqMgrToKeyValues.get(eqMgrOID);
                        if (subjectKeyValue == null) {
                            continue;
                        }
                        //not found see if we can get the key values through the rule engine
                        if (keyValues == null) {
                            keyValues = this.getKeyValues(eqMgrOID, monitor.getMonitorTypeID());
                            // A null rule answer is cached as an empty map, so the same equipment
                            // manager is not queried again in this call. Every later lookup on it
                            // finds nothing and leaves the target unchanged.
                            if (keyValues == null) {
                                keyValues = new HashMap<String, TargetDeviceData>();
                            }
                            eqMgrToKeyValues.put(eqMgrOID, keyValues);
                        }

                        //get the target data for the link title
                        td = keyValues.get(subjectKeyValue);
                        // A subject key value the rule no longer reports leaves its row as it is.
                        // This stage only rewrites names and key properties; it never removes
                        // targets.
                        if (td != null) {
                            displayNameKV =
                                    StringUtils.isBlank(td.getDisplayName()) ? null : td
                                            .getDisplayName();
                            keyPropKV =
                                    StringUtils.isBlank(td.getSubjectKeyProperty()) ? null : td
                                            .getSubjectKeyProperty();
                            // Both fields are written together, even when only one differs. The
                            // blank-normalized rule values are passed to updateTargetData as they
                            // are.
                            if (StringUtils.equals(displayNameInDB, displayNameKV)
                                    && StringUtils.equals(keyPropInDB, keyPropKV)) {
                                continue;
                            }
                            //update the database if its values do not match the key values
                            this.updateTargetData(target.getHandle().getOID(), displayNameKV,
                                    keyPropKV);
                        }

                    }
                } catch (OWBOMNotFoundException e) {
                    // no explicit targets for this monitor
                } catch (OWBOMAPIException e) {
                    // Other BOM failures stop the remaining targets of this monitor, while the
                    // loop continues with the next monitor.
                    log.error("Error processing explicit targets", e);
                }
            }
        }
    }

    /**
     * Routes each enabled monitor to one implicit path. Server status monitors go to
     * ServerStatusHelper. KPI monitors, except the EMC port and LUN types, are gathered for a
     * batch pass. All other types go to processMonitorImplicits. The KPI batch runs after the
     * loop, and the list is cleared afterwards.
     */
    private void processImplicits(IOWBOMClient pBOM, List<Monitor> pMonitors) {
        if (log.isDebugEnabled()) {
            log.debug("processImplicits - Begin");
        }
        for (Monitor _monitor : pMonitors) {
            if (_monitor.isEnabled()) {
                if (isServerStatusMonitor(_monitor)) {
                    ServerStatusHelper.processMonitorImplicits(pBOM, _monitor);
                } else if (isKPIMonitor(_monitor)) {
                    // The list lives on the instance between calls. Clearing it after
                    // processKPIMonitors keeps one refresh's monitors out of the next.
                    if (kpiMonitors == null) {
                        kpiMonitors = new ArrayList<Monitor>();
                    }
                    kpiMonitors.add(_monitor);
                } else {
                    processMonitorImplicits(pBOM, _monitor);

                }
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("Monitor " + _monitor.getName()
                            + " not processed.  Enable flag = " + _monitor.isEnabled()
                            + ", Implicit Processing flag = " + _monitor.isProcessingImplicit());
                }
            }
        }

        if (log.isDebugEnabled()) {
            log.debug("processImplicits - End");
        }

        // processKPIMonitors reads kpiMonitors instead of taking a parameter, so this call must
        // follow the routing loop and precede the clear.
        if (kpiMonitors != null && kpiMonitors.size() > 0) {
            processKPIMonitors(pBOM);
            kpiMonitors.clear();
        }
    }

    /**
     * Implicit path for one monitor, guarded by two locks. The first is a cluster mutex named
     * "processImplicits_" plus the subscription OID; the second is the static monitorLock map for
     * this JVM. If either is already held, the call returns at once. Key-value and QOS types are
     * handed to their own methods under these locks; all other types are computed here.
     */
    private void processMonitorImplicits(IOWBOMClient pBOM, Monitor monitor) {
        if (log.isDebugEnabled()) {
            log.debug("Entering processMonitorImplicits monitor = " + monitor.getName());
        }

        String subscriptionOID = monitor.getSubscriptionOID();
        String _lockOwner = "processImplicits_" + subscriptionOID;
        boolean monitorLocked = false;
        boolean clusterLocked = false;

        try {
            // A false answer ends the call before monitorLock is consulted.
            if (!acquireProcessingLock(_lockOwner)) {
                if (log.isDebugEnabled()) {
                    log.debug("processMonitorImplicits subscription "
                            + monitor.getSubscriptionOID() + " already locked in cluster");
                }
                return;
            }
            clusterLocked = true;

            //TODO we need to have a deadlock timer

            //we want to lock target discovery on behalf of subscription id
            Object monitorLockEntry = null;
            // The check and the insert happen in one synchronized block, so two threads on the
            // same subscription cannot both find the key absent.
            synchronized (monitorLock) {
                if (log.isDebugEnabled()) {
                    log.debug("checking for lock on subscription: " + subscriptionOID);
                }
                monitorLockEntry = monitorLock.get(subscriptionOID);
                if (monitorLockEntry != null) {
                    if (log.isDebugEnabled()) {
                        log
                                .debug("processMonitorImplicits monitor = " + monitor.getName()
                                        + " locked , returning");
                    }
                    // monitorLocked is still false here, so the finally block leaves the other
                    // caller's map entry in place.
                    return;
                } else {
                    monitorLockEntry = new Object();
                    monitorLock.put(subscriptionOID, monitorLockEntry);
                    monitorLocked = true;

                }

            }

            String _monitorOID = monitor.getHandle().getOID();
            String _monitorName = monitor.getName();
            // Each type flag is a substring test on the monitor type ID. Dispatch order matters:
            // key-value types win over QOS types. In the group loop below, the COS test comes
            // before the EMC port and LUN tests.
            boolean _juniperCOSMonitor = isJuniperCOSMonitor(monitor);
            boolean _ciscoQOSMonitor = isCiscoQOSMonitor(monitor);
            boolean _keyValuesMonitorType = isKeyValuesMonitorType(monitor);
            boolean emcPortMonitor = isEMCPortMonitor(monitor);
            boolean emcLunMonitor = isEMCLunMonitor(monitor);
            if (log.isDebugEnabled()) {
                log.debug("processMonitorImplicits cicscoQosMonitor = " + _ciscoQOSMonitor
                        + " keyValuesMonitorType = " + _keyValuesMonitorType);
            }
            if (_keyValuesMonitorType) {
                this.processImplicitsWithKeyValues(pBOM, monitor);
            } else if (_ciscoQOSMonitor) {
                this.processQOSImplicits(pBOM, monitor);
            } else {
                try {
                    // For OS server monitors, updateServiceTargets first refreshes the explicit
                    // targets' external IDs and equipment manager OIDs, before the implicit
                    // computation below runs.
                    if (isOSServerMonitor(monitor)) {
                        updateServiceTargets(pBOM, monitor,
                                "com.obviro.redcell.service.adaptive.ServiceMember::2fy2h@mkJk3G03#",
                                "SvcDef::jdUwSl0kkJk3G03");
                    }

                    IPollingSubscriptionDAO _dao = new PollingSubscriptionDAO(pBOM);
                    IPollingAPI _api = new PollingAPI();
                    // Current implicit targets, keyed by target OID. An empty map still goes
                    // through the full comparison; only a null map ends the work for this monitor.
                    Map<String, MonitorEquipState> _existingImplicits =
                            getImplicitTargetHelper().getCurrentTargetsWithAttrs(_monitorOID);
                    if (_existingImplicits != null) {
                        Set<String> _totalImplicits = new HashSet<String>();
                        List<String> _newPollingTargets = new ArrayList<String>();
                        List<String> _explicitTargets = null;
                        List<String> _newTargets = new ArrayList<String>();
                        getImplicitTargetHelper().removeInvalidImplicitTargets(_monitorOID);
                        // Explicit targets are fetched as subject OIDs. The list is null when the
                        // monitor has none or the query failed.
                        _explicitTargets = getExplicitTargetSubjectOIDs(pBOM, _monitorOID);
                        Map<String, MonitorGroup> _groupMap =
                                MonitorGroupHelper.getGroupsByMonitor(_monitorOID, pBOM);

                        // Each monitor group contributes targets according to the type. COS types
                        // use the COS lookup, EMC port and LUN types use their own lookups, and
                        // all others use the helper's group resolution. Results merge into one
                        // set, so a target reached through two groups counts once.
                        if (_groupMap != null) {
                            for (Map.Entry<String, MonitorGroup> _entry : _groupMap.entrySet()) {
                                MonitorGroup _monitorGroup = (MonitorGroup) _entry.getValue();
                                Set _oids = null;
                                if (_juniperCOSMonitor) {
                                    _oids = getJuniperCOSImplicitTargets(pBOM, _monitorGroup);
                                } else if (emcPortMonitor) {
                                    _oids = getEMCPortImplicitTargets(pBOM, _monitorGroup);
                                } else if (emcLunMonitor) {
                                    _oids = getEMCLunImplicitTargets(pBOM, _monitorGroup);
                                } else {
                                    _oids =
                                            getImplicitTargetHelper().getImplicitsByMonitorGroup(
                                                    _monitorGroup);
                                }
                                if (_oids != null) {
                                    _totalImplicits.addAll(_oids);
                                    if (log.isDebugEnabled()) {
                                        log.debug("Monitor " + _monitorName + " totalImplicits = "
                                                + _totalImplicits.size());
                                    }
                                }
                            }
                        }

                        // Equipment-manager filters add targets the same way. The EMC types wrap
                        // the single manager OID in a one-element list for their list overloads.
                        // There is no COS branch here, so COS types use the helper's per-filter
                        // lookup.
                        List<MonitorFilter> _equipMgrFilters =
                                MonitorFilterHelper.getEquipMgrFiltersByMonitor(_monitorOID, pBOM);
                        if (_equipMgrFilters != null) {
                            for (MonitorFilter _filter : _equipMgrFilters) {
                                Set oids = null;
                                if (emcLunMonitor) {
                                    oids =
                                            this.getEMCLunImplicitTargets(pBOM, Lists
                                                    .newArrayList(new String[] { _filter
                                                            .getEquipMgrOID() }));
                                } else if (emcPortMonitor) {
                                    oids =
                                            this.getEMCPortImplicitTargets(pBOM, Lists
                                                    .newArrayList(new String[] { _filter
                                                            .getEquipMgrOID() }));
                                } else {
                                    oids =
                                            getImplicitTargetHelper()
                                                    .getImplicitsByEquipMgr(_filter);
                                }
                                if (oids != null) {
                                    _totalImplicits.addAll(oids);
                                }
                            }
                        }
                        // EMC port types also take the children of each explicit target OID as
                        // implicit targets. getEMCPortImplicitsByEquipMgr empties
                        // _explicitTargets, so for these types the obsolete check and duplicate
                        // pruning below receive an empty list.
                        if (emcPortMonitor) {
                            _totalImplicits.addAll(this.getEMCPortImplicitsByEquipMgr(_explicitTargets));
                        }

                        // getObseletedTargets fills _obselete as an out parameter from the
                        // explicit list, the current map and the computed set. Its keys drive
                        // removal and undeploy; its equipment manager OIDs drive the status
                        // updates.
                        MonitorObseleteTarget _obselete = new MonitorObseleteTarget();
                        getImplicitTargetHelper().getObseletedTargets(_explicitTargets,
                                _existingImplicits, _totalImplicits, _obselete);

                        // The indeterminate state and the health recomputation are applied before
                        // removeImplicitTargets, while the target rows are still present.
                        if (_obselete.getObseleteKeys().size() > 0) {
                            IMonitorDAO _monitorDAO = MonitorDAOImpl.getInstance();

                            _monitorDAO.setTargetsIndeterminate(_obselete
                                    .getObseleteEquipMgrOIDs(), _monitorOID);
                            _monitorDAO.updateEquipMgrHealthStatus(_obselete
                                    .getObseleteEquipMgrOIDs());

                            if (log.isDebugEnabled()) {
                                log.debug("Obseleted targets count = "
                                        + _obselete.getObseleteKeys().size());
                            }
                            getImplicitTargetHelper().removeImplicitTargets(_monitorOID,
                                    _obselete.getObseleteKeys());
                        }

                        String _subscriptionOID =
                                getImplicitTargetHelper().getSubscriptionOID(_monitorOID);

                        if (log.isTraceEnabled()) {
                            log.trace("monitorOID=" + _monitorOID + ", subscriptionOID="
                                    + _subscriptionOID);
                        }

                        // The deploy-side work needs a subscription OID that the helper accepts.
                        // Without one, the removals above have already happened, but nothing is
                        // undeployed, added, deployed or audited for this monitor.
                        if ((_subscriptionOID != null)
                                && (getImplicitTargetHelper().isValidSubscription(_subscriptionOID))) {
                            _newTargets =
                                    getImplicitTargetHelper().getNewTargets(_existingImplicits,
                                            _totalImplicits);

                            if (log.isDebugEnabled()) {
                                log.debug("New Targets count" + _newTargets.size());
                            }

                            if (_newTargets.size() > 0) {
                                // pruneDuplicateTargets receives the explicit list and
                                // _newTargets. Its third argument, the key-value map, is null on
                                // this path.
                                getImplicitTargetHelper().pruneDuplicateTargets(_explicitTargets,
                                        _newTargets, null);
                                if (log.isDebugEnabled()) {
                                    log.debug("New targets count = " + _newTargets.size());
                                }
                                Map<String, String> parentOIDMap = null;
                                if(emcLunMonitor) {
                                    // LUN types pass a copy of oidToParentMap, which maps each LUN
                                    // OID found by getEMCLunImplicitTargets to the equipment
                                    // manager it was found under. Other types pass null.
                                    parentOIDMap = Maps.newHashMap(oidToParentMap);
                                }
                                _newPollingTargets =
                                        getImplicitTargetHelper().addImplicitTargets(_monitorOID,
                                                _newTargets, null, parentOIDMap);
                            } else {
                                // When there are no new targets, the existing implicit targets get
                                // their domain ID refreshed instead, but only if there are any.
                                if (_existingImplicits != null && !_existingImplicits.isEmpty()) {
                                    List<String> existingOIDs = new ArrayList<String>();
                                    existingOIDs.addAll(_existingImplicits.keySet());
                                    getImplicitTargetHelper().updateDomainID(_monitorOID,
                                            existingOIDs);
                                }
                            }

                            if (_obselete.getObseleteKeys().size() > 0) {
                                // Undeploy removes only the obsolete keys from the subscription.
                                // It runs even when nothing new was added.
                                _api.undeploy(_subscriptionOID, _obselete.getObseleteKeys());
                            }

                            // The whole subscription is redeployed only when addImplicitTargets
                            // reported new polling targets and the subscription is enabled. A
                            // disabled subscription is left alone.
                            if ((_newPollingTargets != null) && (_newPollingTargets.size() > 0)) {
                                PollingSubscription _subscription =
                                        _dao.getSubscription(_subscriptionOID);
                                if ((_subscription != null) && (_subscription.isEnabled())) {
                                    _api.deploy(_subscription);
                                }
                            }

                            // Audit 504 is written when targets were removed or new ones remain
                            // after pruning. The old count is the size of the map read at the
                            // start; the new count is the size of the computed set. For example, 8
                            // existing and 10 computed targets give old 8 and new 10.
                            if (((_obselete.getObseleteKeys().size() > 0) || (_newTargets.size() > 0))) {
                                auditImplicitTargetsChange
                                        .setOldImplicitCount(_existingImplicits.size());
                                auditImplicitTargetsChange
                                        .setNewImplicitCount(_totalImplicits.size());
                                auditImplicitTargetsChange.setMonitor(_monitorName);

                                RCJobUtil.logAudit(504,
                                        new OWOID(_monitorOID), auditImplicitTargetsChange
                                                .toXML(), null, "PM");
                            }

                            // removeDuplicateTargets runs after the adds and deploys, once for
                            // each monitor that reaches this branch.
                            this.getImplicitTargetHelper().removeDuplicateTargets(_monitorOID);

                        } else {
                            //TODO deploy polling targets? Need to get subscriptionOID for monitor
                            log.warn("Unable to get subscriptionOID for " + _monitorName
                                    + " as a result implicit targets were not deployed for this monitor.");
                        }
                    } else {
                        // no current targets: leave without the closing debug message
                        return;
                    }
                } catch (Exception _e) {
                    // Failures in the computation are logged here. The outer catch is left mainly
                    // for lock acquisition and the type checks.
                    log.error(_e, _e);

                }
            }
        } catch (Exception _e) {
            log.error("Failed to process implicit targets ", _e);
        } finally {
            try {
                // The map entry is removed only by the call that put it there, before the
                // cluster lock is released.
                if (monitorLocked) {
                    synchronized (monitorLock) {
                        log.debug("releasing  lock for subscription: " + subscriptionOID);
                        monitorLock.remove(subscriptionOID);

                    }
                }

                // The finally block runs on every exit from the try, including the early returns
                // above and the return taken for a null target map. The cluster lock is released
                // only by the call that acquired it.
                if (clusterLocked) {
                    releaseProcessingLock(_lockOwner);
                }
            } catch (Exception _e) {
                log.error("failed to release processing lock", _e);
            }
        }

        // Reached only when the try ends normally or through a caught exception. The returns for a
        // held mutex, a held map entry and a null target map all skip this message.
        if (log.isDebugEnabled()) {
            log.debug("Leaving processMonitorImplicits end of method monitor = "
                    + monitor.getName());
        }
    }

    /**
     * Any type ID containing "PM:ServerStatusMonitor" goes to ServerStatusHelper instead of the
     * implicit paths in this class.
     */
    private boolean isServerStatusMonitor(Monitor _monitor) {
        if ((_monitor.getMonitorTypeID().contains("PM:ServerStatusMonitor"))) {
            return true;
        }
        return false;
    }

    /**
     * Each enabled KPI monitor gets its targets from the KPI compatibility rule for each group,
     * plus its equipment-manager filters. A null target map for one monitor skips only that
     * monitor.
     */
    private void processKPIMonitors(IOWBOMClient pBOM) {
        // Each monitor is handled on its own. It takes a cluster mutex named "processKPIMonitors_"
        // plus its subscription OID, but no monitorLock entry. Any error is logged, and the loop
        // moves on to the next monitor.
        if (log.isDebugEnabled()) {
            log.debug("processKPIMonitors - Begin");
        }
        String _lockOwner = null;
        for (Monitor _monitor : kpiMonitors) {
            if (_monitor.isEnabled()) {
                _lockOwner = "processKPIMonitors_" + _monitor.getSubscriptionOID();
                boolean _kpiLocked = false;
                try {
                    // A monitor whose lock is held elsewhere is skipped, and the finally releases
                    // the lock only when this call acquired it.
                    _kpiLocked = acquireProcessingLock(_lockOwner);
                    if (!_kpiLocked) {
                        continue;
                    }
                    String _monitorOID = _monitor.getHandle().getOID();
                    String _monitorName = _monitor.getName();

                    try {
                        IPollingSubscriptionDAO _dao = new PollingSubscriptionDAO(pBOM);
                        IPollingAPI _api = new PollingAPI();
                        Map<String, MonitorEquipState> _existingImplicits =
                                getImplicitTargetHelper().getCurrentTargetsWithAttrs(_monitorOID);
                        if (_existingImplicits != null) {
                            Set<String> _totalImplicits = new HashSet<String>();
                            List<String> _newPollingTargets = new ArrayList<String>();
                            List<String> _explicitTargets = null;
                            List<String> _newTargets = new ArrayList<String>();
                            getImplicitTargetHelper().removeInvalidImplicitTargets(_monitorOID);
                            _explicitTargets = getExplicitTargetSubjectOIDs(pBOM, _monitorOID);
                            Map<String, MonitorGroup> _groupMap =
                                    MonitorGroupHelper.getGroupsByMonitor(_monitorOID, pBOM);

                            if (_groupMap != null) {
                                for (Map.Entry<String, MonitorGroup> _entry : _groupMap.entrySet()) {
                                    MonitorGroup _monitorGroup = (MonitorGroup) _entry.getValue();
                                    Set _oids = null;
                                    // getKPISupportedOIDs always returns a set, possibly empty, so
                                    // addAll needs no null check here.
                                    _oids = getKPISupportedOIDs(_monitorGroup.getGroupOID());
                                    _totalImplicits.addAll(_oids);
                                    if (log.isDebugEnabled()) {
                                        log.debug("Monitor " + _monitorName
                                                + " totalImplicits = " + _totalImplicits.size());
                                    }
                                }
                            }

                            List<MonitorFilter> _equipMgrFilters =
                                    MonitorFilterHelper.getEquipMgrFiltersByMonitor(_monitorOID,
                                            pBOM);
                            if (_equipMgrFilters != null) {
                                for (MonitorFilter _filter : _equipMgrFilters) {
                                    _totalImplicits.addAll(getImplicitTargetHelper()
                                            .getImplicitsByEquipMgr(_filter));
                                }
                            }

                            // Obsolete handling matches processMonitorImplicits: status updates
                            // first, then removal of the obsolete keys.
                            MonitorObseleteTarget _obselete = new MonitorObseleteTarget();
                            getImplicitTargetHelper().getObseletedTargets(_explicitTargets,
                                    _existingImplicits, _totalImplicits, _obselete);
                            if (_obselete.getObseleteKeys().size() > 0) {
                                IMonitorDAO _monitorDAO = MonitorDAOImpl.getInstance();

                                _monitorDAO.setTargetsIndeterminate(_obselete
                                        .getObseleteEquipMgrOIDs(), _monitorOID);
                                _monitorDAO.updateEquipMgrHealthStatus(_obselete
                                        .getObseleteEquipMgrOIDs());

                                if (log.isDebugEnabled()) {
                                    log.debug("Obseleted targets count = "
                                            + _obselete.getObseleteKeys().size());
                                }
                                getImplicitTargetHelper().removeImplicitTargets(_monitorOID,
                                        _obselete.getObseleteKeys());
                            }

                            String _subscriptionOID =
                                    getImplicitTargetHelper().getSubscriptionOID(_monitorOID);

                            if (log.isTraceEnabled()) {
                                log.trace("monitorOID=" + _monitorOID + ", subscriptionOID="
                                        + _subscriptionOID);
                            }

                            if ((_subscriptionOID != null)
                                    && (getImplicitTargetHelper()
                                            .isValidSubscription(_subscriptionOID))) {
                                _newTargets =
                                        getImplicitTargetHelper().getNewTargets(_existingImplicits,
                                                _totalImplicits);
                                if (log.isDebugEnabled()) {
                                    log.debug("New Targets count" + _newTargets.size());
                                }
                                if (_newTargets.size() > 0) {
                                    getImplicitTargetHelper().pruneDuplicateTargets(
                                            _explicitTargets, _newTargets, null);
                                    if (log.isDebugEnabled()) {
                                        log.debug("New targets count = " + _newTargets.size());
                                    }
                                    // Unlike the processMonitorImplicits path, new targets are
                                    // added without a parent map. Nothing refreshes domain IDs
                                    // when there are no new targets, and there is no
                                    // removeDuplicateTargets step afterwards.
                                    _newPollingTargets =
                                            getImplicitTargetHelper().addImplicitTargets(
                                                    _monitorOID, _newTargets);
                                }

                                if (_obselete.getObseleteKeys().size() > 0) {
                                    _api.undeploy(_subscriptionOID, _obselete.getObseleteKeys());
                                }

                                // Here the subscription is redeployed whenever it exists and is
                                // enabled, even when no target changed, and always after the
                                // undeploy of obsolete keys.
                                PollingSubscription _subscription =
                                        _dao.getSubscription(_subscriptionOID);
                                if ((_subscription != null) && (_subscription.isEnabled())) {
                                    _api.deploy(_subscription);
                                }
                                // The audit uses the same rule as processMonitorImplicits: old
                                // count from the starting map, new count from the computed set.
                                if (((_obselete.getObseleteKeys().size() > 0) || (_newTargets
                                        .size() > 0))) {
                                    auditImplicitTargetsChange
                                            .setOldImplicitCount(_existingImplicits.size());
                                    auditImplicitTargetsChange.setNewImplicitCount(_totalImplicits
                                            .size());
                                    auditImplicitTargetsChange.setMonitor(_monitorName);

                                    RCJobUtil.logAudit(504,
                                            new OWOID(_monitorOID), auditImplicitTargetsChange
                                                    .toXML(), null, "PM");
                                }

                            } else {
                                //TODO deploy polling targets? Need to get subscriptionOID for monitor
                                log.warn("Unable to get subscriptionOID for " + _monitorName
                                        + " as a result implicit targets were not deployed for this monitor.");
                            }
                        } else {
                            // no current targets: move on to the next KPI monitor
                            continue;
                        }
                    } catch (Exception _e) {
                        log.error(_e, _e);

                    }
                } catch (Exception _e) {
                    log.error("Failed to process implicit targets ", _e);
                } finally {
                    try {
                        if (_kpiLocked) {
                            releaseProcessingLock(_lockOwner);
                        }
                    } catch (Exception _e) {
                        log.error("failed to release processing lock", _e);
                    }
                }
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("Monitor " + _monitor.getName()
                            + " not processed.  Enable flag = " + _monitor.isEnabled()
                            + ", Implicit Processing flag = " + _monitor.isProcessingImplicit());
                }
            }
        }

        if (log.isDebugEnabled()) {
            log.debug("processKPIMonitors - End");
        }

    }

    /**
     * Path for monitors whose targets are key values reported per equipment manager. It builds a
     * map from equipment manager OID to its key values out of groups and filters. The helper then
     * derives obsolete, new and changed entries from it, and the changes are written and deployed.
     * It takes no lock of its own; its only caller holds both locks.
     */
    private void processImplicitsWithKeyValues(IOWBOMClient pBOM, Monitor pMonitor) {
        String _monitorOID = pMonitor.getHandle().getOID();
        String _monitorName = pMonitor.getName();

        try {
            IPollingAPI _api = new PollingAPI();
            Map<String, MonitorEquipState> _existingImplicits =
                    getImplicitTargetHelper().getCurrentTargetsWithAttrs(_monitorOID);
            List<String> _newPollingTargets = new ArrayList<String>();
            List<String> _explicitTargets = null;
            Map<String, Map<String, TargetDeviceData>> _newTargetsMap =
                    new HashMap<String, Map<String, TargetDeviceData>>();
            Map<String, Map<String, TargetDeviceData>> _equipMgrKeyValuesMap =
                    new HashMap<String, Map<String, TargetDeviceData>>();
            int _targetCount = 0;

            // On this path, explicit targets are compared by equipment manager OID, not by subject
            // OID.
            _explicitTargets = getExplicitTargetEquipMgrOIDs(pBOM, _monitorOID);
            Map<String, MonitorGroup> _groupMap =
                    MonitorGroupHelper.getGroupsByMonitor(_monitorOID, pBOM);

            if (_groupMap != null) {
                for (Map.Entry<String, MonitorGroup> _entry : _groupMap.entrySet()) {
                    MonitorGroup _monitorGroup = (MonitorGroup) _entry.getValue();
                    Set<String> _equipMgrOIDs =
                            getImplicitTargetHelper().getEquipMgrOIDsByGroupOID(
                                    _monitorGroup.getGroupOID());
                    // Managers whose rule answer is null or empty contribute nothing and are left
                    // out of _equipMgrKeyValuesMap.
                    for (String _equipMgrOID : _equipMgrOIDs) {
                        Map<String, TargetDeviceData> _keyValues =
                                getKeyValues(_equipMgrOID, pMonitor.getMonitorTypeID());
                        if (_keyValues != null && _keyValues.size() > 0) {
                            if (log.isDebugEnabled()) {
                                for (Map.Entry<String, TargetDeviceData> entry : _keyValues
                                        .entrySet()) {
                                    TargetDeviceData dd = entry.getValue();
                                    String keyValue = entry.getKey();
                                    String displayName = (dd != null) ? dd.getDisplayName() : "";
                                    String keyProp =
                                            (dd != null) ? dd.getSubjectKeyProperty() : "";
                                    log.debug("processing Group equipMgrOID " + _equipMgrOID
                                            + " keyValue: " + keyValue + " displayName: "
                                            + displayName + " subject key property: " + keyProp);
                                }
                            }
                            // A manager met again through another group or a filter replaces its
                            // earlier map. _targetCount adds the size of every non-empty answer,
                            // one per lookup. For example, managers answering 3 and 2 key values
                            // give a count of 5.
                            _equipMgrKeyValuesMap.put(_equipMgrOID, _keyValues);
                            _targetCount += _keyValues.size();
                        }
                    }
                }
            }
            /*
             * Processing 'Group By' monitors if any - ends here
             */

            List<MonitorFilter> _equipMgrFilters =
                    MonitorFilterHelper.getEquipMgrFiltersByMonitor(_monitorOID, pBOM);

            if (_equipMgrFilters != null) {
                for (MonitorFilter _filter : _equipMgrFilters) {
                    Map<String, TargetDeviceData> _keyValues =
                            getKeyValues(_filter.getEquipMgrOID(), pMonitor.getMonitorTypeID());
                    if (_keyValues != null && _keyValues.size() > 0) {
                        if (log.isDebugEnabled()) {
                            for (Map.Entry<String, TargetDeviceData> entry : _keyValues.entrySet()) {
                                String keyValue = entry.getKey();
                                TargetDeviceData dd = entry.getValue();
                                String displayName = (dd != null) ? dd.getDisplayName() : "";
                                String keyProp = (dd != null) ? dd.getSubjectKeyProperty() : "";
                                log.debug("equipMgrOID " + _filter.getEquipMgrOID() + " keyValue: "
                                        + keyValue + " displayName: " + displayName
                                        + " subject key property: " + keyProp);
                            }
                        }
                        if (_equipMgrKeyValuesMap == null) {
                            _equipMgrKeyValuesMap = new HashMap<String, Map<String, TargetDeviceData>>();
                        }
                        _equipMgrKeyValuesMap.put(_filter.getEquipMgrOID(), _keyValues);
                        _targetCount += _keyValues.size();
                    }
                }

            }
            /*
             * Processing filters - ends here
             */

            MonitorObseleteTarget _obselete = new MonitorObseleteTarget();
            // getObseletedTargetsforKeyValues fills _obselete from the explicit manager list, the
            // current targets and the freshly built key-value map.
            getImplicitTargetHelper().getObseletedTargetsforKeyValues(_explicitTargets,
                    _existingImplicits, _obselete, _equipMgrKeyValuesMap);
            if (_obselete.getObseleteKeys().size() > 0) {
                IMonitorDAO _monitorDAO = MonitorDAOImpl.getInstance();

                // Status updates run only when the obsolete result names equipment managers.
                // Obsolete keys are still removed below either way.
                if(_obselete.getObseleteEquipMgrOIDs().size() > 0) {
                    _monitorDAO.setTargetsIndeterminate(_obselete.getObseleteEquipMgrOIDs(),
                            _monitorOID);
                    _monitorDAO.updateEquipMgrHealthStatus(_obselete.getObseleteEquipMgrOIDs());
                }

                if (log.isDebugEnabled()) {
                    log.debug("Obselected targets count = " + _obselete.getObseleteKeys().size());
                }
                getImplicitTargetHelper().removeImplicitTargets(_monitorOID,
                        _obselete.getObseleteKeys());
            }

            
            String _subscriptionOID = getImplicitTargetHelper().getSubscriptionOID(_monitorOID);

            if (log.isTraceEnabled()) {
                log.trace("monitorOID=" + _monitorOID + ", subscriptionOID=" + _subscriptionOID);
            }

            if ((_subscriptionOID != null)
                    && (getImplicitTargetHelper().isValidSubscription(_subscriptionOID))) {
                Map<String, Map<String, TargetDeviceData>> updatedTargetsMap =
                        new HashMap<String, Map<String,TargetDeviceData>>();
                // updatedTargetsMap is passed in empty and read afterwards, so the helper uses it
                // for a second result alongside the returned map. Its keys are used below as
                // equipment manager OIDs.
                _newTargetsMap =
                        getImplicitTargetHelper().getNewTargetsForKeyValues(_existingImplicits, 
                                _equipMgrKeyValuesMap, updatedTargetsMap);
                if (log.isDebugEnabled()) {
                    log.debug("New Targets count = " + _newTargetsMap.size());
                }
                if (!_newTargetsMap.isEmpty()) {
                    getImplicitTargetHelper().pruneDuplicateTargets(_explicitTargets, null, 
                            _newTargetsMap);
                    if (log.isDebugEnabled()) {
                        log.debug("After pruning duplicates, new targets count = "
                                + _newTargetsMap.size());
                    }
                    // addImplicitTargetsWithKeyValues also takes the subject key type derived by
                    // getSubjectKeyType. For example, an IPSLAMonitor type without a worker config
                    // gives "IPSLA".
                    _newPollingTargets =
                            getImplicitTargetHelper().addImplicitTargetsWithKeyValues(_monitorOID, 
                                    getSubjectKeyType(pMonitor.getMonitorTypeID()), _newTargetsMap);
                }

                if (log.isDebugEnabled()) {
                    log.debug("Updated Targets count = " + updatedTargetsMap.size());
                }
                // For each equipment manager in updatedTargetsMap, display names and key
                // properties are rewritten in two separate batches. Each batch covers all of that
                // manager's key values.
                if (!updatedTargetsMap.isEmpty()) {
                    for (Map.Entry<String, Map<String, TargetDeviceData>> entry : 
                            updatedTargetsMap.entrySet()) {
                        updateTargetDisplayName(entry.getKey(), entry.getValue());
                        updateTargetKeyProperty(entry.getKey(), entry.getValue());
                    }
                }

                // Deploy comes before the undeploy of obsolete keys here, the reverse of the
                // processMonitorImplicits path. It is skipped unless new polling targets were
                // added and the subscription is enabled.
                if ((_newPollingTargets != null) && (_newPollingTargets.size() > 0)) {
                    IPollingSubscriptionDAO _dao = new PollingSubscriptionDAO(pBOM);
                    PollingSubscription _subscription = _dao.getSubscription(_subscriptionOID);
                    if ((_subscription != null) && (_subscription.isEnabled())) {
                        _api.deploy(_subscription);
                    }
                }
                if (_obselete.getObseleteKeys().size() > 0) {
                    _api.undeploy(_subscriptionOID, _obselete.getObseleteKeys());
                }
                
                if (((_obselete.getObseleteKeys().size() > 0) || (!_newTargetsMap.isEmpty()))) {
                    auditImplicitTargetsChange.setOldImplicitCount(_existingImplicits.size());
                    // The audited new count is _targetCount, the summed key-value counts, not the
                    // size of the new-targets map.
                    auditImplicitTargetsChange.setNewImplicitCount(_targetCount);
                    auditImplicitTargetsChange.setMonitor(_monitorName);
                    RCJobUtil.logAudit(504,
                            new OWOID(_monitorOID), auditImplicitTargetsChange.toXML(), null, "PM");
                }
            } else {
                //TODO deploy polling targets? Need to get subscriptionOID for monitor
                log.warn("Unable to get subscriptionOID for " + _monitorName
                        + " as a result implicit targets were not deployed for this monitor.");
            }

        } catch (Exception _e) {
            log.error(_e, _e);

        }

    }
    
    /**
     * QOS path. The type code is the last two characters of the monitor type ID, with "PA" mapped
     * to "PL" before QOSType.getTypeForCode. QOSPollingUtil collects MonitorEquipState targets
     * from groups, subcomponent filters and equipment-manager filters. These are compared with the
     * current targets, and the subscription is redeployed. The locks are those held by
     * processMonitorImplicits.
     */
    private void processQOSImplicits(IOWBOMClient pBOM, Monitor pMonitor) {
        String _monitorOID = pMonitor.getHandle().getOID();
        String _monitorName = pMonitor.getName();
        String _typeID = pMonitor.getMonitorTypeID();
        if (log.isDebugEnabled()) {
            log.debug("processQOSImplicits monitor oid = " + _monitorOID +" name = " + _monitorName +
                    " typeID = " + _typeID);
        }
        QOSType qosType = null;
        // Example: a type ID ending in "PA" yields code "PA", which is rewritten to "PL". Any
        // other two-character ending is used as is.
        String code = _typeID.substring(_typeID.length() - 2);
        if(code.equals("PA")) {
            code = "PL";
        }
        qosType = QOSType.getTypeForCode(code);         
        if (log.isDebugEnabled()) {
            log.debug("qosType = " + qosType);
        }
        try {            
            IPollingAPI _api = new PollingAPI();
            Map<String, MonitorEquipState> _existingImplicits =
                getImplicitTargetHelper().getCurrentTargetsWithAttrs(_monitorOID);
            List<String> _newPollingTargets = new ArrayList<String>();
            List<MonitorEquipState> _newTargets = null;
            int _targetCount = 0;
            // _targetCount starts at the current count, is replaced by the collected count below,
            // then is reduced by the obsolete count. For example, 12 collected targets with 3
            // obsolete give an audited new count of 9.
            _targetCount = _existingImplicits.size();
            IPollingSubscriptionDAO _dao = new PollingSubscriptionDAO(pBOM);
            // The subscription is loaded once by the monitor's own subscription OID and passed to
            // every QOSPollingUtil call. The OID used later for the validity check and the
            // undeploy comes from the helper instead.
            PollingSubscription _subscription = _dao.getSubscription(pMonitor.getSubscriptionOID());
            List<MonitorEquipState> targets = Lists.newArrayList();
            Map<String, MonitorGroup> _groupMap =
                MonitorGroupHelper.getGroupsByMonitor(_monitorOID, pBOM);
            if (_groupMap != null) {
                for (Map.Entry<String, MonitorGroup> _entry : _groupMap.entrySet()) {
                    MonitorGroup _monitorGroup = (MonitorGroup) _entry.getValue();
                    if (log.isDebugEnabled()) {
                        log.debug("calling getQOSImplicitTargets for group");
                    }                   

                    targets.addAll(QOSPollingUtil.getQOSImplicitTargetsForGroup(pBOM, pMonitor,
                            _subscription, _monitorGroup, qosType.getTypeValue()));
                    if (log.isDebugEnabled()) {
                        log.debug("after getQOSImplicitTargets for group targets size = " + 
                            targets.size());
                    }                                       
                }
            }
            // Subcomponent filters are those with a non-empty group OID outside the inventory
            // group pattern and the subcomponent flag set. A null or empty result skips this
            // source.
            List<MonitorFilter> filters = getSubcomponentFilters(pBOM, pMonitor);
            if(filters != null && filters.size() > 0) {
                if (log.isDebugEnabled()) {
                    log.debug("calling getQOSImplicitSubcomponentTargets");
                }  
                targets.addAll(QOSPollingUtil.getQOSImplicitSubcomponentTargets(pBOM, pMonitor,                     
                        _subscription, filters, qosType.getTypeValue()));
                if(log.isDebugEnabled()) {
                    log.debug("after getQOSImplicitSubcomponentTargets targets size = " + 
                        targets.size());
                }
            }
            List<MonitorFilter> _equipMgrFilters =
                MonitorFilterHelper.getEquipMgrFiltersByMonitor(_monitorOID, pBOM);
            
            if(_equipMgrFilters != null) {
                if (log.isDebugEnabled()) {
                    log.debug("calling getQOSImplicitTargets");
                }
                targets.addAll(QOSPollingUtil.getQOSImplicitTargets(pBOM, pMonitor, 
                        _subscription, _equipMgrFilters, qosType.getTypeValue()));
                if(log.isDebugEnabled()) {
                    log.debug("after getQOSImplicitTargets targets size = " + targets.size());
                }
            }
          
            _targetCount = targets.size();
            
            if (log.isDebugEnabled()) {
                log.debug("after getQosImplicitTargets targets size = " + _targetCount);
            }

            MonitorObseleteTarget _obselete = new MonitorObseleteTarget();
            // Obsolete detection here compares target objects through QOSPollingUtil. Unlike the
            // other paths, no equipment status is updated; the targets are only removed.
            QOSPollingUtil.getObsoletedTargets(_existingImplicits, _obselete, targets);

            if (_obselete.getObseleteKeys().size() > 0) {
                
                if (log.isDebugEnabled()) {
                    log.debug("Obselected targets count = " + _obselete.getObseleteKeys().size());
                }
                getImplicitTargetHelper().removeImplicitTargets(_monitorOID,
                        _obselete.getObseleteKeys());
                _targetCount = _targetCount - _obselete.getObseleteKeys().size();
            }
            
            String _subscriptionOID = getImplicitTargetHelper().getSubscriptionOID(_monitorOID);

            if (log.isTraceEnabled()) {
                log.trace("monitorOID=" + _monitorOID + ", subscriptionOID=" + _subscriptionOID);
            }

            if ((_subscriptionOID != null)
                    && (getImplicitTargetHelper().isValidSubscription(_subscriptionOID))) {
                _newTargets =
                        QOSPollingUtil.getNewTargets(_existingImplicits, targets);
                if (log.isDebugEnabled()) {
                    log.debug("New Targets count" + _newTargets.size());
                }
                
                // New targets are written only when the list is non-empty. Otherwise
                // _newPollingTargets keeps its empty initial list, which the audit test below
                // reads.
                if (CollectionUtils.isNotEmpty(_newTargets)) {
                    _newPollingTargets =
                            QOSPollingUtil.addImplicitTargets(pBOM, _monitorOID, _newTargets);
                }
                
                // Deploy runs whenever the subscription loaded at the start exists and is enabled,
                // whether or not any target changed.
                if (_subscription != null && _subscription.isEnabled()) {
                    _api.deploy(_subscription);
                }
                 
                if (_obselete.getObseleteKeys().size() > 0) {
                    _api.undeploy(_subscriptionOID, _obselete.getObseleteKeys());
                }
                
                if (log.isDebugEnabled()) {
                    log.debug("target count = " + _targetCount);
                }                

                // The audit test looks at the new polling targets returned by addImplicitTargets,
                // not at the new-target list itself.
                if ((_obselete.getObseleteKeys().size() > 0) || (_newPollingTargets.size() > 0)) {
                    auditImplicitTargetsChange.setOldImplicitCount(_existingImplicits.size());
                    auditImplicitTargetsChange.setNewImplicitCount(_targetCount);
                    auditImplicitTargetsChange.setMonitor(_monitorName);

                    RCJobUtil.logAudit(504, new OWOID(
                            _monitorOID), auditImplicitTargetsChange.toXML(), null, "PM");
                }

            } else {
                //TODO deploy polling targets? Need to get subscriptionOID for monitor
                log.warn("Unable to get subscriptionOID for " + _monitorName
                        + " as a result implicit targets were not deployed for this monitor.");
            }
        } catch (Exception _e) {
            log.error(_e, _e);
        }
    }
    /**
     * Finds targets for a COS monitor in one group. The group's equipment managers are narrowed to
     * the helper's manager set, and each of the group's filters then picks targets among them.
     * Filter precedence is a non-empty interface filter OID, then a non-empty port filter OID,
     * then all children. A null filter list makes the managers themselves targets, while an empty
     * list yields none.
     */
    private Set getJuniperCOSImplicitTargets(IOWBOMClient pBOM, MonitorGroup pMonitorGroup) {

        Set _oids = new HashSet();
        try {
            List<MonitorFilter> _filters =
                    MonitorFilterHelper.getFiltersByMonitorGroup(pMonitorGroup.getMonitorOID(),
                            pMonitorGroup.getGroupOID(), pBOM);
            Set<String> _juniperMgrOIDs = getImplicitTargetHelper().getJuniperMgrOIDs();
            Set<String> _equipMgrOIDs =
                    getImplicitTargetHelper().getEquipMgrOIDsByGroupOID(
                            pMonitorGroup.getGroupOID());
            _equipMgrOIDs.retainAll(_juniperMgrOIDs);
            // With no filters, the narrowed equipment manager OIDs themselves become the targets.
            if (_filters == null) {
                _oids.addAll(_equipMgrOIDs);
            } else {
                for (MonitorFilter _filter : _filters) {
                    if (_filter.getInterfaceFilterOID() != null
                            && _filter.getInterfaceFilterOID().length() > 0) {
                        Set _tempOIDs =
                                getImplicitTargetHelper().getImplicitTargetsByEquipFilter(
                                        _filter.getInterfaceFilterOID(), _equipMgrOIDs);

                        if (_tempOIDs != null && _tempOIDs.size() > 0) {
                            _oids.addAll(_tempOIDs);
                        }
                    } else if (_filter.getPortFilterOID() != null
                            && _filter.getPortFilterOID().length() > 0) {
                        Set _tempOIDs =
                                getImplicitTargetHelper().getImplicitTargetsByEquipFilter(
                                        _filter.getPortFilterOID(), _equipMgrOIDs);
                        if (_tempOIDs != null && _tempOIDs.size() > 0) {
                            _oids.addAll(_tempOIDs);
                        }
                    } else {
                        // With neither filter OID set, every child of every narrowed manager is
                        // taken. This repeats for each such filter, and the set keeps duplicates
                        // out.
                        for (String _oid : _equipMgrOIDs) {
                            List<String> _tempOIDs = getImplicitTargetHelper().getChildOIDs(_oid);
                            if (_tempOIDs != null && _tempOIDs.size() > 0) {
                                _oids.addAll(_tempOIDs);
                            }
                        }
                    }
                }
            }
        } catch (Exception _e) {
            // An error is logged, and whatever was collected before it is returned.
            log.error("getJuniperCOSImplicitTarget ", _e);
        }

        return _oids;
    }

    /**
     * Asks the KPI compatibility rule which entities of one group suit the KPIMonitor type. The
     * request carries a one-element OID set. The answer is used only when the rule filled the out
     * params and reported success; otherwise the empty set is returned. The result is never null
     * unless the rule call itself throws.
     */
    private Set getKPISupportedOIDs(String pGroupOID) {
        Set _equipOIDs = new HashSet();
        log.trace("Getting KPISupported OIDs for " + pGroupOID);
        List _oids = new ArrayList();
        _oids.add(pGroupOID);
        OCIMethodParams _paramSet = new OCIMethodParams();
        GetCompatibleEntitiesParams _realParams = new GetCompatibleEntitiesParams();
        _realParams.setEntityOIDs(new OWSet(String.class, _oids));
        _realParams.setMonitorTypeID("KPIMonitor");

        _paramSet.getRequest().setInParams(_realParams);

        RedCellRuleEngineUtil.callRule("com.obviro.broadscope.monitor.kpi.KPIGetCompatibleEntitiesRule", _paramSet);

        _realParams = (GetCompatibleEntitiesParams) _paramSet.getResponse().getOutParams();

        if (_realParams != null) {
            if (_paramSet.getResponse().getSuccess()) {
                OWSet<String> _compOIDs =
                        (OWSet<String>) _realParams.getEntityOIDs();
                if (_compOIDs != null) {
                    for (String _oid : _compOIDs) {
                        _equipOIDs.add(_oid);
                    }
                }
            }
        }
        return _equipOIDs;
    }

    /**
     * Asks the GetMonitorKeyValues rule for one equipment manager's key values for a monitor type,
     * as key value to TargetDeviceData. On failure or missing out params, the empty map made at
     * the start is returned. On success, the rule's own map replaces it, and every caller still
     * checks that result for null.
     */
    private Map<String, TargetDeviceData> getKeyValues(String pEquipMgrOID, String pMonitorTypeID) {
        Map<String, TargetDeviceData> _keyValues = new HashMap<String, TargetDeviceData>();
        log.trace("Getting getKeyValues OIDs for " + pEquipMgrOID);
        List _oids = new ArrayList();
        _oids.add(pEquipMgrOID);
        OCIMethodParams _paramSet = new OCIMethodParams();
        GetKeyValuesParams _realParams = new GetKeyValuesParams();
        _realParams.setEntityOIDs(new OWSet(String.class, _oids));
        _realParams.setMonitorTypeID(pMonitorTypeID);

        _paramSet.getRequest().setInParams(_realParams);
        RedCellRuleEngineUtil.callRule("com.obviro.broadscope.monitor.GetMonitorKeyValues", _paramSet);

        _realParams = (GetKeyValuesParams) _paramSet.getResponse().getOutParams();

        if (_realParams != null) {
            if (_paramSet.getResponse().getSuccess()) {

                _keyValues = (Map) _realParams.getEntityOIDToDisplayNameMap();
            }
        }
        return _keyValues;
    }

    /**
     *  This method is used get the key type (IPSLA etc) for a given subtype
     *  like IPSLAMonitorXYZ (coming from plugins) and IPSLAMonitor out of the
     *  box. 
     */
    private String getSubjectKeyType(String pMonitorTypeID) {
        // A worker config registered under the type ID that implements IMonitorWorkerConfig721
        // decides first. Otherwise the substring tests run in order, and the first hit wins. For
        // example, "IPSLAEthMonitor" does not contain "IPSLAMonitor", so it reaches the second
        // test and gives "IPSLAEthernet". An unmatched type gives the empty string.
        IMonitorWorkerConfig workerConfig =
                (IMonitorWorkerConfig) Factory.getNamedInstance(IMonitorWorkerConfig.class,
                        pMonitorTypeID);

        if (workerConfig != null && workerConfig instanceof IMonitorWorkerConfig721) {
            if (log.isDebugEnabled()) {
                log.debug("returning type from worker config: "
                        + ((IMonitorWorkerConfig721) workerConfig).getSubjectKeyType());
            }
            return ((IMonitorWorkerConfig721) workerConfig).getSubjectKeyType();
        }

        if (pMonitorTypeID.contains("IPSLAMonitor")) {
            return "IPSLA";
        }
        if (pMonitorTypeID.contains("IPSLAEthMonitor")) {
            return "IPSLAEthernet";
        }
        if (pMonitorTypeID.contains("RPMMonitor")) {
            return "RPM";
        }
        if (pMonitorTypeID.contains("VRFMonitor")) {
            return "VRF";
        }
        return "";
    }

    /**
     * KPI types are those containing "KPIMonitor". For example, "EMCLunKPIMonitor" contains it yet
     * returns false here, so it is routed to processMonitorImplicits.
     */
    private boolean isKPIMonitor(Monitor pMonitor) {
        if (pMonitor.getMonitorTypeID().contains("KPIMonitor")) {
            // EMC port and LUN KPI monitors are processed with the regular implicits
            if (pMonitor.getMonitorTypeID().contains("EMCPort") || 
            	pMonitor.getMonitorTypeID().contains("EMCLun")) {
            	return false;
            }

            return true;
        }
        return false;
    }
    /**
     * The worker config decides first, as in getSubjectKeyType. Without one, the four substring
     * tests mark RPM, IPSLA, IPSLAEth and VRF types. A true result sends the monitor to
     * processImplicitsWithKeyValues before the QOS test is tried.
     */
    private boolean isKeyValuesMonitorType(Monitor pMonitor) {
        IMonitorWorkerConfig workerConfig =
                (IMonitorWorkerConfig) Factory.getNamedInstance(IMonitorWorkerConfig.class,
                        pMonitor.getMonitorTypeID());

        if (workerConfig != null && workerConfig instanceof IMonitorWorkerConfig721) {
            if (log.isDebugEnabled()) {
                log.debug("returning isKeyValueMonitorType from worker config: "
                        + ((IMonitorWorkerConfig721) workerConfig).isKeyValuesMonitorType());
            }
            return ((IMonitorWorkerConfig721) workerConfig).isKeyValuesMonitorType();
        }

        if (pMonitor.getMonitorTypeID().contains("RPMMonitor")
                || pMonitor.getMonitorTypeID().contains("IPSLAMonitor")
                || pMonitor.getMonitorTypeID().contains("IPSLAEthMonitor")
                || pMonitor.getMonitorTypeID().contains("VRFMonitor")) {
            return true;
        }
        return false;
    }
    /**
     * Only types containing "OSServerMonitor" trigger updateServiceTargets before the implicit
     * computation.
     */
    private boolean isOSServerMonitor(Monitor pMonitor) {
        if (pMonitor.getMonitorTypeID().contains("OSServerMonitor")) {
            return true;
        }
        return false;
    }
    /**
     * Matches any type ID containing "COSMonitor". "QOSMonitor" does not match, and QOS types are
     * dispatched earlier anyway.
     */
    private boolean isJuniperCOSMonitor(Monitor pMonitor) {
        if (pMonitor.getMonitorTypeID().contains("COSMonitor")) {
            return true;
        }
        return false;
    }
    
    /**
     * The test string contains "KPIMonitor", which is why isKPIMonitor has to exclude port types
     * explicitly.
     */
    private boolean isEMCPortMonitor(Monitor pMonitor) {
        if(pMonitor.getMonitorTypeID().contains("EMCPortKPIMonitor")) {
        	return true;
        }
        return false;
    }

    /**
     * Also contains "KPIMonitor"; the same exclusion in isKPIMonitor keeps LUN types on the
     * processMonitorImplicits path.
     */
    private boolean isEMCLunMonitor(Monitor pMonitor) {
        if(pMonitor.getMonitorTypeID().contains("EMCLunKPIMonitor")) {
        	return true;
        }
        return false;
    }    
    
    /**
     * Matches any type ID containing "QOSMonitor". It is checked after the key-value test, so a
     * type matching both goes to the key-value path.
     */
    private boolean isCiscoQOSMonitor(Monitor pMonitor) {
        if(pMonitor.getMonitorTypeID().contains("QOSMonitor")) {
            return true;
        }
        return false;
    }
    
    /**
     * Reads only the SubjectOID attribute of the monitor's explicit MonitorEquipState rows. The
     * code reads element 0 of the result as a map from attribute name to the list of values across
     * the matching rows. It returns null when there are none or the query fails, and callers pass
     * that null on to the helper.
     */
    private List<String> getExplicitTargetSubjectOIDs(IOWBOMClient pBOM, String pMonitorOID) {
        List<String> _explicits = null;
        try {
            OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(MonitorEquipState.class.getName(),
                    true);
            _qba
                    .addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID", "=",
                            pMonitorOID));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator("IsImplicit", "=",
                    Boolean.valueOf(false)));

            Vector _attribs = new Vector(3);
            _attribs.add("SubjectOID");

            List _list = pBOM.getObjectsAttributes(_qba, _attribs).getReturnObjects();
            if (_list != null && _list.size() > 0) {
                Map _result = (Map) _list.get(0);
                _explicits = (List) _result.get("SubjectOID");
            }
        } catch (OWBOMNotFoundException _e) {
            if (log.isTraceEnabled()) {
                log.trace("no explicit targets found: " + pMonitorOID);
            }
        } catch (Exception _e) {
            log.error(_e, _e);
        }
        return _explicits;
    }

    /**
     * Same query as getExplicitTargetSubjectOIDs but reading EquipMgrOID, for the key-value path,
     * which compares targets by equipment manager.
     */
    private List<String> getExplicitTargetEquipMgrOIDs(IOWBOMClient pBOM, String pMonitorOID) {
        List<String> _explicits = null;
        try {
            OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(MonitorEquipState.class.getName(),
                    true);
            _qba
                    .addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID", "=",
                            pMonitorOID));
            _qba.addAttribValueOperator(new OWBOMAttribValueOperator("IsImplicit", "=",
                    Boolean.valueOf(false)));

            Vector _attribs = new Vector(3);
            _attribs.add("EquipMgrOID");

            List _list = pBOM.getObjectsAttributes(_qba, _attribs).getReturnObjects();
            if (_list != null && _list.size() > 0) {
                Map _result = (Map) _list.get(0);
                _explicits = (List) _result.get("EquipMgrOID");
            }
        } catch (OWBOMNotFoundException _e) {
            if (log.isTraceEnabled()) {
                log.trace("no explicit targets found: " + pMonitorOID);
            }
        } catch (Exception _e) {
            log.error(_e, _e);
        }
        return _explicits;
    }
    
    /**
     * The notLike pattern leaves out group OIDs under the inventory group namespace. Not found
     * returns null silently; other errors are logged and also return null.
     */
    private List<MonitorFilter> getSubcomponentFilters(IOWBOMClient bom, Monitor monitor) {
        try {
            List<MonitorFilter> filters = BOMUtil.query(MonitorFilter.class)
                .where("MonitorOID").eq(monitor.getHandle().getOID())
                .and("GroupOID").not("")
                .and("GroupOID").notLike("com.obviro.redcell.inventory.group.*")
                .and("SubcomponentFilterFlag").eq(true)
                .results(bom);
        
            return filters;
        } catch (OWBOMNotFoundException e) {
        } catch (Exception e) {
            log.error("Exception getting subcomponent filters", e);
        }
        
        return null;
    }

    /**
     * Chooses the BOM client by runtime: the Factory instance inside an application server, a fat
     * client otherwise. refreshMonitors closes it with closeAPI when done.
     */
    private IOWBOMClient getBOM() throws Exception {
        IOWBOMClient bom;
        if (OWAppServerUtility.isApplicationServer()) {
            bom = (IOWBOMClient) Factory.getInstance(IOWBOMClient.class);
        } else {
            bom = new OWBOMFatClient(RCBOMInternalUseMarker.getInstance());
        }
        return bom;
    }

    /**
     * Refreshes the explicit targets of an OS server monitor. An empty external ID is set to the
     * subject OID. When the association lookup finds a link, its OID2 end becomes the equipment
     * manager OID if it differs. Only changed states are committed, in one commitObjects call. A
     * monitor with no explicit targets returns at once.
     */
    private void updateServiceTargets(IOWBOMClient bom, Monitor monitor, String assocDefName,
            String svcDefName) {
        IAssociationHelper57 assocHelper = AssociationUtilFactory57.createAssociationHelper();

        List<MonitorEquipState> updateStates = Lists.newArrayList();
        List<MonitorEquipState> states;
        try {
            states = BOMUtil.query(MonitorEquipState.class).where("MonitorOID")
                    .eq(monitor.getHandle().getOID()).and("IsImplicit").eq(Boolean.FALSE).results(
                            bom);
        } catch (OWBOMNotFoundException e) {
            return;
        } catch (Exception e) {
            log.error("Exception", e);
            return;
        }

        try {
            for (MonitorEquipState state : states) {
                boolean update = false;
                if (StringUtils.isEmpty(state.getExternalID())) {
                    state.setExternalID(state.getSubjectOID());
                    update = true;
                }

                if (assocDefName != null) {
                    if (log.isDebugEnabled()) {
                        log.debug("looking for equipment oid for server instance: "
                                + state.getSubjectOID());
                    }
                    List<SAssociationNPC> assocs = assocHelper.getSAssociations(state
                            .getSubjectOID(), null, assocDefName, svcDefName);
                    if (CollectionUtils.isNotEmpty(assocs)) {
                        // Only the first association is used when several exist.
                        SAssociationNPC sNPC = assocs.get(0);
                        if (!sNPC.getOID2().getOID().equals(state.getEquipMgrOID())) {
                            state.setEquipMgrOID(sNPC.getOID2().getOID());
                            update = true;
                            if (log.isDebugEnabled()) {
                                log.debug("setting equipmgr oid: " + state.getEquipMgrOID());
                            }
                        }
                    }
                }

                if (update) {
                    updateStates.add(state);
                }
            }
            if (updateStates.size() > 0) {
                bom.commitObjects(updateStates);
            }
        } catch (Exception e) {
            log.error("Exception", e);
        }
    }

    /**
     * Writes one target's display name and key property by row OID. Connection and statement are
     * released in the finally block whether or not the update succeeded, and errors are only
     * logged.
     */
    private void updateTargetData(String mesOID, String displayName, String subjectKeyProperty) {
        PreparedStatement statement = null;
        Connection conn = null;
        try {
            conn = OWJDBCUtility.getConnection();
            statement = conn.prepareStatement(UPDATE_TARGET_DATA);
            statement.setString(1, displayName);
            statement.setString(2, subjectKeyProperty);
            statement.setString(3, mesOID);
            if (log.isTraceEnabled()) {
                log.trace("Updating monitor equip state " + mesOID + " display name: "
                        + displayName + " subject key property: " + subjectKeyProperty);
            }
            statement.execute();
        } catch (Exception e) {
            log.error("Error updating target display names", e);
        } finally {
            OWJDBCUtility.cleanup(conn, statement);
        }
    }
    
    /**
     * Rewrites display names for all enabled targets of one equipment manager in one batch: a
     * table lock, one update per key value with a non-empty display name, then the unlock,
     * committed together with autocommit off. If no entry qualifies, nothing is executed or
     * committed. For example, three entries with one empty display name give lock, two updates and
     * unlock.
     */
    private void updateTargetDisplayName(String eqMgrOID, Map<String, TargetDeviceData> keyValues) {
        Statement statement = null;
        Connection conn = null;
        String sql = null;
        boolean updateInBatch = false;
        try {
            conn = OWJDBCUtility.getConnection();
            statement = conn.createStatement();
            conn.setAutoCommit(false);
            if(log.isTraceEnabled()) {
                log.trace("Updating target display names for equipment manager: "
                        + eqMgrOID + " values: " + keyValues);
            }
            // The lock statement first and the unlock statement last bracket the updates inside
            // the batch. The SQL for both comes from OWSQLUtil.
            statement.addBatch(OWSQLUtil.lockTable("pmmonitorequipstatetbl"));
            for (Map.Entry<String, TargetDeviceData> entry : keyValues.entrySet()) {
                TargetDeviceData dd = entry.getValue();
                if (dd != null && !StringUtils.isEmpty(dd.getDisplayName())) {
                    String subjectKeyValue = entry.getKey();
                    String displayName = dd.getDisplayName();
                    // quotes are doubled so the values stay SQL string literals
                    sql = String.format(UPDATE_TARGET_DISPLAY_NAME,
                            StringUtils.replace(displayName, "'", "''"),
                            StringUtils.replace(eqMgrOID, "'", "''"),
                            StringUtils.replace(subjectKeyValue, "'", "''"));
                    if(log.isDebugEnabled()) {
                        log.debug("Executing SQL to update target display names: " + sql);
                    }
                    statement.addBatch(sql); 
                    updateInBatch = true;
                }
            }
            statement.addBatch(OWSQLUtil.unlockTable());
            if (updateInBatch) {
                statement.executeBatch();
                conn.commit();
            }
        } catch (Exception e) {
            log.error("Error updating target display names", e);
        } finally {
            OWJDBCUtility.cleanup(conn, statement);
        }
    }

    /**
     * Same batch shape as updateTargetDisplayName, for subject key properties. Entries with an
     * empty key property are skipped, and a batch with no updates is never executed.
     */
    private void updateTargetKeyProperty(String eqMgrOID, Map<String, TargetDeviceData> keyValues) {
        Statement statement = null;
        Connection conn = null;
        String sql = null;
        boolean updateInBatch = false;
        try {
            conn = OWJDBCUtility.getConnection();
            statement = conn.createStatement();
            conn.setAutoCommit(false);
            if(log.isTraceEnabled()) {
                log.trace("Updating target key properties for equipment manager: "
                        + eqMgrOID + " values: " + keyValues);
            }
            statement.addBatch(OWSQLUtil.lockTable("pmmonitorequipstatetbl"));
            for (Map.Entry<String, TargetDeviceData> entry : keyValues.entrySet()) {
                TargetDeviceData dd = entry.getValue();
                if (dd != null && !StringUtils.isEmpty(dd.getSubjectKeyProperty())) {
                    String subjectKeyValue = entry.getKey();
                    String keyProp = dd.getSubjectKeyProperty();
                    // quotes are doubled so the values stay SQL string literals
                    sql = 
                    String.format(UPDATE_TARGET_KEY_PROPERTY,
                            StringUtils.replace(keyProp, "'", "''"),
                            StringUtils.replace(eqMgrOID, "'", "''"),
                            StringUtils.replace(subjectKeyValue, "'", "''"));
                    if (log.isDebugEnabled()) {
                        log.debug("Executing SQL to update target key property: " + sql);
                    }    
                    statement.addBatch(sql);
                    updateInBatch = true;
                }
            }
            statement.addBatch(OWSQLUtil.unlockTable());
            if (updateInBatch) {
                statement.executeBatch();
                conn.commit();
            }
        } catch (Exception e) {
            log.error("Error updating target display names", e);
        } finally {
            OWJDBCUtility.cleanup(conn, statement);
        }
    }

    /**
     * Looks the helper up from the Factory on first use and keeps it for later calls on this
     * instance. Every target helper call in this class goes through here.
     */
    private IImplicitTargetHelper getImplicitTargetHelper() {
        if (implicitTargetHelper == null) {
            implicitTargetHelper =
                (IImplicitTargetHelper) Factory.getInstance(IImplicitTargetHelper.class);
        }

        return implicitTargetHelper;
    }

    /**
     * Port targets for one group. The group's equipment managers are narrowed to those whose
     * SysObjectID equals one fixed value, and the list overload then collects their children. On
     * error the empty set is returned.
     */
    private Set getEMCPortImplicitTargets(IOWBOMClient bom, MonitorGroup monitorGroup) {
        Set oids = new HashSet();
        try {
            Set<String> equipMgrOIDs = getImplicitTargetHelper().
                getEquipMgrOIDsByGroupOID(monitorGroup.getGroupOID());
            List<String> targetList = BOMUtil.query(EquipmentManager.class).
                where("SysObjectID").eq("1.3.6.1.4.1.4.6.1981.1.2.3").resultOIDs(bom);
            equipMgrOIDs.retainAll(targetList);
            oids = getEMCPortImplicitTargets(bom, Lists.newArrayList(equipMgrOIDs));
        } catch (Exception _e) {
            log.error("getEMCPortImplicitTarget ", _e);
        }
        return oids;
    }

    /**
     * Gathers the children of each manager through the helper's getChildOIDs into a set. An error
     * stops the loop and returns what was gathered so far.
     */
    private Set getEMCPortImplicitTargets(IOWBOMClient bom, List<String> equipMgrOIDs) {
        Set oids = new HashSet();
        try {
            for (String _oid : equipMgrOIDs) {
                List<String> _tempOIDs = getImplicitTargetHelper().getChildOIDs(_oid);
                if (_tempOIDs != null && _tempOIDs.size() > 0) {
                    oids.addAll(_tempOIDs);
                }
            }
        } catch (Exception _e) {
            log.error("getEMCPortImplicitTarget ", _e);
        }
        return oids;
    }

    /**
     * LUN counterpart of the group port lookup. It applies the same SysObjectID narrowing, then
     * the list overload walks the disk associations of each manager.
     */
    private Set getEMCLunImplicitTargets(IOWBOMClient bom, MonitorGroup monitorGroup) {
        Set oids = new HashSet();
        try {
            Set<String> equipMgrOIDs = getImplicitTargetHelper().
                getEquipMgrOIDsByGroupOID(monitorGroup.getGroupOID());
            List<String> targetList = BOMUtil.query(EquipmentManager.class).
                where("SysObjectID").eq("1.3.6.1.4.1.4.6.1981.1.2.3").resultOIDs(bom);
            equipMgrOIDs.retainAll(targetList);
            oids = getEMCLunImplicitTargets(bom, Lists.newArrayList(equipMgrOIDs));
        } catch (Exception _e) {
            log.error("getEMCLunImplicitTargets ", _e);
        }
        return oids;
    }

    /**
     * Besides collecting children, records each child OID against the manager it came from in
     * oidToParentMap. A child found under two managers keeps the later one.
     */
    private Set getEMCLunImplicitTargets(IOWBOMClient bom, List<String> equipMgrOIDs) {
        Set oids = new HashSet();
        try {
            for (String _oid : equipMgrOIDs) {
                List<String> _tempOIDs = getEMCDiskChildOIDs(_oid);
                if (_tempOIDs != null && _tempOIDs.size() > 0) {
                    oids.addAll(_tempOIDs);
                    for(String tempOid : _tempOIDs) {
                        oidToParentMap.put(tempOid, _oid);
                    }                    
                }
            }
        } catch (Exception _e) {
            log.error("getEMCLunImplicitTargets ", _e);
        }
        return oids;
    }

    /**
     * Walks two association hops, each with "STORAGE" as its last argument. The first hop uses
     * STHostedStoragePool from the given OID. The second uses STAllocatedFromRaidGroup from the
     * OID1 end of each first-hop result and collects its OID1 ends. The list can hold duplicates,
     * which callers absorb into a set. Association errors are thrown to the caller.
     */
    private static List<String> getEMCDiskChildOIDs(String pOID) 
    throws OWUserException, OWException, OWRemoteException {
        List<String> _childOIDs = new ArrayList<String>();
        IAssociationHelper57 assocHelper = AssociationUtilFactory57.createAssociationHelper();
        
        List<SAssociationNPC> assocs = assocHelper.getSAssociations(pOID, null, 
                "STHostedStoragePool", "STORAGE"); 
        if(CollectionUtils.isNotEmpty(assocs)) {
            for (SAssociationNPC sNPC : assocs) {
                List<SAssociationNPC> assocs2 = assocHelper.
                    getSAssociations(sNPC.getOID1(), null, "STAllocatedFromRaidGroup", "STORAGE"); 
                if(CollectionUtils.isNotEmpty(assocs2)) {
                    for (SAssociationNPC sNPC2 : assocs2) {
                        _childOIDs.add(sNPC2.getOID1().getOID());
                    }
                }
                
            }
        }
        
        return _childOIDs;
    }

    /**
     * Gathers the children of each listed OID through getChildOIDs into one set, then empties the
     * passed list. A null list gives an empty set. An error is logged and returns what was
     * gathered, leaving the list as it was.
     */
    public Set<String> getEMCPortImplicitsByEquipMgr(List<String> explicitTargets) {
        Set<String> _implicitOIDs = new HashSet<String>();
        try {
            if (explicitTargets != null) {
                for (String equipMgrOID : explicitTargets) {
                    _implicitOIDs.addAll(getImplicitTargetHelper().getChildOIDs(equipMgrOID));
                 }
                explicitTargets.clear();
            }
        } catch (Exception e) {
            log.error("Error getting implicit oids", e);
        }
        return _implicitOIDs;
    }

}
