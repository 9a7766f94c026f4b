/*
 * Defines, loads and deletes inventory data for the monitor entity type. registerMonitorEntityType
 * adds the PMMonitor entity, its attributes and a default presentation to a definitions object.
 * setup maps each inventory callback to the rule that handles it. createData lets the default
 * create-data rule fill the requested attributes, then adds derived values to each entity: a
 * polling-interval summary, the retention policy, the icon, and flags read from the polling
 * subscription's worker config. getSummary builds name-and-icon summaries through
 * fetchSummaryInfo. delete removes a monitor and the objects tied to it. Static managers and the
 * subscription client are created on first use and then shared by all calls.
 */
package com.obviro.broadscope.monitor;

import com.obviro.broadscope.monitor.conditions.ConditionStatusActionHelper;
import com.obviro.broadscope.pmi.equipment.IMetricMappingMgr;
import com.obviro.broadscope.pmi.monitor.IImplicitTargetHelper;
import com.obviro.broadscope.pmi.monitor.IMonitorDefs;
import com.obviro.broadscope.pmi.monitor.MonitorConfig;
import com.obviro.broadscope.polling.IPollingAttributeAPI;
import com.obviro.broadscope.polling.PollingAttributeAPI;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.BOMUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.component.oci.transport.OCIMethodParams;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineRuleInterface;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.legacy.redcell.common.util.RedCellRuleEngineUtil;
import com.obviro.polling.PollingSubscriptionClient;
import com.obviro.redcell.inventory.base.DeleteInvObjectEvent;
import com.obviro.redcell.inventory.base.InvFilterWhereClauseProvider;
import com.obviro.redcell.rci.assocframework.AssociationUtilFactory;
import com.obviro.redcell.rci.assocframework.IAssociationHelper54;
import com.obviro.redcell.rci.assocframework.ISAssociationUtil42;
import com.obviro.redcell.rci.assocframework.SAssociationNPC;
import com.obviro.redcell.rci.inventory.base.AttributeProperty;
import com.obviro.redcell.rci.inventory.base.ComparativeOperator;
import com.obviro.redcell.rci.inventory.base.EntityTypeProperty;
import com.obviro.redcell.rci.inventory.base.IDSDataMgr57;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.redcell.rci.inventory.base.IECreateInvObject;
import com.obviro.redcell.rci.inventory.base.IEDeleteInvObject;
import com.obviro.redcell.rci.inventory.base.IEGetInvObject;
import com.obviro.redcell.rci.inventory.base.IEInvData;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.IEInvDefinitions;
import com.obviro.redcell.rci.inventory.base.IEInvGetSummaries;
import com.obviro.redcell.rci.inventory.base.IESaveInvObject;
import com.obviro.redcell.rci.inventory.base.IInvData54;
import com.obviro.redcell.rci.inventory.base.IInvData57;
import com.obviro.redcell.rci.inventory.base.IInventoryDefs;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil56;
import com.obviro.redcell.rci.inventory.base.InvAttributeDataNPC;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataSummaryNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory56;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterSetCriteriaNPC;
import com.obviro.redcell.rci.notifications.INotificationDefs;
import com.obviro.runtime.IOWRule;
import com.obviro.runtime.OWBaseBean;
import com.obviro.runtime.OWRuleException;
import com.obviro.runtime.OWSet;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

import oware.polling.PollingSubscription;

public class MonitorDataSupplier implements IMonitorDefs {

  private static Logger log4j = Logger.getLogger(MonitorDataSupplier.class);

  // reuse the defmgr & datamgr
  private static IDSDataMgr57 dataMgr = null;
  /**
   * Created on the first fetchSummaryInfo call and then reused by every later summary request.
   * dataMgr works the same way.
   */
  private static IDSDefinitionMgr57 defMgr = null;
  /**
   * Created by getSubscriptionClient with the BOM passed on its first call. Later calls get this
   * same client, whatever BOM they pass.
   */
  private static PollingSubscriptionClient subscriptionClient = null;

  /**
   * Set only by the IOWRule constructor. delete needs it to build the association util,
   * deleteReportObjects needs it to call the cleanup rule, and getBOM falls back on it.
   */
  private IOWRule rule;

  /**
   * Given by a constructor, or filled by getBOM from rule the first time it is needed.
   */
  private IOWBOMClient bom;

  /**
   * This method registers the Monitor entity type definition in the invEntityTypeDefinitions set
   *
   * @param pInvDefinitions The IEInvDefinitions to add the Monitor entity type to
   */
  public static void registerMonitorEntityType(IEInvDefinitions pInvDefinitions) {

    // Any exception here is logged and swallowed. pInvDefinitions can then be left partly filled,
    // for example holding an entity-type set that does not yet contain the monitor entity.
    try {
      IInventoryUtil56 _invUtil = InvDataUtilFactory56.createInventoryUtil();

      // get the severity code names
      Map _severityMap = _invUtil.getCodeNames(INotificationDefs.SEVERITY_TABLE, "RC_Equip_Event_Severity");
      // Adds an entry for key -1 with its own message, so a severity of -1 has a display name like
      // the codes from the table.
      _severityMap.put(new Integer(-1), OWMSGQuery.fetchMessage("RC_EventDefinition_Severity", -1L));

      // Each row gives an attribute name, an integer type code, three Boolean flags and either a
      // valid-values map or null. The rows go unchanged to
      // createEntityTypeDefinitionWithAttributes. Only PollingIntervalUnits and Severity carry
      // maps. createData later reads the units map to turn a unit code into summary text.
      Object[][] _domainAttrs = {
          {"com.obviro.broadscope.monitor.Monitor_Name", new Integer(1), Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null},
          {"com.obviro.broadscope.monitor.Monitor_PresentationType", new Integer(2), Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null},
          {"com.obviro.broadscope.monitor.Monitor_Description", new Integer(1), Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null},
          {"com.obviro.broadscope.monitor.Monitor_Enabled", new Integer(7), Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null},
          {"com.obviro.broadscope.monitor.Monitor_MonitorType", new Integer(1), Boolean.FALSE, Boolean.FALSE, Boolean.FALSE, null},
          {"com.obviro.broadscope.monitor.Monitor_PollingInterval", new Integer(2), Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, null},
          {"com.obviro.broadscope.monitor.Monitor_PollingIntervalUnits",
           new Integer(13),
           Boolean.FALSE,
           Boolean.TRUE,
           Boolean.FALSE,
           _invUtil.getCodeNames(MONITOR_UNITS_TABLE, "PM_MONITOR_UNITS")},
          {"com.obviro.broadscope.monitor.Monitor_PollingIntervalSummary", new Integer(1), Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, null},
          {"com.obviro.broadscope.monitor.Monitor_SubscriptionOID", new Integer(1), Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null},
          {"com.obviro.broadscope.monitor.Monitor_MonitorTypeID", new Integer(1), Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null},
          {"com.obviro.broadscope.monitor.Monitor_Severity", new Integer(13), Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, _severityMap},
          {"com.obviro.broadscope.monitor.Monitor_AvailableIcon", new Integer(5), Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, null},
          {"com.obviro.broadscope.monitor.Monitor_TargetCount", new Integer(2), Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, null},
          {"com.obviro.broadscope.monitor.Monitor_EmitAvailabilityEvents",
           new Integer(7),
           Boolean.TRUE,
           Boolean.TRUE,
           Boolean.TRUE,
           null},
          {"com.obviro.broadscope.monitor.Monitor_UpdateNetworkStatus", new Integer(7), Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, null},
          {"com.obviro.broadscope.monitor.Monitor_FailCountReqForUpdate", new Integer(2), Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, null},
          {"com.obviro.broadscope.monitor.Monitor_RetainPolledData",
           new Integer(7),
           Boolean.TRUE,
           Boolean.TRUE,
           Boolean.TRUE,
           null},
          {"com.obviro.broadscope.monitor.Monitor_RetainAvailability",
           new Integer(7),
           Boolean.TRUE,
           Boolean.TRUE,
           Boolean.TRUE,
           null},
          {"com.obviro.broadscope.monitor.Monitor_RetainRangeData",
           new Integer(7),
           Boolean.TRUE,
           Boolean.TRUE,
           Boolean.TRUE,
           null},
          {"com.obviro.broadscope.monitor.Monitor_RetainCalculatedData",
           new Integer(7),
           Boolean.TRUE,
           Boolean.TRUE,
           Boolean.TRUE,
           null},
          {"com.obviro.broadscope.monitor.Monitor_RetainConditionData",
           new Integer(7),
           Boolean.TRUE,
           Boolean.TRUE,
           Boolean.TRUE,
           null},
          {"com.obviro.broadscope.monitor.Monitor_RetainSeverity",
           new Integer(7),
           Boolean.TRUE,
           Boolean.TRUE,
           Boolean.TRUE,
           null},
          {"com.obviro.broadscope.monitor.Monitor_Icon", new Integer(5), Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, null}};

      // retrieve entities, or create if they don't exist
      Set _invEntityTypes = pInvDefinitions.getInvEntityTypes();
      // The definitions may hold no set yet. Creating and storing one here lets the entity be
      // added below without a null check.
      if (_invEntityTypes == null) {
        _invEntityTypes = new HashSet();
        pInvDefinitions.setInvEntityTypes(_invEntityTypes);
      }

      // Create entity type here
      InvEntityTypeNPC _invEntity =
          _invUtil.createEntityTypeDefinitionWithAttributes("PMMonitor",
                                                            "PM",
                                                            "com.obviro.broadscope.monitor.Monitor",
                                                            _domainAttrs);

      // Points the entity type at its object class and category. SUPPORTS_HISTORY and
      // SUPPORTS_CUSTOM_FIELDS are then switched on.
      _invEntity.setInvObjectClassName("com.obviro.broadscope.monitor.MonitorObject");
      _invEntity.setInvCategory("InvActiveMonitorCategory");
      _invEntity.setIcon("com.obviro.broadscope.images.ProfileManager");
      _invUtil.setEntityTypeProperty(_invEntity, EntityTypeProperty.SUPPORTS_HISTORY, true);
      _invUtil.setEntityTypeProperty(_invEntity, EntityTypeProperty.SUPPORTS_CUSTOM_FIELDS, true);

      // The set is the one held by pInvDefinitions, so adding to it registers the entity there
      // directly.
      _invEntityTypes.add(_invEntity);

      // RetentionPolicyOID is not in the attribute table above. It is added here so it can be
      // marked derived and not filterable. createData fills its value from associations rather
      // than from stored monitor data.
      InvAttributeNPC _attr = _invUtil.createAttributeDefinition("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID", "PM", 6);
      _attr.setMgrName("PM-RetentionPolicy");
      _invUtil.setAttributeProperty(_attr, AttributeProperty.NOT_FILTERABLE, true);
      _invUtil.setAttributeProperty(_attr, AttributeProperty.DERIVED, true);

      _invEntity.getInvAttributes().add(_attr);

      // These attributes are the columns of the default presentation, in the order listed.
      // RetentionPolicyOID is included even though it was added separately.
      List<String> _attrList = new ArrayList<String>();
      _attrList.add("com.obviro.broadscope.monitor.Monitor_Name");
      _attrList.add("com.obviro.broadscope.monitor.Monitor_Enabled");
      _attrList.add("com.obviro.broadscope.monitor.Monitor_Description");
      _attrList.add("com.obviro.broadscope.monitor.Monitor_MonitorType");
      _attrList.add("com.obviro.broadscope.monitor.Monitor_PollingIntervalSummary");
      _attrList.add("com.obviro.broadscope.monitor.Monitor_TargetCount");
      _attrList.add("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID");

      // now add a default presentation
      String _filter = "string com.obviro.broadscope.monitor.Monitor_Name contains *";
      String _icon = "com.obviro.broadscope.images.ProfileManager";
      String _summaryTemplate = "Name";
      String _childFetchRule = null;
      int _pollingType = 1;
      int _pollingRate = 30;
      String _defaultSortAttr = null;
      _invEntity.setDefaultPresentation(_invUtil.registerDefaultEntityPresentation(_filter,
                                                                                   _attrList,
                                                                                   _icon,
                                                                                   _summaryTemplate,
                                                                                   _childFetchRule,
                                                                                   _pollingType,
                                                                                   _pollingRate,
                                                                                   _defaultSortAttr));
      // Makes sure a relationships set exists on pInvDefinitions. No relationship is added to it
      // here.
      Set _invEntityRels = pInvDefinitions.getInvEntityRelationships();
      if (_invEntityRels == null) {
        _invEntityRels = new HashSet();
        pInvDefinitions.setInvEntityRelationships(_invEntityRels);
      }

    } catch (Exception _e) {
      log4j.error("Exception: ", _e);
    }
  }

  /**
   * Delegates with a null BOM, so both bom and rule stay null. delete needs rule for association
   * lookups and report cleanup.
   */
  public MonitorDataSupplier() {
    this((IOWBOMClient) null);
  }

  /**
   * bom stays null until getBOM first asks the rule for it.
   */
  public MonitorDataSupplier(IOWRule pRule) {
    rule = pRule;
  }

  /**
   * rule stays null, so getBOM simply returns this BOM.
   */
  public MonitorDataSupplier(IOWBOMClient pBOM) {
    bom = pBOM;
  }

  /**
   * Registers one event object per inventory callback. Each carries the name of the rule that
   * handles it. Definitions, data collection, data creation, summaries, get-object and delete use
   * monitor-specific rule names. Create-object and save-object use the inventory defaults.
   */
  public static void setup(IEInvDataSupplier pDefEvent) throws Exception {

    // get definitions
    IEInvDefinitions _event = new IEInvDefinitions();
    _event.set_OW_RuleName("com.obviro.broadscope.monitor.GetMonitorInvDefs");

    pDefEvent.setGetInvDefinitions(_event);

    // get data
    IEInvData _event2 = new IEInvData();
    _event2.set_OW_RuleName(MONITOR_DSI_COLLECT_RULE_NAME);

    pDefEvent.setGetInvData(_event2);

    // create data
    IECreateInvData _event3 = new IECreateInvData();
    _event3.set_OW_RuleName("com.obviro.broadscope.monitor.MonitorCreateInvData");

    pDefEvent.setCreateInvData(_event3);

    IEInvGetSummaries _event4 = new IEInvGetSummaries();
    _event4.set_OW_RuleName("com.obviro.broadscope.monitor.MonitorGetSummaries");

    pDefEvent.setGetInvSummaries(_event4);

    // get object
    IEGetInvObject _event5 = new IEGetInvObject();
    _event5.set_OW_RuleName(MONITOR_DSI_GET_INVOBJECT_RULE_NAME);

    pDefEvent.setGetInvObject(_event5);

    // create object
    IECreateInvObject _event7 = new IECreateInvObject();
    // Create and save of the object fall back to the generic DSI rules; no monitor-specific
    // handling is needed for them.
    _event7.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_CREATE_OBJECT_RULE);

    pDefEvent.setCreateInvObject(_event7);

    // save object
    IESaveInvObject _event8 = new IESaveInvObject();
    _event8.set_OW_RuleName(IInventoryDefs.DSI_DEFAULT_SAVE_OBJECT_RULE);

    pDefEvent.setSaveInvObject(_event8);

    // delete object
    IEDeleteInvObject _event9 = new IEDeleteInvObject();
    _event9.set_OW_RuleName("com.obviro.broadscope.monitor.DeleteMonitor");

    pDefEvent.setDeleteInvObject(_event9);

  }

  /**
   * Removes a monitor and everything tied to it. The monitor is loaded first because its
   * subscription OID is the key for several steps. The subscription, attribute defs, implicit
   * targets, condition state, filters, report defs, seeds and groups are removed before the
   * monitor itself. The monitor, its associated objects and its mappings are removed through the
   * caller's inventory transaction.
   */
  public void delete(OCIMethodParams pParamSet) throws OWUserException, OWRuleException, OWRuleEngineException {
    if (log4j.isDebugEnabled()) {
      log4j.debug("Entering - DeleteMonitor");
    }
    try {
      IEDeleteInvObject _params = (IEDeleteInvObject) pParamSet.getRequest().getInParams();
      String _entityOid = _params.getEntityOID();

      // get monitor
      OWBOMQueryByOWOID _qbo = new OWBOMQueryByOWOID(new OWOID(_entityOid));
      // If no object has this OID, OWBOMNotFoundException goes to the outer catch. That catch only
      // logs at debug level, and the response success flag is never set.
      Monitor _monitor = (Monitor) getBOM().getObject(_qbo).getReturnObject();

      // delete subscription
      String _subOID = _monitor.getSubscriptionOID();

      // A new client is built for each call with this instance's BOM. The shared static client is
      // not used here.
      PollingSubscriptionClient _pollingClient = new PollingSubscriptionClient(getBOM());
      _pollingClient.deleteSubscription(_subOID);

      IPollingAttributeAPI _attributeAPI = new PollingAttributeAPI(getBOM());
      _attributeAPI.deleteAttributeDefs(_subOID);

      // delete any implicit targets
      IImplicitTargetHelper ith = (IImplicitTargetHelper) Factory.getInstance(IImplicitTargetHelper.class);
      ith.removeImplicitTargets(_entityOid);

      // delete any condition states
      OWSet _subscriptionOIDs = new OWSet(String.class);
      _subscriptionOIDs.add(_subOID);
      ConditionStatusActionHelper.deleteConditionState(_subscriptionOIDs);

      // delete filters
      MonitorFilterHelper.removeMonitorFilters(_monitor.getHandle().getOID());

      // gather up associated oids & delete
      Set<String> _oids = new HashSet<String>();
      // The cast requires rule to be set, which only the IOWRule constructor does.
      ISAssociationUtil42 _util =
          AssociationUtilFactory.createSAssociationUtil((IOWRuleEngineRuleInterface) rule);

      // delete trendable ref if there is one
      SAssociationNPC _assoc = MonitorTrendableAPI.getTrendableAssociation(_util, _monitor.getHandle().getOID());
      // The trendable object's OID is only collected here. It is deleted later, in the same
      // transaction as the monitor. Using a set means an object that is both trendable and target
      // is deleted once.
      if (_assoc != null) {
        OWOID _trendableOID = _assoc.getOID2();
        _oids.add(_trendableOID.getOID());
      }

      // delete target attr def ref if there is one
      _assoc = MonitorTrendableAPI.getTargetAssociation(_util, _monitor.getHandle().getOID());
      // Target association is handled like the trendable one. Its second OID is added to the set
      // for deletion with the monitor.
      if (_assoc != null) {
        OWOID _trendableOID = _assoc.getOID2();
        _oids.add(_trendableOID.getOID());
      }

      // delete dynamic report defs (if they exist)
      deleteReportObjects(MonitorTrendableAPI.createTypeName(_entityOid, _subOID));

      // Uses the bom field directly. getBOM has already run at the monitor lookup, so the field is
      // filled even when this instance was built from a rule.
      try {
        // delete any seeded monitor instances
        ((BOMUtil.BeanOperatorBuilder) ((BOMUtil.BeanValueBuilder) BOMUtil.query(SeedMonitor.class)
                                                                           .where("MonitorOID"))
            .eq(_entityOid))
            .delete(bom);
      } catch (OWBOMNotFoundException e) {
        // could be a normal monitor which is not seeded - no-op
        if (log4j.isDebugEnabled()) {
          // A not-found result means the monitor was not seeded. It is not an error. Any other
          // failure is logged below and the delete goes on.
          log4j.debug("No seed monitor found for oid: " + _entityOid);
        }

      } catch (Exception e) {
        // Seed-monitor failures other than not-found are logged, and the delete continues.
        log4j.error("Exception", e);
      }

      // delete any monitor groups of this monitor
      try {
        // Selects every MonitorGroup whose MonitorOID equals this monitor's OID. If none exist,
        // the not-found exception is ignored and the delete goes on.
        OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(MonitorGroup.class.getName(), true);
        _qba.addAttribValueOperator(new OWBOMAttribValueOperator("MonitorOID", "=", _entityOid));
        _params.getInvTxn().deleteObjects(getBOM().getObjects(_qba).getReturnObjects());
      } catch (OWBOMNotFoundException e) {
      }

      // delete the monitor
      _params.getInvTxn().deleteObject(_monitor);

      // delete the associated trendable and target objects
      _params.getInvTxn().deleteOids(new ArrayList<String>(_oids));

      // delete the metric mappings of this monitor
      IMetricMappingMgr _invMappingMgr = (IMetricMappingMgr) Factory.getInstance(IMetricMappingMgr.class);
      // The monitor, its collected trendable and target OIDs and its metric mappings all go
      // through the caller's inventory transaction. The earlier polling, filter and condition
      // steps act directly instead.
      _invMappingMgr.deleteMonitorMapping(_params.getInvTxn(), _entityOid);

      // Success and out params are set only after every step above has finished without an
      // uncaught exception.
      pParamSet.getResponse().setSuccess(true);
      pParamSet.getResponse().setOutParams(_params);
    } catch (OWBOMNotFoundException _e) {
      // Reached when the monitor itself cannot be found. The response is left unchanged.
      log4j.debug("DeleteMonitor - nothing to delete.");
    } catch (Exception _e) {
      log4j.error("DeleteMonitor", _e);
      // Any other failure is logged and rethrown, wrapped in an OWUserException carrying the
      // inventory message codes.
      throw new OWUserException(_e, null, "RC_INVENTORY", 1, 3);
    }
  }

  /**
   * DSI Callback to create and return data for an entity type used by the Inventory RCI
   *
   * @param pParamSet The parameters passed by the CreateInvData protocol event to get significant information from
   *          the Inventory RCI.
   * @param pBOM The BOM client used to look up the polling subscriptions.
   */
  public static void createData(OCIMethodParams pParamSet, IOWBOMClient pBOM) {
    // Every exception is caught and logged. The response keeps whatever the default rule set,
    // without the derived values added below.
    try {
      // Creates a definition manager for each call, rather than reusing the static defMgr.
      IDSDefinitionMgr57 _definitionMgr = InvDataUtilFactory57.createInvDefMgr();

      // Cast the ocimethodparams in params to an IECreateInvData protocol event.
      IECreateInvData _realParamSet = (IECreateInvData) pParamSet.getRequest().getInParams();

      // Get the attributes requested by the caller
      Set<InvAttributeNPC> _attributeSet = _realParamSet.getAttributes();
      // If the caller gave no attributes, a new set is stored back on the request. That way the
      // attributes added below reach the default rule.
      if (_attributeSet == null) {
        // client didn't specify any attributes
        _attributeSet = Sets.newHashSet();
        _realParamSet.setAttributes(_attributeSet);
      }

      // Enabled is always requested because the icon step reads it for each entity. Since the set
      // holds unique elements, it is not duplicated if already present.
      _attributeSet.add(_definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_Enabled"));
      // iterate and decide if we need to run the attribute-specific logic
      boolean _needPollingSummary = false;
      // Each flag records whether the caller asked for one derived attribute. They are set by the
      // loop below and decide which post-processing blocks run.
      boolean _needRetentionPolicy = false;
      boolean _needIcon = false;
      boolean _needFailCount = false;
      boolean _needRetainData = false;
      boolean _needRetainAvail = false;
      boolean _needRetainRange = false;
      boolean _needRetainCalculated = false;
      boolean _needRetainCondition = false;
      boolean _needRetainSeverity = false;
      boolean _needUpdateStatus = false;
      boolean _needEmitAvail = false;

      // iterate over the attribute set
      Iterator _iter = _attributeSet.iterator();
      InvAttributeNPC _attr = null;
      // The else-if chain sets at most one flag per attribute. Names not listed are left for the
      // default rule alone.
      while (_iter.hasNext()) {
        _attr = (InvAttributeNPC) _iter.next();
        if (_attr.getAttrName().equals("com.obviro.broadscope.monitor.Monitor_PollingIntervalSummary")) {
          _needPollingSummary = true;
        } else if (_attr.getAttrName().equals("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID")) {
          _needRetentionPolicy = true;
        }else if (_attr.getAttrName().equals("com.obviro.broadscope.monitor.Monitor_Icon")) {
          _needIcon = true;
        }
        // need tries count by Monitor_FailCountReqForUpdate
        else if (_attr.getAttrName().equals("com.obviro.broadscope.monitor.Monitor_FailCountReqForUpdate")) {
          _needFailCount = true;
        } else if (_attr.getAttrName().equals("com.obviro.broadscope.monitor.Monitor_UpdateNetworkStatus")) {
          _needUpdateStatus = true;
        } else if (_attr.getAttrName().equals("com.obviro.broadscope.monitor.Monitor_EmitAvailabilityEvents")) {
          _needEmitAvail = true;
        } else if (_attr.getAttrName().equals("com.obviro.broadscope.monitor.Monitor_RetainPolledData")) {
          _needRetainData = true;
        } else if (_attr.getAttrName().equals("com.obviro.broadscope.monitor.Monitor_RetainAvailability")) {
          _needRetainAvail = true;
        } else if (_attr.getAttrName().equals("com.obviro.broadscope.monitor.Monitor_RetainRangeData")) {
          _needRetainRange = true;
        } else if (_attr.getAttrName().equals("com.obviro.broadscope.monitor.Monitor_RetainCalculatedData")) {
          _needRetainCalculated = true;
        } else if (_attr.getAttrName().equals("com.obviro.broadscope.monitor.Monitor_RetainConditionData")) {
          _needRetainCondition = true;
        } else if (_attr.getAttrName().equals("com.obviro.broadscope.monitor.Monitor_RetainSeverity")) {
          _needRetainSeverity = true;
        }
      }

      // The summary is built from the interval and units, so both are added to the request before
      // the default rule runs.
      if (_needPollingSummary) {
        _attributeSet.add(_definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_PollingInterval"));
        _attributeSet.add(_definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_PollingIntervalUnits"));
      }
      // need the subscription OID to read the others from the
      // MonitorPollingConfig
      if (_needFailCount || _needUpdateStatus || _needRetainData || _needRetainAvail || _needRetainRange
          || _needRetainCalculated || _needRetainCondition || _needRetainSeverity || _needEmitAvail) {
        // The subscription OID is the only way to reach the polling subscription, whose worker
        // config holds these flags. It is requested if any of them is needed.
        _attributeSet.add(_definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_SubscriptionOID"));
      }

      // Make the first rule call before postprocessing
      RedCellRuleEngineUtil.callRule(IInventoryDefs.DSI_DEFAULT_CREATE_DATA_RULE, pParamSet);

      // The in params are read again after the rule call. Post-processing is skipped if they are
      // null or the rule reported failure.
      _realParamSet = (IECreateInvData) pParamSet.getRequest().getInParams();

      // Post-process the returned data
      if (_realParamSet != null && pParamSet.getResponse().getSuccess()) {
        // fetch the table
        IInvData54 _invData = (IInvData54) _realParamSet.getInvData();
        // Post-processing runs only if at least one entity came back. An empty or null id set
        // leaves the data as the rule returned it.
        Set<String> _oids = _invData.getEntityIds();

        // Seed per entity attributes
        if (_oids != null && _oids.size() > 0) {
          // For each entity the summary is the interval, a space and the unit's label from the
          // valid-values map. An interval of 15 whose unit label is "Seconds" gives "15 Seconds".
          // A unit code with no map entry gives "15 null".
          if (_needPollingSummary) {
            // Shortcuts of the attribute and data value
            InvAttributeNPC _attrNPC = null;

            // Data values that we collected
            int _unit;
            int _interval;
            String _summary;

            _attrNPC = _definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_PollingIntervalSummary");
            // The map registered for PollingIntervalUnits in registerMonitorEntityType, keyed by
            // Integer unit code.
            final Map _validValues =
                _definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_PollingIntervalUnits")
                              .getValidValues();
            _iter = _oids.iterator();
            while (_iter.hasNext()) {
              String _oid = (String) _iter.next();

              _unit =
                  ((Integer) _invData.getInvAttributeData(_oid, "com.obviro.broadscope.monitor.Monitor_PollingIntervalUnits", "PM").getValue()).intValue();

              _interval =
                  ((Integer) _invData.getInvAttributeData(_oid, "com.obviro.broadscope.monitor.Monitor_PollingInterval", "PM").getValue()).intValue();
              _summary = _interval + " " + _validValues.get(Integer.valueOf(_unit));
              _invData.addDataValue(_oid, _attrNPC, _summary);
            }
          }

          // One association query covers all entities. OID1 of each association is the monitor and
          // OID2 is the retention policy. Monitors without an association get no value.
          if (_needRetentionPolicy) {
            // Shortcuts of the attribute and data value
            InvAttributeNPC _attrNPC = null;

            _attrNPC = _definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID");

            IAssociationHelper54 _helper = AssociationUtilFactory.createAssociationHelper();
            List<SAssociationNPC> _associations =
                _helper.getSAssociations(_oids, null, "PMMonitorRetentionPolicy", "PM");
            for (SAssociationNPC _assoc : _associations) {
              _invData.addDataValue(_assoc.getOID1().getOID(), _attrNPC, _assoc.getOID2().getOID());
            }
          }
          
          // Picks MONITOR_ENABLED_ICON or MONITOR_DISABLED_ICON from the Enabled value that was
          // added to the request above.
          if (_needIcon) {
            // Shortcuts of the attribute and data value
            InvAttributeNPC _attrNPC = null;
            _attrNPC = _definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_Icon");
            boolean _isEnabled = false;
            _iter = _oids.iterator();
            while (_iter.hasNext()) {
              String _oid = (String) _iter.next();
              _isEnabled =
                  ((Boolean) _invData.getInvAttributeData(_oid, "com.obviro.broadscope.monitor.Monitor_Enabled", "PM").getValue()).booleanValue();
              _invData.addDataValue(_oid,
                                    _attrNPC,
                                    _isEnabled ? MONITOR_ENABLED_ICON : MONITOR_DISABLED_ICON);
            }
          }

          // get from MonitorPollingConfig
          if (_needFailCount || _needUpdateStatus || _needRetainData || _needRetainAvail || _needRetainRange
              || _needRetainCalculated || _needRetainCondition || _needRetainSeverity || _needEmitAvail) {
            InvAttributeNPC _attrFail = null;
            // needs some more... so we will set up the shortcuts here.
            InvAttributeNPC _attrUpdate = null;
            InvAttributeNPC _attrRetainData = null;
            InvAttributeNPC _attrRetainAvail = null;
            InvAttributeNPC _attrRetainRange = null;
            InvAttributeNPC _attrRetainCalculated = null;
            InvAttributeNPC _attrRetainCondition = null;
            InvAttributeNPC _attrRetainSeverity = null;
            InvAttributeNPC _attrEmitAvail = null;

            _attrFail = _definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_FailCountReqForUpdate");
            _attrUpdate = _definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_UpdateNetworkStatus");
            _attrRetainData = _definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_RetainPolledData");
            _attrRetainAvail = _definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_RetainAvailability");
            _attrRetainRange = _definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_RetainRangeData");
            _attrRetainCalculated = _definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_RetainCalculatedData");
            _attrRetainCondition = _definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_RetainConditionData");
            _attrRetainSeverity = _definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_RetainSeverity");
            _attrEmitAvail = _definitionMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_EmitAvailabilityEvents");

            boolean retainData = false, retainAvail = false, retainRange = false, retainCalculated =
                false, retainCondition = false, retainSeverity = false, emitAvail = false;

            _iter = _oids.iterator();
            while (_iter.hasNext()) {
              // failCount, updateStatus and emitAvail start at 0 or false for each entity. They
              // keep those defaults when the worker config is not the matching type.
              boolean updateStatus = false;
              emitAvail = false;
              int failCount = 0;
              String _oid = (String) _iter.next();
              String subscriptionOID =
                  (String) _invData.getInvAttributeData(_oid, "com.obviro.broadscope.monitor.Monitor_SubscriptionOID", "PM").getValue();
              // Looks up the subscription through the shared static client. An entity with no
              // subscription is skipped, so none of these values are added for it.
              PollingSubscription subscription = getSubscriptionClient(pBOM).getSubscription(subscriptionOID);
              if (subscription == null) {
                if (log4j.isDebugEnabled()) {
                    log4j.debug("subscription null for oid: "+subscriptionOID);
                }
                continue;
              }
              OWBaseBean bean = subscription.getWorkerConfig();
              // A MonitorPollingConfigNP config supplies the retention flags and the
              // emit-availability flag. A MonitorConfig supplies the fail count and the
              // network-status flag. One bean may match both, one or neither.
              if (bean instanceof MonitorPollingConfigNP) {
                MonitorRetentionConfigNP rc = ((MonitorPollingConfigNP) bean).getRetentionConfig();
                // read the values from the polling config
                retainData = rc.getPolledData();
                retainAvail = rc.getAvailability();
                retainRange = rc.getRangeData();
                retainCalculated = rc.getCalculatedData();
                retainCondition = rc.getConditionData();
                retainSeverity = rc.getSeverity();
                emitAvail = ((MonitorPollingConfigNP) bean).isEmitAvailabilityEvents();
              }            
              if (bean instanceof MonitorConfig) {
                  failCount = ((MonitorConfig) bean).getFailCountReqForUpdate();
                updateStatus = ((MonitorConfig) bean).isUpdateNetworkStatus();                
              }
              // Only the attributes the caller asked for are added. The values of the others are
              // read but discarded.
              if (_needEmitAvail) {
                _invData.addDataValue(_oid, _attrEmitAvail, Boolean.valueOf(emitAvail));
              }
              if (_needFailCount) {
                _invData.addDataValue(_oid, _attrFail, Integer.valueOf(failCount));
              }
              if (_needUpdateStatus) {
                _invData.addDataValue(_oid, _attrUpdate, Boolean.valueOf(updateStatus));
              }
              if (_needRetainData) {
                _invData.addDataValue(_oid, _attrRetainData, Boolean.valueOf(retainData));
              }
              if (_needRetainAvail) {
                _invData.addDataValue(_oid, _attrRetainAvail, Boolean.valueOf(retainAvail));
              }
              if (_needRetainRange) {
                _invData.addDataValue(_oid, _attrRetainRange, Boolean.valueOf(retainRange));
              }
              if (_needRetainCalculated) {
                _invData.addDataValue(_oid, _attrRetainCalculated, Boolean.valueOf(retainCalculated));
              }
              if (_needRetainCondition) {
                _invData.addDataValue(_oid, _attrRetainCondition, Boolean.valueOf(retainCondition));
              }
              if (_needRetainSeverity) {
                _invData.addDataValue(_oid, _attrRetainSeverity, Boolean.valueOf(retainSeverity));
              }
            }
          }
          // Fills AvailableIcon and Severity for the returned entities, keyed by MonitorOID. It
          // runs whenever there are entities, whether or not the caller asked for those
          // attributes.
          MonitorEqStateUtility.calculateMonitorAttributes(pBOM,
                                                           (IInvData54) _realParamSet.getInvData(),
                                                           "com.obviro.broadscope.monitor.Monitor_AvailableIcon",
                                                           "com.obviro.broadscope.monitor.Monitor_Severity",
                                                           "MonitorOID");

        }
      }
    } catch (OWBOMNotFoundException e) {
      // no-op nothing to do
    } catch (Exception _e) {
      // Logged only. No exception reaches the caller.
      log4j.error("Exception getting data", _e);
    }
  }

  /**
   * DSI Callback to get and return summary data used by the Inventory RCI.
   *
   * @param pParamSet The parameters passed by the GetInvSummaries protocol event to get significant information
   *          from the Inventory RCI.
   * @param pBOM The BOM client used to look up the entities.
   */
  @SuppressWarnings("unchecked")
  public static void getSummary(OCIMethodParams pParamSet, IOWBOMClient pBOM) {
    // Any exception, including the cast of the in params, ends in the outer catch and is only
    // logged.
    try {
      List<OWOID> _owoids = new ArrayList<OWOID>();
      // Cast the ocimethodparams in params to a ieinvgetsummaries protocol
      // event.
      IEInvGetSummaries _realParamSet = (IEInvGetSummaries) pParamSet.getRequest().getInParams();

      // Assign the value of the summaries attributes in the pool.
      Map _summaries = _realParamSet.getInvSummaries();

      try {

        // Only an empty but non-null map triggers the lookup. A null map fails at keySet below, is
        // caught by the inner catch, and success is not set.
        if (_summaries != null && _summaries.isEmpty()) {
          // No entities were passed in: get the OIDs of the entity type's
          // class, filtered by the given criteria.
          _summaries = getEntityMap(_realParamSet.getInvEntityType(), _realParamSet.getFilterCriteria(), pBOM);
          // The new map, keyed by OID with null values, is stored on the request so the filled
          // summaries are returned to the caller.
          _realParamSet.setInvSummaries(_summaries);
        }

        // At this point, we don't know if there were originally entities in the
        // _summaries set or we just created one. Get the data from each
        // entity.
        Iterator _iter = _summaries.keySet().iterator();
        while (_iter.hasNext()) {
          _owoids.add(new OWOID((String) _iter.next()));
        }
        // With no OIDs nothing is fetched, but out params and success are still set.
        if (_owoids.size() > 0) {
          fetchSummaryInfo(_owoids, _summaries, _realParamSet.getInvEntityType().getInvEntityType());
        }

        // The map given to fetchSummaryInfo was filled in place, so returning the request returns
        // the summaries.
        pParamSet.getResponse().setOutParams(_realParamSet);

        pParamSet.getResponse().setSuccess(true);
      } catch (Exception _e) {
        log4j.error("Exception : ", _e);
      }
    } catch (Exception _e) {
      // Catches failures before the inner try, such as a failed cast of the in params.
      log4j.error("Error: " + _e.getMessage(), _e);
    }
  }

//report cleanup
  private void deleteReportObjects(String entityType) {
    // Requires rule to be set. Every Throwable is caught and logged only at trace level, so a
    // failed cleanup is silent by default.
    try {

      // Call the delete object rule with this property value.
      DeleteInvObjectEvent params = new DeleteInvObjectEvent();
      params.setEntityType(entityType);
      params.set_OW_RuleName("com.obviro.reports.impl.inventory.DeleteTemplatesByEntityType");
      rule.callRule(params);

      // report on results
      if (log4j.isTraceEnabled()) {
        log4j.trace("report cleanup completed successfully");
      }

    } catch (Throwable t) {
      log4j.trace(t);
    }
  }

  /*
   * This method fetches this additional data for the summary information for a monitor entity.
   * 
   * @param pOWOIDs for which data is desired.
   * 
   * @param pSummaries Map that will be used to populate the output map of InvDataSummaryNPC objects.
   */
  @SuppressWarnings("unchecked")
  private static void fetchSummaryInfo(List<OWOID> pOWOIDs, Map<String, InvDataSummaryNPC> pSummaries,
      String pInvEntityType) {
    // Filters PMMonitor entities by the given OIDs and reads only Icon and Name. Each OID's
    // summary is put into pSummaries in place. pInvEntityType is only passed on when retrying.
    try {
      InvDataSummaryNPC _invNPC;

      // Lazily creates the static definition manager, which is then shared by every later call.
      if (defMgr == null) {
        defMgr = InvDataUtilFactory57.createInvDefMgr();
      }

      List _attributes = new ArrayList();
      // reuse the defmgr

      _attributes.add(defMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_Icon"));
      _attributes.add(defMgr.getInvAttribute("com.obviro.broadscope.monitor.Monitor_Name"));

      // Filter the monitor entities by the requested OIDs
      InvFilterNPC _invFilter = new InvFilterNPC();
      // Always filters the PMMonitor entity type, whatever entity type the caller passed.
      _invFilter.setEntityType(defMgr.getInvEntityType("PMMonitor"));

      Set<String> _entityIDs = new HashSet<String>();

      Iterator<OWOID> _iter = pOWOIDs.iterator();
      while (_iter.hasNext()) {
        OWOID _oid = _iter.next();
        _entityIDs.add(_oid.getOID());
      }

      // One set criterion with EQUAL on the OWOID attribute matches any entity whose OID is in the
      // set.
      InvFilterSetCriteriaNPC _filterCriteria = new InvFilterSetCriteriaNPC();
      _filterCriteria.setValueSet(_entityIDs);
      _filterCriteria.setOperator(ComparativeOperator.EQUAL);
      _filterCriteria.setAttribute(defMgr.getOWOIDInvAttribute());

      // Set the filter criteria in our filter
      _invFilter.setFilterCriteria(_filterCriteria);

      // reuse the datamgr
      if (dataMgr == null) {
        // Lazily creates the static data manager, shared like defMgr.
        dataMgr = InvDataUtilFactory57.createInvDataMgr();
      }

      // Get the entities that match the filter condition
      IInvData57 invData = dataMgr.getInvData(_invFilter, _attributes);

      // If we don't get anything here no need to continue...
      if (invData == null) {
        // A null result leaves pSummaries untouched for every requested OID.
        return;
      }

      // Loop through the entities in the input array
      for (_iter = pOWOIDs.iterator(); _iter.hasNext();) {
        OWOID _oid = _iter.next();
        String _entity = _oid.getOID();
        _invNPC = new InvDataSummaryNPC();
        _invNPC.setOID(_entity);

        InvAttributeDataNPC _textAttr =
            ((IInvData54) invData).getInvAttributeData(_entity, "com.obviro.broadscope.monitor.Monitor_Name", "PM");
        // A missing Name falls back to a fixed message text.
        _invNPC.setText(_textAttr == null ? OWMSGQuery.fetchMessage("RC_EQUIPMENT", 2010L)
                                          : (String) _textAttr.getValue());

        InvAttributeDataNPC _iconAttr =
            ((IInvData54) invData).getInvAttributeData(_entity, "com.obviro.broadscope.monitor.Monitor_Icon", "PM");
        // The icon may be null when the entity has no Icon value.
        _invNPC.setIcon(_iconAttr != null ? (String) _iconAttr.getValue() : null);

        // Overwrites any entry already present for this OID, including the null placeholder from
        // getEntityMap.
        pSummaries.put(_entity, _invNPC);

      }
    } catch (Exception _e) {
      // On failure, a list of several OIDs is retried one OID per call, so good OIDs still get
      // real summaries. For three OIDs, three single-OID calls follow. Only a one-OID call that
      // fails again takes the else branch and gets placeholder text. Recursion stops there because
      // single-element lists never retry.
      log4j.error( _e.getMessage()+ " exception for the following oid (entity possibly deleted): \n" + pOWOIDs);
      _e.printStackTrace();
      if (pOWOIDs.size() > 1) {
        // We got an exception here. Retry each OID individually
        // so that we can get a bit of information on the failure.
        if (log4j.isDebugEnabled()) {
          log4j.debug("Exception retrieving summary info for oids. Retrying one at a time");
        }
        for (int i = 0; i < pOWOIDs.size(); i++) {
          List _oids = new ArrayList(1);
          _oids.add(pOWOIDs.get(i));
          fetchSummaryInfo(_oids, pSummaries, pInvEntityType);
        }
      } else {
        // Writes a summary with the fallback text for each OID, so the caller still gets an entry
        // for the entity.
        InvDataSummaryNPC invNPC;
        for (int i = 0; i < pOWOIDs.size(); i++) {
          invNPC = new InvDataSummaryNPC();
          invNPC.setOID((pOWOIDs.get(i)).toString());
          invNPC.setText(OWMSGQuery.fetchMessage("RC_EQUIPMENT", 2010L));
          pSummaries.put((pOWOIDs.get(i)).toString(), invNPC);
        }
      }
    }
  }

  /**
   * Returns the constructor's BOM, or asks rule for one on the first call and keeps it. With
   * neither set it returns null.
   */
  private IOWBOMClient getBOM() throws OWRuleEngineException {
    if (bom == null && rule != null) {
      bom = this.rule.getBOM();
    }
    return bom;
  }

  /*
   * This method gets a Map of entities based on the input class name minimally, filtered based on the optional
   * InvFilterNPC.
   */
  @SuppressWarnings("unchecked")
  private static Map<String, InvDataSummaryNPC> getEntityMap(InvEntityTypeNPC pInvEntityType,
      InvFilterNPC pFilterCriteria, IOWBOMClient pBOM) {
    // Values are left null. getSummary passes this map to fetchSummaryInfo, which fills them in.
    Map<String, InvDataSummaryNPC> _entityMap = new HashMap<String, InvDataSummaryNPC>();

    // only entity types with a class name can be queried
    if (pInvEntityType.getClassName() != null) {
      try {
        OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(pInvEntityType.getClassName(), false);

        if (pFilterCriteria != null) {
          // The optional inventory filter is turned into a where clause for the BOM query.
          _qba.setWhereClauseProvider(new InvFilterWhereClauseProvider(pFilterCriteria, true));
        }

        // Fetch the objects of the specified class
        List<String> _oids = pBOM.getObjectsEnumeration(_qba).getOIDS();

        // Loop through each OID in the list storing it as a key in the
        // provided output Map.
        Iterator _iter = _oids.iterator();
        while (_iter.hasNext()) {
          _entityMap.put((String) _iter.next(), null);
        }

      } catch (OWBOMNotFoundException e) {
      } catch (Exception _e) {
        log4j.error("getEntityMap(): " + _e.getMessage() + " thrown while fetching entity map:", _e);
      }
    }
    return _entityMap;
  }

  private static PollingSubscriptionClient getSubscriptionClient(IOWBOMClient bom) {
    // The first BOM passed becomes the client's BOM for all later calls.
    if (subscriptionClient == null) {
        subscriptionClient = new PollingSubscriptionClient(bom);
    }
    return subscriptionClient;
  }

}
