/*
 * Collects the configured key metrics for one polling target and posts a single polling result to
 * the session. executeWork reads the target's KPI context properties and, when collect parameters
 * are present, hands off to getData; otherwise it posts an internal fault or a
 * protocol-not-supported result. getData calls a rule through the rule engine client and maps
 * failures to timeout, credential, device or internal fault results, while processResults turns
 * the returned numbers into attribute values. Composite metrics are split into per-series
 * attributes, and rate or delta metrics go through performConversion, which keeps one
 * KPICalculator per attribute name in engine target state between polls. configure must be called
 * first because executeWork and createAttributeDefs both read config.
 */
package com.obviro.broadscope.monitor.kpi;

import com.obviro.broadscope.kpi.KPICalculator;
import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.IPollingTarget;
import com.obviro.polling.IPollingWorker;
import com.obviro.polling.PollingAttributeDef;
import com.obviro.polling.PollingResultFactory;
import com.obviro.redcell.ddi.common.DDIMethodParams;
import com.obviro.redcell.ddi.common.DDIRequest;
import com.obviro.redcell.ddi.common.DDIResponse;
import com.obviro.redcell.ddi.common.DDIResponseHelper;
import com.obviro.redcell.ddi.service.DDServiceActionParams;
import com.obviro.redcell.ddi.service.DDServiceFactoryParams;
import com.obviro.redcell.ddi.service.DDServiceMethodParams;
import com.obviro.redcell.ddi.service.kpi.KPICollectedData;
import com.obviro.redcell.ddi.service.kpi.KPIDataType;
import com.obviro.runtime.OWBaseBean;
import com.obviro.runtime.OWSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

public class KPIPollingWorker implements IPollingWorker
{
    public static final String MSG_CAT_STR          = "com.obviro.broadscope.monitor.kpi";
    public static final String PROTOCOL_STR         = "Key Metrics";
    private static final int LOG_WARN_FREQUENCY     = 10;
    /**
     * Static counter shared by every instance of this worker. It starts at the threshold, so the
     * first failure after class load is logged. It is then reset to 0, so the next warning comes
     * on the tenth following failure.
     */
    private static int generalExceptionCount        = LOG_WARN_FREQUENCY;
    /**
     * Key under which the target stores its KPI context Properties. The next three keys look up
     * values inside that Properties: the Set of supported attribute names, the DDIMethodParams for
     * the collect call, and a fault message used when no params exist.
     */
    protected static final String CONTEXT_KEY                 = "PM:KPICtx";
    protected static final String SUPPORTED_ATTRIBUTES_PROPERTY = "Attrs";
    protected static final String EXECUTE_COLLECT_PARAMS      = "DDParams";
    protected static final String INTERNAL_FAULT_MESSAGE      = "Ctxfault";
    protected static final String MEDIATION_DEPLOYMENT_READY  = "MedReady";
    /**
     * Key in engine target state for the map of KPICalculator objects, keyed by attribute name,
     * that carries rate and delta history between polls.
     */
    private static final String TARGET_STATE_KEY              = "PM:KPIState";
    /**
     * Message numbers in the MSG_CAT_STR catalog.
     */
    private static final int    NO_MAX_VALUE_ERROR_MSG_NUM    = 3;
    private static final int    NO_KPI_CTX_ERROR_MSG_NUM      = 4;
    /**
     * Message numbers that can come back in the DD_SNMP category; createErrorResult maps each one
     * to a polling result type.
     */
    private static final int SNMP_AUTHORIZATIONERROR = 60;
    private static final int SNMP_TIMEOUT            = 61;
    private static final int SNMP_NOSUCHINSTANCE     = 62;
    private static final int SNMP_GENERROR           = 63; 
    private static Logger log                     = Logger.getLogger(KPIPollingWorker.class);

    /**
     * Null until configure runs; executeWork, createAttributeDefs and getData dereference it
     * without a check.
     */
    KPIMonitorConfig config = null;

    public KPIPollingWorker()
    {
    }

    public void configure(OWBaseBean pConfig) throws IllegalArgumentException
    {
        // A bean of any other class fails this cast with ClassCastException, not
        // IllegalArgumentException.
        config = (KPIMonitorConfig) pConfig;
    }

    public void executeWork(IPollingSession pSession, List<IPollingTarget> pTargets) throws Exception
    {
        IPollingTarget _target = null;
        // Only the first target is polled; an empty list makes next() throw
        // NoSuchElementException.
        _target = (IPollingTarget) pTargets.iterator().next();
        // With no definitions the method returns before touching the target, so no result is
        // posted for this run.
        if (config.getKPIDefs() == null || config.getKPIDefs().isEmpty())
        {
            log.warn("KPI monitor enabled but no metrics to collect");
            return;
        }
        // The target must carry a MonitorPollingContext under "MonitorCTX"; it is used without a
        // null check.
        MonitorPollingContext _ctx = (MonitorPollingContext) _target.getContext("MonitorCTX");
        
        String _entityOID =  _ctx.getSubjectOID();
        
        Properties _kpiCtx = (Properties) _target.getContext(CONTEXT_KEY);
        // A missing KPI context is reported with catalog message 4 rather than thrown.
        if (_kpiCtx == null)
        {
           //log an internal fault and return
           pSession.postResult(PollingResultFactory.internalFault
                  (_target, OWMSGQuery.fetchMessage(MSG_CAT_STR, NO_KPI_CTX_ERROR_MSG_NUM)));
        }
        else 
        {
           // Collect params decide the path: present means collect now; absent means a stored
           // fault message, or else protocol not supported.
           Object _obj = _kpiCtx.get(EXECUTE_COLLECT_PARAMS);
           if (_obj != null)
           {
               getData(pSession, _entityOID, _target, _kpiCtx);
           }
           else 
           {
              String _msg = (String) _kpiCtx.get(INTERNAL_FAULT_MESSAGE);
              if (_msg != null)
              {
                  pSession.postResult(PollingResultFactory.internalFault(_target, _msg));
              }
              else 
              {
                  //protocol not supported
                  pSession.postResult(PollingResultFactory.protocolNotSupported(_target,
                        PROTOCOL_STR));
              }
           }
        }
    }

    public void registerExecutionSkip(IPollingEngine pEngine,
    		String pSubscriptionOID, List<IPollingTarget> pTargets)
    {
    	// Skipped executions post nothing and leave any stored conversion state untouched.
    	;
    }
    
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Map<String, IPollingAttributeDef> createAttributeDefs()
    {
        // Builds one definition per non-null KPIDataType, keyed by metric name; a duplicate name
        // replaces the earlier entry. Display name and units come from the message catalog named
        // after the metric. The min and max bounds are cast to Number, so a non-null bound of
        // another type throws ClassCastException.
        Map<String, IPollingAttributeDef> _attribs = new HashMap();
        if (config.getKPIDefs() != null)
        {
            Iterator _iter = config.getKPIDefs().iterator();
            while (_iter.hasNext())
            {
               KPIDataType _dataType = (KPIDataType) _iter.next();
               if (_dataType != null)
               {
                  String _name = _dataType.getName();
                  int _type = _dataType.getDataType();
                  int _conversionType = _dataType.getConversionType();
                  PollingAttributeDef _def = new PollingAttributeDef (_name, getDisplayName(_name), getUnits(_name),
                        _dataType.getComposite(), 
                        getAttributeType(_type, _conversionType),getMetricType(_type, _conversionType)); 
                   _def.setBounds((Number) _dataType.getMinValue(), (Number) _dataType.getMaxValue());
                   _attribs.put(_name, _def);
                  
               }
               else
               {
                  log.warn("null dataType in kpiDefs");
               }
            }
        }
        return _attribs;
    }
	
    /**
     * Catalog entry 1 of the catalog named after the metric.
     */
    private String getDisplayName (String pName)
    {
        return OWMSGQuery.fetchMessage(pName, 1L);
    }
    
    /**
     * Catalog entry 3 of the catalog named after the metric.
     */
    private String getUnits(String pName)
    {
    	return OWMSGQuery.fetchMessage(pName, 3L);
    }
        
    /**
     * Conversion type 1 (rate) forces 10 whatever the KPI type is. Otherwise types 0 and 2 map to
     * 2, 1 and 3 map to 9, 4 maps to 8, 5 maps to 10, and anything else maps to 2. For example,
     * type 3 with conversion 2 gives 9, and type 3 with conversion 1 gives 10.
     */
    private int getAttributeType (int pKPIType, int pKPIConversion)
    {
        int _dataType = 0;
        if (pKPIConversion == 1)
        {
            _dataType = 10;
        }
        else 
        {
           switch (pKPIType)
           {
              case 0:
              case 2:
                 _dataType = 2;
                 break;
              case 1:
              case 3:
                 _dataType = 9;
                 break;
              case 4:
                 _dataType = 8;
                 break;
              case 5:
                 _dataType = 10;
                 break;
              default:
                 _dataType = 2;
           }
           
        }
        return _dataType;
    }    
    
    /**
     * Conversion type 1 gives 2. Otherwise only KPI types 2 and 3 give 1, and every other type
     * gives 2. For example, type 2 with conversion 0 gives 1, while type 2 with conversion 1 gives
     * 2.
     */
    private int getMetricType(int pKPIType, int pKPIConversion)
    {
        int _metricType = 0;
        if (pKPIConversion == 1)
        {
        	_metricType = 2;
        }
        else 
        {
            switch (pKPIType)
            {
               case 0:
               case 1:
               case 4:
               case 5:
                  _metricType = 2;
                  break;
               case 2:
               case 3:
                  _metricType = 1;
                  break;
               default:
                  _metricType = 2;
            }
            
        }
        return _metricType;
    }    

    /**
     * Retrieves the requested metrics from the device.
     * 
     * @param pSession - the polling session used to interact with the engine.
     * @param pEntityOID - the target object id.
     * @param pTarget - the polling target used for communication.
     * @param pKPICtx - the KPI context properties of the target.
     */
    private void getData(IPollingSession pSession, String pEntityOID, IPollingTarget pTarget, Properties pKPICtx)
    {
        Set _attributes = (Set) pKPICtx.get(SUPPORTED_ATTRIBUTES_PROPERTY);        
        // An empty or missing supported set posts a fault and skips the rule call entirely.
        if (_attributes == null || _attributes.isEmpty())
        {
            pSession.postResult(PollingResultFactory.internalFault(pTarget, "No metrics to collect"));
            return;
        }
        try
        {
            // executeWork only calls this method when this entry is non-null.
            DDIMethodParams _params = (DDIMethodParams) pKPICtx.get(EXECUTE_COLLECT_PARAMS);
            DDIRequest _request = _params.getRequest();
            DDServiceActionParams _inParams = (DDServiceActionParams) _request.getInParams();

            // The rule receives this object as common data and is expected to fill the map's
            // values.
            KPICollectedData _collectedData = new KPICollectedData();
            HashMap _deviceData = new HashMap();
            _collectedData.setCollectedData(_deviceData);
            _collectedData.setOID(pEntityOID);
            DDServiceMethodParams _svcParams = new DDServiceMethodParams();
            _svcParams.setPrivateState(_params.getPrivateState());
            _svcParams.setFactoryParams((DDServiceFactoryParams) _params.getFactoryParams());
            _svcParams.setMethodName(_request.getMethodName());
            _svcParams.setVendorData(_inParams.getVendorData());
            _svcParams.setCommonData(_collectedData);
            Map _dataTypes = new HashMap();
            // Only definitions whose names are in the supported set are requested. Each one gets a
            // null placeholder so the rule sees the expected keys, and _dataTypes keeps the same
            // keys for processResults. For example, defs {cpu, mem, disk} with supported {cpu,
            // disk} gives {cpu=null, disk=null} and an expected count of 2.
            Iterator _iter = config.getKPIDefs().iterator();
            while (_iter.hasNext())
            {
               KPIDataType _dataType = (KPIDataType) _iter.next();
               String _key = _dataType.getName();
               if (!_attributes.contains(_key))
               {
                  if (log.isTraceEnabled())
                  {
                     log.trace("getData skipping attribute: " + _key + " for entity oid: "
                           + pEntityOID);
                  }
                  continue;
               }
               _deviceData.put(_key, null);
               _dataTypes.put(_key, _dataType);
            }
            if (log.isTraceEnabled())
            {
               log.trace("expected attr count: " + _deviceData.size());
            }
            IOWRuleEngineClient _engine = null;
            try
            {
               _engine = new OWRuleEngineClient();
               // Results and error details come back through _svcParams, not as a return value.
               _engine.callRule(_request.get_OW_RuleName(), _svcParams);
               if (_svcParams.getSuccess())
               {
                  // Reads the common data back from _svcParams rather than using _collectedData
                  // directly, so whatever object the rule leaves there is processed.
                  processResults(pSession, pTarget, _dataTypes, (KPICollectedData) _svcParams.getCommonData());
               }
               //there were errors
               else
               {
                  // DD_SNMP failures are mapped by message number; failures in any other category
                  // become an exception whose message text postKpiError classifies.
                  if (_svcParams.getMessageCategory().equals("DD_SNMP"))
                  {                 
                     pSession.postResult(createErrorResult(pTarget, _svcParams));
                  }
                  else
                  {   
                    //convert these pskis to java exceptions
                     DDIResponse _response = new DDIResponse();
                     _response.setMessageCategory(_svcParams.getMessageCategory());
                     _response.setMessageNumber(_svcParams.getMessageNumber());
                     _response.setMessageSubParams(_svcParams.getMessageSubParams());
                     _response.setExceptionStackTrace(_svcParams.getExceptionStackTrace());
                     _response.setSuccess(_svcParams.getSuccess());
                     Exception _kpiEx = DDIResponseHelper.createException(_response);
                     postKpiError(pSession,_kpiEx,pTarget);
                  }
               }
            }
            finally
            {
               // Sessions are ended even when callRule or processResults throws.
               if (_engine != null)
               {
                  _engine.endSessions();
                  _engine = null;
               }
            }
        }
        catch (Exception _e)
        {
            // Any exception from building params, calling the rule or processing results is
            // counted for throttled logging and still posted for the target.
            generalExceptionCount++;
            if (generalExceptionCount >= LOG_WARN_FREQUENCY)
            {
               log.warn("KPI polling failure", _e);
               _e.printStackTrace();
               generalExceptionCount = 0;
            }
            postKpiError(pSession,_e,pTarget);
        }
    }
    private void postKpiError(IPollingSession pSession, Exception ex, IPollingTarget pTarget)
    {
       // Falls back to toString when the exception has no message. A case-insensitive "timeout"
       // anywhere in the text gives a timeout result, so "Read Timeout on socket" is reported as a
       // timeout. Any other text becomes an internal fault.
       String _msg = ex.getMessage();
       if (_msg == null)
       {
          _msg = ex.toString();
       }
       if (_msg.toLowerCase().indexOf("timeout") >= 0)
       {
          MonitorPollingContext _ctx = (MonitorPollingContext) pTarget.getContext("MonitorCTX"); 
          pSession.postResult(PollingResultFactory.timeout(pTarget,
              PROTOCOL_STR, _ctx.getPrimaryIP())); 
       }
       else
       {
          pSession.postResult(PollingResultFactory.internalFault(pTarget, _msg));
       }
    }
    
    private IPollingResult createErrorResult(IPollingTarget pTarget, DDServiceMethodParams pSvcParams)
    {
        //the first message sub-parameter is used as the error message
        String _msg = "";
        // Takes the first element the sub-parameter iterator returns; with no sub-parameters the
        // message stays empty.
        OWSet _params = pSvcParams.getMessageSubParams();
        if (_params != null)
        {
           Iterator _iter = _params.iterator();
           if (_iter.hasNext())
           {
              _msg = (String) _iter.next();
           }
        }
        MonitorPollingContext _ctx = (MonitorPollingContext) pTarget.getContext("MonitorCTX");
        // 60 gives a credentials failure, 61 a timeout, and 62 or 63 a device fault carrying the
        // message. Any other number falls through to an internal fault.
        switch (pSvcParams.getMessageNumber())
        {
           case SNMP_AUTHORIZATIONERROR:
              return PollingResultFactory.credentialsFailed(pTarget, 
                    _ctx.getPrimaryIP(), PROTOCOL_STR);
           case SNMP_TIMEOUT:
              return PollingResultFactory.timeout(pTarget, 
                    PROTOCOL_STR, _ctx.getPrimaryIP());
           case SNMP_NOSUCHINSTANCE:
              return PollingResultFactory.deviceFault(pTarget,_ctx.getPrimaryIP(), _msg);
           case SNMP_GENERROR:
              return PollingResultFactory.deviceFault(pTarget,_ctx.getPrimaryIP(), _msg);
        }
        if (log.isDebugEnabled())
        {
           log.debug("error msg " + _msg);
        }
        return PollingResultFactory.internalFault(pTarget, _msg);
    }

    /*
     * Processes results retrieved from the device and inserts them into the polling framework 
     * through a polling result.
     */
    private void processResults(IPollingSession pSession, IPollingTarget pTarget, 
        Map pTypes, KPICollectedData pData)
    {
       // Null data is treated as empty, so every expected attribute is then reported missing.
       Map _data = pData == null ? null : (Map)pData.getCollectedData();
       if (_data == null)
       {
          _data = Collections.EMPTY_MAP;
       }
       
       boolean _foundData = false;
       Number _value;
       MonitorPollingContext _ctx = (MonitorPollingContext) pTarget.getContext(
           "MonitorCTX");
       // The primary IP is null when the target has no monitor context.
       IPollingResult _pollingResult = PollingResultFactory.createResult(pTarget, 
           _ctx == null ? null : _ctx.getPrimaryIP());
       _pollingResult.setAvailabilityFromReachability();
       List _missingAttrs = new ArrayList(pTypes.size());
       Iterator _iter = pTypes.values().iterator();
       // Composite metrics expect a Map of series name to value, and plain metrics expect a
       // Number. Conversion metrics count as found even when performConversion only seeds state
       // and adds no value.
       while (_iter.hasNext())
       {
          KPIDataType _dataType = (KPIDataType) _iter.next();
          if (_dataType.isComposite())
          {
             Map _seriesData = (Map) _data.get(_dataType.getName());
             if (_seriesData != null && !_seriesData.isEmpty()) 
             {
                processCompositeResult(pSession, _pollingResult, _dataType, _seriesData);
                _foundData = true;
             }
             else
             {
                _missingAttrs.add(_dataType.getName());
             }
          }
          else 
          {
             _value = (Number) _data.get(_dataType.getName());
             if (_value == null)
             {
                _missingAttrs.add(_dataType.getName());
             }
             else 
             {
                if (isConversionRequired(_dataType))
                {
                   performConversion(pSession, _dataType.getName(), _value, _dataType, _pollingResult);
                   _foundData = true;
                }
                else 
                {
                   if (log.isTraceEnabled())
                   {
                      log.trace("add result: " + _dataType.getName() + "=" + _value);
                   }
                   _pollingResult.addAttributeValue(_dataType.getName(), _value );
                   _foundData = true;
                }
             }
          }
       }
       // With one missing name the message is "No data for X". With several, names are
       // comma-joined, and a name is dropped, ending the list, when its length plus the message so
       // far reaches 248. For example, 240 chars so far plus a 10-char name gives 250, so the loop
       // stops.
       if (_missingAttrs.size() > 0)
       {
          StringBuffer _errMsg = new StringBuffer();
          if (_missingAttrs.size()==1)
          { 
             _errMsg.append("No data for ");
             KPIDataType _dataType = (KPIDataType) pTypes.get(_missingAttrs.iterator().next());
             _errMsg.append(getDisplayName(_dataType.getName()));
          }
          else
          {
             _errMsg.append("No data for the following: ");
             _iter = _missingAttrs.iterator();
             while (_iter.hasNext())
             {
                KPIDataType _dataType = (KPIDataType) pTypes.get(_iter.next());
                String _displayName = getDisplayName(_dataType.getName());
                if (_displayName.length() + _errMsg.length() >= 248) 
                {
                   break; // keep the message under 248 characters
                }
                else
                {
                   _errMsg.append(_displayName);
                   if (_iter.hasNext())
                   {
                      _errMsg.append(", ");
                   }
                }
             }
          }
          // The result is only marked as no-data when no metric produced anything; partial gaps
          // are just logged.
          if (!_foundData)
          {
             _pollingResult.setNoDataError(_errMsg.toString());
          }
          else 
          {
             log.debug(
               String.format("%s for device <%s>",_errMsg.toString(),_ctx == null ? null : _ctx.getPrimaryIP()));
          }
       } 
       // One result is posted per call, whatever was found.
       pSession.postResult(_pollingResult);
    }
    
    /**
     * Determines if a conversion is required
     * 
     * @param pType - the KPI data type being inspected
     * 
     * @return - true if a conversion is required
     */
    private boolean isConversionRequired(KPIDataType pType)
    {
       // Conversion type 1 is rate per second and 2 is counter delta; both need a stored previous
       // value.
       return (pType.getConversionType() == 1 |
             pType.getConversionType() == 2);
    } 
    
    /*
     * takes care of special processing a composite metric may require
     */
    private void processCompositeResult(IPollingSession pSession, IPollingResult pResult, KPIDataType pType,
        Map pSeriesData)
    {
        if (log.isDebugEnabled()) 
        {
           log.debug("process composite result for " + pType.getName() + " series (size=" + pSeriesData.size() + ")");
        }
        Number _value;
        boolean _convert = isConversionRequired(pType);
        Iterator _entryIter = pSeriesData.entrySet().iterator();
        boolean _hasOverall = false;
        double _total = 0;
        while (_entryIter.hasNext())
        {
           Map.Entry _entry = (Map.Entry) _entryIter.next();
           String _series = (String) _entry.getKey();
           _value = (Number) _entry.getValue();
           // Entries with a usable series name become "name~series" attributes and add to the
           // running total. A non-null entry keyed null, blank, "null" or "_total" (any case) is
           // taken as the overall value under the bare metric name. Entries with null values are
           // skipped.
           if (_value != null && _series != null && !_series.trim().isEmpty() && !_series.equals("null") && !_series.equalsIgnoreCase("_total"))
           {
              _total += _value.doubleValue();
              String _varName = pType.getName() + '~' + _series; 
              if (_convert)
              {
                 performConversion(pSession, _varName, _value, pType, pResult);
              }
              else 
              {
                 if (log.isTraceEnabled())
                 {
                    log.trace("add result: " + _varName + "=" + _value);
                 }
                 pResult.addAttributeValue(_varName, _value );
              }
           }
           else if (_value != null)
           {
              _hasOverall = true;
              if (_convert)
              {
                 performConversion(pSession, pType.getName(), _value, pType, pResult);
              }
              else
              {
                 if (log.isTraceEnabled())
                 {
                    log.trace("add result: " + pType.getName() + "=" + _value);
                 }
                 pResult.addAttributeValue(pType.getName(), _value);
              }
           }
        }
        // With no overall entry the overall value is the total divided by the map size, which also
        // counts skipped entries. For example, {eth0=4, eth1=6} gives name=5, while {a=4, b=6,
        // c=null} gives 10/3. The average is taken on raw values before any rate or delta
        // conversion.
        if (!_hasOverall)
        {
           _value = new Double(_total / pSeriesData.size());
           if (log.isDebugEnabled())
           {
              log.debug("no overall value found - calculating overall for " + 
                pType.getName() + " from " + pSeriesData.size() + " series values");         
           }
           if (_convert)
           {
              performConversion(pSession, pType.getName(), _value, pType, pResult);
           }
           else 
           {
              pResult.addAttributeValue(pType.getName(), _value);
           }
        }
    } 
    
    /**
     * Debug labels only: data type 3 is named a long counter delta and other types an integer
     * counter delta.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	/*
     * applies conversions such as delta and rate where required
     */
    private void performConversion(IPollingSession pSession, String pVarName, Number pValue, 
            KPIDataType pType, IPollingResult pPostResult)
    {
        if (log.isDebugEnabled())
        {
           String _conversionName = null;
           switch (pType.getConversionType())
           {
              case 1:
                 _conversionName = "rate per second";
                 break;
              case 2:
                 _conversionName = "integer counter delta";
                 if (pType.getDataType() == 3)
                 {
                    _conversionName = "long counter delta";
                 }
                 break;
              default:
                 _conversionName = "unkown conversion (" + pType.getConversionType() + ")";
           }
           log.debug("converting " + pVarName + " into " + _conversionName);    
        }
        
        // Calculators live in engine target state per subscription and target, so they persist
        // across polls; the map is created empty on first use.
        IPollingEngine _engine = pSession.getEngine();
        Map _convertParams = (Map) _engine.getTargetState(pSession.getSubscriptionOID(),
                pPostResult.getTarget(), TARGET_STATE_KEY);
        if (_convertParams == null)
        {
            _convertParams = new HashMap(10);
            _engine.putTargetState(pSession.getSubscriptionOID(), 
                pPostResult.getTarget(), TARGET_STATE_KEY, _convertParams);
        }
        // There is one calculator per attribute name, so each composite series has its own
        // history. On first sight the calculator is seeded with this value and poll time, and the
        // result is marked delta pending without adding a value. The max counter is set only when
        // the max is a Number.
        KPICalculator _calc = (KPICalculator) _convertParams.get(pVarName);
        if (_calc == null)
        {
            _calc = new KPICalculator();
            
            if (pType.getMaxValue() != null && pType.getMaxValue() instanceof Number) {
            	_calc.setMaxCounterValue((Number)pType.getMaxValue());
            	if (log.isTraceEnabled()) {
            		log.trace("Max value for KPI data type = " + pType.getMaxValue());
            	}
            } else {
            	if (log.isTraceEnabled()) {
            		log.trace("No max value defined for KPI data type: " + pType.getName());
            	}
            }
            
            _calc.setInitialState(pValue, pPostResult.getPolledDateTimeMillis());
            _convertParams.put(pVarName,_calc);
            if (log.isTraceEnabled())
            {
                log.trace("No previous value for delta/rate - seeding conversion: " + pVarName + "=" + pValue);
            }
            pPostResult.setDeltaPending();
        }
        else 
         try
         {
           // Later polls use calcRate with the poll time for conversion 1. Otherwise only data
           // types 2 and 3 get calcDelta; other types are warned about and add no value.
           if (pType.getConversionType() == 1)
            {
                Number _value = _calc.calcRate(pValue, pPostResult.getPolledDateTimeMillis());
                pPostResult.addAttributeValue(pVarName, _value);
                if (log.isTraceEnabled())
                {
                  log.trace("add result: " + pVarName + "=" + _value);
                }
            }
            else 
            switch (pType.getDataType())
            {
              case 2:
              case 3:
                 Number _value = _calc.calcDelta(pValue);
                 pPostResult.addAttributeValue(pVarName, _value);
                 if (log.isTraceEnabled())
                 {
                    log.trace("add result: " + pVarName + "=" + _value);
                 }
                 break;
              default:
                 log.warn("no calculator available for dataType "
                        + pType.getDataType() + " and conversion type "
                        + pType.getConversionType());
            }
         }
         catch (IllegalStateException _e)
         {
            // An IllegalStateException from the calculator turns into a no-data error using
            // catalog message 3 with the attribute name substituted.
            String _msg = OWMSGQuery.fetchMessageWithSubstitution(MSG_CAT_STR, NO_MAX_VALUE_ERROR_MSG_NUM, pVarName);
            pPostResult.setNoDataError(_msg);
         }
    }
}
