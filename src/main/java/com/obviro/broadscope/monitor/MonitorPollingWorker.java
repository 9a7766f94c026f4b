/*
 * Wraps another polling worker and post-processes every result it produces. configure loads the
 * delegate worker by class name, and executeWork hands the delegate this object as its session, so
 * each result the delegate posts comes back through postResult. postResult derives availability
 * and reachability state, applies calculations, threshold ranges and conditions, publishes
 * notifications, and then forwards the result to the real engine session. Per-target state lives
 * in the engine under one fixed key, while the neighbor, ping and network-status maps are static
 * and shared by every instance. configure must run before any other call, and executeWork must run
 * before the session passthroughs and postResult are used.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.monitor.calculation.MonitorCalculationEvaluator;
import com.obviro.broadscope.monitor.conditions.ConditionPollingContext;
import com.obviro.broadscope.monitor.conditions.MonitorConditionStateNP;
import com.obviro.broadscope.pmi.monitor.CalculationConfigNP;
import com.obviro.broadscope.pmi.monitor.CalculationNP;
import com.obviro.broadscope.pmi.monitor.ConditionConfigNP;
import com.obviro.broadscope.pmi.monitor.IMonitorCalcAttrProvider;
import com.obviro.broadscope.pmi.monitor.IMonitorNotifications;
import com.obviro.broadscope.pmi.monitor.ThresholdColor;
import com.obviro.broadscope.pmi.monitor.ThresholdConfigNP;
import com.obviro.broadscope.pmi.monitor.ThresholdInterval;
import com.obviro.common.binder.Factory;
import com.obviro.common.collections.ExpiringMap;
import com.obviro.common.exception.OWRemoteException;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWAppServerUtility;
import com.obviro.common.utility.OWIPUtility;
import com.obviro.core.mediation.network.OWPing;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingBatchProvider;
import com.obviro.polling.IPollingBatchWorker;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.IPollingWorker;
import com.obviro.polling.PollingAttributeDef;
import com.obviro.polling.PollingAttributeRange;
import com.obviro.polling.PollingResultFactory;
import com.obviro.redcell.inventory.link.LinkMgr;
import com.obviro.redcell.rci.inventory.base.IInvFilterEvaluator51;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory56;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaBaseNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaGroupNPC;
import com.obviro.redcell.rci.inventory.link.ILinkMgr;
import com.obviro.redcell.rci.notifications.INotification;
import com.obviro.redcell.rci.notifications.NotificationBuilder;
import com.obviro.redcell.rci.notifications.NotificationFactory;
import com.obviro.runtime.OWBaseBean;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWGenericRuleExecutor;
import com.google.common.collect.Lists;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Acts as a batch provider toward the engine and as the session seen by the delegate. That double
 * role is why postResult, getEngine, getSubscriptionOID and getAttributeDefinition forward to the
 * stored engine session.
 */
public class MonitorPollingWorker implements IPollingBatchProvider, IPollingSession, IMonitorNotifications
{
   /**
    * Key under which the MonitorLocalTargetState for one subscription and target is kept in the
    * polling engine, so the state survives from one poll to the next.
    */
   private static final String MONITOR_STATE_KEY = "PM:Monitor";

   /**
    * Static logger shared by all instances. Most logging below is guarded by level checks so the
    * message strings are only built when the level is enabled.
    */
   private static Logger log = Logger.getLogger(MonitorPollingWorker.class);

   /**
    * Set only by configure. Almost every method reads it, so configure has to run first.
    */
   private MonitorPollingConfigNP          config;
   /**
    * Never null after configure: a default MonitorRetentionConfigNP replaces a missing one. This
    * lets the attribute-def builders call its getters without null checks.
    */
   private MonitorRetentionConfigNP        retention;
   /**
    * The worker that does the real polling. Batch sizing and batching are delegated to it when it
    * implements the matching interfaces.
    */
   private IPollingWorker                  delegateWorker;
   /**
    * Engine session from the most recent executeWork call. postResult and the passthrough getters
    * read it, so they depend on executeWork having stored it first.
    */
   private IPollingSession                 session;
   /**
    * Lazy cache of the delegate's attribute definitions. configure clears it and
    * createDelegateWorkerAttributeDefs fills it on first use.
    */
   private Map<String, IPollingAttributeDef> delegateAttributeDefs;
   /**
    * Filter evaluator used by doConditionCheck to run condition criteria. If creation in configure
    * throws OWUserException, it keeps its previous value, which on the first configure is null.
    */
   private IInvFilterEvaluator51           evaluator = null;
   /**
    * Created lazily in isNeighborDown, and only when running inside the application server.
    */
   private ILinkMgr                        linkMgr;
   /**
    * Created lazily in isNeighborDown, and only when running outside the application server, to
    * call the link manager remotely.
    */
   private OWGenericRuleExecutor           ruleExecutor;
   
   /**
    * Localized display name for the AvailConf attribute. It is fetched once when the class loads.
    */
   private static final String AVAILCONF_DISPLAY_NAME = OWMSGQuery.fetchMessage("MonitorPollingWorker.AvailConf", 1L);
   
   /**
    * Static cache shared by every worker instance. It maps a target IP to that target's neighbor
    * map (key to neighbor IP) and is filled by isNeighborDown. Entries expire a fixed time after
    * they were created.
    */
   private static Map<String, Map<String, String>> neighborIPMap;
   /**
    * Static map from neighbor IP to its last ping response time. Any entry present means that
    * neighbor answered within the expiry window, so isNeighborDown neither pings it again nor
    * treats it as down.
    */
   private static Map<String, Long>  pingActivity;
   /**
    * Static map from target key to the time markForUpdate last ran for it. A missing entry makes
    * postResult force a health update.
    */
   private static Map<String, Long>  updatedNetworkStatus;
   
   
   /**
    * Re-alarm timeout in minutes. postResult multiplies it by 60000, so the default of 30 becomes
    * 1,800,000 ms unless the pm.monitor.AlarmReemitTimeout property overrides it.
    */
   private static final long REALARM_TIMEOUT_DEFAULT_MINUTES = 30L;

   /**
    * Names of system properties read once in the static block: the gateway list, the
    * neighbor-check bypass, and the three expiry durations in seconds.
    */
   private static final String MONITOR_POLLING_GATEWAY_DEVICE_PROPERTY = "monitor.polling.gateway.device.list";
   private static final String MONITOR_POLLING_BYPASS_NEIGHBOR_CHECK_PROPERTY = "monitor.polling.bypass.neighbor.check";
   private static final String MONITOR_POLLING_NEIGHBOR_IP_DURATION_PROPERTY = "monitor.polling.neighbor.ip.duration";
   private static final String MONITOR_POLLING_PING_ACTIVITY_DURATION_PROPERTY = "monitor.polling.ping.activity.duration";
   private static final String MONITOR_POLLING_UPDATE_NETWORK_STATUS_DURATION_PROPERTY = "monitor.polling.update.network.status.duration";
   
   /**
    * Target IPs for which isNeighborDown always answers false, so a failure on these targets is
    * never re-classified as a dropped connection.
    */
   private static Set<String> gatewayIpAddresses;
   
   /**
    * Boolean.getBoolean is true only when the system property equals "true", ignoring case. The
    * value is read once, when the class loads.
    */
   private static boolean byPassNeighborCheck = Boolean.getBoolean(MONITOR_POLLING_BYPASS_NEIGHBOR_CHECK_PROPERTY);

   /**
    * Runs once per class load. It fixes the gateway set and builds the three expiring maps, so
    * changing the properties later has no effect until the class is loaded again.
    */
   static
   {
       String gatewayDeviceString = System.getProperty(MONITOR_POLLING_GATEWAY_DEVICE_PROPERTY);
       gatewayIpAddresses = new HashSet<String>();
       if (!StringUtils.isEmpty(gatewayDeviceString))
      {
          // Entries are split on commas and stored exactly as written. Spaces around a comma
          // become part of the entry and must also appear in the target IP for it to match.
          String[] gatewayDevices = gatewayDeviceString.split(",");
          for (int i = 0; i < gatewayDevices.length; i++)
        {
              gatewayIpAddresses.add(gatewayDevices[i]);
          }
       }
       
       // Neighbor maps expire 900 seconds after creation by default. The CREATED policy counts
       // from the put, not from the last read, so the neighbor list is fetched again after that
       // time even if it is used every poll.
       neighborIPMap = ExpiringMap.builder()
       .expiration(Long.getLong(MONITOR_POLLING_NEIGHBOR_IP_DURATION_PROPERTY, 900L), 
              TimeUnit.SECONDS)
       .expirationPolicy(ExpiringMap.ExpirationPolicy.CREATED)
       .build();

       // A ping answer is trusted for 15 seconds by default. After that the neighbor is pinged
       // again the next time its target fails.
       pingActivity = ExpiringMap.builder()
       .expiration(Long.getLong(MONITOR_POLLING_PING_ACTIVITY_DURATION_PROPERTY, 15L), 
              TimeUnit.SECONDS)
       .expirationPolicy(ExpiringMap.ExpirationPolicy.CREATED)
       .build();
       
       // A health update is forced at least every 1800 seconds by default for each target, because
       // postResult forces one whenever the key has expired from this map.
       updatedNetworkStatus = ExpiringMap.builder()
       .expiration(Long.getLong(MONITOR_POLLING_UPDATE_NETWORK_STATUS_DURATION_PROPERTY, 1800L), 
              TimeUnit.SECONDS)
       .expirationPolicy(ExpiringMap.ExpirationPolicy.CREATED)
       .build();

   }

   /******************************************************************************************************************
    * Configure this worker with the configuration information provided by the monitor worker configuration. The
    * monitor worker configuration includes the delegate worker and its configuration, and PM specific configuration.
    *
    * @param pConfig A <code>MonitorPollingConfigNP</code> bean.
    */
   public void configure(final OWBaseBean pConfig) throws IllegalArgumentException
   {
      // The cast throws ClassCastException for any other bean type. The cached delegate defs are
      // cleared next so they are rebuilt for the new delegate.
      config = (MonitorPollingConfigNP) pConfig;
      delegateAttributeDefs = null;
      try
      {
         // Reflective creation needs a public no-argument constructor on the delegate class. Any
         // failure, including a null or unknown class name, is rethrown as
         // IllegalArgumentException with the cause attached.
         delegateWorker = (IPollingWorker) Class.forName(config.getDelegateWorkerType()).newInstance();
      }
      catch (final Exception _e)
      {
         throw (new IllegalArgumentException("Unsupported delegate worker type: " + config.getDelegateWorkerType(), _e)
         );
      }

      // A missing retention config is replaced with a default instance, which keeps the invariant
      // that retention is never null for the rest of the object's life.
      retention = config.getRetentionConfig();
      if (retention == null)
      {
         retention = new MonitorRetentionConfigNP();
      }

      // The delegate is configured with its own nested config. Exceptions it throws are not caught
      // here and leave this worker partly configured.
      delegateWorker.configure(config.getDelegateWorkerConfig());
      try
      {
         // A failure to create the evaluator is only logged at debug level. Condition checks later
         // rely on whatever value the field holds.
         evaluator = InvDataUtilFactory.createInvFilterEvaluator();
      }
      catch (OWUserException _e)
      {
    	  if(log.isDebugEnabled())
    	  {
    		  log.debug("Ignoring exception.", _e);
    	  }
      }
   }

   /******************************************************************************************************************
    * Executes the work on one or more targets. This worker operates as a pass through, delegating its work to another
    * polling worker. Monitor adds some processing that occurs during post processing. This involves analysing all
    * results for the threshold checks, state changes and event generation.
    *
    * @param pSession The polling session.
    * @param pTargets A <code>List</code> of <code>IPollingTarget</code> objects to execute work against.
    */
   public void executeWork(final IPollingSession pSession, final List<IPollingTarget> pTargets) throws Exception
   {
      // The session is stored before the empty check, so the passthrough getters work even after a
      // call with no targets.
      session = pSession;
      if ((pTargets != null) && (pTargets.size() > 0))
      {
         final long _startMillis = System.currentTimeMillis();
         try
         {
            if (log.isDebugEnabled())
            {
               log.debug("Delegate session start: "
                         + config.getMonitorName()
                         + "("
                         + delegateWorker.getClass().getSimpleName()
                         + ")");
            }

            // Passing this instead of pSession routes every result the delegate posts through
            // postResult here. Delegate exceptions propagate to the caller after the finally block
            // logs the elapsed time.
            delegateWorker.executeWork(this, pTargets);
         }
         finally
         {
            if (log.isDebugEnabled())
            {
               log.debug("Delegate session end: "  +  (System.currentTimeMillis() - _startMillis) + "ms");
            }
         }
      }
      else
      {
         if (log.isDebugEnabled())
         {
            log.debug("No targets in execute request for subscription: " + pSession.getSubscriptionOID());
         }
      }
   }

   public void registerExecutionSkip(
      final IPollingEngine pEngine,
      final String pSubscriptionOID,
      final List<IPollingTarget> pTargets
   )
   {
      if (log.isDebugEnabled())
      {
         // The size is read only when debug logging is on.
         log.debug("monitor interval skipped for " + pTargets.size() + " targets: " + config.getMonitorName());
      }

      // Builds a skip notification whose subject is the monitor OID with entity type PMMonitor. A
      // publish failure is logged and does not stop the skip from being passed on to the delegate
      // below.
      final NotificationBuilder _builder = new NotificationBuilder(
         "1.3.6.1.4.1.3477.1.27.20.4",
         null,
         config.getMonitorOID(),
         "PMMonitor"
      );
      try
      {
         NotificationFactory.getPublisher().publish(_builder.buildNotification(OWIPUtility.getLocalHostIP(), true));
      }
      catch (final Exception _e)
      {
         log.error("Monitor interval skip notification failure", _e);
      }

      // Always reached, whether or not the notification was published, so the delegate sees every
      // skipped interval.
      delegateWorker.registerExecutionSkip(pEngine, pSubscriptionOID, pTargets);
   }

   /******************************************************************************************************************
    * Creates attribute definitions for the delegate worker, this worker and the various calculations, conditions
    * and range names. Delegate worker attribute defs are tagged to be transient based on the monitor retention
    * settings.
    *
    * @return A Map of attribute name to <code>IPollingAttributDef</code> objects.
    */
   public Map<String, IPollingAttributeDef> createAttributeDefs()
   {
      if (log.isTraceEnabled())
      {
         log.trace("building attribute definition map");
      }

      // Starts from a fresh map copy of the delegate defs, so the additions below do not enter the
      // cached map itself.
      final Map<String, IPollingAttributeDef> _attrDefs = createDelegateWorkerAttributeDefs();

      // add special :Availability attribute
      if (!_attrDefs.containsKey("Availability"))
      {
         // The Availability definition is added only when the delegate did not define one, with
         // bounds 0 to 100 percent. It is transient unless availability retention is on.
         final PollingAttributeDef _def = new PollingAttributeDef(
            "Availability", 2, 3
         );
         _def.setBounds(0, 100);
         _def.setUnits("%");
         _def.setTransient(!retention.getAvailability());
         _attrDefs.put("Availability", _def);
      }

      // AvailConf is defined only when availability is retained. postResult fills its value under
      // the same retention condition.
      if (retention.getAvailability() && !_attrDefs.containsKey("AvailConf"))
      {
         final PollingAttributeDef _def = new PollingAttributeDef(
            "AvailConf",
            AVAILCONF_DISPLAY_NAME,
            2,
            3
         );
         _def.setBounds(0, 100);
         _def.setUnits("%");
         _attrDefs.put("AvailConf", _def);
      }

      // Calculated defs are added before the ranges are applied so thresholds on Calc.* names find
      // their definitions. Condition defs are added last, so ranges are never attached to them.
      addCalculatedAttributeDefs(_attrDefs);
      applyAttributeRanges(_attrDefs);
      addConditionAttributeDefs(_attrDefs);

      return (_attrDefs);
   }

   private void addConditionAttributeDefs(Map<String, IPollingAttributeDef> pAttrDefs)
   {
      // Each configured condition gets a percentage attribute named with the
      // PMMonitorCondition_Name. prefix. doConditionCheck writes 1 or 0 under that same name.
      OWBaseVector<ConditionConfigNP> _attrConditions = config.getConditionConfigs();

      if ((_attrConditions == null) || (_attrConditions.size() == 0))
      {
         return;
      }

      if (log.isDebugEnabled())
      {
         log.debug("adding condition defs");
      }

      Iterator<ConditionConfigNP> _iter = _attrConditions.iterator();
      while (_iter.hasNext())
      {
         ConditionConfigNP _attrConfig = _iter.next();
         // The prefix must match the one used in applyConditionChecks. For a condition named
         // HighCpu the internal name is PMMonitorCondition_Name.HighCpu.
         final String _internalName = "PMMonitorCondition_Name." + _attrConfig.getName();
         final PollingAttributeDef _def = new PollingAttributeDef(
            _internalName, _attrConfig.getName(), 2, 3
         );
         _def.setBounds(0, 100);
         _def.setUnits("%");
         // Conditions that are not trendable are transient, meaning their values are not kept.
         _def.setTransient(!_attrConfig.getTrendable());
         // Two conditions with the same name map to one key, and the later definition replaces the
         // earlier one.
         pAttrDefs.put(_internalName, _def);

         if (log.isDebugEnabled())
         {
            log.debug("addConditionAttributeDefs internal name " + _internalName);
         }
      }

   }

   /******************************************************************************************************************
    * Gets the size of the batch of targets that this worker would like to operate on. If the delegate worker is not a
    * batch worker then a default, single batch size is returned (each worker has getSize of 1).
    *
    * @return An <code>int</code> representing the number of targets in a batch.
    */
   public int getBatchSize()
   {
      // Only a batch-capable delegate decides the size. Any other delegate polls one target per
      // batch.
      if (delegateWorker instanceof IPollingBatchWorker)
      {
         return ((IPollingBatchWorker) delegateWorker).getBatchSize();
      }
      else
      {
         return (1);
      }
   }

   @Override
   public List<List<IPollingTarget>> getBatches(Collection<IPollingTarget> targets)
   {
      // When the delegate cannot form batches, an empty list is returned rather than null.
      if (delegateWorker instanceof IPollingBatchProvider)
      {
         return ((IPollingBatchProvider) delegateWorker).getBatches(targets);
      }
      return Lists.newArrayList();
   }

   @Override
   public boolean isBatchPollingEnabled()
   {
      // Batch polling is reported as disabled unless the delegate is a batch provider and says
      // otherwise.
      if (delegateWorker instanceof IPollingBatchProvider)
      {
         return ((IPollingBatchProvider) delegateWorker).isBatchPollingEnabled();
      }
      return false;
   }

   @Override
   public void postResult(IPollingResult pResult)
   {
      if (log.isTraceEnabled())
      {
         log.trace("postResult");
      }

      // The monitor context attached to the target supplies the last-poll data for priming and the
      // subject data for notifications.
      final MonitorPollingContext _ctx = (MonitorPollingContext) pResult.getTarget().getContext(
         "MonitorCTX"
      );

      // State is looked up per subscription and target under MONITOR_STATE_KEY. A null result
      // means this worker has not seen the target since the engine last held state for it.
      final IPollingEngine _engine = session.getEngine();
      MonitorLocalTargetState _state = (MonitorLocalTargetState) _engine.getTargetState(
         session.getSubscriptionOID(),
         pResult.getTarget(),
         MONITOR_STATE_KEY
      );
      boolean _initialState = false;
      // if there is no state, prime the state from the context
      if (_state == null)
      {
         // A fresh state is created for a target not seen before. It is primed from the context
         // only when the context records an earlier poll.
         _state = new MonitorLocalTargetState();

         // the context can only prime the state if the target has been polled before
         if (_ctx.getLastPollMillis() != null)
         {
            if (log.isTraceEnabled())
            {
               log.trace("prime state for target key: " + pResult.getTarget().getTargetKey());
               log.trace("prime state, last polled: " + _ctx.getLastPollMillis());
            }
            try
            {
               // -1 stands for unknown. It stays -1 when the context holds no value or when the
               // error code gives no answer.
               int _available = -1;
               int _reachable = -1;

               String _ctxValue = _ctx.getAvailable();
               if (_ctxValue != null)
               {
                  // set state to context availability
                  _available = Integer.parseInt(_ctxValue);
                  // Only availability is set at this point. Reachability is derived next from the
                  // error code and, as a fallback, from this availability.
                  _state.setAvailability(_available);

                  if (log.isTraceEnabled())
                  {
                     log.trace("prime state, available: " + _available);
                  }
               }

               // Without a stored error code, reachability is left as the new state holds it.
               _ctxValue = _ctx.getErrorCode();
               if (_ctxValue != null)
               {
                  // compute reachability based on context availability and
                  // error code
                  final long _errorCode = Long.parseLong(_ctxValue);
                  // The stored error code becomes the baseline that the error-code comparison near
                  // the end of postResult checks against.
                  _state.setErrorCode(_errorCode);

                  if (log.isTraceEnabled())
                  {
                     log.trace("prime state, errorCode: " + _errorCode);
                  }

                  // Codes in the first list count as reachable and codes in the second as
                  // unreachable. Any other code falls back to availability: with code 3 and
                  // available 1, reachable becomes 1; with code 3 and available 0, it stays -1.
                  if ((_errorCode == 0L)
                      || (_errorCode == 5L)
                      || (_errorCode == 11L)
                      || (_errorCode == 6L)
                      || (_errorCode == 12L))
                  {
                     // error codes that still count as reachable
                     _reachable = 1;
                  }
                  else if ((_errorCode == 1L)
                           || (_errorCode == 2L)
                           || (_errorCode == 8L)
                           || (_errorCode == 9L)
                           || (_errorCode == 13L))
                  {
                     // error codes that count as not reachable
                     _reachable = 0;
                  }
                  else
                  {
                     if (_available == 1)
                     {
                        _reachable = 1;
                     }
                  }

                  // The derived reachability is stored even when it is -1.
                  _state.setReachability(_reachable);

                  if (log.isTraceEnabled())
                  {
                     log.trace("prime state, reachable: " + _reachable);
                  }
               }

               // The re-alarm timer starts at priming time, so a target that was already failing
               // does not re-alarm on its first result here.
               _state.setLastEmitTime(System.currentTimeMillis());
               // Recording the monitor's current update time means only a later config change
               // counts as a monitor update in the health check below.
               _state.setLastMonitorUpdatedTime(config.getLastUpdated());
            }
            catch (final NumberFormatException _e)
            {
               log.warn("Failed to set initial context", _e);
            }
         }
         // Set for every newly created state, primed or not. The health logic treats the first
         // result as a change and marks it for update.
         _initialState = true;
         // The only put of the state. Everything below changes this same object in place.
         _engine.putTargetState(session.getSubscriptionOID(), pResult.getTarget(), MONITOR_STATE_KEY, _state);
      } // end if _state == null

      // Both properties are read on every result, so they can be changed at runtime without
      // restarting.
      final boolean _alwaysEmit = Boolean.getBoolean("pm.monitor.AlwaysReemitAlarm");
      // Example: with pm.monitor.AlarmReemitTimeout=10 the timeout is 600,000 ms. Without the
      // property it is 30 minutes, or 1,800,000 ms.
      final long _reAlarmTimeoutMillis = 60000L * Long.getLong(
         "pm.monitor.AlarmReemitTimeout", REALARM_TIMEOUT_DEFAULT_MINUTES
      );

      final long _currentTime = System.currentTimeMillis();
      // Re-emission is due when more time than the timeout has passed since the last emit. A last
      // emit 31 minutes ago gives 1,860,000 ms, which is over 1,800,000, so it is true.
      final boolean _reemitAlarm = (_alwaysEmit || (_currentTime - _state.getLastEmitTime()) > _reAlarmTimeoutMillis);
      // These locals may be overwritten with -1 by the neighbor check. From then on they, not the
      // result's own values, drive the attributes and events below.
      int _available = pResult.getTargetAvailability();
      int _reachable = pResult.getTargetReachability();
      // do network health updates if monitor is set to do so
      if (config.getUpdateNetworkStatus())
      {
         // An update is forced when the target has no live entry in updatedNetworkStatus. That
         // covers both the first result and one after the expiry window has passed.
         boolean forceStatusUpdate = false;
         if( updatedNetworkStatus.get(pResult.getTarget().getTargetKey()) == null )
         {
            forceStatusUpdate = true;
         }
         // Either value being 0 counts as a failed poll and raises the consecutive-failure
         // counter.
         if ((_reachable == 0) ||
               (_available == 0))
         {
            // target is not reachable
            // check that fail counter is greater than the
            // required number, and if it is, mark target for immediate update

            final int stateFailedCount = _state.incrementAndGetFailed();

            // Example: with a required count of 3, only the third consecutive failure goes on to
            // the neighbor check and the update marking.
            final int configFailedCount = config.getFailCountReqForUpdate();

            // Below the required count nothing is marked. Because the counter is reset only by a
            // result with reachability 1, failures that are separated by results of unknown
            // reachability still add up.
            if (stateFailedCount >= configFailedCount)
            {
               if (log.isDebugEnabled())
               {
                  log.debug(String.format(
                     "Monitor deployed -  Updating network health status for %s with status %d",
                     pResult.getTargetIP(), pResult.getTargetReachability()));
               }
               // check neighbors to see if connection has dropped
               if (isNeighborDown(pResult))
               {
                  if(log.isDebugEnabled())
                  {
                     log.debug("Neighbor is down " + _available + " " + _reachable);
                  }
                  // A dropped connection to the neighbors makes the target's own state unknown, so
                  // both values become -1. No Availability value is then added and the events
                  // below compare against -1.
                  _available = -1;
                  _reachable = -1;
                  // if reachability changed mark target for immediate update
                  // or if we have not updated the network status, do so
                  if (_state.getReachability() != _reachable || forceStatusUpdate)
                  {
                     // The result is replaced by a connection-dropped result. Every later step,
                     // including the attributes, the events and the final forward to the session,
                     // works on the replacement.
                     pResult = PollingResultFactory.connectionDropped(pResult.getTarget(),
                        config.getMonitorTypeID(),
                        pResult.getTargetIP());
                     markForUpdate(pResult);
                  }
               }
               else if( _state.getReachability() != _reachable )
               {
                  if (log.isTraceEnabled())
                  {
                     log.trace(String.format(
                        "Failed count = %d for target %s",
                        _state.getFailed(), pResult.getTarget().getTargetKey()));
                  }
                  markForUpdate(pResult);
               }
            }
            else if(log.isDebugEnabled())
            {
               // Shows that the failure was counted but the required count was not yet reached, so
               // no update was marked.
               log.debug("Monitor local target state failed count: " + stateFailedCount + " Config failed count: " + configFailedCount);
            }
         }
         else
         {
            // target is deemed reachable
            if (_reachable == 1)
            {
               // reset counter if original poll said
               // we were reachable
               _state.resetFailed();
            }

            // if this is initial state, reachability changed or
            // monitor was updated, and therefore has a new
            // health attribute
            // set it to be immediately published to network health

            if (_initialState || (_reachable != _state.getReachability()) || (config.getLastUpdated() > _state.getLastMonitorUpdatedTime()))
            {
               // An update is marked for a first result, for a change in reachability, or after
               // the monitor config changed.
               if (log.isTraceEnabled())
               {
                  log.trace(String.format("Reachability changed (%d) for target %s, initial state (%s) - Updating network health status",
                     _reachable, pResult.getTarget().getTargetKey(), _initialState));
               }
               markForUpdate(pResult);
               // Recording the config time keeps the same config change from marking an update
               // again on the next result.
               if (config.getLastUpdated() > _state.getLastMonitorUpdatedTime())
               {
                  _state.setLastMonitorUpdatedTime(config.getLastUpdated());
               }
            }

         }

         // force an update if the network status of this target has not been updated recently
         if( forceStatusUpdate )
         {
            // This can follow an earlier markForUpdate in the same pass. It sets the same
            // attribute again and refreshes the timestamp.
            markForUpdate(pResult);
         }

      }

      // add availabiilty attribute to result if attribute not already present
      // and if polled result is available
      if (!pResult.getAttributeValues().containsKey("Availability") &&
          (_available > -1))
      {
         // Availability is added only when it is known (0 or more) and was not already supplied,
         // so a neighbor-down -1 leaves no Availability value.
         pResult.addAttributeValue("Availability", _available);
      }

      // set availability confidence score if monitor plugin did not set it explicitly
      if (retention != null && retention.getAvailability() && !pResult.getAttributeValues()
         .containsKey("AvailConf"))
      {
         // The confidence is 1 when availability is known (0 or 1) and 0 when it is -1. It is
         // written only if the plugin did not set it.
         final int availConf = (_available >= 0) ? 1 : 0;
         pResult.addAttributeValue("AvailConf", availConf);
      }

      if (log.isDebugEnabled())
      {
         log.debug("postResult available = " + _available);
      }
      // calculate other stats only if target is available
      if ((_available == 1) && !pResult.isDeltaPending())
      {
         // apply calculations on polling results
         // manage calculation attribute values
         applyCalculations(pResult);

         // apply ranges for attributes
         applyRangeChecks(pResult, _state);

         // In order to apply condition checks, get all lists of all composite names values
         try
         {
            // This runs only when the target is available and no delta is pending. Calculations
            // come before range checks so thresholds can test Calc.* values. Any name containing a
            // series suffix after a tilde selects the composite condition path; otherwise the
            // plain path runs.
            final Set<String> _noneComposites = new HashSet<String>();
            final Map<String, Set<String>> _compositeNames = parseCompositeNames(
               pResult.getAttributeValues().keySet(), _noneComposites
            );
            if ((_compositeNames != null) && (_compositeNames.size() > 0))
            {
               applyCompositeConditionChecks(pResult, _state, _compositeNames, _noneComposites);
            }
            else
            {
               applyConditionChecks(pResult, _state);
            }
         }
         catch (final OWUserException _e)
         {
            // Condition failures are logged and swallowed so that the events and the forward to
            // the session below still happen.
            log.error(_e, _e);
         }
         catch (OWRemoteException _e)
         {
            log.error(_e, _e);
         }
         catch (final Exception _e)
         {
            log.error(_e, _e);
         }
      }

      // compare polled results with previous state, if change then emit
      // event
      if (log.isDebugEnabled())
      {
         log.debug("Checking availability state postResult error code = " + pResult.getErrorCode());
      }
      if (log.isDebugEnabled())
      {
         log.debug("Checking availability state availability = " + _state.getAvailability() +
               " available = " + _available + " reemit = " + _reemitAlarm);
      }
      // Enters the block on any change in availability, or when a re-emit is due and the target is
      // not available. The stored availability is updated here even if the event is held back
      // below.
      if ((_state.getAvailability() != _available) || (_reemitAlarm && (_available != 1)))
      {
         // The prior value is passed to the event as a binding so receivers can see the
         // transition.
         final int priorAvailability = _state.getAvailability();
         _state.setAvailability(_available);

         // With availability events off, only the stored state changes and the emit time stays as
         // it was.
         if (config.getEmitAvailabilityEvents())
         {
            // if network health updating is enabled for this monitor,
            // the number of failed polls is configurable;
            // we will block availability event notification until required
            // number of failed polls is met.

            final int cfgFailCount = (config.getUpdateNetworkStatus() ?
                                      config.getFailCountReqForUpdate() :
                                      0);

            if (log.isDebugEnabled())
            {
               log.debug("cfgFailCount = " + cfgFailCount);
            }

            if (log.isDebugEnabled())
            {
               log.debug("reachable = " + _reachable + " state.getFailed = " + _state.getFailed());
            }

            // only allow availability event to be generated if
            // - reachability is good
            // or
            // - in case of bad reachability, if <failed counter>
            // number of contiguous fails has been reached

            if ((_reachable != 0) ||
                ((_reachable == 0) && (_state.getFailed() >= cfgFailCount)))
            {
               // The fail-count gate only applies when network status updating is on, because only
               // that path counts failures. Otherwise the count is 0 and always passes. Example:
               // required 3, reachable 0, failed 2 gives no event, yet the stored availability has
               // already changed.
               if (log.isDebugEnabled())
               {
                  log.debug("Calling pubilishAvailableEvent");
               }
               publishAvailableEvent(pResult, _ctx, _available, priorAvailability);

               if (log.isDebugEnabled())
               {
                  log.debug("lastEmitTime = " + _state.getLastEmitTime() +
                            " new emit time = " + _currentTime);
               }
               // The emit time moves only when an event was actually published, so a held-back
               // event leaves the re-alarm timer running.
               _state.setLastEmitTime(_currentTime);
            }
         }
      }

      // compare polled results with previous state, if change then emit
      // event
      if (log.isDebugEnabled())
      {
         log.debug("Checking reachability postResult error code = " + pResult.getErrorCode());
      }
      if (log.isDebugEnabled())
      {
         log.debug("checking reachability state reachability = " + _state.getReachability()
                   + " reachable = "
                   + _reachable +
                   " reEmit = " + _reemitAlarm);
      }
      // Same change-or-re-emit test as for availability, applied to reachability, with the same
      // gate on the number of failures.
      if ((_state.getReachability() != _reachable) || (_reemitAlarm && (_reachable != 1)))
      {
         // The prior reachability is captured before the update so the event can carry the
         // transition.
         final int priorReachability = _state.getReachability();
         _state.setReachability(_reachable);

         if (config.getEmitAvailabilityEvents())
         {
            // if network health updating is enabled for this monitor,
            // the number of failed polls is configurable;
            // we will block reachability event notification until required
            // number of failed polls is met.

            final int cfgFailCount = (config.getUpdateNetworkStatus() ?
                                      config.getFailCountReqForUpdate() :
                                      0);

            if (log.isDebugEnabled())
            {
               log.debug("fail count = " + cfgFailCount);
            }

            if (log.isDebugEnabled())
            {
               log.debug("reachable = " + _reachable + " state.getFailed = " + _state.getFailed());
            }

            // only allow reachability event to be generated if
            // - reachability is good
            // or
            // - in case of bad reachability, if <failed counter>
            // number of contiguous fails has been reached

            if ((_reachable != 0) ||
                ((_reachable == 0) && (_state.getFailed() >= cfgFailCount)))
            {
               if (log.isDebugEnabled())
               {
                  log.debug("calling publishReachableEvent");
               }

               // A reachable value of 1 or -1 both produce the reachable notification, because
               // publishReachableEvent only singles out 0.
               publishReachableEvent(pResult, _reachable, priorReachability);

               if (log.isDebugEnabled())
               {
                  log.debug("lastEmitTime = " + _state.getLastEmitTime() + " new emit time = " + _currentTime);
               }

               // Availability and reachability events in the same pass both set the emit time to
               // the same current time.
               _state.setLastEmitTime(_currentTime);
            }
         }
      }

      if (log.isDebugEnabled())
      {
         log.debug("After checking reachability postResult error code = " + pResult.getErrorCode());
      }
      // The condition reads as: changed, or (positive and re-emit due), because && binds tighter
      // than ||.
      final long _errorCode = pResult.getErrorCode();
      if ((_state.getErrorCode() != _errorCode) || (_errorCode > 0) && _reemitAlarm)
      {
         if (log.isDebugEnabled())
         {
            log.debug("Polling error code=" + _errorCode);
         }

         if (config.getEmitAvailabilityEvents())
         {
            try
            {
               NotificationBuilder _builder = null;

               // The first code group and code 11 each get their own notification OID, both
               // carrying the error text. Other codes produce a third notification only when the
               // previous code was negative or in those groups. Any other combination publishes
               // nothing.
               if ((_errorCode == 6L) ||
                   (_errorCode == 7L) ||
                   (_errorCode == 10L) ||
                   (_errorCode == 4L))
               {
                  if (log.isDebugEnabled())
                  {
                     log.debug("creating monitor target failure event errorCode = " + _errorCode);
                  }
                  _builder = createMonitorEventBuilder(
                     "1.3.6.1.4.1.3477.1.27.20.2",
                     pResult.getTarget());
                  _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.11",
                     pResult.getErrorText());
               }
               else if (_errorCode == 11L)
               {
                  _builder = createMonitorEventBuilder("1.3.6.1.4.1.3477.1.27.20.3",
                     pResult.getTarget());
                  _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.11",
                     pResult.getErrorText());
               }
               else if ((_state.getErrorCode() < 0) ||
                        (_state.getErrorCode() == 11L) ||
                        (_state.getErrorCode() == 6L) ||
                        (_state.getErrorCode() == 7L) ||
                        (_state.getErrorCode() == 10L) ||
                        (_state.getErrorCode() == 4L))
               {
                  _builder = createMonitorEventBuilder(
                     "1.3.6.1.4.1.3477.1.27.20.1",
                     pResult.getTarget());
               }
               if (_builder != null)
               {
                  // Every built error-code notification carries the target IP, whichever branch
                  // built it.
                  _builder.addStringBinding("1.3.6.1.4.1.3477.1.4.1.1", pResult.getTargetIP());

                  NotificationFactory.getPublisher().publish(_builder.buildNotification(OWIPUtility.getLocalHostIP(),
                     true));

                  // Only a published error-code notification moves the emit time.
                  _state.setLastEmitTime(_currentTime);
               }
            }
            catch (final Exception _e)
            {
               log.error("Monitor state change notification failure", _e);
            }
         }
         // The new code is stored even when events are disabled or publishing failed, so the same
         // code does not count as a change on the next poll.
         _state.setErrorCode(_errorCode);
      }

      // Always reached, even after condition errors. It forwards the possibly replaced result to
      // the real session.
      session.postResult(pResult);
   }

   private void markForUpdate(IPollingResult pResult)
   {
      // The attribute travels with the result to signal that a health update is needed. The
      // timestamp resets the forced-update window for this target key.
      pResult.addAttributeValue("HealthUpdateRequired", true);
      updatedNetworkStatus.put(pResult.getTarget().getTargetKey(), System.currentTimeMillis());
   }

   private boolean isNeighborDown( IPollingResult pResult)
   {
      // Starts as true. Every exit that cannot prove the neighbors are down returns false instead.
      boolean foundCause = true;
      final String targetIP = pResult.getTargetIP();
      
      // Gateways and the bypass property skip the check before the null test. HashSet.contains
      // accepts a null IP.
      if( gatewayIpAddresses.contains(targetIP) || byPassNeighborCheck)
      {
         return false;
      }
      
      if (targetIP == null )
      {
         if (log.isDebugEnabled())
         {
            log.debug("Polling result has null IP address");
         }
         return false;
      }

      // Neighbor maps are cached per target IP, so the lookup below runs at most once per expiry
      // period for each target.
      Map<String, String> oidToIPMap = neighborIPMap.get(targetIP);
      
      if(log.isDebugEnabled())
      {
         log.debug("Neighbor OID to IP map for target " + pResult.getTargetIP() + ": " + oidToIPMap);
      }
      if( oidToIPMap ==  null )
      {
         // maps don't exist for this target's neighbors, go and build them
         if (OWAppServerUtility.isApplicationServer())
         {
            if (linkMgr == null)
            {
               linkMgr = Factory.getInstance(ILinkMgr.class);
            }
            oidToIPMap = linkMgr.getAdjacentICMPIPAddresses(targetIP);
         }
         else
         {
            try
            {
               if (ruleExecutor == null)
               {
                  ruleExecutor = new OWGenericRuleExecutor(OWAppServerUtility.getExternalPartitionName());
               }
               final Object obj = ruleExecutor.executeOnServer(
                  LinkMgr.class.getName(), "getAdjacentICMPIPAddresses", new Class[]
                  {
                     String.class
                  }, new Object[]
                  {
                     targetIP
                  });
               // The unchecked cast trusts the server to return a String-to-String map. If the
               // remote call fails, the map stays null and is replaced below.
               oidToIPMap = (Map) obj;
            }
            catch (final Exception e)
            {
               log.error(
                  "Error calling application server for the purpose of checking for adjacent ICMP IP addresses", e
               );
            }
         }

         // An empty map is cached when nothing came back, so a target with no known neighbors is
         // not looked up again until the entry expires.
         if (oidToIPMap == null)
         {
            oidToIPMap = new HashMap<String, String>();
         }
         neighborIPMap.put(targetIP, oidToIPMap);

      }
      if( oidToIPMap != null && !oidToIPMap.isEmpty() )
      {
         final OWPing pinger = new OWPing();
         
         // Only neighbors without a recent ping entry are pinged. Each starts at -1, and the loop
         // below treats a value of zero or more after the ping as an answer. Duplicate neighbor
         // IPs collapse into one key.
         Hashtable<String, Long> hosts = new Hashtable<String, Long>();
         for( String host : oidToIPMap.values() )
         {
            if( pingActivity.get(host) == null )
            {
               hosts.put(host, -1L);
            }
            else
            {
               // neighbor answered a ping recently
               foundCause = false;
            }
         }
         // Runs even when every neighbor was skipped because of recent activity.
         pinger.ping(hosts);
         
         for( String host : hosts.keySet() )
         {
            long responseTime = hosts.get(host);
            if(log.isDebugEnabled())
            {
               log.debug("Pinged host "+host+" with response time "+responseTime);
            }
            if( responseTime >= 0 )
            {
               // A fresh answer is cached so the next failing target that shares this neighbor
               // skips the ping for up to 15 seconds by default.
               pingActivity.put(host, responseTime);
               foundCause = false;
            }
         }
         // True only when no neighbor had recent activity and none answered now. Example: of two
         // neighbors, one answered 5 seconds ago, so the result is false.
         return foundCause;
      }
      else
      {
         if(log.isDebugEnabled())
         {
            log.debug("OidToIPMap is null or empty");
         }
         // A target with no known neighbors is never treated as cut off.
         foundCause = false;         
      }

      return foundCause;
   }

   /**
    * Publishes an availability state change event for the polled target.
    */
   private void publishAvailableEvent(final IPollingResult pResult, final MonitorPollingContext ctx, final int state,
                                      final int priorState)
   {
      if (log.isDebugEnabled())
      {
         log.debug("Entering publishAvailableEvent state = " + state);
      }
      try
      {
         // State 0, state 1 and any other value (such as -1) each select a different notification
         // OID.
         final String notificationOID = ((state == 0) ? "1.3.6.1.4.1.3477.1.27.20.6" : ((state == 1) ? "1.3.6.1.4.1.3477.1.27.20.5" : "1.3.6.1.4.1.3477.1.27.20.14"));
         if (log.isDebugEnabled())
         {
            log.debug("notificationOID = " + notificationOID);
         }
         NotificationBuilder _builder = null;
         // The notification is filed against the monitored subject from the context, unlike the
         // error-code events, which use the monitor itself as the subject.
         _builder = new NotificationBuilder(
            notificationOID, ctx.getEquipMgrOID(), ctx.getSubjectOID(), ctx.getSubjectEntityType()
         );
         _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.8", config.getMonitorOID());
         _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.1", config.getMonitorName());
         _builder.addStringBinding("1.3.6.1.4.1.3477.1.4.1.1", pResult.getTargetIP());
         _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.11", pResult.getErrorText());
         // The prior availability travels as an integer binding next to the monitor, IP and
         // error-text bindings.
         _builder.addIntegerBinding("1.3.6.1.4.1.3477.1.27.17", priorState);
         if (log.isDebugEnabled())
         {
            log.debug(
               "publishing event monitor oid = " + config.getMonitorOID() + " monitor name = "
               + config.getMonitorName() + " ip = " + pResult.getTargetIP() + " error code = "
               + pResult.getErrorCode() + " error text = " + pResult.getErrorText()
            );
         }

         // Publish errors are logged, not thrown, so postResult still sets the emit time after a
         // failed publish.
         NotificationFactory.getPublisher().publish(_builder.buildNotification(OWIPUtility.getLocalHostIP(), true));

         if (log.isDebugEnabled())
         {
            log.debug("event published");
         }
      }
      catch (final Exception _e)
      {
         log.error("Availability state change notification failure", _e);
      }
      if (log.isDebugEnabled())
      {
         log.debug("Leaving publishAvailableEvent");
      }

   }

   /**
    * Publishes a reachability state change event for the polled target.
    */
   private void publishReachableEvent(final IPollingResult pResult, final int state, final int priorState)
   {
      if (log.isDebugEnabled())
      {
         log.debug("Entering publishReachableEvent state = " + state);
      }
      try
      {
         NotificationBuilder _builder = null;

         // Only 0 counts as not reachable here. A state of 1 or -1 takes the reachable branch.
         if (state == 0) // create not reacheable event
         {
            // monitor is not reachable, create event
            _builder = new NotificationBuilder(
               "1.3.6.1.4.1.3477.1.27.20.9", null, null, null
            );

            _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.8", config.getMonitorOID());
            _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.1", config.getMonitorName());
            // Only the not-reachable notification carries the error text.
            _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.11", pResult.getErrorText());

            if (log.isDebugEnabled())
            {
               log.debug(
                  "creating not reachable event monitor oid = " + config.getMonitorOID() + " monitor name = "
                  + config.getMonitorName() + " error text = " + pResult.getErrorText()
               );
            }
         }
         else // create reachable event
         {
            _builder = new NotificationBuilder(
               "1.3.6.1.4.1.3477.1.27.20.8", null, null, null
            );
            _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.8", config.getMonitorOID());
            _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.1", config.getMonitorName());

            if (log.isDebugEnabled())
            {
               log.debug(
                  "creating reachable event monitor oid = " + config.getMonitorOID() + " monitor name = "
                  + config.getMonitorName()
               );
            }
         }

         _builder.addStringBinding("1.3.6.1.4.1.3477.1.4.1.1", pResult.getTargetIP());
         _builder.addIntegerBinding("1.3.6.1.4.1.3477.1.27.18", priorState);

         // Once built, the notification has its equipment manager and entity fields cleared, so
         // reachability events are not tied to a subject, unlike availability events.
         final INotification _notification = _builder.buildNotification(OWIPUtility.getLocalHostIP(), true);
         // clear the equipment manager and entity information
         _notification.setEquipMgrOID(null);
         _notification.setEntityOID(null);
         _notification.setEntityType(null);

         if (log.isDebugEnabled())
         {
            log.debug("publishing reachability event");
         }

         NotificationFactory.getPublisher().publish(_notification);

         if (log.isDebugEnabled())
         {
            log.debug("event published");
         }
      }
      catch (final Exception _e)
      {
         log.error("Reachability state change notification failure", _e);
      }
      if (log.isDebugEnabled())
      {
         log.debug("Leaving publishReachableEvent");
      }
   }

   /**
    * Parse a series of names to extract the composite names (multiple stacks). Composite names are separated with the
    * tilde character (~). For example: if attributes are:
    *
    * <pre>
    *  cpu.util~0
    *  cpu.util~1
    *  cpu.util~2
    *  Temperature
    *  cpu.queue~0
    *  cpu.queue~1
    * </pre>
    *
    * The returned map will be:
    *
    * <pre>
    * 0  cpu.util, cpu.queue
    * 1  cpu.util, cpu.queue
    * 2  cpu.util
    * </pre>
    *
    * @param pAttributeNames A <code>Set</code> of attribute names.
    * @param pNoneComposites Receives the attribute names that are not composites.
    * @return A <code>Map</code> of composite keys to <code>List</code> of attributes.
    */
   protected Map<String, Set<String>> parseCompositeNames(
      final Set<String> pAttributeNames, final Set<String> pNoneComposites
   )
   {
      // Keys are series names and values are the sets of base attribute names seen for that
      // series.
      final Map<String, Set<String>> _compositeMap = new HashMap<String, Set<String>>();

      for (final String _name: pAttributeNames)
      {
         final int _indx = _name.indexOf("~");
         // No tilde (index -1) or a leading tilde (index 0) makes the name non-composite.
         if ((_indx <= 0) || (_indx >= _name.length()))
         {
            pNoneComposites.add(_name);
            continue;
         }

         final String _attributeName = _name.substring(0, _indx);
         // Only the first tilde splits the name, so a~b~c gives attribute a and series b~c.
         final String _seriesName = _name.substring(_indx + 1);

         // A trailing tilde, as in cpu~, gives an empty series. The name then goes into neither
         // the map nor the non-composite set.
         if (_seriesName.length() > 0)
         {
            Set<String> _attributeNames = _compositeMap.get(_seriesName);
            if (_attributeNames == null)
            {
               _attributeNames = new HashSet<String>();
               _compositeMap.put(_seriesName, _attributeNames);
            }
            _attributeNames.add(_attributeName);
         }
      }

      return (_compositeMap);
   }

   /**
    * Gets the polling engine. This is a passthrough to the session for the unit of work.
    *
    * @return An <code>IPollingEngine</code> instance.
    */
   public IPollingEngine getEngine()
   {
      // The delegate calls these passthroughs while this object stands in as its session. They all
      // need the session stored by executeWork.
      return (session.getEngine());
   }

   /**
    * Gets the unique subscription identifier for this unit of work. This is a passthrough to the session.
    *
    * @return A <code>String</code> subscription OID.
    */
   public String getSubscriptionOID()
   {
      return (session.getSubscriptionOID());
   }

   /**
    * Gets an attribute definition from this session. This is a passthough to the underlying polling session.
    *
    * @param pAttributeName An attribute name.
    * @return An <code>IPollingAttributeDef</code>.
    */
   public IPollingAttributeDef getAttributeDefinition(final String pAttributeName)
   {
      return (session.getAttributeDefinition(pAttributeName));
   }

   /**
    * This method will apply the configured calculations to the polled attribute values. Values are resolved within a
    * calculation evaluator and the results are added to the polling result.
    *
    * @param pResult The polling result to process.
    */
   protected void applyCalculations(final IPollingResult pResult)
   {
      final CalculationConfigNP _config = config.getCalculationConfig();
      if (_config == null)
      {
         return;
      }

      final OWBaseVector<CalculationNP> _configs = _config.getCalculationDefs();
      if ((_configs == null) || (_configs.size() == 0))
      {
         return;
      }

      // The evaluator resolves formulas against the code map and the values already on the result,
      // including Availability added by postResult.
      final MonitorCalculationEvaluator _evaluator = new MonitorCalculationEvaluator(
         _config.getCodeMap(), pResult.getAttributeValues()
      );

      // If any data variable on which to calculate is not included
      // in the monitored results
      if (_evaluator.isVariableMissing())
      {
         if (log.isDebugEnabled())
         {
            log.debug("Insufficent data for calculated attributes");
         }

         // Missing inputs mark the result with a no-data error, but evaluation still goes on, so
         // individual calculations may still produce values.
         pResult.setNoDataError("insufficent data for calculations");
      }

      // In composite mode each formula yields one value per series, keyed by the names the
      // evaluator returns. All of them are added to the result.
      if (_evaluator.hasCompositeVairables())
      {
         final Iterator<CalculationNP> _iter = _configs.iterator();
         while (_iter.hasNext())
         {
            final CalculationNP _calc = _iter.next();

            final String _internalName = "Calc." + _calc.getName();
            try
            {
               final Map<String, Double> _values = _evaluator.resolveCompositeExpression(
                  _calc.getFormula(), _internalName
               );

               for (final Map.Entry<String, Double> _value: _values.entrySet())
               {
                  pResult.addAttributeValue(_value.getKey(), _value.getValue());
                  if (log.isTraceEnabled())
                  {
                     log.trace("add calculated result: " + _internalName + " = " + _value.getValue());
                  }
               }
            }
            catch (final IllegalArgumentException _e)
            {
               // An IllegalArgumentException from a formula is treated as missing data. The
               // calculation name and formula are attached to the no-data error, and the loop
               // moves on to the next calculation.
               if (log.isDebugEnabled())
               {
                  log.debug("No result for calculated attribute: " + _calc.getName());
               }
               pResult.setNoDataError(
                  _calc.getName() + " calculation error\n" + _calc.getFormula() + "\n" + _e.getMessage()
               );
            }
            catch (final Exception _e)
            {
               // Any other failure is logged with the subscription and recorded as a no-data
               // error, then the loop continues.
               log.error(
                  _calc.getName() + " calculation failed for subscription: " + session.getSubscriptionOID(), _e
               );
               pResult.setNoDataError(_e.getMessage());
            }
         }
      }
      else
      {
         final Iterator<CalculationNP> _iter = _configs.iterator();
         while (_iter.hasNext())
         {
            final CalculationNP _calc = _iter.next();

            final String _internalName = "Calc." + _calc.getName();
            try
            {
               // A null result is skipped without adding a value or an error.
               final Double _value = _evaluator.resolveExpression(_calc.getFormula());
               if (_value != null)
               {
                  pResult.addAttributeValue(_internalName, _value);
                  if (log.isTraceEnabled())
                  {
                     log.trace("add calculated result: " + _internalName + " = " + _value);
                  }
               }
            }
            catch (final IllegalArgumentException _e)
            {
               if (log.isDebugEnabled())
               {
                  log.debug("No result for calculated attribute: " + _calc.getName());
               }
               pResult.setNoDataError(
                  _calc.getName() + " calculation error\n" + _calc.getFormula() + "\n" + _e.getMessage()
               );
            }
            catch (final Exception _e)
            {
               log.error(
                  _calc.getName() + " calculation failed for subscription: " + session.getSubscriptionOID(), _e
               );
               pResult.setNoDataError(_e.getMessage());
            }
         }
      }
   }

   /**
    * This method will go through the attribute values provided in the result and check each range for range specific
    * processing, setting of range names and severities, and event generation.
    *
    * @param pResult The polling result to process.
    * @param pState The current target state information.
    * @return The maximum severity for the ranges on the result (raw attributes and calculations).
    */
   protected int applyRangeChecks(final IPollingResult pResult, final MonitorLocalTargetState pState)
   {
      // Holds the highest severity found across all thresholds. postResult ignores this return
      // value.
      int _maxRangeSeverity = 0;

      final OWBaseVector _attrRanges = config.getThresholdConfigs();
      if ((_attrRanges == null) || (_attrRanges.size() == 0))
      {
         return (_maxRangeSeverity);
      }

      final Iterator _iter = _attrRanges.iterator();
      while (_iter.hasNext())
      {
         final ThresholdConfigNP _attrConfig = (ThresholdConfigNP) _iter.next();
         final String _key = _attrConfig.getAttrName();
         // Thresholds are looked up by attribute name in the result values. Calculations have
         // already run, so Calc.* names are found too.
         final Object _object = pResult.getAttributeValues().get(_key);

         // no value to check
         if (_object == null)
         {
            if (log.isTraceEnabled())
            {
               log.trace("No data for range check: " + _key);
            }
            continue;
         }

         // skip attributes without a definition or with an undefined metric type
         final IPollingAttributeDef _def = session.getAttributeDefinition(_key);
         // Attributes with no definition or with metric type 0 are skipped. That includes
         // calculations whose type is neither 0 nor 1.
         if ((_def == null) || (_def.getMetricType() == 0))
         {
            if (log.isDebugEnabled())
            {
               log.debug("Invalid data for range check: " + _key + " (undefined metric type)");
            }
            continue;
         }

         // a non composite attribute, just apply range checks
         if (!_attrConfig.getApplyToSeries() || !_def.isComposite())
         {
            // Non-series thresholds pass the display name for notifications. checkMonitorAttrTrend
            // still keys the state by the attribute name.
            final int _severity = checkMonitorAttrTrend(_def.getDisplayName(), (Number) _object, _attrConfig, pResult,
               pState
            );

            // maintain the highest severity as the attribute severity
            if (_severity > _maxRangeSeverity)
            {
               _maxRangeSeverity = _severity;
            }
            continue;
         }

         // apply range checks to each series of the composite attribute
         final String _seriesPrefix = _def.getName() + '~';

         // Keys are copied first because checkMonitorAttrTrend adds range attributes to the same
         // result while this loop runs. Iterating the live key set could fail with a concurrent
         // modification.
         final List _keys = new ArrayList<String>();
         _keys.addAll(pResult.getAttributeValues().keySet());

         final Iterator<String> _keyIter = _keys.iterator();
         while (_keyIter.hasNext())
         {
            final String _entryName = _keyIter.next();
            final Object _value = pResult.getAttributeValues().get(_entryName);

            // Example: a def named cpu.util with display name CPU Util and entry cpu.util~1 gives
            // CPU Util:1.
            if (_entryName.startsWith(_seriesPrefix))
            {
               // name combines the display name of the composite attribute and the series name
               final String _internalName = _def.getDisplayName() + ":" +
                                            _entryName.substring(_seriesPrefix.length());

               final int _severity = checkMonitorAttrTrend(_internalName, (Number) _value, _attrConfig, pResult, pState);

               // maintain the highest severity as the attribute severity
               if (_severity > _maxRangeSeverity)
               {
                  _maxRangeSeverity = _severity;
               }
            }
            else
            {
               // this attribute value is not part of the composite, it will be handled elsewhere
               continue;
            }
         }
      }

      return (_maxRangeSeverity);
   }

   /**
    * This method will go through the attribute values provided in the result and check each condition for condition
    * specific processing, setting of range names and severities, and event generation.
    *
    * @param pResult The polling result to process.
    * @param pState The current target state information.
    * @throws OWRemoteException
    * @throws Exception
    * @throws OWUserException
    */
   private void applyConditionChecks(final IPollingResult pResult, final MonitorLocalTargetState pState)
      throws OWUserException, Exception, OWRemoteException
   {
      final OWBaseVector<ConditionConfigNP> _attrConditions = config.getConditionConfigs();
      final MonitorPollingContext _ctx = (MonitorPollingContext) pResult.getTarget().getContext(
         "MonitorCTX");
      // Subject key data is read before the empty check, so the context must be present even when
      // no conditions exist.
      final String subjectKeyProperty = _ctx.getSubjectKeyProperty();
      final String subjectKeyValue = _ctx.getSubjectKeyValue();
      if ((_attrConditions == null) || (_attrConditions.size() == 0))
      {
         return;
      }

      // instantiate the PMCondition datasource
      final MonitorConditionDataSource _conditionDataSource = new MonitorConditionDataSource();

      // set the _conditionDataSource values once
      Map<String, Object> values = pResult.getAttributeValues();
      // Condition criteria can reference SubjectKeyValue and SubjectKeyProperty as data names
      // beside the polled attributes.
      values.put("SubjectKeyValue", subjectKeyValue);
      values.put("SubjectKeyProperty", subjectKeyProperty);
      // One data source holds all values and is shared by every condition checked below.
      _conditionDataSource.setDataValue(values);

      // check each condition
      final Iterator _iter = _attrConditions.iterator();

      while (_iter.hasNext())
      {
         final ConditionConfigNP _attrConfig = (ConditionConfigNP) _iter.next();
         // The same internal name as addConditionAttributeDefs, so the 1 or 0 written by
         // doConditionCheck lands on a defined attribute.
         final String _internalName = "PMMonitorCondition_Name." + _attrConfig.getName();

         doConditionCheck(_internalName, _attrConfig, _conditionDataSource, pResult, pState);
      }
   }

   /**
    * This method will go through the attribute values provided in the result and check each condition for condition
    * specific processing, setting of range names and severities, and event generation.
    *
    * @param pResult The polling result to process.
    * @param pState The current target state information.
    * @throws Exception
    */
   protected void applyCompositeConditionChecks(
      final IPollingResult pResult,
      final MonitorLocalTargetState pState,
      final Map<String, Set<String>> pCompositeNames,
      final Set<String> pNoneComposites
   ) throws Exception, Exception
   {
      IInvFilterEvaluator51 evaluator = null;

      final OWBaseVector<ConditionConfigNP> _attrConditions = config.getConditionConfigs();
      if ((_attrConditions == null) || (_attrConditions.size() == 0))
      {
         return;
      }

      // instantiate base line the PMCondition datasource
      final MonitorConditionDataSource _conditionDataSource = new MonitorConditionDataSource();

      // set data values for all attributes that are not composites
      for(String _noneComposite: pNoneComposites)
      {
         // Non-composite values are set once and stay visible to the conditions of every series.
         _conditionDataSource.setDataValue(_noneComposite, pResult.getAttributeValues().get(_noneComposite));
      }
      
      // check each composite name (multiple stacks)
      for (final Map.Entry<String, Set<String>> _entry: pCompositeNames.entrySet())
      {
         final String _seriesName = _entry.getKey();

         final Iterator _nameIter = _entry.getValue().iterator();
         while (_nameIter.hasNext())
         {
            final String _attributeName = (String) _nameIter.next();
            final String _compositeName = _attributeName + "~" +
                                          _seriesName;
            final Object _value = pResult.getAttributeValues().get(_compositeName);

            if (_value != null)
            {
               // Series values are stored under the plain attribute name, without the suffix, so
               // one set of criteria serves every series.
               _conditionDataSource.setDataValue(_attributeName, _value);
            }
         }

         final Iterator _iter = _attrConditions.iterator();
         while (_iter.hasNext())
         {
            final ConditionConfigNP _attrConfig = (ConditionConfigNP) _iter.next();
            // Example: condition HighCpu on series 0 becomes PMMonitorCondition_Name.HighCpu~0.
            // doConditionCheck strips the prefix, which gives the state key HighCpu~0.
            final String _internalName = "PMMonitorCondition_Name." + _attrConfig.getName() + "~" + _seriesName;
            doConditionCheck(_internalName, _attrConfig, _conditionDataSource, pResult, pState);
         }
      }
   }

   private void doConditionCheck(
      final String pAttributeName,
      final ConditionConfigNP pAttrConfig,
      final MonitorConditionDataSource pDataSource,
      final IPollingResult pResult,
      final MonitorLocalTargetState pState
   ) throws Exception, OWRemoteException, OWRemoteException, Exception
   {
      // The configured severity is stored in the attribute state after evaluation, whatever the
      // outcome.
      final int _severity = pAttrConfig.getSeverity();

      // Cuts at the first dot, which ends the prefix, so dots inside condition names survive:
      // PMMonitorCondition_Name.a.b~0 becomes a.b~0.
      final int _idx = pAttributeName.indexOf(".");
      // new condition name does not contain the 'PMMonitorCondition_Name.' prefix.
      final String _newConditionName = pAttributeName.substring(_idx + 1);

      // State is kept per condition and per series, and holds the previous state and occurrence
      // count.
      final MonitorLocalAttributeState _attrState = pState.getAttributeState(_newConditionName);

      // get filter criteria
      final InvFilterCriteriaBaseNPC _criteria = InvDataUtilFactory56.createInventoryUtil().inflateWhereClause(
         pAttrConfig.getConditionCriteria());

      // When the where clause cannot be inflated, the method returns before any state or value
      // changes.
      if (_criteria == null)
      {
         log.warn(
            "unable to inflate where clause for condition attribute = "
            + pAttributeName
            + " where clause = "
            + pAttrConfig.getConditionCriteria()
         );
         return;
      }

      if (_criteria instanceof InvFilterCriteriaGroupNPC)
      {
         // Only group criteria get their attribute names adjusted by MonitorFilterHelper. Other
         // criteria types are evaluated as inflated.
         MonitorFilterHelper.updateAttributeNames(
            (InvFilterCriteriaGroupNPC) _criteria,
            '~',
            ' '
         );
      }

      // Execute the criteria against the data source for the condition
      final int _currentState = evaluator.evaluate(_criteria, pDataSource);

      // Get occurence count from target state
      int _count = _attrState.getOccurrenceCount();

      // Set trend and manage consecutive count here
      if (pAttrConfig.getTrendable() || pAttrConfig.getAlert())
      {
         // Only for trendable or alerting conditions: -2 and -1 add no value and keep the count, 1
         // adds 1 and raises the count (2 becomes 3), and any other state adds 0 and resets the
         // count to 0.
         switch (_currentState)
         {
            case -2:
            case -1:
               break;

            case 1:
               pResult.addAttributeValue(pAttributeName, 1);
               _count++;

               if (log.isDebugEnabled())
               {
                  log.debug("_newConditionName = " + _newConditionName + " state = true, count = " + _count);
               }
               break;

            default:
               pResult.addAttributeValue(pAttributeName, 0);

               if (log.isDebugEnabled())
               {
                  log.debug("_newConditionName = " + _newConditionName + " state = false, count = " + _count);
               }

               // Reset occurence count
               _count = 0;
               break;
         }
      }

      // A snapshot of this evaluation, used to detect a change and to fill the notification.
      final MonitorConditionStateNP _stateNP = new MonitorConditionStateNP();
      _stateNP.setConditionName(_newConditionName);
      _stateNP.setOccurrenceCount(_count);
      _stateNP.setState(_currentState);

      // publish an alert event when the condition state has changed
      if (pAttrConfig.getAlert() && (_currentState >= 0))
      {
         // Negative states never alert. isStateChanged runs before the stored state is overwritten
         // below, so it compares against the previous poll.
         if (isStateChanged(_stateNP, pAttrConfig, _attrState, pResult) || alwaysPublishEvent())
         {
            // Publish the change event for this attribute
            postConditionNotificationEvent(_stateNP, pAttrConfig, pResult);
         }
      }
      // Set current state
      _attrState.setConditionState(_currentState);
      // Set current Severity
      _attrState.setSeverity(_severity);
      // Set current occurence count
      _attrState.setOccurrenceCount(_count);
   }

   /**
    * Checks if the condition occurrence state has changed on every iteration.
    *
    * @param pConditionState - Current state of the condition
    * @param pAttrConfig - Attribute configuration
    * @param pPrevState - Attribute state from the previous iteration
    * @return boolean State change
    */
   private boolean isStateChanged(
      final MonitorConditionStateNP pConditionState,
      final ConditionConfigNP pAttrConfig,
      final MonitorLocalAttributeState pPrevState,
      final IPollingResult pResult
   )
   {
      // Returns true only for transitions that deserve a notification.
      boolean _dirty = false;

      // A steady true state is reported only when the count first reaches the threshold. With 3
      // occurrences, going from 2 to 3 is a change, but from 3 to 4 is not.
      if ((pConditionState.getState() == 1) && (pPrevState.getConditionState() == 1))
      {
         // consecutive "true" states only count as a change when the occurrence count
         // reaches the configured number of occurrences

         if ((pConditionState.getOccurrenceCount() >= pAttrConfig.getOccurrences()) && (pPrevState.getOccurrenceCount(
               )
                 < pAttrConfig.getOccurrences()))
         {
            _dirty = true;
         }
      }
      else if (pConditionState.getState() != pPrevState.getConditionState())
      {
         // For a previous state of -1, the condition state captured in the target's condition
         // context is used as the comparison when it exists.
         if (pPrevState.getConditionState() == -1)
         {
            // See if we have condition state stored in engine to compare
            final ConditionPollingContext _ctx = (ConditionPollingContext) pResult.getTarget().getContext(
               "ConditionPollingCTX"
            );
            if (_ctx != null)
            {
               final String _prevValue = _ctx.getProperty(pConditionState.getConditionName());
               if (_prevValue != null)
               {
                  // Let's go ahead and compare captured state to current
                  final int _prevStatus = Integer.parseInt(_prevValue);
                  if (_prevStatus != pConditionState.getState())
                  {
                     _dirty = true;
                  }
               }
               else
               {
                  // no stored state to compare
                  _dirty = true;
               }
            }
            else
            {
               // unknown -> true/false
               _dirty = true;
            }
         }
         else
         {
            // Any other real transition, such as 0 to 1 with only one occurrence, is reported.
            // postConditionNotificationEvent then sends the not-met OID, because the count is
            // below the threshold.
            _dirty = true;
         }
      }

      return (_dirty);
   }

   /**
    * Post Notification Event method
    */
   private void postConditionNotificationEvent(
      final MonitorConditionStateNP pConditionState,
      final ConditionConfigNP pAttrConfig,
      final IPollingResult pResult
   )
   {
      if (log.isDebugEnabled())
      {
         log.debug("postConditionNotificationEvent begin...");
      }

      if (pAttrConfig.getAlert())
      {
         try
         {
            int _severity = 0;

            NotificationBuilder _builder = null;
            final MonitorPollingContext _ctx = (MonitorPollingContext) pResult.getTarget().getContext(
               "MonitorCTX"
            );

            // The condition-met OID with the configured severity is sent only when the state is 1
            // and the count has reached the occurrences. Every other case sends the second OID
            // with severity 0.
            if ((pConditionState.getState() == 1) && (pConditionState.getOccurrenceCount(
                  )
                 >= pAttrConfig.getOccurrences()))
            {
               // state has changed to true and occurrence count is >= condition occurrence
               _builder = new NotificationBuilder(
                  "1.3.6.1.4.1.3477.1.27.20.10", _ctx.getEquipMgrOID(),
                  _ctx.getSubjectOID(), _ctx.getSubjectEntityType()
               );

               _severity = pAttrConfig.getSeverity();
               // A description is used when present, otherwise the condition name.
               if ((pAttrConfig.getDescription() == null) || (pAttrConfig.getDescription().length() == 0))
               {
                  _builder.addStringBinding(
                     "1.3.6.1.4.1.3477.1.27.14", pAttrConfig.getName()
                  );
               }
               else
               {
                  _builder.addStringBinding(
                     "1.3.6.1.4.1.3477.1.27.14", pAttrConfig.getDescription()
                  );
               }
            }
            else
            {
               // state has changed but state is no longer true or occurrence count is below the condition
               // occurrence
               _builder = new NotificationBuilder(
                  "1.3.6.1.4.1.3477.1.27.20.11", _ctx.getEquipMgrOID(),
                  _ctx.getSubjectOID(), _ctx.getSubjectEntityType()
               );
            }

            // Both notification kinds carry the subscription, monitor, condition name, target IP
            // and target key.
            _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.7", session.getSubscriptionOID());
            _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.8", config.getMonitorOID());
            _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.1", config.getMonitorName());
            _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.13", pConditionState.getConditionName());
            _builder.addStringBinding("1.3.6.1.4.1.3477.1.4.1.1", pResult.getTargetIP());
            _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.9", pResult.getTarget().getTargetKey());

            final INotification _notification = _builder.buildNotification(OWIPUtility.getLocalHostIP(), true);
            // Severity is set on the built notification, not as a binding: 0 for the not-met case.
            _notification.setSeverity(_severity);
            NotificationFactory.getPublisher().publish(_notification);
         }
         catch (final Exception _e)
         {
            log.error("State change notification failure", _e);
         }
      }

      if (log.isDebugEnabled())
      {
         log.debug("postConditionNotificationEvent end...");
      }
   }

   /**
    * Utility pattern matching method for the trend names.
    *
    * @param pAttributeName The attribute name to match.
    * @param pRegExpression The regular expression, or null to match any name.
    */
   private boolean isPatternMatch(final String pAttributeName, final String pRegExpression)
   {
      // if null comes here, assign dot (.) so that pattern compilation does
      // not fail
      String _regEx = ".";
      // A null pattern becomes ".", which matches any non-empty name, because find accepts a match
      // anywhere in the string.
      if (pRegExpression != null)
      {
         _regEx = pRegExpression;
      }

      // The pattern is compiled on every call. An invalid expression throws
      // PatternSyntaxException, which the caller's catch logs.
      final Pattern _pattern = Pattern.compile(_regEx);
      final Matcher _match = _pattern.matcher(pAttributeName);

      if (_match.find())
      {
         return (true);
      }
      else
      {
         return (false);
      }
   }

   /**
    * This method evaluates basic thresholding for all attributes configured in the monitor.
    *
    * @param pAttributeName
    * @param pValue
    * @param pAttrConfig
    * @param pResult
    * @param pState
    */
   protected int checkMonitorAttrTrendForSeries(
      final String pAttributeName,
      final Number pValue,
      final ThresholdConfigNP pAttrConfig,
      final IPollingResult pResult,
      final MonitorLocalTargetState pState,
      final SortedMap<String, List<ThresholdInterval>> pSortedThresholds
   )
   {

      int _severity = 0;
      boolean _inRange = false;
      boolean _done = false;
      String _currentRangeName = null;
      ThresholdInterval _currentRange = null;
      // set severity
      _severity = 0;
      // Unlike checkMonitorAttrTrend, state is keyed by the name as passed in, with no attribute
      // prefix.
      final MonitorLocalAttributeState _attrState = pState.getAttributeState(pAttributeName);
      // The new value joins the state's window of recent values, sized by the combine count,
      // before any range is tested.
      _attrState.addValue(pValue, pAttrConfig.getCombineCount());

      try
      {
         // Thresholds are tried in sorted key order, skipping those whose pattern does not match
         // the name. The first interval in range ends both loops.
         for (final Map.Entry<String, List<ThresholdInterval>> _entry : pSortedThresholds.entrySet())
         {
            final List<ThresholdInterval> _thresholdIntervals = _entry.getValue();
            for (final ThresholdInterval _range : _thresholdIntervals)
            {

               if (!isPatternMatch(pAttributeName, _range.getRegularExpression()))
               {
                  // pattern does not match so continue with other thresholds
                  continue;
               }

               final String _internalName = pAttrConfig.getAttrName() + ".Range." + _range.getIntervalName();
               final Number _minValue = _range.getLowerBoundary();
               final Number _maxValue = _range.getUpperBoundary();

               _inRange = false;

               // _minValue is inclusive; _maxValue is inclusive for the average check and exclusive otherwise
               if (pAttrConfig.getCombineType() == 0)
               {
                  // compute average check

                  final Number _value = _attrState.getAverageValue();
                  // Average mode includes both bounds. Example with bounds 50 to 80: an average of
                  // 80 is in range, while the other mode tests only the current value and excludes
                  // 80.
                  if (((_minValue == null) || (_value.doubleValue() >= _minValue.doubleValue())) && ((_maxValue == null) || (_value.doubleValue() <= _maxValue.doubleValue())))
                  {
                     _inRange = true;
                  }
               }
               else
               {
                  // compute all checks
                  if ((((_minValue == null) || (pValue.doubleValue() >= _minValue.doubleValue())) && ((_maxValue ==
                                                                                                       null) || (pValue.doubleValue() < _maxValue.doubleValue())
                        )))
                  {
                     _inRange = true;
                  }
                  else
                  {
                     _inRange = false;
                  }
               }

               if (_inRange)
               {
                  // attribute in range
                  _currentRangeName = _range.getIntervalName();
                  _currentRange = _range;
                  _severity = _range.getSeverity();

                  if (log.isTraceEnabled())
                  {
                     log.trace("add range result: (1) " + _internalName + ", value " + formatValue(pValue));
                  }
                  // A matching interval writes 1 under attrName.Range.intervalName and takes its
                  // severity.
                  pResult.addAttributeValue(_internalName, 1);
                  _done = true;
                  break;
               }
               else
               {
                  // attribute not in range
                  _currentRangeName = _range.getIntervalName();
                  _currentRange = _range;
                  _severity = 0;

                  if (log.isTraceEnabled())
                  {
                     log.trace("add range result: (0) " + _internalName + ", value " + formatValue(pValue));

                  }
                  // Each interval tested before a match writes 0 and resets severity. If none
                  // matches, the last one tested stays as the current range.
                  pResult.addAttributeValue(_internalName, 0);

                  // carry on to next range
               }
            }
            if (_done)
            {
               break;
            }

         }
      }
      catch (final Exception _e)
      {
         log.error(_e, _e);
      }

      // Generate event if severity changes to 0 or always for severity > 0
      if (pAttrConfig.getPublishEvents())
      {
         // generate event if severity changes to 0 from another severity
         if (((_severity == 0) && (_attrState.getSeverity() != _severity)) || (_severity > 0))
         {
            // Publishes when severity drops to 0 from another value, or on every result above 0.
            // The trend compares against the stored severity, and a negative stored severity
            // reports no data.
            Integer _trend = TREND_INDICATOR_NO_CHANGE;
            if (_attrState.getSeverity() < 0)
            {
               _trend = TREND_INDICATOR_NO_DATA;
            }
            else if (_attrState.getSeverity() < _severity)
            {
               _trend = TREND_INDICATOR_MORE_SEVERE;
            }
            else if (_attrState.getSeverity() > _severity)
            {
               _trend = TREND_INDICATOR_LESS_SEVERE;
            }
            if (log.isDebugEnabled())
            {
               log.debug(String.format(
                  "Publish %s with value %s for attributename = %s",
                  _currentRangeName == null ? "n/a" : _currentRangeName, formatValue(pValue), pAttributeName
                  )
               );
            }
            if (log.isDebugEnabled())
            {
               log.debug(String.format(
                  "Publish Ip = %s severity = %d",
                  pResult.getTargetIP(), _severity
                  )
               );
            }
            try
            {

               final MonitorPollingContext _ctx = (MonitorPollingContext) pResult.getTarget().getContext(
                  "MonitorCTX"
               );

               final NotificationBuilder _builder = new NotificationBuilder(
                  "1.3.6.1.4.1.3477.1.27.20.7",
                  _ctx.getEquipMgrOID(), _ctx.getSubjectOID(), _ctx.getSubjectEntityType()
               );

               _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.8", config.getMonitorOID());
               _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.1", config.getMonitorName());

               _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.3", pAttributeName);
               _builder.addStringBinding(
                  "1.3.6.1.4.1.3477.1.27.4",
                  _currentRangeName == null ? "n/a" : _currentRangeName
               );
               _builder.addStringBinding(
                  "1.3.6.1.4.1.3477.1.27.12",
                  _currentRangeName == null ? "0" : formatValue(_currentRange.getLowerBoundary())
               );
               _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.5", formatValue(pValue));
               _builder.addIntegerBinding(
                  "1.3.6.1.4.1.3477.1.6.1", _severity
               );
               _builder.addIntegerBinding("1.3.6.1.4.1.3477.1.6.2", _trend);
               _builder.addStringBinding("1.3.6.1.4.1.3477.1.4.1.1", pResult.getTargetIP());
               final INotification _notification = _builder.buildNotification(OWIPUtility.getLocalHostIP(), true);

               _notification.setSeverity(_severity);
               NotificationFactory.getPublisher().publish(_notification);

            }
            catch (final Exception _e)
            {
               log.error("State change notification failure", _e);
            }
         }
         else
         {
            if (log.isDebugEnabled())
            {
               log.debug(String.format(
                  "Not publish %s with value %s for attributename = %s",
                  _currentRangeName == null ? "n/a" : _currentRangeName, formatValue(pValue), pAttributeName
                  )
               );
            }
            if (log.isDebugEnabled())
            {
               log.debug(String.format(
                  "Not publish Ip = %s severity = %d",
                  pResult.getTargetIP(), _severity
                  )
               );
            }
         }
      }

      // Always set current severity and rangeName
      _attrState.setSeverity(_severity);
      // State is updated whether or not anything was published, so the next call compares against
      // this result.
      _attrState.setRangeName(_currentRangeName);

      return (_severity);

   }

   /**
    * This method evaluates basic thresholding for all attributes configured in the monitor.
    *
    * @param pAttributeName
    * @param pValue
    * @param pAttrConfig
    * @param pResult
    * @param pState
    */
   protected int checkMonitorAttrTrend(
      final String pAttributeName,
      final Number pValue,
      final ThresholdConfigNP pAttrConfig,
      final IPollingResult pResult,
      final MonitorLocalTargetState pState
   )
   {

      if (log.isTraceEnabled())
      {
         log.trace("Checking for monitor attribute trend. Attribute Name: " + pAttributeName + " Value: " + pValue +
                   " Threshold Config: " + pAttrConfig);
      }

      int _severity = 0;

      // The subject key property from the context decides below which threshold intervals apply to
      // this target.
      final MonitorPollingContext _ctx = (MonitorPollingContext) pResult.getTarget().getContext("MonitorCTX");
      final String subjectKeyProperty = _ctx.getSubjectKeyProperty();

      if (log.isDebugEnabled())
      {
         log.debug(
            "Entering checkMonitorAttrTrend attrName = " + pAttributeName + " key value = " + _ctx.getSubjectKeyValue() + " key property = " + _ctx.getSubjectKeyProperty() + " value = " + pValue
         );
      }

      String _currentRangeName = null;
      ThresholdInterval _currentRange = null;
      // set severity
      _severity = 0;
      final IPollingAttributeDef _attrDef = session.getAttributeDefinition(pAttrConfig.getAttrName());
      // Series thresholds on composite defs keep a separate state per series. For attribute
      // cpu.util and name CPU Util:1 the key is cpu.util~CPU Util:1; otherwise the attribute name
      // alone is the key.
      final String _stateKey = (pAttrConfig.getApplyToSeries() && (_attrDef != null) && _attrDef.isComposite()) ?
                               pAttrConfig.getAttrName() + "~" + pAttributeName : pAttrConfig.getAttrName();
      final MonitorLocalAttributeState _attrState = pState.getAttributeState(_stateKey);
      // The value is added before the checks, so both modes see the current value.
      _attrState.addValue(pValue, pAttrConfig.getCombineCount());

      // Intervals are evaluated in configured order.
      final OWBaseVector<ThresholdInterval> _ranges = pAttrConfig.getThresholdDefs();

      if ((_ranges != null) && (_ranges.size() > 0))
      {
         final Iterator<ThresholdInterval> _rangeIter = _ranges.iterator();
         while (_rangeIter.hasNext())
         {
            final ThresholdInterval _range = (ThresholdInterval) _rangeIter.next();
            // After a match, only intervals with the same name are evaluated again. All others
            // write 0 under their range attribute name.
            final String _internalName = pAttrConfig.getAttrName() + ".Range." + _range.getIntervalName();
            // only process one range if already processed
            if ((_currentRangeName == null) || _currentRangeName.equals(_range.getIntervalName()))
            {
               if (log.isDebugEnabled())
               {
                  log.debug("processing range name = " + _range.getIntervalName());
               }

               // With a subject key property, intervals whose TOS value is set and different are
               // skipped, and intervals without one apply. Without the property, any interval with
               // a TOS value is skipped.
               if (StringUtils.isNotEmpty(subjectKeyProperty))
               {
                  // if tosValue is not empty for this range then subject key property to match
                  // else skip
                  if (log.isDebugEnabled())
                  {
                     log.debug(
                        "subject key property = " + subjectKeyProperty + _range.getIntervalName() + " tos value = " + _range.getTOSValue()
                     );
                  }
                  if (StringUtils.isNotEmpty(_range.getTOSValue()) && (!subjectKeyProperty.equals(_range.getTOSValue())))
                  {
                     if (log.isDebugEnabled())
                     {
                        log.debug("skipping interval key property = " + _range.getTOSValue());
                     }
                     continue;
                  }
               }
               else
               {
                  // if TOS value is not empty skip else process
                  if (StringUtils.isNotEmpty(_range.getTOSValue()))
                  {
                     if (log.isDebugEnabled())
                     {
                        log.debug(
                           "skipping interval key property = " + _range.getTOSValue() + " but subjectKeyProperty is empty"
                        );
                     }
                     continue;
                  }
               }
               if (log.isDebugEnabled())
               {
                  log.debug("still processing range : " + _range.getIntervalName());
               }
               final Number _minValue = _range.getLowerBoundary();
               final Number _maxValue = _range.getUpperBoundary();
               boolean _inRange = false;

               // _minValue is inclusive; _maxValue is inclusive for the average check and exclusive otherwise
               if (pAttrConfig.getCombineType() == 0)
               {
                  // compute average check

                  final Number _value = _attrState.getAverageValue();
                  // Average mode includes both bounds, so an average equal to the upper bound
                  // still matches.
                  if (((_minValue == null) || (_value.doubleValue() >= _minValue.doubleValue())) && ((_maxValue == null) || (_value.doubleValue() <= _maxValue.doubleValue())))
                  {
                     _inRange = true;
                  }
               }
               else
               {
                  // compute all checks
                  final Iterator<Number> _valueIter = _attrState.getValueIterator();
                  // The other mode needs every buffered value within the lower bound up to, but
                  // not including, the upper bound. Example: window 60, 75, 82 with bounds 50 to
                  // 80 fails at 82.
                  while (_valueIter.hasNext())
                  {
                     final Number _value = (Number) _valueIter.next();
                     if ((((_minValue == null) || (_value.doubleValue() >= _minValue.doubleValue())) && ((_maxValue ==
                                                                                                          null) || (_value.doubleValue() < _maxValue.doubleValue())
                        )))
                     {
                        _inRange = true;
                     }
                     else
                     {
                        _inRange = false;
                        break;
                     }
                  }
               }

               if (_inRange)
               {
                  // attribute in range
                  _currentRangeName = _range.getIntervalName();
                  _currentRange = _range;
                  _severity = _range.getSeverity();

                  if (log.isTraceEnabled())
                  {
                     log.trace("add range result: (1) " + _internalName);
                  }

                  // A match writes 1 under the range attribute and takes the interval's severity.
                  // Later intervals with other names then only receive 0.
                  pResult.addAttributeValue(_internalName, 1);
               }
               else
               {
                  // attribute not in range
                  _severity = 0;

                  if (log.isTraceEnabled())
                  {
                     log.trace("add range result: (0) " + _internalName);
                  }

                  // Before a match, each interval that fails writes 0 and resets the severity to
                  // 0.
                  pResult.addAttributeValue(_internalName, 0);

                  // carry on to next range
               }
            }
            else
            {
               // range already processed
               pResult.addAttributeValue(_internalName, 0);

               if (log.isTraceEnabled())
               {
                  log.trace("add range result: (0) " + _internalName);
               }
            }
         }
         // end of for loop
      }
      // end of if

      // Generate event if the range changes or if always publishing is enabled
      if (pAttrConfig.getPublishEvents() &&
          (((_attrState.getRangeName() == null) && (_currentRangeName != null))
           || ((_attrState.getRangeName() != null)
            && !_attrState.getRangeName().equals(_currentRangeName))  || alwaysPublishEvent()))
      {
         // Publishes when the range name changes, such as from null to Warning or from Warning to
         // null, or when pm.monitor.generate.conditional.events is set. The trend compares the
         // stored severity with the new one.
         Integer _trend = TREND_INDICATOR_NO_CHANGE;
         if (_attrState.getSeverity() < 0)
         {
            _trend = TREND_INDICATOR_NO_DATA;
         }
         else if (_attrState.getSeverity() < _severity)
         {
            _trend = TREND_INDICATOR_MORE_SEVERE;
         }
         else if (_attrState.getSeverity() > _severity)
         {
            _trend = TREND_INDICATOR_LESS_SEVERE;
         }
         if (log.isDebugEnabled())
         {
            log.debug(
               "publishing event trend = " + _trend + " key = " + _ctx.getSubjectKeyType() + " probe = " + _ctx.getSubjectKeyValue() + " key property = " + _ctx.getSubjectKeyProperty() + " value = " + pValue
            );
         }
         try
         {

            final NotificationBuilder _builder = new NotificationBuilder(
               "1.3.6.1.4.1.3477.1.27.20.7",
               _ctx.getEquipMgrOID(), _ctx.getSubjectOID(), _ctx.getSubjectEntityType()
            );

            _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.8", config.getMonitorOID());
            _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.1", config.getMonitorName());

            _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.3", pAttributeName);
            _builder.addStringBinding(
               "1.3.6.1.4.1.3477.1.27.4",
               _currentRangeName == null ? "n/a" : _currentRangeName
            );
            _builder.addStringBinding(
               "1.3.6.1.4.1.3477.1.27.12",
               ((_currentRangeName == null) || (_currentRange.getLowerBoundary() == null)) ? "0" : formatValue(_currentRange.getLowerBoundary())
            );
            _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.5", formatValue(pValue));
            _builder.addIntegerBinding(
               "1.3.6.1.4.1.3477.1.6.1", _severity
            );
            _builder.addIntegerBinding("1.3.6.1.4.1.3477.1.6.2", _trend);
            _builder.addStringBinding("1.3.6.1.4.1.3477.1.4.1.1", pResult.getTargetIP());
            // The subject key value is bound only when both the key type and the value are
            // non-empty.
            if (StringUtils.isNotEmpty(_ctx.getSubjectKeyType()) && StringUtils.isNotEmpty(_ctx.getSubjectKeyValue()))
            {
               _builder.addStringBinding(
                  "1.3.6.1.4.1.3477.1.27.16", _ctx.getSubjectKeyValue()
               );
            }
            final INotification _notification = _builder.buildNotification(OWIPUtility.getLocalHostIP(), true);

            _notification.setSeverity(_severity);
            NotificationFactory.getPublisher().publish(_notification);

         }
         catch (final Exception _e)
         {
            log.error("State change notification failure", _e);
         }
      }
      // Always set current severity and rangeName
      _attrState.setSeverity(_severity);
      // The stored range name is what the next call compares against to decide whether to publish.
      _attrState.setRangeName(_currentRangeName);
      if (log.isDebugEnabled())
      {
         log.debug(
            "leaving checkMonitorAttrTrend attrName = " + pAttributeName + " key value = " + _ctx.getSubjectKeyValue() + " return severity = " + _severity
         );
      }
      return (_severity);
   }
   
   private boolean alwaysPublishEvent()
   {
      // Read on every call, so turning the property on takes effect on the next result.
      return Boolean.getBoolean("pm.monitor.generate.conditional.events");
   }

   private String formatValue(final Number pValue)
   {
      // Groups thousands and keeps at most two decimals using default-locale symbols. For example,
      // 1234.567 becomes 1,234.57 and 5.0 becomes 5.
      final DecimalFormat _format = new DecimalFormat("#,##0.##");

      return (_format.format(pValue.doubleValue()));
   }

   protected Map<String, IPollingAttributeDef> createDelegateWorkerAttributeDefs()
   {
      Map<String, IPollingAttributeDef> _copy;
      if (log.isTraceEnabled())
      {
         log.trace("creating delegate worker attribute defs");
      }

      // The delegate's definitions are created once per configure. A null cache triggers the call.
      if (delegateAttributeDefs == null)
      {
         delegateAttributeDefs = delegateWorker.createAttributeDefs();

         // set all defs to be transient / non persisted
         if (!retention.getPolledData())
         {
            // Turns off persistence on the cached definition objects themselves, once, when polled
            // data is not retained.
            final Iterator<IPollingAttributeDef> _iter = delegateAttributeDefs.values().iterator();
            while (_iter.hasNext())
            {
               _iter.next().setTransient(true);
            }
         }
      }

      // A shallow copy: the map is new but the definition objects are the cached ones, so changes
      // made to them by callers persist across calls.
      _copy = new HashMap<String, IPollingAttributeDef>(delegateAttributeDefs);
      return (_copy);
   }

   protected Map<String, IPollingAttributeDef> createFundementalAttributeDefs()
   {
      if (log.isTraceEnabled())
      {
         log.trace("creating fundemental attribute defs");
      }

      // Delegate plus calculated definitions, without the availability, range and condition
      // additions of createAttributeDefs.
      final Map<String, IPollingAttributeDef> _attrDefs = createDelegateWorkerAttributeDefs();
      addCalculatedAttributeDefs(_attrDefs);
      return (_attrDefs);
   }

   private void addCalculatedAttributeDefs(final Map<String, IPollingAttributeDef> pAttrDefs)
   {
      final CalculationConfigNP _config = config.getCalculationConfig();
      if (_config == null)
      {
         return;
      }

      final OWBaseVector<CalculationNP> _configs = _config.getCalculationDefs();
      if ((_configs == null) || (_configs.size() == 0))
      {
         return;
      }

      if (log.isTraceEnabled())
      {
         log.trace("adding calculated attribute defs");
      }

      final Iterator<CalculationNP> _iter = _configs.iterator();
      try
      {
         // A second instance of the delegate class is created only to see whether it provides
         // calculated defs itself. If it does, it adds them and this method returns. A creation
         // failure is logged, and the default loop below runs instead.
         final IPollingWorker _calcWorker = ((IPollingWorker) Class.forName(config.getDelegateWorkerType()).newInstance());

         if (_calcWorker instanceof IMonitorCalcAttrProvider)
         {
            ((IMonitorCalcAttrProvider) _calcWorker).addCalculatedAttributeDefs(_config, retention, pAttrDefs);
            return;
         }
      }
      catch (final Exception _e)
      {
         log.error("Exception", _e);
      }

      while (_iter.hasNext())
      {
         final CalculationNP _calc = _iter.next();

         final int _metricType, _dataType;

         // Calculation type 0 and type 1 each get fixed metric and data types. Any other type gets
         // metric type 0, which applyRangeChecks skips.
         if (_calc.getType() == 0)
         {
            _metricType = 1;
            _dataType = 9;
         }
         else if (_calc.getType() == 1)
         {
            _metricType = 2;
            _dataType = 10;
         }
         else
         {
            _metricType = 0;
            _dataType = 10;

            if (log.isDebugEnabled())
            {
               log.debug("No metric type set on calculated attribute: " + _calc.getName());
            }
         }

         final String _internalName = "Calc." + _calc.getName();
         final PollingAttributeDef _def = new PollingAttributeDef(
            _internalName, _calc.getName(), _dataType, _metricType
         );
         // Calculated values are persisted only when calculated-data retention is on.
         _def.setTransient(!retention.getCalculatedData());
         // Only an upper bound, the calculation's max value, is set. The lower bound is left open.
         _def.setBounds(null, _calc.getMaxValue());
         _def.setUnits(_calc.getUnit());
         pAttrDefs.put(_internalName, _def);
      }
   }

   private void applyAttributeRanges(final Map<String, IPollingAttributeDef> pAttrDefs)
   {
      final OWBaseVector _attrRanges = config.getThresholdConfigs();
      if ((_attrRanges == null) || (_attrRanges.size() == 0))
      {
         return;
      }

      if (log.isTraceEnabled())
      {
         log.trace("adding threshold data to attribute defs");
      }

      final Iterator _iter = _attrRanges.iterator();
      while (_iter.hasNext())
      {
         final ThresholdConfigNP _attrConfig = (ThresholdConfigNP) _iter.next();

         // Thresholds whose attribute has no definition yet are ignored. Condition defs are added
         // after this, so they never receive ranges.
         final IPollingAttributeDef _def = pAttrDefs.get(_attrConfig.getAttrName());
         if (_def == null)
         {
            continue;
         }

         final OWBaseVector<ThresholdInterval> _ranges = _attrConfig.getThresholdDefs();
         if ((_ranges == null) || (_ranges.size() <= 0))
         {
            continue;
         }

         final Iterator<ThresholdInterval> _rangeIter = _ranges.iterator();
         while (_rangeIter.hasNext())
         {
            final ThresholdInterval _range = (ThresholdInterval) _rangeIter.next();
            final ThresholdColor _colorObj = _range.getColor();
            // The color is packed into one int with full alpha. For example, red 255, green 0,
            // blue 0 becomes 0xFFFF0000, which is -65536.
            final int _colorRGB = new Color(_colorObj.getRed(), _colorObj.getGreen(), _colorObj.getBlue()).getRGB();
            _def.addRange(
               new PollingAttributeRange(
                  _range.getIntervalName(), _range.getLowerBoundary(), _range.getUpperBoundary(), _colorRGB
               )
            );
         }
      }
   }

   private NotificationBuilder createMonitorEventBuilder(
      final String pNotificationOID,
      final IPollingTarget pTarget
   ) throws Exception
   {
      final MonitorPollingContext _ctx = (MonitorPollingContext) pTarget.getContext(
         "MonitorCTX"
      );

      // Error-code events name the monitor itself as the subject, with entity type PMMonitor, and
      // carry the target key and the target name from the context.
      final NotificationBuilder _builder = new NotificationBuilder(
         pNotificationOID, null, config.getMonitorOID(), "PMMonitor"
      );

      _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.9", pTarget.getTargetKey());
      _builder.addStringBinding("1.3.6.1.4.1.3477.1.27.2", _ctx.getTargetName());
      return (_builder);
   }
}
