/*
 * Converts monitors to and from XML text carried on an ExportImportEvent. On export it queries
 * Monitor beans (either all of them or those whose OIDs the event lists). For each one it copies
 * settings, metric mappings, polling worker config, report setup, targets, filters and retention
 * policy into a MonitorNP, then serializes the list into the event text. On import it parses that
 * text back into MonitorNP items and builds a MonitorObject for each. Overrides (name, interval,
 * enabled flag, filters, targets, retention) are applied after checking that the referenced OIDs
 * exist in the BOM, and the object is then saved. Top-level failures are written to the event
 * error, while a failure on one monitor is only logged.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.broadscope.monitor.Monitor;
import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.broadscope.monitor.MonitorFilter;
import com.obviro.broadscope.monitor.MonitorGroup;
import com.obviro.broadscope.monitor.MonitorNP;
import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorPollingConfigNP;
import com.obviro.broadscope.pmi.equipment.IMetricMappingMgr;
import com.obviro.broadscope.pmi.monitor.BasicMetricMappingNP;
import com.obviro.broadscope.pmi.monitor.IMonitor62;
import com.obviro.broadscope.pmi.monitor.MonitorFilterNP;
import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.common.binder.Factory;
import com.obviro.common.data.OWDataXMLUtility;
import com.obviro.common.utility.BOMUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryAllByClass;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.core.buscomp.datatransport.OWBCDTAttribute;
import com.obviro.polling.IPollingSubscriptionClient;
import com.obviro.polling.PollingSubscriptionClient;
import com.obviro.redcell.rci.assocframework.AssociationUtilFactory;
import com.obviro.redcell.rci.assocframework.IAssociationHelper54;
import com.obviro.redcell.rci.assocframework.SAssociationNPC;
import com.obviro.redcell.rci.inventory.base.FilterProperty;
import com.obviro.redcell.rci.inventory.base.IDSObjectMgr57;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory56;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaBaseNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaGroupNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.redcell.rci.monitor.MonitorTargetNP;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

/**
 * The implementation class for the ExportImportEvent event.
 */
public class ExportImportMonitorImpl {


    /**
     * Shared logger used for filter, retention and per-monitor import failures; some other
     * failures go only to standard error through printStackTrace.
     */
    private static Logger log4j = Logger.getLogger(ExportImportMonitorImpl.class);

    // / <summary>
    // / The entry point for the rule execution.
    // / </summary>
    // / <param name="pEvent">The ParamSet which the rule is for.</param>
    public void execute(IOWBOMClient pBOM, ExportImportEvent pEvent) {
        // The export flag alone picks the direction; when it is false, the event text is treated
        // as XML to import.
        if (pEvent.getExportFlag()) {
            exportToXML(pBOM, pEvent);
        } else {
            importFromXML(pBOM, pEvent);
        }
    }

    // / <summary>
    // / Gets the ExportImportEvent parameters and query the Monitors to be exported to xml format.
    // / </summary>
    // / <param name="pBOM">For querying the monitors.</param>
    // / <param name="pEvent">The ParamSet of the ExportImportEvent.
    // / If it is an export it contains the list of monitors.
    // / If it is an import it contains the xml to be imported.</param>
    public void exportToXML(IOWBOMClient pBOM, ExportImportEvent pEvent) {
        try {
            List<Monitor> _beans = null;
            List<OWOID> _acOIDs = pEvent.getOIDs().getCollection();
            // A null or empty OID list means every Monitor in the BOM is exported, not none.
            if (_acOIDs == null || _acOIDs.size() == 0) {
                // no OIDs given: export all monitors
                OWBOMQueryAllByClass _query = new OWBOMQueryAllByClass("com.obviro.broadscope.monitor.Monitor");
                _beans = pBOM.getObjects(_query).getReturnObjects();
            } else {
                OWBOMQueryByOWOIDs _query = new OWBOMQueryByOWOIDs(_acOIDs);
                _beans = pBOM.getObjects(_query).getReturnObjects();
            }
            // One subscription client serves the whole loop and is used only for monitors that
            // carry a subscription OID.
            IPollingSubscriptionClient client = new PollingSubscriptionClient(pBOM);
            ArrayList<MonitorNP> _xmlBeans = new ArrayList<MonitorNP>();
            // Get the association helper for retrieving cross references from the DB
            IAssociationHelper54 _helper = AssociationUtilFactory.createAssociationHelper();
            // Loop through all the Monitor objects and grab the BOM Attributes and transport them as PODS for
            // transport and return them to the client as plain text xml (on the ExportImportEvent ParamSet text property).
            for (Monitor _monitor : _beans) {
                // Each monitor yields one MonitorNP. Enabled flag, interval and units go on the NP
                // itself, while name, description and type ID go on its template, which is what
                // import later builds the MonitorObject from.
                MonitorNP _NP = new MonitorNP();
                _NP.setEnabled(_monitor.isEnabled());
                _NP.setInterval(_monitor.getPollingInterval());
                _NP.setIntervalUnits(_monitor.getPollingIntervalUnits());
                MonitorTemplate _templateNP = new MonitorTemplate();
                _templateNP.setMonitorName(_monitor.getName());
                _templateNP.setDescription(_monitor.getDescription());
                _templateNP.setMonitorTypeID(_monitor.getMonitorTypeID());
                _NP.setTemplate(_templateNP);

                // Each mapping entry pairs an inventory attribute name (the key) with a monitor
                // attribute name (the value) and becomes one BasicMetricMappingNP on the template.
                IMetricMappingMgr _invMappingMgr = (IMetricMappingMgr) Factory.getInstance(IMetricMappingMgr.class);
                Map<String, String> _mapping = _invMappingMgr.getMonitorMapping(pBOM, _monitor.getHandle().getOID());
                for (Map.Entry<String, String> _entry : _mapping.entrySet()) {
                    BasicMetricMappingNP _mappingNP = new BasicMetricMappingNP();
                    _mappingNP.setInvAttributeName(_entry.getKey());
                    _mappingNP.setMonitorAttributeName(_entry.getValue());
                    _templateNP.getBasicMetricMappings().add(_mappingNP);
                }

                String _subscriptionOID = _monitor.getSubscriptionOID();
                // Without a subscription OID, neither worker config nor report setup is exported,
                // so the template keeps its defaults for both.
                if (_subscriptionOID != null) {
                    PollingSubscription _subscription = client.getSubscription(_subscriptionOID);
                    if (_subscription != null) {
                        // The worker config is cast to MonitorPollingConfigNP. Any other config
                        // type throws a ClassCastException, which reaches the outer catch and
                        // fails the whole export, not just this monitor.
                        MonitorPollingConfigNP _config =
                                (MonitorPollingConfigNP) _subscription.getWorkerConfig();
                        if (_config != null) {
                            _templateNP.setEmitAvailabilityEvents(_config.getEmitAvailabilityEvents());
                            _templateNP.setUpdateNetworkStatus(_config.getUpdateNetworkStatus());
                            _templateNP.setFailCountReqForUpdate(_config.getFailCountReqForUpdate());
                            _templateNP.setDelegateWorkerType(_config.getDelegateWorkerType());
                            _templateNP.setDelegateWorkerConfig(_config.getDelegateWorkerConfig());
                            _templateNP.setThresholdConfigs(_config.getThresholdConfigs());
                            _templateNP.setCalculationConfig(_config.getCalculationConfig());
                            _templateNP.setRetentionConfig(_config.getRetentionConfig());
                            _templateNP.setConditionConfigs(_config.getConditionConfigs());
                        }
                    }
                    // Report setup is exported whenever a subscription OID is present, even when
                    // the subscription itself was not found.
                    _templateNP.setReportSetup((ArrayList) MonitorObject.getReportingBeans(
                            pBOM, _monitor.getHandle().getOID(), _subscriptionOID));
                }

                // Each of the four sections below has its own try block. A failure in equipment
                // targets, group targets, filters or retention drops only that section for this
                // monitor, and the export carries on.
                try {
                    // Every MonitorEquipState row whose MonitorOID equals this monitor's OID
                    // becomes one target carrying the equipment manager, subject OID and subject
                    // key type and value.
                    List _monEqStateBeans = queryBeans(pBOM, MonitorEquipState.class, "MonitorOID",
                            _monitor.getHandle().getOID());
                    OWBaseVector _targets = _NP.getTargets();
                    for (int i = 0; i < _monEqStateBeans.size(); ++i) {
                        MonitorEquipState _monEqState = (MonitorEquipState) _monEqStateBeans.get(i);
                        MonitorTargetNP _np = new MonitorTargetNP();
                        _np.setEquipMgrOID(_monEqState.getEquipMgrOID());
                        _np.setSubjectOID(_monEqState.getSubjectOID());
                        _np.setSubjectKeyType(_monEqState.getSubjectKeyType());
                        _np.setSubjectKeyValue(_monEqState.getSubjectKeyValue());
                        _targets.add(_np);
                    }
                } catch (Exception _e) {
                    _e.printStackTrace();
                }

                try {
                    // Group rows go into the same target vector as the equipment targets, with
                    // only the subject OID set, to the group OID. On import they are therefore
                    // validated as plain subject OIDs.
                    List _monGroupBeans = queryBeans(pBOM, MonitorGroup.class, "MonitorOID",
                            _monitor.getHandle().getOID());
                    OWBaseVector _targets = _NP.getTargets();
                    for (int i = 0; i < _monGroupBeans.size(); ++i) {
                        MonitorGroup _monGroup = (MonitorGroup) _monGroupBeans.get(i);
                        MonitorTargetNP _np = new MonitorTargetNP();
                        _np.setSubjectOID(_monGroup.getGroupOID());
                        _targets.add(_np);
                    }
                } catch (Exception _e) {
                    _e.printStackTrace();
                }


                try {
                    List _monGroupBeans = queryBeans(pBOM, MonitorFilter.class, "MonitorOID",
                            _monitor.getHandle().getOID());
                    OWBaseVector _filters = _NP.getFilters();
                    for (int i = 0; i < _monGroupBeans.size(); ++i) {
                        MonitorFilter _monFilter = (MonitorFilter) _monGroupBeans.get(i);
                        MonitorFilterNP _mf = new MonitorFilterNP();
                        _mf.setMonitorOID(_monitor.getHandle().getOID());
                        _mf.setEquipMgrOID(_monFilter.getEquipMgrOID());
                        _mf.setGroupOID(_monFilter.getGroupOID());
                        InvFilterNPC _invFilterNPC = null;
                        // The subcomponent flag exports the filter as "all subcomponents" and
                        // skips the interface and port criteria entirely.
                        if (_monFilter.getSubcomponentFilterFlag()) {
                            _mf.setAllSubcomponent(true);
                        } else {
                            // Interface and port filters are looked up separately, and a failed
                            // lookup simply omits that criterion. A found filter is flattened to a
                            // where-clause string plus its entity type, so the XML holds no
                            // inventory filter OIDs.
                            if (_monFilter.getInterfaceFilterOID() != null
                                    && !_monFilter.getInterfaceFilterOID().isEmpty()) {
                                _invFilterNPC = getInvFilterNPC(_monFilter.getInterfaceFilterOID());
                                if (_invFilterNPC != null) {
                                    _mf.setInterfaceFilterCriteria(getFilterWhereCause(_invFilterNPC));
                                    _mf.setInterfaceFilterEntityType(_invFilterNPC.getEntityType().getInvEntityType());
                                }
                            }
                            if (_monFilter.getPortFilterOID() != null && !_monFilter.getPortFilterOID().isEmpty()) {
                                _invFilterNPC = getInvFilterNPC(_monFilter.getPortFilterOID());
                                if (_invFilterNPC != null) {
                                    _mf.setPortFilterCriteria(getFilterWhereCause(_invFilterNPC));
                                    _mf.setPortFilterEntityType(_invFilterNPC.getEntityType().getInvEntityType());
                                }
                            }
                        }
                        _filters.add(_mf);
                    }
                } catch (Exception _e) {
                    log4j.error(_e, _e);
                }

                try {
                    List children =
                            _helper.getSAssociations(_monitor.getHandle().getOID(), null,
                                    "PMMonitorRetentionPolicy", "PM");
                    // Only the first PMMonitorRetentionPolicy association is used, and its second
                    // OID is taken as the policy OID; when there is no association the policy OID
                    // is null.
                    String _retentionPolicyOID = (children.size() == 0) ? null : ((SAssociationNPC) children.get(0))
                            .getOID2().toString();
                    _NP.setRetentionPolicyOID(_retentionPolicyOID);
                } catch (Exception _e) {
                    log4j.error(_e, _e);
                }

                _xmlBeans.add(_NP);
            }
            // All monitors are serialized in one call. Any exception before this point leaves the
            // text unset and fills the event error instead.
            pEvent.setText(OWDataXMLUtility.toXML(_xmlBeans, true));
        } catch (Exception _e) {
            pEvent.setError(_e.toString());
            _e.printStackTrace();
        }
    }

    /**
     * Returns null instead of throwing when the filter cannot be loaded, logging only a warning,
     * so every caller must null-check.
     */
    private InvFilterNPC getInvFilterNPC(String pFilterOID) {
        InvFilterNPC _invFilterNPC = null;
        try {
            _invFilterNPC = InvDataUtilFactory.createInvFilterMgr().getFilter(new OWOID(pFilterOID));
        } catch (Exception _e) {
            log4j.warn(_e, _e);
        }
        return _invFilterNPC;
    }

    /**
     * Flattens the filter's criteria into a string with deflateWhereClause; addInvFilterToMap
     * turns that string back into criteria with inflateWhereClause on import.
     */
    private String getFilterWhereCause(InvFilterNPC pInvFilterNPC) {
        String _whereCause =
                InvDataUtilFactory56.createInventoryUtil().deflateWhereClause(pInvFilterNPC.getFilterCriteria());
        return _whereCause;
    }

    // / <summary>
    // / Uses the ExportImportEvent parameter and import the monitors from xml format.
    // / </summary>
    // / <param name="pBOM">To interact with the BOM.</param>
    // / <param name="pEvent">The ParamSet of the ExportImportEvent.
    // / If it is an export it contains the list of monitors.
    // / If it is an import it contains the xml to be imported.</param>
    public void importFromXML(IOWBOMClient pBOM, ExportImportEvent pEvent) {
        try {
            // Get the text XML and convert it if it is not null
            String _xml = pEvent.getText();
            // Whitespace-only text is treated like no text: the import returns quietly without
            // setting an error.
            if (_xml != null) {
                _xml = _xml.trim();
            }
            if (_xml == null || _xml.isEmpty()) {
                return;
            }
            // The parsed items are assumed to be MonitorNP, as written by exportToXML. Any other
            // element type fails with a cast error in the loop of importMonitors, outside its try,
            // so it lands in the catch below.
            Collection<MonitorNP> _beans = OWDataXMLUtility.fromXML(_xml);
            if (_beans != null && !_beans.isEmpty()) {
                importMonitors(pBOM, _beans); // where the work really is
            }
        } catch (Exception _e) {
            pEvent.setError(_e.toString());
            _e.printStackTrace();
        }
    }

    // / <summary>
    // / Import the monitors.
    // / </summary>
    // / <param name="pBOM">To interact with the BOM.</param>
    // / <param name="pBeans">Contains list of MonitorNP items to import</param>
    public void importMonitors(IOWBOMClient pBOM, Collection<MonitorNP> pBeans) {
        // Monitors are imported one by one, and a failing monitor is only logged by name. A
        // partial import therefore leaves no error on the event.
        for (MonitorNP _monitorNP : pBeans) {
            try {
                importMonitor(pBOM, _monitorNP);
            } catch (Exception _e) {
                log4j.error("Import failed for monitor: " + _monitorNP.getTemplate().getMonitorName(), _e);
            }
        }
    }

    /**
     * Unlike importMonitor, this loads the existing PMMonitor at pMonitorOID and updates it from
     * the template instead of creating one. It then applies the same overrides, saves, and returns
     * the saved OID.
     */
    public String restoreMonitor(IOWBOMClient pBOM, String pMonitorOID, MonitorNP pMonitorNP) throws Exception {
        IDSObjectMgr57 invObjMgr = InvDataUtilFactory57.createInvObjMgr();
        MonitorTemplate _template = pMonitorNP.getTemplate();

        // load the existing monitor object and update it from the exported template
        IInvObject54 _invObject = invObjMgr.getInvObject("PMMonitor", pMonitorOID);

        ((MonitorObject) _invObject).updateMonitorObject(_template);
        // applies "overrides" for monitor attributes like: Enabled, Interval,Targets
        applyOverrides(pBOM, (MonitorObject) _invObject, pMonitorNP);

        // Saving follows the overrides so the stored object includes them.
        invObjMgr.saveInvObject(_invObject);
        return _invObject.getOID();
    }

    /**
     * Builds a new MonitorObject from the template and returns the OID it is saved under. The
     * name-based OID is set only when no Monitor with that name exists yet; otherwise the object
     * keeps the OID its constructor gave it.
     */
    public String importMonitor(IOWBOMClient pBOM, MonitorNP pMonitorNP) throws Exception {
        IDSObjectMgr57 invObjMgr = InvDataUtilFactory57.createInvObjMgr();
        MonitorTemplate _template = pMonitorNP.getTemplate();

        // create a monitorObject with the template created from the Export process
        IInvObject54 _invObject = new MonitorObject(_template);
        // if no monitor with this name exists yet, derive the OID from the monitor name
        if (!BOMUtil.query(Monitor.class).where("Name").eq(_template.getMonitorName()).exists(pBOM)) {
            // Only spaces are replaced. For example, the name "Core Router" gives
            // "com.obviro.broadscope.monitor.Monitor::Core_Router.1".
            String oid = Monitor.class.getName() + "::"
                    + _template.getMonitorName().replace(' ', '_') + ".1";
            ((MonitorObject) _invObject).setOID(oid);
        }
        // applies "overrides" for monitor attributes like: Enabled, Interval,Targets
        applyOverrides(pBOM, (MonitorObject) _invObject, pMonitorNP);

        invObjMgr.saveInvObject(_invObject);
        return _invObject.getOID();
    }

    /**
     * Writes the NP's name, interval, enabled flag and units onto the object. Filters, targets and
     * retention policy are replaced only when the NP carries them, and references whose OIDs are
     * not found in the BOM are dropped. An empty filter or target vector leaves the object's
     * existing ones untouched.
     */
    private void applyOverrides(IOWBOMClient pBOM, MonitorObject pMonitorObject, MonitorNP pMonitorNP)
            throws Exception {
        IInvObject54 _invObject = pMonitorObject;

        // overrides monitor name
        _invObject.storeProperty("com.obviro.broadscope.monitor.Monitor_Name", pMonitorNP.getTemplate().getMonitorName());
        // overrides monitor interval
        _invObject.storeProperty("com.obviro.broadscope.monitor.Monitor_PollingInterval", pMonitorNP.getInterval());
        // overrides monitor enabled flag
        _invObject.storeProperty("com.obviro.broadscope.monitor.Monitor_Enabled", pMonitorNP.isEnabled());
        ((IMonitor62) _invObject).setPollingUnit(pMonitorNP.getIntervalUnits());
        // overrides filters and filter members; sub-components and group membership are treated the same here
        OWBaseVector _importFilters = pMonitorNP.getFilters();
        if (_importFilters != null && !_importFilters.isEmpty()) {
            // Group EquipOIDs and GroupOIDs to be validated together
            Set<String> _oids2verify = new HashSet<String>();
            for (int i = 0; i < _importFilters.size(); i++) {
                MonitorFilterNP _filter = (MonitorFilterNP) _importFilters.get(i);
                if (_filter.getEquipMgrOID() != null && !_filter.getEquipMgrOID().isEmpty()) {
                    // EquipMgr oid will be null when filter applies to group.
                    _oids2verify.add(_filter.getEquipMgrOID());
                }
                if (_filter.getGroupOID() != null && !_filter.getGroupOID().isEmpty()) {
                    // group oid will be null when filter applies to a single EM
                    _oids2verify.add(_filter.getGroupOID());
                }
            }

            // _validOIDs stays null only when no filter names an EquipMgr or group. In that case
            // every filter takes the group branch below, so the contains call is never reached.
            List _validOIDs = null;
            if (!_oids2verify.isEmpty()) {
                _validOIDs = validateOIDs(pBOM, _oids2verify);
            }

            // Keys are EquipMgr or group OIDs, and each inner map holds "Interface" and/or "Port"
            // filters; a null inner map means all subcomponents. Filters sharing a key merge, and
            // a later filter of the same kind overwrites an earlier one.
            Map<String, Map<String, InvFilterNPC>> _subFiltersMap = new HashMap<String, Map<String, InvFilterNPC>>();
            // sub-components and group membership are treated the same here
            for (int i = 0; i < _importFilters.size(); i++) {
                MonitorFilterNP _filter = (MonitorFilterNP) _importFilters.get(i);
                // if there is no EquipMgrOID, the filter is keyed by its GroupOID
                if (_filter.getEquipMgrOID() == null || _filter.getEquipMgrOID().isEmpty()) {
                    // Group-keyed filters are added without checking _validOIDs; only filters
                    // keyed by an EquipMgr are dropped when that OID is not found.
                    addInvFilterToMap(_subFiltersMap, _filter, _filter.getGroupOID());
                } else {
                    if (_validOIDs.contains(_filter.getEquipMgrOID())) {
                        addInvFilterToMap(_subFiltersMap, _filter, _filter.getEquipMgrOID());
                    }
                }
            }
            // If every filter was dropped, the object's filters are left as they were instead of
            // being cleared.
            if (!_subFiltersMap.isEmpty()) {
                ((IMonitor62) _invObject).setFilters(_subFiltersMap);
            }
        }
        // overrides target(s) if any
        OWBaseVector _importTargets = pMonitorNP.getTargets();
        if (_importTargets != null && !_importTargets.isEmpty()) {
            // locate and verify all targets
            Set<String> _oids2verify = new HashSet<String>();
            // EquipMgr and subject OIDs from all targets go into one set, so they are checked with
            // a single BOM query.
            for (int i = 0; i < _importTargets.size(); i++) {
                MonitorTargetNP _target = (MonitorTargetNP) _importTargets.get(i);
                String _oid = _target.getEquipMgrOID();
                if (_oid != null && _oid.length() > 0) {
                    _oids2verify.add(_oid);
                }
                _oid = _target.getSubjectOID();
                if (_oid != null && _oid.length() > 0) {
                    _oids2verify.add(_oid);
                }
            }
            // When no target names any OID, the set is empty and setTargets is never called, so
            // the existing targets stay.
            if (_oids2verify.size() > 0) {
                List _validOIDs = validateOIDs(pBOM, _oids2verify);
                List<MonitorTargetNP> _validTargets = new ArrayList<MonitorTargetNP>(_importTargets.size());
                for (int i = 0; i < _importTargets.size(); i++) {
                    MonitorTargetNP _target = (MonitorTargetNP) _importTargets.get(i);
                    String _oid = _target.getEquipMgrOID();
                    // A target survives only if every OID it sets is found; unset OIDs are not
                    // checked. Example: with E1 found and S1 not, a target (E1, S1) is dropped,
                    // (E1, none) is kept, and (none, none) is kept too.
                    if (_oid != null && _oid.length() > 0) { // target EquipMgr was specified
                        if (!_validOIDs.contains(_oid)) { // target EquipMgr OID is invalid
                            log4j.debug("dropping target - referenced EquipMgr does not exist");
                            continue;
                        }
                    }
                    _oid = _target.getSubjectOID();
                    if (_oid != null && _oid.length() > 0) { // target Entity was specified
                        if (!_validOIDs.contains(_oid)) { // target Entity OID is invalid
                            log4j.debug("dropping target - referenced Entity does not exist");
                            continue;
                        }
                    }
                    _validTargets.add(_target);
                }
                ((IMonitor62) _invObject).setTargets(_validTargets);
            }
        }

        // overrides retention policy
        String _retentionPolOID = pMonitorNP.getRetentionPolicyOID();
        if (_retentionPolOID != null && _retentionPolOID.length() > 0) {
            // The single policy OID goes through the same existence check as targets and filters.
            OWSet _set = new OWSet(String.class);
            _set.add(_retentionPolOID);
            List<String> _validRetentionOIDs = validateOIDs(pBOM, _set);
            // A policy that is not found in the BOM skips the whole retention override, with no
            // log entry.
            if (_validRetentionOIDs != null && _validRetentionOIDs.contains(_retentionPolOID)) { // retentionPol validated

                // the monitor might already have the retentionPolicyOID override
                List<String> _attrNames = new ArrayList<String>();
                _attrNames.add("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID");
                // The current attribute wrapper is read, its value is changed in place, and it is
                // written back with storeAttributes.
                Map<String, OWBCDTAttribute> _attrMap = _invObject.readAttributes(_attrNames);
                OWBCDTAttribute _attr = _attrMap.get("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID");
                _attr.setValue(pMonitorNP.getRetentionPolicyOID());
                List<OWBCDTAttribute> _writeList = new ArrayList<OWBCDTAttribute>();
                _writeList.add(_attr);
                _invObject.storeAttributes(_writeList); /* now store back the RetentionPolicyOID attribute*/

                // also need to set the RetentionNPC because transient processing won't do this otherwise
                ((IMonitor62) _invObject).setRetentionNPC(pMonitorNP.getTemplate().getRetentionConfig());
            }
        }
    }

    /**
     * Rebuilds InvFilterNPC objects from the exported where-clause strings. They are stored under
     * pKey as "Interface" and "Port" entries of an inner map that is created on first use. An
     * all-subcomponent filter instead puts null for pKey, replacing any inner map already stored
     * there. A parse failure is logged, and anything added before it stays in the map.
     */
    private void addInvFilterToMap(Map<String, Map<String, InvFilterNPC>> pFiltersMap, MonitorFilterNP pMonitorFilterNP,
            String pKey) {
        String _interfaceWhereCause = pMonitorFilterNP.getInterfaceFilterCriteria();
        String _portWhereCause = pMonitorFilterNP.getPortFilterCriteria();
        InvFilterCriteriaGroupNPC _interfaceNPC = null;
        InvFilterCriteriaBaseNPC _portNPC = null;
        if (pMonitorFilterNP.getAllSubcomponent()) {
            pFiltersMap.put(pKey, null);
        } else {
            try {
                // A null clause means no interface criterion was exported for this filter.
                if (_interfaceWhereCause != null) {
                    _interfaceNPC =
                            (InvFilterCriteriaGroupNPC) InvDataUtilFactory56.createInventoryUtil().inflateWhereClause(
                                    _interfaceWhereCause);
                    Map<String, InvFilterNPC> _invFilterMap = pFiltersMap.get(pKey);
                    if (_invFilterMap == null) {
                        _invFilterMap = new HashMap<String, InvFilterNPC>();
                        pFiltersMap.put(pKey, _invFilterMap);
                    }
                    InvEntityTypeNPC _entityTypeNPC = new InvEntityTypeNPC();
                    _entityTypeNPC.setInvEntityType(pMonitorFilterNP.getInterfaceFilterEntityType());
                    _entityTypeNPC.setName(pMonitorFilterNP.getInterfaceFilterEntityType());
                    InvFilterNPC _invNPC = new InvFilterNPC();
                    // Only the interface filter is marked INTERNAL; no properties are set on the
                    // port filter.
                    _invNPC.setProperties(FilterProperty.INTERNAL.getValue());
                    // The filter name is the entity type name followed by " Filter".
                    _invNPC.setName(_entityTypeNPC.getName() + " Filter");
                    _invNPC.setEntityType(_entityTypeNPC);
                    _invNPC.setFilterCriteria(_interfaceNPC);
                    _invFilterMap.put("Interface", _invNPC);
                }

                if (_portWhereCause != null) {
                    _portNPC = InvDataUtilFactory56.createInventoryUtil().inflateWhereClause(_portWhereCause);
                    Map<String, InvFilterNPC> _invFilterMap = pFiltersMap.get(pKey);
                    if (_invFilterMap == null) {
                        _invFilterMap = new HashMap<String, InvFilterNPC>();
                        pFiltersMap.put(pKey, _invFilterMap);
                    }
                    InvEntityTypeNPC _entityTypeNPC = new InvEntityTypeNPC();
                    _entityTypeNPC.setInvEntityType(pMonitorFilterNP.getPortFilterEntityType());
                    _entityTypeNPC.setName(pMonitorFilterNP.getPortFilterEntityType());
                    InvFilterNPC _invNPC = new InvFilterNPC();
                    _invNPC.setName(_entityTypeNPC.getName() + " Filter");
                    _invNPC.setEntityType(_entityTypeNPC);
                    _invNPC.setFilterCriteria(_portNPC);
                    _invFilterMap.put("Port", _invNPC);
                }
            } catch (Exception _e) {
                log4j.error(_e, _e);
            }
        }
    }

    // / <summary>
    // / Uses a BOM query to determine the equipment OIDs collection passed in is valid.
    // / </summary>
    // / <param name="pBOM">To use the BOM for querying.</param>
    // / <param name="pOIDs">Collection of OID strings to verify.</param>
    // / <returns>
    // / If some or none of the OIDs are invalid (stale),
    // / the return value contains only valid ones
    // / </returns>
    private List<String> validateOIDs(IOWBOMClient pBOM, Collection<String> pOIDs) throws Exception {
        // Queries the given OIDs for one attribute and reads the "mapHandle" list from the first
        // result map as the OIDs that exist. When the BOM reports none found, an empty list is
        // returned instead, so callers can call contains on the result. Example: checking {E1, E2}
        // when only E1 exists returns [E1].
        OWBOMQueryByOWOIDs _qbo = new OWBOMQueryByOWOIDs(pOIDs);

        // only the handles of the existing objects are needed; the attribute list must not be empty
        Vector _attribs = new Vector(3);
        _attribs.add("updated_datetime"); // need at least one item to make it work
        try {
            List _list = pBOM.getObjectsAttributes(_qbo, _attribs).getReturnObjects();
            Map _result = (Map) _list.get(0);
            return (List<String>) _result.get("mapHandle");
        } catch (OWBOMNotFoundException e) {
            return new ArrayList<String>(0);
        }
    }

    /**
     * Returns every bean of pClass whose pName attribute equals pValue. A BOM not-found gives an
     * empty list, while any other exception propagates to the caller's own try block.
     */
    private List<IOWBean> queryBeans(IOWBOMClient pBOM, @SuppressWarnings("unchecked") Class pClass, String pName,
            String pValue) throws Exception {
        List<IOWBean> _beans = new ArrayList<IOWBean>();
        try {
            OWBOMQueryByAttribs _query = new OWBOMQueryByAttribs(pClass.getName());
            _query.addAttribValueOperator(new OWBOMAttribValueOperator(pName, "=", pValue));
            _beans.addAll(pBOM.getObjects(_query).getReturnObjects());
        } catch (OWBOMNotFoundException e) {
            // return empty collection
        }
        return _beans;
    }

}
