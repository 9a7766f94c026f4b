/*
 * Polls an RPM probe's calculated average results over SNMP and posts them as polling results for
 * a single target. executeWork sets the instance fields auth, snmpSession and rpmHelper.
 * readProbeState then calls readTestState, which walks the test status table to build a map from
 * test name to attribute codes for the probe. That map is cached in engine target state and
 * rebuilt every RPM_REFRESH_RATE minutes. The sample date of each test is compared with the one
 * saved from the previous poll, and only when it changed does getData request every cached
 * instance at once and turn the values into attributes. Exceptions raised inside the polling steps
 * become not-available, device-fault or internal-fault results rather than escaping.
 */
package com.obviro.broadscope.monitor.rpm;

import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.broadscope.monitor.snmp.SNMPDataType;
import com.obviro.broadscope.monitor.snmp.SNMPPollingWorker;
import com.obviro.core.mediation.snmp.OWVarBind;
import com.obviro.core.mediation.snmp.OWVarBindList;
import com.obviro.core.mediation.snmp.SRSnmpException;
import com.obviro.core.mediation.snmp.SRSnmpSession;
import com.obviro.core.mediation.snmp.SRSnmpTimeOutException;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.IPollingWorker;
import com.obviro.polling.PollingAttributeDef;
import com.obviro.polling.PollingResultFactory;
import com.obviro.redcell.rci.auth.SNMPEquipmentCredentialsNPC;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The private methods read auth, snmpSession and rpmHelper from fields, so they only work after
 * executeWork has set them in the same call; sameData is also a field and carries the outcome of
 * readProbeState back to executeWork.
 */
public class RPMPollingWorker extends SNMPPollingWorker implements IPollingWorker {
  private static Logger              log                             =
                                                         Logger.getLogger(RPMPollingWorker.class);
  
   public final static String         MSG_CAT_STR                     = "com.obviro.broadscope.monitor.rpm";
   /**
    * Message category whose numbered messages give the attribute display name; createDataResults
    * looks one up using the fourth part of a result instance as the message number.
    */
   private static final String         RPM_AVG_ATTR_NAME               = "com.obviro.broadscope.monitor.rpm.attribute";
  
   public static final String         ERROR_MSG_CAT_STR               =
                                                          "com.obviro.broadscope.monitor.rpm.error";
   /**
    * Catalog message number posted when no tests are found for the probe.
    */
   public static final long           PROBE_NOT_FOUND_ERROR_MSG_NUM   = 1;
   public static final long           PROBE_SAME_DATA_ERROR_MSG_NUM   = 2;
   /**
    * Catalog message number posted by getLastExec when the sample date request returns an SNMP
    * error status.
    */
   public static final long           PROBE_SAMPLE_DATE_ERROR_MSG_NUM = 3;
  
   private static final String        MIB_RPM_TESTSTATUS_OID          =
                                                                          "1.3.6.1.4.1.2636.3.50.1.3.1.2";
   private static final String        JNXRPMRESCALCAVG_OID            =
                                                                          "1.3.6.1.4.1.2636.3.50.1.3.1.5";
   private static final String        JNXRPMRESSAMPLEDATE_OID         =
                                                                          "1.3.6.1.4.1.2636.3.50.1.1.1.4";
   /**
    * Only instances whose third part equals this value are kept in the tests map, and getLastExec
    * reads the sample date for this value.
    */
   private static final String        RESSUMCOLLECTION_CURRENT        = "1";

   /**
    * Target state key holding the map from test name to its list of attribute codes; a null value
    * forces readTestState to walk the table again.
    */
   private static final String        RPM_TESTNAME_KEY                = "PM:RPMTESTDataMap";
   /**
    * Target state key holding the sample date string seen on the previous poll; there is one value
    * per target, not one per test.
    */
   public static final String         LAST_EXEC_KEY                   = "PM:OPERTIME";
   /**
    * Target state key holding the time in milliseconds of the last table walk.
    */
   public static final String         LAST_READTEST_KEY               = "PM:READTESTTIME";
   // Minutes before the list of RPM tests is read again from the device
   private static final int           RPM_REFRESH_RATE                =
                                                                          Integer.parseInt(System.getProperty("pm.monitor.rpm.refresh_rate",
                                                                                                              "30"));
 
   // How often exception counts will be logged
   private static final int           LOG_WARN_FREQUENCY              = 10;
   /**
    * Static, so these counters are shared by all worker instances. Starting at LOG_WARN_FREQUENCY
    * makes the first exception log: 10 becomes 11, which is at least 10, so it is logged and reset
    * to 0. After that only every tenth exception of that kind is logged.
    */
   private static int                 srSnmpTimeOutExceptionCount     = LOG_WARN_FREQUENCY;
   private static int                 srSnmpExceptionCount            = LOG_WARN_FREQUENCY;
   private static int                 generalExceptionCount           = LOG_WARN_FREQUENCY;

   private SRSnmpSession              snmpSession;
   private SNMPEquipmentCredentialsNPC auth;
   /**
    * Set by readProbeState; true means the sample date did not change, so executeWork skips
    * getData and posts no data result.
    */
   boolean sameData = false;

   private RPMPollingHelper            rpmHelper;
 

  @Override
  public Map<String, IPollingAttributeDef> createAttributeDefs() {
    // Returns an empty map when the config has no SNMP definitions.
    Map<String, IPollingAttributeDef> _attribs = new HashMap<String, IPollingAttributeDef>();
    if (config.getSNMPDefs() != null) { // Build the list of PollingAttributeDefs
      // on the fly.
      Iterator _iter = config.getSNMPDefs().iterator();
      while (_iter.hasNext()) {
        SNMPDataType _dataType = (SNMPDataType) _iter.next();
        // Every definition gets the same units text from the MSG_CAT_STR catalog.
        String _units =
                 OWMSGQuery.fetchMessage(RPMPollingWorker.MSG_CAT_STR,
                                         3L);
        // The data type name serves as both the attribute name and its display name; a repeated
        // name overwrites the earlier entry in the map.
        PollingAttributeDef _def =
             new PollingAttributeDef(_dataType.getName(), _dataType.getName(),
                                     _units, true,
                                     2,
                                     2);
        _attribs.put(_def.getName(), _def);
      }
    }
    return _attribs;
  }

  @Override
  public void executeWork(IPollingSession pSession,
                          List<IPollingTarget> pTargets) throws Exception {
    // Only the first target is polled; an empty list makes next() throw NoSuchElementException
    // before any result is posted.
    IPollingTarget _target = pTargets.iterator().next();
    initHelper(pSession, _target);
    // A fresh helper is created for each poll and is used to build and split instance strings.
    rpmHelper = new RPMPollingHelper();

    MonitorPollingContext _ctx =
                               (MonitorPollingContext) _target.getContext("MonitorCTX");
    // The subject key of the monitor context is the probe name, which is matched against the first
    // part of each test instance.
    String _probeName = _ctx.getSubjectKeyValue();

    // With no probe name, nothing at all is posted for this poll.
    if (_probeName == null || _probeName.isEmpty()) {
      log.warn("Nothing to do - Probe name not set for subscription: "
               + pSession.getSubscriptionOID());
      return;
    }

    // SNMP credentials are required
    auth = helper.getAuth();
    if (auth == null) {
      // Without SNMP credentials a protocol-not-supported result is posted and no session is
      // opened.
      pSession.postResult(PollingResultFactory.protocolNotSupported(_target,
                                                                    "SNMP"));
      return;
    }

    try {
      snmpSession = createSession(auth);
      // Reset so that a value left over from an earlier poll on this instance cannot suppress data
      // collection.
      sameData = false;

      // readProbeState returns false when readTestState fails or when no test matches the probe,
      // and this branch then posts a probe-not-found result.
      if (readProbeState(pSession, _target, _probeName)) {
        if(!sameData)
            getData(pSession, _target, _probeName);
      } else {
        IPollingResult _result =
                                         PollingResultFactory.createResult(_target,
                                                                           auth.getDeviceID());
        String _msg =
                      OWMSGQuery.fetchMessageWithSubstitution(RPMPollingWorker.ERROR_MSG_CAT_STR,
                                                              PROBE_NOT_FOUND_ERROR_MSG_NUM,
                                                              _probeName);
        _result.setNotAvailableError(_msg);
        pSession.postResult(_result);
      }

    } catch (final SRSnmpTimeOutException _e) {
      srSnmpTimeOutExceptionCount++;
      if (srSnmpTimeOutExceptionCount >= LOG_WARN_FREQUENCY) {
        log.info(formatSNMPTimeout(auth.getDeviceID(), _e));
        srSnmpTimeOutExceptionCount = 0;
      }
      // Dropping the cached test map makes the next poll walk the table again, since readTestState
      // rewalks whenever the map is null.
      clearState(pSession, _target);

      // post a polling result to indicate that device is not responding
      IPollingResult _result =
                                       PollingResultFactory.createResult(_target,
                                                                         auth.getDeviceID());
      // The message is filled with the protocol name and the session timeout multiplied by 1000.
      String _msg =
                    OWMSGQuery.fetchMessageWithSubstitution("EZMED_POLLING_ERR",
                                                            8L,
                                                            new String[] {
                                                                "SNMP",
                                                                Long.toString(auth.getTimeout() * 1000)
                                                            });
      _result.setNotAvailableError(_msg);
      pSession.postResult(_result);

    } catch (final SRSnmpException _e) {
      srSnmpExceptionCount++;
      if (srSnmpExceptionCount >= LOG_WARN_FREQUENCY) {
        log.info(formatSNMPError(auth.getDeviceID(), _e));
        srSnmpExceptionCount = 0;
      }
      // Other SNMP errors are reported as a device fault that carries the exception message.
      pSession.postResult(PollingResultFactory.deviceFault(_target,
                                                           auth.getDeviceID(),
                                                           _e.getMessage()));

    } catch (final Exception _e) {
      generalExceptionCount++;
      if (generalExceptionCount >= LOG_WARN_FREQUENCY) {
        log.warn("RPM polling failure", _e);
         _e.printStackTrace();
        generalExceptionCount = 0;
      }
      // Any other exception, including a parse failure inside createDataResults, is posted as an
      // internal fault.
      pSession.postResult(PollingResultFactory.internalFault(_target,
                                                             _e.getMessage()));
    }
  }

  /**
   * Writes only when a map is stored, so the trace line appears only when something is actually
   * dropped.
   */
  protected void clearState(IPollingSession pSession, IPollingTarget pTarget) {
    IPollingEngine _engine = pSession.getEngine();
    if (_engine.getTargetState(pSession.getSubscriptionOID(), pTarget,
                               RPM_TESTNAME_KEY) != null) {
      if (log.isTraceEnabled()) {
        log.trace("dropping previous counter values");
      }
      _engine.putTargetState(pSession.getSubscriptionOID(), pTarget,
                             RPM_TESTNAME_KEY, null);
    }
  }

  /**
   * Returns false after an SNMP error response, once an error result has been posted, or after an
   * unparseable row. Otherwise it returns true, even when the cache was kept or the walk found
   * nothing.
   */
  private boolean readTestState(IPollingSession pSession,
                                IPollingTarget pTarget, String pProbeName)
                                                                          throws SRSnmpTimeOutException,
                                                                          SRSnmpException,
                                                                          Exception {
    Long _prevExec =
                     (Long) pSession.getEngine()
                                    .getTargetState(pSession.getSubscriptionOID(),
                                                    pTarget,
                                                    LAST_READTEST_KEY);
    Map<String, List<String>> _rpmTestsMap =
                                           (Map<String, List<String>>) pSession.getEngine()
                                                                               .getTargetState(pSession.getSubscriptionOID(),
                                                                                               pTarget,
                                                                                               RPM_TESTNAME_KEY);
    // A missing timestamp counts as 0, so the span becomes the full epoch time in minutes and
    // always exceeds the refresh rate.
    if (_prevExec == null)
      _prevExec = 0L;

    // If it is too soon since the last read, then we'll keep the map if we have
    // one lying around.
    long _timeSpan = (System.currentTimeMillis() - _prevExec) / (1000 * 60);
    // The span is in whole minutes since the last walk. A walk 31 minutes ago gives 31, which
    // exceeds the default 30 and triggers a reread, while exactly 30 keeps the cached map. A null
    // map always forces a walk.
    if ((_timeSpan > RPM_REFRESH_RATE) || (_rpmTestsMap == null)) {
      String _walkStartOID = MIB_RPM_TESTSTATUS_OID;
       // The walk starts at the column OID itself, and each response varbind is sent back as the
       // next request, so the loop advances row by row.
       OWVarBind _vb = new OWVarBind(_walkStartOID, null, "", 0, null);
      Long _rowStatus = null;

      // Walk the test status table to find the rpm tests of the device
      List<String> _octetStrings = new ArrayList<String>();
      while (true) {
         OWVarBindList _vblreq = new OWVarBindList();
        _vblreq.addVariable(_vb);
        snmpSession.prepareVarBinds(2, _vblreq);
         OWVarBindList _vblresp = snmpSession.snmpGetX();

        // An error status aborts the walk. postErrorResult gets the column OID mapped to its entry
        // name, and the cached map and timestamp are left unchanged.
        if (_vblresp.getErrorStatus() > 0) {
          postErrorResult(pSession, pTarget, auth, _vblresp,
                          Collections.singletonMap(MIB_RPM_TESTSTATUS_OID,
                                                   "jnxRpmResultsCalculatedEntry"));
          return false;
        }
        _vb = _vblresp.getVarBindAt(0);
        // The walk ends at the first OID outside the column, so nothing past the table is
        // collected.
        if (!_vb.getOidWOInstance().startsWith(_walkStartOID))
          break;
        try {
          // The row index after the column OID and its dot becomes the instance string, which
          // Octet2Strings later splits into probe, test, collection and attribute parts.
          String _probeTestName =
                                  _vb.getOidWOInstance()
                                     .substring(_walkStartOID.length() + 1);
          // The cast throws ClassCastException for a non-Long value, and the catch turns that into
          // a false return; rows with a null value are skipped.
          _rowStatus = (Long) _vb.getRawData();
          if (_rowStatus != null) {
            _octetStrings.add(_probeTestName);
          }

        } catch (Exception _e) {
          log.warn("unhandled instance for rpm readTestState : "
                   + _vb.getOidWOInstance(), _e);
          return false;
        }
      }

      // If there are some tests for this probe, updateTestsMap
      if (_octetStrings.size() > 0) {
        // Reuses the cached map when there is one, clearing it so that tests missing from this
        // walk drop out.
        if (_rpmTestsMap == null) {
          _rpmTestsMap = new HashMap<String, List<String>>();
        } else
          _rpmTestsMap.clear();
        // updateTestsMap keeps only rows for this probe and the current collection, so the stored
        // map can still be empty.
        updateTestsMap(_rpmTestsMap, _octetStrings, pProbeName);
        pSession.getEngine()
                .putTargetState(pSession.getSubscriptionOID(),
                                pTarget,
                                RPM_TESTNAME_KEY,
                                _rpmTestsMap);
      } else {
        // When the walk finds no rows, null is stored; readProbeState reports that as probe not
        // found, and the next poll walks again.
        pSession.getEngine()
                .putTargetState(pSession.getSubscriptionOID(),
                                pTarget,
                                RPM_TESTNAME_KEY,
                                null);
      }
      // Recorded after every walk, including an empty one, so the refresh interval counts from
      // this moment.
      pSession.getEngine()
              .putTargetState(pSession.getSubscriptionOID(),
                              pTarget,
                              LAST_READTEST_KEY,
                              System.currentTimeMillis());
    }
    return true;
  }

  /**
   * Returns true when tests exist for the probe, leaving sameData to tell whether the sample date
   * is unchanged. Returns false after readTestState fails or after posting a probe-not-found
   * result.
   */
  protected boolean readProbeState(IPollingSession pSession,
                                   IPollingTarget pTarget, String pProbeName)
                                                                             throws SRSnmpTimeOutException,
                                                                             SRSnmpException,
                                                                             Exception {

    if (!readTestState(pSession, pTarget, pProbeName))
      return false;

    // Read again from engine state because readTestState may have replaced or cleared the map.
    Map<String, List<String>> _rpmTestsMap =
                                           (Map<String, List<String>>) pSession.getEngine()
                                                                               .getTargetState(pSession.getSubscriptionOID(),
                                                                                               pTarget,
                                                                                               RPM_TESTNAME_KEY);

    // No need to continue if no test found for this probe
    if ((_rpmTestsMap == null) || (_rpmTestsMap.size() == 0)) {
      IPollingResult _result =
                                       PollingResultFactory.createResult(pTarget,
                                                                         auth.getDeviceID());
      String _msg =
                    OWMSGQuery.fetchMessageWithSubstitution(RPMPollingWorker.ERROR_MSG_CAT_STR,
                                                            PROBE_NOT_FOUND_ERROR_MSG_NUM,
                                                            pProbeName);
      _result.setNotAvailableError(_msg);
      pSession.postResult(_result);
      return false;
    }

    String _lastExec = null;
    // Each test costs one SNMP request for its sample date; sameData and _lastExec are overwritten
    // on every pass, so the last entry visited decides them.
    for (Map.Entry<String, List<String>> _entry : _rpmTestsMap.entrySet()) {      
      _lastExec = getLastExec(pSession, pTarget, pProbeName, _entry.getKey());
      String _prevExec =
                         (String) pSession.getEngine()
                                          .getTargetState(pSession.getSubscriptionOID(),
                                                          pTarget,
                                                          LAST_EXEC_KEY);
      // Equal strings mean no operation ran since the previous poll. getLastExec returns an empty
      // string after an error, so two failed reads in a row also compare equal.
      if ((_prevExec != null) && (_prevExec.equals(_lastExec))) {
        sameData = true;
        if (log.isDebugEnabled())
          log.debug("No RTT operation has executed since last poll for probe "
                    + pProbeName + " (test='" + _entry.getKey() + "')");
      } else
          sameData = false;
    }
      // Saved only when the date changed, so the stored value stays the last date that led to data
      // collection.
      if (!sameData)
              pSession.getEngine()
                      .putTargetState(pSession.getSubscriptionOID(),
                                     pTarget,
                                     LAST_EXEC_KEY,
                                      _lastExec);
    return true;
  }

  /**
   * Posts one result with an attribute per returned value, or returns without posting when no test
   * map is cached.
   */
  private void getData(IPollingSession pSession, IPollingTarget pTarget,
                       String pProbeName) throws SRSnmpTimeOutException,
                                         SRSnmpException, Exception {
     IPollingResult _result =
                                      PollingResultFactory.createResult(pTarget,
                                                                        auth.getDeviceID());
     Map<String, List<String>> _testsMap =
                                         (Map<String, List<String>>) pSession.getEngine()
                                                                             .getTargetState(pSession.getSubscriptionOID(),
                                                                                             pTarget,
                                                                                             RPM_TESTNAME_KEY);
    if (_testsMap == null) {
      if (log.isDebugEnabled())
        log.debug("There are no test for this " + pProbeName);
      return;
    }
     // Keys are the instance strings after the average column OID, and values are the raw SNMP
     // data.
     Map<String, Object> _rpmData = new HashMap<String, Object>(9);
     OWVarBindList _vbList = new OWVarBindList();
    for (Map.Entry<String, List<String>> _entry : _testsMap.entrySet()) {
      String _testName = _entry.getKey();
      List<String> _attrValues = _entry.getValue();
      for (String _attrValue : _attrValues) {
        // The instance is built from probe, test, ".1" and attribute code, and it must match the
        // form that createDataResults later splits.
        String _instance =
                           rpmHelper.convertStrings2Octet(pProbeName, _testName,
                                                          ".1", _attrValue);
        // Instances the helper rejects are left out of the request, and that is how the retry
        // below excludes an OID that has already failed.
        if (helper.isValidSNMPOID(JNXRPMRESCALCAVG_OID + '.' + _instance))
          _vbList.addVariable(new OWVarBind(JNXRPMRESCALCAVG_OID, null,
                                            '.' + _instance, 0, null));
      }
    }
    snmpSession.prepareVarBinds(1, _vbList);
    _vbList = snmpSession.snmpGetX();

    // The failing OID is recorded as invalid, so the nested call asks for the others and posts
    // the result; the error response holds no data.
    if (_vbList.getErrorStatus() > 0) {
      // postErrorResult receives a map from each requested OID to a name the helper builds from
      // the test map.
      postErrorResult(pSession, _result.getTarget(), auth, _vbList,
                      rpmHelper.createOid2NameMap(_testsMap, pProbeName));
      log.debug("calling getData again...");
      getData(pSession, pTarget, pProbeName);
      return;
    }
    for (int i = 0; i < _vbList.size(); i++) {
       OWVarBind _vb = (OWVarBind) _vbList.elementAt(i);
      // The key is the index after the column OID and its dot, the same form that
      // createDataResults splits.
      String _instance =
                         _vb.getOidWOInstance()
                            .substring(JNXRPMRESCALCAVG_OID.length() + 1);
      _rpmData.put(_instance, _vb.getRawData());
    }

    // Marked available even when no varbinds came back, in which case the result carries no
    // attributes.
    _result.setAvailable();
    createDataResults(_result, _rpmData);
    pSession.postResult(_result);
  }
 
  /**
   * Part 1 of each split instance is the test name and part 3 is the attribute code; a non-numeric
   * code makes Long.parseLong throw NumberFormatException, which executeWork posts as an internal
   * fault.
   */
  private void createDataResults(IPollingResult pResult,
                                 Map<String, Object> pRPMData) {

    for (Map.Entry<String, Object> _entry : pRPMData.entrySet()) {
      List<String> _list = rpmHelper.Octet2Strings(_entry.getKey());
      String _testName = _list.get(1);
      String _attrValue = _list.get(3);
      String _attrName =
                         OWMSGQuery.fetchMessage(RPM_AVG_ATTR_NAME,
                                                 Long.parseLong(_attrValue));
      if (log.isDebugEnabled())
        log.debug("testName " + _testName + " attribute " + _attrName
                  + " value " + _entry.getValue());
      // The '~' joins the attribute name and the test name, so the same attribute of different
      // tests stays separate.
      pResult.addAttributeValue(_attrName + '~' + _testName, _entry.getValue());
    }
  }

  /**
   * Returns the sample date as a string, or an empty string once a sample-date error result has
   * been posted for an error status.
   */
  private String getLastExec(IPollingSession pSession, IPollingTarget pTarget,
                             String pProbeName,
                             String pTestName) throws SRSnmpTimeOutException,
                                               SRSnmpException, Exception {
    String _lastExec = "";
     OWVarBindList _vblist = new OWVarBindList();
    // Built with an empty suffix, the current collection value and a leading dot, as the instance
    // appended to the sample date OID.
    String _instance =
                       '.'
                               + rpmHelper.convertStrings2Octet(pProbeName,
                                                                pTestName, "",
                                                                RESSUMCOLLECTION_CURRENT);
     OWVarBind _vbTime =
                           new OWVarBind(JNXRPMRESSAMPLEDATE_OID, null,
                                         _instance, 0, null);
    _vblist.addVariable(_vbTime);
    snmpSession.prepareVarBinds(1, _vblist);
    _vblist = snmpSession.snmpGetX();
    if (_vblist.getErrorStatus() > 0) {
      if (log.isDebugEnabled())
        log.debug(auth.getDeviceID() + " Probe name not found: "
                  + pProbeName);      
       IPollingResult _result =
                                        PollingResultFactory.createResult(pTarget,
                                                                          auth.getDeviceID());
       String _msg =
                     OWMSGQuery.fetchMessageWithSubstitution(RPMPollingWorker.ERROR_MSG_CAT_STR,
                                                             PROBE_SAMPLE_DATE_ERROR_MSG_NUM,
                                                             pProbeName);
      _result.setNotAvailableError(_msg);
      pSession.postResult(_result);
      return _lastExec;
    }
    _vbTime = _vblist.getVarBindAt(0);
    _lastExec = _vbTime.getDataAsString();
    return _lastExec;
  }

  /**
   * Adds every instance that belongs to pProbeName in the current collection to the list for its
   * test, creating the list on first use. A test with three attribute codes ends up as one key
   * with three entries, and repeated instances add duplicate codes.
   */
  private void updateTestsMap(Map<String, List<String>> pTestsMap,
                              List<String> pOctetStrings, String pProbeName) {

    for (String _octet : pOctetStrings) {
      List<String> _list = rpmHelper.Octet2Strings(_octet);
      String _probeName = _list.get(0);
      String _testName = _list.get(1);
      String _resSumCollection = _list.get(2);
      String _attrName = _list.get(3);
      if (_probeName.equals(pProbeName)
          && _resSumCollection.equals(RESSUMCOLLECTION_CURRENT)) {
        List<String> _testAttrs = pTestsMap.get(_testName);
        if (_testAttrs == null) {
          _testAttrs = new ArrayList<String>();
          pTestsMap.put(_testName, _testAttrs);
        }
        _testAttrs.add(_attrName);
      }      
    }
  }
}
