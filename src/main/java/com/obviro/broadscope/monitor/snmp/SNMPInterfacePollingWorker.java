/*
 * Polls SNMP interface targets in batches of up to 500, grouped by PMUtil.getBatchesByIP. For each
 * batch, executeWork builds a helper and rejects every target when credentials are missing, or
 * when the credentials are SNMPv1 but the config requires SNMPv2. It then drops skip targets and
 * runs checkAvailability, which reads admin and oper status per interface index and fills the
 * target/index maps. Targets that pass are collected either one at a time through the inherited
 * getData or, when a system property enables it, through getDataBulk. getDataBulk walks the
 * ifXTable and ifTable with collectBulkData and splits the rows by interface index. The maps,
 * helper and availability results are instance fields rebuilt on each executeWork call, so a
 * worker holds the state of one batch at a time; the high-speed substitution map is a static that
 * is filled lazily and shared by all workers.
 */
package com.obviro.broadscope.monitor.snmp;

import com.obviro.broadscope.performance.PMUtil;
import com.obviro.core.mediation.snmp.OWSnmpException;
import com.obviro.core.mediation.snmp.OWVarBind;
import com.obviro.core.mediation.snmp.OWVarBindList;
import com.obviro.core.mediation.snmp.SRSnmpException;
import com.obviro.core.mediation.snmp.SRSnmpSession;
import com.obviro.core.mediation.snmp.SRSnmpTimeOutException;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingBatchProvider;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.PollingResultFactory;
import com.obviro.redcell.rci.auth.SNMPEquipmentCredentialsNPC;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class SNMPInterfacePollingWorker extends SNMPPollingWorker implements IPollingBatchProvider
{
  private static Logger          log            = Logger.getLogger(SNMPInterfacePollingWorker.class);
  private static Logger          performanceLog = Logger.getLogger("SNMPInterfacePollingWorker.performance.log");
  /**
   * Serves both as the batch size reported to the engine and as the per-batch limit handed to
   * PMUtil.getBatchesByIP.
   */
  private final static int       BATCH_SIZE     = 500;
  /**
   * Static and shared by every worker; it stays null until the first bulk collection calls
   * initHiSpeedSubstitutions. Keys are OIDs of 32-bit interface counters and values are their
   * high-capacity counterparts.
   */
  private static Map<String, String> hiSpeedSubstitutions = null;

  /**
   * Prefixes are kept without a leading dot, the same form collectBulkData compares against after
   * stripping the dot. They serve both to sort defs into table groups and as the start OID of each
   * walk.
   */
  private static String IFX_TABLE_OID="1.3.6.1.2.1.31.1.1.1";
  private static String IF_TABLE_OID="1.3.6.1.2.1.2.2.1";

  /**
   * Boolean.getBoolean yields true only when the system property exists and equals "true"
   * (ignoring case); otherwise executeWork uses the per-target getData path.
   */
  private boolean useBulkCollect = Boolean.getBoolean("pm.monitor.snmp.useBulkCollection");

  /**
   * Refers to the same object as the inherited helper field (see initHelper), typed so
   * interface-specific methods such as processSkipTargets and getTarget can be reached.
   */
  SNMPInterfacePollingHelper ifHelper;
  /**
   * Holds target keys whose interface index could not be determined. Nothing in this class removes
   * entries, so once a key is added, availabilityCheckProvided returns false for it on every later
   * cycle of this worker.
   */
  Set<String>                availabilityCheckInvalidSet = Sets.newHashSet();
  Set<String>                agentRequestSentSet         = Sets.newHashSet();
  Set<String>                agentReachedSet             = Sets.newHashSet();
  /**
   * Target key to interface index. It is filled only by checkAvailability and replaced with an
   * empty map at the start of each executeWork. getDataBulk and the per-target path both read the
   * index from here.
   */
  Map<String, String>        instanceByTarget            = Maps.newHashMap();
  /**
   * Reverse of instanceByTarget, used when a status GET fails to find which target owns the index.
   * If two targets share an index, the one stored last wins.
   */
  Map<String, String>        targetByInstance            = Maps.newHashMap();
  /**
   * Filled by checkAvailability and read right afterwards in executeWork; a target with no entry
   * is logged and gets no result posted.
   */
  Map<String, IPollingResult> availabilityCheckResults;
  IPollingResult firstResult = null;

  public int getBatchSize()
  {
    return BATCH_SIZE;
  }
  
  /**
   * Grouping and splitting are done by PMUtil; each inner list is one batch handed to executeWork.
   */
  public List<List<IPollingTarget>> getBatches(Collection<IPollingTarget> targets)
  {
    return PMUtil.getBatchesByIP(targets, BATCH_SIZE);
  }

  public boolean isBatchPollingEnabled()
  {
    return true;
  }

  @Override
  protected void initHelper(IPollingSession pSession, List<IPollingTarget> pTargets)
  {
    // Both fields must point to the same helper so that superclass code and this class see the
    // same target list. executeWork calls this before helper.getAuth(), which would otherwise read
    // the previous batch's helper.
    ifHelper = new SNMPInterfacePollingHelper(pSession, pTargets);
    helper = ifHelper;
  }

  /* executeWork
   * 1. Process skip targets
   * 2. Availability Check
   * 3. Get data
   */
  @SuppressWarnings("unchecked")
  @Override
  public void executeWork(IPollingSession pSession, List<IPollingTarget> pTargets) throws Exception
  {

    if (log.isTraceEnabled())
    {
      log.trace("<ENTERING> SNMPInterfacePollingWorker-executeWork ip = "+ ifHelper.getPrimaryIP() + " # targets = " + pTargets.size());
    }

    // startTime stays 0 unless performance tracing is on, and the elapsed time is logged only
    // under that same condition, so a 0 start never produces a bogus duration.
    long startTime = 0;
    if (performanceLog.isTraceEnabled())
    {
      if (log.isTraceEnabled()) { log.trace("Performance start time "); }
      startTime = System.currentTimeMillis();
    }

    // reset target - instance maps 
    instanceByTarget = Maps.newHashMap();
    // The maps are reset before checkAvailability because it only adds entries and reuses any
    // index already present; stale indices from the previous batch would otherwise be polled
    // again.
    targetByInstance = Maps.newHashMap();
    // create helper
    initHelper(pSession, pTargets);

    /*
     *   Setup
     */
    SNMPEquipmentCredentialsNPC _auth = helper.getAuth();

    // Without SNMP credentials, every target gets a protocolNotSupported result for "SNMP" and no
    // session is opened.
    if (_auth == null)
    {
      // this is an exclusive SNMP poller, SNMP must be supported.
      for (IPollingTarget target : pTargets)
      {
        pSession.postResult(PollingResultFactory.protocolNotSupported(target, "SNMP"));
      }
      return ;
    }

    // version 0 is SNMPv1
    if (_auth.getVersion() == 0 && configRequiresSNMPv2())
    {
      // SNMPv1 credentials with a config that needs SNMPv2 end the batch the same way, with
      // "SNMPv2c" as the protocol.
      for (IPollingTarget target : pTargets)
      {
        pSession.postResult(PollingResultFactory.protocolNotSupported(target, "SNMPv2c"));
      }
      return ; 
    }

    /*
     * 1. Process Skip Targets
     */

    int availableCount = ifHelper.processSkipTargets("com.obviro.broadscope.monitor.snmp.error",
        KNOWN_UNREACHABLE_INTERFACE_ERROR_MSG_NUM,
        config.getSkipInterval());

    // A count of 0 from processSkipTargets ends the batch before any SNMP session is created.
    if (availableCount == 0)
    {      
      return ;
    }

    /*
     * 2. Availability Check
     */

    // create the SNMP session used for these targets
    SRSnmpSession _snmpSession = createSession(_auth);

    // Must be read after processSkipTargets, which decides which targets remain available.
    List<IPollingTarget> availableTargets = ifHelper.getAvailableTargets();

    // The returned map is keyed by target key; it may lack targets whose pass-3 processing threw,
    // and those are logged and dropped in the loop below.
    availabilityCheckResults = checkAvailability(pSession,
                                                 _snmpSession,
                                                 availableTargets,
                                                 _auth);
    List<IPollingTarget> targetsForGetData = Lists.newArrayList();

    /*
     * 2.5 iterate through Available Targets and see if we should continue
     */

    IPollingResult availCheckResult = null;

    for (IPollingTarget target : availableTargets)
    {
      availCheckResult = availabilityCheckResults.get(target.getTargetKey());
      if (availCheckResult == null)
      {
        log.error("No availability check result found for target key: "+target.getTargetKey());
        continue;
      }
      // For an unreachable result, error codes 8 or 9 derive availability either from reachability
      // or as a not-available error, depending on useNotReachAsNotAvail. Other codes turn
      // availability 1 into available and 0 into not available, and any other value is posted
      // unchanged. In every case the target is not collected.
      if (availCheckResult.getTargetReachability() != 1)
      {
        if (log.isTraceEnabled()) { log.trace("IP "+ availCheckResult.getTargetIP() +", Availability Error " + availCheckResult.getErrorText()); } 
        if (availCheckResult.getErrorCode() == 8L || 
            availCheckResult.getErrorCode() == 9L)
        {
          if (useNotReachAsNotAvail())
          {
            availCheckResult.setAvailabilityFromReachability();
          }
          else
          {
            availCheckResult.setNotAvailableError(availCheckResult.getErrorText());
          }

        }
        else if ( availCheckResult.getTargetAvailability() == 1)
        {
          availCheckResult.setAvailable();
        }
        else if ( availCheckResult.getTargetAvailability() == 0)
        {
          availCheckResult.setNotAvailableError(availCheckResult.getErrorText());
        }
        pSession.postResult(availCheckResult);
        continue;
      }

      else if (availCheckResult.getErrorCode() == 12L ||
          availCheckResult.getErrorCode() == 13L)
      {
        // A reachable result with error code 12 or 13 is posted as not available and the target is
        // left out of data collection.
        availCheckResult.setNotAvailableError(availCheckResult.getErrorText());
        pSession.postResult(availCheckResult);
      }
      else
      {
        // A reachable result with no blocking error still needs an index from the availability
        // check before its data can be read.
        String instance = instanceByTarget.get(target.getTargetKey());
        if (instance == null)
        {
          // A key present with a null value is skipped without posting anything.
          if (instanceByTarget.containsKey(target.getTargetKey()))
          {
            if (log.isDebugEnabled()) { log.debug("skipping target " + target.getTargetKey() + " ip = " + availCheckResult.getTargetIP() + " instance is null in map"); }
            continue;
          }
          // A key missing from the map (for example, a target for which availabilityCheckProvided
          // was false, so pass 1 never stored an index) is posted as not available with the text
          // "ifIndex is 0".
          IPollingResult result = PollingResultFactory.createResult(target, _auth.getDeviceID());
          result.setNotAvailableError("ifIndex is 0");
          pSession.postResult(result);
          if (log.isDebugEnabled()) { log.debug("skipping target " + target.getTargetKey() + " ip = " + availCheckResult.getTargetIP() + " no instance defined in instance map"); }
          continue;
        }
        else
          targetsForGetData.add(target);
      }

    }

    // The bulk path receives the filtered list; the other path calls getData once per target.
    if (useBulkCollect)
    {
      getDataBulk(pSession, _snmpSession, targetsForGetData, _auth);
    }
    else
    {
      if ( targetsForGetData.size() > 0)
      {
        for( IPollingTarget target : targetsForGetData)
        {
          // The superclass reads its instance field during getData, so the index is set just
          // before each call. The last argument is the def count plus 6, or 1 when defs are null;
          // for example, 10 defs pass 16.
          super.instance =  instanceByTarget.get(target.getTargetKey());
          super.getData(pSession, _snmpSession, target, _auth,
              (config.getSNMPDefs() != null) ? (config.getSNMPDefs().size() + 6 ): 1);

        }
      }		
    }


    if (performanceLog.isTraceEnabled())
    {
      performanceLog.trace("execute work time - "+ (System.currentTimeMillis() - startTime));
    }
    if (log.isTraceEnabled()) { log.trace("<EXITING> SNMPInterfacePollingWorker-executeWork"); }
  }

  protected boolean availabilityCheckProvided(IPollingTarget target)
  {
    boolean availCheckInvalid = availabilityCheckInvalidSet.contains(target.getTargetKey());
    // True only when the key is not in availabilityCheckInvalidSet and both the availability-check
    // type and its compare string are configured.
    return ( !availCheckInvalid && config.getAvailabilityCheck() != null && config.getAvailabilityCompareString() != null);
  }

  /**
   * Runs three passes and returns results keyed by target key. Pass 1 builds a default result per
   * target, resolves its index and filters out targets that need no check. Pass 2 sends one GET
   * per stored index for admin and oper status. Pass 3 turns those values into results for the
   * checked targets. Any Throwable is logged and the map built so far is returned.
   */
  @SuppressWarnings("unchecked")

  protected Map<String, IPollingResult> checkAvailability(IPollingSession pSession,
      SRSnmpSession pSNMPSession,
      List<IPollingTarget> pTargets,
      SNMPEquipmentCredentialsNPC pAuth)
  {
    Map<String, IPollingResult> resultMap = Maps.newHashMap();
    // keep track of targets without an availability check
    Set<String> unavailableKeys = Sets.newHashSet();

    List<IPollingTarget> targetsToCheck = Lists.newArrayList();
    // Assigned in pass 2 only when targetsToCheck is non-empty, and read in pass 3 only for the
    // targets still in that list, so pass 3 never sees it null.
    SNMPDataType operDT = null;

    String adminStatusOID;

    try
    {
      SRSnmpSession snmpSession = pSNMPSession;
      // This single type serves both to resolve each target's index and as the admin-status OID in
      // the pass-2 GET.
      SNMPDataType adminStatusType = SNMPPollingHelper.createIfAdminStatus();

      for (IPollingTarget target : pTargets)
      {
        if (log.isDebugEnabled()) { log.debug("checkAvailability pass 1 target = " + target.getTargetKey()); }

        // This default result is what many branches below store unchanged; its state is whatever
        // PollingResultFactory.createResult sets.
        IPollingResult result = PollingResultFactory.createResult(target, pAuth.getDeviceID());

        if (!availabilityCheckProvided(target))
        {
          if (log.isTraceEnabled())
          {
            log.trace("no availability check provided");
          }
          resultMap.put(target.getTargetKey(), result);
          // keep track of these nodes
          unavailableKeys.add(target.getTargetKey());
          continue;
        }
        // An index already stored for the key is reused without asking determineInstance again.
        String instance = instanceByTarget.get(target.getTargetKey());
        if (instance == null)
        {
          try
          {
            instance = SNMPPollingHelper.determineInstance(target, adminStatusType);
          }
          catch (OWSnmpException snmpe)
          {
            // message 80 (object does not exist) is not treated as a fault
            if ( snmpe.getMsgNum() != 80)
            {
              if (log.isTraceEnabled()) { log.debug("SNMP exception occurred"); }
              // Any SNMP exception other than message 80 becomes an internalFault result and the
              // target skips the rest of the check.
              result = PollingResultFactory.internalFault(target, snmpe.getMessage());
              resultMap.put(target.getTargetKey(), result);
              continue;
            }
          }
        }
        // if we can't find the instance and don't throw exception, we can't do availability
        if (instance == null)
        {
          if (log.isTraceEnabled()) { log.trace(pAuth.getDeviceID()+ " - failed to determine instance: " + adminStatusType.getOID()  + " (" + adminStatusType.getName() + ")"); }
          // A missing index without a fault marks the key invalid, so later cycles treat it as
          // having no availability check; the default result is returned this time.
          availabilityCheckInvalidSet.add(target.getTargetKey());
          resultMap.put(target.getTargetKey(), result);
          continue;
        }

        // keep this map for subsequent checks
        instanceByTarget.put(target.getTargetKey(), instance);
        // Both maps are filled before the skip checks below, so targets marked available here
        // still get data collected with this index.
        targetByInstance.put(instance, target.getTargetKey());


        // A config-wide skip marks the result available without any status GET.
        if (config.isSkipAvailabilityCheck())
        {
          if (log.isDebugEnabled()) { log.debug("skip availability check true skipping availability for target: " + target.getTargetKey()); }
          result.setAvailable();
          resultMap.put(target.getTargetKey(), result);
          continue;	
        }

        // The same skip applied per subscription, as decided by the helper.
        if (helper.isSkipAvail(pSession.getSubscriptionOID()))
        {
          if (log.isTraceEnabled()) { log.trace("skipping availability for subscription: " + pSession.getSubscriptionOID()); }

          result.setAvailable();
          resultMap.put(target.getTargetKey(), result);
          continue;
        }
        if (log.isDebugEnabled()) { log.debug("checkAvailability pass 1 adding target to check : " + target.getTargetKey()); }

        // Only targets added here get pass-3 results; all others already have their entry.
        targetsToCheck.add(target);	

      }

      // admin and oper status values per instance
      Map<String, String> adminStatusMap = Maps.newHashMap();
      // The string forms are used for comparisons in pass 3; the raw objects go to getCodeValue to
      // build readable messages.
      Map<String, Object> adminObjMap    = Maps.newHashMap();
      Map<String, String> operStatusMap  = Maps.newHashMap();
      Map<String, Object> operObjMap     = Maps.newHashMap();


      if (!targetsToCheck.isEmpty())
      {
        // query admin and oper status for every known instance

        try
        {

          operDT = config.getAvailabilityCheck();
          adminStatusOID = adminStatusType.getOID();

          long testStart = System.currentTimeMillis();
          // This loops over every stored index, not only those of targetsToCheck, so targets that
          // skipped the check are still queried. Values are keyed by index, so targets sharing an
          // index share one set of values.
          for(String ifIndex : instanceByTarget.values())
          {
            if ( log.isDebugEnabled() ) { log.debug("checkAvailability pass 2 instance = "+ ifIndex); }
            OWVarBindList vbl = new OWVarBindList();
            // Admin status is varbind 0 and oper status varbind 1; the reads below rely on this
            // order.
            vbl.addVariable(new OWVarBind(adminStatusOID, null, ifIndex, 0, null));
            vbl.addVariable(new OWVarBind(operDT.getOID(), null, ifIndex, 0, null));
            snmpSession.prepareVarBinds(1, vbl);
            vbl = snmpSession.snmpGetX();

            // On an error status, the owning target gets an error result marked not available, and
            // the index is left out of the status maps. Pass 3 then finds a null admin status for
            // it and keeps this result.
            if (vbl.getErrorStatus() > 0)
            {
              if (log.isDebugEnabled()) { log.debug("checkAvailability instance = " + ifIndex+ " error = " + vbl.getErrorMsg()); }

              String targetKey = targetByInstance.get(ifIndex);
              // getTarget may return null if the index has no owning key; only the log
              // distinguishes that case here.
              IPollingTarget target = ifHelper.getTarget(targetKey);
              if (log.isDebugEnabled())
              {
                if (target == null)
                  log.debug("calling createErrorResult ifIndex = " + ifIndex + " target is NULL");
                else
                  log.debug("calling createErrorResult ifIndex = " + ifIndex + " target = " + target.getTargetKey());
              }

              IPollingResult result = helper.createErrorResult(target,
                  pAuth,
                  vbl,
                  Collections.singletonMap(operDT.getOID(), operDT.getName()));
              // The text takes the form "<oper type name> is <agent error message>" and is
              // substituted into the availability-failed message.
              String _errMsg = String.format("%s is %s", operDT.getName(), vbl.getErrorMsg());
              String _msg = OWMSGQuery.fetchMessageWithSubstitution("com.obviro.broadscope.monitor.snmp.error",
                  AVAILABLE_CHECK_FAILED_ERROR_MSG_NUM,
                  _errMsg);
              result.setNotAvailableError(_msg);
              resultMap.put(targetKey, result);
              continue;
            }

            OWVarBind vb = vbl.getVarBindAt(0);
            adminStatusMap.put(ifIndex, vb.getDataAsString());
            adminObjMap.put(ifIndex,vb.getRawData());
            vb = vbl.getVarBindAt(1);
            operStatusMap.put(ifIndex, vb.getDataAsString());
            operObjMap.put(ifIndex,vb.getRawData());
            if ( log.isDebugEnabled() ) { log.debug("ifIndex = "+ ifIndex + " adminStatus = "+
                adminObjMap.get(ifIndex) +" operStatus = "+
                operObjMap.get(ifIndex)); }

          }

          if (log.isDebugEnabled()) { log.debug("case 2 getting availability values elapsed time = " + (System.currentTimeMillis() - testStart)); }

        }
        catch (SRSnmpTimeOutException _e)
        {
          // A timeout aborts the rest of pass 2. Every checked target gets a timeout result, with
          // the credential timeout converted from seconds (5 becomes 5000 ms), and the list is
          // cleared so pass 3 does nothing.
          if (log.isTraceEnabled()) { log.trace("timeout exception", _e); }

          long timeout = pAuth.getTimeout() *1000;   // convert to milisecs
          for (IPollingTarget target : targetsToCheck)
          {
            resultMap.put(target.getTargetKey(), PollingResultFactory.timeout(target, "SNMP", pAuth.getDeviceID(), timeout));
          }
          targetsToCheck.clear();
        }
        catch (SRSnmpException _e)
        {
          if (log.isTraceEnabled()) { log.trace("SrSnmpException", _e); }
          // Any other SNMP error resets the session before every checked target gets a deviceFault
          // result; the list is cleared for the same reason as above.
          resetSession();

          for (IPollingTarget target : targetsToCheck)
          {
            resultMap.put(target.getTargetKey(), PollingResultFactory.deviceFault(target, pAuth.getDeviceID(), _e.getMessage()));
          }
          targetsToCheck.clear();

        }
      }

      IPollingResult result;

      IPollingEngine engine = pSession.getEngine();

      // Pass 3 only sees targets still in targetsToCheck, which are empty after a timeout or SNMP
      // error.
      for (IPollingTarget target : targetsToCheck)
      {
        if (log.isDebugEnabled())
        {
          log.debug("checkAvailability pass 3 target = " + target.getTargetKey() + " ifIndex = " + instanceByTarget.get(target.getTargetKey()));
        }
        try
        {
          result = PollingResultFactory.createResult(target, pAuth.getDeviceID());
          snmpSession = pSNMPSession;
          String instance = instanceByTarget.get(target.getTargetKey());
          if (instance == null)
          {
            if (log.isDebugEnabled()) { log.debug("skipping target " + target.getTargetKey() + " can't determine instance"); }
            continue;
          }
          String adminStatusValue = adminStatusMap.get(instance);
          // A null admin status means pass 2 failed for this index; the error result stored there
          // stays in the map.
          if (adminStatusValue == null)
          {
            if (log.isDebugEnabled()) { log.debug("skipping target " + target.getTargetKey() + " adminStatus is null"); }
            continue;
          }
          Object adminObject = adminObjMap.get(instance);
          String operStatusValue = operStatusMap.get(instance);
          Object operStatusObject = operObjMap.get(instance);

          // When the oper status equals the configured compare string (for example, both "1"), the
          // fresh default result is used.
          if (config.getAvailabilityCompareString().equals(operStatusValue))
          {
            if ( log.isTraceEnabled() ) { log.trace("confirmed availability: " + operDT.getName() + "=" + operStatusValue); }

            // the default result is used as is
            resultMap.put(target.getTargetKey(), result);
            continue;
          }
          else if (adminStatusValue.equals("1") && operStatusValue.equals("5")) // admin up, oper dormant
          {
            // Admin up with oper dormant counts as available. The engine state stored under the
            // subscription, the target and "PM:SNMPState" has its error cleared and its skip count
            // set to 1, and the default result is returned.
            SNMPLocalTargetState _state = (SNMPLocalTargetState) engine.getTargetState(pSession.getSubscriptionOID(), target, "PM:SNMPState");

            if (_state == null)
            {                
              _state = new SNMPLocalTargetState();
            }

            _state.setErrorText("");
            _state.setSkipCount(1L);
            _state.setErrorCode(0L);

            engine.putTargetState(pSession.getSubscriptionOID(), target, "PM:SNMPState", _state);
            resultMap.put(target.getTargetKey(), result);
            continue;
          }


          // This message and its looked-up form are built before the down check so that both of
          // the remaining branches can use them.
          String _msg = String.format("%s is %s, %s is %s", adminStatusType.getName(), getCodeValue(adminStatusType,adminObject), operDT.getName(), getCodeValue(operDT,operStatusObject) );
          String _errMsg = OWMSGQuery.fetchMessageWithSubstitution("com.obviro.broadscope.monitor.snmp.error", AVAILABLE_CHECK_FAILED_ERROR_MSG_NUM, _msg);


          // When both statuses are 2 (down in the IF-MIB encoding), the engine state records the
          // message with skip count 1. Its error code is left unchanged, unlike in the dormant
          // branch, and the helper's admin-down result is stored.
          if (adminStatusValue.equals("2") && operStatusValue.equals("2"))
          {
            SNMPLocalTargetState _state = (SNMPLocalTargetState) engine.getTargetState(pSession.getSubscriptionOID(), target, "PM:SNMPState");
            if (_state == null)
            {
              _state = new SNMPLocalTargetState();
            }
            _state.setErrorText(_msg);
            _state.setSkipCount(1L);
            engine.putTargetState(pSession.getSubscriptionOID(), target, "PM:SNMPState", _state);
            resultMap.put(target.getTargetKey(), helper.createIfAdminStatusDown(target, _errMsg));
            continue;
          }

          // Any other admin/oper combination is reported as not available with the status message.
          result.setNotAvailableError(_errMsg);
          resultMap.put(target.getTargetKey(), result);
        }
        catch (Exception e)
        {
          // The exception is caught per target, so the remaining targets are still processed. A
          // target that throws here gets no new entry and is logged as missing in executeWork.
          log.error("exception", e);
        }
      }

    }
    catch (Throwable t)
    {
      log.error("Exception checking availability", t);
    }
    if ( log.isDebugEnabled() ) { log.debug("Leaving checkAvailability resultMap size = " + resultMap.size()); }
    return resultMap;
  }

  /**
   * Whatever error code the result carries, it is marked available before posting; the code and
   * text only appear in the debug log.
   */
  @Override
  protected void postDataResult(IPollingSession pSession, IPollingResult pResult)
  {
    if (log.isTraceEnabled())
    {
      Map<String, Object> attrValues = pResult.getAttributeValues();	
      if ( attrValues != null && attrValues.size() > 0)
      {
        for (String key : attrValues.keySet())
        {
          log.trace("posting attr key = " + key + " value = " + attrValues.get(key));
        }
      }
      else
        log.trace("postDataResult attrValues is null or empty");
    }

    if (log.isDebugEnabled())
    {
      log.debug("result error code = "+pResult.getErrorCode()+" text = "+pResult.getErrorText());
    }
    pResult.setAvailable();
    pSession.postResult(pResult);
  }


  /**
   * Returns true only when the helper exists, the config asks for the ifXTable and the version is
   * not 0. In each case where a helper exists, the decision is also stored on the helper, and
   * SNMPv1 additionally writes a warning.
   */
  @Override
  protected boolean useIfXTable(int version)
  {
    if (helper != null)
    {
      if ( log.isTraceEnabled() ) { log.trace("useIfXTable():  ifXTable flag = "+config.isIfxTableCheck()); }

      // if config says to use the ifXTable ....
      if ( config.isIfxTableCheck() )
      {
        // SNMPv1 (version 0) cannot use the ifXTable
        if ( version == 0 )
        {
          helper.writeV1Warning();
          helper.setUseIfXTable(false);
          return false;
        }
        helper.setUseIfXTable(true);
        return true;

      }
      helper.setUseIfXTable(false);
      return false;
    }
    else
      return false;
  }

  /**
   * Collects data for all given targets with few requests. It sorts the config defs into groups by
   * view type and table prefix, walks the ifXTable and ifTable once each, and reads other scalars
   * in one GET. Walked rows are assigned to targets by interface index. Each target then gets one
   * available result. Any exception stops the method, and targets not yet handled get no result.
   */
  private void getDataBulk(IPollingSession pSession, SRSnmpSession snmpSession, List<IPollingTarget> targets,
      SNMPEquipmentCredentialsNPC pAuth)
  {

    if ( log.isDebugEnabled() ) { log.debug("getDataBulk "+ "ip = "+ ifHelper.getPrimaryIP() +" # targets = " + targets.size()); }

    try
    {
      // With no defs, only targets that have an availability check get a default result; the
      // others get nothing posted.
      if ( config.getSNMPDefs() == null || config.getSNMPDefs().isEmpty())
      {
        log.trace("Empty config - no data to collect for subscription: " + pSession.getSubscriptionOID());

        for (IPollingTarget target : targets)
        {
          if (availabilityCheckProvided(target))
          {
            IPollingResult _result = PollingResultFactory.createResult(target, pAuth.getDeviceID());
            pSession.postResult(_result);
          }
        }
        if ( log.isDebugEnabled() ) { log.debug("returning, no attributes"); }
        return;
      }

      // Besides returning the flag, this sets the helper's ifXTable setting, which later helper
      // calls may read.
      boolean _useIfXTable = useIfXTable(pAuth.getVersion());
      boolean hasInNUcast = false;
      boolean hasOutNUcast = false;

      Map<String, SNMPDataType> scalars = Maps.newHashMap();
      Map<String, SNMPDataType> columns = Maps.newHashMap();
      Map<String, SNMPDataType> ifScalars = Maps.newHashMap();
      Map<String, SNMPDataType> ifColumns = Maps.newHashMap();
      Map<String, SNMPDataType> ifxColumns = Maps.newHashMap();
      Map<String, SNMPDataType> ifxScalars = Maps.newHashMap();
      Map<String, SNMPDataType> hiSpeedSubs = Maps.newHashMap();

      // Only indices resolved by the availability check are kept from the walks; rows for other
      // interfaces are dropped.
      Set<String> instances = Sets.newHashSet();
      instances.addAll(instanceByTarget.values());

      List<SNMPDataType> defs = config.getSNMPDefs();

      initHiSpeedSubstitutions();

      /*
       * Stage one
       *   divide up the SNMPDataType into groups that can be used by bulk collection.
       */

      for (SNMPDataType def : defs)
      {
        // With the ifXTable in use, a COLUMN def that has a high-speed substitute is replaced by
        // its substitute. Every other COLUMN def goes to the ifX, if or other-column group by OID
        // prefix. Each group is keyed by OID, so duplicate OIDs collapse to one def.
        if (def.getViewType().equals("COLUMN"))
        {
          if (log.isDebugEnabled())
          { 
            log.debug("snmp def COLUMN oid = " + def.getOID() + " name = "
                + def.getName() + " instance = " + def.getInstanceAttribute()); 
          }

          if (_useIfXTable)
          {
            String sub = hiSpeedSubstitutions.get(def.getOID());
            if (sub != null)
            {
              // The clone keeps the shared config def unchanged while the copy gets the substitute
              // OID and Counter64 syntax.
              SNMPDataType type = (SNMPDataType)def.clone();
              type.setOID(sub);
              type.setMetaSyntax("Counter64");
              hiSpeedSubs.put(type.getOID(), type);

            }
            // everything not substituted goes to its table group
            else if (def.getOID().startsWith(IFX_TABLE_OID))
            {
              ifxColumns.put(def.getOID(), def);
            }
            else if (def.getOID().startsWith(IF_TABLE_OID))
            {
              ifColumns.put(def.getOID(), def);
            }
            else
            {
              columns.put(def.getOID(), def);
            }
          }
          else
          {
            if (def.getOID().startsWith(IFX_TABLE_OID))
            {
              ifxColumns.put(def.getOID(), def);
            }
            else if (def.getOID().startsWith(IF_TABLE_OID))
            {
              ifColumns.put(def.getOID(), def);
            }
            else
            {
              columns.put(def.getOID(), def);
            }
          }

        }
        // div up all the scalars into their respective groups
        else if (def.getViewType().equals("SCALAR"))
        {
          if (log.isDebugEnabled()) 
          {
            log.debug("snmp def SCALAR oid = " + def.getOID() + " name = "
                + def.getName() + " instance = " + def.getInstanceAttribute()); 
          }

          // SCALAR defs are grouped by the same prefixes, regardless of the ifXTable setting.
          if (def.getOID().startsWith(IFX_TABLE_OID))
          {
            ifxScalars.put(def.getOID(), def);
          }
          else if (def.getOID().startsWith(IF_TABLE_OID))
          {
            ifScalars.put(def.getOID(), def);
          }
          else 
          {
            scalars.put(def.getOID(), def);
          }

        }
        else
        {
          // Any view type other than COLUMN or SCALAR is left out of every group.
          if (log.isDebugEnabled())
          {
            log.debug("unexpected view type: " + def.getViewType() + " for oid: " + def.getOID());
          }
        }


      }


      if (log.isDebugEnabled())
      {
        log.debug("scalars = " + scalars.keySet());
        log.debug("columns = " + columns.keySet());
        log.debug("ifScalars = " + ifScalars.keySet());
        log.debug("ifColumns = " + ifColumns.keySet());
        log.debug("ifxColumns = " + ifxColumns.keySet());
        log.debug("ifxScalars = " + ifxScalars.keySet());
        log.debug("hiSpeedSubs = " + hiSpeedSubs.keySet());
        log.debug("processing ifxTable");
      }


      // data maps an index to its walked varbinds. scalarData is shared, and every target's result
      // gets a copy of it.
      Map<String, OWVarBindList> data = Maps.newHashMap();
      OWVarBindList scalarData = new OWVarBindList();

      /**
       * processing ifxTable
       */
      if (hiSpeedSubs.size() > 0 || ifxColumns.size() > 0 || ifxScalars.size() > 0)
      {
        // The column OIDs to keep include the substituted high-speed OIDs, since those live under
        // the ifXTable prefix.
        Set<String> oids = Sets.newHashSet();
        oids.addAll(hiSpeedSubs.keySet());
        oids.addAll(ifxColumns.keySet());

        Set<String> scalarOids = ifxScalars.keySet();

        if (log.isDebugEnabled()) { log.debug("ifxTable column oids = "+ oids); }
        if (log.isDebugEnabled()) { log.debug("ifxTable scalar oids = "+ scalarOids); }

        // The walk starts at the bare table prefix with an empty instance and runs through this
        // class's collectBulkData.
        OWVarBind inVarBind = new OWVarBind(IFX_TABLE_OID, null,"", 0, null);
        OWVarBindList resultVarBindList = new OWVarBindList();

        if ( log.isDebugEnabled()) { log.debug("calling collectBulk on ifxTable"); }
        // pBulk false makes this walk use GETNEXT, one row per request, while the ifTable walk
        // below uses GETBULK.
        collectBulkData(snmpSession, inVarBind, resultVarBindList, false);

        if ( log.isDebugEnabled()) { log.debug("after collectBulk on ifxTable variable count = " + resultVarBindList.getVariableCount()); }

        for ( int i = 0; i < resultVarBindList.getVariableCount(); i++ )
        {
          OWVarBind vb = resultVarBindList.getVarBindAt(i);
          String vbOid = vb.getOid();

          if ( log.isDebugEnabled() ) { log.debug("  vb result oid = " + vb.getOid() + " instance = "+ vb.getInstance() + " type = " + vb.getType() + " data = " + vb.getData()); }

          // The OID is split at its last dot. For example, "<IFX_TABLE_OID>.6.3" gives the column
          // "<IFX_TABLE_OID>.6" and ".3", so only single-part instances map onto an index.
          int index = vbOid.lastIndexOf('.');
          String oid = vbOid.substring(0, index);
          // Scalars are matched on the full OID, columns on the OID without the instance.
          if ( scalarOids.contains(vbOid))
          {
            scalarData.add(vb);
          }
          else if (oids.contains(oid))
          {
            // the instance is everything from the last '.' to the end of the string
            String ifIndex = vbOid.substring(index);

            if ( instances.contains(ifIndex))
            {
              OWVarBindList vbl = data.get(ifIndex);
              if (vbl == null)
              {
                vbl = new OWVarBindList();
                data.put(ifIndex, vbl);
              }
              vbl.addVariable(vb);
            }

          }
          else if ( log.isDebugEnabled() )
          {
            log.debug("skipping oid: " + oid);
          }

        }

      }

      if ( log.isDebugEnabled()) { log.debug("done processing ifxTable"); }
      if ( log.isDebugEnabled()) { log.debug("processing ifTable"); }

      /**
       * processing ifTable
       */
      if (ifColumns.size() > 0 || ifScalars.size() > 0)
      {
        Set<String> oids = Sets.newHashSet();
        oids.addAll(ifColumns.keySet());

        Set<String> scalarOids = ifScalars.keySet();

        OWVarBind inVarBind = new OWVarBind(IF_TABLE_OID, null,"", 0, null);
        OWVarBindList resultVarBindList = new OWVarBindList();

        if ( log.isDebugEnabled() ) { log.debug("calling collectBulk on ifTable"); }
        // This walk goes through SNMPHelper.collectBulkData with pBulk true, using GETBULK with
        // the repeat settings defined there.
        SNMPHelper.collectBulkData(snmpSession, inVarBind, resultVarBindList, true);

        if ( log.isDebugEnabled() ) { log.debug("after collectBulk on ifTable variable count = " + resultVarBindList.getVariableCount()); }

        for ( int i = 0; i < resultVarBindList.getVariableCount(); i++ )
        {

          OWVarBind vb = resultVarBindList.getVarBindAt(i);
          String vbOid = vb.getOid();

          if ( log.isDebugEnabled() ) { log.debug("  vb result oid = " + vb.getOid() + " instance = "+ vb.getInstance() + " type = " + vb.getType() + " data = " + vb.getData()); }

          int index = vbOid.lastIndexOf('.');
          String oid = vbOid.substring(0, index);
          if ( scalarOids.contains(vbOid))
          {
            scalarData.add(vb);
          }
          else if (oids.contains(oid))
          {
            // the instance is everything from the last '.' to the end of the string
            String ifIndex = vbOid.substring(index);

            if ( instances.contains(ifIndex))
            {
              OWVarBindList vbl = data.get(ifIndex);
              if (vbl == null)
              {
                vbl = new OWVarBindList();
                data.put(ifIndex, vbl);
              }
              vbl.addVariable(vb);

              // check to see if we collected the non-unicast packet counters
              if ( oid.startsWith(IFINNUCASTPKTSOID))
              {
                hasInNUcast = true;
              }
              else if (oid.startsWith(IFOUTNUCASTPKTSOID))
              {
                hasOutNUcast = true;
              }
            }

          }
          else if ( log.isDebugEnabled() )
          {
            log.debug("skipping oid: " + oid);
          }

        }

      }

      // If either non-unicast column was missing, the helper is told to skip non-unicast values.
      // This code only ever sets the flag to true, never back to false.
      if (!hasInNUcast || !hasOutNUcast)
      {
        helper.setSkipNUcast(true);
      }
      if ( log.isDebugEnabled() ) { log.debug("done processing ifTable"); }


      /**
       * processing scalars
       */
      if (scalars.size() > 0 )
      {
        // Scalars outside both tables are read with a single GET, each at instance ".0".
        OWVarBindList vbl = new OWVarBindList();
        for(SNMPDataType dt : scalars.values())
        {
          if ( log.isDebugEnabled() )
          {
            log.debug("adding variable: " + dt.getOID() + " : "+ dt.getName());
          }
          vbl.addVariable(new OWVarBind(dt.getOID(), dt.getName(),".0", 0, null));
        }

        snmpSession.prepareVarBinds(1, vbl);
        if ( log.isDebugEnabled() ) { log.debug("calling getX on scalars"); }

        vbl = snmpSession.snmpGetX();

        // A scalar error status drops only these scalars; the table data and the targets' results
        // still go ahead.
        if (vbl.getErrorStatus() > 0)
        {
          // scalars could not be collected; continue without them
          if (log.isDebugEnabled()) { log.debug("error status = " + vbl.getErrorStatus() + " error = " + vbl.getErrorMsg()); }
        }
        else
          scalarData.addAll(vbl);

      }

      if ( log.isDebugEnabled() )
      {
        log.debug("unprocessed columns: " + columns.keySet());
      }
      // Each target gets one result built from the shared scalars plus the rows for its own index.
      for (IPollingTarget target : targets)
      {
        String instance = instanceByTarget.get(target.getTargetKey());

        OWVarBindList _vbList = new OWVarBindList();
        Map<String, String> _instance2OID = new HashMap<>();
        Map<String, SNMPDataType> _oid2SNMPData = new HashMap<>();

        // The full def list is walked again for every target to build the instance-to-OID and
        // OID-to-def maps that createDataResult uses to name the values.
        Iterator<SNMPDataType> _iter = config.getSNMPDefs().iterator();

        String _typeInstance = null;
        String _instanceVal = null;
        boolean _uptimeAdded = false;
        boolean hasIfSpeed = false;

        while(_iter.hasNext())
        {
          SNMPDataType _dataType = _iter.next();

          _typeInstance = _dataType.getInstanceAttribute();
          // COLUMN defs use the target's index and every other view type uses ".0", matching the
          // instances used in the collection above.
          _instanceVal = _dataType.getViewType().equals("COLUMN") ? instance : ".0";

          if (log.isDebugEnabled())
          {
            log.debug("processing data target = "+target.getTargetKey()+" oid = " + _dataType.getOID());

          }


          if (_useIfXTable)
          {

            if ( log.isDebugEnabled() )
            {
              log.debug("calling substituteIfWithIfxTable");
            }

            substituteIfWithIfxTable(_instanceVal, _typeInstance,_dataType, _vbList,_instance2OID,_oid2SNMPData);
          } 
          else
          {
            if ( log.isDebugEnabled() )
            {
              log.debug("calling populateDataFields target = "+target.getTargetKey());
            }

            populateDataFields(_instanceVal, _dataType.getOID(),_typeInstance,_dataType, _vbList,_instance2OID,_oid2SNMPData);
          }
        }

        // Scalars are added first, then this index's rows; when the walks returned no rows for the
        // index, the result holds only scalars.
        OWVarBindList vbl = new OWVarBindList();

        vbl.addAll(scalarData);
        OWVarBindList dataList = data.get(instance);

        if ( dataList != null)
        {
          vbl.addAll(data.get(instance));
        }

        // Each result is marked available and the helper records the agent as reached for the
        // target.
        IPollingResult result = helper.createDataResult(pAuth, vbl, _instance2OID, _oid2SNMPData, target);
        result.setAvailable();
        pSession.postResult(result);
        helper.setAgentReachability(target, true);
        
      }
    }
    catch(Exception e)
    {
      // An exception ends the whole bulk pass; targets not yet reached in the loop get no result.
      log.error("Exception", e);
    }

    if ( log.isDebugEnabled() ) { log.debug("Leaving getDataBulk" ); }

  }

  /**
   * Read once at class load from system properties, defaulting to 50 max-repetitions and 1
   * non-repeater.
   */
  private static final int   BULK_GETSIZE  = Integer.getInteger("oware.mediation.snmp.getbulk.maxrepetitions", 50);
  private static final int   NONREPEATORS  = Integer.getInteger("oware.mediation.snmp.getbulk.nonrepeaters"   , 1);

  /**
   * Walks the subtree under pTop's OID, appending every varbind inside it to pHolder. Each round
   * asks again from the last varbind received. The walk ends when a varbind leaves the subtree,
   * when an OID repeats (which guards against agents that loop), when the error-index varbind is
   * reached, or after any round whose response had an error status.
   */
  public static void collectBulkData(SRSnmpSession snmpSession, OWVarBind pTop, OWVarBindList pHolder, boolean pBulk) throws SRSnmpException
  {
    String _prefix = pTop.getOid();
    OWVarBindList _vblreq = null;
    OWVarBindList _vblresp = null;
    Enumeration<OWVarBind> _vbe;
    OWVarBind _vb;
    int _errix;
    int _varix;

    boolean _fullTable = false;

    // Every collected OID is kept here to detect repeats; contains on a list scans it in full, so
    // the cost grows with the square of the row count.
    List<String> oids = new ArrayList<String>();

    // The leading dot is removed so descendantOf can compare against OIDs written with or without
    // one.
    if (_prefix.charAt(0) == '.')
    {
      _prefix = _prefix.substring(1,_prefix.length());
    }

    while (!_fullTable)
    {
      _vblreq = new OWVarBindList();
      _vblreq.addVariable(pTop);

      // request type 3 is GETBULK, 2 is GETNEXT
      if (pBulk)
      {
        snmpSession.setNonRepeaters(NONREPEATORS);
        snmpSession.setMaxRepetitions(BULK_GETSIZE);

        snmpSession.prepareVarBinds(3, _vblreq);
      }
      else
      {
        snmpSession.prepareVarBinds(2, _vblreq);
      }

      _vblresp = snmpSession.snmpGetX();

      _vbe = _vblresp.getVarBindEnumeration();

      // With an error status, the error index marks the varbind where collection must stop.
      // Out-of-range indices are clamped to 1, so for an error index of 0 the first in-subtree
      // varbind ends the walk without being added.
      if (_vblresp.getErrorStatus() > 0)
      {
        _errix = _vblresp.getErrorIndex();

        if (_errix < 1 || _errix >= _vblresp.getVariableCount())
        {
          // error index out of range, stop at the first varbind
          _errix = 1;
        }
      }
      else
      {
        // -1 never equals a positive _varix, so without an error every in-subtree varbind is
        // added.
        _errix = -1;
      }

      _vb = null;
      _varix = 1;

      while (_vbe.hasMoreElements())
      {
        _vb = (OWVarBind)_vbe.nextElement();

        // A varbind already seen ends the walk before it is added a second time.
        if ( oids.contains(_vb.getOid()))
        {
          _fullTable = true;
          break;
        }

        if (descendantOf(_prefix, _vb))
        {
          // _varix counts added varbinds starting at 1, so with error index 3 the first two are
          // kept and the third stops the walk.
          if (_varix == _errix)
          {
            _fullTable = true;
            break;
          }

          pHolder.addVariable(_vb);
          _varix++;
          oids.add(_vb.getOid());
        }
        else
        {
          // The first varbind outside the prefix ends the walk; the rest of this response is
          // ignored.
          _fullTable = true;
          break;
        }
      }

      // Set up for next iteration.
      pTop = _vb;

      // Any error status ends the walk after this round, even when no varbind hit the error index.
      if (_errix >= 0)
      {
        _fullTable = true;
      }
    }
  }

  /**
   * Reports whether the varbind OID starts with the prefix, skipping a leading dot on the varbind
   * side only. For example, prefix "1.3" matches ".1.3.6"; the prefix is assumed to have had its
   * dot removed already.
   */
  private static boolean descendantOf(String pOidPrefix, OWVarBind pVb)
  {
    String _tgt = pVb.getOid();
    int _len = pOidPrefix.length();
    int _p1 = 0;
    int _p2 = 0;

    if (_tgt.charAt(0) == '.')
    {
      _p2++;
    }

    // An OID shorter than the prefix (not counting its dot) cannot match and is rejected before
    // the character loop, which would otherwise read past its end.
    if (_tgt.length() - _p2 < _len)
    {
      return false;
    }

    while (_p1 < _len)
    {
      if (pOidPrefix.charAt(_p1) != _tgt.charAt(_p2))
      {
        return false;
      }
      _p1++;
      _p2++;
    }

    return true;
  }

  /**
   * Fills the shared map on first use only; later calls see a non-null map and return at once.
   * Each put uses a 32-bit counter OID as the key, so a repeated key keeps the last value.
   */
  private void initHiSpeedSubstitutions()
  {
    if ( hiSpeedSubstitutions == null)
    {
      hiSpeedSubstitutions = Maps.newHashMap();
      hiSpeedSubstitutions.put(IFSPEEDOID,IFHIGHSPEEDOID);
      hiSpeedSubstitutions.put(IFINOCTETSOID,IFHCINOCTETSOID);
      hiSpeedSubstitutions.put(IFOUTOCTETSOID,IFHCOUTOCTETSOID);
      hiSpeedSubstitutions.put(IFINUCASTPKTSOID,IFHCINUCASTPKTSOID);
      hiSpeedSubstitutions.put(IFINUCASTPKTSOID,IFHCINUCASTPKTSOID);
      hiSpeedSubstitutions.put(IFINBCASTPKTSOID,IFHCINBCASTPKTSOID);
      hiSpeedSubstitutions.put(IFINMCASTPKTSOID,IFHCINMCASTPKTSOID);
      hiSpeedSubstitutions.put(IFOUTUCASTPKTSOID,IFHCOUTUCASTPKTSOID);
      hiSpeedSubstitutions.put(IFOUTBCASTPKTSOID,IFHCOUTBCASTPKTSOID);
      hiSpeedSubstitutions.put(IFOUTMCASTPKTSOID,IFHCOUTMCASTPKTSOID);
    }
  }
}
