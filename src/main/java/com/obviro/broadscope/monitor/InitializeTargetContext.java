/*
 * Prepares the context that each polling target carries before it is polled. runRule takes the
 * targets from its params, and initContextData attaches a new monitor context and condition
 * context to each one. It fills the monitor context from stored monitor state objects fetched by
 * OID and drops targets that have no state. applyIPAddress then resolves primary IP addresses per
 * equipment manager. When a monitor type ID is given, the targets go to that type's OCI adaptor,
 * and attribute IDs and condition states for the subscription are loaded. The steps must run in
 * this order, because later ones read the manager OIDs and condition contexts that initContextData
 * sets.
 */
package com.obviro.broadscope.monitor;

import com.obviro.assure.common.EntityTypeLookup;
import com.obviro.broadscope.monitor.conditions.ConditionPollingContext;
import com.obviro.broadscope.pmi.monitor.MonitorMgrFactory;
import com.obviro.broadscope.polling.IPollingAttributeDAO;
import com.obviro.broadscope.polling.PollingAttributeDAO;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.component.oci.client.OCIAdaptor;
import com.obviro.component.oci.transport.OCIRequest;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.polling.IPollingTarget;
import com.obviro.redcell.rci.inventory.equipment.EquipmentMgrFactory;
import com.obviro.redcell.rci.inventory.equipment.IEquipmentMgr56;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.OWBaseBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

public class InitializeTargetContext extends AbstractRule<InitializeTargetContextParams> {

    static final Logger log4j = OWLog4JUtil
	    .getLogger(InitializeTargetContext.class);
    /**
     * Fetches the monitor state objects for the given OIDs in one query and copies their fields
     * into the matching context, keyed by the state OID string. Each OID found is removed from
     * pOWOIDs, so the caller can treat whatever remains as targets with no state. A not-found
     * result is only traced and other exceptions are logged rather than thrown.
     */
    private void processInitContextData( List pOWOIDs, Map pContextMap ) {
	if ( log4j.isDebugEnabled() ) {
	    log4j.debug("Entering processInitContextData oids = " + pOWOIDs);
	}

	try {
	    OWBOMQueryByOWOIDs _qbo = new OWBOMQueryByOWOIDs(pOWOIDs);
	    List<MonitorEquipState> _results = (List) getBOM().getObjects(_qbo)
		    .getReturnObjects();
	    for (int i = 0; i < _results.size(); i++) {
		MonitorEquipState _state = _results.get(i);
		pOWOIDs.remove(_state.getHandle());
		MonitorPollingContext _ctx = (MonitorPollingContext) pContextMap
			.get(_state.getHandle().getOID());
		// States with no context here are skipped, but their OID has already been removed from the
		// list above.
		if (_ctx == null)
		    continue;
		if ( log4j.isDebugEnabled() ) {
		    log4j.debug("ctx equipmgroid = " + _state.getEquipMgrOID()
			    + " subject key = " + _state.getSubjectKeyValue()
			    + " subject key property = "
			    + _state.getSubjectKeyProperty());
		}

		// use the subject OID if it exists,
		// otherwise use the polling target state OID.
		if (_state.getSubjectOID() != null
			&& _state.getSubjectOID().length() > 0) {
		    _ctx.setSubjectOID(_state.getSubjectOID());
		    _ctx.setSubjectEntityType(EntityTypeLookup.getTypeForOID(
			    _state.getSubjectOID(), "Equipment"));
		    _ctx.setEquipMgrOID(_state.getEquipMgrOID());
		} else {
		    _ctx.setSubjectOID(_state.getHandle().getOID());
		    _ctx.setSubjectEntityType("PMMonitorEqState");
		    _ctx.setEquipMgrOID(_state.getEquipMgrOID());
		}
		_ctx.setSubjectKeyType(_state.getSubjectKeyType());
		_ctx.setSubjectKeyValue(_state.getSubjectKeyValue());
		_ctx.setSubjectKeyProperty(_state.getSubjectKeyProperty());
		// Any positive availability collapses to "1", while zero or negative values pass through
		// as they are, so 3 becomes "1" and -1 stays "-1".
		if (_state.getAvailable() > 0) {
		    _ctx.setAvailable("1");
		} else {
		    _ctx.setAvailable(Integer.toString(_state.getAvailable()));
		}
		_ctx.setSeverity(Integer.toString(_state.getSeverity()));
		_ctx.setLastPollMillis(Long.toString(_state.getLastPolledDate()));
		_ctx.setErrorCode(Integer.toString(_state.getErrorCode()));
		_ctx.setErrorMsg( _state.getErrorMessage() );
	    }

	    // get the target names from the target summary
	    Map _summaryMap = MonitorEqStateUtility.fetchTargetNames(_results);
	    if (_summaryMap != null) {
		Iterator _iter = _summaryMap.entrySet().iterator();
		while (_iter.hasNext()) {
		    Map.Entry _entry = (Map.Entry) _iter.next();
		    MonitorPollingContext _ctx = (MonitorPollingContext) pContextMap
			    .get(_entry.getKey());
		    // Names for OIDs without a context are ignored.
		    if (_ctx != null)
			_ctx.setTargetName((String) _entry.getValue());
		}
	    }
	} catch (OWBOMNotFoundException _e) {
	    if ( log4j.isTraceEnabled() ) {
		log4j.trace("No targets found",_e);
	    }
	} catch (Exception _e) {
	    log4j.error(_e, _e);
	}	
    }

    public InitializeTargetContext() {
	this.lockingType = 8;
    }

    /**
     * Builds a fresh MonitorPollingContext and ConditionPollingContext for each target and
     * registers them on the target under "MonitorCTX" and "ConditionPollingCTX". It also maps the
     * target key (the state OID) to its context and to its target. Targets whose state is never
     * found are removed from pTargets itself, so the caller's collection changes. Returns the
     * contexts of the targets that remain.
     */
    public Collection initContextData(PollingSubscription pSubscription,
	    Collection pTargets) throws Exception {

	Map _contextMap = new HashMap(pTargets.size());
	Map _targetMap = new HashMap(pTargets.size());

	List _qryOWOIDs = new ArrayList(pTargets.size());
	Iterator _iter = pTargets.iterator();
	MonitorPollingContext _ctx = null;
	ConditionPollingContext _conditionCtx = null;
	String _stateOID;
	int iCount = 0;
	while (_iter.hasNext()) {
	    iCount++;
	    IPollingTarget _target = (IPollingTarget) _iter.next();

	    _stateOID = _target.getTargetKey();
	    _qryOWOIDs.add(new OWOID(_stateOID));
	    if ( log4j.isTraceEnabled() ) {
		log4j.trace("init ctx for target: " + _stateOID);
	    }
	    _ctx = new MonitorPollingContext();
	    _conditionCtx = new ConditionPollingContext();
	    _target.setContext("MonitorCTX",
		    _ctx);
	    _target.setContext("ConditionPollingCTX", _conditionCtx);
	    _contextMap.put(_stateOID, _ctx);
	    _targetMap.put(_stateOID, _target);
	    /* max 1000 at one time. */
	    if (iCount == 1000) {
	    	iCount = 0;
		    processInitContextData(_qryOWOIDs, _contextMap);	    	
	    }
	}

	// Handles the last partial batch; when the target count is an exact multiple of 1000, iCount
	// is zero and the batches above already covered every OID.
	if (iCount > 0) {
	    processInitContextData(_qryOWOIDs, _contextMap);
	}

	// OIDs still left in the list have no monitor state
	if (_qryOWOIDs.size() > 0) {
		for (int i=0; i < _qryOWOIDs.size(); i++) {
			_stateOID = ((OWOID)_qryOWOIDs.get(i)).getOID();
			 _contextMap.remove(_stateOID);
			_targetMap.remove(_stateOID);
			log4j.warn("Monitor state not found for mediation target key: " + _stateOID);
		}
		// pTargets is rebuilt only when something was removed, and its order then follows the
		// HashMap values rather than the input order.
		pTargets.clear();
		pTargets.addAll(_targetMap.values());
	}
	if (log4j.isDebugEnabled()) {
	    log4j.debug("contextMap size " + _contextMap.size()
		    + ", targetMap size " + _targetMap.size());
	}
	return _contextMap.values();
    }

    /**
     * Collects the distinct non-null equipment manager OIDs from the contexts and asks the
     * equipment manager for all their primary IP addresses in one call. It then sets each
     * context's primary IP from that map. Contexts without a manager OID are left untouched, and
     * nothing is set if the lookup returns null.
     */
    public void applyIPAddress(Collection pContexts) throws Exception {
	// create a set of the equip mgr oids
	Set _mgrOIDs = new HashSet(pContexts.size());
	Iterator _iter = pContexts.iterator();

	while (_iter.hasNext()) {
	    MonitorPollingContext _ctx = (MonitorPollingContext) _iter
		    .next();
	    String _oid = _ctx.getEquipMgrOID();
	    if (_oid != null)
		_mgrOIDs.add(_oid);
	}

	if (_mgrOIDs.size() > 0) {
	    // get the primary ip address for each equip mgr
	    IEquipmentMgr56 _mgr = (IEquipmentMgr56) EquipmentMgrFactory
		    .createEquipmentMgr();
	    Map _ipMap = _mgr.getPrimaryIPAddresses(getBOM(), _mgrOIDs);
	    if ( log4j.isTraceEnabled() ) {
		log4j.trace("determined IP address for "
			+ (_ipMap == null ? 0 : _ipMap.size()) + " of "
			+ _mgrOIDs.size() + " target managers");
	    }

	    // place into the context for the polling target
	    if (_ipMap != null) {
		_iter = pContexts.iterator();
		while (_iter.hasNext()) {
		    MonitorPollingContext _ctx = (MonitorPollingContext) _iter
			    .next();
		    String _oid = _ctx.getEquipMgrOID();
		    if (_oid != null) {
			String _ipAddress = (String) _ipMap.get(_oid);
			_ctx.setPrimaryIP(_ipAddress);
		    }
		}
	    }
	}
    }

    /**
     * Looks up the OCI adaptor for the monitor type and sends it an InitializeTargetContext
     * request carrying the type ID, targets and worker config, so the type's worker can add its
     * own context data. With no adaptor, it only traces. Any exception while building the request
     * is taken to mean the step is unsupported, and the method returns quietly. Failures in
     * executeRequest itself propagate to the caller.
     */
    public void addDelegateContextData(String pMonitorTypeID,
	    Collection pTargets, OWBaseBean pConfig) throws Exception {
	OCIAdaptor _adaptor = MonitorMgrFactory.getMonitorMgr()
		.getMonitorTypeAdaptor(getEngine(), pMonitorTypeID);
	if (_adaptor != null) {
	    OCIRequest _request = null;
	    // initialize target attributes
	    try {
		_request = _adaptor
			.createRequest("InitializeTargetContext");
		com.obviro.redcell.rci.monitor.InitializeTargetContextParams _params = (com.obviro.redcell.rci.monitor.InitializeTargetContextParams) _request
			.getInParams();
		_params.setMonitorTypeID(pMonitorTypeID);
		_params.setPollingTargets(pTargets);
		_params.setWorkerConfig(pConfig);
		_request.setControlFlags(1);
	    } catch (Exception _e) {
		// this exception signifies that this intialization step is
		// not supported, so return immediately
		if ( log4j.isTraceEnabled() ) {
		    log4j.trace("InitializeTargetContext() not implemented for monitor type: "
			    + pMonitorTypeID);
		}
		 return;
	    }

	    if (_request != null) {
		log4j
			.trace("Executing InitializeTargetContext request for monitor type: "
				+ pMonitorTypeID);
		_adaptor.executeRequest(_request, engine);
	    }
	} else {
	    log4j.trace("No OCI Adaptor for monitor type: " + pMonitorTypeID);
	}
    }
    
    /**
     * Loads the Attribute IDs for specified subscription
     * 
     * @param pSubscription
     */
    private void loadAttributeIDs(PollingSubscription pSubscription) {
	IPollingAttributeDAO _attributeDAO = null;
	try {
	    _attributeDAO = new PollingAttributeDAO(getBOM());
	} catch (Exception _e) {
	    log4j.error("Error occurred while loading attribute IDs", _e);
	}

	// A DAO construction failure is only logged, and this step is then skipped. The handler config
	// receives a map only when the map is non-empty, and the config must be a
	// MonitorHandlerConfigNP or the cast throws.
	if (_attributeDAO != null) {
	    Map<String, Integer> _attributeIDMap = _attributeDAO
		    .getAttributeIDMap(pSubscription.getOID());
	    if (_attributeIDMap != null && !_attributeIDMap.isEmpty()) {
		MonitorHandlerConfigNP _handlerConfig = (MonitorHandlerConfigNP) pSubscription
			.getHandlerConfig();
		_handlerConfig.setAttributeIDMap(_attributeIDMap);
	    }
	}
    }
    
    /**
     * For each target, reads the subscription's stored condition states into the target's
     * ConditionPollingCTX, setting the condition name to "1" for true and "0" for false. Every
     * state also writes its target state OID and monitor OID under the same two fixed keys.
     * Targets with no states are skipped. This relies on initContextData having already set the
     * condition context on each target.
     */
    private void loadConditionStates(PollingSubscription pSubscriptionOID, Collection pTargets) {
	IPollingAttributeDAO _attributeDAO = null;
	final String MIB_TYPE_MONITOR_OID = "1.3.6.1.4.1.3477.1.27.8"; 
	final String MIB_TYPE_TARGET_STATE_OID = "1.3.6.1.4.1.3477.1.27.9"; 	

	try {
	    _attributeDAO = new PollingAttributeDAO(getBOM());
	} catch (Exception _e) {
	    log4j.error("Error occurred while loading attribute IDs", _e);
	}

	if (_attributeDAO != null) {
	    Iterator _iter = pTargets.iterator();
	    IPollingTarget _target = null;
	    while (_iter.hasNext()) {
		_target = (IPollingTarget) _iter.next();
	    Set<MonitorConditionState> _conditionStates = _attributeDAO
		    .getConditionStates(pSubscriptionOID.getOID(),_target.getTargetKey());
	    if (_conditionStates ==null || _conditionStates.isEmpty())
		    continue;
		ConditionPollingContext _ctx = (ConditionPollingContext) _target.getContext("ConditionPollingCTX");
		for (MonitorConditionState _state : _conditionStates) {
			log4j.debug("loadConditionStates add " + _state.getConditionName() + " state = " + _state.getConditionState());
			if (_state.getConditionState()) {
				_ctx.setProperty(_state.getConditionName(),"1");
			} else {
				_ctx.setProperty(_state.getConditionName(),"0");		    	
			}
			_ctx.setProperty(MIB_TYPE_TARGET_STATE_OID, _state.getTargetStateOID());
			_ctx.setProperty(MIB_TYPE_MONITOR_OID, _state.getMonitorOID());
		}
	    }
	}
    }

    /**
     * Action method called by run-time framework. Initially executes the local
     * context initialization then delegates to worker adaptor
     * 
     * @param pParamSet the parameters containing the polling targets
     * @throws Exception if the context cannot be initialized
     */
    public void runRule(InitializeTargetContextParams pParamSet)
	    throws Exception {

	if ( log4j.isDebugEnabled() ) {
	    log4j.debug("InitializeTargetContext rule typeid = "
	    	+ pParamSet.getMonitorTypeID());
	}
	Collection _targets = pParamSet.getPollingTargets();
	    // only do if there is something to do for _targets...
	if (_targets != null && _targets.size() > 0) {		

	try {
	    // load the monitor state properties into the context
	    Collection _contexts = initContextData(pParamSet.getSubscription(), _targets);

	    // apply the ip addresses against the context
	    applyIPAddress(_contexts);

	    String _typeID = pParamSet.getMonitorTypeID();
	    if (_typeID != null && _typeID.length() > 0) {
		// allow the worker to add context data
		OWBaseBean _workerConfig = pParamSet.getSubscription().getWorkerConfig();
		// When the subscription's worker config wraps a delegate, the adaptor receives the
		// delegate's config instead.
		if (_workerConfig instanceof MonitorPollingConfigNP) {
			_workerConfig = (OWBaseBean) ((MonitorPollingConfigNP)_workerConfig).getDelegateWorkerConfig();
		}
		addDelegateContextData(_typeID, _targets, _workerConfig);

		// load local cache of attribute ids
		loadAttributeIDs(pParamSet.getSubscription());

    		// load local cache of condition states for specific targets
    		loadConditionStates(pParamSet.getSubscription(), _targets);

    	    } else {
    		log4j.debug("Monitor type not defined!");
    	    }


	} catch (OWUserException _e) {
	    // Failures in these steps reach the caller as OWUserException: user exceptions pass
	    // through unchanged, and all others are wrapped.
	    log4j.debug("Failed building context for targets", _e);
	    throw _e;
	} catch (Exception _e) {
	    log4j.debug("Failed building context for targets", _e);
	    throw new OWUserException(_e, "Failed building context for targets");
	}
	} // end if
	 
    }

    /**
     * Returns the fully qualified name of the params class this rule consumes.
     */
    public static String getParamSetNameStatic() {
	return "com.obviro.broadscope.monitor.InitializeTargetContextParams";
    }

    public boolean isSecure() {
	return false;
    }

    public boolean isWebServiceDeployable() {
	return false;
    }
}
