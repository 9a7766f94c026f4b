/*
 * Adds or removes the subjects a named monitor targets, under a cluster-wide lock keyed by host IP
 * and monitor name. Both entry points resolve the monitor OID and its existing targets through a
 * lazily created helper. Each works through a BOM client opened per call and closed in the finally
 * block along with the lock release. Adding passes only not-yet-targeted subjects to the helper,
 * redeploys an enabled subscription when new polling targets result, then audits and notifies.
 * Removing finds enabled equip states for the subjects, then deletes database rows, undeploys
 * polling targets, publishes topology states and notifies, in that order.
 */
package com.obviro.broadscope.monitor.task;

import RedCell.RCJobUtil;

import com.obviro.broadscope.monitor.Monitor;
import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.broadscope.monitor.audit.AuditImplicitTargetsChangedNP;
import com.obviro.broadscope.pmi.monitor.IImplicitTargetHelper;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWException;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.ClusterMutex;
import com.obviro.common.utility.OWIPUtility;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWSQLUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMFatClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.legacy.redcell.core.security.RCBOMInternalUseMarker;
import com.obviro.polling.IPollingAPI;
import com.obviro.polling.PollingAPI;
import com.obviro.polling.PollingSubscriptionDAO;
import com.obviro.redcell.rci.notifications.NotificationBuilder;
import com.obviro.redcell.rci.notifications.NotificationFactory;
import com.obviro.redcell.rci.topology.ITopologyStatePublisher56;
import com.obviro.redcell.rci.topology.TopologyMgrFactory;
import com.obviro.runtime.OWMutatorException;
import com.obviro.runtime.OWRuleException;
import com.obviro.runtime.OWSet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

public class AddRemoveTargetImpl {
	// Use log4j
	static final Logger log = OWLog4JUtil.getLogger(AddRemoveTargetImpl.class);
	
	/**
	 * Category for the ClusterMutex built in both lock helpers; acquire and release build their
	 * mutex with this same category.
	 */
	public static final String PM_MESSAGE_CATEGORY = "PM_MONITOR";

	/**
	 * Read only through getImplicitTargetHelper, which fills it on first use, so it is never null
	 * where it is used.
	 */
	private IImplicitTargetHelper implicitTargetHelper;

	/**
	 * Nothing is thrown to the caller: failures are logged, and the finally block still closes the
	 * BOM client and releases the lock, also after the early return when existing targets cannot
	 * be read.
	 */
	public void addTarget(AddRemoveTargetParams paramSet) {
		IOWBOMClient bom = null;
		log.debug("monitorName " + paramSet.getMonitorName()
				+ " subjectOID " + paramSet.getSubjectOIDs(0));

		// Same lock name as removeTarget, so add and remove calls for one monitor contend for the
		// same mutex key.
		String ownerLock = "processExplicits_" + paramSet.getMonitorName();
		try {
			bom = new OWBOMFatClient(RCBOMInternalUseMarker.getInstance(), null, false, false, false);
			// The lock is taken after the BOM client is created, so a failure here still reaches
			// the finally block, which closes the client and attempts a release.
			acquireProcessingLock(ownerLock);
			
			String monitorOID = getImplicitTargetHelper().getMonitorOID(paramSet.getMonitorName());
			List<String> currentTargets = null;
			try {
				currentTargets = getImplicitTargetHelper().getExistingTargetSubjectOIDs(monitorOID,paramSet.getExternalID());
			}catch (OWException e) {
				log.error("Unable to add targets to existing monitor",e);
				return;
			}

			// Keeps requested subjects that are not already targeted; when currentTargets is null
			// every subject counts as new. Example: current [A, B] and requested [B, C] give [C].
			List<String> newTargets =new ArrayList<String>();
			Iterator<String> iter = paramSet.getSubjectOIDs().iterator();
			while (iter.hasNext()){
				String oid = iter.next();
				if (currentTargets != null && currentTargets.contains(oid))
					continue;
				newTargets.add(oid);
			}

			PollingSubscriptionDAO _dao = new PollingSubscriptionDAO(bom);
			IPollingAPI _api = new PollingAPI();		
			// Starts empty, so the deploy below runs only when the helper actually returned new
			// polling targets.
			List<String> _newPollingTargets = new ArrayList<String>();		
			String _subscriptionOID = getImplicitTargetHelper().getSubscriptionOID(monitorOID);
			if (log.isTraceEnabled()) {
				log.trace("monitorOID=" + monitorOID + ", subscriptionOID=" + _subscriptionOID);
			}
			// Without a usable subscription nothing is added, audited or published; only a warning
			// is logged.
			if(_subscriptionOID != null && getImplicitTargetHelper().isValidSubscription(_subscriptionOID))
			{
				if (log.isDebugEnabled()) log.debug("New Targets count" + newTargets.size());
				if(newTargets.size() > 0)
				{
					_newPollingTargets = getImplicitTargetHelper().addImplicitTargets(monitorOID, newTargets, paramSet.getExternalID());
				}
				if(_newPollingTargets.size() > 0)
				{
					PollingSubscription _subscription = _dao.getSubscription(_subscriptionOID);
					// A missing or disabled subscription is not deployed.
					if(_subscription != null && _subscription.isEnabled()){
						_api.deploy(_subscription);
					}
				}	


				AuditImplicitTargetsChangedNP auditImplicitTargetsChange = new AuditImplicitTargetsChangedNP();
				if(newTargets.size() > 0)
				{
					// The old count is the number of targets before the call and the new count is
					// the number added, not the resulting total: with current [A, B] and new [C]
					// the audit records 2 and 1.
					auditImplicitTargetsChange.setOldImplicitCount(currentTargets != null? currentTargets.size() : 0);
					auditImplicitTargetsChange.setNewImplicitCount(newTargets.size());
					auditImplicitTargetsChange.setMonitor(paramSet.getMonitorName());
					RCJobUtil.logAudit(504, new OWOID(monitorOID), auditImplicitTargetsChange.toXML(), null, "PM");	

					// The notification names the first newly added target and the first requested
					// subject; the subject key type is passed in as the description binding.
					publishSuccess("1.3.6.1.4.1.3477.1.27.20.12", 
							newTargets.get(0),
							bom, 
							paramSet.getMonitorName(),
							monitorOID,
							paramSet.getSubjectOIDs(0), 
							paramSet.getSubjectKeyType(), 
							paramSet.getExternalID());  
				}
			}
			else
				log.warn("Unable to get subscriptionOID for " + paramSet.getMonitorName() + " as a result implicit targets were not deployed for this monitor.");
		}
		catch (Exception e) {
			log.error(e, e);
		}
		finally {
			if(bom != null) bom.closeAPI();
			try{
				releaseProcessingLock(ownerLock);
			} catch (Exception e1) {
				log.debug(e1, e1);
			}
		}
	}

	/**
	 * Failures are logged, not thrown; the finally block closes the BOM client and releases the
	 * same lock that addTarget uses.
	 */
	public void removeTarget(AddRemoveTargetParams paramSet) {
		log.debug("monitorName " + paramSet.getMonitorName()
				+ " subjectOID " + paramSet.getSubjectOIDs(0));

		IOWBOMClient bom = null;
		String ownerLock = "processExplicits_" + paramSet.getMonitorName();
		try {
			bom = new OWBOMFatClient(RCBOMInternalUseMarker.getInstance(), null, false, false, false);
			acquireProcessingLock(ownerLock);

			String monitorOID = getImplicitTargetHelper().getMonitorOID(paramSet.getMonitorName());
			List<String> currentTargets = null;
			try {
				currentTargets = getImplicitTargetHelper().getExistingTargetSubjectOIDs(monitorOID, paramSet.getExternalID());
			}catch (OWException e) {
				log.error("Unable to remove targets from monitor",e);
				return;
			}

			List<String> removeTargets = new ArrayList<String>();
			// Groups equip-state keys under the monitor OID they belong to; it stays empty when
			// nothing matches, which skips every later removal step and the notification.
			Map<String, Set<String>> _obsoleteStates = new HashMap<String,Set<String>>();
			Iterator<String> iter = paramSet.getSubjectOIDs().iterator();
			while (iter.hasNext()) {
				String oid = iter.next();
				if(currentTargets != null && currentTargets.contains(oid))
					;

				// every requested subject is removed, whether currently targeted or not
				removeTargets.add(oid);
			}

			if(removeTargets.size() > 0)
			{
				try {
					// Matches enabled equip states of this monitor and external ID whose subject
					// is one of removeTargets, and requests only the MonitorOID attribute.
					OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(MonitorEquipState.class.getName(),true);
					_qba.addAttribValueOperator(new OWBOMAttribValueOperator("SubjectOID", "IN",removeTargets));
					_qba.addAttribValueOperator(new OWBOMAttribValueOperator("Enabled", "=",Boolean.valueOf(true)));
					_qba.addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID", "=", monitorOID));
					_qba.addAttribValueOperator(new OWBOMAttribValueOperator("ExternalID","=",paramSet.getExternalID()));
					Vector<String> _attribs = new Vector<String>(3);
					_attribs.add("MonitorOID");
					log.trace("check " + removeTargets.size() + " deleted subcomponent entities for obsolete monitoring targets");
					// Only the first map of the result is read; it holds one list per attribute,
					// and the MonitorOID and mapHandle lists are aligned by index.
					List<Map<String, List<String>>> _list = bom.getObjectsAttributes(_qba, _attribs).getReturnObjects();
					if (_list != null && _list.size() > 0) {
						Map<String, List<String>> _result = _list.get(0);
						List<String> _monitorOIDs = _result.get("MonitorOID");
						List<String> _targetKeys = _result.get("mapHandle");
						log.trace("found " + _targetKeys.size() + " obsolete targets for deleted entities");
						// Example: rows (M1, k1) and (M1, k2) give {M1: {k1, k2}}; the set drops
						// duplicate keys.
						for (int i = 0; i < _monitorOIDs.size(); i++) {
							String _monitorOID = _monitorOIDs.get(i);
							Set<String> _targets = _obsoleteStates.get(_monitorOID);
							if (_targets == null) {
								_targets = new HashSet<String>();
								_obsoleteStates.put(_monitorOID, _targets);
							}
							_targets.add(_targetKeys.get(i));
						}
					}
				} catch (OWBOMNotFoundException e) {

				}			
			}

			// removeMonitorEquipStates and entityStateChanges catch every exception, so their
			// failures never stop the steps that follow them.
			if (!_obsoleteStates.isEmpty()) {
				// first clean up MonitorEquipState instances, batch calls for removal of MonitorEquipState 
				// objects by targeted entity oid
				removeMonitorEquipStates(removeTargets, _obsoleteStates, monitorOID);
				// remove obsolete polling targets from active subscriptions
				removePollingTargets(bom, _obsoleteStates);
				// Publishes topology state for the monitor OIDs, which are the map keys, not for
				// the removed subjects.
				entityStateChanges(_obsoleteStates);

				// removeTargets holds every requested OID in request order, so the notification
				// target is the first requested subject.
				publishSuccess("1.3.6.1.4.1.3477.1.27.20.13", 
						removeTargets.get(0),
						bom, 
						paramSet.getMonitorName(),
						monitorOID,
						paramSet.getSubjectOIDs(0), 
						paramSet.getSubjectKeyType(), 
						paramSet.getExternalID()); 
			}
		} catch (Exception e) {
			log.error(e, e);
		} finally {
			if(bom != null) bom.closeAPI();
			try {
				releaseProcessingLock(ownerLock);
			} catch (Exception e) {
				log.debug(e, e);
			}
		}							
	}

	/**
	 * Remove monitor equip states from database table for a given monitor OID and the list of
	 * obsolete targets (subcomponent entity OIDs), then remove the association records of the
	 * obsolete targets.
	 * 
	 * @param pSubjectOIDs
	 * @param pObsoleteStates
	 * @param monitorOID
	 */
	protected void removeMonitorEquipStates(List<String> pSubjectOIDs, Map<String, Set<String>> pObsoleteStates, String monitorOID) {
		Connection _conn = null;
		PreparedStatement _st = null;
		try {
			_conn = OWJDBCUtility.getConnection();
			// Phase one deletes state rows per subject OID for this monitor in one batch; a
			// failure here is logged and phase two still runs.
			if (pSubjectOIDs != null && pSubjectOIDs.size() > 0) {
				try { // first
					_st = _conn.prepareStatement("DELETE FROM pmmonitorequipstatetbl WHERE ow_monitorOID = ? AND ow_subjectoid = ?");
					for (String _subjectOID : pSubjectOIDs) {
						_st.setString(1, monitorOID);
						_st.setString(2, _subjectOID);
						_st.addBatch();
					}
					int _deleteCount = countUpdates(_st.executeBatch());
					if (log.isDebugEnabled()) log.debug("deleted " + _deleteCount + " obsolete target states by entity OID");
				} catch (Exception _e) {
					log.warn("failed to remove obsolete targets for " + pSubjectOIDs.size() + " deleted entity OIDs", _e);
				} finally {
					// Closing and nulling here stops the final cleanup from touching the phase-one
					// statement again; cleanup then handles only phase two's statement.
					closeStatement(_st);
					_st = null;
				}
			}
			if (pObsoleteStates.size() > 0) {
				try { // then
					// Phase two removes the association rows that link each monitor's short ID to
					// each of its obsolete targets' short IDs.
					_st = _conn.prepareStatement("DELETE FROM rccassociation WHERE ow_oidashort = ? AND ow_oidshort = ?");
					for (Map.Entry<String, Set<String>> _entry: pObsoleteStates.entrySet()) {
						// The monitor's short ID comes from OWOID.getUniqueId on the map key and
						// the targets go through convertToShortOIDList, so both columns are
						// compared in short form.
						String _monitorShortOID = String.valueOf(OWOID.getUniqueId(_entry.getKey()));
						boolean _hasTargets = false;
						for (Object _shortOID : OWOID.convertToShortOIDList(_entry.getValue())) {
							_st.setString(1, _monitorShortOID);
							_st.setString(2, String.valueOf(_shortOID));
							_st.addBatch();
							_hasTargets = true;
						}
						// Skips executeBatch for a monitor with no targets; JDBC empties the batch
						// after each execute, so the one statement is reused for every monitor.
						if (_hasTargets) {
							int _deleteCount = countUpdates(_st.executeBatch());
							if (log.isDebugEnabled()) log.debug("deleted " + _deleteCount + " obsolete target cassociations by target OID");
						}
					}
				} catch (Exception _e) {
					log.warn("failed to remove CAssociation records for obsolete targets", _e);
				}
			}
		} catch (Exception _e) {
			log.error("failed to get connection", _e);
		} finally {	
			// Closes the connection and whichever statement is still referenced, which covers
			// phase two and failures before either phase.
			OWJDBCUtility.cleanup(_conn, _st);
		}					
	}

	/**
	 * Sums only positive counts, so JDBC's negative SUCCESS_NO_INFO and EXECUTE_FAILED markers add
	 * nothing: [1, 0, -2, 3] gives 4.
	 */
	private static int countUpdates(int[] pCounts) {
		int _total = 0;
		for (int _count : pCounts) {
			if (_count > 0) _total += _count;
		}
		return _total;
	}

	/**
	 * Logs close errors at debug level and swallows them, so a failed close never replaces the
	 * delete outcome.
	 */
	private static void closeStatement(PreparedStatement pStatement) {
		if (pStatement == null) return;
		try {
			pStatement.close();
		} catch (Exception _e) {
			log.debug(_e, _e);
		}
	}

	/**
	 * Remove obsolete monitoring targets from active polling subscriptions.
	 * 
	 * @param pBOM
	 * @param pObsoleteStates
	 */
	protected void removePollingTargets(IOWBOMClient pBOM, Map<String, Set<String>> pObsoleteStates) {
		// Loads the Monitor objects for every key in one query, then maps each monitor OID to its
		// subscription OID.
		try {				
			// need to fetch subscription identifiers for all monitor OIDs
			Map<String, String> _monitorSubscriptions = new HashMap<String,String>(pObsoleteStates.size()); 
			OWBOMQueryByOWOIDs _query = new OWBOMQueryByOWOIDs(pObsoleteStates.keySet(), Monitor.class.getName(), true);
			List<Monitor> _list = pBOM.getObjects(_query).getReturnObjects();
			for (Monitor _monitor: _list) {
				_monitorSubscriptions.put(_monitor.getHandle().getOID(), _monitor.getSubscriptionOID());				
			}	
			// initialize polling API and remove targets by subscription and targeted entity OIDs
			IPollingAPI _api = new PollingAPI();
			String _subscriptionOID = null;
			for (Map.Entry<String,Set<String>> _entry : pObsoleteStates.entrySet()) {
				// get subscription OID associated with a monitor OID
				_subscriptionOID = _monitorSubscriptions.get(_entry.getKey());
				// A monitor the query did not return is skipped with a warning.
				if (_subscriptionOID == null) {
					log.warn("failed to locate subscription from target monitor OID: " + _entry.getKey());
					continue;
				}
				// attempt to undeploy obsolete polling targets for subscription
				try {
					// Undeploys that monitor's target keys from its subscription; a failure is
					// logged for that subscription and the loop moves on.
					_api.undeploy(_subscriptionOID, _entry.getValue());
				} catch (Exception _e) {
					log.error("Failed to remove obsolete targets for subscription: " + _subscriptionOID, _e);
				}
			}			
		} catch (OWBOMAPIException _e) {
			// A BOM failure in the lookup abandons every undeploy, since no subscription OIDs are
			// known.
			log.warn("failed to locate subscriptions from target monitor OIDs: " + pObsoleteStates.keySet());
			log.debug(_e, _e);
		}					
	}

	/**
	 * Catches every exception, so a topology publishing failure never reaches removeTarget.
	 */
	private void entityStateChanges(Map<String, Set<String>> pStateChangesMap) {
		try {
			ITopologyStatePublisher56 _statePublisher = (ITopologyStatePublisher56) TopologyMgrFactory.getTopologyStatePublisher();
			_statePublisher.publishEntityStates(pStateChangesMap.keySet(), 3, true);
		} catch (Exception _e) {
			log.error("Failed to update topology states", _e);
		}				
	}


	/**
	 * The key is the local host IP, "::" and the owner name; releaseProcessingLock rebuilds this
	 * exact string, so a change to one must be matched in the other.
	 */
	private void acquireProcessingLock(String pLockOwner) throws Exception {
		ClusterMutex _lock = new ClusterMutex(PM_MESSAGE_CATEGORY);
		_lock.acquire((OWIPUtility.getLocalHostIP() + "::" + pLockOwner), 60000L);
		log.trace("acquireProcessingLock - " + pLockOwner);
	}

	private void releaseProcessingLock(String pLockOwner) throws Exception {
		ClusterMutex _lock = new ClusterMutex(PM_MESSAGE_CATEGORY);
		_lock.release(OWIPUtility.getLocalHostIP() + "::" + pLockOwner);
		log.trace("releaseProcessingLock - " + pLockOwner);
	}

	/**
	 * Builds a remove request for one subject on a named monitor, sets RemoveTargetRule as the
	 * rule name and runs it through the rule engine; rule and engine errors are printed.
	 */
	public static void main(String[] args) {
		AddRemoveTargetParams params;
		List<String> subjectOIDs = new ArrayList<String>();
		subjectOIDs.add("com.obviro.redcell.devicedriver.cisco.ciscoswitch.CiscoSwitch::foKYFqOCjfk3G03");

		try {
			params = new AddRemoveTargetParams();
			params.setEquipMgrOID("com.obviro.redcell.devicedriver.cisco.ciscoswitch.CiscoSwitch::foKYFqOCjfk3G03");
			params.setMonitorName("Default ICMP Monitor");
			params.setSubjectOIDs(new OWSet(String.class, subjectOIDs));
			params.setSubjectKeyValue(null);
			params.set_OW_RuleName(RemoveTargetRule.class.getName());
			IOWRuleEngineClient _engine = null;
			_engine = new OWRuleEngineClient();
			_engine.callRule(params);
		} catch (OWRuleEngineException e) {
			System.out.println(e.getMessage());
		} catch (OWMutatorException e) {
			System.out.println(e.getMessage());
		} catch (OWUserException e) {
			System.out.println(e.getMessage());
		} catch (OWRuleException e) {
			System.out.println(e.getMessage());
		}			
	}

	/**
	 * Exceptions are printed and never rethrown, so a failed notification does not reach the add
	 * or remove that called it.
	 */
	private void publishSuccess(String notificationType, String targetOid, IOWBOMClient bom, String monitor,
			String monitorOid, String subjectOid, String description, String externalID) {
		String entityType = "Equipment";
		try {
			NotificationBuilder _builder = new NotificationBuilder(notificationType, targetOid, subjectOid, entityType);
			_builder.addStringBinding("1.3.6.1.4.1.3477.1.27.8", monitorOid);
			_builder.addStringBinding("1.3.6.1.4.1.3477.1.27.1", monitor);
			_builder.addStringBinding("1.3.6.1.4.1.3477.1.27.14", description);
			_builder.addStringBinding("1.3.6.1.4.1.3477.1.27.15", externalID);
			_builder.addStringBinding("1.3.6.1.4.1.3477.1.27.2", subjectOid);
			NotificationFactory.getPublisher().publish(_builder.buildNotification(OWIPUtility.getLocalHostIP(), true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks the helper up through Factory on the first call and caches it in the field for later
	 * calls on this instance.
	 */
	private IImplicitTargetHelper getImplicitTargetHelper(){
		if (implicitTargetHelper == null)
			implicitTargetHelper = (IImplicitTargetHelper)Factory.getInstance(IImplicitTargetHelper.class);
		return implicitTargetHelper;
	}
}
