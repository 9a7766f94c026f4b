package com.obviro.broadscope.monitor.kpi;

import com.obviro.broadscope.kpi.KPICalculator;
import com.obviro.broadscope.monitor.MonitorPollingContext;
import com.obviro.broadscope.performance.PMUtil;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingBatchProvider;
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
import com.obviro.redcell.ddi.service.kpi.KpiBaseInterfaceData;
import com.obviro.redcell.ddi.service.kpi.KpiInterfaceData;
import com.obviro.runtime.OWBaseBean;
import com.obviro.runtime.OWSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class KPIInterfacePollingWorker implements IPollingWorker, IPollingBatchProvider
{
  public static final String MSG_CAT_STR = "com.obviro.broadscope.monitor.kpi";
  public static final String PROTOCOL_STR = "Interface Key Metrics";

  public static final String CONTEXT_KEY = "PM:KPIIntfCtx";
  /**
   * The context value is a Set of attribute names this target supports.
   */
  public static final String SUPPORTED_ATTRIBUTES_PROPERTY = "Attrs";
  /**
   * The context value is DDIMethodParams. Its presence is what makes a target executable.
   */
  public static final String EXECUTE_COLLECT_PARAMS = "DDParams";
  /**
   * The context value is String fault text, posted when the collect params are absent.
   */
  public static final String INTERNAL_FAULT_MESSAGE = "Ctxfault";
  public static final String MEDIATION_DEPLOYMENT_READY = "MedReady";

  /** Target state tracking key. Keeps the state of KPI calculations */
  private static final String TARGET_STATE_KEY = "PM:KPIState";

  /** Message number for no max value error */
  private static final int NO_MAX_VALUE_ERROR_MSG_NUM = 3;

  /* Message number for can't execute due to missing KPICTX for target */
  private static final int NO_KPI_CTX_ERROR_MSG_NUM = 4;

  /** how often (# of visits/poll-cycles) to output error logs */
  private static final int LOG_WARN_FREQUENCY = 10;

  /** number of targets per batch */
  private static final int BATCH_SIZE = 500;

  /**
   * Compared with the message number of a failed call in the DD_SNMP category.
   */
  private static final int SNMP_AUTHORIZATIONERROR = 60;
  private static final int SNMP_TIMEOUT = 61;
  private static final int SNMP_NOSUCHINSTANCE = 62;
  private static final int SNMP_GENERROR = 63;

  /** how long to wait before outputting error logs */
  private static int generalExceptionCount = LOG_WARN_FREQUENCY;
  
  /** log message stream */
  private static Logger log = Logger.getLogger(KPIInterfacePollingWorker.class);

  /**
   * Set only by configure. executeWork and createAttributeDefs dereference it, so configure must
   * run first.
   */
  KPIMonitorConfig config=null;
  public KPIInterfacePollingWorker()
  {
  }
  
  @Override
  public void configure(OWBaseBean pConfig) throws IllegalArgumentException
  {
    // A bean that is not a KPIMonitorConfig throws ClassCastException here, not
    // IllegalArgumentException.
    config = (KPIMonitorConfig)pConfig;
  }


  @Override
  public void registerExecutionSkip(IPollingEngine pEngine, String pSubscriptionOID, List<IPollingTarget> pTargets)
  {
  }

  @Override
  public void executeWork(IPollingSession pSession, List<IPollingTarget> pTargets) throws Exception
  {
    // Returns without posting any result for the targets.
    if(config.getKPIDefs()==null||config.getKPIDefs().isEmpty()) {
      log.warn("KPI monitor enabled but no metrics to collect");
      return;
    }
    
    // Requires a non-empty list, since iterator().next() throws on an empty one. Only the first
    // target is screened for context at first.
    IPollingTarget target = pTargets.iterator().next();
    MonitorPollingContext ctx = (MonitorPollingContext)target.getContext("MonitorCTX");
    String entityOID = ctx.getSubjectOID();

    Properties kpiCtx = target.getContext(CONTEXT_KEY);

    /* If target's protocol context is not set check the other targets
     * This could happen when a device has an IP address that is shared across
     * multiple devices it is possible that the screened target in the batch is a different
     * device than the context is set for */
    if (kpiCtx == null && pTargets.size() > 1)
    {
      for(IPollingTarget pollTarget : pTargets)
      {
        ctx = (MonitorPollingContext)pollTarget.getContext("MonitorCTX");
        entityOID = ctx.getSubjectOID();
        kpiCtx = pollTarget.getContext(CONTEXT_KEY);
        if (kpiCtx != null)
          // kpi context found stop searching
          break;
      }
    }

    if(kpiCtx==null)
    {
      // no context available - post an internal fault for every target
      for(IPollingTarget failureTarget : pTargets)
      {
        pSession.postResult(PollingResultFactory.internalFault(
            failureTarget, OWMSGQuery.fetchMessage(MSG_CAT_STR, NO_KPI_CTX_ERROR_MSG_NUM)));
      }
    }
    else {
      //  DDIMethodParams dd method params will be seeded
      Object ddObj = kpiCtx.get(EXECUTE_COLLECT_PARAMS);
      // Presence of the collect params marks the target executable. Without them, each target gets
      // the context's fault text if there is one, else protocol-not-supported.
      if (ddObj != null)
      {
        getData(pSession, entityOID, pTargets,kpiCtx);
      }
      else {
        //  This is not executable
        for(IPollingTarget failureTarget : pTargets)
        {
          String faultMsg = (String)kpiCtx.get(INTERNAL_FAULT_MESSAGE);
          if (faultMsg != null)
            pSession.postResult(PollingResultFactory.internalFault(failureTarget,faultMsg));
          else
            pSession.postResult(PollingResultFactory.protocolNotSupported(failureTarget, PROTOCOL_STR));
        }
      }
    }
  }

  private void postInternalFaults(IPollingSession pSession, List<IPollingTarget> pTargets, String faultMessage) {
    if (CollectionUtils.isNotEmpty(pTargets)) {
      for(IPollingTarget target : pTargets) {
        pSession.postResult(PollingResultFactory.internalFault(target, faultMessage));
      }
    }
  }

  /**
   * Builds one rule-engine request for the whole batch, then posts one result per target. The
   * device data map is keyed by CLI name, and each inner map is keyed by KPI name.
   */
  private void getData(IPollingSession pSession, String pEntityOID, List<IPollingTarget> pTargets, Properties pKPICtx)
  {
    // This one attribute set, taken from the chosen context, applies to every target in the batch.
    Set attributes  = (Set)pKPICtx.get(SUPPORTED_ATTRIBUTES_PROPERTY);
    if(attributes == null || attributes.isEmpty()) {
      postInternalFaults(pSession, pTargets, "No metrics to collect");
      return;
    }

    try
    {
      // The rule name, private state and factory params come from the context chosen in
      // executeWork. Vendor data comes from each target's own context.
      DDIMethodParams params = (DDIMethodParams)pKPICtx.get(EXECUTE_COLLECT_PARAMS);
      DDIRequest request = params.getRequest();

      // init info needed for polling context as a whole
      KPICollectedData collectedData = new KPICollectedData();
      HashMap<String, HashMap> deviceData = new HashMap<String, HashMap>();
      collectedData.setCollectedData(deviceData);
      collectedData.setOID(pEntityOID);

      DDServiceMethodParams svcParams = new DDServiceMethodParams();
      svcParams.setPrivateState(params.getPrivateState());
      svcParams.setFactoryParams((DDServiceFactoryParams)params.getFactoryParams());
      svcParams.setMethodName(request.getMethodName());
      svcParams.setCommonData(collectedData);

      KpiBaseInterfaceData completeVendorData = new KpiBaseInterfaceData();
      boolean medReady = true;
      String deviceOID       = "",
          ownerCode      = "";

      // init info needed for entire subscription state
      Map<String,KPIDataType> dataTypes = new HashMap<String,KPIDataType>();
      for(IPollingTarget target : pTargets)
      {
        // Every target must carry this context with DDIMethodParams. Otherwise the cast or
        // dereference throws, and the outer catch posts the error for the whole batch.
        Properties intfCtx = target.getContext(CONTEXT_KEY);
        DDIMethodParams intfParams = (DDIMethodParams) intfCtx.get(EXECUTE_COLLECT_PARAMS);
        DDIRequest intfRequest = intfParams.getRequest();
        DDServiceActionParams intfActionParams = (DDServiceActionParams) intfRequest.getInParams();
        KpiInterfaceData vendorData = (KpiInterfaceData) intfActionParams.getVendorData();
        
        if(vendorData == null || StringUtils.isBlank(vendorData.getCLIName())) {
          if(log.isDebugEnabled())
            log.debug("Target has no CLIName, can't gather KPI data");
          continue;
        }

        if(medReady) // stays ready only while every interface is ready
          medReady = vendorData.isMediationReady();   // get flag from vendor data object

        // take the first non-blank device OID and owner code found among the targets
        if (StringUtils.isBlank(deviceOID) && StringUtils.isNotBlank(vendorData.getDeviceOID()))
        {
          deviceOID = vendorData.getDeviceOID();
        }
        if (StringUtils.isBlank(ownerCode) && StringUtils.isNotBlank(vendorData.getOwnerCode()))
        {
          ownerCode = vendorData.getOwnerCode();
        }

        String cliName = vendorData.getCLIName();
        // Two targets with the same CLI name share one entry, since the later put replaces the
        // earlier map.
        deviceData.put(cliName, new HashMap());
        
        // get interface-specific KPI data
        for(KPIDataType dType : (List<KPIDataType>) config.getKPIDefs())
        {
          String key = dType.getName();

          // Don't collect attributes that are not supported by this context
          if(!attributes.contains(key)){
            if(log.isTraceEnabled())
              log.trace("getData skipping attribute: "+ key +" for entity oid: "+ pEntityOID);
            continue;
          }

          // A key still null after the call is reported as missing in processResults.
          deviceData.get(cliName).put(key, null);
          // Holds only attributes that are both configured and supported by the context. It is
          // shared by every target in processResults.
          dataTypes.put(key, dType);
        }

        // collect the vendor data of every interface
        completeVendorData.addKpiInterfaceData(vendorData);
      }

      // mediate vendor-specific context info into svcParams
      completeVendorData.setMediationReady(medReady);
      completeVendorData.setDeviceOID(deviceOID);
      completeVendorData.setOwnerCode(ownerCode);
      svcParams.setVendorData(completeVendorData);

      IOWRuleEngineClient engine = null;
      try
      {
        // collect the data via the ddi service
        engine = new OWRuleEngineClient();
        engine.callRule(request.get_OW_RuleName(), svcParams);

        if(svcParams.getSuccess())   // successful invocation
        {
          // parse data back out - data is organized by device, attribute and optionally by series
          for(IPollingTarget target : pTargets)
          {
            // Results are read from svcParams, so whatever common data the call leaves there is
            // what gets parsed.
            processResults(pSession, target, dataTypes, (KPICollectedData) svcParams.getCommonData());
          }
        } // if success
        else  // error case
        {
          if(svcParams.getMessageCategory().equals("DD_SNMP"))
          {
            createErrorResult(pSession, pTargets, svcParams);
          }
          else
          {
            // convert the service error into an exception and post it for all targets
            DDIResponse response = new DDIResponse();
            response.setMessageCategory(svcParams.getMessageCategory());
            response.setMessageNumber(svcParams.getMessageNumber());
            response.setMessageSubParams(svcParams.getMessageSubParams());
            response.setExceptionStackTrace(svcParams.getExceptionStackTrace());
            response.setSuccess(svcParams.getSuccess());
            this.postKpiError(pSession,DDIResponseHelper.createException(response), pTargets);
          }
        } // error case
      }
      finally {
        // Sessions end even when callRule or result parsing throws. The exception still reaches
        // the outer catch.
        if (engine != null) {
          engine.endSessions();
          engine = null;
        }
      }
    }
    catch(Exception e)
    {
      // The counter is static, so all worker instances share it. It starts at LOG_WARN_FREQUENCY,
      // so the first failure is logged; after that only every tenth is. For example, failure 1
      // takes it to 11 and logs, then it resets to 0 and failure 11 logs next. The error is still
      // posted to every target each time.
      generalExceptionCount++;

      // some of these kinds of errors can occur frequently - prevent excessive log file size due to redundant events
      if(generalExceptionCount >= LOG_WARN_FREQUENCY)
      {
        log.warn("KPI polling failure", e);
        e.printStackTrace();
        generalExceptionCount = 0;
      }
      this.postKpiError(pSession,e, pTargets);
    }
  }

  /**
   * Posts exactly one result for the target, even when every attribute is missing. A target whose
   * CLI name has no device map is treated as having an empty map, so all its attributes count as
   * missing.
   */
  private void processResults(IPollingSession pSession,IPollingTarget pTarget, Map pTypes, KPICollectedData pData)
  {
    Map data = pData == null ? null : pData.getCollectedData();

    // get vendor-specific data (cliName) out of original method param structure
    Properties intfCtx = pTarget.getContext(CONTEXT_KEY);
    DDIMethodParams intfParams = (DDIMethodParams) intfCtx.get(EXECUTE_COLLECT_PARAMS);
    DDIRequest intfRequest = intfParams.getRequest();
    DDServiceActionParams intfActionParams = (DDServiceActionParams) intfRequest.getInParams();
    KpiInterfaceData vendorData = (KpiInterfaceData) intfActionParams.getVendorData();

    String cliName = vendorData == null ? null : vendorData.getCLIName();

    // get entire device data for device poll
    if(data != null)
      data = (Map) data.get(cliName);
    
    if(data == null)
      data = Collections.emptyMap();

    boolean foundData = false; // keeps track if KPI data was found for this device
    {
      MonitorPollingContext ctx = (MonitorPollingContext)pTarget.getContext("MonitorCTX");
      IPollingResult pollingResult = PollingResultFactory.createResult(pTarget, ctx==null?null: ctx.getPrimaryIP());
      
      // take availability from the reachability state
      pollingResult.setAvailabilityFromReachability();

      // parse out the data sets
      List missingAttrs = new ArrayList(pTypes.size());
      Iterator iter = pTypes.values().iterator();
      
      while (iter.hasNext()) {
        KPIDataType dataType = (KPIDataType) iter.next();
        
        if (log.isDebugEnabled()) 
          log.debug("getting data for attribute: " + dataType.getName());
          
        // get the series out for composite metrics
        if (dataType.isComposite()) {
          // Composite values arrive as a series-to-value map. A null or empty map counts as
          // missing.
          Map seriesData = (Map) data.get(dataType.getName());

          if (seriesData == null || seriesData.isEmpty())
            missingAttrs.add(dataType.getName());
          else {
            processCompositeResult(pSession, pollingResult, dataType, seriesData);
            foundData = true;
          }
        }
        // non-composite series
        else {
          Number value = (Number) data.get(dataType.getName());
          if (value == null)
            missingAttrs.add(dataType.getName());
          else {
            if (isConversionRequired(dataType)) {
              performConversion(pSession, dataType.getName(), value, dataType, pollingResult);
              foundData = true;
            }
            else {
              if (log.isTraceEnabled())
                log.trace("add result: " + dataType.getName() + "=" + value);

              pollingResult.addAttributeValue(dataType.getName(), value);
              foundData = true;
            }
          }
        } // non-composite series
      }

      // One missing attribute gives "No data for X". Several give a comma list that stops before
      // the message would reach 248 characters. For example, a 240-character message plus a
      // 10-character name gives 250, so that name is dropped.
      if (missingAttrs.size() > 0) {
        StringBuffer errMsg = new StringBuffer();

        if (missingAttrs.size() != 1) {
          errMsg.append("No data for the following: ");
          iter = missingAttrs.iterator();

          while (iter.hasNext()) {
            KPIDataType dataType = (KPIDataType) pTypes.get(iter.next());
            String displayName = getDisplayName(dataType.getName());
            
            // prevent error overflow
            if (displayName.length() + errMsg.length() >= 248)
              break;
            else {
              errMsg.append(displayName);
              
              if (iter.hasNext())
                errMsg.append(", ");
            }
          }
        }
        else {
          errMsg.append("No data for ");
          KPIDataType dataType = (KPIDataType) pTypes.get(missingAttrs.iterator().next());
          errMsg.append(getDisplayName(dataType.getName()));
        }

        // if no KPI data was found for this device - set no data error on the polling result
        if (!foundData)
          pollingResult.setNoDataError(errMsg.toString());
        else {
          // if at least one KPI data was found - log the error string into the log file
          log.debug(String.format("%s for device <%s>", errMsg.toString(), ctx==null?null: ctx.getPrimaryIP()));
        }
      }

      pSession.postResult(pollingResult);
    }
  }

  @Override
  public Map<String, IPollingAttributeDef> createAttributeDefs()
  {
    // Creates one def per non-null KPI definition, keyed by name, so a repeated name keeps the
    // last one. Display name and units are messages 1 and 3 in the attribute's own category.
    Map<String, IPollingAttributeDef> attribs = new HashMap<String, IPollingAttributeDef>();

    if (config.getKPIDefs() != null) {
      // for each KPI Data Type defined - create a PollingAttributeDef and add the def to the result
      Iterator iter = config.getKPIDefs().iterator();
      while (iter.hasNext()) {
        KPIDataType dataType = (KPIDataType) iter.next();
        if (dataType != null) {
          String name = dataType.getName();
          int type  = dataType.getDataType();
          int conversionType = dataType.getConversionType();
          PollingAttributeDef def = new PollingAttributeDef(name
              , getDisplayName(name), getUnits(name), dataType.getComposite()
              , getAttributeType(type, conversionType), getMetricType(type, conversionType)
              );
          // Min and max must be Number or null, otherwise the cast throws.
          def.setBounds((Number) dataType.getMinValue(), (Number) dataType.getMaxValue());
          attribs.put(name, def);
        }
        else
          log.warn("null dataType in kpiDefs");
      }
    }
    return attribs;
  }

  /**
   * Return localized name for attribute
   *
   * @param pName attribute name
   * @return name
   */
  private String getDisplayName(String pName)
  {
    return OWMSGQuery.fetchMessage(pName, 1);
  }

  /**
   * Return localized units for attribute
   *
   * @param pName attribute name
   * @return units
   */
  private String getUnits(String pName)
  {
    return OWMSGQuery.fetchMessage(pName, 3);
  }

  /**
   * Return the mapped attribute type used to display polled data
   *
   * @param pKPIType kpi data type
   * @param pKPIConversion kpi data conversion
   *
   * @return data type as integer value
   */
  private int getAttributeType(int pKPIType, int pKPIConversion)
  {
    int dataType = 0;

    // translate KPI type into polling framework types
    if (pKPIConversion == 1)
      dataType = 10;
    else {
      switch (pKPIType)
      {
      case 0:
      case 2:
        dataType = 2;
        break;
      case 1:
      case 3:
        dataType = 9;
        break;
      case 4:
        dataType = 8;
        break;
      case 5:
        dataType = 10;
        break;
      default:
        dataType = 2;
        break;
      }
    }

    return dataType;
  }

  /**
   * Return the mapped metric type used to store attribute data
   *
   * @param pKPIType kpi data type
   * @param pKPIConversion kpi data conversion
   *
   * @return data type as integer value
   */
  private int getMetricType(int pKPIType, int pKPIConversion)
  {
    int metricType = 0;

    // translate KPI data conversion + values type into polling framework metric types
    if (pKPIConversion == 1)
      metricType = 2;
    else {
      switch (pKPIType)
      {
      case 0:
      case 1:
      case 4:
      case 5:
        metricType = 2;
        break;
      case 2:
      case 3:
        metricType = 1;
        break;
      default:
        metricType = 2;
        break;
      }
    }
    return metricType;
  }

  public int getBatchSize()
  {
    return BATCH_SIZE;
  }

  @Override
  public boolean isBatchPollingEnabled()
  {
    return true;
  }

  @Override
  public List<List<IPollingTarget>> getBatches(Collection<IPollingTarget> targets)
  {
    return PMUtil.getBatchesByIP(targets, BATCH_SIZE);
  }

  /**
   * Return true if conversion is required
   *
   * @param pType data type
   * @return true if required
   */
  private boolean isConversionRequired(KPIDataType pType)
  {
    // Types 1 and 2 are the rate-per-second and counter-delta conversions handled in
    // performConversion.
    return pType.getConversionType() == 1 | pType.getConversionType() == 2;
  }

  /**
   * Process the composite values and perform any required conversions
   *
   * @param pSession Polling session
   * @param pResult Polling result
   * @param pType data type
   * @param pSeriesData series data
   */
  private void processCompositeResult(IPollingSession pSession, IPollingResult pResult, KPIDataType pType, Map pSeriesData)
  {
    if (log.isDebugEnabled())
      log.debug("process composite result for " + pType.getName() + " series (size=" + pSeriesData.size() + ")");
    
    boolean convert = isConversionRequired(pType);
    Iterator entryIter = pSeriesData.entrySet().iterator();
    boolean hasOverall = false;
    double total = 0.0D;

    while (entryIter.hasNext()) {
      Map.Entry entry = (Map.Entry) entryIter.next();
      String series = (String) entry.getKey();
      Number value = (Number) entry.getValue();

      // check for "overall" marker for exemption of being summed in the overall value
      if (series == null || series.trim().isEmpty() || series.equals("null") || series.equalsIgnoreCase("_total"))
      {
        if(value != null){  // perform overall value special treatment if it came back valued
          hasOverall = true;
          if (convert) {
            // add the overall value of this metric
            performConversion(pSession, pType.getName(), value, pType, pResult);
          }
          else {
            if (log.isTraceEnabled())
              log.trace("add result: " + pType.getName() + "=" + value);

            pResult.addAttributeValue(pType.getName(), value);
          }
        }
        continue;
      }
      if (value == null)
        continue;

      // add value to running total
      total += value.doubleValue();

      // normal series data - not overall
      String varName = pType.getName() + '~' + series;

      if (convert) {
        // perform conversion for series value
        performConversion(pSession, varName, value, pType, pResult);
      }
      else {
        if (log.isTraceEnabled())
          log.trace("add result: " + varName + "=" + value);

        pResult.addAttributeValue(varName, value);
      }
    }

    // if there was no overall value found in the series data, create it with the average of all of the series data
    // and add it to the result
    if (!hasOverall) {
      // The divisor is the size of the whole series map. For example, series a=10 and b=30 give 40
      // / 2 = 20.0.
      Number value = new Double(total / (double) pSeriesData.size());

      if (log.isDebugEnabled())
        log.debug("no overall value found - calculating overall for " + pType.getName()
                  + " from " + pSeriesData.size() + " series values");
      
      // With conversion, the computed average goes through the calculator under the bare attribute
      // name, like a reported overall value.
      if (convert) {
        // add the calculated overall value of this metric
        performConversion(pSession, pType.getName(), value, pType, pResult);
      }
      else
        pResult.addAttributeValue(pType.getName(), value);
    }
  }

  /**
   * Perform conversion for value and create attribute data on result
   *
   * @param pSession polling session
   * @param pVarName orginal variable name
   * @param pValue original value
   * @param pType type info
   * @param pPostResult polling result
   */
  private void performConversion(IPollingSession pSession, String pVarName, Number pValue, KPIDataType pType, IPollingResult pPostResult)
  {
    if (log.isDebugEnabled()) {
      String conversionName = null;

      // determine algorithm for log message
      switch(pType.getConversionType()) {
        case 1:
          conversionName = "rate per second";
          break;
        case 2:
          // determine type of counter
          conversionName = (pType.getDataType() == 3) ? "long counter delta" : "integer counter delta";
          break;
        default:
          conversionName = "unkown conversion (" + pType.getConversionType() + ")";
          break;
      }
      log.debug("converting " + pVarName + " into " + conversionName);
    }

    // locate calculator in target state map
    IPollingEngine engine = pSession.getEngine();
    // Calculators persist across poll cycles per subscription and target, keyed by variable name
    // including any series suffix. That gives each series its own previous value for rate and
    // delta.
    Map convertParams = (Map) engine.getTargetState(pSession.getSubscriptionOID(), pPostResult.getTarget(), TARGET_STATE_KEY);

    if (convertParams == null) {
      // create and add new map
      convertParams = new HashMap(10);    // arbitrary default size
      engine.putTargetState(pSession.getSubscriptionOID(), pPostResult.getTarget(), TARGET_STATE_KEY, convertParams);
    }

    // get calculator
    KPICalculator calc = (KPICalculator) convertParams.get(pVarName);

    // On the first sighting of a variable, the value only seeds the calculator and nothing is
    // posted. The result is marked delta pending instead. A max counter value is set only when the
    // definition's max is a Number.
    if (calc == null) {
      // no previous state - create a calculator
      calc = new KPICalculator();

      if (pType.getMaxValue() != null && pType.getMaxValue() instanceof Number) {
        // max accepted counter value from the KPI data type definition
        calc.setMaxCounterValue((Number)pType.getMaxValue());

        if (log.isTraceEnabled())
          log.trace("Max value for KPI data type = " + pType.getMaxValue());
      }
      else {
        if (log.isTraceEnabled())
          log.trace("No max value defined for KPI data type: " + pType.getName());
      }


      // seed first value
      calc.setInitialState(pValue, pPostResult.getPolledDateTimeMillis());

      // register the new calculator in the state map
      convertParams.put(pVarName, calc);

      if (log.isTraceEnabled()) {
        log.trace("No previous value for delta/rate - seeding conversion: " + pVarName + "=" + pValue);
      }

      // this is the first time through - set delta pending
      pPostResult.setDeltaPending();
    }
    else {
      try {
        // create new value from calculator
        if (pType.getConversionType() == 1) {
          Number value = calc.calcRate(pValue, pPostResult.getPolledDateTimeMillis());
          pPostResult.addAttributeValue(pVarName, value);       // add to result

          if (log.isTraceEnabled())
            log.trace("add result: " + pVarName + "=" + value);
        }
        else if (pType.getDataType() == 2 || pType.getDataType() == 3) {
          Number value = calc.calcDelta(pValue);
          pPostResult.addAttributeValue(pVarName, value);       // add to result

          if (log.isTraceEnabled())
            log.trace("add result: " + pVarName + "=" + value);
        }
        else
          log.warn("no calculator available for dataType " + pType.getDataType() + " and conversion type " + pType.getConversionType());
      }
      catch(IllegalStateException e) {
        String msg = OWMSGQuery.fetchMessageWithSubstitution(MSG_CAT_STR, NO_MAX_VALUE_ERROR_MSG_NUM, pVarName);
        pPostResult.setNoDataError(msg);
      }
    }
  }


  /**
   * Any message containing "timeout" in any case gives a timeout result per target. Other messages
   * give an internal fault, using toString() when the message is null.
   */
  private void postKpiError(IPollingSession pSession, Exception ex, List<IPollingTarget> pTargets)
  {
    //  Look for timeout error
    String msg = ex.getMessage();
    if (msg == null)
    {
      //  This isn't good
      msg = ex.toString();
    }
    for(IPollingTarget target : pTargets)
    {
      if (msg.toLowerCase().indexOf("timeout") >= 0)
      {
        //  Timeout error
        MonitorPollingContext ctx = (MonitorPollingContext) target.getContext("MonitorCTX");
        pSession.postResult(PollingResultFactory.timeout(target, PROTOCOL_STR, ctx.getPrimaryIP()));
      }
      else
        pSession.postResult(PollingResultFactory.internalFault(target, msg));
    }
  }

  /**
   * The first message sub-param is used as the error text, or "" when there are none.
   */
  private void createErrorResult(IPollingSession pSession, List<IPollingTarget> pTargets, DDServiceMethodParams pSvcParams)
  {
    String msg = "";
    OWSet params = (OWSet)pSvcParams.getMessageSubParams();
    if (params != null) {
      Iterator iter = params.iterator();
      if(iter.hasNext())
        msg = (String)iter.next();
    }
    // Apply the error to every target
    for(IPollingTarget target : pTargets)
    {
      MonitorPollingContext ctx = (MonitorPollingContext) target.getContext("MonitorCTX");

      switch(pSvcParams.getMessageNumber())
      {
        case SNMP_AUTHORIZATIONERROR:
          pSession.postResult(PollingResultFactory.credentialsFailed
            (target, ctx.getPrimaryIP(), PROTOCOL_STR));
          break;
        case SNMP_NOSUCHINSTANCE:
          pSession.postResult(PollingResultFactory.deviceFault
            (target, ctx.getPrimaryIP(), msg));
          break;
        case SNMP_GENERROR:
          pSession.postResult(PollingResultFactory.deviceFault
            (target, ctx.getPrimaryIP(), msg));
          break;
        case SNMP_TIMEOUT:
          pSession.postResult(PollingResultFactory.timeout(target, PROTOCOL_STR, ctx.getPrimaryIP()));
          break;
        default:
          //  The data couldn't be processed
          pSession.postResult(PollingResultFactory.internalFault
                  (target, msg));
          break;
      }
      if (log.isDebugEnabled())
        log.debug("error msg " + msg);
    }
    
  }

}
