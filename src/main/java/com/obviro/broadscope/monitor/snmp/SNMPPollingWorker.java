/*
 * Polls one target over SNMP for a polling engine and posts one result per run to the polling
 * session. executeWork gets credentials through an SNMPPollingHelper and returns early when the
 * protocol is unsupported, the agent is already marked unreachable, or the target is inside its
 * skip window. Otherwise it reuses a per-thread SNMP session to run checkAvailability and, when
 * the target is reachable, getData. checkAvailability stores the instance and its own result in
 * fields that getData and postDataResult read later, so it must run first. getData builds one
 * varbind list from the configured data types, may swap interface counters for OIDs it marks
 * Counter64, and retries itself with a shrinking budget when the agent rejects part of the
 * request.
 */
package com.obviro.broadscope.monitor.snmp;

import com.obviro.core.mediation.snmp.OWSnmpException;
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
import com.obviro.redcell.rci.snmp.MibValidValue;
import com.obviro.runtime.OWBaseBean;
import com.obviro.runtime.OWBaseVector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import org.apache.log4j.Logger;

public class SNMPPollingWorker implements IPollingWorker, ISNMPPollingDefs
{
  private static Logger log = Logger.getLogger(SNMPPollingWorker.class);

  /**
   * Separate logger. When its trace level is on, executeWork, getData and postDataResult time
   * their work and write the durations here.
   */
  private static Logger performanceLog =
    Logger.getLogger("SNMPPollingWorker.performance.log");
  
  /**
   * Throttle for the exception counters below. After the first occurrence of a kind, only every
   * tenth one is logged at info or warn level; the rest go to trace only.
   */
  private final static int LOG_WARN_FREQUENCY = 10;
  /**
   * Both formats take the target host and the exception, whose toString supplies the text. For
   * example, host h1 gives "SNMP Error: (h1) -> " followed by the exception text.
   */
  private static final String SNMP_ERROR_FMT = 
    "SNMP Error: (%s) -> %s";
  private static final String SNMP_TIMEOUT_FMT = 
    "SNMP Timeout: (%s) -> %s";
  
  /**
   * One SRSnmpSession per polling thread. createSession creates it lazily and reconfigures it for
   * each target, and resetSession drops it after a failure.
   */
  private final static ThreadLocal<SRSnmpSession>
      threadLocalSNMPSessions = new ThreadLocal<SRSnmpSession>();
  
  /**
   * Each counter starts at LOG_WARN_FREQUENCY so the first exception of its kind reaches the
   * higher log level: 10 becomes 11, passes the >= 10 test and resets to 0, and the next such log
   * comes ten exceptions later. The counters are static, so all workers share them.
   */
  private static int srSnmpTimeOutExceptionCount = LOG_WARN_FREQUENCY;
  private static int srSnmpExceptionCount = LOG_WARN_FREQUENCY;
  private static int owSnmpExceptionCount = LOG_WARN_FREQUENCY;
  private static int patternSyntaxExceptionCount = LOG_WARN_FREQUENCY;
  private static int generalExceptionCount = LOG_WARN_FREQUENCY;
  
  public static final String MSG_CAT_STR =
    "com.obviro.broadscope.monitor.snmp";

  /**
   * Catalog category for the error texts. Each *_ERROR_MSG_NUM below is a message number fetched
   * from it with substitution, filled with a device ID, the stored target state text or an error
   * description.
   */
  public static final String ERROR_MSG_CAT_STR =
    "com.obviro.broadscope.monitor.snmp.error";

  public static final long KNOWN_UNREACHABLE_AGENT_ERROR_MSG_NUM = 1L;
  
  public static final long UNKOWN_INSTANCE_ERROR_MSG_NUM = 2L;
  
  public static final long DEVICE_REBOOT_ERROR_MSG_NUM = 3L;

  public static final long AVAILABLE_CHECK_FAILED_ERROR_MSG_NUM = 4L;

  public static final long KNOWN_UNREACHABLE_INTERFACE_ERROR_MSG_NUM = 5L;

  /**
   * Each OID constant below is read from the message catalog at class load, using its key and
   * message number 2. getData and substituteIfWithIfxTable compare data-type OIDs against them
   * with equals, and response OIDs against them with startsWith.
   */
  protected static final String IFHCINOCTETSOID =
    OWMSGQuery.fetchMessage
      ("PM_MONITOR_IFHCINOCTETS",
       2L);
  
  protected static final String IFHCINUCASTPKTSOID =
    OWMSGQuery.fetchMessage
      ("PM_MONITOR_IFHCINUCASTPKTS",
       2L);
  
  protected static final String IFHCOUTOCTETSOID =
    OWMSGQuery.fetchMessage
      ("PM_MONITOR_IFHCOUTOCTETS",
       2L);
  
  protected static final String IFHCOUTUCASTPKTSOID =
    OWMSGQuery.fetchMessage
      ("PM_MONITOR_IFHCOUTUCASTPKTS",
       2L);
  
  protected static final String IFHIGHSPEEDOID =
    OWMSGQuery.fetchMessage
      ("PM_MONITOR_IFHIGHSPEED",
       2L);

  protected static final String IFSPEEDOID =
    OWMSGQuery.fetchMessage
      ("PM_MONITOR_IFSPEED",
       2L);
  
  protected static final String IFINOCTETSOID =
    OWMSGQuery.fetchMessage
      ("PM_MONITOR_IFINOCTETS",
       2L);

  protected static final String IFINUCASTPKTSOID =
    OWMSGQuery.fetchMessage
      ("PM_MONITOR_IFINUCASTPKTS",
       2L);

  protected static final String IFOUTUCASTPKTSOID =
    OWMSGQuery.fetchMessage
      ("PM_MONITOR_IFOUTUCASTPKTS",
       2L);
    
  protected static final String IFOUTOCTETSOID =
    OWMSGQuery.fetchMessage
      ("PM_MONITOR_IFOUTOCTETS",
       2L);

  protected static final String IFINNUCASTPKTSOID =
    OWMSGQuery.fetchMessage
      ("PM_MONITOR_IFINNUCASTPKTS",
        2L);
  
  protected static final String IFOUTNUCASTPKTSOID =
    OWMSGQuery.fetchMessage
      ("PM_MONITOR_IFOUTNUCASTPKTS",
       2L);

  protected static final String IFINMCASTPKTSOID =
      OWMSGQuery.fetchMessage
        ("PM_MONITOR_IFINMCASTPKTS",
         2L);
  
  protected static final String IFINBCASTPKTSOID =
      OWMSGQuery.fetchMessage
        ("PM_MONITOR_IFINBCASTPKTS",
         2L);

  protected static final String IFOUTMCASTPKTSOID =
      OWMSGQuery.fetchMessage
        ("PM_MONITOR_IFOUTMCASTPKTS",
         2L);
  
  protected static final String IFOUTBCASTPKTSOID =
      OWMSGQuery.fetchMessage
        ("PM_MONITOR_IFOUTBCASTPKTS",
         2L);
  
  protected static final String IFHCINMCASTPKTSOID =
      OWMSGQuery.fetchMessage
        ("PM_MONITOR_IFHCINMCASTPKTS",
         2L);
  
  protected static final String IFHCINBCASTPKTSOID =
      OWMSGQuery.fetchMessage
        ("PM_MONITOR_IFHCINBCASTPKTS",
         2L);
  
  protected static final String IFHCOUTMCASTPKTSOID =
      OWMSGQuery.fetchMessage
        ("PM_MONITOR_IFHCOUTMCASTPKTS",
         2L);
  
  protected static final String IFHCOUTBCASTPKTSOID =
      OWMSGQuery.fetchMessage
        ("PM_MONITOR_IFHCOUTBCASTPKTS",
         2L);
  
  /**
   * Rebuilt by initHelper on every executeWork. Values read back from it, such as the skip count,
   * the error code and agent reachability, carry over between runs, so they are not held only in
   * this object.
   */
  protected SNMPPollingHelper helper;
  /**
   * Set by executeWork before getData runs. postDataResult copies its availability onto data
   * results whenever a check is provided, so checkAvailability must have run before any data is
   * posted.
   */
  protected IPollingResult availabilityCheckResult;
  
  /**
   * Set once the admin-status instance cannot be found and never reset in this class. From then
   * on, availabilityCheckProvided is false for this worker and results take availability from
   * reachability.
   */
  private boolean availabilityCheckInvalid = false;
  /**
   * agentRequestSent is set just before each snmpGetX and agentReached just after it returns, so a
   * throw from the get leaves agentReached false. executeWork forwards agentReached to the helper
   * only when a request was actually sent.
   */
  private boolean agentReached = false;
  private boolean agentRequestSent = false;
  
  /**
   * Instance suffix found by checkAvailability. It is cleared at the start of each run, and
   * getData uses it as the default instance for data types that have none of their own.
   */
  protected String instance;

  protected SNMPMonitorConfig config = null;

  /* (non-Javadoc)
   * @see com.obviro.polling.IPollingWorker#configure(com.obviro.runtime.OWBaseBean)
   */
  public void configure(OWBaseBean pConfig)
    throws IllegalArgumentException
  {
    // A null config means defaults, and any other bean type is refused. Every method that reads
    // config therefore needs configure to have succeeded first.
    if(pConfig == null)
    {
      config = new SNMPMonitorConfig();
    }
    else if(pConfig instanceof SNMPMonitorConfig)
    {
      config = (SNMPMonitorConfig) pConfig;
    }
    else 
    {
      if(log.isDebugEnabled())
        log.debug("pConfig is "+pConfig.getClass().getName());
      throw new IllegalArgumentException
        ("SNMPMonitorConfig is required");
    }
  }

  /* (non-Javadoc)
   * @see com.obviro.polling.IPollingWorker#executeWork(com.obviro.polling.IPollingSession, java.util.List)
   */
  public void executeWork
    (IPollingSession pSession,
     List<IPollingTarget> pTargets) throws Exception
  {
    if (log.isTraceEnabled()) log.trace("<ENTERING> SNMPPollingWorker-executeWork");

    // startTime stays 0 unless performance tracing is on, and the closing log reads it only under
    // the same check.
    long startTime = 0;
    
    if (performanceLog.isTraceEnabled())
    {
      if (log.isTraceEnabled()) log.trace("Performance start time ");
      startTime = System.currentTimeMillis();
    }
    
    // Per-run state is reset so that values left by a previous executeWork call on this worker do
    // not leak into this run.
    instance = null;
    agentReached = false;
    agentRequestSent = false;
    // Only the first target is polled. An empty list makes next() throw NoSuchElementException.
    IPollingTarget _target = pTargets.iterator().next();
    
    initHelper(pSession,pTargets);
    
    SNMPEquipmentCredentialsNPC _auth = helper.getAuth();
    
    // Without credentials, SNMP is reported as unsupported and nothing is sent to the device.
    if(_auth == null)
    {
      pSession.postResult(PollingResultFactory.protocolNotSupported
        (_target, "SNMP"));
      return;
    }
    else if(_auth.getVersion() == 0 && configRequiresSNMPv2())
    {
      //the device doesn't support snmpv2c even though this 
      //config requires it
      pSession.postResult
        (PollingResultFactory.protocolNotSupported(_target, "SNMPv2c"));
      return;
    }
    else if (helper.isSubcomponentInquery() && 
               helper.isAgentUnreachable())
    {
      // For a subcomponent inquiry on an agent already marked unreachable, the helper decides
      // whether to try again. If not, its state is cleared and an unreachable result is posted
      // without contacting the device.
      if(helper.retryUnreachableAgent() == false)
      {
        if(log.isTraceEnabled())
        {
          log.trace
            ("Skipping execution for unreachable agent: "+
             _auth.getDeviceID());
        }
        
        helper.clearState();
        
        String _msg = OWMSGQuery.fetchMessageWithSubstitution
          (ERROR_MSG_CAT_STR,
           KNOWN_UNREACHABLE_AGENT_ERROR_MSG_NUM,
           new String[] { _auth.getDeviceID() });
        
        IPollingResult _result = PollingResultFactory.unreachable
            (_target, "SNMP", _auth.getDeviceID(), _msg);
        
        // Both branches post the same result object. The flag only decides whether availability is
        // first derived from reachability.
        if (useNotReachAsNotAvail())
        {
          _result.setAvailabilityFromReachability();
          pSession.postResult(_result);
        }
        else
          pSession.postResult(_result);
        return;
      }
      else
      {
        if(log.isDebugEnabled())
        {
          log.debug
            ("Retrying execution against unreachable agent: "+
             _auth.getDeviceID());
        }
      }
    }
    
    // skipTarget consumes one step of the skip window that checkAvailability arms. While it
    // returns true, the target is reported with the stored state text instead of being polled.
    if (skipTarget())
    {
      if(log.isDebugEnabled())
        log.debug
          ("Skipping target "+_target.getTargetKey());
      
      String _msg = OWMSGQuery.fetchMessageWithSubstitution
        (ERROR_MSG_CAT_STR,
         KNOWN_UNREACHABLE_INTERFACE_ERROR_MSG_NUM,
         new String[] { helper.getTargetStateErrorText() });
      
      IPollingResult _result =
        helper.createIfAdminStatusDown(_msg);

      pSession.postResult(_result);
      return;
    }
    
    // The session is configured with this target's credentials before the check, and the same
    // session is handed on to getData.
    SRSnmpSession _snmpSession = createSession(_auth);
    
    availabilityCheckResult =
      checkAvailability(pSession, _snmpSession, _target, _auth);
      
    // Any reachability other than 1 is posted as it is, but through postDataResult so the
    // availability rules still apply. Data is fetched only when the check reports 1.
    if(availabilityCheckResult.getTargetReachability() != 1)
    {
      if (log.isTraceEnabled()) log.trace("IP " +availabilityCheckResult.getTargetIP() + ", Availability Error " + availabilityCheckResult.getErrorText());
      postDataResult(pSession, availabilityCheckResult);
    }
    else
    {
      getData(pSession, _snmpSession, _target, _auth);
    }
    
    // Reachability is stored only for subcomponent inquiries that sent a request. A run that
    // returned before sending leaves the stored state unchanged.
    if(helper.isSubcomponentInquery() && agentRequestSent)
    {
      helper.setAgentReachability(agentReached);
    }
    
    if (performanceLog.isTraceEnabled())
    {
      performanceLog.trace
        ("execute work time - "+ (System.currentTimeMillis() - startTime));
    }
    
    if (log.isTraceEnabled()) log.trace("<EXITING> SNMPPollingWorker-executeWork");
  }

  /**
   * Clears the stored helper state for the first target of a skipped execution. It uses the static
   * clearState, which takes the engine and subscription directly, so no helper object or SNMP
   * session is needed.
   */
  public void registerExecutionSkip(IPollingEngine pEngine, String pSubscriptionOID, List<IPollingTarget> pTargets)
  {
    IPollingTarget _target = pTargets.iterator().next();
    
    SNMPPollingHelper.clearState(pEngine, pSubscriptionOID, _target);
  }
  
  /* (non-Javadoc)
   * @see com.obviro.polling.IPollingWorker#createAttributeDefs()
   */
  public Map<String, IPollingAttributeDef> createAttributeDefs()
  {
    // Attribute definitions are keyed by name, so of two data types with the same name only the
    // later one remains. A null def list gives an empty map.
    Map<String, IPollingAttributeDef> _attribs =
      new HashMap<String,IPollingAttributeDef>();
    
    if(config.getSNMPDefs() != null)
    {
      Iterator<SNMPDataType> _iter = config.getSNMPDefs().iterator();
      while(_iter.hasNext())
      {
        SNMPDataType _dataType = _iter.next();
        
        PollingAttributeDef _def =
          SNMPPollingHelper.createAttributeDef(_dataType);
        
        _attribs.put(_def.getName(),_def);
      }
    }
    
    return _attribs;
  }

  /**
   * True only when both config flags are on.
   */
  protected boolean useNotReachAsNotAvail()
  { 
	  if(config.isNotReachAsNotAvail() &&
         config.isRetainAvailability())
	    return true;

	  return false;
  }

  /**
   * Builds a fresh helper for the first target of the list, replacing the one from the previous
   * run.
   */
  protected void initHelper
    (IPollingSession pSession, List<IPollingTarget> pTargets)
  {
    initHelper(pSession, pTargets.get(0));
  }

  protected void initHelper(IPollingSession pSession, IPollingTarget pTarget)
  {
    helper = new SNMPPollingHelper(pSession,pTarget);
  }
  
  /**
   * The check counts as provided only while both a data type and a compare string are configured
   * and no earlier instance lookup has failed.
   */
  protected boolean availabilityCheckProvided()
  {
    return
      !availabilityCheckInvalid &&
      config.getAvailabilityCheck() != null &&
      config.getAvailabilityCompareString() != null;
  }

  protected IPollingResult checkAvailability
    (IPollingSession pSession,
     SRSnmpSession pSNMPSession,
     IPollingTarget pTarget,
     SNMPEquipmentCredentialsNPC pAuth)
  {
    // Default result with no availability set. It is returned when no check applies or when the
    // instance cannot be found.
    IPollingResult _result =
           PollingResultFactory.createResult(pTarget,pAuth.getDeviceID());

    if(!availabilityCheckProvided())
    {
      if (log.isTraceEnabled()) log.trace("no availability check provided");
      return _result;
    }
    else
    {
      try
      {
        SRSnmpSession _snmpSession = pSNMPSession;
        
        OWVarBindList _vbList = new OWVarBindList();
        
        //reduce the network traffic
        //we only need to determine the
        //instance for availability
        
        SNMPDataType _adminStatusType = 
          SNMPPollingHelper.createIfAdminStatus();
        
        // The instance is looked up only when this run has none yet, and getData later reuses it.
        if(instance == null)
        {
          try 
          {
            instance =
              helper.determineInstance(_adminStatusType);
          }
          catch(OWSnmpException snmpe)
          {
            //suppress
            if(snmpe.getMsgNum() != 80)
            {
              // Reached for any message number except 80. Number 80 is swallowed instead, leaving
              // instance null for the test below, while here the check ends with an internal
              // fault.
              if(log.isTraceEnabled())
                log.debug("SNMP exception occurred");
              return
                PollingResultFactory.internalFault
                (pTarget,snmpe.getMessage());
            }
          }
        }
        
        // Without an instance, the check is switched off for this worker and the default result is
        // returned, so availability later comes from reachability.
        if (instance == null)
        {
          if (log.isTraceEnabled())
          {
            log.trace
            (pAuth.getDeviceID()+" - failed to determine instance: "+
             _adminStatusType.getOID()+" ("+_adminStatusType.getName()+")");
          }
          
          availabilityCheckInvalid = true;
          return _result;
        }

        // Both skip paths mark the target available without sending any request. They come after
        // the instance lookup because getData still needs the instance.
        if(config.isSkipAvailabilityCheck())
        {
          if (log.isDebugEnabled())
          {
            log.debug
            ("skip availability check true "+
             "skipping availability for target: "+pTarget.getTargetKey());
          }
          
          _result.setAvailable();
          return _result;
        }
        
        if(helper.isSkipAvail(pSession.getSubscriptionOID()))
        {
          if (log.isTraceEnabled())
          {
            log.trace
              ("skipping availability for subscription: "+
               pSession.getSubscriptionOID());
          }

          _result.setAvailable();
          return _result;
        }
          
        // Admin status is added first and the configured check second. The reads below depend on
        // this order, taking index 0 and index 1.
        _vbList.addVariable
          (new OWVarBind
            (_adminStatusType.getOID(),
             null,
             instance, 0, null));
        
        SNMPDataType _dataType =
          config.getAvailabilityCheck();
        
        if (log.isTraceEnabled())
        {
          log.trace(pAuth.getDeviceID()+" - checking: "+
                    _dataType.getOID()+instance+" ("+
                    _dataType.getName()+")");
        }
        
        _vbList.addVariable
          (new OWVarBind
            (_dataType.getOID(),
             null,
             instance, 0, null));
        
        _snmpSession.prepareVarBinds
          (1, _vbList);
        
        agentRequestSent = true;
        
        _vbList = _snmpSession.snmpGetX();

        agentReached = true;
        
    	// An SNMP error status fails the check with an error result naming the checked data type,
    	// and the returned values are ignored.
    	if(_vbList.getErrorStatus() > 0)
        {
          _result = helper.createErrorResult
                   (pAuth,
                    _vbList,
                    Collections.singletonMap
                    (_dataType.getOID(),
                     _dataType.getName()));
         
          String _errMsg = String.format("%s is %s",_dataType.getName(),
                                         _vbList.getErrorMsg());
          
          String _msg = OWMSGQuery.fetchMessageWithSubstitution
	            (ERROR_MSG_CAT_STR,
	             AVAILABLE_CHECK_FAILED_ERROR_MSG_NUM,
	             _errMsg);
          
          _result.setNotAvailableError(_msg);

          return _result;
        }
        
        // Admin status is read through getData and the checked value through getRawData.
        // getCodeValue decodes only Integer objects, so the object kind returned here decides
        // whether names or the fallback appear in the message.
        OWVarBind _vbAdminStatus = _vbList.getVarBindAt(0);
        Object _adminObject = _vbAdminStatus.getData();
        String _adminStatusValue = _vbAdminStatus.getDataAsString();
                
        OWVarBind _vb = _vbList.getVarBindAt(1);
        Object _operStatusObject = _vb.getRawData();
        String _operStatusValue = _vb.getDataAsString();

        // A match with the configured compare string is tested first. The comparison is on
        // strings, so the config must hold the value exactly as getDataAsString renders it.
        if (config.getAvailabilityCompareString().equals(_operStatusValue))
        {
          if (log.isTraceEnabled())
          {
            log.trace
              ("confirmed availability: "+_dataType.getName()+
               "="+_operStatusValue);
          }
          
          _result.setAvailable();
          return _result;
        }
        else if(_adminStatusValue.equals("1") && _operStatusValue.equals("5"))
        {
          // an interface that is administratively up with oper status 5 counts as available
          _result.setAvailable();
          return _result;
        }
        else
        {
          // Both raw values are turned into names from the data types' valid-value lists. A value
          // with no listed name, or a non-Integer value, shows as "down".
          String _msg = String.format
            ("%s is %s, %s is %s",
             _adminStatusType.getName(),
             getCodeValue(_adminStatusType,_adminObject),
             _dataType.getName(),
             getCodeValue(_dataType,_operStatusObject));
          
          String _errMsg = OWMSGQuery.fetchMessageWithSubstitution
            (ERROR_MSG_CAT_STR,
             AVAILABLE_CHECK_FAILED_ERROR_MSG_NUM,
             _msg);

          // When both values are 2, the state text is saved and the skip count set to 1.
          // skipTarget then skips the following runs up to the configured interval and reports
          // this text.
          if(_adminStatusValue.equals("2") && _operStatusValue.equals("2"))
          {
            helper.setTargetStateErrorText(_msg);
            helper.setTargetStateSkipCount(1L);
       
            return helper.createIfAdminStatusDown(_errMsg);
          }
          else
          {
            _result.setNotAvailableError(_errMsg);
            return _result;
          }
        }
      }
      catch (SRSnmpTimeOutException _e)
      {
        // The timeout value reported is the credentials' timeout multiplied by 1000.
        if (log.isTraceEnabled()) log.trace("timeout exception", _e);
        
        return PollingResultFactory.timeout
          (pTarget,"SNMP",pAuth.getDeviceID(), (pAuth.getTimeout() * 1000));
      }
      catch (SRSnmpException _e)
      {
        if (log.isTraceEnabled()) log.trace("SrSnmpException", _e);
        
        // Unlike the timeout case above, a device error here closes the thread's session so the
        // next run opens a new one.
        resetSession();

        return PollingResultFactory.deviceFault
          (pTarget, pAuth.getDeviceID(),_e.getMessage());
      }
    }
  }

  /**
   * Maps a numeric value to its name in the data type's valid-value list. It returns "down" when
   * the object is null or not an Integer, when the type has no list, or when no entry matches. For
   * example, Integer 1 with an entry of value 1 named "a" gives "a", and the first matching entry
   * wins.
   */
  protected static String getCodeValue
  (SNMPDataType pDataType,
   Object pObject)
  {
    String _codeValue = "down";
    
    if(pObject != null && pObject instanceof Integer)
    {
      OWBaseVector<MibValidValue> _codes =
        pDataType.getValuesConstraint();
      
      if(_codes != null)
      {
        if (log.isTraceEnabled())
          log.trace("Checking valid values for "+
                    pDataType.getName()+" code lookup");
        
        long _compareValue = ((Integer)pObject).longValue();
        
        for(MibValidValue _codedValue:_codes)
        {
          if(_codedValue.getValue() == _compareValue)
          {
            _codeValue = _codedValue.getName();
            break;
          }
        }
      }
    }
    
    return _codeValue;
  }
  
  /**
   * Retry budget is the number of data types plus 6, or 1 when there are no defs. For example, 4
   * defs allow up to 10 attempts, and each recursive retry uses one.
   */
  protected void getData
    (IPollingSession pSession,
     SRSnmpSession pSNMPSession,
     IPollingTarget pTarget,
     SNMPEquipmentCredentialsNPC pAuth)
  {
    getData(pSession, pSNMPSession, pTarget, pAuth,
             (config.getSNMPDefs() != null)?
                config.getSNMPDefs().size()+6: 1);
  }
  
  @SuppressWarnings("unchecked") 
  protected void getData
    (IPollingSession pSession,
     SRSnmpSession pSNMPSession,
     IPollingTarget pTarget,
     SNMPEquipmentCredentialsNPC pAuth,
     int retry)
  {
   // When the budget is used up, the method returns without posting anything for this run.
   if(log.isDebugEnabled()) log.debug("Entering getData retry = " + retry);
   if (retry <= 0)
     return;
   
    try
    {
      // With no data types, a configured check alone yields an empty result whose availability
      // postDataResult copies from the check. Without a check, a single sysUpTime.0 get serves as
      // the reachability probe.
      if(config.getSNMPDefs() == null ||
         config.getSNMPDefs().isEmpty())
      {
        log.trace
          ("Empty config - no data to collect for subscription: "+
           pSession.getSubscriptionOID());
        
        if(availabilityCheckProvided())
        {
          IPollingResult _result =
            PollingResultFactory.createResult(pTarget, pAuth.getDeviceID());
          
          postDataResult(pSession, _result);
        }
        else
        {
          //no attributes defined and no availability check
          if (log.isTraceEnabled())
            log.trace
              ("no availability check provided - fetching sysUpTime "+
               "as reachability check");
          
          OWVarBindList _test = new OWVarBindList();
          _test.addVariable
            (new OWVarBind("1.3.6.1.2.1.1.3", null, ".0", 0, null));
          
          pSNMPSession.prepareVarBinds(1, _test);
          
          agentRequestSent = true; 
          
          _test = pSNMPSession.snmpGetX();
          
          agentReached = true;
          
          if (_test.getErrorStatus() > 0)
          {
        	  postDataResult
              (pSession,
               helper.createErrorResult
                 (pTarget,
                  pAuth,
                  _test,
                  Collections.singletonMap
                    ("1.3.6.1.2.1.1.3", "sysUpTime")));
            return;
          }
          
          IPollingResult _result =
            PollingResultFactory.createResult(pTarget, pAuth.getDeviceID());
          
          postDataResult(pSession, _result);
        }
        
        return;
      }
      
      SRSnmpSession _snmpSession = pSNMPSession;
      OWVarBindList _vbList = new OWVarBindList();
      
      // _instance2OID maps each requested OID plus instance to the key under which its data type
      // is stored in _oid2SNMPData. Both maps go with the response to createDataResult.
      Map<String,String> _instance2OID = 
        (Map<String,String>) new HashMap<String,String>();
      
      Map<String,SNMPDataType> _oid2SNMPData = 
        (Map<String,SNMPDataType>) new HashMap<String,SNMPDataType>();
     
      Iterator<SNMPDataType> _iter = config.getSNMPDefs().iterator();
 
      String _typeInstance = null;
      // _uptimeAdded keeps sysUpTime to at most one varbind, whether it comes from the helper's
      // raw OID or from a plain def.
      boolean _uptimeAdded = false;
      //Set IfXTable flag
      boolean _useIfXTable = useIfXTable(pAuth.getVersion());
  
      // Set only on the Counter64 path, when a def's OID equals the helper's speed OID. It enables
      // the zero check on the high-speed value after the response.
      boolean hasIfSpeed = false;

      while(_iter.hasNext())
      {
        SNMPDataType _dataType = _iter.next();
        String _instanceAttr = _dataType.getInstanceAttribute();
        String _instance;
        if (log.isDebugEnabled()) log.debug ("getData top of loop dataType oid = " + _dataType.getOID() + " instance = " + _dataType.getInstanceAttribute());
        // Instance choice, in order: the helper's special index, then a literal instance attribute
        // starting with "." and without "@", then a fresh lookup when there is no shared instance
        // or the OID is sysUpTime. Otherwise the instance from checkAvailability is used.
        _instance = instance;
        if (log.isDebugEnabled()) log.debug("instance = " + instance);
        if (helper.hasSpecialIndexes(_dataType))
        {
          _instance = helper.determineSpecialInstance(_dataType);
          if (log.isDebugEnabled()) log.debug("assigned special index instance = " + _instance);
        }
        else if(_instanceAttr != null && _instanceAttr.startsWith(".")
        		&& !_instanceAttr.contains("@"))
        {
          _instance = _instanceAttr;
          if (log.isDebugEnabled()) log.debug("assigned _instance to _instanceAttr (" + _instance + ")");
        }
        else if (_instance==null || _dataType.getOID().equals("1.3.6.1.2.1.1.3") ) {  // sysUpTime always determines its own instance
          //reduce the network traffic
          //i.e. only pull the instance once
          try 
          {
            if (log.isDebugEnabled()) log.debug("calling determineInstance for data Type: " + _dataType.getOID());
            // The lookup result is kept only in the local variable, so it serves this def alone
            // and the field stays as it was.
            _instance = SNMPPollingHelper.determineInstance(pTarget, _dataType);
            if (log.isDebugEnabled()) log.debug("determineInstance returned " + _instance);
          }
          catch(OWSnmpException snmpe)
          {
            // Message number 80 ends the whole run with a context-not-found result. Any other
            // number skips only this def, and the loop goes on.
            if(snmpe.getMsgNum() == 80)
            {
              if(log.isTraceEnabled())
                log.trace
                  ("SNMP polling target context not found for "+
                   pAuth.getDeviceID());
              
              postDataResult
                (pSession,
                 PollingResultFactory.pollingTargetContextNotFound
                     (pTarget, "SNMP"));
              return;
            }
            else
            {
              if(log.isTraceEnabled())
                log.trace
                  ("SNMP Error occurred, so can't process this result");
            }
            
            continue;
          }
        }
        
        // A def left without any instance fails the whole run with an internal fault, and no
        // request is sent for the other defs.
        if (_instance == null)
        {
            if (log.isTraceEnabled())
            {
              log.trace
                (pAuth.getDeviceID()+" - failed to determine instance: "+
                 _dataType.getOID()+" ("+_dataType.getName()+")");
            }
            
            String _msg = OWMSGQuery.fetchMessageWithSubstitution
                (ERROR_MSG_CAT_STR,
                 UNKOWN_INSTANCE_ERROR_MSG_NUM,
                 _dataType.getName());
       
            postDataResult(pSession, PollingResultFactory.internalFault
              (pTarget,_msg));
              
              return;
        }
        
        if (log.isTraceEnabled())
        {
          log.trace(pAuth.getDeviceID()+" - collecting: "+
                    _dataType.getOID()+instance+" ("+
                    _dataType.getName()+")");
        }
          
        // Defs whose OID the helper rejects for this target are left out of the request without
        // any error.
        if(helper.isValidSNMPOID(pTarget, _dataType.getOID()))
        {
          // Non-unicast counters are dropped only after an earlier pass in this run got an error
          // on one of them and set the helper flag.
          if (helper.isSkipNUcast() && 
              (IFINNUCASTPKTSOID.equals(_dataType.getOID()) ||
               IFOUTNUCASTPKTSOID.equals(_dataType.getOID())))
          {
            if (log.isDebugEnabled())
              log.debug
              ("getData() skip NUCast OID "+_dataType.getOID());
          }
          else if(_dataType.getOID().equals
            (helper.getRawSysUpTimeOID()))
          {
            //the raw sysUpTime OID is polled as sysUpTime.0,
            //added only once
            if(!_uptimeAdded)
            {
              _uptimeAdded = true;
              _vbList.addVariable
              (new OWVarBind("1.3.6.1.2.1.1.3", null, ".0", 0, null));
              _instance2OID.put("1.3.6.1.2.1.1.3.0", "1.3.6.1.2.1.1.3");
            }
          }
          else
          {
            // A plain sysUpTime def is kept the first time and skipped after that, including when
            // the raw OID branch has already added it.
            if (_dataType.getOID().equals("1.3.6.1.2.1.1.3")) {
        	  // sysUpTime already added, don't add it a second time
        	  if (!_uptimeAdded)
        		  _uptimeAdded=true;
        	  else
        		  continue;
            }

            _typeInstance = _dataType.getInstanceAttribute();
          
            if (log.isDebugEnabled()) log.debug("instance = " + _instance + " typeInstance = " + _typeInstance);
            // Both paths add exactly one varbind per def, but the Counter64 path may change the
            // OID first.
            if(_useIfXTable)
            {
              if (log.isDebugEnabled()) log.debug("calling substituteIfWithIfxTable");
              substituteIfWithIfxTable(_instance, _typeInstance, _dataType,
                                       _vbList, _instance2OID, _oid2SNMPData);
              
              if(_dataType.getOID().equals(SNMPPollingHelper.IFSPEEDOID))
                hasIfSpeed = true;
            }
            else{
            	if (log.isDebugEnabled()) log.debug("calling populateDataFields target = " + pTarget.getTargetKey());
            	populateDataFields(_instance, _dataType.getOID(), _typeInstance, _dataType,
            			_vbList, _instance2OID, _oid2SNMPData);
            }
          }
        }
        else
        {
          if (log.isDebugEnabled()) log.debug ("getData() skip this OID " + _dataType.getOID());
        }
      }
      // issue the SNMP get for all collected varbinds; the values
      // come back in the returned varbind list
   
      _snmpSession.prepareVarBinds
        (1,_vbList);
      
      agentRequestSent = true; 
     
      if (log.isTraceEnabled()) 
      {
          log.trace ("calling snmpGetX vblist size = " + _vbList.size());
          for (int i=0; i < _vbList.size(); i++){
                OWVarBind vb = _vbList.getVarBindAt(i);
                
                log.trace ("before getX i = " + i + " varBind name = " + vb.getName() + " oid = " + vb.getOid() + " instance = " + vb.getInstance() + " type = " + vb.getType() + " data = " + vb.getData());
            }
      }

      long startTimeMS = 0;
      
      if (performanceLog.isTraceEnabled())
      {
        startTimeMS = System.currentTimeMillis();
      } 
      
      // The response replaces the request list. Later code reads values from it by position and by
      // OID prefix.
      _vbList = _snmpSession.snmpGetX();
      
      if (performanceLog.isTraceEnabled())
      {
        performanceLog.trace
          ("SNMP get request took - "+ (System.currentTimeMillis() - startTimeMS));
      }
      
      if (log.isTraceEnabled()) 
      {  
         log.trace ("out of snmpGetX error status = " + _vbList.getErrorStatus());
         for (int i=0; i < _vbList.size(); i++){
            OWVarBind vb = _vbList.getVarBindAt(i);
        
            log.trace ("after getX i = " + i + " varBind name = " + vb.getName() + " oid = " + vb.getOid() + " instance = " + vb.getInstance() + " type = " + vb.getType() + " data = " + vb.getData());
         }
      }
      
        if (log.isTraceEnabled()) log.trace ("after getX hasIfSpeed = " + hasIfSpeed);
        agentReached = true;

        // With several varbinds, the failing one is found through the 1-based error index (error
        // index 3 is position 2), and the request is rebuilt and retried with the budget reduced
        // by one. With a single varbind, the error result is posted at once.
        if(_vbList.getErrorStatus() > 0)
        {
          if(_vbList.size() > 1)
          {
        	if (log.isDebugEnabled()) log.debug ("error index = " + _vbList.getErrorIndex());
        	int errorIndex = _vbList.getErrorIndex() -1;
            OWVarBind errorVar = _vbList.getVarBindAt(errorIndex);
        	log.debug("error varbind oid = " + errorVar.getOid() + " data = " + errorVar.getData());
            // An error on a non-unicast counter sets both flags, so the retry drops those OIDs and
            // useIfXTable ignores a stored error code of 62 or 2.
            if (errorVar.getOid().startsWith(IFINNUCASTPKTSOID) ||
        	   errorVar.getOid().startsWith(IFOUTNUCASTPKTSOID))
            {
              log.debug ("setting retry to true");
              helper.setRetryIfxTable(true);
              helper.setSkipNUcast(true);
            }
        	else
        	{
        	  //reset the flag back to false so that prepare varbind in
          	  //helper is called with IfTable.
        	  helper.setRetryIfxTable(false);
              helper.createErrorResult
                (pTarget, pAuth, _vbList,
                 helper.createOid2NameMap(config.getSNMPDefs()));
        	}
            if(log.isDebugEnabled())
              log.debug
                ("getData encountered error - "+
                 _vbList.getErrorStatus()+" - "
                 +_vbList.getErrorMsg());
            
            if(log.isTraceEnabled())
            {
              log.trace(
                 "Trace level information index - "+
                 _vbList.getErrorIndex()+", store exception message "+ _vbList.getStoredExceptionMsg() + ", stored stack trace " + _vbList.getStoredStackTrace());
            }
            if (log.isTraceEnabled())
            {
              for(int i = 0; i < _vbList.getVariableCount(); i++)
              {
                  OWVarBind vbind = _vbList.getVarBindAt(i);
                  log.trace("varBind(" + i + ")" + vbind.toString());
              }
            }
            // The recursive call posts its own result. Afterwards both flags go back to false, so
            // the next run starts from the stored target state alone.
            getData(pSession, pSNMPSession, pTarget, pAuth, retry-1);
        	if (log.isDebugEnabled()) log.debug ("out of recursive getData call");
        	helper.setRetryIfxTable(false);
            helper.setSkipNUcast(false);
    	  }
          else
          {
       	    postDataResult
       	     (pSession,
       	      helper.createErrorResult
       	      (pAuth, _vbList, helper.createOid2NameMap(config.getSNMPDefs())));
          }
    	  return;
        }
        
      // Only the first varbind whose OID starts with the high-speed prefix is checked. A zero
      // there turns the Counter64 path off and stores error code 2, which makes useIfXTable return
      // false on the retry, so the data is fetched again with the original OIDs.
      if(hasIfSpeed)
      {
        if (log.isTraceEnabled()) log.trace ("checking for ifHighSpeed");
        for( int i=0; i < _vbList.size(); i++)
        {
           OWVarBind vb = _vbList.getVarBindAt(i);
           if(vb.getOid().startsWith(IFHIGHSPEEDOID))
           {
             // The value is cast to Number. Any other type throws ClassCastException, which is
             // handled by the general catch below.
             Number value = (Number)vb.getData();
             if (log.isTraceEnabled()) 
                 log.trace ("found high speed oid class = " + value.getClass().getName() + " value = " + value);
             if(value.doubleValue() == 0)
             {
               if (log.isTraceEnabled()) log.trace ("value is 0");
               //IfHighSpeed Not Supported
               
            	   helper.setUseIfXTable(false);
                   helper.setRetryIfxTable(false);
				 helper.updateTargetErrorCode
				  (pTarget,
				   2);
               
               getData(pSession, pSNMPSession, pTarget, pAuth, retry-1);
               helper.setRetryIfxTable(false);
               return;
            }     
               break;
           }
        }
      }

      // Success path: the helper turns the response and both maps into one data result, which then
      // gets the availability rules in postDataResult.
      IPollingResult _result =
        helper.createDataResult
           (pAuth, _vbList, _instance2OID, _oid2SNMPData, pTarget);
      
      postDataResult(pSession, _result);      
    }
    catch (SRSnmpTimeOutException _e)
    {
      // Throttled as described at the counter fields. A timeout also clears the helper state for
      // this target and drops the thread's session before posting.
      srSnmpTimeOutExceptionCount++;
      
      if (srSnmpTimeOutExceptionCount >= LOG_WARN_FREQUENCY)
      {
        log.info(formatSNMPTimeout(pAuth.getDeviceID(),_e));
        srSnmpTimeOutExceptionCount = 0;
      }
      else if(log.isTraceEnabled())
        log.trace
          ("SRSnmpTimeOutException for target: "+
           pTarget.getTargetKey(), _e);

      helper.clearState(pTarget);
      resetSession();
      
      postDataResult
          (pSession, PollingResultFactory.timeout
        (pTarget,"SNMP",pAuth.getDeviceID(), (pAuth.getTimeout() * 1000)));
    }
    catch (SRSnmpException _e)
    {
      // Device errors are throttled the same way and also drop the session, so the next run builds
      // a new one.
      srSnmpExceptionCount++;
      if (srSnmpExceptionCount >= LOG_WARN_FREQUENCY)
      {
        log.info(formatSNMPError(pAuth.getDeviceID(),_e));
        srSnmpExceptionCount = 0;
      }
      else if(log.isTraceEnabled())
        log.trace
          ("SRSnmpException for target: "+
           pTarget.getTargetKey(), _e);

      resetSession();

      postDataResult
        (pSession, PollingResultFactory.deviceFault
         (pTarget, pAuth.getDeviceID(),_e.getMessage()));
    }
    catch (OWSnmpException _e)
    {
      owSnmpExceptionCount++;
      if (owSnmpExceptionCount >= LOG_WARN_FREQUENCY)
      {
        log.info(formatSNMPError(pAuth.getDeviceID(),_e));
        owSnmpExceptionCount = 0;
      }
      else if(log.isTraceEnabled())
        log.trace
          ("SNMPError for target: "+
           pTarget.getTargetKey(), _e);

      resetSession();
      postDataResult
        (pSession,
         PollingResultFactory.deviceFault
          (pTarget, pAuth.getDeviceID(),_e.getMessage()));
    }
    catch (PatternSyntaxException _e)
    {
      // Regular-expression failures are reported as internal faults rather than device faults.
      patternSyntaxExceptionCount++;
      if (patternSyntaxExceptionCount >= LOG_WARN_FREQUENCY)
      {
        log.warn("String conversion failure", _e);
        patternSyntaxExceptionCount = 0;
      }
      else if(log.isTraceEnabled())
        log.trace
          ("String conversion failure for target: "+
           pTarget.getTargetKey(), _e);
      
      resetSession();
      
      postDataResult
        (pSession, PollingResultFactory.internalFault
         (pTarget, _e.getMessage()));

    }
    catch (Exception _e)
    {
      // Catch-all placed after the specific SNMP and regex cases. Each catch resets the session
      // and posts exactly one result.
      generalExceptionCount++;
      
      if (generalExceptionCount >= LOG_WARN_FREQUENCY)
      {
        log.warn("SNMP Session failure", _e);
        generalExceptionCount = 0;
      }
      else if(log.isTraceEnabled())
        log.trace
          ("SNMP Session failure for target: "+
           pTarget.getTargetKey(), _e);

      resetSession();
      postDataResult
        (pSession, PollingResultFactory.internalFault
         (pTarget, _e.getMessage()));
    }
    
    if(log.isDebugEnabled()) log.debug("getData return end of method");
	// Reached after every path that does not return early, including each catch, so a retry flag
	// left set by this run is cleared.
	helper.setRetryIfxTable(false);
  }

  /**
   * Fills SNMP_ERROR_FMT with the host and the exception for the throttled info log.
   */
  protected String formatSNMPError(String targetIP, Exception e) {
	return String.format(SNMP_ERROR_FMT, targetIP, e);
}

/**
 * Fills SNMP_TIMEOUT_FMT the same way for timeouts.
 */
protected String formatSNMPTimeout(String targetIP, Exception e) {
	return String.format(SNMP_TIMEOUT_FMT, targetIP, e);
}

/**
 * Decides whether the Counter64 OIDs are used and records the choice in the helper. It returns
 * false with no helper; when the config check is off; when the stored error code is 62 or 2 and no
 * retry is flagged; or for SNMP version 0, which also writes a warning. Otherwise it returns true.
 */
protected boolean useIfXTable(int version)
  {
    long _errCode = 0;
       if(helper != null)
       {
         _errCode =  helper.getTargetStateErrorCode();
         if (log.isTraceEnabled()) log.trace("useIfXTable(): errorCode = " + _errCode + " ifXTable flag = " + config.isIfxTableCheck() + " ifXTable retry flag = " + helper.isRetryIfxTable());
         if ((config.isIfxTableCheck() == false) || (  ((_errCode == 62L) || (_errCode == 2L)) && (helper.isRetryIfxTable() == false) ))
         {
             helper.setUseIfXTable(false);
             return false;
         }
         if(version == 0)
         {
          //Log a message
          //explain required 64 bit SNMP counters not
          //supported in v1
          helper.writeV1Warning();
          helper.setUseIfXTable(false);

          return false;
         }

         helper.setUseIfXTable(true);
         return true;
       }

       return false;

    }

  /**
   * Steps the skip count held by the helper. A count from 1 to the interval is advanced and true
   * is returned; a count above the interval is set to -1 and false returned; 0 or below returns
   * false. For example, with interval 3 and count 1 set by checkAvailability, three runs are
   * skipped (1 to 2, 2 to 3, 3 to 4), and the fourth resets the count to -1 and polls.
   */
  public boolean skipTarget()
  {
    long _skipCount = helper.getTargetStateSkipCount();

    if (log.isDebugEnabled()) log.debug("skipTarget count = " + _skipCount + " Interval " + config.getSkipInterval());
    if  ((_skipCount  > 0) && (_skipCount <= config.getSkipInterval()))
    {
      _skipCount++;
      
      helper.setTargetStateSkipCount(_skipCount);
      
      return true;
    }
    else if (_skipCount > config.getSkipInterval()) 
    {
        if (log.isDebugEnabled()) log.debug("skipTarget reset skipcount to -1");
	_skipCount = -1;
        helper.setTargetStateSkipCount(_skipCount);
    }
        
    return false;
  }


  /**
   * Replaces eight interface counter OIDs with their Counter64 counterparts and sets the def's
   * syntax to Counter64. It replaces the speed OID with the high-speed one without changing the
   * syntax, and passes all other OIDs through. The def object is changed in place, so its new
   * syntax stays on the configured type.
   */
  protected void substituteIfWithIfxTable
    (String pInstance,
     String pTypeInstance,
     SNMPDataType pDataType,
     OWVarBindList pVBList,
     Map<String,String> pInstance2OID,
     Map<String,SNMPDataType> pOid2SNMPData)
  {
    if(pDataType.getOID().equals(IFSPEEDOID))
    {
      if (log.isDebugEnabled()) log.debug("Substitute ifSpeedOID with ifHighSpeed.");
      
      populateDataFields
      (pInstance,IFHIGHSPEEDOID,pTypeInstance,pDataType,
       pVBList,pInstance2OID,pOid2SNMPData);
    }
    else if(pDataType.getOID().equals(IFINOCTETSOID))
    {
      if (log.isDebugEnabled()) log.debug("Substitute ifInOctetsOid with ifHCInOctetsOid.");
      pDataType.setMetaSyntax("Counter64");  // IFXTABLE types are all Counter64
      populateDataFields
      (pInstance,IFHCINOCTETSOID,pTypeInstance,pDataType,
       pVBList,pInstance2OID,pOid2SNMPData);
    }
    else if(pDataType.getOID().equals(IFOUTOCTETSOID))
    {
      if (log.isDebugEnabled()) log.debug("Substitute ifOutOctetsOid with ifHCOutOctetsOid.");
      pDataType.setMetaSyntax("Counter64");  // IFXTABLE types are all Counter64
      populateDataFields
        (pInstance,IFHCOUTOCTETSOID,pTypeInstance,pDataType,
         pVBList,pInstance2OID,pOid2SNMPData);
    }
    else if(pDataType.getOID().equals(IFINUCASTPKTSOID))
    {
      if (log.isDebugEnabled()) log.debug("Substitute ifInUcastPktsOid with ifHCInUcastPktsOid.");
       pDataType.setMetaSyntax("Counter64");  // IFXTABLE types are all Counter64
      populateDataFields
        (pInstance,IFHCINUCASTPKTSOID,pTypeInstance,pDataType,
         pVBList,pInstance2OID,pOid2SNMPData);
    }
    else if(pDataType.getOID().equals(IFINBCASTPKTSOID))
    {
      if (log.isDebugEnabled()) log.debug("Substitute ifInBroadcastPktsOid with ifHCInBroadcastPktsOid.");
       pDataType.setMetaSyntax("Counter64");  // IFXTABLE types are all Counter64
      populateDataFields
        (pInstance,IFHCINBCASTPKTSOID,pTypeInstance,pDataType,
         pVBList,pInstance2OID,pOid2SNMPData);
    }
    else if(pDataType.getOID().equals(IFINMCASTPKTSOID))
    {
      if (log.isDebugEnabled()) log.debug("Substitute ifInMulticastPktsOid with ifHCInMulticastPktsOid.");
       pDataType.setMetaSyntax("Counter64");  // IFXTABLE types are all Counter64
      populateDataFields
        (pInstance,IFHCINMCASTPKTSOID,pTypeInstance,pDataType,
         pVBList,pInstance2OID,pOid2SNMPData);
    }
    else if(pDataType.getOID().equals(IFOUTUCASTPKTSOID))
    {
      if (log.isDebugEnabled()) log.debug("Substitute ifOutUcastPktsOid with ifHCOutUcastPktsOid.");
       pDataType.setMetaSyntax("Counter64");  // IFXTABLE types are all Counter64
      populateDataFields
        (pInstance,IFHCOUTUCASTPKTSOID,pTypeInstance,pDataType,
         pVBList,pInstance2OID,pOid2SNMPData);
    }
    else if(pDataType.getOID().equals(IFOUTBCASTPKTSOID))
    {
      if (log.isDebugEnabled()) log.debug("Substitute ifOutBroadcastPktsOid with ifHCOutBroadcastPktsOid.");
       pDataType.setMetaSyntax("Counter64");  // IFXTABLE types are all Counter64
      populateDataFields
        (pInstance,IFHCOUTBCASTPKTSOID,pTypeInstance,pDataType,
         pVBList,pInstance2OID,pOid2SNMPData);
    }
    else if(pDataType.getOID().equals(IFOUTMCASTPKTSOID))
    {
      if (log.isDebugEnabled()) log.debug("Substitute ifOutMulticastPktsOid with ifHCOutMulticastPktsOid.");
       pDataType.setMetaSyntax("Counter64");  // IFXTABLE types are all Counter64
      populateDataFields
        (pInstance,IFHCOUTMCASTPKTSOID,pTypeInstance,pDataType,
         pVBList,pInstance2OID,pOid2SNMPData);
    }
    else
    {
      populateDataFields
        (pInstance,pDataType.getOID(),pTypeInstance,pDataType,
         pVBList,pInstance2OID,pOid2SNMPData);
    }
  }

  // Adds the OID to the varbind list and records it in the
  // instance2OID and oid2SNMPData maps, which are later used
  // to create the attributes for each of the OIDs.
  protected static void populateDataFields
    (String pInstance,
     String pOID,
     String pTypeInstance,
     SNMPDataType pDataType,
     OWVarBindList pVBList,
     Map<String,String> pInstance2OID,
     Map<String,SNMPDataType> pOid2SNMPData)
  {

    if (log.isTraceEnabled()) log.trace (" populateDataFields instance = " + pInstance + " oid = " +pOID + " typeInstance = " + pTypeInstance);
    if (log.isTraceEnabled())
    {
        // Built only to trace the OID the varbind reports; it is not added to the list.
        OWVarBind tempV = new OWVarBind(pOID, null, pInstance, 0, null);
        log.trace (" populateDataFields created oid = " + tempV.getOid());
    }

    pVBList.addVariable(new OWVarBind(pOID, null, pInstance, 0, null));

    // With a real type instance (non-empty, not ".0", not starting with "@"), both maps use the
    // OID plus instance as key: X and ".3" give "X.3" in each. Otherwise "X.3" maps to the bare
    // OID X and the type is stored under X.
    if (pTypeInstance != null && pTypeInstance.length() > 0 && !pTypeInstance.equals(".0") && !pTypeInstance.startsWith("@"))
    {
    	if(log.isTraceEnabled())
    		log.trace("Instance = "+pInstance+" OID = "+pOID+
    				" Name = "+pDataType.getName());

    	pInstance2OID.put(pOID+pInstance, pOID+pInstance);
    	pOid2SNMPData.put(pOID+pInstance,pDataType);
    }
    else
    {
    	if(log.isTraceEnabled())
    		log.trace("Instance = "+pInstance+" OID = "+pOID+
    				" Name = "+pDataType.getName());
      
    	pInstance2OID.put(pOID+pInstance, pOID);
    	pOid2SNMPData.put(pOID,pDataType);
    }
  }
  
  protected void postDataResult
    (IPollingSession pSession, IPollingResult pResult)
  {
    long startTime = System.currentTimeMillis();
    
    if(availabilityCheckProvided())
    {
      // Codes 8 and 9 keep their own availability, derived from reachability only when both config
      // flags are on. Other results take the check's availability: 1 sets available, 0 sets
      // unavailable with the check's text, and any other value leaves the result unchanged.
      if(pResult.getErrorCode() == 8 || pResult.getErrorCode() == 9)
      {
        if(useNotReachAsNotAvail())
        {
          pResult.setAvailabilityFromReachability();
        }
      }
      else
      if(availabilityCheckResult.getTargetAvailability()
           == 1)
      {
        pResult.setAvailable();
      }
      else if(availabilityCheckResult.getTargetAvailability()
           == 0)
      {
        pResult.setNotAvailableError(availabilityCheckResult.getErrorText());
      }
    }
    else //no availability attribute or check defined in the config
    {
      pResult.setAvailabilityFromReachability();
    }
    
    pSession.postResult(pResult);
    
    if (performanceLog.isTraceEnabled())
    {
      performanceLog.trace
          ("posting work time - "+ (System.currentTimeMillis() -
                                       startTime));
    }
  }

  /**
   * Posts a helper error result straight to the session, without the availability merge that
   * postDataResult applies.
   */
  protected void postErrorResult
    (IPollingSession pSession,
     IPollingTarget pTarget,
     SNMPEquipmentCredentialsNPC pAuth,
     OWVarBindList pVarBinds,
     Map<String,String> pOid2NameMap)
  {
      
    pSession.postResult
      (helper.createErrorResult
        (pAuth, pVarBinds, pOid2NameMap));
  }

  //------------------------------------------------------------------------------ 
  // The SNMP session is cached per thread because the cached session is not
  // thread safe during forked timeouts.
  //------------------------------------------------------------------------------
  protected void resetSession()
  {
    // Closes and forgets this thread's session so the next createSession builds a new one. A
    // thread with no session is left as it is.
    SRSnmpSession session = threadLocalSNMPSessions.get();
    
    if(session != null)
    {
      session.close();
      
      threadLocalSNMPSessions.set(null);
    }
  }

  protected SRSnmpSession createSession
    (SNMPEquipmentCredentialsNPC pAuth)
  {
    // The cached session is reused, and every setting below is written again because the session
    // may have served another target before.
    SRSnmpSession _session = threadLocalSNMPSessions.get();
    
    if(_session == null)
    {
      _session = new SRSnmpSession();
      
      threadLocalSNMPSessions.set(_session);
    }
    
    _session.setSnmpVersion(pAuth.getVersion());
    
    _session.setTargetHost(pAuth.getDeviceID());
    // The session makes one retry per request, and its timeout comes from the credentials.
    _session.setRetries(1);
    _session.setTimeout(pAuth.getTimeout());
    _session.setTargetPort(pAuth.getPort());
    
    // Version 3 maps protocol names to session codes. Authentication is SHA 2, MD5 1, and 0 for
    // any other name or when the protocol or password is missing. Privacy is DES 2, 3DES 3, AES128
    // 1, AES192 4, AES256 5, and 0 for null or any other name.
    if(pAuth.getVersion() == 3)
    {
        _session.setPrincipal(pAuth.getV3UserName());

        if (pAuth.getV3AuthProtocol() != null && pAuth.getV3AuthPassword() != null)
        {
            if(pAuth.getV3AuthProtocol().equals("SHA"))
                _session.setAuthProtocol(2);
            else if(pAuth.getV3AuthProtocol().equals("MD5"))
                _session.setAuthProtocol(1);
            else {
                _session.setAuthProtocol(0);
            }
        }
        else // No Authentication Protocol 
            _session.setAuthProtocol(0);

        if(pAuth.getV3PrivProtocol() == null)
            // No Privilege Protocol
            _session.setPrivProtocol(0);
        else if(pAuth.getV3PrivProtocol().equals("DES"))
            _session.setPrivProtocol(2);
        else if(pAuth.getV3PrivProtocol().equals("3DES"))
            _session.setPrivProtocol(3);
        else if(pAuth.getV3PrivProtocol().equals("AES128"))
            _session.setPrivProtocol(1);
        else if(pAuth.getV3PrivProtocol().equals("AES192"))
            _session.setPrivProtocol(4);
        else if(pAuth.getV3PrivProtocol().equals("AES256"))
            _session.setPrivProtocol(5);
        else // Do not support Privilege Protocol 
            _session.setPrivProtocol(0);

        _session.setAuthPassword(pAuth.getV3AuthPassword());
        _session.setPrivPassword(pAuth.getV3PrivPassword());
        // community string not required for snmpv3
        _session.setCommunity("public");
        _session.setWriteCommunity("public");
    }
    else{
    	// Other versions take the read and write community strings from the credentials, each
    	// falling back to a fixed default when null.
    	if(pAuth.getCommRead() != null) {
    		_session.setCommunity(pAuth.getCommRead());
    	}
    	else {
        	_session.setCommunity("public");
    	}

    	if(pAuth.getCommReadWrite() != null) {
    		_session.setWriteCommunity(pAuth.getCommReadWrite());
    	}
    	else {
        	_session.setWriteCommunity("public");
    	}
    }
    
    return _session;
  }
  
  /**
   * Returns false here, so the SNMPv2c refusal in executeWork never fires for this class. A
   * subclass can override this method to require v2c.
   */
  protected boolean configRequiresSNMPv2()
  {
    return false;
  }
}
