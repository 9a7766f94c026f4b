/*
 * Polls one SLA operation on an SNMP device and turns the statistics of its latest operation into
 * a polling result. executeWork opens an SNMP session and calls readSLAState. readSLAState finds
 * the operation's row index, either from cached target state or by walking the tag column. It then
 * skips polls whose latest operation time has not changed and rejects operations that did not
 * succeed. Only when readSLAState returns true does collectLatestOperation GET the configured
 * column OIDs at that index and post their values, dividing the scaled ones by 100. The row index
 * and the last operation time persist between polls in the engine's target state, while slaIndex
 * and snmpSession are fields filled during each executeWork.
 */
package com.obviro.broadscope.monitor.ipsla;

import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.broadscope.monitor.snmp.SNMPPollingWorker;
import com.obviro.core.mediation.snmp.OWVarBind;
import com.obviro.core.mediation.snmp.OWVarBindList;
import com.obviro.core.mediation.snmp.SRSnmpException;
import com.obviro.core.mediation.snmp.SRSnmpSession;
import com.obviro.core.mediation.snmp.SRSnmpTimeOutException;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.IPollingWorker;
import com.obviro.polling.PollingAttributeDef;
import com.obviro.polling.PollingResultFactory;
import com.obviro.redcell.rci.auth.SNMPEquipmentCredentialsNPC;
import com.obviro.runtime.OWBaseBean;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * SNMP polling worker that adds SLA row lookup, change detection and value scaling on top of the
 * helper, session creation and error posting it inherits from SNMPPollingWorker.
 */
public class IPSLAPollingWorker
  extends SNMPPollingWorker
  implements IPollingWorker
{
  public static final String MSG_CAT_STR = "com.obviro.broadscope.monitor.ipsla";
  /**
   * Catalogue from which the numbered error messages below are fetched; readSLAState and
   * lookupSLAIndex pass its literal value rather than the constant.
   */
  public static final String ERROR_MSG_CAT_STR = "com.obviro.broadscope.monitor.ipsla.error";
  /**
   * Per-OID message keys are this prefix plus the column OID; createAttributeDefs reads message 1
   * as the display name and message 3 as the units.
   */
  public static final String VARIABLE_MSG_PREFIX = "PM_IPSLA.";
  /**
   * Message numbers in the error catalogue: 1 is fetched with the MIB name substituted, 2 with the
   * SLA key, 4 with the operation-sense text, and 5 with no substitution.
   */
  public static final long NO_MIB_SUPPORT_ERROR_MSG_NUM = 1L;
  public static final long SLA_NOT_FOUND_ERROR_MSG_NUM = 2L;
  public static final long SLA_DOWN_ERROR_MSG_NUM = 3L;
  public static final long LAST_OPER_FAILED_ERROR_MSG_NUM = 4L;
  public static final long SLA_SAME_DATA_ERROR_MSG_NUM = 5L;
  /**
   * Target-state keys, also written as literals in readSLAState: the row index is cached as an
   * Integer and the last operation time as a String, per subscription and target.
   */
  public static final String SLA_INDEX_KEY = "PM:SLAIDX";
  public static final String LAST_EXEC_KEY = "PM:OPERTIME";
  
  private static Logger log = Logger.getLogger(IPSLAPollingWorker.class);
  /**
   * Set by configure and read by executeWork, createAttributeDefs, collectLatestOperation and
   * createOid2NameMap for the list of column OIDs to collect.
   */
  private IPSLAMonitorConfig slaconfig;
  /**
   * Created anew by each executeWork and used by every SNMP request made during that poll.
   */
  private SRSnmpSession snmpSession;
  /**
   * Credentials taken from the helper; null means the device is reported as not supporting SNMP
   * and nothing is polled.
   */
  private SNMPEquipmentCredentialsNPC auth;
  /**
   * Row index of the SLA operation for the current poll; readSLAState sets it and
   * collectLatestOperation appends it as the instance suffix.
   */
  private Integer slaIndex = null;
  private static final int LOG_WARN_FREQUENCY = 10;
  /**
   * These counters are static, so all workers share them. Starting at LOG_WARN_FREQUENCY makes the
   * first exception of each kind log at once: 10 becomes 11, which logs and resets the counter to
   * 0. After that it must climb from 0 back to 10, so one exception in ten is logged.
   */
  private static int srSnmpTimeOutExceptionCount = LOG_WARN_FREQUENCY;
  private static int srSnmpExceptionCount = LOG_WARN_FREQUENCY;
  private static int generalExceptionCount = LOG_WARN_FREQUENCY;
  
  /**
   * Accepts only an IPSLAMonitorConfig. Null or any other bean throws IllegalArgumentException and
   * leaves the previous config in place. It must run before executeWork or createAttributeDefs,
   * which both dereference the config.
   */
  public void configure(OWBaseBean pConfig)
    throws IllegalArgumentException
  {
    if ((pConfig == null) || (!(pConfig instanceof IPSLAMonitorConfig)))
    {
      if (log.isDebugEnabled()) {
        log.debug("pConfig is " + (pConfig == null ? "null" : pConfig.getClass().getName()));
      }
      throw new IllegalArgumentException("IPSLAMonitorConfig is required");
    }
    this.slaconfig = ((IPSLAMonitorConfig)pConfig);
  }
  
  /**
   * Builds a new array on each call, so callers may change it. It holds the statistic columns, the
   * HTTP columns and the operation-completion column, and each value equals one of the constants
   * below.
   */
  public static String[] getSupportedOIDs()
  {
    return new String[] { "1.3.6.1.4.1.9.9.42.1.5.2.1.42", "1.3.6.1.4.1.9.9.42.1.5.2.1.43", "1.3.6.1.4.1.9.9.42.1.5.2.1.1", "1.3.6.1.4.1.9.9.42.1.5.2.1.2", "1.3.6.1.4.1.9.9.42.1.5.2.1.3", "1.3.6.1.4.1.9.9.42.1.5.2.1.4", "1.3.6.1.4.1.9.9.42.1.5.2.1.5", "1.3.6.1.4.1.9.9.42.1.5.2.1.6", "1.3.6.1.4.1.9.9.42.1.5.2.1.7", "1.3.6.1.4.1.9.9.42.1.5.2.1.8", "1.3.6.1.4.1.9.9.42.1.5.2.1.9", "1.3.6.1.4.1.9.9.42.1.5.2.1.10", "1.3.6.1.4.1.9.9.42.1.5.2.1.11", "1.3.6.1.4.1.9.9.42.1.5.2.1.12", "1.3.6.1.4.1.9.9.42.1.5.2.1.13", "1.3.6.1.4.1.9.9.42.1.5.2.1.14", "1.3.6.1.4.1.9.9.42.1.5.2.1.15", "1.3.6.1.4.1.9.9.42.1.5.2.1.16", "1.3.6.1.4.1.9.9.42.1.5.2.1.17", "1.3.6.1.4.1.9.9.42.1.5.2.1.18", "1.3.6.1.4.1.9.9.42.1.5.2.1.19", "1.3.6.1.4.1.9.9.42.1.5.2.1.20", "1.3.6.1.4.1.9.9.42.1.5.2.1.21", "1.3.6.1.4.1.9.9.42.1.5.2.1.22", "1.3.6.1.4.1.9.9.42.1.5.2.1.23", "1.3.6.1.4.1.9.9.42.1.5.2.1.24", "1.3.6.1.4.1.9.9.42.1.5.2.1.25", "1.3.6.1.4.1.9.9.42.1.5.2.1.26", "1.3.6.1.4.1.9.9.42.1.5.2.1.27", "1.3.6.1.4.1.9.9.42.1.5.2.1.28", "1.3.6.1.4.1.9.9.42.1.5.2.1.29", "1.3.6.1.4.1.9.9.42.1.5.2.1.30", "1.3.6.1.4.1.9.9.42.1.5.2.1.33", "1.3.6.1.4.1.9.9.42.1.5.2.1.34", "1.3.6.1.4.1.9.9.42.1.5.2.1.35", "1.3.6.1.4.1.9.9.42.1.5.2.1.36", "1.3.6.1.4.1.9.9.42.1.5.2.1.37", "1.3.6.1.4.1.9.9.42.1.5.2.1.38", "1.3.6.1.4.1.9.9.42.1.5.2.1.39", "1.3.6.1.4.1.9.9.42.1.5.2.1.40", "1.3.6.1.4.1.9.9.42.1.5.2.1.41", "1.3.6.1.4.1.9.9.42.1.5.2.1.44", "1.3.6.1.4.1.9.9.42.1.5.2.1.45", "1.3.6.1.4.1.9.9.42.1.5.2.1.46", "1.3.6.1.4.1.9.9.42.1.5.2.1.47", "1.3.6.1.4.1.9.9.42.1.5.2.1.48", "1.3.6.1.4.1.9.9.42.1.5.2.1.49", "1.3.6.1.4.1.9.9.42.1.5.2.1.50", "1.3.6.1.4.1.9.9.42.1.5.1.1.1", "1.3.6.1.4.1.9.9.42.1.5.1.1.2", "1.3.6.1.4.1.9.9.42.1.5.1.1.3", "1.3.6.1.4.1.9.9.42.1.5.1.1.4", "1.3.6.1.4.1.9.9.42.1.5.1.1.5", "1.3.6.1.4.1.9.9.42.1.5.1.1.6", "1.3.6.1.4.1.9.9.42.1.5.1.1.7", "1.3.6.1.4.1.9.9.42.1.2.10.1.1" };
  }
  
  /**
   * Tag column walked by lookupSLAIndex; each row's value is compared with the subject key.
   */
  private static final String MIB_RTT_MON_CTRL_ADMIN_TAG_OID = "1.3.6.1.4.1.9.9.42.1.2.1.1.3";
  /**
   * Latest operation time and sense, read together at the SLA index by readSLAState to detect new
   * operations and failed ones.
   */
  private static final String MIB_RTT_MON_LATEST_OPER_TIME_OID = "1.3.6.1.4.1.9.9.42.1.2.10.1.5";
  private static final String MIB_RTT_MON_LATEST_OPER_SENSE_OID = "1.3.6.1.4.1.9.9.42.1.2.10.1.2";
  /**
   * Read at instance .0 as a version test; an error status here is reported as missing MIB
   * support.
   */
  private static final String MIB_RTT_APPL_PROBE_CAPACITY_OID = "1.3.6.1.4.1.9.9.42.1.1.10";
  /**
   * Indexed by the operation-sense value; entry 1 is the only value readSLAState accepts, and a
   * sense of 4, for example, yields "timeout" in the failure message.
   */
  private static final String[] LATEST_OPER_SENSE_DISPLAY_TEXT = { "unknown", "ok", "disconnected", "overThreshold", "timeout", "busy", "notConnected", "dropped", "sequenceError", "verifyError", "applicationSpecific", "dnsServerTimeout", "tcpConnectTimeout", "httpTransactionTimeout", "dnsQueryError", "httpError", "error", "mplsLspEchoTxError", "mplsLspUnreachable", "mplsLspMalformedReq", "mplsLspReachButNotFEC" };
  /**
   * Statistic columns, each read at instance .<slaIndex> when it appears in the configured OID
   * list.
   */
  private static final String MIB_JITTER_NUM_RTT_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.1";
  private static final String MIB_JITTER_RTT_SUM_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.2";
  private static final String MIB_JITTER_RTT_SUM2_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.3";
  private static final String MIB_JITTER_RTT_MIN_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.4";
  private static final String MIB_JITTER_RTT_MAX_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.5";
  private static final String MIB_JITTER_MIN_POS_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.6";
  private static final String MIB_JITTER_MAX_POS_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.7";
  private static final String MIB_JITTER_NUM_POS_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.8";
  private static final String MIB_JITTER_SUM_POS_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.9";
  private static final String MIB_JITTER_SUM2_POS_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.10";
  private static final String MIB_JITTER_MIN_NEG_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.11";
  private static final String MIB_JITTER_MAX_NEG_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.12";
  private static final String MIB_JITTER_NUM_NEG_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.13";
  private static final String MIB_JITTER_SUM_NEG_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.14";
  private static final String MIB_JITTER_SUM2_NEG_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.15";
  private static final String MIB_JITTER_MIN_POS_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.16";
  private static final String MIB_JITTER_MAX_POS_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.17";
  private static final String MIB_JITTER_NUM_POS_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.18";
  private static final String MIB_JITTER_SUM_POS_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.19";
  private static final String MIB_JITTER_SUM2_POS_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.20";
  private static final String MIB_JITTER_MIN_NEG_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.21";
  private static final String MIB_JITTER_MAX_NEG_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.22";
  private static final String MIB_JITTER_NUM_NEG_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.23";
  private static final String MIB_JITTER_SUM_NEG_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.24";
  private static final String MIB_JITTER_SUM2_NEG_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.25";
  private static final String MIB_JITTER_PKT_LOSS_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.26";
  private static final String MIB_JITTER_PKT_LOSS_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.27";
  private static final String MIB_JITTER_PKT_OOSEQ_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.28";
  private static final String MIB_JITTER_PKT_MIA_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.29";
  private static final String MIB_JITTER_PKT_LATE_ARR_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.30";
  private static final String MIB_JITTER_OW_SUM_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.33";
  private static final String MIB_JITTER_OW_SUM2_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.34";
  private static final String MIB_JITTER_OW_MIN_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.35";
  private static final String MIB_JITTER_OW_MAX_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.36";
  private static final String MIB_JITTER_OW_SUM_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.37";
  private static final String MIB_JITTER_OW_SUM2_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.38";
  private static final String MIB_JITTER_OW_MIN_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.39";
  private static final String MIB_JITTER_OW_MAX_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.40";
  private static final String MIB_JITTER_NUM_OW_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.41";
  private static final String MIB_JITTER_MOS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.42";
  private static final String MIB_JITTER_ICPIF_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.43";
  private static final String MIB_JITTER_IAJ_OUT_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.44";
  private static final String MIB_JITTER_IAJ_IN_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.45";
  private static final String MIB_JITTER_AVG_JITTER_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.46";
  private static final String MIB_JITTER_AVG_SDJ_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.47";
  private static final String MIB_JITTER_AVG_DSJ_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.48";
  private static final String MIB_JITTER_OW_AVG_SD_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.49";
  private static final String MIB_JITTER_OW_AVG_DS_OID = "1.3.6.1.4.1.9.9.42.1.5.2.1.50";
  /**
   * HTTP operation columns, also read at the SLA index.
   */
  private static final String MIB_HTTP_RTT_OID = "1.3.6.1.4.1.9.9.42.1.5.1.1.1";
  private static final String MIB_HTTP_DNS_RTT_OID = "1.3.6.1.4.1.9.9.42.1.5.1.1.2";
  private static final String MIB_HTTP_TCP_CONNECT_RTT_OID = "1.3.6.1.4.1.9.9.42.1.5.1.1.3";
  private static final String MIB_HTTP_TRANSACTION_RTT_OID = "1.3.6.1.4.1.9.9.42.1.5.1.1.4";
  private static final String MIB_HTTP_MESSAGE_BODY_OCTETS_OID = "1.3.6.1.4.1.9.9.42.1.5.1.1.5";
  private static final String MIB_HTTP_SENSE_OID = "1.3.6.1.4.1.9.9.42.1.5.1.1.6";
  private static final String MIB_HTTP_ERR_SENSE_DESC_OID = "1.3.6.1.4.1.9.9.42.1.5.1.1.7";
  private static final String MIB_RTT_OPER_COMP_OID = "1.3.6.1.4.1.9.9.42.1.2.10.1.1";
  // values of these OIDs are reported by the device scaled by 100
  private static final String[] DIV_BY_100_OIDS = { "1.3.6.1.4.1.9.9.42.1.5.2.1.42" };
  
  /**
   * Polls only the first target in the list, and an empty list throws from next(). An empty
   * subject key returns after a warning with nothing posted. Missing credentials post
   * protocol-not-supported. SNMP timeouts, device errors and other exceptions each post their own
   * result, and every other outcome is posted by readSLAState or collectLatestOperation.
   */
  public void executeWork(IPollingSession pSession, List<IPollingTarget> pTargets) throws Exception
  {
    IPollingTarget _target = (IPollingTarget)pTargets.iterator().next();
    
    // Must run before this.helper is read below.
    initHelper(pSession, _target);
    
    // The subject key from the monitor context names the SLA; lookupSLAIndex matches it against
    // row tags, or against row indexes when it is numeric.
    MonitorPollingContext _ctx = (MonitorPollingContext)_target.getContext("MonitorCTX");
    
    String _slaKey = _ctx.getSubjectKeyValue();
    if ((_slaKey == null) || (_slaKey.length() == 0))
    {
      log.warn("Nothing to do - SLA target key not set for subscription: " + pSession.getSubscriptionOID());
      return;
    }
    this.auth = this.helper.getAuth();
    if (this.auth == null)
    {
      pSession.postResult(PollingResultFactory.protocolNotSupported(_target, "SNMP"));
    }
    else
    {
      try
      {
        // A fresh session per poll; readSLAState, lookupSLAIndex and collectLatestOperation all
        // send their requests through this field.
        this.snmpSession = createSession(this.auth);
        // Collection runs only when readSLAState returns true: the index is known, a new operation
        // has finished and it succeeded. With a null OID list the bound is 1, and that single call
        // posts an empty available result and returns true. Each false return from
        // collectLatestOperation has already posted an error result before the next attempt.
        if (readSLAState(pSession, _target, _slaKey)) {
          // retry the collection until it succeeds, at most once per configured OID
          for (int i = 0; i < (this.slaconfig.getJitterOIDList() != null ? this.slaconfig.getJitterOIDList().size() : 1)
              && !collectLatestOperation(pSession, _target, _slaKey); i++) {}
        }
      }
      catch (SRSnmpTimeOutException _e)
      {
        srSnmpTimeOutExceptionCount += 1;
        if (srSnmpTimeOutExceptionCount >= LOG_WARN_FREQUENCY)
        {
          log.warn("SRSnmpTimeOutException", _e);
          srSnmpTimeOutExceptionCount = 0;
        }
        // The timeout reported is the credentials' timeout multiplied by 1000; unlike the two
        // failures below, no resetSession happens here.
        pSession.postResult(PollingResultFactory.timeout(_target, "SNMP", this.auth.getDeviceID(), this.auth.getTimeout() * 1000));
      }
      catch (SRSnmpException _e)
      {
        srSnmpExceptionCount += 1;
        if (srSnmpExceptionCount >= LOG_WARN_FREQUENCY)
        {
          log.warn("Device fault", _e);
          srSnmpExceptionCount = 0;
        }
        // resetSession runs before the result is posted, both here and for general failures.
        resetSession();
        pSession.postResult(PollingResultFactory.deviceFault(_target, this.auth.getDeviceID(), _e.getMessage()));
      }
      catch (Exception _e)
      {
        generalExceptionCount += 1;
        if (generalExceptionCount >= LOG_WARN_FREQUENCY)
        {
          log.warn("IPSLA polling failure", _e);
          _e.printStackTrace();
          generalExceptionCount = 0;
        }
        resetSession();
        pSession.postResult(PollingResultFactory.internalFault(_target, _e.getMessage()));
      }
    }
  }
  
  /**
   * Builds one definition per configured OID, keyed by the definition's name, and returns an empty
   * map when the list is null; configure must have run first. Display name and units come from the
   * PM_IPSLA.<oid> messages 1 and 3. OIDs listed in DIV_BY_100_OIDS get 10 instead of 9 as the
   * fifth constructor argument.
   */
  public Map<String, IPollingAttributeDef> createAttributeDefs()
  {
    Map<String, IPollingAttributeDef> _attribs = new HashMap();
    

    List<String> _divOIDs = Arrays.asList(DIV_BY_100_OIDS);
    
    List<String> _oids = this.slaconfig.getJitterOIDList();
    if (_oids != null) {
      for (int i = 0; i < _oids.size(); i++)
      {
        String _oid = (String)_oids.get(i);
        String _displayName = OWMSGQuery.fetchMessage("PM_IPSLA." + _oid, 1L);
        String _units = OWMSGQuery.fetchMessage("PM_IPSLA." + _oid, 3L);
        if (log.isTraceEnabled()) {
          log.trace("create def for " + _oid + ": " + _displayName + (_units == null ? "" : new StringBuilder().append("(").append(_units).append(")").toString()));
        }
        PollingAttributeDef _def = new PollingAttributeDef(_oid, _displayName, _units, false, _divOIDs
          .contains(_oid) ? 10 : 9, 2);
        _attribs.put(_def.getName(), _def);
      }
    }
    return _attribs;
  }
  
  /**
   * Returns true only when the row index is known, the device reports a latest operation time
   * different from the one stored at the previous poll, and that operation's sense is 1. Every
   * false return has posted a result first, so the caller only has to skip collection.
   */
  protected boolean readSLAState(IPollingSession pSession, IPollingTarget pTarget, String pSubjectKey)
    throws SRSnmpTimeOutException, SRSnmpException, Exception
  {
    // A cached index skips both the version test and the table walk; it stays cached until the
    // read below fails.
    this.slaIndex = ((Integer)pSession.getEngine().getTargetState(pSession.getSubscriptionOID(), pTarget, "PM:SLAIDX"));
    if (this.slaIndex == null)
    {
      String _rttVersionOID = "1.3.6.1.4.1.9.9.42.1.1.10";
      
      OWVarBindList _test = new OWVarBindList();
      // Single GET of instance .0; any error status above zero is treated as the device lacking
      // the MIB.
      _test.addVariable(new OWVarBind(_rttVersionOID, null, ".0", 0, null));
      this.snmpSession.prepareVarBinds(1, _test);
      _test = this.snmpSession.snmpGetX();
      if (_test.getErrorStatus() > 0)
      {
        if (log.isTraceEnabled()) {
          log.trace("Error running IPSLA version test: " + _test.getErrorMsg());
        }
        String _msg = OWMSGQuery.fetchMessageWithSubstitution("com.obviro.broadscope.monitor.ipsla.error", NO_MIB_SUPPORT_ERROR_MSG_NUM, new String[] { "CISCO-RTTMON-MIB" });
        
        pSession.postResult(PollingResultFactory.deviceFault(pTarget, this.auth.getDeviceID(), _msg));
        return false;
      }
      if (log.isTraceEnabled()) {
        log.trace("IPSLA version test returned " + _test.getVarBindAt(0).getDataAsString());
      }
      // On success the found index is cached under PM:SLAIDX, so later polls skip the walk.
      this.slaIndex = lookupSLAIndex(pSession, pTarget, pSubjectKey);
      if (this.slaIndex == null)
      {
        if (log.isDebugEnabled()) {
          log.debug(this.auth.getDeviceID() + " SLA index not found: " + pSubjectKey);
        }
        IPollingResult _result = PollingResultFactory.createResult(pTarget, this.auth.getDeviceID());
        String _msg = OWMSGQuery.fetchMessageWithSubstitution("com.obviro.broadscope.monitor.ipsla.error", SLA_NOT_FOUND_ERROR_MSG_NUM, new String[] { pSubjectKey });
        
        _result.setNotAvailableError(_msg);
        pSession.postResult(_result);
        
        return false;
      }
      pSession.getEngine().putTargetState(pSession.getSubscriptionOID(), pTarget, "PM:SLAIDX", this.slaIndex);
    }
    OWVarBindList _vblist = new OWVarBindList();
    
    // For example, index 17 gives instance ".17", which is appended to both column OIDs.
    String _instance = "." + this.slaIndex;
    

    OWVarBind _vbTime = new OWVarBind("1.3.6.1.4.1.9.9.42.1.2.10.1.5", null, _instance, 0, null);
    
    OWVarBind _vbOperSense = new OWVarBind("1.3.6.1.4.1.9.9.42.1.2.10.1.2", null, _instance, 0, null);
    
    _vblist.addVariable(_vbTime);
    _vblist.addVariable(_vbOperSense);
    
    // Time and sense are fetched in one GET at the same instance.
    this.snmpSession.prepareVarBinds(1, _vblist);
    _vblist = this.snmpSession.snmpGetX();
    if (_vblist.getErrorStatus() > 0) {
      // The cached index is cleared so the next poll looks it up again. A missing row is recognised
      // only by this text in the error message; it is reported as SLA not found.
      pSession.getEngine().putTargetState(pSession.getSubscriptionOID(), pTarget, "PM:SLAIDX", null);
      if ((_vblist.getErrorMsg() != null) && (_vblist.getErrorMsg().indexOf("No Such Instance") > -1))
      {
        if (log.isDebugEnabled()) {
          log.debug(this.auth.getDeviceID() + " SLA index not found: " + pSubjectKey);
        }
        IPollingResult _result = PollingResultFactory.createResult(pTarget, this.auth.getDeviceID());
        String _msg = OWMSGQuery.fetchMessageWithSubstitution("com.obviro.broadscope.monitor.ipsla.error", SLA_NOT_FOUND_ERROR_MSG_NUM, new String[] { pSubjectKey });
        
        _result.setNotAvailableError(_msg);
        pSession.postResult(_result);
      }
      else
      {
        // Other errors go to the inherited error poster, with display names for the configured
        // OIDs.
        postErrorResult(pSession, pTarget, this.auth, _vblist, createOid2NameMap());
      }
      return false;
    }
    _vbTime = _vblist.getVarBindAt(0);
    String _lastExec = _vbTime.getDataAsString();
    // Last operation time stored by the previous poll; it is compared as text with the newly read
    // value.
    String _prevExec = (String)pSession.getEngine().getTargetState(pSession.getSubscriptionOID(), pTarget, "PM:OPERTIME");
    if (log.isDebugEnabled()) {
      log.debug("prevExec = " + _prevExec + " lastExec = " + _lastExec);
    }
    // An unchanged time string means no new operation since the last poll. For example, stored
    // "5000" and read "5000" posts an available result carrying the same-data message instead of
    // values.
    if ((_prevExec != null) && (_prevExec.equals(_lastExec)))
    {
      MonitorPollingContext _ctx = (MonitorPollingContext)pTarget.getContext("MonitorCTX");
      if (log.isDebugEnabled()) {
        log.debug("Suppressing results for " + _ctx.getTargetName() + " - latest operation has not changed since last poll");
      }
      IPollingResult _result = PollingResultFactory.createResult(pTarget, this.auth.getDeviceID());
      _result.setNoDataError(OWMSGQuery.fetchMessage("com.obviro.broadscope.monitor.ipsla.error", SLA_SAME_DATA_ERROR_MSG_NUM));
      
      _result.setAvailable();
      pSession.postResult(_result);
      
      return false;
    }
    // Stored before the sense check, so a failed operation is reported once and the next poll that
    // reads the same time is suppressed.
    pSession.getEngine().putTargetState(pSession.getSubscriptionOID(), pTarget, "PM:OPERTIME", _lastExec);
    // The sense is checked only when the response carries a second var bind.
    if (_vblist.getVariableCount() > 1)
    {
      _vbOperSense = _vblist.getVarBindAt(1);
      Number _operSense = (Number)_vbOperSense.getRawData();
      // Any value other than 1 is a failed operation. Values within the table map to its text,
      // e.g. 4 to "timeout", while 21 or higher becomes "unexpected value: 21".
      if (_operSense.intValue() != 1)
      {
        IPollingResult _result = PollingResultFactory.createResult(pTarget, this.auth.getDeviceID());
        String opValue;
        if (_operSense.intValue() < LATEST_OPER_SENSE_DISPLAY_TEXT.length)
        {
          opValue = LATEST_OPER_SENSE_DISPLAY_TEXT[_operSense.intValue()];
        }
        else
        {
          opValue = "unexpected value: " + _operSense.intValue();
        }
        String _msg = OWMSGQuery.fetchMessageWithSubstitution("com.obviro.broadscope.monitor.ipsla.error", LAST_OPER_FAILED_ERROR_MSG_NUM, new String[] { opValue });
        
        _result.setNotAvailableError(_msg);
        pSession.postResult(_result);
        if (log.isDebugEnabled()) {
          log.warn("readSLAState failed operSense is " + _operSense);
        }
        return false;
      }
    }
    return true;
  }
  
  /**
   * Walks the tag column one row per request, each request starting from the var bind the previous
   * response returned. The walk stops when a row matches, when a response leaves the column, or
   * when an error comes back. A row matches when its tag equals the key or, for a numeric key,
   * when its index equals the key; the first match in walk order wins. When the walk ends without
   * a match, including after an error, it posts a not-available result and returns null.
   */
  protected Integer lookupSLAIndex(IPollingSession pSession, IPollingTarget pTarget, String pSubjectKey)
    throws SRSnmpTimeOutException, SRSnmpException, Exception
  {
    // Decides whether the key may also match a row index: "17" can, "probe-a" cannot.
    boolean _numericKey = false;
    try
    {
      Integer.parseInt(pSubjectKey);
      _numericKey = true;
    }
    catch (NumberFormatException localNumberFormatException) {}
    // Empty instance, so the first request starts at the column itself.
    OWVarBind _vbTag = new OWVarBind("1.3.6.1.4.1.9.9.42.1.2.1.1.3", null, "", 0, null);
    for (;;)
    {
      OWVarBindList _vblist = new OWVarBindList();
      _vblist.addVariable(_vbTag);
      this.snmpSession.prepareVarBinds(2, _vblist);
      _vblist = this.snmpSession.snmpGetX();
      if (_vblist.getErrorStatus() > 0)
      {
        postErrorResult(pSession, pTarget, this.auth, _vblist, createOid2NameMap());
        break;
      }
      _vbTag = _vblist.getVarBindAt(0);
      // A returned OID outside the column's prefix means every row has been seen.
      if (!_vbTag.getOidWOInstance().startsWith("1.3.6.1.4.1.9.9.42.1.2.1.1.3")) {
        break;
      }
      String _slaKey = _vbTag.getDataAsString();
      // For example, a returned OID of <tag column>.17 gives instance "17" and index 17.
      String _instance = _vbTag.getOidWOInstance().substring("1.3.6.1.4.1.9.9.42.1.2.1.1.3".length() + 1);
      int _slaIndex = Integer.parseInt(_instance);
      // On each row the tag match is tested before the index match.
      if (pSubjectKey.equals(_slaKey)) {
        return new Integer(_slaIndex);
      }
      if ((_numericKey) && (pSubjectKey.equals(_instance))) {
        return new Integer(_slaIndex);
      }
      if (log.isTraceEnabled()) {
        log.trace(this.auth.getDeviceID() + " sla " + _slaIndex + " (key='" + _slaKey + "') ignored - not in scope");
      }
    }
    if (log.isDebugEnabled()) {
      log.debug(this.auth.getDeviceID() + " SLA key not found: " + pSubjectKey);
    }
    IPollingResult _result = PollingResultFactory.createResult(pTarget, this.auth.getDeviceID());
    String _msg = OWMSGQuery.fetchMessageWithSubstitution("com.obviro.broadscope.monitor.ipsla.error", SLA_NOT_FOUND_ERROR_MSG_NUM, new String[] { pSubjectKey });
    
    _result.setNotAvailableError(_msg);
    pSession.postResult(_result);
    
    return null;
  }
  
  /**
   * GETs every configured OID that the helper accepts as valid, at instance .<slaIndex>, and posts
   * one available result holding all the values. An error response posts the helper's error
   * result, still marked available, and returns false so executeWork may try again. A null or
   * empty OID list posts an empty available result and returns true. readSLAState must have set
   * slaIndex first.
   */
  protected boolean collectLatestOperation(IPollingSession pSession, IPollingTarget pTarget, String pSubjectKey)
    throws SRSnmpException
  {
    String _instance = "." + this.slaIndex;
    OWVarBindList _vbList = new OWVarBindList();
    List<String> _oids = this.slaconfig.getJitterOIDList();
    if ((_oids != null) && (!_oids.isEmpty()))
    {
      for (int i = 0; i < _oids.size(); i++) {
        // OIDs the helper rejects are left out, so the result may hold fewer attributes than are
        // configured.
        if (this.helper.isValidSNMPOID((String)_oids.get(i))) {
          _vbList.addVariable(new OWVarBind((String)_oids.get(i), null, _instance, 0, null));
        }
      }
      this.snmpSession.prepareVarBinds(1, _vbList);
      _vbList = this.snmpSession.snmpGetX();
      if (_vbList.getErrorStatus() > 0)
      {
        IPollingResult _result = this.helper.createErrorResult(this.auth, _vbList, createOid2NameMap());
        
        _result.setAvailable();
        pSession.postResult(_result);
        if (log.isDebugEnabled()) {
          log.debug("collectLatestOperation encountered error - " + _vbList.getErrorStatus() + " - " + _vbList.getErrorMsg());
        }
        if (log.isTraceEnabled()) {
          log.debug("Trace level information index - " + _vbList.getErrorIndex() + ", store exception message " + _vbList.getStoredExceptionMsg() + ", stored stack trace " + _vbList.getStoredStackTrace());
        }
        return false;
      }
      if (log.isTraceEnabled()) {
        log.trace("collected sla " + this.slaIndex + " data for " + _vbList.getVariableCount() + " variables");
      }
      IPollingResult _result = PollingResultFactory.createResult(pTarget, this.auth.getDeviceID());
      _result.setAvailable();
      
      List<String> _divOIDs = Arrays.asList(DIV_BY_100_OIDS);
      for (int i = 0; i < _vbList.getVariableCount(); i++)
      {
        OWVarBind _vb = _vbList.getVarBindAt(i);
        String _oid = _vb.getOidWOInstance();
        // Strips the instance suffix to recover the column OID: "<column>.17" minus ".17" gives
        // the column, which serves as both the attribute key and the lookup key for scaling.
        _oid = _oid.substring(0, _oid.length() - _instance.length());
        // Scaled columns are posted as doubles divided by 100, so a raw 435 becomes 4.35; all
        // other columns keep their raw object.
        if (_divOIDs.contains(_oid))
        {
          if (log.isTraceEnabled()) {
            log.trace("Adjusting " + OWMSGQuery.fetchMessage("PM_IPSLA." + _oid, 1L) + " from " + _vb.getRawData() + " to " + ((Number)_vb.getRawData()).doubleValue() / 100.0D);
          }
          _result.addAttributeValue(_oid, ((Number)_vb.getRawData()).doubleValue() / 100.0D);
        }
        else
        {
          if (log.isTraceEnabled()) {
            log.trace("Adding attribute oid = " + _oid + " value = " + _vb.getRawData());
          }
          _result.addAttributeValue(_oid, _vb.getRawData());
        }
      }
      pSession.postResult(_result);
      
      return true;
    }
    if (log.isTraceEnabled())
    {
      log.trace("no sla metrics to collect, creating empty result");
    }
    IPollingResult _result = PollingResultFactory.createResult(pTarget, this.auth.getDeviceID());
    _result.setAvailable();
    pSession.postResult(_result);
    
    return true;
  }
  
  /**
   * Maps each configured OID to its display-name message so that error results can name the
   * failing variable. It is empty when no list is configured, and a duplicate OID in the list
   * collapses to one key.
   */
  protected Map<String, String> createOid2NameMap()
  {
    Map<String, String> _oid2Name = Maps.newHashMap();
    List<String> _oids = this.slaconfig.getJitterOIDList();
    if (_oids == null) {
      return _oid2Name;
    }
    for (String _oid : _oids) {
      _oid2Name.put(_oid, OWMSGQuery.fetchMessage("PM_IPSLA." + _oid, 1L));
    }
    return _oid2Name;
  }
}
