/*
 * Enables or disables a set of monitors for a job. It loads the Monitor objects for the event's
 * OID strings, flips and saves each polling subscription, hands deployment or undeployment to the
 * provision thread pool, then commits the monitors. After the commit it publishes entity states
 * and writes one audit record per monitor; a failure in either is only logged. Disabling also
 * marks targets indeterminate and updates equipment health status. Finally an
 * UpdateMonitorMembership rule is queued asynchronously and the job is marked complete.
 */
package com.obviro.broadscope.monitor;

import RedCell.RCJobUtil;

import com.obviro.broadscope.monitor.audit.AuditMonitorNP;
import com.obviro.broadscope.pmi.monitor.IMonitorDAO;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.mbeans.ProvisionThreadPoolMBean;
import com.obviro.polling.IPollingAPI;
import com.obviro.polling.IPollingSubscriptionDAO;
import com.obviro.polling.PollingAPI;
import com.obviro.polling.PollingSubscriptionDAO;
import com.obviro.redcell.rci.topology.ITopologyStatePublisher56;
import com.obviro.redcell.rci.topology.TopologyMgrFactory;
import com.obviro.runtime.AbstractRule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

public class EnableMonitorRule extends AbstractRule<EnableMonitorEvent> {

  /**
   * logger instance
   */
  static final Logger log4j = OWLog4JUtil.getLogger(EnableMonitorRule.class);

  /**
   * Job-log categories; the event's enable flag picks one, and every job message in this run is
   * written under it.
   */
  private static final String ENABLE_MSG_CATEGORY = "PM_EnableMonitor";

  private static final String DISABLE_MSG_CATEGORY = "PM_DisableMonitor";


  /**
   * constructor
   */
  public EnableMonitorRule() {
    lockingType = 8;
  }


  /**
   * 
   * @param pParamSet an instance of EnableMonitorEvent. 
   * @exception Exception
   */
  @Override
  public void runRule(EnableMonitorEvent pParamSet) throws Exception {
    try {
      /**
       * Get the list of OIDs to process
       */
      boolean enabled = pParamSet.getEnableValue();
      String msgCat = enabled ? ENABLE_MSG_CATEGORY : DISABLE_MSG_CATEGORY;
      String jobID = pParamSet.getJobId();
      Set _oids = pParamSet.getOIDs();
      // Every element of the event's set must be a String, because of the cast below, and each
      // becomes an OWOID for the BOM query.
      final List<OWOID> _dbOIDs = new ArrayList<OWOID>(_oids.size());
      Iterator _itr = _oids.iterator();
      while (_itr.hasNext()) {
        _dbOIDs.add(new OWOID((String) _itr.next()));
      }

      // A single monitor gets a message with no count, while any other size passes the set size as
      // a string argument.
      if (_oids.size() == 1) {
        RCJobUtil.LogJobStatus(jobID, msgCat, 2, 1);
      } else {
        RCJobUtil.LogJobStatus(jobID, msgCat, 2, 2, "" + _oids.size());
      }

      final OWBOMQueryByOWOIDs _query =
          new OWBOMQueryByOWOIDs(_dbOIDs, Monitor.class.getName(), true);
      final List<Monitor> _notifs = this.getBOM().getObjects(_query).getReturnObjects();
      List<Monitor> _commitList = new ArrayList<Monitor>();

      /**
       * Update the MonitorServer Subscription(s) and set IsEnabled value in Monitor et al.
       */
      final IPollingSubscriptionDAO _dao = new PollingSubscriptionDAO(this);
      PollingSubscription subscription = null;
      // Each loaded monitor is handled on its own: its subscription is updated, a sync task is
      // submitted, and the monitor is queued for commit.
      for (final Monitor _monitor : _notifs) {
        RCJobUtil.LogJobStatus(jobID, msgCat, 2, 3, _monitor.getName());
        subscription = _dao.getSubscription(_monitor.getSubscriptionOID());
        subscription.setEnabled(enabled);
        // The subscription is saved with the new flag before the task is submitted, and the
        // runnable reads that same flag when it runs.
        _dao.saveSubscription(subscription);
        if (log4j.isDebugEnabled()) {
          if (subscription.isEnabled()) {
            jobDebug(jobID, msgCat, "Deploying subscription to Mediation Server Queue");
          } else {
            jobDebug(jobID, msgCat, "Undeploying subscription to Mediation Server Queue");
          }
        }
        try {
          final ProvisionThreadPoolMBean _threadPool = ProvisionThreadPoolMBean.getInstance();
          _threadPool.submit(jobID, new SubscriptionRunnable(subscription));
        } catch (RejectedExecutionException e) {
          jobDebug(
              jobID,
              msgCat,
              "Could not submit deploy/undeployment task to Provision Thread Pool.  Try increasing the queue or pool size.");
          log4j.error("Error submitting subscription sync to Mediation Servers: " + e.getMessage()
              , e);
        }
        _monitor.setEnabled(enabled);
        _commitList.add(_monitor);
      }
      // Publishing and auditing happen only when at least one monitor was loaded and committed.
      if (_commitList.size() > 0) {
        if (log4j.isDebugEnabled()) {
          jobDebug(jobID, msgCat, "Committing to database");
        }
        this.getBOM().commitObjects(_commitList);
        try {
          ITopologyStatePublisher56 _stateMgr =
              (ITopologyStatePublisher56) TopologyMgrFactory.getTopologyStatePublisher();

          // Publishes states for the event's full OID set, not only for the monitors that were
          // loaded.
          _stateMgr.publishEntityStates(_oids, 3, true);

        } catch (Exception _e) {
          log4j.error("Failed to publish state change", _e);
        }

        try {
          AuditMonitorNP _npc = new AuditMonitorNP();
          // Audit action code is 501 when enabling and 502 when disabling, and one entry is logged
          // per committed monitor.
          int _action = enabled ? 501 : 502;
          for (Monitor _monitor : _commitList) {
            _npc.setMonitor(_monitor.getName());
            RCJobUtil.logAudit(_action, _monitor.getHandle(), _npc.toXML(), null, "PM");
          }
        } catch (Exception _e) {
          log4j.error("Failed to log audit:" + _e.getMessage(), _e);
        }
      }
      // Runs for the whole OID set even when no monitor was committed; targets are set
      // indeterminate before health status is updated.
      if (!enabled) {
        if (log4j.isDebugEnabled()) {
          jobDebug(jobID, msgCat, "Updating target states");
        }
        IMonitorDAO _monitorDAO = MonitorDAOImpl.getInstance();
        _monitorDAO.setAllTargetsIndeterminate(_oids);

        _monitorDAO.updateMonitorEquipHealthStatus(_oids);
      }

      /**
       * SUCCESS STATE
       */
      if (log4j.isDebugEnabled()) {
        jobDebug(jobID, msgCat, "Refreshing Implicit Targets");
      }
      // The set is copied into a list because the membership parameter set takes a list of OIDs,
      // and that rule then runs asynchronously.
      List _monitorOIDs = new ArrayList<String>(_oids);
      UpdateMonitorMembershipParamSet _params = new UpdateMonitorMembershipParamSet();
      _params.set_OW_RuleName(UpdateMonitorMembership.class.getName());
      _params.setMonitorOIDs(_monitorOIDs);
      getEngine().execRuleAsync(_params);
      RCJobUtil.LogJobStatus(jobID, msgCat, 2, 4);
      // Reached only on the success path; any exception above skips it and is rethrown as
      // OWUserException, even when the commit has already happened.
      RCJobUtil.JobComplete(jobID, true);
    } catch (Exception _e) {
      log4j.warn("Failed to enable monitor", _e);
      throw new OWUserException(_e, "Failed to enable monitor");
    }
    return;
  }

  /**
   * Formats and logs the message to the job log.
   * 
   * @param jobID The job id.
   * @param msgCat The msgCat.
   * @param msg The message.
   */
  public static void jobDebug(String jobID, String msgCat, String msg) {
    // Debug messages all share the same status arguments and differ only in their text.
    RCJobUtil.LogJobStatus(jobID, msgCat, 2, 5, msg);
  }


  /**
   * 
   * @return String
   */
  public static String getParamSetNameStatic() {
    return "com.obviro.broadscope.monitor.EnableMonitorEvent";
  }

  /**
   * 
   * @return boolean
   */
  public boolean isSecure() {
    return false;
  }

  /**
   * 
   * @return boolean
   */
  public boolean isWebServiceDeployable() {
    return false;
  }

  /**
   * Inner class {@link SubscriptionRunnable} stores a reference to a {@link PollingSubscription}
   * and implements run in order to deploy or undeploy that {@link PollingSubscription}.
   * 
   */
  static class SubscriptionRunnable implements Runnable {

    /**
     * The subscription that we're going to deploy or undeploy.
     */
    private PollingSubscription subscription;

    SubscriptionRunnable(PollingSubscription subscription) {
      this.subscription = subscription;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
      // A fresh PollingAPI is made for each task; an enabled subscription is deployed whole, while
      // a disabled one is undeployed by its OID.
      final IPollingAPI api = new PollingAPI();
      try {
        if (subscription.isEnabled()) {
          api.deploy(this.subscription);
        } else {
          api.undeploy(this.subscription.getOID());
        }
      } catch (Throwable t) {
        // Catching Throwable keeps failures inside the pool task, where they are only logged.
        log4j.error(t.getMessage(), t);
      }
    }
  }

}
