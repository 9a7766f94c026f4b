/*
 * Holds a performance monitor's stored settings in an inventory base object and keeps the related
 * rows outside that object in step: explicit and group targets, subcomponent filters, the polling
 * subscription, the retention policy association, basic metric mappings, report setup and audits.
 * The constructors either load those related rows or fill defaults for a new monitor, and then end
 * initialization. Setters only change in-memory fields and flags. saveObject writes everything
 * back in a fixed order inside the caller's transaction and registers a callback that starts the
 * UpdateMonitor rule once the transaction commits. Calculation formulas refer to attributes
 * through one-character codes held in calcCodeMap, which attributeDefsChanged and
 * reAssignCalcCodes refresh.
 */
package com.obviro.broadscope.monitor;

import RedCell.RCJobUtil;

import com.obviro.assure.common.EntityTypeLookup;
import com.obviro.broadscope.monitor.audit.AuditExplicitTargetsChangedNP;
import com.obviro.broadscope.monitor.audit.AuditMonitorNP;
import com.obviro.broadscope.monitor.audit.AuditPollingIntervalChangedNP;
import com.obviro.broadscope.monitor.calculation.MonitorCalculationObject;
import com.obviro.broadscope.performance.PMUtil;
import com.obviro.broadscope.pmi.equipment.IMetricMappingMgr;
import com.obviro.broadscope.pmi.monitor.BasicMetricMappingNP;
import com.obviro.broadscope.pmi.monitor.CalculationConfigNP;
import com.obviro.broadscope.pmi.monitor.CalculationNP;
import com.obviro.broadscope.pmi.monitor.ConditionConfigNP;
import com.obviro.broadscope.pmi.monitor.IImplicitTargetHelper;
import com.obviro.broadscope.pmi.monitor.IMonitor60;
import com.obviro.broadscope.pmi.monitor.IMonitor63;
import com.obviro.broadscope.pmi.monitor.IMonitorCalculation60;
import com.obviro.broadscope.pmi.monitor.IMonitorDAO;
import com.obviro.broadscope.pmi.monitor.IMonitorMgr60;
import com.obviro.broadscope.pmi.monitor.MonitorMgrFactory;
import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.broadscope.pmi.monitor.ThresholdConfigNP;
import com.obviro.broadscope.pmi.monitor.ThresholdInterval;
import com.obviro.broadscope.polling.IPollingAttributeAPI;
import com.obviro.broadscope.polling.PollingAttributeAPI;
import com.obviro.common.binder.Factory;
import com.obviro.common.domain.IUnitOfWork;
import com.obviro.common.exception.OWException;
import com.obviro.common.exception.OWRemoteException;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.BOMUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.component.oci.client.OCIAdaptor;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.core.bom.OWBOMRequestException;
import com.obviro.core.buscomp.datatransport.OWBCDTAttribute;
import com.obviro.core.buscomp.datatransport.OWBCDTMappedCodedValueAttr;
import com.obviro.core.buscomp.datatransport.OWBCDTObjectValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTObjectValidationError;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.core.buscomp.properties.OWBCDTAttrProp;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingSubscriptionDAO;
import com.obviro.polling.PollingSubscriptionDAO;
import com.obviro.redcell.assocframework.SAssociationUtil;
import com.obviro.redcell.interfaces.dsi.IDSIBaseEntity;
import com.obviro.redcell.inventory.base.InvFilterCriteriaBase;
import com.obviro.redcell.inventory.base.InvFilterCriteriaData;
import com.obviro.redcell.inventory.base.InvFilterCriteriaGroup;
import com.obviro.redcell.inventory.group.Group;
import com.obviro.redcell.performance.util.DeviceMgmtStateCache;
import com.obviro.redcell.rci.assocframework.AssociationUtilFactory;
import com.obviro.redcell.rci.assocframework.IAssociationHelper54;
import com.obviro.redcell.rci.assocframework.ICAssociationUtil42;
import com.obviro.redcell.rci.assocframework.IECreateCAssociation;
import com.obviro.redcell.rci.assocframework.IECreateSAssociation;
import com.obviro.redcell.rci.assocframework.IEDeleteCAssociation;
import com.obviro.redcell.rci.assocframework.IEDeleteSAssociations;
import com.obviro.redcell.rci.assocframework.ISAssociationUtil42;
import com.obviro.redcell.rci.assocframework.ISAssociationUtil57;
import com.obviro.redcell.rci.assocframework.SAssociationNPC;
import com.obviro.redcell.rci.inventory.base.FilterProperty;
import com.obviro.redcell.rci.inventory.base.IInvBaseObject57;
import com.obviro.redcell.rci.inventory.base.IInvContainedObject56;
import com.obviro.redcell.rci.inventory.base.IInvCustomContainment56;
import com.obviro.redcell.rci.inventory.base.IInvHasContainment56;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.redcell.rci.inventory.base.IInvTxn57;
import com.obviro.redcell.rci.inventory.base.ITxnProvider57;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory56;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.redcell.rci.monitor.MonitorTargetNP;
import com.obviro.redcell.reportfw.BaseRptTemplate;
import com.obviro.redcell.reportfw.Report;
import com.obviro.reports.api.IReportService;
import com.obviro.reports.api.model.ReportDTO;
import com.obviro.reports.api.model.TemplateAttributeDTO;
import com.obviro.reports.api.model.TemplateDTO;
import com.obviro.reports.impl.migration.ReportMigrationFunctions;
import com.obviro.reports.impl.migration.TemplateMigrationFunctions;
import com.obviro.runtime.IOWBaseBean;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWVector;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

/**
 * Contained objects live in three containments managed by objImpl: thresholds, conditions and
 * calculations. loadThresholds, loadConditions and loadCalculations fill them and key each entry
 * by the contained object's OID.
 */
public class MonitorObject extends AbstractMonitorObject implements IMonitor63,
    IInvObject54, IInvHasContainment56, IInvCustomContainment56, Serializable, IOWBOMInternalUseMarker
{
  /** Serial version ID */
  private static final long serialVersionUID = 1L;
  
  /**
   * These five bean names let saveReportSetup sort the beans of pendingReportSetup. Any of the
   * three template names marks a report template, the definition name marks a report, and the
   * filter name marks an inventory filter. Beans with any other name are skipped.
   */
  private static final String RPT_TEMPLATE_BEAN_NAME =
      "com.obviro.redcell.reportfw.RptTemplate";
  private static final String TREND_RPT_TEMPLATE_BEAN_NAME =
      "com.obviro.redcell.reportfw.TrendRptTemplate";
  private static final String COMPARISON_RPT_TEMPLATE_BEAN_NAME =
      "com.obviro.redcell.reportfw.ComparisonRptTemplate";
  private static final String RPT_DEFINITION_BEAN_NAME =
      "com.obviro.redcell.reportfw.Report";
  private static final String RPT_FILTER_BEAN_NAME = 
      "com.obviro.redcell.inventory.base.InvFilterData";

  /** Minimum interval for test capture (in seconds)*/
  private static final int INTERVAL_SEC_MINIMUM = 10;

  /**
   * Subject key types whose targets are matched against existing states in updateOverrideTargets
   */
  private static final List<String> SPECIAL_KEY_TYPES =
      Lists.newArrayList("IPSLA", "RPM", "VRF", "IPSLAEthernet", "CiscoY1731Loss",
      	"CiscoY1731Delay");
  
  /**
   * Log4j logger
   */
  private static Logger log = Logger.getLogger(MonitorObject.class);

  // *****************************************************************************************************
  // * Instance Fields
  // *****************************************************************************************************
  /** OID of the retention association */
  private String retentionPolicyOID;

  /** OID of the retention association prior at the time of retrieval */
  private String oldRetentionPolicyOID;

  /** flag indicating if the entity list has changed since retrieval */
  private boolean isEntityListModified = false;

  /** flag indicating if the worker config has changed */
  private boolean isWorkerConfigModified = false;

  /** explicit entity targets NPCs */
  private List<MonitorTargetNP> explicitTargetList;

  /** group targets NPCs */
  private List<MonitorTargetNP> groupTargetList;
  
  /** filters for subcomponent capture */
  private Map<String, Map<String, InvFilterNPC>> subcomponentFilters;

  /** non-persisted group OID list for initial creation */
  private List<String> groupOIDs;

  /** Router class name */
  private String routerClass;

  /** Worker class name */
  private String workerClass;

  /** worker configuration BaseBean */
  private IOWBaseBean workerConfig;

  /** List of BaseBeans that represent a report to be created with this monitor */
  private List<IOWBean> pendingReportSetup;

  /** Current calculation names mapped to their types (pre-update) */
  private Map<String, Integer> existingCalcTypes;
  
  /** Current attribute names mapped to their metric types */
  private Map<String, Integer> existingAttributeTypes;

  /** NPCs that represent nested containments that must be initialized lazily */
  private List<ThresholdConfigNP> thresholdNPCs;
  /**
   * Condition configs waiting to be turned into contained objects by loadConditions. A null list
   * leaves the containment unchanged.
   */
  private List<ConditionConfigNP> conditionNPCs;
  /**
   * Calculation config read by loadCalculations. setCalculationNPC never leaves it null, and a new
   * monitor starts with an empty one.
   */
  private CalculationConfigNP calculationNP;
  /**
   * Maps each polling attribute name to the one-character code that calculation formulas use in
   * its place. It is filled by setCalculationNPC and extended by loadCalcCodeMap, and
   * getCalculationNPC and getCalculationCodeMap read from it.
   */
  private Map<String, String> calcCodeMap;
  
  /** Auditing Templates */
  private AuditExplicitTargetsChangedNP auditExplicitTargetsChange = new AuditExplicitTargetsChangedNP();
  /**
   * Audit payloads. initializeMonitorAudits captures their old values at load, and
   * saveMonitorAudits fills in the new values at save.
   */
  private AuditPollingIntervalChangedNP auditIntervalChange = new AuditPollingIntervalChangedNP();
    
  /**
   * Maps an inventory attribute name to a monitor attribute name, as built in updateMonitorObject.
   * It is loaded from IMetricMappingMgr for stored monitors and written back on every save.
   * getBasicMetricMappings replaces null with an empty map.
   */
  private Map<String, String> basicMetricMapping = null;
  /**
   * While null, the generic entity associations are left alone on save. Once set through
   * setGenericEntityAssociation, the stored associations are made to match it, so an empty
   * collection removes them all.
   */
  private Collection<String> entityOIDsForAssociation = null;

  /**
   * Filled only by loadFilterAssociations and handed out as is by getMonitorFiltersMap. Saving
   * filters does not update it.
   */
  private Map<String, MonitorFilter> monitorFiltersMap = null;

  /**
   * Created on first use by getImplicitTargetHelper and reused after that.
   */
  private IImplicitTargetHelper implicitTargetHelper;

  // *****************************************************************************************************
  // * Constructors
  // *****************************************************************************************************

  /**
   * Creates a new monitor within the given transaction.
   * 
   * @throws com.obviro.common.exception.OWUserException
   * @throws com.obviro.core.bom.OWBOMAPIException
   */
  public MonitorObject(IInvTxn56 pTxnObj) throws OWUserException,
      OWBOMAPIException
  {
    // Delegates with a null OID. The shared constructor then lets objImpl.isNew() decide between
    // loading related rows and applying new-monitor defaults.
    this(null, pTxnObj);
  }
  
  /**
   * Constructor used to create a new MonitorObject from a Template
   * 
   * @throws com.obviro.common.exception.OWUserException
   * @throws com.obviro.core.bom.OWBOMAPIException
   */
  public MonitorObject(MonitorTemplate pMonitorTemplateNP) throws OWUserException,
      OWBOMAPIException
  {
    // A template-based monitor is built with a null BOM. Containments and mandatory flags are set
    // up first because updateMonitorObject fills those containments.
    objImpl = InvDataUtilFactory.createInvBaseObject(null, "PMMonitor", null);
    initializeMonitorObject();
    // This path never calls initializeMonitorObject(IInvTxn56), so the enabled flag, polling
    // interval and unit defaults come from updateMonitorObject instead.
    initializeMonitorObject(pMonitorTemplateNP);
  }

  public void setOID(String oid) {
    // Changes only the identity of the underlying base object. Related rows such as targets,
    // filters or the subscription are not touched here.
    this.objImpl.setOID(oid);
  }

  /**
   * Constructor used when MonitorObject exists in the Database
   * 
   * @param pOID
   * @param pTxnObj
   * @throws com.obviro.common.exception.OWUserException
   * @throws com.obviro.core.bom.OWBOMAPIException
   */
  public MonitorObject(String pOID, IInvTxn56 pTxnObj) throws OWUserException,
      OWBOMAPIException
  {
    // The BOM of the caller's transaction is handed to the base object, and the same transaction
    // is used below to load targets, filters and the subscription.
    objImpl = InvDataUtilFactory.createInvBaseObject(pOID, "PMMonitor", 
        pTxnObj.getBOM());
    // Containments must be registered before the load step, because loading calculations,
    // thresholds and conditions puts entries into them.
    initializeMonitorObject();
    initializeMonitorObject(pTxnObj);
  }

  /**
   * Loads the monitor with the given OID.
   * @param pOID the monitor OID
   * @return the Monitor object instance.
   * @throws Exception on error
   */
  public static IMonitor60 getInstance(String pOID) throws Exception {
    // Goes through the inventory data manager rather than a constructor, passing no transaction.
    // The result is cast to IMonitor60.
    return (IMonitor60) InvDataUtilFactory56.createInvDataMgr()
        .getInvObject("PMMonitor", pOID, null);
  }

  /**
   * Creates a copy of this instance.
   * @param pCopy The instance to copy
   * @throws OWUserException 
   * @throws OWBOMAPIException 
   */
  public MonitorObject(MonitorObject pCopy) throws OWUserException, OWBOMAPIException
  {
    try
    {
      // Only the base object is cloned. The explicit target list and worker config are assigned as
      // references, so the copy and the source share those objects. Group targets, filters,
      // calculation state and mappings are not set by this constructor.
      objImpl = (IInvBaseObject57) pCopy.objImpl.clone();
      retentionPolicyOID = pCopy.retentionPolicyOID;
      explicitTargetList = pCopy.explicitTargetList;
      routerClass = pCopy.routerClass;
      workerClass = pCopy.workerClass;
      workerConfig = pCopy.workerConfig;
    }
    catch (Exception _e)
    {
      // A failure is only logged, which leaves the copy with whatever fields were assigned before
      // the exception.
      log.error("Error constructing copy: ", _e);
    }
  }

  /**
   * Creates a copy of this instance
   * @return the new instance
   * @throws Exception for any error
   */
  public MonitorObject copy(IOWBOMClient pBOM) throws Exception {
    // clone() delegates to the copy constructor and returns null when that construction fails.
    MonitorObject _retVal = (MonitorObject) clone();
    // A fresh OID makes the copy a separate monitor. Clearing the subscription OID stops the copy
    // from pointing at the source's subscription until saveSubscription stores its own.
    _retVal.objImpl.assignNewOID();
    _retVal.storeProperty("com.obviro.broadscope.monitor.Monitor_SubscriptionOID", null);

    OWBCDTAttribute _nameAttr = _retVal.objImpl
        .getAttribute("com.obviro.broadscope.monitor.Monitor_Name");
    // The new name is the old one with a fixed prefix; for example, a monitor named Cpu becomes
    // CopyOfCpu.
    _nameAttr.setValue("CopyOf" + _nameAttr.getValueAsString());
    
    try
    {
      // The report templates, reports and filters of the source monitor are gathered by the
      // source's own OID and subscription OID, so saveReportSetup can recreate them for the copy
      // on its first save. A BOM error is logged and the copy then has no report setup.
      _retVal.pendingReportSetup = getReportingBeans(pBOM, objImpl.getOID(),
          getSubscriptionOID());
    }
    catch (OWBOMAPIException _e)
    {
      log.error(_e,_e);
    }
    
    if (basicMetricMapping != null) {
      // A new HashMap is made so that edits to the copy's mappings do not change the source's map.
      _retVal.basicMetricMapping = Maps.newHashMap(basicMetricMapping);
    }
    return _retVal;
  }

  /**
   * Returns a "copy" of this instance. The caller is responsible for casting the return object
   * to the correct instance type.
   */
  @Override
  public Object clone()
  {
    MonitorObject _retVal = null;
    try {
      // Any failure of the copy constructor is logged and null is returned, so callers that cast
      // the result must be ready for null.
      _retVal = new MonitorObject(this);
    }
    catch (Exception _e) {
      log.error("Error clone: ", _e);
    }
    return _retVal;
  }

  public Map<String, MonitorFilter> getMonitorFiltersMap() {
    return this.monitorFiltersMap;
  }

  /**
   * Sets up the containments and the mandatory attributes; called from the constructors.
   */
  @SuppressWarnings("unchecked")

  private void initializeMonitorObject()
  {
    try
    {
      // Calculations get a containment here, but getContainmentNames and getContainedEntityType
      // list only thresholds and conditions.
      objImpl.manageContainment("ContainedThresholdAttributes", null,
          "PMMonitorAttrThreshold", null, this);
      objImpl.manageContainment("ContainedConditions", null,
          "PMMonitorCondition", null, this);
      objImpl.manageContainment("ContainedCalculations", null,
          "PMMonitorCalculation", null, this);
      // These flags make name, enabled state, polling interval, units and retention policy
      // required during validation. Interval, units and retention policy are also marked
      // AFFECTS_EDITS.
      objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_Name").setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
      objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_Enabled").setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
      objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_PollingIntervalUnits").setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
      objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_PollingIntervalUnits").setAttributeProperty(OWBCDTAttrProp.AFFECTS_EDITS, true);
      objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_PollingInterval").setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
      objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_PollingInterval").setAttributeProperty(OWBCDTAttrProp.AFFECTS_EDITS, true);
      objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID").setAttributeProperty(OWBCDTAttrProp.MANDATORY, true);
      objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID").setAttributeProperty(OWBCDTAttrProp.AFFECTS_EDITS, true);

      // Only a new monitor gets a default retention config. A stored monitor keeps the retention
      // values it already holds.
      if (objImpl.isNew())
      {
        setRetentionNPC(new MonitorRetentionConfigNP());
      }
    }
    catch (Exception _e)
    {
      // Setup errors are logged and swallowed, so construction continues with whatever part
      // succeeded.
      log.error(_e, _e);
    }
  }

  protected void initializeMonitorObject(IInvTxn56 pInvTxn) throws OWUserException
  {
    try
    {
      // A stored monitor reloads its related rows, while a new one only receives default values.
      if (!objImpl.isNew())
      {
        // The filter map is reused or created empty before loadFilterAssociations adds to it, so a
        // repeated load does not keep stale keys.
        if (subcomponentFilters != null) {
          subcomponentFilters.clear();
        }
        else {
          subcomponentFilters = new HashMap<String, Map<String, InvFilterNPC>>();
        }

        // One rule engine client is built here for the retention association lookup below.
        OWRuleEngineClient _engine = new OWRuleEngineClient();
        // Entity associations must load before initializeMonitorAudits, which reads the size of
        // explicitTargetList as the old explicit target count.
        loadEntityAssociations(pInvTxn);
        loadGroupAssociations(pInvTxn);
        loadFilterAssociations(pInvTxn);
        loadSubscription(pInvTxn);
        // loadCalculations, loadThresholds and loadConditions do nothing while their source field
        // (calculationNP, thresholdNPCs, conditionNPCs) is null. loadCalcCodeMap always runs and
        // gives codes to any numeric attribute that lacks one.
        loadCalculations();
        loadCalcCodeMap();
        loadThresholds();
        loadConditions();
        // Sets both retentionPolicyOID and oldRetentionPolicyOID, which saveRetentionAssociation
        // compares later to decide what to delete or create.
        loadRetentionAssociation(_engine);
        initializeMonitorAudits();       
        
        // The basic metric mappings are kept in a separate store fetched by monitor OID, not as
        // attributes of objImpl.
        IMetricMappingMgr _invMappingMgr = 
          (IMetricMappingMgr) Factory.getInstance(IMetricMappingMgr.class);
        basicMetricMapping = _invMappingMgr.getMonitorMapping(pInvTxn.getBOM(),
            objImpl.getOID());
        
        // A stored monitor's type is locked against writes, while a new monitor can still have its
        // type set.
        objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_MonitorType").setAttributeProperty(OWBCDTAttrProp.NOT_WRITEABLE, true);
      }
      else
      {
        // New monitor defaults are enabled, with an interval of 5 and unit code 2.
        // getIntervalMillis treats code 2 as minutes, so the default is 5 minutes.
        objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_Enabled").setValue(Boolean.TRUE);
        objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_PollingInterval").setValue(5);
        setPollingUnit(2);
        // An empty calculation config and code map give the later code map and calculation calls
        // non-null fields to work with.
        calculationNP = new CalculationConfigNP();
        calcCodeMap = new HashMap<String, String>();
      }
    }
    catch (OWUserException _e) {
      // User errors propagate; any other failure is logged and rethrown as a user error.
      throw _e;
    }
    catch (Exception _e)
    {
      log.error(_e, _e);
      // Non-user errors are logged and turned into an OWUserException that names the monitor OID.
      throw new OWUserException(_e, "Error loading monitor " + objImpl.getOID());
    }
    finally
    {
      // Runs even when loading fails, so the retention flags are reset and the base object leaves
      // initialization in every case.
      runThroughEdits();
      objImpl.initializationComplete();
    }
  }

  @Override
  public int getIMonitorVersion() {
    // Matches the IMonitor63 interface that this class declares.
    return 63;
  }

  /**
   * @param pOID of the retention policy to be associated 
   */
  @Override
  public void setRetentionPolicyOID(String pOID)
  {
    // Only the field changes. saveRetentionAssociation overwrites it from the
    // Monitor_RetentionPolicyOID attribute before comparing, so a value set only here does not
    // reach the database.
    retentionPolicyOID = pOID;
  }

  /**
   * @return the OID of the retention policy
   */
  @Override
  public String getRetentionPolicyOID()
  {
    return retentionPolicyOID;
  }

  /**
   * Sets the associated managed elements on the monitor (PMMonitorEquipment)
   * @param pTargets for the given monitor to be associated; group targets are kept apart
   *  from explicit targets
   */
  @Override
  public void setTargets(List<MonitorTargetNP> pTargets) {
    // Each call replaces all three lists, so the given list is the complete new target set rather
    // than an addition to the old one.
    explicitTargetList = new ArrayList<MonitorTargetNP>();
    groupTargetList = new ArrayList<MonitorTargetNP>();
    groupOIDs = new ArrayList<String>();

    for (MonitorTargetNP _target : pTargets)
    {
      // Targets whose subject OID resolves to a Group class go to the group lists. Every other
      // target, including one with a Hibernate OID, is an explicit target.
      if (isGroupOID(_target.getSubjectOID())) {
        groupTargetList.add(_target);
        groupOIDs.add(_target.getSubjectOID());
      }
      else {
        if (log.isDebugEnabled()){        
          log.debug("setTargets value = " + _target.getSubjectKeyValue() 
                + " override = "+_target.isOverrideDomainID() + " domainid = "+_target.getDomainID());
          }
        explicitTargetList.add(_target);
      }
    }
    // Marks the target list as changed for isModified and for the explicit target audit, even when
    // the new list equals the old one.
    isEntityListModified = true;
  }

  private boolean isGroupOID(String pOID)
  {
    // Hibernate OIDs are treated as non-groups without looking up any class.
    if (PMUtil.isHibernateOID(pOID))
    {
      return false;
    }

    // The class named by the OID is loaded and tested against Group, so subclasses of Group count
    // as groups too.
    String _className = OWOID.getFullClassName(pOID);

    try
    {
      Class<?> _class = OWUtility.forName(_className);
      if (!Group.class.isAssignableFrom(_class))
      {
        return false;
      }

      return true;
    }
    catch (Exception _e)
    {
      // An OID whose class cannot be loaded is treated as not a group, and the exception is logged
      // only at trace level.
      if (log.isTraceEnabled())
      {
        log.trace("Exception", _e);
      }

      return false;
    }
  }

  /**
   * @return the list of explicit and group targets
   */
  @Override
  public List<MonitorTargetNP> getTargets()
  {
    // Returns a new list with the explicit targets first and the group targets after them. The
    // target objects are the same instances this monitor holds.
    List<MonitorTargetNP> _targets = new ArrayList<MonitorTargetNP>();

    if (explicitTargetList != null)
    {
      for (MonitorTargetNP _np : explicitTargetList)
      {
        _targets.add(_np);
      }
    }

    if (groupTargetList != null)
    {
      for (MonitorTargetNP _np : groupTargetList)
      {
        _targets.add(_np);
      }
    }

    return _targets;
  }

  @Override
  public List<String> getTargetStateOIDs()
  {
    // Target state OIDs are not tracked by this class, and callers get null.
    return null;
  }

  /**
   * Takes the monitor router FQ Classname.
   * @param pClass the router class name
   */
  @Override
  public void setRouterClass(String pClass)
  {
    routerClass = pClass;
  }

  /**
   * @return gets the fully qualified class name of the Router that is constructed when the monitor
   *         is instantiated to be run
   */
  @Override
  public String getRouterClass()
  {
    return routerClass;
  }

  /**
   * Takes the monitor worker classname.
   * @param pClass the worker class name
   */
  @Override
  public void setWorkerClass(String pClass)
  {
    workerClass = pClass;
  }

  /**
   * @return gets the fully qualified class name of worker that is instantiated when the monitor is
   *         run
   */
  @Override
  public String getWorkerClass()
  {
    return workerClass;
  }

  /**
   * Takes the config that will be passed to the worker when it is instantiated.
   * @param pCfg the worker configuration
   */
  @Override
  public void setWorkerConfig(IOWBaseBean pCfg)
  {
    workerConfig = pCfg;
    // Any call counts as a change for isModified, even when the same config is passed again.
    isWorkerConfigModified = true;
  }

  /**
   * @return gets the config that will be passed to the worker when it is instantiated
   */
  @Override
  public IOWBaseBean getWorkerConfig()
  {
    return workerConfig;
  }

  /**
   * Gets the OID of the published subscription for this monitor.
   */
  @Override
  public String getSubscriptionOID()
  {
    // saveSubscription stores this OID in the base object. loadSubscription and the commit
    // callback read it back from there.
    return (String) readProperty("com.obviro.broadscope.monitor.Monitor_SubscriptionOID");
  }

  /**
   * @return gets the publish interval for the contained polling subscription
   */
  @Override
  public int getInterval()
  {
    Integer _interval = (Integer) readProperty("com.obviro.broadscope.monitor.Monitor_PollingInterval");

    if (_interval == null)
    {
      // A missing value falls back to 5, the same interval that new monitors receive by default.
      debug("com.obviro.broadscope.monitor.Monitor_PollingInterval not defined, assuming 5");
      return 5;
    }

    return _interval.intValue();
  }

  /**
   * @return gets the publish interval unit for the contained polling subscription
   */
  @Override
  public int getIntervalUnits()
  {
    Integer _unit = null;
    // The units attribute holds a display value, and its database value is the integer code used
    // throughout this class, such as 2 on the default path.
    OWBCDTAttribute _unitAttr = objImpl
        .getAttribute("com.obviro.broadscope.monitor.Monitor_PollingIntervalUnits");
    if (_unitAttr instanceof OWBCDTMappedCodedValueAttr)
    {
      _unit = (Integer) ((OWBCDTMappedCodedValueAttr) _unitAttr)
          .getDatabaseValue(null);
    }
    else
    {
      // Any other attribute type leaves the unit null, so the default below applies.
      debug("%s is unexpected type: %s", "com.obviro.broadscope.monitor.Monitor_PollingIntervalUnits", _unitAttr
        .getClass().getName());
    }

    if (_unit == null)
    {
      debug("com.obviro.broadscope.monitor.Monitor_PollingIntervalUnits not defined, assuming minutes");
      // Code 2 is the code that getIntervalMillis treats as minutes.
      return 2;
    }

    return _unit.intValue();
  }

  /**
   * Calculates the number of milliseconds represented by the combination of the interval and the
   * interval units settings.
   * @return the milliseconds for publish
   */
  @Override
  public long getIntervalMillis()
  {
    // Code 3 is hours, code 2 is minutes, and any other code, including 1, is seconds. For
    // example, interval 5 with code 2 gives 5 × 60000 = 300000 ms, and interval 30 with code 1
    // gives 30000 ms.
    if (getIntervalUnits() == 3)
    {
      return getInterval() * (60 * 60 * 1000);
    }
    else if (getIntervalUnits() == 2)
    {
      return getInterval() * (60 * 1000);
    }
    else
    {
      // otherwise assume seconds...
      return getInterval() * 1000;
    }
  }

  @Override
  public List<IPollingAttributeDef> getAttributeDefs()
  {
    List<IPollingAttributeDef> _defs = new ArrayList<IPollingAttributeDef>();

    try
    {
      // Each call builds a new polling worker configured from a config made from this monitor. Any
      // failure yields an empty list instead of an exception.
      MonitorPollingWorker _worker = new MonitorPollingWorker();
      _worker.configure(MonitorSubscriptionHelper.createMonitorConfig(this));
      Map<String, IPollingAttributeDef> _defMap = _worker.createAttributeDefs();
      _defs.addAll(_defMap.values());
    }
    catch (Exception _e)
    {
      log.error("Failed to create attribute defs", _e);
    }

    return _defs;
  }

  @Override
  public List<IPollingAttributeDef> getTrendableAttributeDefs()
  {
    // Works on the fresh list returned by getAttributeDefs, so removing the non-trendable entries
    // changes no shared state.
    List<IPollingAttributeDef> _defs = getAttributeDefs();

    Iterator<IPollingAttributeDef> _iter = _defs.iterator();
    while (_iter.hasNext())
    {
      if (!_iter.next().isTrendable())
      {
        _iter.remove();
      }
    }

    return _defs;
  }

  @Override
  public List<IPollingAttributeDef> getDelegateWorkerAttributeDefs(boolean pNumericOnly)
  {
    List<IPollingAttributeDef> _defs = new ArrayList<IPollingAttributeDef>();

    try
    {
      MonitorPollingWorker _worker = new MonitorPollingWorker();
      // Uses createMonitorConfig with all four flags false. When that returns null, the list stays
      // empty and existingAttributeTypes keeps its previous value.
      MonitorPollingConfigNP _config = MonitorSubscriptionHelper.createMonitorConfig(this,
          false, false, false, false);
      if (_config != null)
      {
        _worker.configure(_config);
        Map<String, IPollingAttributeDef> _defMap = _worker.createDelegateWorkerAttributeDefs();
        _defs.addAll(_defMap.values());
        // existingAttributeTypes is rebuilt on every call that gets a config, so it holds the
        // name-to-type pairs from the most recent call.
        existingAttributeTypes = new HashMap<String, Integer>();
        Iterator<IPollingAttributeDef> _iter = _defs.iterator();
        while (_iter.hasNext())
        {
          IPollingAttributeDef _def = _iter.next();
          // A name containing _ or : is logged and dropped here rather than failing the whole
          // call. saveReportSetup keeps only the text after the last _ of a report attribute name,
          // so a name that itself contained _ would be cut short there.
          if (_def.getName().contains("_") || _def.getName().contains(":"))
          {
            log.error("Invalid Attribute Name:" + _def.getName()
                + "polling attributes may not contain _ or :");
            _iter.remove();
          }
          else
          {
            existingAttributeTypes.put(_def.getName(), _def.getMetricType());
          }
        }
        
        // Pruning runs after the types are recorded, so non-numeric attributes still appear in
        // existingAttributeTypes.
        if (pNumericOnly){
          pruneNonNumericAttributeDefs(_defs);
        }
      }
    }
    catch (Exception _e)
    {
      log.error("Failed to create delegate worker attribute defs", _e);
    }

    return _defs;
  }
  
  @Override
  public List<IPollingAttributeDef> getFundementalAttributeDefs(boolean pNumericOnly)
  {
    List<IPollingAttributeDef> _defs = new ArrayList<IPollingAttributeDef>();

    try
    {
      MonitorPollingWorker _worker = new MonitorPollingWorker();
      // Follows the same pattern as getDelegateWorkerAttributeDefs but with the second flag set to
      // true, and it neither checks names nor records types. Errors yield an empty list.
      _worker.configure(MonitorSubscriptionHelper.createMonitorConfig(
          this, false, true, false, false));
      Map<String, IPollingAttributeDef> _defMap = _worker.createFundementalAttributeDefs();
      _defs.addAll(_defMap.values());
      
      if (pNumericOnly){
        pruneNonNumericAttributeDefs(_defs);
      }
    }
    catch (Exception _e)
    {
      log.error("Failed to create fundemental attribute defs", _e);
    }

    return _defs;
  }
  
  protected void pruneNonNumericAttributeDefs(List<IPollingAttributeDef> pAttributeDefs){
    // Removes entries in place through the iterator, so the caller's list is changed and nothing
    // is returned.
    Iterator<IPollingAttributeDef> _iter = pAttributeDefs.iterator();
    while (_iter.hasNext())
    {
      // metric type 0 is non-numeric
      if (_iter.next().getMetricType() == 0)
      {
        _iter.remove();
      }
    }  
  }

  public String getContainedEntityType(String pContainmentName)
  {
    // Only thresholds and conditions are reported here. Calculations are a containment of the base
    // object but have no entry here or in getContainmentNames.
    if (pContainmentName.equals("ContainedThresholdAttributes"))
    {
      return "PMMonitorThreshold";
    }
    else if (pContainmentName.equals("ContainedConditions"))
    {
      return "PMMonitorCondition";
    }

    return null;
  }

  public List<String> getContainmentNames()
  {
    List<String> _retVal = new ArrayList<String>();
    _retVal.add("ContainedThresholdAttributes");
    _retVal.add("ContainedConditions");
    return _retVal;
  }

  @Override
  public OWBaseVector<ThresholdConfigNP> getThresholdNPCs()
  {
    // Builds a new vector of the contained thresholds' NPCs on each call, in the iteration order
    // of the containment map.
    OWBaseVector _retVal = new OWBaseVector(ThresholdConfigNP.class);
    Map<String, MonitorThresholdAttrObject> _attrThresholdObjectMap = getContainmentMap("ContainedThresholdAttributes");
    for (MonitorThresholdAttrObject _attrObject : _attrThresholdObjectMap.values())
    {
      _retVal.add(_attrObject.getNPC());
    }
    return _retVal;
  }

  @Override
  public OWBaseVector<ConditionConfigNP> getConditionNPCs()
  {
    OWBaseVector _retVal = new OWBaseVector(ConditionConfigNP.class);
    Map<String, MonitorConditionObject> _attrConditionObjectMap = getContainmentMap("ContainedConditions");
    for (MonitorConditionObject _attrObject : _attrConditionObjectMap.values())
    {
      _retVal.add(_attrObject.getNPC());
    }
    return _retVal;
  }

  @Override
  public List<ThresholdInterval> getThresholdIntervals(String pAttrName)
  {
    // Returns a copy of the first matching threshold's interval list. A match with a null or empty
    // list is passed over, and null is returned when nothing qualifies.
    Map<String, MonitorThresholdAttrObject> _attrThresholdObjectMap = getContainmentMap("ContainedThresholdAttributes");

    for (MonitorThresholdAttrObject _attrObject : _attrThresholdObjectMap.values())
    {
      if (pAttrName.equals(_attrObject.readProperty("PMMonitorAttrThreshold_AttrName")))
      {
        ThresholdConfigNP _np = (ThresholdConfigNP) _attrObject.getNPC();
        if (_np != null)
        {
          OWBaseVector<ThresholdInterval> _thresholdList = _np.getThresholdDefs();
          if (_thresholdList != null && !_thresholdList.isEmpty())
          {
            return new ArrayList<ThresholdInterval>(_thresholdList);
          }
        }
      }
    }

    return null;
  }

  public IOWBCDTValidationError saveObject(IInvTxn56 pInvTxn) throws Exception
  {
    OWBCDTObjectValidationError _error =
        new OWBCDTObjectValidationError(objImpl.getOID(), objImpl
            .getEntityName(), null);

    // require at least one target selection
    if (((explicitTargetList == null) || explicitTargetList.isEmpty())
        && ((groupTargetList == null) || groupTargetList.isEmpty())
        && ((subcomponentFilters == null) || subcomponentFilters.isEmpty()))
    {
      // The missing-target error is only recorded, and the save below still runs, so the caller
      // must inspect the returned result. A monitor that has only subcomponent filters counts as
      // having targets.
      _error.addValidationError("PM_MONITOR_MANAGER", 52,
          2, (String[]) null);
    }

    // The presentation type is set on first save from the monitor type adaptor. A missing value
    // becomes 0, and any error is logged without stopping the save.
    if (isNew()) {
      String _monitorType = (String) readProperty("com.obviro.broadscope.monitor.Monitor_MonitorTypeID");
      if (_monitorType != null) {

        try {
          IMonitorMgr60 _monitorMgr = MonitorMgrFactory.getMonitorMgr();
          OCIAdaptor _adaptor = _monitorMgr
              .getMonitorTypeAdaptor(_monitorType);
          Integer _presentationType = (Integer) _adaptor.getObject(
              "PresentationType");
          if (_presentationType == null) {
            _presentationType = new Integer(0);
          }
          storeProperty("com.obviro.broadscope.monitor.Monitor_PresentationType", _presentationType);
        }
        catch (Exception _e) {
          log.error("Exception", _e);
        }
      }
    }

    IOWRuleEngineClient _engine = null;
    try
    {
      // One rule engine client serves all the association saves and is closed in the finally
      // block.
      _engine = new OWRuleEngineClient();
      
      // The association saves come first. The subscription is saved next and its OID stored before
      // the mappings, which read getSubscriptionOID.
      saveFiltersAssociations(pInvTxn, _engine);

      saveGroupAssociations(pInvTxn, _engine);
      saveEntityAssociations(pInvTxn, _engine);
      saveRetentionAssociation(_engine);

      PollingSubscription _subscription = saveSubscription(pInvTxn);
      
      // The saved subscription's worker config is cast to MonitorPollingConfigNP. When it says not
      // to update network status, all of this monitor's targets are set indeterminate and the
      // monitor's equipment health status is updated.
      MonitorPollingConfigNP _config = 
        (MonitorPollingConfigNP) _subscription.getWorkerConfig();           
      if (!_config.getUpdateNetworkStatus()){
        IMonitorDAO _monitorDAO = MonitorDAOImpl.getInstance();
        Set<String> _monitorOID = new HashSet<String>();
        _monitorOID.add(_config.getMonitorOID());
        _monitorDAO.setAllTargetsIndeterminate(_monitorOID);
        _monitorDAO.updateMonitorEquipHealthStatus(_monitorOID);
      }
               
      IMetricMappingMgr _invMappingMgr = 
        (IMetricMappingMgr) Factory.getInstance(IMetricMappingMgr.class);
      // Writes the basic metric mappings under both the monitor OID and its new subscription OID.
      // getBasicMetricMappings supplies an empty map when none was set.
      _invMappingMgr.setMonitorMapping(pInvTxn, objImpl.getOID(), 
         getSubscriptionOID(), getBasicMetricMappings());
      
      MonitorTrendableAPI.saveTrendableEntities(pInvTxn, _engine, this);

      // Report templates are created only on first save. An update instead refreshes the retained
      // calculation and attribute type data.
      if (isNew())
      {
        saveReportSetup(pInvTxn);
      }
      else
      {
        cleanupRetainedData();
      }

      // The audits check isNew() and the attribute MODIFIED flags, so they are logged before
      // objImpl.saveObject writes the base object.
      saveMonitorAudits();

      // The base object is written after all the related rows, inside the same transaction.
      objImpl.saveObject(pInvTxn);

      // Fire off the poll rule noting monitor changes
      // here we'll use a callback that happens on commit...
      ((IInvTxn57) pInvTxn).addTxnProvider(new MonitorChangeCallback((String) readProperty(
          "com.obviro.broadscope.monitor.Monitor_SubscriptionOID")));
    }
    catch (Throwable t)
    {
      // Any failure after validation is logged and passed on to the caller.
      log.error(t, t);
      // The caught Throwable is logged and rethrown with its own type, so checked exceptions and
      // errors reach the caller unchanged.
      if (t instanceof Exception)
      {
        throw (Exception) t;
      }
      throw (Error) t;
    }
    finally
    {
      if (_engine != null){
        try
        {
          // Closing the engine sessions can fail. That failure is logged at debug level and does
          // not replace the save's own result or exception.
          _engine.endSessions();
        }
        catch (Exception _e)
        {
          log.debug(_e, _e);
          
        }
      }
    }

    // Returned whether or not it holds the missing-target error.
    return _error;
  }

  private void saveFiltersAssociations(IInvTxn56 pInvTxn, IOWRuleEngineClient _engine) {

    // All existing filter rows for the monitor are removed first and then rewritten from
    // subcomponentFilters. The map is therefore the full new set, and a null or empty map leaves
    // the monitor with no filters.
    MonitorFilterHelper.removeMonitorFilters(objImpl.getOID());

    if (subcomponentFilters != null && subcomponentFilters.size() > 0) {
      Iterator<Map.Entry<String, Map<String, InvFilterNPC>>> _iter =
        subcomponentFilters.entrySet().iterator();
      while (_iter.hasNext()) {
        Map.Entry<String, Map<String, InvFilterNPC>> _entry = _iter.next();
        String _key = (String) _entry.getKey();
        String _equipMgrOID = null;
        String _groupOID = null;
        // Each outer key is either an equipment manager OID or a group OID, and the row receives
        // only the one it matches.
        if (EntityTypeLookup.isEquipMgrOID(_key)) {
          _equipMgrOID = _key;
        }
        else {
          _groupOID = _key;
        }
        Map<String, InvFilterNPC> _invFilterMap = _entry.getValue();
        // A key that has filters gets one row per filter. A key with a null or empty inner map
        // gets a single row with no filter OIDs and the subcomponent flag set, which
        // loadFilterAssociations reads back as a null inner map.
        if (_invFilterMap != null && _invFilterMap.size() > 0) {
          for (Map.Entry<String, InvFilterNPC> _filterEntry : _invFilterMap
            .entrySet()) {
            InvFilterNPC _invFilterNPC = _filterEntry.getValue();
            if (_invFilterNPC != null) {
              try {
                // save the filter first to obtain its OID
                _invFilterNPC.setProperties(FilterProperty.INTERNAL.getValue());
                InvDataUtilFactory.createInvFilterMgr().saveFilter(_invFilterNPC);
                String _interfaceFilterOID = null;
                String _portFilterOID = null;
                // A filter whose name contains Interface fills the interface column, and every
                // other filter fills the port column. These match the Interface and Port inner
                // keys used when loading.
                if (_invFilterNPC.getName().contains("Interface")) {
                  _interfaceFilterOID = _invFilterNPC.getFilterOID();
                }
                else {
                  _portFilterOID = _invFilterNPC.getFilterOID();
                }
                //Now use _interfaceFilterOID or _portFilterOID to create the monitor filter
                MonitorFilter _filter = new MonitorFilter();
                _filter.setGroupOID(_groupOID);
                _filter.setEquipMgrOID(_equipMgrOID);
                _filter.setMonitorOID(objImpl.getOID());
                _filter.setInterfaceFilterOID(_interfaceFilterOID);
                _filter.setPortFilterOID(_portFilterOID);
                _filter.setSubcomponentFilterFlag(false);
                pInvTxn.commitObject(_filter);
              }
              catch (OWException _e) {
                // A failed filter save is logged and only that filter is skipped. The other
                // filters and keys are still written.
                log.error("saveFiltersAssociations encountered OWException ", _e);
              }
              catch (OWRemoteException _e) {
                log.error("saveFiltersAssociations encountered OWRemoteException ", _e);
              }
            }
          }
        }
        else {
          MonitorFilter _filter = new MonitorFilter();
          _filter.setGroupOID(_groupOID);
          _filter.setEquipMgrOID(_equipMgrOID);
          _filter.setMonitorOID(objImpl.getOID());
          _filter.setInterfaceFilterOID(null);
          _filter.setPortFilterOID(null);
          _filter.setSubcomponentFilterFlag(true);
          pInvTxn.commitObject(_filter);
        }
      }
    }
  }

  /**
   * Applies the settings of the given template to this monitor.
   * @throws OWUserException 
   */
  public void updateMonitorObject(MonitorTemplate pMonitorTemplateNP) throws OWUserException
  {
    try
    {
      // The monitor type adaptor supplies the router class and display name, and the template
      // supplies the rest.
      IMonitorMgr60 _monitorMgr = MonitorMgrFactory.getMonitorMgr();
      OCIAdaptor _adaptor = _monitorMgr.getMonitorTypeAdaptor(pMonitorTemplateNP
          .getMonitorTypeID());
      setRouterClass(_adaptor.getString("RouterClassName"));
      setWorkerClass(pMonitorTemplateNP.getDelegateWorkerType());
      setWorkerConfig(pMonitorTemplateNP.getDelegateWorkerConfig());
      // These setters only store the template's configs. The load calls further down turn them
      // into contained objects and codes.
      setThresholdNPCs(pMonitorTemplateNP.getThresholdConfigs());
      setConditionNPCs(pMonitorTemplateNP.getConditionConfigs());
      setCalculationNPC(pMonitorTemplateNP.getCalculationConfig());
      setRetentionNPC(pMonitorTemplateNP.getRetentionConfig());
      
      Collection<BasicMetricMappingNP> _mappings = pMonitorTemplateNP
        .getBasicMetricMappings();
      Map<String, String> _mapping = new HashMap<String, String>();
      // Each mapping is keyed by its inventory attribute name, so a duplicate name keeps the last
      // mapping.
      for (BasicMetricMappingNP _np : _mappings) {
        _mapping.put(_np.getInvAttributeName(), _np.getMonitorAttributeName());
      }
      setBasicMetricMappings(_mapping);
      
      storeProperty("com.obviro.broadscope.monitor.Monitor_Description", pMonitorTemplateNP
          .getDescription());
      storeProperty("com.obviro.broadscope.monitor.Monitor_MonitorTypeID", pMonitorTemplateNP
          .getMonitorTypeID());
      storeProperty("com.obviro.broadscope.monitor.Monitor_MonitorType", _adaptor
          .getString("DisplayName"));
      // Template-built monitors start enabled with an interval of 5 and unit code 2, the same
      // defaults a new monitor gets in initializeMonitorObject(IInvTxn56).
      objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_Enabled").setValue(Boolean.TRUE);
      objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_PollingInterval").setValue(5);
      setPollingUnit(2);
      storeProperty("com.obviro.broadscope.monitor.Monitor_EmitAvailabilityEvents", pMonitorTemplateNP.getEmitAvailabilityEvents());
      storeProperty("com.obviro.broadscope.monitor.Monitor_UpdateNetworkStatus", pMonitorTemplateNP.getUpdateNetworkStatus());
      storeProperty("com.obviro.broadscope.monitor.Monitor_FailCountReqForUpdate", 
          pMonitorTemplateNP.getFailCountReqForUpdate());
      
      // Uses the same load order as the stored-monitor path, each step reading the config just
      // stored by the setters above.
      loadCalculations();
      loadCalcCodeMap();
      loadThresholds();
      loadConditions();

      // Kept until saveReportSetup runs on the first save.
      pendingReportSetup = pMonitorTemplateNP.getReportSetup();
    }
    catch (Exception _e)
    {
      // Errors are logged rather than thrown, so the template may be only partly applied.
      // runThroughEdits still runs afterwards.
      log.error("Unable to initialize Monitor Object using Template: " + _e.getMessage(), _e);
    }
    finally
    {
      runThroughEdits();
    }
  }
  
  protected void initializeMonitorObject(MonitorTemplate pMonitorTemplateNP) throws OWUserException
  {
    try
    {
      updateMonitorObject(pMonitorTemplateNP);
    }
    catch (Exception _e)
    {
      log.error("Unable to initialize Monitor Object using Template: " + _e.getMessage(), _e);
    }
    finally
    {
      // initializationComplete is called here rather than in updateMonitorObject, so applying a
      // template to an existing monitor later does not end initialization a second time.
      objImpl.initializationComplete();
    }
  }

  @Override
  public void setPollingUnit(int pPollInterval)
  {
    OWBCDTMappedCodedValueAttr _attr = (OWBCDTMappedCodedValueAttr) objImpl
        .getAttribute("com.obviro.broadscope.monitor.Monitor_PollingIntervalUnits");

    if (_attr != null)
    {
      // The valid value map turns the integer code into the display value the attribute stores. A
      // code missing from the map leaves the unit unchanged.
      String _value = (String) _attr.getValidValueMap().get(new Integer(pPollInterval));
      if (_value != null)
      {
        _attr.setValue(_value);
      }
    }
  }

  /**
   * Converts the ThresholdConfigNP objects into MonitorThresholdAttrObjects.
   */
  private void loadThresholds()
  {
    if (thresholdNPCs != null)
    {
      // Attribute definitions are indexed by name so that each threshold can find its definition.
      Map<String, IPollingAttributeDef> _attrDefMap = new HashMap<String, IPollingAttributeDef>();
      List<IPollingAttributeDef> _attrList = getAttributeDefs();
      for (IPollingAttributeDef _attr : _attrList)
      {
        _attrDefMap.put(_attr.getName(), _attr);
      }

      Map _tmpMap = getContainmentMap("ContainedThresholdAttributes");

      MonitorThresholdAttrObject _tmpObj;
      IPollingAttributeDef _def;
      for (ThresholdConfigNP _np : thresholdNPCs)
      {
        _def = (IPollingAttributeDef) _attrDefMap.get(_np.getAttrName());
        // A threshold on an attribute the worker no longer defines is dropped with a debug message
        // instead of failing the load.
        if (_def == null)
        {
          debug("Dropping threshold on init for unknown attribute: " + _np.getAttrName());
          continue;
        }

        // Each threshold becomes a contained object built from its attribute definition and
        // config, keyed by the new object's OID.
        _tmpObj = new MonitorThresholdAttrObject(_def, _np);
        _tmpMap.put(_tmpObj.getOID(), _tmpObj);
      }
    }
  }

  /**
   * Converts zero or more ConditionConfigNPs into MonitorConditionObject.
   */
  private void loadConditions()
  {
    if (conditionNPCs != null)
    {
      Map<String, MonitorConditionObject> _tmpMap = getContainmentMap("ContainedConditions");

      MonitorConditionObject _tmpObj;
      for (ConditionConfigNP _np : conditionNPCs)
      {
        // Each condition config becomes a contained object keyed by its OID. An empty list adds
        // nothing.
        _tmpObj = new MonitorConditionObject(_np);
        _tmpMap.put(_tmpObj.getOID(), _tmpObj);
      }
    }
  }

  /**
   * Converts zero or more CalculationNP into MonitorCalculationObject.
   */
  private void loadCalculations()
  {
    if (calculationNP != null)
    {
      // existingCalcTypes is reset first, so a config with no calculations leaves it null.
      // cleanupRetainedData reads null as nothing to compare.
      existingCalcTypes = null;

      try
      {
        Map _tmpMap = getContainmentMap("ContainedCalculations");

        MonitorCalculationObject _tmpObj;
        List<CalculationNP> _list = calculationNP.getCalculationDefs();
        if ((_list != null) && !_list.isEmpty())
        {
          existingCalcTypes = new HashMap<String, Integer>(_list.size());

          for (CalculationNP _np : _list)
          {
            // Records each calculation's name and type as loaded, before any update. A name seen
            // twice keeps the later type.
            existingCalcTypes.put(_np.getName(), _np.getType());
            _tmpObj = new MonitorCalculationObject(_np);
            _tmpMap.put(_tmpObj.getOID(), _tmpObj);
          }
        }
      }
      catch (Exception _e)
      {
        // A failure is logged, and the calculations added before it stay in the containment.
        log.error("Unable to load Calculations: " + _e.getMessage(), _e);
      }
    }
  }

  /**
   * Loads the calculated metrics index codes that are populated in the calculation formulas.
   * <p>
   * Codes are generated beginning with uppercase A skipping past uppercase Z and following with
   * lowercase a for ASCII 65 through 122
   * <p>
   * Codes already present are kept. Attributes without a code are sorted and then given the
   *  codes following the highest one in use.
   */
  private void loadCalcCodeMap()
  {
    // Codes already in the map are kept, and only attributes without a code get a new one.
    if (calcCodeMap == null)
    {
      calcCodeMap = new HashMap<String, String>();
    }

    try
    {
      List<String> _codedList = new ArrayList<String>(calcCodeMap.size());
      // 64 is the character just before 'A', so when no codes exist yet the first new code is 65,
      // 'A'.
      int _maxCode = 64;

      Iterator<Map.Entry<String, String>> _entryIter = calcCodeMap.entrySet().iterator();
      while(_entryIter.hasNext())
      {
        Map.Entry<String, String> _entry = _entryIter.next();

        _codedList.add(_entry.getKey());
        
        // Only the first character of each code counts, and new codes continue after the highest
        // one. With codes A and C in use, the next new code is D even though B is free.
        int _code = ((String) _entry.getValue()).charAt(0);
        if (_code > _maxCode){
          _maxCode = _code;
        }
      }
      
      int _code = _maxCode; 
      
      List<IPollingAttributeDef> _unCodedList = new ArrayList<IPollingAttributeDef>();
      
      // load all the attribute names from the worker
      List<IPollingAttributeDef> _attrList = getDelegateWorkerAttributeDefs(true);
      // strip out the names that are already present
      for(IPollingAttributeDef _attr : _attrList)
      {
        // Only numeric delegate worker attributes receive codes. That call also refreshes
        // existingAttributeTypes.
        if (!_codedList.contains(_attr.getName()))
        {
          _unCodedList.add(_attr);
        }
      }

      // sort the uncoded attributes
      if (_unCodedList.size() > 1) {
        // Sorting makes the order of new codes repeatable for the same set of attributes, instead
        // of depending on the worker's map order.
        Collections.sort(_unCodedList, new MonitorAttributeDefComparator());
      }

      for(IPollingAttributeDef _attr : _unCodedList)
      {
        // For example, with A and B in use, two new sorted attributes get C and then D.
        _code = getNextCode(_code);
        calcCodeMap.put(_attr.getName(), String.valueOf((char) _code));
      }
    }
    catch (Exception _e)
    {
      // Errors are logged, and the map keeps whatever codes were added before the failure.
      log.error("Exception: " + _e.getMessage(), _e);
    }
  }

  private int getNextCode(int pCurrentCode)
  {
    // after 'Z' continue with 'a'
    if (pCurrentCode == 90)
    {
      // After 'Z' (90) the next code is 'a' (97), so the six characters between them are never
      // used. Every other code moves up by one.
      return 97;
    }

    pCurrentCode++;

    return pCurrentCode;
  }

  /**
   * Called on load.
   */
  @SuppressWarnings({ "unused" })
  private void loadFilterAssociations(IInvTxn56 pInvTxn) throws Exception
  {

    // Rebuilds subcomponentFilters from the stored filter rows. The key is the equipment manager
    // OID when one is set, and otherwise the group OID.
    monitorFiltersMap = MonitorFilterHelper.getAllFiltersByMonitor(objImpl.getOID(), pInvTxn.getBOM());
    if (monitorFiltersMap != null) {
      for (Map.Entry<String, MonitorFilter> _entry : monitorFiltersMap.entrySet()) {
        MonitorFilter _filter = (MonitorFilter) _entry.getValue();
        if (subcomponentFilters == null) {
          subcomponentFilters = new HashMap<String, Map<String, InvFilterNPC>>();
        }
        
        String _key;
        if (_filter.getEquipMgrOID() != null && _filter.getEquipMgrOID().length() > 0) {
          _key = _filter.getEquipMgrOID();
        }
        else {
          _key = _filter.getGroupOID();
        }
        
        if (_filter.getInterfaceFilterOID() != null && _filter.getInterfaceFilterOID().length() > 0) {
          Map<String, InvFilterNPC> _invFilterMap = subcomponentFilters.get(_key);
          if (_invFilterMap == null) {
            _invFilterMap = new HashMap<String, InvFilterNPC>();
          }
          // Interface and port filters for one key share one inner map under the keys Interface
          // and Port. A filter that cannot be read is stored as null.
          _invFilterMap.put("Interface", getInvFilterNPC(_filter.getInterfaceFilterOID()));
          subcomponentFilters.put(_key, _invFilterMap);
        }
        if (_filter.getPortFilterOID() != null && _filter.getPortFilterOID().length() > 0) {
          Map<String, InvFilterNPC> _invFilterMap = subcomponentFilters.get(_key);
          if (_invFilterMap == null) {
            _invFilterMap = new HashMap<String, InvFilterNPC>();
          }
          _invFilterMap.put("Port", getInvFilterNPC(_filter.getPortFilterOID()));
          subcomponentFilters.put(_key, _invFilterMap);
        }
        // A row with the subcomponent flag replaces that key's inner map with null, matching the
        // no-filter row that saveFiltersAssociations writes.
        if (_filter.getSubcomponentFilterFlag()) {
          subcomponentFilters.put(_key, null);
        }
      }
    }
    trace("Leaving loadFilterAssociations: subcomponentFilters=%s", subcomponentFilters);
  }
  
  private InvFilterNPC getInvFilterNPC(String pFilterOID) {
    InvFilterNPC _invFilterNPC = null;
    try {
      // Any OW error while reading the filter is logged as a warning, and null is returned.
      _invFilterNPC = InvDataUtilFactory.createInvFilterMgr().getFilter(new OWOID(pFilterOID));
    }
    catch (OWUserException _e) {
      log.warn("getInvFilterNPC ", _e);
    }
    catch (OWException _e) {
      log.warn("getInvFilterNPC ", _e);
    }
    catch (OWRemoteException _e) {
      log.warn("getInvFilterNPC ", _e);
    }
    return _invFilterNPC;
  }

  /**
   * Called on load.
   */
  @SuppressWarnings({ "unchecked", "unused" })
  private void loadGroupAssociations(IInvTxn56 pInvTxn) throws Exception
  {
    // groupOIDs keeps any OIDs already set by setTargets and adds the loaded ones, while
    // groupTargetList is rebuilt from scratch.
    if (groupOIDs == null)
    {
      groupOIDs = new ArrayList<String>();
    }

    groupTargetList = new ArrayList<MonitorTargetNP>();

    // convert the groups to lightweight objects
    Map<String, MonitorGroup> _currentGroups = MonitorGroupHelper
        .getGroupsByMonitor(objImpl.getOID(), pInvTxn.getBOM());

    if (_currentGroups != null)
    {
      List<String> _currentGroupOIDs = new ArrayList<String>(_currentGroups.size());

      for (Map.Entry<String, MonitorGroup> _entry : _currentGroups.entrySet())
      {
        _currentGroupOIDs.add(_entry.getValue().getGroupOID());
      }

      // verify the existence of the subjects
      if (_currentGroupOIDs.size() > 0)
      {
        List<String> _confirmedOIDs = new ArrayList<String>(0);
        // One attribute query over all group OIDs checks which groups still exist. The mapHandle
        // entry of the first result lists the OIDs that were found.
        OWBOMQueryByOWOIDs _qbo = new OWBOMQueryByOWOIDs(_currentGroupOIDs);
        Vector _attribs = new Vector(3);
        _attribs.add("updated_datetime");

        try
        {
          List _list = pInvTxn.getBOM().getObjectsAttributes(_qbo, _attribs).getReturnObjects();
          Map _result = (Map) _list.get(0);
          _confirmedOIDs = (List<String>) _result.get("mapHandle");
        }
        catch (OWBOMNotFoundException _e)
        {
          // When no group is found, the confirmed list stays empty and every stored group target
          // is dropped below.
          debug("no confirmedOIDs...");
        }

        for (Map.Entry<String, MonitorGroup> _entry : _currentGroups.entrySet())
        {
          MonitorGroup _group = _entry.getValue();
          // A stored group row whose group no longer exists is skipped here and does not become a
          // target.
          if (!_confirmedOIDs.contains(_group.getGroupOID()))
          {
            debug("Dropping target - referenced group does not exist");
            continue;
          }

          trace("Add oid to groupTargetList = " + _group.getGroupOID());
          MonitorTargetNP _np = new MonitorTargetNP();
          _np.setSubjectOID(_group.getGroupOID());
          groupTargetList.add(_np);
          groupOIDs.add(_group.getGroupOID());
        }
      }
    }
    if(log.isTraceEnabled())
      log.trace("Leaving loadGroupAssociations: groupTargetList=" + groupTargetList);
  }

  /**
   * Called on load.
   */
  @SuppressWarnings({ "unused", "unchecked" })
  private void loadEntityAssociations(IInvTxn56 pInvTxn) throws Exception
  {
    explicitTargetList = new ArrayList<MonitorTargetNP>();

    try
    {
      // load the active association list
      OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(
          "com.obviro.broadscope.monitor.MonitorEquipState", true);
      // Only enabled, non-implicit target states of this monitor count as explicit targets.
      // Disabled states stay stored and can be reused by saveEntityAssociations.
      _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
          "MonitorOID", "=", objImpl.getOID()));
      _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
          "Enabled", "=", Boolean.valueOf(true)));
      _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
          "IsImplicit", "=", Boolean.valueOf(false)));

      List _results = pInvTxn.getBOM().getObjects(_qba).getReturnObjects();

      // verify the existence of the subjects and managers
      Set<String> _oids2verify = new HashSet<String>();
      Set<String> specialOIDs = new HashSet<String>();	
      for (int i = 0; i < _results.size(); i++)
      {
        MonitorEquipState _state = (MonitorEquipState) _results.get(i);

        // Both the equipment manager and the subject of each state are collected so that one
        // existence check covers them all.
        String _oid = _state.getEquipMgrOID();
        if ((_oid != null) && (_oid.length() > 0))
        {
          _oids2verify.add(_oid);
        }

        _oid = _state.getSubjectOID();
        // Hibernate subject OIDs are not checked through the BOM. They are added to the confirmed
        // list directly, on every branch below.
        if (PMUtil.isHibernateOID(_oid)) {
          specialOIDs.add(_oid);
          _oid = null;
        }

        if ((_oid != null) && (_oid.length() > 0))
        {
          _oids2verify.add(_oid);
        }
      }

      List<String> _confirmedOIDs = new ArrayList<String>(0);
      if (_oids2verify.size() > 0)
      {
        OWBOMQueryByOWOIDs _qbo = new OWBOMQueryByOWOIDs(_oids2verify);
        Vector _attribs = new Vector(3);
        _attribs.add("updated_datetime");

        try
        {
          // The attribute query returns the OIDs that still exist under mapHandle. When none
          // exist, only the Hibernate OIDs remain confirmed.
          List _list = pInvTxn.getBOM().getObjectsAttributes(_qbo, _attribs).getReturnObjects();
          Map _result = (Map) _list.get(0);
          _confirmedOIDs = (List<String>) _result.get("mapHandle");
          if (specialOIDs.size() > 0) {
            _confirmedOIDs.addAll(specialOIDs);
          }
        }
        catch (OWBOMNotFoundException _e)
        {
          debug("no confirmedOIDs...");
          if (specialOIDs.size() > 0) {
            _confirmedOIDs.addAll(specialOIDs);
          }
        }
      }
      else if(specialOIDs.size() > 0) {
        _confirmedOIDs.addAll(specialOIDs);
      }
      for (int i = 0; i < _results.size(); i++)
      {
        MonitorEquipState _state = (MonitorEquipState) _results.get(i);

        String _oid = _state.getEquipMgrOID();
        // A state is dropped when its manager or subject is set but no longer exists. An empty OID
        // is not checked, so a target with only a manager still loads.
        if ((_oid != null) && (_oid.length() > 0) && !_confirmedOIDs.contains(_oid))
        {
          debug("Dropping target - referenced EquipMgr does not exist");
          continue;
        }

        _oid = _state.getSubjectOID();
        if ((_oid != null) && (_oid.length() > 0) && !_confirmedOIDs.contains(_oid))
        {
          debug("Dropping target - referenced Entity does not exist");
          continue;
        }

        // Copies the stored key, key property and domain override settings so that a later save
        // can compare against them and keep them.
        MonitorTargetNP _np = new MonitorTargetNP();
        _np.setEquipMgrOID(_state.getEquipMgrOID());
        _np.setSubjectOID(_state.getSubjectOID());
        _np.setSubjectKeyType(_state.getSubjectKeyType());
        _np.setSubjectKeyValue(_state.getSubjectKeyValue());
        _np.setSubjectKeyProperty(_state.getSubjectKeyProperty());
        _np.setOverrideDomainID(_state.isOverrideDomainID());
        _np.setDomainID(_state.getDomainID());
        explicitTargetList.add(_np);
      }
    }
    catch (OWBOMNotFoundException _e)
    {
      // ignore - nothing to load...
      debug("nothing to load...");
    }
    if(log.isTraceEnabled())
      log.trace("Leaving loadEntityAssociations: explicitTargetList=" + explicitTargetList);
  }

  /**
   * Saves group associations.
   */
  private void saveGroupAssociations(IInvTxn56 pInvTxn, IOWRuleEngineClient pEngine)
      throws Exception
  {
    // clean up the list for null
    if (groupTargetList == null)
    {
      // A null list is replaced so the helpers below see an empty target set.
      groupTargetList = new ArrayList<MonitorTargetNP>(1);
    }

    ISAssociationUtil57 _util = (ISAssociationUtil57) AssociationUtilFactory
        .createSAssociationUtil(pEngine);

    // convert the groups to lightweight objects
    Map<String, MonitorGroup> _existingGroups = MonitorGroupHelper
        .getGroupsByMonitor(objImpl.getOID(), pInvTxn.getBOM());

    // get obselete list
    Map<String, String> _obsoleteMap = MonitorGroupHelper.getObsoleteMonitorGroups(groupTargetList,
        _existingGroups);
    trace("saveGroupAssociations: _obsoleteMap = %s", _obsoleteMap);

    // get new list
    List<String> _newGroupList = MonitorGroupHelper.getNewGroupList(groupTargetList,
        _existingGroups);
    trace("saveGroupAssociations: _newGroupList = %s", _newGroupList);

    // delete previously existing targets
    if (_obsoleteMap.size() > 0)
    {
      // For each obsolete entry, the key is the OID of the MonitorGroup row and the value is the
      // group OID. Each association is deleted first, then all of those rows by key.
      for (Map.Entry<String, String> _entry : _obsoleteMap.entrySet())
      {
        trace("Removing obselete group oid " + _entry.getValue());
        IEDeleteSAssociations _deleteParams = new IEDeleteSAssociations();
        _deleteParams.setAssocName("PMMonitorGroup");
        _deleteParams.setAssocOwner("PM");
        _deleteParams.setEntity1Id(new OWOID(objImpl.getOID()));
        _deleteParams.setEntity2Id(new OWOID(_entry.getValue()));
        _deleteParams.setCommitChanges(false);
        pInvTxn.deleteObjects(_util.deleteAssociation(_deleteParams));
      }

      pInvTxn.deleteOids(new ArrayList<String>(_obsoleteMap.keySet()));
    }

    // created newly added targets
    OWOID _monitorOID = new OWOID(objImpl.getOID());

    for (MonitorTargetNP _np : groupTargetList)
    {
      trace("Creating new group association (SubjectOID = %s)", _np.getSubjectOID());
      // Only groups not already stored get a new MonitorGroup row and a PMMonitorGroup
      // association. Existing groups are left as they are.
      if (_newGroupList.contains(_np.getSubjectOID()))
      {
        MonitorGroup _group = new MonitorGroup();
        _group.setGroupOID(_np.getSubjectOID());
        _group.setMonitorOID(_monitorOID.getOID());
        pInvTxn.commitObject(_group);

        IECreateSAssociation _createParams = new IECreateSAssociation();
        _createParams.setAssocName("PMMonitorGroup");
        _createParams.setAssocOwner("PM");
        _createParams.setEntity1Id(_monitorOID);
        _createParams.setEntity2Id(new OWOID(_np.getSubjectOID()));
        // The util does not commit the changes itself. The objects it returns are added to the
        // caller's transaction.
        _createParams.setCommitChanges(false);
        pInvTxn.commitObjects(_util.createAssociation(_createParams));
      }
    }
    if(log.isTraceEnabled())
      log.trace("Leaving saveGroupAssociations: groupTargetList=" + groupTargetList);

  }

  /**
   * Saves Equipment, VRF, Port associations.
   */
  private void saveEntityAssociations(IInvTxn56 pInvTxn, IOWRuleEngineClient pEngine)
      throws Exception
  {
    // clean up the list for null
    if (explicitTargetList == null)
    {
      explicitTargetList = new ArrayList<MonitorTargetNP>(1);
    }

    ICAssociationUtil42 _util = AssociationUtilFactory.createCAssociationUtil(pEngine);
    ISAssociationUtil42 _saAssocUtil = AssociationUtilFactory.createSAssociationUtil();
    // One cache instance serves the device management state lookups for every target in this save.
    DeviceMgmtStateCache deviceMgmtStateCache=new DeviceMgmtStateCache();
    // build the current DB listing of explicit targets
    Map<String, String> _existingMap = new HashMap<String, String>();
    Vector<String> _attribs = new Vector<String>(3);
    _attribs.add("EquipMgrOID");
    _attribs.add("SubjectOID");
    _attribs.add("SubjectKeyValue");

    // Maps a target key to its equipment manager OID. Every stored target starts here, and kept
    // targets are removed below, so only dropped targets are marked indeterminate.
    Map<String, String> _obseleteEquips = new HashMap<String, String>();

    try
    {
      OWBOMQueryByAttribs qba = new OWBOMQueryByAttribs(
          "com.obviro.broadscope.monitor.MonitorEquipState",
          true);
      qba.addAttribValueOperator(new OWBOMAttribValueOperator(
          "MonitorOID", "=",
          objImpl.getOID()));
      qba.addAttribValueOperator(new OWBOMAttribValueOperator(
          "Enabled", "=",
          Boolean.valueOf(true)));
      qba.addAttribValueOperator(new OWBOMAttribValueOperator(
          "IsImplicit", "=",
          Boolean.valueOf(false)));

      // The query returns parallel lists under mapHandle and under each attribute name. Index i of
      // every list describes one stored state.
      List<Map> _list = pInvTxn.getBOM().getObjectsAttributes(qba, _attribs).getReturnObjects();
      if (_list != null && _list.size() > 0)
      {
        Map _result = (Map) _list.get(0);
        List<String> _oids = (List<String>) _result.get("mapHandle");
        List<String> _equipMgrOIDs = (List<String>) _result.get("EquipMgrOID");
        List<String> _subjectOIDs = (List<String>) _result.get("SubjectOID");
        List<String> _keyValues = (List<String>) _result.get("SubjectKeyValue");

        for (int i = 0; i < _oids.size(); i++)
        {
          trace("EntityID = " + _oids.get(i));
          // Each stored state OID is mapped to its target key. For example, manager E1, no subject
          // and key value k give E1__k.
          _existingMap.put(_oids.get(i), createTargetKey(_equipMgrOIDs.get(i), _subjectOIDs.get(i),
                  _keyValues.get(i)));
          
          // build obselete equip list
          _obseleteEquips.put(createTargetKey(_equipMgrOIDs.get(i), _subjectOIDs.get(i),
                  _keyValues.get(i)), _equipMgrOIDs.get(i));
        }
      }
    }
    catch (OWBOMNotFoundException e)
    {
      // nothing to do
    }

    // build list of target keys(equipmgroid+subjectOID+keyvalue)
    List<String> _targetKeys = new ArrayList<String>(explicitTargetList.size());

    // special key types also get their override domain settings updated
    trace("Asserting associations for %d target(s)", Integer
      .valueOf(explicitTargetList.size()));
    
    List<MonitorTargetNP> overrideTargets = Lists.newArrayList();
    if (explicitTargetList.size() > 0) {
      MonitorTargetNP np1 = (MonitorTargetNP) explicitTargetList
        .get(0);
      // The first target's key type decides for the whole list. A special key type sends every
      // target through updateOverrideTargets, while other types only have their keys built.
      String keyType = np1.getSubjectKeyType();      
      boolean specialKeyType = SPECIAL_KEY_TYPES.contains(keyType);
      if (specialKeyType) {
        overrideTargets.addAll(explicitTargetList);
        _targetKeys.addAll(updateOverrideTargets(pInvTxn.getBOM(), overrideTargets));
      }
      else {
        for (MonitorTargetNP np : explicitTargetList) {
          _targetKeys.add(createTargetKey(np));
        }
      }
    } 
    
    List<String> _assocTargetKeys = new ArrayList<String>();

    // delete previously existing targets
    if (_existingMap.size() > 0)
    {
      List<String> stateDisables = new ArrayList<String>(_existingMap.size());
      List<String> _entityDeletes = new ArrayList<String>(_existingMap.size());
      for (Iterator<Map.Entry<String, String>> _iter = _existingMap.entrySet().iterator(); _iter
          .hasNext();)
      {
        Map.Entry<String, String> _entry = (Map.Entry<String, String>) _iter.next();
        // Stored states whose key is still wanted stay associated and are removed from the
        // obsolete list.
        if (_targetKeys.contains(_entry.getValue()))
        {
          _assocTargetKeys.add(_entry.getValue());
          _obseleteEquips.remove(_entry.getValue());
          continue;
        }

        // _entityDeletes only decides whether anything is removed. The association delete and the
        // disabling both work from the state OIDs.
        _entityDeletes.add(_entry.getValue());
        stateDisables.add(_entry.getKey());
      }

      if (_entityDeletes.size() > 0)
      {
          
        IEDeleteCAssociation _deleteParams = new IEDeleteCAssociation();
        _deleteParams.setAssocName("PMMonitorEquipment");
        _deleteParams.setAssocOwner("PM");
        _deleteParams.setEntityIds(new HashSet<String>(stateDisables));
        _deleteParams.setCommitChanges(false);
        // The PMMonitorEquipment associations of dropped states are deleted, but the states
        // themselves are only disabled. A later save can re-enable one through
        // queryDBForMatchingDisabledTarget.
        pInvTxn.deleteObjects(_util.deleteAssociation(_deleteParams));
        // disable the removed target states instead of deleting them
        
        OWBOMQueryByOWOIDs qbo = new OWBOMQueryByOWOIDs(stateDisables);
        qbo.setDepth(-1);
        IOWBOMClient bom = pInvTxn.getBOM();
        List<MonitorEquipState> mesBeanList = bom.getObjects(qbo).getReturnObjects();
        for(MonitorEquipState mesBean: mesBeanList){
          mesBean.setEnabled(false);
        }
        // The disabled states are committed through the BOM directly, not through the caller's
        // transaction object.
        bom.commitObjects(mesBeanList);
        
      }
    }

    // created newly added targets
    OWOID _monitorOID = new OWOID(objImpl.getOID());

    // mark the obsolete equipment targets indeterminate
    if (_obseleteEquips.size() > 0) {
      IMonitorDAO _monitorDAO = MonitorDAOImpl.getInstance();
      // Dropped targets are set indeterminate for this monitor, and the health status of their
      // equipment managers is updated.
      _monitorDAO.setTargetsIndeterminate(_obseleteEquips.values(), _monitorOID.getOID());
      _monitorDAO.updateEquipMgrHealthStatus(_obseleteEquips.values());
    }
    MonitorTargetNP _target;
    for (Iterator _iter = explicitTargetList.iterator(); _iter.hasNext();)
    {
      _target = (MonitorTargetNP) _iter.next();
      if(log.isDebugEnabled())
        log.debug("saveEntityAssociations value = " + _target.getSubjectKeyValue()
          + " override = " + _target.isOverrideDomainID() + " domainid = "
          + _target.getDomainID());
      
      // @todo
      // should commit the new state in a batch and get the oids out then do a
      // createCAssociations
      String _key = createTargetKey(_target);
      
      // Targets that are already associated are skipped. Every other target gets a state and an
      // association.
      if (!_assocTargetKeys.contains(_key))
      {
        MonitorEquipState newTarget = new MonitorEquipState();
        // A new state gets its OID immediately so its short OID can come from the handle's unique
        // id. Available and severity both start at -1.
        newTarget.assignOID();
        newTarget.setShortOID(newTarget.getHandle().getUniqueId());
        newTarget.setEquipMgrOID(_target.getEquipMgrOID());
        newTarget.setSubjectOID(_target.getSubjectOID());
        newTarget.setSubjectKeyType(_target.getSubjectKeyType());
        newTarget.setSubjectKeyValue(_target.getSubjectKeyValue());
        newTarget.setSubjectKeyProperty(_target.getSubjectKeyProperty());
        newTarget.setMonitorOID(_monitorOID.getOID());
        newTarget.setAvailable(-1);
        newTarget.setSeverity(-1);
        newTarget.setDeviceMgmtState(deviceMgmtStateCache.getDeviceMgmtState(_target.getEquipMgrOID()));
        // The domain ID is the target's own value when overridden. Otherwise it is looked up from
        // the subject OID, or from the manager OID when there is no subject. With neither set, it
        // stays unset.
        if (_target.isOverrideDomainID())
        {
          newTarget.setDomainID(_target.getDomainID());
          newTarget.setOverrideDomainID(true);
        }
        else
        {
          if (StringUtils.isNotBlank(_target.getSubjectOID())) {
            newTarget.setDomainID(getImplicitTargetHelper()
                .getDomainId(_target.getSubjectOID()).longValue());
          }
          else if (StringUtils.isNotBlank(_target.getEquipMgrOID())) {
            newTarget.setDomainID(getImplicitTargetHelper()
                .getDomainId(_target.getEquipMgrOID()).longValue());
          }
        }
        
        // A disabled state that matches the new one is re-enabled and updated instead of creating
        // a duplicate, and its handle is the one that gets associated.
        MonitorEquipState disabledTarget = MonitorEqStateUtility
          .queryDBForMatchingDisabledTarget(newTarget, pInvTxn.getBOM());
        MonitorEquipState associatedTarget = null;
        if (disabledTarget == null) {
          associatedTarget = newTarget;
        }
        else {
          disabledTarget.setEnabled(true);
          disabledTarget.setIsImplicit(false);
          disabledTarget.setAvailable(-1);
          disabledTarget.setSeverity(-1);
          disabledTarget.setDomainID(newTarget.getDomainID());
          disabledTarget.setOverrideDomainID(newTarget.getOverrideDomainID());
          disabledTarget.setSubjectKeyProperty(newTarget.getSubjectKeyProperty());
          disabledTarget.setDeviceMgmtState(deviceMgmtStateCache.getDeviceMgmtState(_target.getEquipMgrOID()));
          associatedTarget = disabledTarget;
        }
        pInvTxn.commitObject(associatedTarget);

        IECreateCAssociation _createParams = new IECreateCAssociation();
        _createParams.setAssocName("PMMonitorEquipment");
        _createParams.setAssocOwner("PM");
        _createParams.setEntityId(associatedTarget.getHandle());
        _createParams.setEntityAId(_monitorOID);

        // The association's Z end is the subject when one is given, and otherwise the manager.
        // With neither, only a warning is logged and the association is still created without a Z
        // end.
        if ((_target.getSubjectOID() != null) && (_target.getSubjectOID().length() > 0))
        {
          _createParams.setEntityZId(new OWOID(_target.getSubjectOID()));
        }
        else if ((_target.getEquipMgrOID() != null) && (_target.getEquipMgrOID().length() > 0))
        {
          _createParams.setEntityZId(new OWOID(_target.getEquipMgrOID()));
        }
        else
        {
          log.warn("Monitor target has no subject or manager associated: "
              + objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_Name"));
        }

        _createParams.setCommitChanges(false);
        pInvTxn.commitObjects(_util.createAssociation(_createParams));
      }
    }
    if(log.isTraceEnabled())
      log.trace("Leaving saveEntityAssociations: explicitTargetList=" + explicitTargetList);

    // Generic entity associations are synced only after setGenericEntityAssociation was called.
    // Any failure is logged and does not stop the save.
    if (this.entityOIDsForAssociation != null) {
      try {
        Set<String> set = new HashSet<String>();
        set.add(this.objImpl.getOID());
        List<SAssociationNPC> existingAssociation = ((SAssociationUtil) _saAssocUtil)
        .getAssociations(set, null, "PMMonitorGenericEntity",
            "PM");
        Collection<String> associatedOIDs = new ArrayList<String>();
        if (CollectionUtils.isNotEmpty(existingAssociation)) {
          for (SAssociationNPC npc : existingAssociation) {
            // Existing associations to wanted OIDs are kept. Every other PMMonitorGenericEntity
            // association of this monitor is deleted.
            if (this.entityOIDsForAssociation.contains(npc.getOID2().getOID())) {
              associatedOIDs.add(npc.getOID2().getOID());
            }
            else {
              IEDeleteSAssociations association = null;
              association = new IEDeleteSAssociations();
              association.setAssocName(npc.getSAssociationDef().getName());
              association.setAssocOwner(npc.getSAssociationDef().getOwner()); 
              association.setEntity1Id(npc.getOID1());
              association.setEntity2Id(npc.getOID2());
              association.setCommitChanges(false);
              pInvTxn.deleteObjects(_saAssocUtil.deleteAssociation(association));
            }
          }
        }
        for (String oid : this.entityOIDsForAssociation) {
          if (!associatedOIDs.contains(oid)) {
            IECreateSAssociation createAssociation = null;
            createAssociation = new IECreateSAssociation();
            createAssociation.setAssocName("PMMonitorGenericEntity");
            createAssociation.setAssocOwner("PM");
            createAssociation.setEntity1Id(new OWOID(this.objImpl.getOID()));
            createAssociation.setEntity2Id(new OWOID(oid));
            createAssociation.setCommitChanges(false);
            pInvTxn.commitObjects(_saAssocUtil.createAssociation(createAssociation));
          }
        }
      }
      catch (Exception pE) {
        log.error(pE, pE);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private void saveReportSetup(IInvTxn56 pInvTxn) throws Exception
  {
    // See if there is a report setup.
    if ((pendingReportSetup != null) && (pendingReportSetup.size() > 0))
    {
      // Report setup comes from a monitor template or from copy(). Nothing happens when it is null
      // or empty.
      IReportService reportService = (IReportService) Factory
          .getInstance(IReportService.class);

      // walk the list extracting out the templates,
      // reports and filters into their own lists
      List<IOWBean> _templates = new ArrayList<IOWBean>(pendingReportSetup.size());
      List<IOWBean> _reports = new ArrayList<IOWBean>(pendingReportSetup.size());
      List<IOWBean> _filters = new ArrayList<IOWBean>(pendingReportSetup.size());

      // local vars for saved beans
      IOWBean _bean;
      String _templateName;
      String _monitorName;
      String _monitorOID;
      Iterator<IOWBean> _iter;
      
      for (_iter = pendingReportSetup.iterator(); _iter.hasNext();){
        _bean = (IOWBean) _iter.next();

        // Beans are cloned as they are sorted, so the pending list keeps its original beans.
        if (!RPT_TEMPLATE_BEAN_NAME.equals(_bean.get_OW_Name()) 
            && !TREND_RPT_TEMPLATE_BEAN_NAME.equals(_bean.get_OW_Name()) 
            && !COMPARISON_RPT_TEMPLATE_BEAN_NAME.equals(_bean.get_OW_Name())){
          
          if (RPT_DEFINITION_BEAN_NAME.equals(_bean.get_OW_Name())){
            _reports.add((IOWBean) _bean.clone());
          }else if (RPT_FILTER_BEAN_NAME.equals(_bean.get_OW_Name())){
          // presumably the only filters are those contained within the report
          // setup.
            _filters.add((IOWBean) _bean.clone());
          }
        }else{
          _templates.add((IOWBean) _bean.clone());
        }
      }

      // Without templates nothing is created, not even reports or filters, because each report
      // must point to a template created here.
      if (_templates.isEmpty()){
        trace("No report templates in extra beans for monitor template");
        return;
      }
            
      debug("Creating %d report templates for new monitor", Integer.valueOf(_templates.size()));
      
      _monitorOID = getOID();
      _monitorName = (String) objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_Name").getValue();
      // All templates and filters are tied to this monitor's trendable entity type name.
      String _entityType = MonitorTrendableAPI.createTypeName(this);

      Map<String,Long> templatesIdsByNameMap = 
          new HashMap<String, Long>(_templates.size());
      String origTemplateName = null;
      for (_iter = _templates.iterator(); _iter.hasNext();){
        // Each template gets its own unit of work. A failure rolls back that template only, and
        // the loop goes on.
        IUnitOfWork uow = (IUnitOfWork)Factory.getInstance(IUnitOfWork.class);
        try{
          _bean = (IOWBean) _iter.next();
          _bean.assignOID();
          TemplateDTO template = 
              TemplateMigrationFunctions.reportTemplateToDTO.apply(
                  (BaseRptTemplate) _bean);
          
          // default the owner when none is set
          if (template.getOwner() == null){
            template.setOwner("PM");
          }
          
          origTemplateName = template.getName();
          _templateName = origTemplateName;
          
          // The prefix up to the last ': ' is dropped and this monitor's name is put in its place.
          // For example, template Old: CPU for monitor Edge becomes Edge: CPU.
          int _index = origTemplateName.lastIndexOf(": ");
          if (_index > -1){
            _templateName = origTemplateName.substring(_index+2);
          }
          
          Map<String, TemplateAttributeDTO> origAattributes = 
            template.getAttributes();
          // A template without attributes is skipped, so reports that refer to it are skipped
          // later as well.
          if (origAattributes == null){
            trace("Ignoring report template with no attributes: " + _templateName);
            continue;
          }
          
          _templateName = _monitorName + ": " + _templateName;
          template.setName(_templateName);                     
          template.setEntityType(_entityType);
          
          Map<String, TemplateAttributeDTO> modAttributes = Maps.newHashMap();
          for (TemplateAttributeDTO attributeDTO : origAattributes.values()){
            String _attrName = attributeDTO.getAttributeName();
            // keep the part after the last '_' and prefix it with the monitor OID
            _attrName = _monitorOID
                    + _attrName.substring(_attrName.lastIndexOf('_'));

            // Each attribute name keeps its text from the last _ onward, with this monitor's OID
            // in front, so T1_cpu becomes the monitor OID followed by _cpu. A name without _ makes
            // substring throw, which sends that template to the rollback.
            attributeDTO.setAttributeName(_attrName);
            modAttributes.put(_attrName, attributeDTO);
          }
          template.setAttributes(modAttributes);
          
          Long templateId = reportService.saveTemplate(template);
          // Saved template IDs are indexed by the original template name, which is the value each
          // report's ReportTemplate property still holds.
          templatesIdsByNameMap.put(origTemplateName, templateId);
          uow.commit();
          trace("Added new report template to save transaction: " + _templateName);
        }catch (Throwable t){
          uow.rollback();              
          trace("Unable to create template for monitor with name : " + origTemplateName);
          // Failures go only to the trace log and standard error, and they do not fail the monitor
          // save.
          t.printStackTrace();
        }
      }

      String _name = null;
      Map<String, IOWBean> _filterMap = new HashMap<String, IOWBean>(_filters.size());

      // save any contained filters
      if (_filters.size() > 0){
        for (_iter = _filters.iterator(); _iter.hasNext();){
          _bean = (IOWBean) _iter.next();
          // Filters are indexed by their Name because getReportingBeans replaced each report's
          // FilterOID with the filter's name.
          _name = (String) _bean.readProperty("Name");  // Name of the filter reference
          if ((_name == null) || (_name.length() == 0)){
            trace("Ignoring report filter with no name");
            continue;
          }

          // The copied filter is given a new OID before it is saved.
          _bean.assignOID();    // Filters need an OID
          _filterMap.put(_name, _bean);
          trace("Processed filter: " + _name);
        }
      }

      int _index;
      OWVector _filterCriteria;
      InvFilterCriteriaData _filterData;
      InvFilterCriteriaBase _criteria;
      String _oid;
      IOWBean _filter;
      String _attrName;
      Long templateId;
      if (_reports.size() > 0){        
        for (_iter = _reports.iterator(); _iter.hasNext();){
          IUnitOfWork uow = (IUnitOfWork)Factory.getInstance(IUnitOfWork.class);
          try{
            _bean = (IOWBean) _iter.next();

            ReportDTO report = ReportMigrationFunctions.beanToEntity.apply(
                (Report)_bean);
            
            // default the owner when none is set
            if (report.getOwner() == null){
              report.setOwner("PM");
            }
            
            _name = report.getName();
                    
            // first see if we can locate the template that this is
            // referencing
            
            _index = _name.lastIndexOf(": ");
            if (_index > -1)
              _name = _name.substring(_index+2);
            
            // The report is linked to the template saved above under the same original name. A
            // report whose template was not saved is skipped.
            templateId = templatesIdsByNameMap.get(
                _bean.readProperty("ReportTemplate"));
            if (templateId == null){
              trace("Ignoring report for missing template: " + _name
                  + " - template: " + _bean.readProperty("ReportTemplate"));
              continue;
            }
            
            //Update the templateId to point to the saved template
            report.setTemplateId(templateId);            

            // The report is renamed the same way as its template: the part after the last ': '
            // with this monitor's name in front.
            _name = _monitorName + ": " + _name;
            report.setName(_name);

            _oid = (String) _bean.readProperty("FilterOID");
            if (_oid != null && _oid.length() > 0){   // has a filter associated

                // Removing the filter from the map means a second report naming the same filter
                // finds nothing and is saved without a filter.
                _filter = _filterMap.remove(_oid);      // remove from list
                if (_filter == null){
                  log.warn("dropping unresolved filter reference from report: " + _name);
                  report.setFilterId(null);
                }           
                else
                {
                  report.setFilterId(_filter.getHandle().getOID());
                
                  // The filter is pointed at this monitor's entity type, and its criteria
                  // attribute names are rewritten the same way as the template attributes.
                  _filter.storeProperty("EntityType", _entityType);
    
                  // locate the attributes in the criteria and make sure they
                  // point to their
                  // monitorOid rather than the template OID
                  _filterCriteria = (OWVector) _filter.readProperty("Criteria");
                  for (int i = 0; i < _filterCriteria.size(); i++)
                  {
                    _filterData = (InvFilterCriteriaData) _filterCriteria.get(i);
                    pInvTxn.commitObject(_filterData);

                    _criteria = _filterData.getFilterCriteria();
    
                    _attrName = (String) _criteria.readProperty("AttrName");    
                    if (_attrName != null)
                    {
                      _attrName = _monitorOID
                          + _attrName.substring(_attrName.lastIndexOf('_'));
                      _criteria.storeProperty("AttrName", _attrName);
                    }
                    else if (_criteria instanceof InvFilterCriteriaGroup)
                    {
                      // TODO: Traverse the filter tree for group criteria
                    }
                    else
                    {
                      log.warn("Contained filter criteria object not supported: " 
                          + _criteria.getClass().getName());
                    }
                    // Each criteria data object and its criteria are committed in the caller's
                    // transaction, while the report itself goes through the report service and its
                    // unit of work.
                    pInvTxn.commitObject(_criteria);
                  }
    
                  pInvTxn.commitObject(_filter);
                  trace("Added new filter to save transaction: " 
                      + _filter.readPropertyType("Name"));
                }
            }
            reportService.saveReport(report);
            uow.commit();
            trace("Added new report to save transaction: " + _name);

          }catch (Throwable t){
            uow.rollback();              
            trace("Unable to create report for monitor with name : " + _name);
            t.printStackTrace();
          }
        }
      }
    } // End if there is a report setup
  }

  private String createTargetKey(MonitorTargetNP pTarget)
  {
    return createTargetKey(pTarget.getEquipMgrOID(), pTarget.getSubjectOID(), pTarget
        .getSubjectKeyValue());
  }

  private String createTargetKey(String pEquipMgrOID, String pSubjectOID, String pSubjectKeyValue)
  {
    StringBuilder _key = new StringBuilder();
    // Builds manager_subject_keyvalue with null parts as empty strings, so (E1, S1, null) gives
    // E1_S1_. Stored states and wanted targets are compared through this key.
    _key.append(pEquipMgrOID == null ? "" : pEquipMgrOID).append('_');
    _key.append(pSubjectOID == null ? "" : pSubjectOID).append('_');
    _key.append(pSubjectKeyValue == null ? "" : pSubjectKeyValue).toString();

    return _key.toString();
  }

  /**
   * Called on load.
   */
  private void loadSubscription(IInvTxn56 pInvTxn) throws Exception
  {
    String _subscriptionOID = getSubscriptionOID();
    // A subscription is loaded only when an OID is stored and the implicit target helper accepts
    // it as valid. Its configuration is then loaded into this monitor.
    if ((_subscriptionOID != null) && getImplicitTargetHelper().isValidSubscription(_subscriptionOID))
    {
      IPollingSubscriptionDAO _dao = new PollingSubscriptionDAO(pInvTxn.getBOM());
      PollingSubscription _subscription = _dao.getSubscription(_subscriptionOID);
      if (_subscription != null)
      {
        MonitorSubscriptionHelper.loadConfiguration(_subscription, this);
      }
      else
      {
        log.warn("Failed to load subscription for OID: " + _subscriptionOID);
      }
    }
    else
    {
      debug("Subscription OID is null");
    }
  }

  /**
   * Called on save.
   */
  private PollingSubscription saveSubscription(IInvTxn56 pInvTxn) throws Exception
  {
    // A subscription is built from the current monitor on every save and saved through the DAO.
    // Its attribute definitions are then updated, and its OID is stored on the monitor.
    PollingSubscription _subscription = MonitorSubscriptionHelper
        .createSubscription(this, pInvTxn.getBOM());

    IPollingSubscriptionDAO _dao = new PollingSubscriptionDAO(pInvTxn.getBOM());
    _dao.saveSubscription(_subscription);

    IPollingAttributeAPI _attributeAPI = new PollingAttributeAPI(pInvTxn.getBOM());
    _attributeAPI.updateAttributeDefs(_subscription);

    storeProperty("com.obviro.broadscope.monitor.Monitor_SubscriptionOID", _subscription.getOID());

    return _subscription;
  }

  /**
   * Called on load.
   */
  @SuppressWarnings({ "unchecked", "unused" })
  private void loadRetentionAssociation(IOWRuleEngineClient pEngine) throws Exception
  {
    IAssociationHelper54 _helper = AssociationUtilFactory.createAssociationHelper(pEngine);
    // Only the first PMMonitorRetentionPolicy association counts, and having none gives null.
    List<SAssociationNPC> _children = _helper.getSAssociations(objImpl.getOID(), null,
      "PMMonitorRetentionPolicy", "PM");
    // Both fields take the same value, so a save with no change neither deletes nor creates an
    // association.
    oldRetentionPolicyOID = retentionPolicyOID = (_children.size() == 0 ? null
        : _children.get(0).getOID2().toString());

    storeProperty("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID", retentionPolicyOID);
  }

  /**
   * Called on save.
   */
  private void saveRetentionAssociation(IOWRuleEngineClient pEngine) throws Exception
  {
    setRetentionPolicyOID((String) readProperty("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID"));
    IAssociationHelper54 _helper = AssociationUtilFactory.createAssociationHelper(pEngine);

    // Old A and new B delete A and create B. Old null and new A only create. Old A and new null
    // only delete. Equal values, or both null, do nothing.
    boolean policyChanged = ((oldRetentionPolicyOID != null && retentionPolicyOID != null) && !oldRetentionPolicyOID
        .equals(retentionPolicyOID));
    boolean shouldCreate = (oldRetentionPolicyOID == null && retentionPolicyOID != null)
        || policyChanged;
    boolean shouldDelete = (oldRetentionPolicyOID != null && retentionPolicyOID == null)
        || policyChanged;

    if (shouldDelete)
    {
      _helper.deleteSAssociation(objImpl.getOID(), oldRetentionPolicyOID,
        "PMMonitorRetentionPolicy", "PM", true);
    }

    if (shouldCreate)
    {
      _helper.createSAssociation(objImpl.getOID(), retentionPolicyOID,
        "PMMonitorRetentionPolicy", "PM", false, true);
    }

    // Recording the saved value stops a later save of the same object from repeating the change.
    oldRetentionPolicyOID = retentionPolicyOID;
  }

  /**
   * Refreshes the tracked calculation types and attribute types after an update of an existing
   * monitor.
   */
  private void cleanupRetainedData() throws Exception
  {
    Boolean _retainCalcs = (Boolean) objImpl
        .readProperty("com.obviro.broadscope.monitor.Monitor_RetainCalculatedData");

    // Runs only when retained calculated data is switched on and calculation types were recorded
    // by loadCalculations.
    if ((existingCalcTypes != null) && (_retainCalcs != null) && _retainCalcs.booleanValue())
    {
      // get current list of updated calculations
      Map<String, MonitorCalculationObject> _calculationObjectMap = getContainmentMap("ContainedCalculations");

      Map<String, Integer> _currentCalcTypes = new HashMap<String, Integer>();
      for (MonitorCalculationObject _calcObject : _calculationObjectMap.values())
      {
        String _name = (String) _calcObject
            .readProperty("PMMonitorCalculation_Name");
        Integer _type = _calcObject.getCalcType();
        // Names still in use are removed from the load-time map while the current name-to-type map
        // is built. The field then takes that current map, or null when no calculations remain.
        existingCalcTypes.remove(_name);
        _currentCalcTypes.put(_name, _type);
      }

      // keep the current calculation types
      existingCalcTypes = _currentCalcTypes.size() > 0 ? _currentCalcTypes : null;
    }
    
    if (existingAttributeTypes != null){
      // Attribute types are refreshed from the full attribute list, and names that are no longer
      // defined are then removed. The field is touched only if getDelegateWorkerAttributeDefs has
      // set it before.
      List<IPollingAttributeDef> _attrDefs = getAttributeDefs();
      Map<String, IPollingAttributeDef> _attrMap = new HashMap<String, IPollingAttributeDef>();
      // get complete list of attributes, both FA and DA and place in map
      for(IPollingAttributeDef _attr : _attrDefs){
        _attrMap.put(_attr.getName(), _attr);
        existingAttributeTypes.put(_attr.getName(), _attr.getMetricType());
      }
      
      List<String> _removeKeys = new ArrayList<String>();
      for (String _key : existingAttributeTypes.keySet()){
        if (!_attrMap.keySet().contains(_key)) {
          _removeKeys.add(_key);
        }
      }
      
      for (String _key : _removeKeys){
        existingAttributeTypes.remove(_key);
      }
    }
  }

  /**
   * EDIT METHOD: Removes contained thresholds, conditions and calculation codes whose names are no
   * longer among the monitor's current attribute definitions, then assigns codes to new attributes.
   * 
   * @param pAttributeNames - A list of expected attribute names
   */
  @Override
  public void attributeDefsChanged(List<String> pAttributeNames)
  {
    // get the namespaced list of attributes...
    List<IPollingAttributeDef> _attrDefs = getAttributeDefs();
    List<String> _attrNames = new ArrayList<String>(_attrDefs.size());
    for (IPollingAttributeDef _attr : _attrDefs)
    {
      // Throws when a name contains : anywhere, or contains _ without starting with
      // PMMonitorCondition_Name. The check finishes before any containment changes, so a bad name
      // leaves everything as it was.
      if (!_attr.getName().startsWith("PMMonitorCondition_Name") && _attr.getName().contains("_")
          || _attr.getName().contains(":"))
      {
        throw new RuntimeException("Invalid Attribute Name: Attribute names must not "
            + "contain special characters.");
      }
      // The current names come from getAttributeDefs.
      _attrNames.add(_attr.getName());
    }

    // manage containedThresholdAttributes
    Map<String, MonitorThresholdAttrObject> _attrThresholdObjectMap = getContainmentMap("ContainedThresholdAttributes");
    List<String> _removeKeys = new ArrayList<String>();
    _removeKeys.addAll(_attrThresholdObjectMap.keySet());
    // The keys are copied to a list first so that removeContained can change the map during the
    // loop.
    for (String _attrName : _removeKeys)
    {
      if (!_attrNames.contains(_attrName))
      {
        removeContained("ContainedThresholdAttributes", _attrName);
      }
    }

    // manage contained conditions
    Map<String, MonitorConditionObject> _conditionObjectMap = getContainmentMap("ContainedConditions");
    _removeKeys = new ArrayList<String>();
    _removeKeys.addAll(_conditionObjectMap.keySet());
    for (String _attrName : _removeKeys)
    {
      if (!_attrNames.contains(_attrName))
      {
        removeContained("ContainedConditions", _attrName);
      }
    }

    // remove codes from calcCodeMap
    for (Iterator<String> _iter = calcCodeMap.keySet().iterator(); _iter.hasNext();)
    {
      String _attrName = (String) _iter.next();
      if (!_attrNames.contains(_attrName))
      {
        // Removing through the iterator drops the codes of vanished attributes. loadCalcCodeMap
        // then codes the new ones and leaves every surviving code as it is.
        _iter.remove();
      }
    }
    
    // load new calculation metrics
    loadCalcCodeMap();
  }

  @Override
  public void setThresholdNPCs(List<ThresholdConfigNP> pNPCs) {
    thresholdNPCs = pNPCs;
  }

  @Override
  public void setConditionNPCs(List<ConditionConfigNP> pNPCs) {
    conditionNPCs = pNPCs;
  }
  
  public void setBasicMetricMappings(Map<String, String> pMapping) {
    basicMetricMapping = pMapping;
  }
  
  public Map<String, String> getBasicMetricMappings() {
    // The map is created on first use, so callers such as saveObject never receive null.
    if (basicMetricMapping == null) {
      basicMetricMapping = new HashMap<String, String>();
    }
    return basicMetricMapping;
  }
  
  @Override
  public CalculationConfigNP getCalculationNPC()
  {
    // Each call builds a new config from calcCodeMap and the NPCs of the contained calculations.
    CalculationConfigNP _calcConfig = new CalculationConfigNP();
    // provide map of names to codes.
    if (calcCodeMap == null) 
    {
      calcCodeMap = new HashMap<String, String>();
    }
    _calcConfig.setCodeMap(calcCodeMap);
    OWBaseVector _defs = _calcConfig.getCalculationDefs();
    Map<String, MonitorCalculationObject> _calculationObjectMap = getContainmentMap("ContainedCalculations");
    for (MonitorCalculationObject _calcObject : _calculationObjectMap.values())
    {
      _defs.add(_calcObject.getNPC());
    }
    _calcConfig.setCalculationDefs(_defs);
    return _calcConfig;
  }

  @Override
  public void setCalculationNPC(CalculationConfigNP pNP)
  {
    // A null config is replaced by an empty one, and the code map is always rebuilt from scratch.
    calculationNP = pNP == null ? new CalculationConfigNP() : pNP;
    calcCodeMap = new HashMap<String, String>();

    if ((calculationNP != null) && (calculationNP.getCodeMap() != null))
    {
      Map<String, String> _codeMap = calculationNP.getCodeMap();
      Iterator<Map.Entry<String, String>> _iter = _codeMap.entrySet().iterator();
      while (_iter.hasNext())
      {
        Map.Entry<String, String> _entry = (Map.Entry<String, String>) _iter.next();
        String _key = (String) _entry.getKey();
        // A key ending in .DELTA is stored without that six-character suffix, so bytes.DELTA and
        // bytes share one entry. If both are present, whichever comes last in the map's iteration
        // wins.
        if (_key.endsWith(".DELTA"))
        {
          _key = _key.substring(0, _key.length() - 6);
        }
        // store the code under the unsuffixed key
        calcCodeMap.put(_key, _entry.getValue());
      }
    }
  }

  /**
   * Returns a map containing a mapping of user displayable names to code characters for all loaded
   * polling attributes.
   * 
   * @return A map containing a mapping of user displayable names to code characters for all loaded
   *         polling attributes.
   */
  @Override
  public Map<String, String> getCalculationCodeMap()
  {
    // An empty or null map triggers a full code load first.
    if ((calcCodeMap == null) || calcCodeMap.isEmpty())
    {
      loadCalcCodeMap();
    }

    // The result is sorted by display name, and an attribute without a code maps to null.
    Map<String, String> _userGUIMap = new TreeMap<String, String>();
    List<IPollingAttributeDef> _attrList = getDelegateWorkerAttributeDefs(true);
    for (IPollingAttributeDef _attr : _attrList)
    {
      // map the attribute's display name to its code
      _userGUIMap.put(_attr.getDisplayName(), calcCodeMap.get(_attr.getName()));
    }
    return _userGUIMap;
  }

  @Override
  public IOWBCDTValidationError validateMetrics()
  {
    OWBCDTObjectValidationError _validationError = null;
    // Codes are pushed to each calculation before validation, so formulas are checked against the
    // current code map.
    refreshCodesOnCalculationObjects();
    try
    {
      _validationError = new OWBCDTObjectValidationError(objImpl.getOID(), objImpl
          .getEntityName(), null);
      Map<String, IInvObject54> _tmpMap = getContainmentMap("ContainedCalculations");
      if ((_tmpMap != null) && !_tmpMap.isEmpty())
      {
        Collection<IInvObject54> _objects = _tmpMap.values();

        for (IInvObject54 _invObject : _objects)
        {
          // Each calculation's own validation result is added. An exception stops the loop and is
          // logged at debug level, and what was collected is returned, or null if the error object
          // was never built.
          _validationError.addObjectValidationError((IOWBCDTObjectValidationError) _invObject
            .validate());
        }
      }
    }
    catch (Exception _e)
    {
      log.debug("Validate failed attempting to populate", _e);
    }

    return _validationError;
  }

  @Override
  public IOWBCDTValidationError validate()
  {
    refreshCodesOnCalculationObjects();
    // After the base validation, an interval in seconds below INTERVAL_SEC_MINIMUM (10) adds an
    // error. For example, 5 seconds is flagged but 5 minutes is not.
    OWBCDTObjectValidationError _valError = (OWBCDTObjectValidationError) super.validate();

    int _intervalUnit = getIntervalUnits();
    // unit 1 is seconds
    if (_intervalUnit == 1)
    {
      int _interval = getInterval();
      if (_interval < INTERVAL_SEC_MINIMUM)
      {
        _valError.addValidationError("PM_MONITOR_MANAGER", 16,
            3, new String[0]);
      }
    }

    return _valError;
  }

  private void refreshCodesOnCalculationObjects()
  {
    Map<String, IInvObject54> _tmpMap = getContainmentMap("ContainedCalculations");
    if ((_tmpMap != null) && !_tmpMap.isEmpty())
    {
      // getCalculationCodeMap maps display names to codes, and that map is what each calculation
      // receives.
      Map<String, String> _calcCodeMap = getCalculationCodeMap();
      Collection<IInvObject54> _objects = _tmpMap.values();

      for (IInvObject54 _invObject : _objects)
      {
        ((IMonitorCalculation60) _invObject).setCalculationCodes(_calcCodeMap);
      }
    }
  }

  @Override
  public IOWBCDTValidationError validate(IInvTxn56 pInvTxn)
  {
    // Adds the name uniqueness check to the base object's own validation.
    OWBCDTObjectValidationError _validationError = (OWBCDTObjectValidationError) objImpl.validate();
    validateName(pInvTxn, _validationError, objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_Name"));
    return _validationError;
  }

  void validateName(IInvTxn56 pInvTxn, OWBCDTObjectValidationError pValidationError,
      OWBCDTAttribute pAttribute)
  {
    OWBCDTAttribute _nameAttr = pAttribute;
    // The name is checked only when it was modified, so an unchanged name is not compared with
    // other monitors.
    if (_nameAttr.isAttributePropertySet(OWBCDTAttrProp.MODIFIED))
    {
      try
      {
        IOWBOMClient _bom = pInvTxn.getBOM();
        String _name = (String) _nameAttr.getValue();
        OWBOMQueryByAttribs qba = new OWBOMQueryByAttribs("com.obviro.broadscope.monitor.Monitor", true);
        OWBOMAttribValueOperator avo = new OWBOMAttribValueOperator("Name", "=",
            _name);
        qba.addAttribValueOperator(avo);
        // Any stored monitor with the same name produces the error, and a not-found result means
        // the name is free.
        Vector results = (Vector) _bom.getObjects(qba).getRtnObject();
        if (results != null && results.size() > 0)
        {
          String subs[] = { _name };
          pAttribute.addValidationError("PM_MONITOR_MANAGER", 51, 3, subs);
          pValidationError.addAttributeValidationError(pAttribute.getValidationError());
        }
      }
      catch (OWBOMNotFoundException e)
      {
      }
      catch (Exception _e)
      {
        // Any other lookup failure reports the same name error, but without the name as a
        // substitution.
        pAttribute.addValidationError("PM_MONITOR_MANAGER", 51, 3, null);
        pValidationError.addAttributeValidationError(pAttribute.getValidationError());
      }
    }
  }

  /**
   * Called by both initialization paths and at the end of updateMonitorObject.
   */
  @Override
  protected void runThroughEdits()
  {
    // make sure emitAvailability is not flagged as modified
    objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_EmitAvailabilityEvents").setAttributeProperty(
        OWBCDTAttrProp.MODIFIED, false);

    // severity and range data are never retained
    objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_RetainSeverity").setValue(false);
    objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_RetainRangeData").setValue(false);
  }

  @Override
  public MonitorRetentionConfigNP getRetentionNPC()
  {
    // Builds a fresh config from the stored attributes. A null attribute leaves the config's
    // default for that field, and errors are logged with the partly filled config returned.
    MonitorRetentionConfigNP _np = new MonitorRetentionConfigNP();

    try
    {
      Object _value;

      if ((_value = objImpl.readProperty("com.obviro.broadscope.monitor.Monitor_RetainPolledData")) != null)
      {
        _np.setPolledData((Boolean) _value);
      }

      if ((_value = objImpl.readProperty("com.obviro.broadscope.monitor.Monitor_RetainSeverity")) != null)
      {
        _np.setSeverity((Boolean) _value);
      }

      if ((_value = objImpl.readProperty("com.obviro.broadscope.monitor.Monitor_RetainRangeData")) != null)
      {
        _np.setRangeData((Boolean) _value);
      }

      if ((_value = objImpl.readProperty("com.obviro.broadscope.monitor.Monitor_RetainCalculatedData")) != null)
      {
        _np.setCalculatedData((Boolean) _value);
      }

      if ((_value = objImpl.readProperty("com.obviro.broadscope.monitor.Monitor_RetainAvailability")) != null)
      {
        _np.setAvailability((Boolean) _value);
      }
    }
    catch (Exception _e)
    {
      log.error(_e, _e);
    }

    return _np;
  }
  
  @Override
  public void setRetentionNPC(MonitorRetentionConfigNP pNP)
  {
    if (pNP != null)
    {
      objImpl.storeProperty("com.obviro.broadscope.monitor.Monitor_RetainPolledData", pNP.getPolledData());
      // Severity and range data are stored as false whatever the config says, matching
      // runThroughEdits.
      objImpl.storeProperty("com.obviro.broadscope.monitor.Monitor_RetainSeverity", false);
      objImpl.storeProperty("com.obviro.broadscope.monitor.Monitor_RetainRangeData", false);
      objImpl.storeProperty("com.obviro.broadscope.monitor.Monitor_RetainCalculatedData", pNP.getCalculatedData());
      objImpl.storeProperty("com.obviro.broadscope.monitor.Monitor_RetainAvailability", pNP.getAvailability());
    }
  }

  /**
   * Regenerates the calculation codes after calculation metrics were added or removed.
   * Old codes are mapped to the new ones and reAssignCodes is called so the formulas
   * on the metrics are updated.
   */
  @Override
  public void reAssignCalcCodes()
  {
    Map<String, MonitorCalculationObject> _calculationObjectMap = getContainmentMap("ContainedCalculations");
    boolean _hasCalculations = _calculationObjectMap == null ? false : _calculationObjectMap.size() > 0;
    // The old codes are copied before the map is cleared, so every attribute is coded again from
    // 'A' in sorted order.
    Map<String, String> _oldCodeMap = new HashMap<String, String>(calcCodeMap);
    calcCodeMap.clear();
    loadCalcCodeMap();
    
    // The code map is rebuilt even when there are no calculations; only the formula rewrite is
    // skipped.
    if (!_hasCalculations) return;
    
    Map<String, String> _old2NewCodeMap = new HashMap<String, String>();
    for(Iterator<Map.Entry<String, String>> _iter = _oldCodeMap.entrySet().iterator();_iter.hasNext();)
    {
      //get key and value pair
      Map.Entry<String, String> _codeEntry = (Map.Entry<String, String>)_iter.next();
      // Maps each old code to its new code. For example, old {x=A, y=B} with x removed and y now
      // coded A gives B→A and A→null. Each calculation then rewrites its formula codes through
      // this map.
      _old2NewCodeMap.put(_codeEntry.getValue(), calcCodeMap.get(_codeEntry.getKey()));
    }

    if (_calculationObjectMap != null)
    {
      for (MonitorCalculationObject _calcObject : _calculationObjectMap.values())
      {
        _calcObject.reAssignCodes(_old2NewCodeMap);
        // Each calculation is written back into its containment after its codes are reassigned.
        updateContained("ContainedCalculations",_calcObject);
      }
    }
  }
  
  @Override
  public boolean isModified()
  {
    // Target and worker config changes are tracked here because they live outside the base
    // object's attributes.
    return isEntityListModified || isWorkerConfigModified || super.isModified();
  }
  
  @Override
  public List<String> validateAttributesForDeletion(List<String> pAttributes)
  {
    Set<String> _notDeletable = new HashSet<String>();
    CalculationConfigNP _npc = getCalculationNPC();
    // The entries of pAttributes are looked up as code map keys. An attribute is kept from
    // deletion when its code appears in any calculation's formula index map.
    Map _codeMap = (Map) _npc.getCodeMap();
    Map<String, MonitorCalculationObject> _calculationObjectMap = getContainmentMap("ContainedCalculations");
    for (MonitorCalculationObject _calcObject : _calculationObjectMap.values())
    {
      Map<String, List<Integer>> _indexMap = _calcObject.getFormulaCodeIndexMap();
      
      for(String _oid : pAttributes)
      {
        String _code = (String) _codeMap.get(_oid);
        if( (_code != null) && (_indexMap.containsKey(_code)) )
        {
          _notDeletable.add(_oid);
        }
      }
    }    
    // A set removes duplicates, so each blocked attribute appears once, in no fixed order.
    return new ArrayList<String>(_notDeletable);
  }
  
  
  private void initializeMonitorAudits(){
    if (!objImpl.isNew()){
      // Records the interval and unit as "value unit" and the explicit target count, so
      // explicitTargetList must already be loaded.
      Object _unit =
          objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_PollingIntervalUnits").getValue();
      Object _value = 
          objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_PollingInterval").getValue();
      auditIntervalChange.setOldInterval(_value + " " + _unit);

      auditExplicitTargetsChange.setOldExplicitCount(explicitTargetList.size());
    }
  }

  /**
   * Called from saveObject() 
   */
  private void saveMonitorAudits(){
    String _monitorName = (String) objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_Name").getValueAsString();
        
    try{
      // The interval audit is logged for a new monitor, or when the interval or its units were
      // modified.
      if (objImpl.isNew() 
          || objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_PollingInterval")
               .isAttributePropertySet(OWBCDTAttrProp.MODIFIED)  
          || objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_PollingIntervalUnits")
               .isAttributePropertySet(OWBCDTAttrProp.MODIFIED))
      {     
        Object _unit =
            objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_PollingIntervalUnits").getValue();
        Object _value = 
            objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_PollingInterval").getValue();
        auditIntervalChange.setMonitor(_monitorName);
        auditIntervalChange.setNewInterval(_value + " " + _unit);
        RCJobUtil.logAudit(503, 
            new OWOID(objImpl.getOID()), auditIntervalChange.toXML(), 
            null, "PM");      
      }  
  
      if (objImpl.isNew() || isEntityListModified)
      {
        // The explicit target audit is skipped when both the old and the new counts are zero.
        if (auditExplicitTargetsChange.getOldExplicitCount() != 0
            || explicitTargetList.size() != 0) {
          auditExplicitTargetsChange.setMonitor(_monitorName);
          auditExplicitTargetsChange.setNewExplicitCount(explicitTargetList.size());
          RCJobUtil.logAudit(504, 
              new OWOID(objImpl.getOID()), auditExplicitTargetsChange.toXML(), 
              null, "PM");          
        }
      }
            
      if (objImpl.isNew() || objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_Enabled").isAttributePropertySet(OWBCDTAttrProp.MODIFIED))
      {
        // The enabled audit reads the current value. A null value fails to unbox, is caught below,
        // and no audit is logged for it.
        boolean _enabled = ((Boolean)objImpl.getAttribute("com.obviro.broadscope.monitor.Monitor_Enabled").getValue()).booleanValue();
    
        AuditMonitorNP _npc = new AuditMonitorNP();
        // 501 = enabled, 502 = disabled
        int _action = _enabled ? 501 : 502;
        _npc.setMonitor(_monitorName);
        RCJobUtil.logAudit(_action, new OWOID(objImpl.getOID()), _npc.toXML(), null, "PM");
      }     
    }catch(Exception _e){
      // Audit failures are only logged and do not stop the save.
      log.error("Unable to log audits for monitor: " + _e.getMessage(), _e);
    }
  }

  
  /**
   * This ITxnProvider runs the UpdateMonitor rule asynchronously once the save
   * has been committed.
   */
  private class MonitorChangeCallback implements ITxnProvider57
  {    
    /**
     * Holds the subscription OID read when the callback is created, which saveObject does after
     * saveSubscription has stored the new OID.
     */
    String subscriptionOID;

    MonitorChangeCallback(String pSubscriptionOID)
    {
      subscriptionOID = getSubscriptionOID();
    }

    public String getName()
    {
      return toString();
    }

    public void postExecute(int pState)
    {
      // state 1 means the transaction was committed
      if (pState == 1)
      {
        IOWRuleEngineClient engine = null;
        try
        {
          // The rule is started asynchronously with this monitor's OID and the saved subscription
          // OID, and the client's sessions are ended in finally.
          engine = new OWRuleEngineClient();
          List<String> monitorOIDs = new ArrayList<String>();
          monitorOIDs.add(objImpl.getOID());
          
          UpdateMonitorParamSet params = new UpdateMonitorParamSet();
          params.setSubscriptionOID(subscriptionOID);
          params.set_OW_RuleName(UpdateMonitor.class.getName());
          params.setMonitorOIDs(monitorOIDs);
          
          engine.execRuleAsync(params);
        }
        catch (RuntimeException _e)
        {
          throw _e;
        }
        catch (Exception _e)
        {
          // Checked exceptions are wrapped because postExecute declares none.
          throw new RuntimeException(_e);
        }
        finally
        {
          if (engine != null)
          {
            try
            {
              engine.endSessions();
            }
            catch (Exception _e)
            {
              log.debug(_e, _e);
            }
          }
        }
      }

    }
    
    public void reset()
    {
    }
    
  }

  public static List<IOWBean> getReportingBeans(IOWBOMClient pBOM, 
      String pMonitorOID, String pSubscriptionOID) throws OWBOMAPIException{
    
    List<IOWBean> _beans = null;
    
    // Templates are found through this monitor's trendable entity type name, reports through the
    // template names, and filters through the reports' filter OIDs.
    String _entityType = MonitorTrendableAPI.createTypeName(pMonitorOID, pSubscriptionOID);
    try{
      trace("Checking if trendable entity has report templates: " + _entityType);
      OWBOMQueryByAttribs _qba = 
          new OWBOMQueryByAttribs("com.obviro.redcell.reportfw.BaseRptTemplate",false);
      _qba.setDepth(-1);
      _qba.addAttribValueOperator(new OWBOMAttribValueOperator("InventoryEntity",
          "=", _entityType));
      
      List<IOWBean> _templates = (List<IOWBean>) pBOM.getObjects(_qba).getReturnObjects();
      // The list is created only after the template query succeeds, so a failed template query
      // returns null. A not-found on a later query returns what was gathered so far.
      _beans = new ArrayList<IOWBean>();
      _beans.addAll(_templates);
      
      List<String> _templateNames = new ArrayList<String>(_templates.size());
      for (int i = 0;i<_templates.size(); i++)
      {
        IOWBean _bean = _templates.get(i);
        _templateNames.add((String)_bean.readProperty("Name"));
      }
      trace("Found %d template(s)", Integer.valueOf(_templates.size()));

      // query for reports
      _qba = new OWBOMQueryByAttribs("com.obviro.redcell.reportfw.Report",false);
      _qba.addAttribValueOperator(new OWBOMAttribValueOperator("ReportTemplate",
          "IN", _templateNames));
      
      List<IOWBean> _reports = pBOM.getObjects(_qba).getReturnObjects();
      _beans.addAll(_reports);
      
      List<String> _filterOIDs = new ArrayList<String>(_reports.size());
      Map<String, IOWBean> _filterMapping = new HashMap<String, IOWBean>(_reports.size());
      
      // Only one report per filter OID is remembered. When several reports share a filter, only
      // the last one has its FilterOID rewritten.
      for (int i = 0;i<_reports.size(); i++){
        IOWBean _bean = _reports.get(i);
        String _oid = (String) _bean.readProperty("FilterOID");
        if (_oid != null && _oid.length() > 0){
          _filterOIDs.add(_oid);
          _filterMapping.put(_oid, _bean);
        }
      }
      trace("Found %d report(s)", Integer.valueOf(_reports.size()));
      
      if (_filterOIDs.size() > 0){
        OWBOMQueryByOWOIDs _qbo = new OWBOMQueryByOWOIDs(_filterOIDs);
        _qbo.setDepth(-1);
        List<IOWBean> _filters = pBOM.getObjects(_qbo).getReturnObjects();
        _beans.addAll(_filters);

        IOWBean _report;
        for (int i = 0;i<_filters.size(); i++){
          IOWBean _bean = _filters.get(i);
          String _oid = _bean.getHandle().getOID();
          _report = _filterMapping.get(_oid);
          // The report's FilterOID is replaced by the filter's name, the key that saveReportSetup
          // uses to match reports with their copied filters.
          if (_report != null){
            // Store the friendly mapped name of the filter not the filter OID
            _report.storeProperty("FilterOID", _bean.readProperty("Name"));
          }
        }
        trace("Found %d filter(s)", Integer.valueOf(_filters.size()));
      }
    }
    catch (OWBOMNotFoundException _e){
      // no templates, ignore
    }
    catch (OWBOMRequestException _e)
    {
      // Request and API errors are logged at trace level, and the partial list is returned.
      log.trace(_e);
    }
    catch (OWBOMAPIException _e)
    {
      log.trace(_e);
    }
    
    return _beans;
  }
  
  @Override
  public Map<String, Map<String, InvFilterNPC>> getFilters() {
    return subcomponentFilters;
  }
  
  /**
   * Sets the filters for the monitor.
   */
  @Override
  public void setFilters(Map<String, Map<String, InvFilterNPC>> pFilters) {
    // The existing map instance is kept and refilled, so a map returned earlier by getFilters sees
    // the new entries. The inner maps are the caller's own instances.
    if (subcomponentFilters == null) {
      subcomponentFilters = new HashMap<String, Map<String, InvFilterNPC>>();
    }
    subcomponentFilters.clear();
    subcomponentFilters.putAll(pFilters);
  }
  
  private static void debug(String pMessage)
  {
    // The level checks keep message building and formatting off the normal path.
    if (log.isDebugEnabled())
    {
      log.debug(pMessage);
    }
  }

  private static void debug(String pFormat, Object... pParams)
  {
    if (log.isDebugEnabled())
    {
      log.debug(String.format(pFormat, pParams));
    }
  }
  
  private static void trace(String pMessage)
  {
    if (log.isTraceEnabled())
    {
      log.trace(pMessage);
    }
  }

  private static void trace(String pFormat, Object... pParams)
  {
    if (log.isTraceEnabled())
    {
      log.trace(String.format(pFormat, pParams));
    }
  }

  @Override
  public void setGenericEntityAssociation(Collection<String> entityOIDs) {
    // The collection is kept by reference and read at the next save.
    this.entityOIDsForAssociation = entityOIDs;
  }
  
  private List<String> updateOverrideTargets(IOWBOMClient bom, List<MonitorTargetNP> targets) {
    List<String> targetKeys = Lists.newArrayList();
    List<MonitorEquipState> updateTargets = 
      Lists.newArrayList();
    for (MonitorTargetNP target : targets ) {
      try {
        // Finds this monitor's states for the same manager and key value whose override flag
        // differs from the target's or is set.
        List<MonitorEquipState> states = BOMUtil
            .query(MonitorEquipState.class)
            .where("MonitorOID").eq(objImpl.getOID())
            .and("EquipMgrOID").eq(target.getEquipMgrOID())
            .and("SubjectKeyValue").eq(target.getSubjectKeyValue())
            .and(BOMUtil.group("OverrideDomainID")
            .ne(target.isOverrideDomainID()).or("OverrideDomainID").eq(true))
            .results(bom);
        
          if (log.isDebugEnabled()) {
            log.debug("found states with monitor oid = " + objImpl.getOID() +" equipmgroid = "+target.getEquipMgrOID()
                + " key value = " + target.getSubjectKeyValue() + " count = "+states.size());
            }
          // Only the first matching state is considered. An unchanged domain ID and override flag
          // mean the target keeps its current association.
          MonitorEquipState state = states.get(0);
          if (target.getDomainID() == state.getDomainID() ) {
            if (target.isOverrideDomainID() == state.isOverrideDomainID()) {
              targetKeys.add(createTargetKey(target)); 
              continue;
            }
          }
          if(log.isDebugEnabled())
            log.debug("key value = "+target.getSubjectKeyValue() + " changing domainID from "+state.getDomainID() +" to " + target.getDomainID()+
            " and isOverride from " + state.isOverrideDomainID() + " to " + target.isOverrideDomainID());
          // A changed state is updated and queued, but its key is not returned, so the caller
          // treats that target as not yet associated.
          state.setDomainID(target.getDomainID());
          state.setOverrideDomainID(target.isOverrideDomainID());
          updateTargets.add(state);
        
      }
      catch (OWBOMNotFoundException e) {
        // When no matching state exists, or any other error occurs, the target's key is returned
        // and the caller compares it with the stored states as for ordinary key types.
        targetKeys.add(createTargetKey(target));
      }
      catch (Exception e) {
        log.error("Exception", e);
        targetKeys.add(createTargetKey(target));
      }
    }
      
    if (CollectionUtils.isNotEmpty(updateTargets)) {
      try {
        // All changed states are committed in one call. A failure is logged, and the collected
        // keys are still returned.
        bom.commitObjects(updateTargets);
      }
      catch (Exception e) {
        log.error("Error updating monitor targets", e);
      }
    }
    return targetKeys;
    
  }

  @Override
  public <T> void saveCustomContainment(String pContainmentName, IInvTxn56 pInvTxn, IDSIBaseEntity<T> entity,
      Map<String, IInvContainedObject56> pContainmentMap, Set<String> pDeletedElements) throws Exception {
  }

  private IImplicitTargetHelper getImplicitTargetHelper() {
    // Looked up once through the Factory and reused for later domain ID and subscription checks.
    if (implicitTargetHelper == null) {
      implicitTargetHelper = (IImplicitTargetHelper) 
          Factory.getInstance(IImplicitTargetHelper.class);
    }
    return implicitTargetHelper;
  }

}
