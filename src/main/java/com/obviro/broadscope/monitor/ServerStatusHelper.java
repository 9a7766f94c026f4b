package com.obviro.broadscope.monitor;

import RedCell.RCJobUtil;

import com.obviro.broadscope.monitor.audit.AuditImplicitTargetsChangedNP;
import com.obviro.broadscope.monitor.serverstatus.IServerStatusService;
import com.obviro.broadscope.pmi.monitor.IImplicitTargetHelper;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.ClusterMutex;
import com.obviro.common.utility.OWIPUtility;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.polling.IPollingAPI;
import com.obviro.polling.IPollingSubscriptionDAO;
import com.obviro.polling.PollingAPI;
import com.obviro.polling.PollingSubscriptionDAO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

/**
 * Updates the implicit targets of a monitor under a cluster lock, so that the
 * same polling subscription is not processed by two app servers at once.
 */

public class ServerStatusHelper {
  private static Logger log = Logger.getLogger(ServerStatusHelper.class);

  public static final String PM_MESSAGE_CATEGORY = "PM_MONITOR";
  public static final int FIVE_MINUTE = 300000; // Five minutes in millis

  private static final long ONE_DAY = 24L * 60L * 60L * 1000L;

  private static AuditImplicitTargetsChangedNP auditImplicitTargetsChange = new AuditImplicitTargetsChangedNP();
  
  private static IServerStatusService service;



  /**
	 * Takes in a monitor Gets the scalar targets for the monitor updates the
	 * implicits for the monitor Gets the subscription from the database and
	 * deploys the subscription
	 */

  public static void processMonitorImplicits(IOWBOMClient bom, Monitor monitor) {

    // The lock key is per subscription, not per monitor. Monitors sharing a subscription OID are
    // therefore processed one at a time.
    String lockOwner = "processKPIMonitors_" + monitor.getSubscriptionOID();
    IImplicitTargetHelper ith = (IImplicitTargetHelper) Factory
        .getInstance(IImplicitTargetHelper.class);
    try {
      // Acquired inside the try, so the finally block attempts a release even when acquisition
      // throws.
      acquireProcessingLock(lockOwner);

      String _monitorOID = monitor.getHandle().getOID();
      String _monitorName = monitor.getName();

      // update the subscription from the source
      try {
        IPollingSubscriptionDAO _dao = new PollingSubscriptionDAO(bom);
        IPollingAPI _api = new PollingAPI();

        Map<String, MonitorEquipState> _existingImplicits = ith
            .getCurrentTargetsWithAttrs(_monitorOID);

        // A null map ends processing with nothing deployed. The finally block still releases the
        // lock.
        if (_existingImplicits == null) {
          return;
        }

        Set<String> _totalImplicits = new HashSet<String>();
        List<String> _newPollingTargets = new ArrayList<String>();
        List<String> _newTargets = new ArrayList<String>();
        // The target set is every OID the status service reports as updated within the last day.
        // If that lookup fails, processing stops and nothing is undeployed.
        _totalImplicits.addAll(getTargets());

        String _subscriptionOID = ith.getSubscriptionOID(_monitorOID);
        if (log.isTraceEnabled()) {
          log.trace("monitorOID=" + _monitorOID + ", subscriptionOID="
              + _subscriptionOID);
        }

        // Without a valid subscription, no targets are added, undeployed or deployed.
        if ((_subscriptionOID == null)
            || !ith.isValidSubscription(_subscriptionOID)) {
          log.warn("Unable to get subscriptionOID for " + _monitorName
              + " as a result implicit targets were not deployed for this monitor.");
          return;
        }
        _newTargets = ith.getNewTargets(_existingImplicits, _totalImplicits);

        if (log.isDebugEnabled()) {
          log.debug("New Targets count" + _newTargets.size());
        }

        if (_newTargets.size() > 0) {
          if (log.isDebugEnabled()) {
            log.debug("New targets count = " + _newTargets.size());
          }
          _newPollingTargets = ith.addImplicitTargets(_monitorOID, _newTargets);

        }

        MonitorObseleteTarget _obselete = new MonitorObseleteTarget();

        // Obsolete keys are undeployed before the subscription is deployed again.
        ith.getObseletedTargets(null, _existingImplicits, _totalImplicits,
            _obselete);

        if (_obselete.getObseleteKeys().size() > 0) {
          _api.undeploy(_subscriptionOID, _obselete.getObseleteKeys());
        }

        // Deploy runs whenever the stored subscription exists and is enabled, even if no target
        // changed.
        PollingSubscription _subscription = _dao
            .getSubscription(_subscriptionOID);
        if (_subscription != null) {

          if (_subscription.isEnabled()) {
            _api.deploy(_subscription);
          }
        }

        // The audit is written only when targets were added or removed. The counts are the sizes
        // before and after.
        if ((_obselete.getObseleteKeys().size() > 0)
            || (_newTargets.size() > 0)) {

          auditImplicitTargetsChange.setOldImplicitCount(_existingImplicits
              .size());
          auditImplicitTargetsChange.setNewImplicitCount(_totalImplicits.size());
          auditImplicitTargetsChange.setMonitor(_monitorName);

          RCJobUtil.logAudit(
              504,
              new OWOID(_monitorOID), auditImplicitTargetsChange.toXML(), null,
              "PM");

        }
      } catch (Exception _e) {
        log.error(_e, _e);
      }

    } catch (Exception e) {
      log.error(e, e);
    } finally {
      try {
        releaseProcessingLock(lockOwner);
      } catch (Exception e) {
        log.error("failed to release processing lock", e);
      }

    }
  }

  private static Set<String> getTargets() {
    Set<String> targets = new HashSet<>();
    // Window start is now minus 86,400,000 ms, i.e. 24 hours back.
    long lastUpdated = System.currentTimeMillis() - ONE_DAY;
    try {
      if (log.isDebugEnabled())
        log.debug("ServerStatusHelper.getTargets calling findAfter thread = "
            + Thread.currentThread().getId());
      List<String> oids = getService().findAfter(lastUpdated);
      if (oids != null) {
        targets.addAll(oids);
      }

    } catch (Exception _e) {
      // On failure the error is logged and rethrown so that no targets are treated as obsolete.
      log.error("jdbc error:", _e);
      throw new RuntimeException(_e);
    }
    return targets;
  }

  
  /**
	 * Acquires the cluster lock for the given owner so that two app servers
	 * do not process the same monitor at the same time.
	 * 
	 * @param pLockOwner
	 * @throws Exception
	 */
  private static void acquireProcessingLock(String pLockOwner)
      throws Exception {
    ClusterMutex _lock = new ClusterMutex(ServerStatusHelper.PM_MESSAGE_CATEGORY);
    // The release must build the same "localIP::owner" string, or it will not match this
    // acquisition.
    _lock.acquire(OWIPUtility.getLocalHostIP() + "::" + pLockOwner, 60000);
    log.trace("acquireProcessingLock - " + pLockOwner);

  }

  
  /**
	 * Releases the cluster lock held for the given owner.
	 * 
	 * @param pLockOwner
	 * @throws Exception
	 */
  private static void releaseProcessingLock(String pLockOwner)
      throws Exception {
    ClusterMutex _lock = new ClusterMutex(ServerStatusHelper.PM_MESSAGE_CATEGORY);
    _lock.release(OWIPUtility.getLocalHostIP() + "::" + pLockOwner);
    log.trace("releaseProcessingLock - " + pLockOwner);

  }

/**
 * Looked up on first use and cached in a static field for later calls.
 */
private static IServerStatusService getService() {
	if(service == null){
		service = (IServerStatusService) Factory
				.getInstance(IServerStatusService.class);
	}
	return service;
}
}
