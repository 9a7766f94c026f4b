package com.obviro.broadscope.monitor.snmp;

import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.core.mediation.snmp.OWSnmpException;
import com.obviro.core.mediation.snmp.OWVarBind;
import com.obviro.core.mediation.snmp.OWVarBindList;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.PollingAttributeDef;
import com.obviro.polling.PollingResult;
import com.obviro.polling.PollingResultFactory;
import com.obviro.redcell.inventory.auth.AuthenticationMBean;
import com.obviro.redcell.rci.auth.EquipmentCredentialsNPC;
import com.obviro.redcell.rci.auth.SNMPEquipmentCredentialsNPC;
import com.obviro.redcell.rci.auth.exceptions.AuthenticationException;
import com.obviro.redcell.rci.auth.interfaces.IAuthenticationUtil57;
import com.obviro.redcell.rci.snmp.MibValidValue;
import com.obviro.runtime.OWBaseVector;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Helper class for SNMP polling plugins.
 */

public class SNMPPollingHelper
  implements ISNMPPollingDefs
{

  // contains any unreachable agent as key and EquipmentMgmt OID as value
  private static Map<IPollingTarget, String> unreachableAgentCache = Collections.synchronizedMap(new WeakHashMap<IPollingTarget, String>());
  /**
   * This holds subscription OIDs whose availability check was already done. It is static and
   * shared, and this class only ever adds to it.
   */
  private static Set<String> skipAvailableCache = Collections.synchronizedSet(new HashSet<String>());
        
  /**
   * Boolean.getBoolean is false unless the system property is exactly "true" (case-insensitive).
   * The value is read per instance at construction.
   */
  private boolean processUnreachable = Boolean.getBoolean("pm.monitor.snmp.unreachable.cache.enabled");      
      
  private static boolean v1WarningWritten = false;

  private static Logger log = Logger.getLogger(SNMPPollingHelper.class);
  
  /**
   * System property to pm.monitor.snmp.refresh_rate
   * Default rate is 30 minutes
   */
  private static final int SNMPDEFS_REFRESH_RATE = Integer.parseInt(System.getProperty("pm.monitor.snmp.refresh_rate", "30"));
  
  private static final String IFHCINOCTETSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFHCINOCTETS", 2);
  private static final String IFHCINUCASTPKTSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFHCINUCASTPKTS", 2);
  private static final String IFHCINMCASTPKTSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFHCINMCASTPKTS", 2);
  private static final String IFHCINBCASTPKTSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFHCINBCASTPKTS", 2);
  private static final String IFHCOUTOCTETSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFHCOUTOCTETS", 2);
  private static final String IFHCOUTUCASTPKTSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFHCOUTUCASTPKTS", 2);
  private static final String IFHCOUTMCASTPKTSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFHCOUTMCASTPKTS", 2);
  private static final String IFHCOUTBCASTPKTSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFHCOUTBCASTPKTS", 2);
  private static final String IFINOCTETSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFINOCTETS", 2);
  private static final String IFINUCASTPKTSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFINUCASTPKTS", 2);
  private static final String IFINMCASTPKTSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFINMCASTPKTS", 2);
  private static final String IFINBCASTPKTSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFINBCASTPKTS", 2);
  private static final String IFOUTUCASTPKTSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFOUTUCASTPKTS", 2);
  private static final String IFOUTMCASTPKTSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFOUTMCASTPKTS", 2);
  private static final String IFOUTBCASTPKTSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFOUTBCASTPKTS", 2);
  private static final String IFOUTOCTETSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFOUTOCTETS", 2);
  private static final String IFINNUCASTPKTSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFINNUCASTPKTS", 2); // synthesized attr
  private static final String IFOUTNUCASTPKTSOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFOUTNUCASTPKTS", 2); // synthesized attr

  protected static final String IFHIGHSPEEDOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFHIGHSPEED", 2);
  protected static final String IFSPEEDOID = OWMSGQuery.fetchMessage("PM_MONITOR_IFSPEED", 2);
  private static final String IFADMINSTATUS = "1.3.6.1.2.1.2.2.1.7";
  private static final BigInteger ONE_MILLION = new BigInteger("1000000");

  private final static long MILSEC_PER_MINUTE = 60000L;
                                                          
  // generic error code used to indicate SNMP connectivity failure
  private static final long CONNECTION_DROPPED_ERROR_CODE = 3;
  
  protected String rawSysUptimeOid;
  
  protected IPollingSession session;
  private IPollingTarget target;
  private MonitorPollingContext baseCtx;

  // Set to true if sub-component inquiry
  protected boolean subcomponent;
  
  // flag to use IFX table
  protected boolean useIfXTable;

  private boolean skipNUcast = false;
  
  // flag used to determine if we need to retry the ifXtable
  private boolean retryIfxTable = false;  
  
  protected List<String> ifXTableOIDs;
  
  public SNMPPollingHelper()
  {
    //default constructor
  }
  
  public SNMPPollingHelper(IPollingSession pSession, IPollingTarget pTarget)
  {
    rawSysUptimeOid = loadRawSysUpTimeOID();
    session = pSession;
    target = pTarget;
    if (target != null) {
      baseCtx = (MonitorPollingContext) target.getContext("MonitorCTX");
      // A sub-component inquiry is one whose subject OID is set and differs from the equipment
      // manager OID. With a null target, baseCtx stays null and subcomponent stays false.
      subcomponent = (((baseCtx.getSubjectOID() != null) && (!baseCtx.getSubjectOID().equals(baseCtx.getEquipMgrOID()))));
    }
    useIfXTable = false;
    intIFXTableOIDs();
  }

  /**
   * initialize IFX table OIDs.
   */
  protected void intIFXTableOIDs()
  {
    // Entries are appended on every call, so a second call adds duplicates. Only contains() reads
    // the list, so the duplicates have no effect on it.
    if (ifXTableOIDs == null)
      ifXTableOIDs = new ArrayList<String>();
    
    ifXTableOIDs.add(IFHCINOCTETSOID);
    ifXTableOIDs.add(IFHCINUCASTPKTSOID);
    ifXTableOIDs.add(IFHCINMCASTPKTSOID);
    ifXTableOIDs.add(IFHCINBCASTPKTSOID);
    ifXTableOIDs.add(IFHCOUTOCTETSOID);
    ifXTableOIDs.add(IFHCOUTUCASTPKTSOID);
    ifXTableOIDs.add(IFHCOUTMCASTPKTSOID);
    ifXTableOIDs.add(IFHCOUTBCASTPKTSOID);
    ifXTableOIDs.add(IFHIGHSPEEDOID);
  }
  
  /**
   * get the SYSUP time OID for this poll.
   * 
   * @return the SYSUP time OID
   */
  public String getRawSysUpTimeOID()
  {
    return rawSysUptimeOid;
  }

  /**
   * set the flag to use the High Capacity (IFX) table.
   * 
   * @param pUseIfXTable true to use the High Capacity (ifX) table
   */
  public void setUseIfXTable(boolean pUseIfXTable)
  {
    this.useIfXTable = pUseIfXTable;
  }
  
  /**
   * get the flag to use the High Capacity (IFX) table.
   * 
   * @return true to use the High Capacity (ifX) table
   */
  public boolean getUseIfXTable()
  {
    return this.useIfXTable;
  }
  
  /**
   * get the flag to determine if the inquiry is on a sub-component.
   * 
   * @return a <code>boolean</code> to determine if the inquiry is on a sub-component
   */
  public boolean isSubcomponentInquery()
  {
    return subcomponent;
  }
  
  /**
   * This reports true if this target is cached as unreachable, or if any cached entry shares its
   * equipment manager OID. One unreachable sub-component therefore marks all its siblings on the
   * same equipment. It only applies to sub-component inquiries with the cache property enabled.
   */
  public boolean isAgentUnreachable()
  {
    boolean _recentTimeout = false;    
    if ((subcomponent) && (processUnreachable)) {
      // The synchronized wrapper does not lock iteration, so reads and iterations hold the map's
      // own monitor. The map is the wrapper's mutex, which makes the nested locking from
      // setAgentReachability reentrant.
      synchronized (unreachableAgentCache) {
        if (unreachableAgentCache.size() > 0) {
          if (log.isTraceEnabled())
            log.trace("checking unreachableAgentCache, size=" + unreachableAgentCache.size());

          if (unreachableAgentCache.containsKey(target)) {
            _recentTimeout = true;
          }
          else {
            Map.Entry<IPollingTarget, String> _entry;
            Iterator<Map.Entry<IPollingTarget, String>> _iter = unreachableAgentCache.entrySet().iterator();
            while (_iter.hasNext()) {
              _entry = _iter.next();
              if (_entry.getValue().equals(baseCtx.getEquipMgrOID())) {
                _recentTimeout = true;
                break;
              }
            } 
          } 
        } 
      }
    } 
    
    return _recentTimeout;
  }
  
  /**
   *  check that the agent cache exist for an unreachable agent.
   *  
   *  @return a <code>boolean</code> to determine if agent was marked as unreachable
   */
  public boolean retryUnreachableAgent()
  {
    boolean _retry = false;
    // A match is either this exact target or another cached target with the same equipment manager
    // OID and the same subject OID. Only a sibling match is removed here. An exact match is left
    // for the caller to remove.
    synchronized (unreachableAgentCache) {
      if (unreachableAgentCache.containsKey(target)) {
        _retry = true;
      }
      else {
        Map.Entry<IPollingTarget, String> _entry;
        IPollingTarget _target = null;
        Iterator<Map.Entry<IPollingTarget, String>> _iter = unreachableAgentCache.entrySet().iterator();
        
        while (_iter.hasNext()) {
          _entry = _iter.next();
          // equip & subject oid must match
          if (!baseCtx.getEquipMgrOID().equals(_entry.getValue()))
            continue;
          MonitorPollingContext _ctx = (MonitorPollingContext) _entry.getKey().getContext("MonitorCTX");
          if ((_ctx != null) && (_ctx.getSubjectOID().equals(baseCtx.getSubjectOID()))) {
            if (log.isTraceEnabled())
              log.trace("Found match SubjectOID " + baseCtx.getSubjectOID());
            _retry = true;
            _target = _entry.getKey();
            break;
          }
        }

        if ((_target != null) && (_retry)) {
          // EquipmentMgmt Address and instanceMgmt Address was reached. Remove
          // cache entry
          unreachableAgentCache.remove(_target);
        }
      }
    }
    return _retry;
  }
  
  /**
   * @param pAgentReached
   */
  public void setAgentReachability(boolean pAgentReached)
  {
    setAgentReachability(target, pAgentReached);
  }
  
  /**
   * set the flag to determine if the agent was reached or not and cache the status.
   * 
   * @param target the monitor polling target
   * @param pAgentReached a <code>boolean</code> to determine if the agent was reached or not reached
   */
  public void setAgentReachability(IPollingTarget target, boolean pAgentReached)
  {
    if ((subcomponent) && (processUnreachable)) {
      if (pAgentReached) {
        // agent reached, so check that the cache exist
        if (log.isTraceEnabled())
          log.trace("subcomponent inquiry - agent reached");
        if (retryUnreachableAgent()) {
          // EquipmentMgmt Address and instanceMgmt Address was reached. Remove
          // cache entry
          synchronized (unreachableAgentCache) {
            unreachableAgentCache.remove(target);
          }
        }
      } else {
        if (log.isDebugEnabled())
          log.debug("subcomponent inquiry - agent not reached!");
        // An unreachable target is added only when nothing matching is cached yet, keyed by target
        // with the equipment manager OID as value. The weak keys let entries vanish once the
        // engine drops the target.
        if (retryUnreachableAgent() == false) {
          // EquipmentMgmt Address and instanceMgmt Address had an Unreachable
          // state add the agent to the cache with the target as key and
          // the equipmentMgmtOID as value
          synchronized (unreachableAgentCache) {
            unreachableAgentCache.put(target, baseCtx.getEquipMgrOID());
          }
        }
      }
    }
  }

  /**
   * get the SNMP credentials for the target.
   * 
   * @return an {@link SNMPEquipmentCredentialsNPC} object
   * @throws Exception thrown if the credentials cannot be retrieved
   */
  public SNMPEquipmentCredentialsNPC getAuth()
    throws Exception
  {
    return getAuth(baseCtx.getEquipMgrOID());
  }

  /**
   * get the SNMP credentials for the EquipMgrOID or InstanceMgrOID.
   * 
   * @return an {@link SNMPEquipmentCredentialsNPC} object or null if none found
   * @throws Exception thrown if the credentials cannot be retrieved
   */
  public SNMPEquipmentCredentialsNPC getAuth(String equipMgrOID)
    throws Exception
  {
    // get the authentication MBean locally
    try {
      AuthenticationMBean authMBean = AuthenticationMBean.getInstance();
      String _equipMgmtOID = equipMgrOID;
      IAuthenticationUtil57 _util = (IAuthenticationUtil57) authMBean.getAuthenticationUtil();
      // Only the first SNMP credential found is used. Null means none was found or an
      // AuthenticationException was thrown. Other exceptions propagate.
      List<EquipmentCredentialsNPC> _auths = _util.getEquipmentCredentials(_equipMgmtOID, "SNMP", true);
      return (SNMPEquipmentCredentialsNPC) ((_auths != null) && (_auths.size() > 0) ? (SNMPEquipmentCredentialsNPC) _auths.get(0) : null);
    }
    catch (AuthenticationException _e) {
      if (log.isTraceEnabled())
        log.trace("No Authentication found: ", _e);
    } 
    return null;
  }
  
  /**
   * Create the data result from the varbind list returned from the SNMP query.
   * 
   * @param pAuth equipment credentials NPC
   * @param pVarBinds varbind list containing returned data
   * @param pInstance2OidMap map of OID instances as keys and their non-instance OIDs as values
   * @param pDataTypes map of OIDs as keys and their SNMPDataType counterparts as values
   * @return polling result
   * @throws OWSnmpException thrown if SNMP errors are returned from the controller
   */
  public IPollingResult createDataResult(SNMPEquipmentCredentialsNPC pAuth,
                                   OWVarBindList pVarBinds,
                                   Map<String, String> pInstance2OidMap,
                                   Map<String, SNMPDataType> pDataTypes)
    throws OWSnmpException
  {
    return createDataResult(pAuth, pVarBinds, pInstance2OidMap, pDataTypes, target);
  }

  /**
   * Create the data result from the varbind list returned from the SNMP query.
   * 
   * @param pAuth equipment credentials NPC
   * @param pVarBinds varbind list containing returned data
   * @param pInstance2OidMap map of OID instances as keys and their non-instance OIDs as values
   * @param pDataTypes map of OIDs as keys and their SNMPDataType counterparts as values
   * @return polling result
   * @throws OWSnmpException thrown if SNMP errors are returned from the controller
   */
  public IPollingResult createDataResult(SNMPEquipmentCredentialsNPC pAuth,
                                   OWVarBindList pVarBinds,
                                   Map<String, String> pInstance2OidMap,
                                   Map<String, SNMPDataType> pDataTypes,
                                   IPollingTarget target)
    throws OWSnmpException
  {
    // createDataResult turns a varbind list into one polling result. Counters are reported as
    // deltas against the values saved in the target state. The very first poll only primes those
    // values and marks the result delta pending. A detected device reboot discards the partial
    // result and re-primes. This fetch time is stored as "FT" at the end, for the next poll's
    // reboot check.
    Long _fetchTimeMillis = new Long(System.currentTimeMillis());
    boolean _initCounters = false;
    boolean _missingResults = false;
    Map<String, Number> _counterValues = null;

    IPollingEngine _engine = session.getEngine();
    SNMPLocalTargetState _state = (SNMPLocalTargetState) _engine.getTargetState(session.getSubscriptionOID(), target, "PM:SNMPState");

    // No state means this is the first poll for the subscription and target, so counter deltas are
    // withheld this time. A state created earlier by one of the error or refresh setters is
    // non-null and skips this branch. Counters then have no saved previous value, so computeDelta
    // returns null and they are left out without setting delta pending.
    if (_state == null) {
      _initCounters = true;
      _state = new SNMPLocalTargetState();
      _engine.putTargetState(session.getSubscriptionOID(), target, "PM:SNMPState", _state);
    }
    _counterValues = _state.getCounterValues();

    IPollingResult _result = PollingResultFactory.createResult(target, pAuth.getDeviceID());
    OWVarBind _vb;
    String _key;
    Iterator _iter = pVarBinds.iterator();
    boolean _rawSysUptimeFound = false;
    
    // save values of multicast and broadcast packets (used for computing NUcast)
    Number ifInMulticastPkts = null, ifInBroadcastPkts = null;
    Number ifOutMulticastPkts = null, ifOutBroadcastPkts = null;
    
    while (_iter.hasNext()) {
      _vb = (OWVarBind) _iter.next();
      _key = (String) pInstance2OidMap.get(_vb.getOidWOInstance());
      if (_key == null) {
        log.warn("OID in result not found in request: " + _vb.getOidWOInstance());
      } else {
        // special case for sysUpTime raw and cooked OIDs
        _rawSysUptimeFound = false;
        // The sysUpTime varbind is reported twice: as the raw attribute here when one is defined,
        // and then through the normal path below under the sysUpTime key. There TimeTicks is a
        // counter and so feeds the reboot check.
        if (_key.equals("1.3.6.1.2.1.1.3")) {
          IPollingAttributeDef _def = getAttributeDefinition(rawSysUptimeOid);
          if (_def != null)
          {
            _rawSysUptimeFound = true;
            Object _obj = _vb.getRawData();
            if ( (_obj instanceof Number)
              && (new BigInteger(((Number)_obj).toString()).compareTo(SIGNED64_MAX_VALUE) > 0) )
            {
              log.warn("unsigned 64-bit value for "+_def.getName()
                       +" has been discarded to avoid signed 64-bit overflow (SCR 42144)");
            }
            else
            {
              _result.addAttributeValue(_def.getName(), _vb.getRawData());
            }
          }
        } else if (_key.equals(IFHIGHSPEEDOID)) {
          Number _value = (Number) _vb.getRawData();
          if (_value != null && (_value instanceof BigInteger)) {
              BigInteger highSpeed = (BigInteger)_value;
              // A zero IfHighSpeed stores error code 62 in the target state and throws. This
              // aborts the whole result, so "FT" is not updated for this poll.
              if (highSpeed.signum() == 0) {
                  updateTargetErrorCode(target, 62);
                  throw new OWSnmpException(highSpeed, 62, "IFHighSpeed is 0.");
              }
          }
            
        }

        IPollingAttributeDef _def = getAttributeDefinition(_key);
        if (_def != null) {
          // metric type 1: counter
          if (_def.getMetricType() == 1) {
            Number _delta = computeDelta(_vb, _counterValues);
            if (_delta != null) {
              if (_def.getName().equals("1.3.6.1.2.1.1.3")) {
                // check for sysup time rollback
                Long _prevFetchTimeMillis = (Long) _counterValues.get("FT");
                if (_prevFetchTimeMillis != null) {
                  // The ms gap divided by 10 gives TimeTicks (hundredths of a second), the unit of
                  // the sysUpTime delta. 3000 ticks is the 30-second tolerance. Example: polls
                  // 300000 ms apart give 30000 expected ticks, so a delta of 29500 passes and a
                  // delta of 5000 is treated as a reboot.
                  long _elapsedTicks = (_fetchTimeMillis.longValue() - _prevFetchTimeMillis.longValue()) / 10;

                  // allow an offset of 30 seconds
                  if (Math.abs(_elapsedTicks - _delta.longValue()) > ELAPSED_UPTIME_TOLERANCE) {
                    log.debug("Target device reboot detected since last poll: " + pAuth.getDeviceID());

                    // discard previous results
                    _result = PollingResultFactory.createResult(target, pAuth.getDeviceID());
                    _initCounters = true;
                    _missingResults = true;
                    continue;// NOPMD: label here for clarity
                  }
                }
              }

              // save multicast and broadcast counter for purposes of computing NUCastPkts
              if (_key.equals(IFINMCASTPKTSOID) || _key.equals(IFHCINMCASTPKTSOID))
                ifInMulticastPkts = _delta;
              else if (_key.equals(IFINBCASTPKTSOID) || _key.equals(IFHCINBCASTPKTSOID))
                ifInBroadcastPkts = _delta;
              else if (_key.equals(IFOUTMCASTPKTSOID) || _key.equals(IFHCOUTMCASTPKTSOID))
                ifOutMulticastPkts = _delta;
              else if (_key.equals(IFOUTBCASTPKTSOID) || _key.equals(IFHCOUTBCASTPKTSOID))
                ifOutBroadcastPkts = _delta;

              // The multicast and broadcast deltas above are captured before this check, but
              // NUcast is only synthesized when counters are not being initialized.
              if (_initCounters) {
                _missingResults = true;
                continue;  // NOPMD: label here for clarity
              } else {
                _result.addAttributeValue(_def.getName(), _delta);
              }
            } else {
              _missingResults = true;
            }
          } else {
            Object _obj = _vb.getRawData();
            // Any numeric value above the signed 64-bit maximum is dropped with a warning rather
            // than passed on, since consumers hold values as signed longs.
            if ( (_obj instanceof Number)
              && ( (new BigInteger(((Number)_obj).toString())).compareTo(SIGNED64_MAX_VALUE) > 0) )
            {
              log.warn("unsigned 64-bit value for "+_def.getName()
                       +" has been discarded to avoid signed 64-bit overflow (SCR 42144)");
            }
            // varbind type 4: string
            else if (_vb.getType() == 4) {
              SNMPDataType _dataType = pDataTypes.get(_key);
              if ((_dataType != null) && (_dataType.getConversion() != null)) {
                if (log.isTraceEnabled())
                  log.trace("running conversion for " + _key + ": " + _vb.getDataAsString());
                String _text = convertText(_dataType.getConversion(), _vb.getDataAsString());
                try {
                  // Converted text that parses as a number is stored as a Double. Otherwise the
                  // text itself is stored.
                  _result.addAttributeValue(_def.getName(), Double.parseDouble(_text));
                } catch (NumberFormatException _e) {
                  if (log.isTraceEnabled())
                    log.trace("after conversion, result is not numeric: " + _text);
                  _result.addAttributeValue(_def.getName(), _text);
                }
              } else {
                String s = _vb.getDataAsString();
                _result.addAttributeValue(_def.getName(), s);
              }

            } else {
              if (_key.equals(IFHIGHSPEEDOID) && getUseIfXTable()) {
                BigInteger _value;
                
                // The ifX IfHighSpeed value is in Mbit/s and is scaled to bit/s so it can stand in
                // for ifSpeed. Example: 1000 becomes 1000000000. A null value stores error code 2
                // and drops the attribute.
                Long _lValue = (Long) _vb.getRawData();
                if (_lValue != null) {
                  _value = BigInteger.valueOf(_lValue);
                  _value = _value.multiply(ONE_MILLION);

                  if (log.isTraceEnabled())
                    log.trace("OID = " + _key + " value = " + _value.longValue() + " for device " + pAuth.getDeviceID());
                } else {
                  if (log.isTraceEnabled())
                    log.trace("getRawData() returns null value for device " + pAuth.getDeviceID());
                  updateTargetErrorCode(target, 2);
                  continue;
                }                  
                _result.addAttributeValue(_def.getName(), _value);
              } else {
                _result.addAttributeValue(_def.getName(),
                    _vb.getRawData());
              }
            }
          } // else if not counter
        } /* only add attribute if definition found */
        else {
          // we always skip sysuptime raw if cooked is present, even in debug
          if (_key.equals("1.3.6.1.2.1.1.3") && _rawSysUptimeFound)
            continue;  // NOPMD: label here for clarity
          log.warn("Undefined attribute in request: " + _key);
        }
      }
    }
    
    // NUcast is synthesized as multicast plus broadcast, and only when both deltas arrived in this
    // pass and the session defines the attribute.
    if (skipNUcast && !_initCounters) {
      // are other special attributes needed at this point?
      IPollingAttributeDef def = session.getAttributeDefinition(IFINNUCASTPKTSOID);
      if (def != null && ifInMulticastPkts != null && ifInBroadcastPkts != null) {
        Number n = addNumbers(ifInMulticastPkts, ifInBroadcastPkts);
        _result.addAttributeValue(def.getName(), n);
      }
      def = session.getAttributeDefinition(IFOUTNUCASTPKTSOID);
      if (def != null && ifOutMulticastPkts != null && ifOutBroadcastPkts != null) {
        Number n = addNumbers(ifOutMulticastPkts, ifOutBroadcastPkts);
        _result.addAttributeValue(def.getName(), n);
      }
    }
        
    _counterValues.put("FT", _fetchTimeMillis);

    // Delta pending is set only when initialization actually withheld at least one value.
    if (_initCounters && _missingResults) {
      log.trace("session used to init counters");
      // if we need to init counters and thus throw away queried values,
      // set delta pending so that agent does not generate F3
      _result.setDeltaPending();
    } 
    return _result;
  }

  /**
   * Two BigIntegers or two Longs are added exactly. Mixed types fall back to long arithmetic,
   * which truncates a BigInteger beyond 64 bits.
   */
  private Number addNumbers(Number n1, Number n2) {
    if (n1 instanceof BigInteger && n2 instanceof BigInteger)
      return ((BigInteger) n1).add((BigInteger) n2);
    if (n1 instanceof Long && n2 instanceof Long)
      return new Long(n1.longValue() + n2.longValue());

    // counter deltas are expected to be BigInteger or Long
    log.warn("Adding numbers of different types: " + n1.getClass().getName() + " , " + n2.getClass().getName());
    return new Long(n1.longValue() + n2.longValue());  // take a chance on the Long value
  }
  
  /**
   * get the attribute definition based on the OID found in the configuration file. If the useIfXTable flag is true then this OID will change
   * and the IFX table counters will be used instead that of the standard counters.
   * 
   * @param pAttrName OID string found in the configuration files for this sensor plug-in
   * @return {@link IPollingAttributeDef} object if successfull or return null
   */
  protected IPollingAttributeDef getAttributeDefinition(String pAttrName)
  {
    // With ifX enabled, each high-capacity OID is looked up under its standard counterpart's
    // definition. HC values are therefore reported under the standard attribute names. IfHighSpeed
    // maps to ifSpeed.
    if (getUseIfXTable()) {
      if (pAttrName.equals(IFHIGHSPEEDOID)) {
        return session.getAttributeDefinition(IFSPEEDOID);
      } else if (pAttrName.equals(IFHCINOCTETSOID)) {
        return session.getAttributeDefinition(IFINOCTETSOID);
      } else if (pAttrName.equals(IFHCOUTOCTETSOID)) {
        return session.getAttributeDefinition(IFOUTOCTETSOID);
      } else if (pAttrName.equals(IFHCINUCASTPKTSOID)) {
        return session.getAttributeDefinition(IFINUCASTPKTSOID);
      } else if (pAttrName.equals(IFHCINMCASTPKTSOID)) {
        return session.getAttributeDefinition(IFINMCASTPKTSOID);
      } else if (pAttrName.equals(IFHCINBCASTPKTSOID)) {
        return session.getAttributeDefinition(IFINBCASTPKTSOID);
      } else if (pAttrName.equals(IFHCOUTUCASTPKTSOID)) {
        return session.getAttributeDefinition(IFOUTUCASTPKTSOID);
      } else if (pAttrName.equals(IFHCOUTMCASTPKTSOID)) {
        return session.getAttributeDefinition(IFOUTMCASTPKTSOID);
      } else if (pAttrName.equals(IFHCOUTBCASTPKTSOID)) {
        return session.getAttributeDefinition(IFOUTBCASTPKTSOID);
      } else {
        return session.getAttributeDefinition(pAttrName);
      }
    } else {
      return session.getAttributeDefinition(pAttrName);
    }
  }

  /**
   * Determine the instance OID appended to the attribute OID.
   * 
   * @param pType attribute data type
   * @return instance OID
   * @throws OWSnmpException thrown if an SNMP index is not defined
   */
  public String determineInstance(SNMPDataType pType)
    throws OWSnmpException
  {
    return determineInstance(target, pType);
  }

  /**
   * Determine the instance OID appended to the attribute OID.
   * 
   * @param pType attribute data type
   * @return instance OID
   * @throws OWSnmpException thrown if an SNMP index is not defined
   */
  public static String determineInstance(IPollingTarget target, SNMPDataType pType)
    throws OWSnmpException
  {
    // An explicit instance attribute other than "", ".0" or "@..." is returned as is. Column types
    // resolve their instance from the PM:SNMPCtx properties: first by column OID, then by the
    // single index type's OID, then by its meta-syntax. Scalars get ".0". The resolved instance is
    // cached on the context by column OID, with a leading dot added. Example: "3" is stored and
    // returned as ".3".
    String _instance;

    Properties _snmpCtx = (Properties)target.getContext("PM:SNMPCtx");
    _instance = pType.getInstanceAttribute();
    if (_instance == null || _instance.length() <= 0 || _instance.equals(".0") || _instance.startsWith("@")) {
      
      if (pType instanceof SNMPColumnType)
      {
        SNMPDataType _indexType;
        SNMPColumnType _colType;

        // A column type needs the target's PM:SNMPCtx context, and its absence is reported as
        // status 80.
        if (_snmpCtx == null)
        {
          throw new OWSnmpException(null, 80,
                                           "Polling target context not found");
        }
  
        _instance = _snmpCtx.getProperty(pType.getOID());
        if (_instance != null)
        {
          if (_instance.length() > 0 && _instance.charAt(0) != '.')
          {
            _instance = '.'+_instance;
            _snmpCtx.setProperty(pType.getOID(), _instance);
          }
          return _instance;
        }
  
        _colType = (SNMPColumnType)pType;
        // With no index types, or with more than one, nothing is resolved and the method returns
        // null rather than throwing.
        if (_colType.getIndexTypes() == null || _colType.getIndexTypes().size() == 0)
        {
          // Note: Do not throw an exception here.
          log.error("No index information for column: " + _colType.getName() +
                        " (" + _colType.getOID() + ")");
        }
        else
        {
          // TODO: Handle multiple index types
          // To accomplish we must build the instance OID from the indices
          // found in the varbind list returned from the SNMP query.
          if (_colType.getIndexTypes().size() > 1)
          {
            log.error("Multiple indexes not supported for column: " + _colType.getName() +
                          " (" + _colType.getOID() + ")");
          }
          else
          {
  
            _indexType = (SNMPDataType)_colType.getIndexTypes().get(0);
            if (log.isTraceEnabled())
              log.trace("indexType: " + _indexType.getName());
            _instance = _snmpCtx.getProperty(_indexType.getOID());
            if (_instance == null)
            {
              if (log.isTraceEnabled())
                log.trace("no instance found for indexTypeOID: " +
                                 _indexType.getOID());
              _instance = _snmpCtx.getProperty(_indexType.getMetaSyntax());
              if (_instance == null)
              {
                if (log.isTraceEnabled())
                  log.trace("no instance found for indexMetaSyntax: " +
                                   _indexType.getMetaSyntax());
                if (log.isTraceEnabled())
                  log.trace("SNMP Context: " + _snmpCtx.toString());
              }
              else
              {
                if (log.isTraceEnabled())
                  log.trace("instance found for indexMetaSyntax: " +
                                   _indexType.getMetaSyntax());
              }
            }
            else
            {
              if (log.isTraceEnabled())
                log.trace("instance found for indexTypeOID: " +
                                 _indexType.getOID());
            }
          }
        }

        if (_instance != null) {
          if (_instance.length() > 0 &&
              _instance.charAt(0) != '.')
          {
            _instance = '.'+_instance;
          }
          _snmpCtx.setProperty(pType.getOID(), _instance);
        }
      } else {
        _instance = ".0";
      }
    }
    return _instance;
  }
  
  /** 
   * @param String OID with optional instance attribute (ie. '@ifIndex'.xxx)
   * @return String instance with detected special indices
   */
  public String determineSpecialInstance(SNMPDataType type) throws OWSnmpException {
    // This assumes the target has a PM:SNMPCtx context. Tokens are split on '.'. "@ifIndex" takes
    // the InterfaceIndex property, another "@x" takes property "index_x", and a missing property
    // becomes "0". Literal tokens are kept. Example: "@ifIndex.3" with InterfaceIndex 7 gives
    // ".7.3". The result is cached under OID + "." + attribute.
    if (log.isDebugEnabled())
      log.debug("Entering determineSpecialInstance" + 
                " oid = " + type.getOID() + " instanceAttr = " + type.getInstanceAttribute());

    String instanceAttr = type.getInstanceAttribute();

    Properties snmpCtx = (Properties)target.getContext("PM:SNMPCtx");
    if (log.isDebugEnabled())
      log.debug("context = " + snmpCtx);
    // check if instance has been calculated
    String retInstance = snmpCtx.getProperty(type.getOID() + "." + instanceAttr);
    if (retInstance != null) {
      if (log.isDebugEnabled())
        log.debug("returning cached instance: " + retInstance );
      return retInstance;
    }

    StringBuffer instanceBuffer = new StringBuffer();
    StringTokenizer st = new StringTokenizer(type.getInstanceAttribute(),".");
    while (st.hasMoreTokens() ) {
      String token = st.nextToken();
      if (token.equals("@ifIndex")) {
        token = snmpCtx.getProperty("InterfaceIndex");
        if (token == null)
          token = "0";
      } else if (token.startsWith("@")) { 
        if (log.isDebugEnabled())
          log.debug("property name = index_" + token.substring(1));
        String attrib = token.substring(1);
        token = snmpCtx.getProperty("index_" + attrib);
        if (StringUtils.isEmpty(token)) {
          if (log.isDebugEnabled())
            log.debug("target = " + target.getTargetKey());
          log.warn("Unable to find property for instance attribute: " + attrib );
          token = "0";
        }
        if (log.isDebugEnabled())
          log.debug("property token = " + token);
      }
      instanceBuffer.append('.');
      instanceBuffer.append(token);
    }
    
    retInstance = instanceBuffer.toString();
    snmpCtx.setProperty(type.getOID() + "." + instanceAttr, retInstance);
    if (log.isDebugEnabled())
      log.debug("returning calculated instance: " + retInstance );
    return retInstance;
  } // determineSpecialInstance
  
  /** 
   * @param SNMPDataType type to check; isSubComponent subcomponent check flag
   * @return true for subcomponent types with valid special instance attributes (other than @ifIndex)
   */
  public static boolean hasSpecialIndexes (SNMPDataType type, boolean isSubComponent) {
    // Only sub-component types count. An attribute that is empty or exactly "@ifIndex" is
    // excluded. "@ifIndex.5" and "@a@b" return true, while "@slot" returns false.
    if (isSubComponent) {
      String instanceAttr = type.getInstanceAttribute();
      if (StringUtils.isEmpty(instanceAttr) ||
          instanceAttr.equals("@ifIndex"))
        return false;
  
      if (instanceAttr.contains("@")) {
        if (instanceAttr.contains("."))
          return true;
        int index =instanceAttr.indexOf('@');
        if (instanceAttr.indexOf('@',index + 1) > -1) 
          return true;
      }
    }
    return false;
  }

  /**
   * @param SNMPDataType type to check
   * @return true for subcomponent types with valid special instance attributes (other than @ifIndex)
   */
  public boolean hasSpecialIndexes (SNMPDataType type) {
    return hasSpecialIndexes(type, subcomponent);
  }

  /**
   * Convert text using the given conversion definition.
   * @param pConversion text conversion
   * @param pText text to convert
   * @return converted text
   * @throws PatternSyntaxException if an error occurs while extracting text
   */
  public String convertText(SNMPStringConversion pConversion, String pText)
    throws PatternSyntaxException
  {
    // The extract step runs first. Its first capture group is used if the pattern has one,
    // otherwise the whole match, and no match yields "". The result is then replaced by the first
    // table entry whose text equals it exactly. Example: "(\d+)%" on "load 42%" gives "42". The
    // pattern is compiled on every call, and a bad expression throws out through createDataResult.
    String _text = pText;
    SNMPConversionEntry _entry;

    // null text returns empty string
    if (_text == null) {
      _text = "";
    }

    // run extract expression first
    if ((pConversion.getExtractExpression() != null) && (!pConversion.getExtractExpression().isEmpty()))
    {
      Matcher _matcher = Pattern.compile(pConversion.getExtractExpression()).matcher(_text);
      if (_matcher.find()) {
        if (_matcher.groupCount() > 0)
          _text = _matcher.group(1);
        else
          _text = _matcher.group();
        if (log.isTraceEnabled())
          log.trace("found match for \"" + pConversion.getExtractExpression() + "\": " + _text);
      } else {
        _text = "";
        if (log.isTraceEnabled())
          log.trace("found no match for \"" + pConversion.getExtractExpression() + "\"");
      }
    }

    if ((pConversion.getConversionTable() != null) && (!pConversion.getConversionTable().isEmpty()))
    {
      Iterator<SNMPConversionEntry> _iterator = pConversion.getConversionTable().iterator();
      while (_iterator.hasNext()) {
        _entry = (SNMPConversionEntry) _iterator.next();
        if (_text.equals(_entry.getText())) {
          _text = Integer.toString(_entry.getValue());
          if (log.isTraceEnabled())
            log.trace("applied conversion entry for \"" + _entry.getText() + "\" = " + _text);
          break;
        }
      }
    }

    return (_text);
  }

  /**
   * Compute the delta value for the counter.
   * 
   * @param pVarBind varbind containing counter value
   * @param pSavedValues map of saved delta values
   * @return a {@link Number} object containing the delta value or null
   */
  public Number computeDelta(OWVarBind pVarBind, Map<String, Number> pSavedValues)
  {
    // maximum counter value used to handle rollover (varbind type 70: Counter64)
    Number _maxValue = (pVarBind.getType() == 70) ? COUNTER64_MAX_VALUE : COUNTER32_MAX_VALUE;
    String _oid = pVarBind.getOidWOInstance();
    Number value;

    Number _previousValue = pSavedValues.get(_oid);
    
    Object obj = pVarBind.getRawData();
    if ( !(obj instanceof Number) )
      return null;
    
    value = (Number)obj;
    
    pSavedValues.put(_oid, value);
    
    if ((value == null) || (_previousValue == null))
    {
      if (log.isTraceEnabled())
        log.trace("no previous value to compute delta for " + _oid);
      return null;
    }

    // The BigInteger path runs only when the previous value, the current value and the max value
    // are all BigInteger. Mixed types fall through to long arithmetic. A 64-bit delta above the
    // signed 64-bit maximum becomes null and is handled like a missing value.
    if ( (_previousValue instanceof BigInteger)
         && (value instanceof BigInteger) 
         && (_maxValue instanceof BigInteger) )
    {
      if (log.isTraceEnabled()) 
        log.trace("computing 64-bit delta value for " + _oid);

      BigInteger _bigValue = (BigInteger)value;
      if (log.isTraceEnabled())
        log.trace("current value: "+_bigValue);

      BigInteger _bigPrevValue = (BigInteger)_previousValue;
      BigInteger _bigMaxValue = (BigInteger)_maxValue;

      if (_bigPrevValue.compareTo(_bigValue) > 0)
        _bigPrevValue = _bigPrevValue.subtract(_bigMaxValue);
      value = _bigValue.subtract(_bigPrevValue);
      if ( ((BigInteger)value).compareTo(SIGNED64_MAX_VALUE) > 0 )
      {
        log.warn("unsigned 64-bit delta for "+_oid
                 +" has been discarded to avoid signed 64-bit overflow (SCR 42144)");
        value = null;
      }

    } else {

      if (log.isTraceEnabled()) 
        log.trace("computing delta value for " + _oid);
    
      // if previous value is greater than current value, then a rollover occurred
      if (_previousValue.longValue() > value.longValue())
        _previousValue =  new Long (_previousValue.longValue() - _maxValue.longValue());

      value = new Long (value.longValue() - _previousValue.longValue());
    } // else (!COUNTER64)

    return value;
  }

  /**
   * Create an error result from the SNMP query.
   * 
   * @param pAuth equipment credentials
   * @param pVarBinds varbind list containing the error
   * @param pOid2NameMap map of OIDs as keys and their display names as values used for building error messages
   * @return error result
   */
  public IPollingResult createErrorResult(SNMPEquipmentCredentialsNPC pAuth, OWVarBindList pVarBinds, Map<String, String> pOid2NameMap)
  {
    return createErrorResult(target, pAuth, pVarBinds, pOid2NameMap);
  }
  
  /**
   * Create an error result from the SNMP query.
   * @param target the monitor polling target
   * 
   * @param pAuth equipment credentials
   * @param pVarBinds varbind list containing the error
   * @param pOid2NameMap map of OIDs as keys and their display names as values used for building error messages
   * @return error result
   */
  public IPollingResult createErrorResult(IPollingTarget target, SNMPEquipmentCredentialsNPC pAuth, OWVarBindList pVarBinds, Map<String, String> pOid2NameMap)
  {
    log.debug("SNMP error (" + pVarBinds.getErrorStatus() + "): " + pVarBinds.getErrorMsg());
    int _idx;
    
    // Statuses 1, 2, 5, 6, 17 and 24 share the same handling. An error message containing ": Index
    // N" gets its tail replaced by the attribute name. The error index is 1-based, hence the -1
    // and the bound against size(). The failing OID is recorded as invalid and the status is
    // stored as the target's error code.
    switch (pVarBinds.getErrorStatus())
    {
    case 1:
    case 2:
    case 5:
    case 6:
    case 17:
    case 24:
    {
      String _errMsg = pVarBinds.getErrorMsg();
      _idx = (_errMsg == null ? -1 : _errMsg.indexOf(": Index "));
      if ((_idx > 0) &&
          (pVarBinds.getErrorIndex() > 0) &&
          (pVarBinds.getErrorIndex() <= pVarBinds.size()))
      {
        OWVarBind _vb = (OWVarBind) pVarBinds.getVarBindAt(pVarBinds.getErrorIndex() - 1);
        _errMsg = _errMsg.substring(0, _idx + 2) + getNameForOID(_vb.getOidWOInstance(), pOid2NameMap);
        
        updateTargetInvalidOIDs(target,getOIDFromOIDInstance(_vb.getOidWOInstance(), pOid2NameMap));
      }
      updateTargetErrorCode(target, pVarBinds.getErrorStatus()); 
      return PollingResultFactory.deviceFault(target, pAuth.getDeviceID(), _errMsg);
    }
  
    case 22:
      return PollingResultFactory.credentialsFailed(target, pAuth.getDeviceID(), "SNMP");
      
    case 61:
    case 224:
      // The credential timeout is multiplied by 1000, so 5 becomes 5000.
      return PollingResultFactory.timeout(target, "SNMP", pAuth.getDeviceID(), pAuth.getTimeout() * 1000);
    
    case 62:
    {
        String _errMsg = pVarBinds.getErrorMsg();
        OWVarBind _vb;
        // replace the OID at the end of the error message with the attribute name
        _idx = _errMsg == null ? -1 : _errMsg.indexOf("OID 1.3.6");
        if (_idx > 0) {
          if ( pVarBinds.getErrorIndex() > 0 ) {
            _vb = (OWVarBind) pVarBinds.getVarBindAt(pVarBinds.getErrorIndex() - 1);
          } else {
            _vb = (OWVarBind) pVarBinds.getVarBindAt(0);
          }
          String _oid = _errMsg.substring(_idx+4).trim();
          _errMsg =_errMsg.substring(0,_idx).trim();
          if (_errMsg.endsWith(".")) {
            _errMsg =_errMsg.substring(0,_errMsg.length() - 1);
          }
          _errMsg = _errMsg + ": " + getNameForOID(_oid, pOid2NameMap);
          updateTargetInvalidOIDs(target,getOIDFromOIDInstance(_vb.getOidWOInstance(), pOid2NameMap));
        }
        updateTargetErrorCode(target, pVarBinds.getErrorStatus());
        return PollingResultFactory.deviceFault(target, pAuth.getDeviceID(), _errMsg);
    }
    }
    // Any other status is an internal fault, and the target's error code is left unchanged.
    return PollingResultFactory.internalFault(target, pVarBinds.getErrorMsg());
  }
  
  private List<String> getTargetInvalidOIDs(IPollingTarget target) {
    IPollingEngine _engine = session.getEngine();
    SNMPLocalTargetState _state = (SNMPLocalTargetState) _engine.getTargetState(session.getSubscriptionOID(), target, "PM:SNMPState");
    
    if (_state != null)
      return (_state.getInvalidOIDs());
    
    return (null);  
  }

  private void clearTargetInvalidOIDs (IPollingTarget target) {
    IPollingEngine _engine = session.getEngine();
    SNMPLocalTargetState _state = (SNMPLocalTargetState) _engine.getTargetState(session.getSubscriptionOID(), target, "PM:SNMPState");
    
    // These setters create a fresh state when none exists and always put it back, so they work
    // before the first data poll.
    if (_state == null)
      _state = new SNMPLocalTargetState();
    _state.getInvalidOIDs().clear();
           
    _engine.putTargetState(session.getSubscriptionOID(), target, "PM:SNMPState", _state);
  }
  
  private long getTargetLastRefreshTime(IPollingTarget target) {
    IPollingEngine _engine = session.getEngine();
    SNMPLocalTargetState _state = (SNMPLocalTargetState) _engine.getTargetState(session.getSubscriptionOID(), target, "PM:SNMPState");
    
    if (_state != null)
      return (_state.getLastRefreshTime());
    
    return (0L);  
  }
  
  private void setTargetLastRefreshTime(IPollingTarget target, long pLastRefreshTime) {
    IPollingEngine _engine = session.getEngine();
    SNMPLocalTargetState _state = (SNMPLocalTargetState) _engine.getTargetState(session.getSubscriptionOID(), target, "PM:SNMPState");
    
    if (_state == null)
      _state = new SNMPLocalTargetState();
    
    _state.setLastRefreshTime(pLastRefreshTime);
    _engine.putTargetState(session.getSubscriptionOID(), target, "PM:SNMPState", _state);
  }
  
  
  /**
   * Update the list of invalid OIDs for the given target.
   * 
   * @param pOID the invalid OID
   */
  protected void updateTargetInvalidOIDs(IPollingTarget target, String pOID) {
    IPollingEngine _engine = session.getEngine();
    SNMPLocalTargetState _state = (SNMPLocalTargetState) _engine.getTargetState(session.getSubscriptionOID(), target, "PM:SNMPState");

    if (_state == null)
      _state = new SNMPLocalTargetState();

    // The OID is recorded in either case. isValidSNMPOID consults the list until the refresh
    // interval elapses.
    if (getUseIfXTable() && !ifXTableOIDs.contains(pOID)) {
      _state.getInvalidOIDs().add(pOID);

      if (log.isTraceEnabled()) {
         if (baseCtx != null)
           log.trace("updateTargetInvalidOIDs OID " + pOID + " on target " + baseCtx.getTargetName());
      }
    } 
    else { 
      _state.getInvalidOIDs().add(pOID);
      if (log.isTraceEnabled()) {
        if (baseCtx != null)
          log.trace("updateTargetInvalidOIDs OID " + pOID + " on target " + baseCtx.getTargetName());
      }
    }

    _engine.putTargetState(session.getSubscriptionOID(), target, "PM:SNMPState", _state);
  }
 
  /**
   * Set the target's error code so that it can be used during
   * quarantining/retry cycle evaluation.
   * 
   * @param errorCode Err Code
   */
  protected void updateTargetErrorCode(int errorCode) {
    updateTargetErrorCode(target, errorCode);
  }
    
  /**
   * Set the target's error code so that it can be used during
   * quarantining/retry cycle evaluation.
   * 
   * @param target Monitor polling target
   * @param errorCode Err Code
   */
  protected void updateTargetErrorCode(IPollingTarget target, int errorCode) {
    IPollingEngine _engine = session.getEngine();
    SNMPLocalTargetState _state = (SNMPLocalTargetState) _engine.getTargetState(session.getSubscriptionOID(), target, "PM:SNMPState");
    if (_state == null)
      _state = new SNMPLocalTargetState();

    _state.setErrorCode(errorCode);
    _engine.putTargetState(session.getSubscriptionOID(), target, "PM:SNMPState", _state);
  }
    
  /**
   * Retrieve the error code stored with the polling target.
   * 
   * @return long error code if found.
   */
  public long getTargetStateErrorCode() {
    IPollingEngine _engine = session.getEngine();
    SNMPLocalTargetState _state = 
      (SNMPLocalTargetState) _engine.getTargetState(session.getSubscriptionOID(), 
          target, "PM:SNMPState");
      
    // -1 means the target has no state yet. The same applies to getTargetStateSkipCount.
    long _errorCode = -1;
    if (_state != null)
      _errorCode = _state.getErrorCode();
    
    return (_errorCode); 
  }  
  
  /**
   * Retrieve the number of times a given subscription has been skipped.
   * 
   * @return long skip count
   */
  public long getTargetStateSkipCount() {
    long _skipCount = -1;
    
    IPollingEngine _engine = session.getEngine();
    SNMPLocalTargetState _state = 
      (SNMPLocalTargetState) _engine.getTargetState(session.getSubscriptionOID(), 
          target, "PM:SNMPState");
      
    if (_state != null)
      _skipCount = _state.getSkipCount();
    
    return (_skipCount); 
  }
  
  /**
   * Retrieve an error text stored with the given subscription.
   * 
   * @return text 
   */
  public String getTargetStateErrorText() {
    String _errorText = null;
    
    IPollingEngine _engine = session.getEngine();
    SNMPLocalTargetState _state = 
      (SNMPLocalTargetState) _engine.getTargetState(session.getSubscriptionOID(), 
          target, "PM:SNMPState");
      
    if (_state != null)
      _errorText = _state.getErrorText();
    
    return (_errorText); 
  }

  /**
   * Set the target's error text so that it can be used during
   * quarantining/retry cycle evaluation.
   * 
   * @param pText Error Text
   */
  public void setTargetStateErrorText(String pText) {
    setTargetStateErrorText(session, target, pText);
  }
  
 /**
  * Set the target's error text so that it can be used during
  * quarantining/retry cycle evaluation.
  * 
  * @param pText Error Text
  */
  public static void setTargetStateErrorText(IPollingSession session, IPollingTarget target, String pText) {
    IPollingEngine _engine = session.getEngine();
    SNMPLocalTargetState _state = (SNMPLocalTargetState) _engine.getTargetState(session.getSubscriptionOID(), target, "PM:SNMPState");
    if (_state == null)
      _state = new SNMPLocalTargetState();

    _state.setErrorText(pText);
    _engine.putTargetState(session.getSubscriptionOID(), target, "PM:SNMPState", _state);
  }
  
  /**
   * Set the number of times the subscription has been skipped so that it
   * can be used during quarantining/retry cycle evaluation.
   * 
   * @param pCount Number of times subscription has been skipped
   */
  public void setTargetStateSkipCount(long pCount) {
    IPollingEngine _engine = session.getEngine();
    SNMPLocalTargetState _state = 
      (SNMPLocalTargetState) _engine.getTargetState(session.getSubscriptionOID(), 
          target, "PM:SNMPState");
    if (_state == null)
      _state = new SNMPLocalTargetState();

    _state.setSkipCount(pCount);
    _engine.putTargetState(session.getSubscriptionOID(), 
                           target, "PM:SNMPState", _state);
  }

  /**
   * Return the display name for this OID attribute using the OID map.
   * 
   * @param pOID OID string
   * @param pOid2NameMap map of OID strings as keys and their friendly display names as values
   * @return a display name if found in the map, otherwise the given OID
   */
  public String getNameForOID(String pOID, Map<String, String> pOid2NameMap)
  {
    Map.Entry<String, String> _entry;
    Iterator<Map.Entry<String, String>> _iterator = pOid2NameMap.entrySet().iterator();
    while (_iterator.hasNext()) {
        _entry = _iterator.next();
      // This is a prefix match in map iteration order, so the first matching key wins. With a
      // HashMap, the choice between overlapping prefixes is not fixed.
      if (pOID.startsWith(_entry.getKey())) {
        return (String) _entry.getValue();
      }
    } 
    return pOID;
  }
  
  private String getOIDFromOIDInstance(String pOID,
          Map<String, String> pOid2NameMap)
  {
    Map.Entry<String, String> _entry;

    Iterator<Map.Entry<String, String>> _iterator = pOid2NameMap.entrySet()
            .iterator();
    while (_iterator.hasNext()) {
      _entry = _iterator.next();
      // The trailing "." keeps a key from matching a longer sibling. "1.3.6.1.2.1.2.2.1.1" does
      // not match "1.3.6.1.2.1.2.2.1.10.5". With no match, the input is returned unchanged.
      if (pOID.startsWith(_entry.getKey() + ".")) {
        return _entry.getKey();
      }
    }
    return pOID;

  }

  /**
   * Create an OID to display name map for the provided datatype collection.
   * 
   * @param pTypes SNMP data type collection
   * @return a map of OIDs as keys and display names as values
   */
  public Map<String, String> createOid2NameMap(Collection<SNMPDataType> pTypes)
  {
    // If two types share an OID, the later one's name wins.
    Map<String, String> _oid2Name = new HashMap<String, String>(pTypes.size());
    SNMPDataType _dataType;
    Iterator<SNMPDataType> _iterator = pTypes.iterator();
    while (_iterator.hasNext()) {
      _dataType = (SNMPDataType) _iterator.next();
      _oid2Name.put(_dataType.getOID(), _dataType.getName());
    }
    return _oid2Name;
  }

  /**
   * Clear the counter values.
   */
  public void clearState()
  {
    clearState(session.getEngine(), session.getSubscriptionOID(), target);
  }
  
  /**
   * Clear the counter values.
   */
  public void clearState(IPollingTarget target)
  {
    clearState(session.getEngine(), session.getSubscriptionOID(), target);
  }

  /**
   * Clear the counter values.
   */
  public static void clearState(IPollingEngine pEngine, String pSubscriptionOID, IPollingTarget pTarget)
  {
    // Removing the state makes the next createDataResult prime the counters again.
    if (pEngine.getTargetState(pSubscriptionOID, pTarget, "PM:SNMPState") != null) {
      pEngine.putTargetState(pSubscriptionOID, pTarget, "PM:SNMPState", null);
    }
  }

  /**
   * Load OID for SYSUP time.
   * 
   * @return SYSUP OID string
   */
  protected static String loadRawSysUpTimeOID()
  {
    return OWMSGQuery.fetchMessage("PM_MONITOR_RAW_SYSUPTIME", 2);

  }

  /**
   * Create an attribute definition from the SNMP data type definition.
   * 
   * @param pDataType SNMP data type
   * @return an attribute definition
   */
  public static PollingAttributeDef createAttributeDef(SNMPDataType pDataType)
  {
    // The raw sysUpTime OID always gets metric type 4, whatever its meta-syntax. Counter and
    // TimeTicks meta-syntaxes get metric type 1, so their values go through computeDelta.
    String _rawSysUptimeOid = loadRawSysUpTimeOID();

    int _metricType = 0;
    int _type = 0;

    String _metaSyntax = pDataType.getMetaSyntax();
    if ((_metaSyntax != null) && (_metaSyntax.length() > 0))
    {
      if (pDataType.getOID().equals(_rawSysUptimeOid)) {
        _metricType = 4;
        _type = 2;
      }
      else if ("Counter".equals(_metaSyntax) || "Counter32".equals(_metaSyntax)
          || "Counter64".equals(_metaSyntax)
      )
      {
        _metricType = 1;
        _type = 10;
      }
      else if ("DisplayString".equals(_metaSyntax)
          || "EntryStatus".equals(_metaSyntax))
      {
        _type = 1;
      }
      else if ("Gauge".equals(_metaSyntax) || "Gauge32".equals(_metaSyntax)
          || "Integer32".equals(_metaSyntax))
      {
        _metricType = 2;
        _type = 9;
      }
      else if ("CounterBasedGauge64".equals(_metaSyntax))
      {
        _metricType = 2;
        _type = 9;
      }
      else if ("IpAddress".equals(_metaSyntax))
      {
        // metric type remains 0
        _type = 11;
      }

      // TODO: handle other SNMP meta-syntaxes
      else if ("TimeTicks".equals(_metaSyntax))
      {
        _metricType = 1;
        _type = 2;
      }
    }

    // The syntax fallback also runs for meta-syntaxes that leave the metric type at 0, such as
    // DisplayString and IpAddress. In that case it may replace the type chosen above.
    if (_metricType == 0)
    {
      String _syntax = pDataType.getSyntax();
      if (_syntax.equals("OBJECT IDENTIFIER") || _syntax.equals("OCTET STRING")
          || _syntax.equals("DisplayString") || _syntax.equals("CHOICE"))
      {
        _type = 1;
      }
      else if (_syntax.equals("INTEGER"))
      {
        _metricType = 2;
        _type = 2;
      }
      else if (_syntax.equals("BOOLEAN"))
      {
        _metricType = 3;
        _type = 2;
      }
    }

    Map<Object, String> _codeTable = null;
    OWBaseVector<MibValidValue> _values = pDataType.getValuesConstraint();
    if ((_values != null) && (_values.size() > 0))
    {
      MibValidValue _value;
      _codeTable = new HashMap<Object, String>(_values.size());
      Iterator<MibValidValue> _iter = _values.iterator();
      while (_iter.hasNext())
      {
        _value = _iter.next();
        // The code table is keyed by Integer, so a long value outside int range wraps.
        _codeTable.put(new Integer((int) _value.getValue()), _value.getName());
      }
    }
    else if (pDataType.getConversion() != null)
    {
      _metricType = 2;
      if ((pDataType.getConversion().getConversionTable() == null)
          || (pDataType.getConversion().getConversionTable().isEmpty()))
      {
        _type = 10;
      }
      else
      {
        _type = 2;
        Collection<SNMPConversionEntry> _conversionTable = pDataType.getConversion().getConversionTable();
        if (_conversionTable.size() > 0)
        {
          SNMPConversionEntry _entry;
          _codeTable = new HashMap<Object, String>(_conversionTable.size());
          Iterator<SNMPConversionEntry> _iter = _conversionTable.iterator();
          while (_iter.hasNext())
          {
            _entry = _iter.next();
            _codeTable.put(_entry.getValue(), _entry.getText());
          }
        }
      }
    }

    if (log.isTraceEnabled())
      log.trace("creating attr def for " + pDataType.getName() + "("
          + pDataType.getOID() + ") as metric type " + _metricType);
    PollingAttributeDef _def = new PollingAttributeDef(pDataType.getOID(),
        pDataType.getName(), _type, _metricType);
    _def.setCodeTable(_codeTable);

    // append instance in attr name
    String _instance = pDataType.getInstanceAttribute();
    // The instance is appended to the attribute name so that each row gets its own attribute.
    // Example: "ifInOctets" with ".3" gives "ifInOctets.3". The same empty, ".0" and "@"
    // exclusions as in determineInstance apply.
    if ((_instance != null) && (_instance.length() > 0) && !_instance.equals(".0") && (!_instance.startsWith("@")) )
    {
      _def.setName(_def.getName() + _instance);
    }
    return _def;
  }

  /**
   * Create an ifAdminStatus column type with OID 1.3.6.1.2.1.2.2.1.7 that contains the
   * turned off interfaces for the current device.
   * 
   * @return an SNMP column type
   */
  public static SNMPColumnType createIfAdminStatus()
  {
    SNMPColumnType _adminStatus = new SNMPColumnType();
    _adminStatus.setName("ifAdminStatus");
    _adminStatus.setOID(IFADMINSTATUS);
    _adminStatus.setSyntax("INTEGER");
    // With this meta-syntax, createAttributeDef classifies the column as metric type 1. The values
    // 1 to 3 become the code table up, down and testing.
    _adminStatus.setMetaSyntax("Counter32");
    _adminStatus.setType("OBJECT-TYPE");
    _adminStatus.setViewType("COLUMN");

    OWBaseVector _values = new OWBaseVector(MibValidValue.class);
    MibValidValue _value;
    String _names[] = { "up", "down", "testing" };
    for (int i = 0; i < _names.length; i++)
    {
      _value = new MibValidValue();
      _value.setValue(i + 1L);
      _value.setName(_names[i]);
      _values.add(_value);
    }
    _adminStatus.setValuesConstraint(_values);

    // create index type
    SNMPDataType _idxType = new SNMPDataType();
    _idxType.setName("ifIndex");
    _idxType.setOID("1.3.6.1.2.1.2.2.1.1");
    _idxType.setSyntax("INTEGER");
    _idxType.setMetaSyntax("InterfaceIndex");
    _idxType.setType("OBJECT-TYPE");
    _idxType.setViewType("INDEX");
    _adminStatus.getIndexTypes().add(_idxType);

    return _adminStatus;
  }

  /**
   * Create a polling result with a not available error when SNMP returns interface down.
   * 
   * @param pErrorMsg error message to display
   * @return polling result containing not available error
   */
  public IPollingResult createIfAdminStatusDown(String pErrorMsg)
  {
    return createIfAdminStatusDown(target, pErrorMsg);
  }
  
  /**
   * Create a polling result with a not available error when SNMP returns interface down.
   * 
   * @param target the polling target
   * @param errorMsg error message to display
   * @return polling result containing not available error
   */
  protected IPollingResult createIfAdminStatusDown(IPollingTarget target, String errorMsg)
  {
    // The interface-down result carries the generic connection-dropped code. Its availability is
    // derived from reachability.
    PollingResult _result = new PollingResult(target);
    _result.setError(CONNECTION_DROPPED_ERROR_CODE, errorMsg);
    _result.setAvailabilityFromReachability();
    return _result;
  }

  /**
   * Check if this OID is a valid SNMP query or not based on the OID list returned if failed to query this OID.
   *  
   * @param pOIDInstance the OID including the instance OID
   * @return <code>true</code> if a valid SNMP query otherwise <code>false</code> 
   */
  public boolean isValidSNMPOID(String pOIDInstance)
  {
    return isValidSNMPOID(target, pOIDInstance);
  }
  
  /**
   * Check if this OID is a valid SNMP query or not based on the OID list returned if failed to query this OID.
   *  
   * @param pOIDInstance the OID including the instance OID
   * @return <code>true</code> if a valid SNMP query otherwise <code>false</code> 
   */
  public boolean isValidSNMPOID(IPollingTarget target, String pOIDInstance)
  {
    boolean _isValid = true;
    List<String> _invalidOIDs = getTargetInvalidOIDs(target);
    
    /*
     * Invalid OIDs are kept until the refresh interval has elapsed; after
     * that they are cleared and the sensor resumes normal polling
     */
    long _prevRefresh = getTargetLastRefreshTime(target);
    
    // The gap is in whole minutes, and invalid OIDs stay blocked until it reaches
    // SNMPDEFS_REFRESH_RATE. A never-refreshed target has last refresh 0, so the gap is huge and
    // the list is cleared at once.
    long _timeSpan = (System.currentTimeMillis() - _prevRefresh)/MILSEC_PER_MINUTE;
    
    if (_timeSpan < SNMPDEFS_REFRESH_RATE) {  
      if (_invalidOIDs != null) {
        if (_invalidOIDs.contains(pOIDInstance)) {
          _isValid = false;
        }
      }
    } 
    else {
      clearTargetInvalidOIDs(target);
      /*
       *  for subscriptions on the same target, spread-out their re-polling
       *  time especially for the case when a device has been rebooted
       */
      if (_prevRefresh == 0L) {
        // nextInt needs a positive bound, so the refresh-rate property must be at least 1. The
        // value stored is a small offset from the epoch, not the current time. The next call
        // therefore again sees the interval as elapsed and then stores the current time. A random
        // 0 leaves the target in this branch again.
        Random _randomGen = new Random();
        long _randomNum = _randomGen.nextInt(SNMPDEFS_REFRESH_RATE) * MILSEC_PER_MINUTE;
        setTargetLastRefreshTime(target, _randomNum);
      }
      else {
        setTargetLastRefreshTime(target, System.currentTimeMillis());
      }    
    }
    return (_isValid);
  }
    
  /**
   * Indicate that V1 High Capacity counters will not be used.
   */
  
  public void writeV1Warning()
  {
    // The flag is static, so the warning is logged once per JVM rather than once per helper.
    if (!v1WarningWritten) {
      log.warn("High Capacity Counters will not be used : not supported by SNMP V1");
      v1WarningWritten = true;
    }
  }

  public boolean isSkipNUcast() {
    return skipNUcast;
  }

  public void setSkipNUcast(boolean skipNUcast) {
    this.skipNUcast = skipNUcast;
  }

  public boolean isRetryIfxTable() {
    return retryIfxTable;
  }

  public void setRetryIfxTable(boolean retryIfxTable) {
    this.retryIfxTable = retryIfxTable;
  }

  /**
   * check whether the availability was already performed for the subscription.
   * 
   * @param subscriptionOID the subscription OID
   * @return <code>true</code> if subscription should skip availability check otherwise <code>false</code>
   */
  public boolean isSkipAvail(String subscriptionOID)
  {
    boolean skipAvail = false;
    
    // The skip-availability cache is only read and written for sub-component inquiries. Other
    // helpers always get false and add nothing.
    if (subcomponent) {
      synchronized (skipAvailableCache) {
        if (skipAvailableCache.size() > 0) {
          if (skipAvailableCache.contains(subscriptionOID)) {
            skipAvail = true;
          }
        } 
      }
    }

    return skipAvail;
  }

  /**
   * set the flag to indicate that the availability was already performed.
   * 
   * @param subscriptionOID the subscription OID
   */
  public void setSkipAvail(String subscriptionOID)
  {
    if (subcomponent) {
      synchronized (skipAvailableCache) {
        skipAvailableCache.add(subscriptionOID);
      }
    }
  }
}
