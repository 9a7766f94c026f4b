/*
 * Builds and keeps up to date, for each monitor, two inventory entity type definitions: a
 * trendable type whose attributes mirror the monitor's polled metrics once per allowed
 * aggregation, and a monitor target type that lists the monitor's equipment states.
 * saveTrendableEntities saves the target type first and uses its name as the reference type of the
 * trendable type's entity name attribute. It then ties each type to the monitor through a named
 * association that later saves use to find it again. Type names encode the monitor OID, and for
 * trendables the subscription OID, so createInvData and createTargetInvData can recover both from
 * the type name alone. createInvData splits the user's filter into period, date, entity and
 * attribute filters, queries polled results, and writes rows converted to each attribute's data
 * type. Static maps are filled lazily and shared by all calls: a monitor type cache and the code
 * label maps with their valid value sets.
 */
package com.obviro.broadscope.monitor;

import RedCell.Config.Equipment;
import RedCell.Config.EquipmentManager;
import RedCell.Config.Interface;
import RedCell.Config.Port;

import com.obviro.assure.common.EntityTypeLookup;
import com.obviro.broadscope.monitor.filter.Filters;
import com.obviro.broadscope.monitor.filter.IRangeFilter;
import com.obviro.broadscope.monitor.filter.IReportFilter;
import com.obviro.broadscope.performance.PMUtil;
import com.obviro.broadscope.pmi.monitor.IMonitorDefs;
import com.obviro.broadscope.pmi.monitor.MonitorMgrFactory;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.pmi.polling.ITrendableResultsQuery;
import com.obviro.broadscope.polling.AggregationType;
import com.obviro.broadscope.polling.IPollingAttributeDAO;
import com.obviro.broadscope.polling.PollingAttributeDAO;
import com.obviro.broadscope.polling.TrendableResultsQueryImpl;
import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWException;
import com.obviro.common.exception.OWRemoteException;
import com.obviro.common.utility.BOMUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMEnumeration;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.bom.OWBOMQueryByOWOID;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.core.bom.OWBOMRequestException;
import com.obviro.core.buscomp.interfaces.IOWBCDTValidationError;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.core.message.OWMSGQuery;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.redcell.inventory.base.EntityTypeObject;
import com.obviro.redcell.inventory.base.InvEntityPresentation;
import com.obviro.redcell.inventory.base.InvFilterUtil;
import com.obviro.redcell.inventory.base.InvFilterWhereClauseProvider;
import com.obviro.redcell.inventory.base.InvStyleMgr;
import com.obviro.redcell.inventory.base.RCDropInButtonDataNPC;
import com.obviro.redcell.inventory.filter.FilterAttributeVisitor;
import com.obviro.redcell.inventory.filter.FilterWalker;
import com.obviro.redcell.rci.assocframework.AssociationUtilFactory;
import com.obviro.redcell.rci.assocframework.IAssociationHelper54;
import com.obviro.redcell.rci.assocframework.IEGetSAssociations;
import com.obviro.redcell.rci.assocframework.ISAssociationUtil42;
import com.obviro.redcell.rci.assocframework.SAssociationNPC;
import com.obviro.redcell.rci.inventory.base.AttributeProperty;
import com.obviro.redcell.rci.inventory.base.ComparativeOperator;
import com.obviro.redcell.rci.inventory.base.ConcatOperator;
import com.obviro.redcell.rci.inventory.base.EntityTypeProperty;
import com.obviro.redcell.rci.inventory.base.FilterCriteriaProperty;
import com.obviro.redcell.rci.inventory.base.IDSDefinitionMgr57;
import com.obviro.redcell.rci.inventory.base.IDSObjectMgr57;
import com.obviro.redcell.rci.inventory.base.IECreateInvData;
import com.obviro.redcell.rci.inventory.base.IEInvDataSupplier;
import com.obviro.redcell.rci.inventory.base.IEInvGetSummaries;
import com.obviro.redcell.rci.inventory.base.IInvAttributeType57;
import com.obviro.redcell.rci.inventory.base.IInvData54;
import com.obviro.redcell.rci.inventory.base.IInvTxn56;
import com.obviro.redcell.rci.inventory.base.IInventoryUtil57;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.base.InvEntityPresentationImportNPC;
import com.obviro.redcell.rci.inventory.base.InvEntityTypeNPC;
import com.obviro.redcell.rci.inventory.base.InvException;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaBaseNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaGroupNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterDateRelativeCriteriaNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterRangeCriteriaNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterReferenceCriteriaNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterSetCriteriaNPC;
import com.obviro.redcell.rci.monitor.MonitorTypeAPI;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.rendion.ajl.HashObject;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import oware.polling.PollingSubscriptionDO;

/**
 * All members are static and the class keeps no instance state. The lazily built code maps, their
 * value sets and the monitor type cache are shared by every caller for the life of the class.
 */
public class MonitorTrendableAPI
{

    /** Inventory API for use with trendable filters */
    private static final IInventoryUtil57 invUtil = InvDataUtilFactory57.createInventoryUtil();

    /**
     * Read once at class load. Boolean.getBoolean is true only when the system property exists and
     * equals "true" ignoring case. It gates the source and destination columns that
     * createSpecialAttributes adds.
     */
    private static boolean SHOW_SOURCE_DEST_COLUMNS = Boolean
        .getBoolean("pm.reporting.showSourceDestinationColumns");

    /** Default date format used in date-type filters */
    private static final String YYYY_MMDD_HHMMSS = "yyyyMMddHHmmss";

    /** The ID attribute, used in reporting */
    private static final String ROW_ID = "rowId";

    /**
     * Default attribute name for query result of entity OID
     */
    private static final String OW_ENTITY_OID = "ow_entity_oid";

    /**
     * Default attribute name for last-polled date of data
     */
    private static final String OW_POLLED = "ow_polled";

    /**
     * Default attribute name for series name of data
     */
    private static final String OW_SERIES = "ow_seriesname";

    /**
     * Single-quoted form of the series column name. getFilterAttrs records it when series values
     * are not wrapped in quote markers, and createInvData detects it by its leading quote to
     * choose the series alias.
     */
    private static final String OW_SERIES_QUOTED = "'ow_seriesname'";

    /**
     * The datetime of data collection is modeled in the trendable entity as an attribute called
     * dateCollected.
     */
    private static final String DATE_COLLECTED = "dateCollected";

    /**
     * Delimiter for encoding monitor & subscription OIDs into a single trendable entity type name.
     * We can't just encode the subscription OID because multiple monitors can be based on the same
     * subscription
     */
    private static final String TRENDABLE_KLUDGE_DELIM = "+";

    /**
     * Suffix appended to the monitor ID to form the name of the monitor target entity type
     */
    private static final String MONITOR_TARGETS_ATTR_NAME_SUFFIX = "MonitorTargets";

    /**
     * Serves two roles: it is the reference type given to equipment manager attributes, and it is
     * the manager name that getEntityCriteria matches exactly to recognise an equipment manager
     * filter.
     */
    private static final String EQUIPMENT_MANAGER_ATTR_NAME = "EquipmentManager";

    /** The ID attribute, used in reporting */
    private static final String ROW_ID_ATTR = "rowId";

    /**
     * Suffix of the coded period attribute, whose valid values are the "code:label" strings in
     * PERIODS. getSelectedPeriodFromFilter finds the user's period choice by this suffix.
     */
    private static final String PERIOD_ATTR = "period";

    /**
     * The datetime of data collection is modeled in the trendable entity as an attribute called
     * dateCollected.
     */
    private static final String DATE_COLLECTED_ATTR = "dateCollected";

    /**
     * Target-type attribute holding the equip state's last polled time. createTargetInvData builds
     * a Date from the stored long value, and getTargetAttributeCriteria rewrites criteria on this
     * attribute as millisecond comparisons.
     */
    private static final String LAST_POLLED_ATTR = "LastPolledDate";

    private static final String ENABLED_ATTR = "Enabled";

    private static final String DEVICEMGMTSTATE_ATTR = "DeviceMgmtState";

    /**
     * Derived rather than stored: createTargetInvData computes its value for each row with
     * getDeployableValue.
     */
    private static final String DEPLOYABLE_ATTR = "Deployable";

    /*
     * used in Monitor Target filter
     */
    public static final String MONITOR_TARGET_NAME_ATTR = "MonitorTargetName"; //$NON-NLS-1$

    /**
     * As with MONITOR_TARGET_NAME_ATTR, getEntityCriteria turns criteria whose attribute name ends
     * with this into monitor target filters instead of attribute filters.
     */
    public static final String MONITOR_TARGET_DESCRIPTION_ATTR = "MonitorTargetDescription"; //$NON-NLS-1$

    private static final String ERROR_MSG_ATTR = "ErrorMessage";

    /**
     * Values of this attribute are labels from errorCodeMap. Its valid value set RESULT_TYPES is
     * only filled once buildCodeMaps has run.
     */
    private static final String RESULT_ATTR = "ErrorCode";

    private static final String AVAIL_ATTR = "Available";

    private static final String ENTITY_NAME_ATTR = "entityName";

    /**
     * Base name of the column that carries each row's equipment manager OID, taken from the equip
     * state's EquipMgrOID.
     */
    private static final String EQUIPMENT_NAME_ATTR = "EquipMgrOID";

    private static final String SUBJECT_NAME_ATTR = "SubjectOID";

    /* Used by the SLA monitor */
    public static final String DISPLAY_NAME_ATTR = "DisplayName";

    /*
     * Used by SNMPInterface monitor
     */
    public static final String DEST_DEVICE_ATTR = "DestinationDevice";

    /**
     * Filled for each row from DestinationDetails.destinationPort, which is parsed from the
     * description of the port or interface the target points at.
     */
    public static final String DEST_PORT_ATTR = "DestinationPort";

    /**
     * Filled from DestinationDetails.sourcePort, which is the name of the subject port or
     * interface.
     */
    private static final String SOURCE_PORT_ATTR = "SourcePort";

    /**
     * Filled from the name of the row's equipment manager, which getSourceDeviceMap fetches in one
     * batch.
     */
    private static final String SOURCE_DEVICE_ATTR = "SourceDevice";

    /** InvAssoc rule for Trendable entity type data collection */
    private static final String CREATE_DATA_RULE = "com.obviro.broadscope.monitor.MonitorTrendableCreateInvData";

    /**
     * InvAssoc rule for Target entity type data collection
     */
    private static final String TARGET_CREATE_DATA_RULE = "com.obviro.broadscope.monitor.MonitorTargetCreateInvData";

    /**
     * get summaries for Monitor Target entity type
     */
    private static final String TARGET_SUMMARY_RULE = "com.obviro.broadscope.monitor.MonitorEqStateGetSummaries";

    /** InvAssoc rule for trendable entity type setup */
    private static final String SETUP_RULE = "com.obviro.broadscope.monitor.MonitorTrendableSetupRule";

    /** InvAssoc rule for Target entity type setup */
    private static final String TARGET_SETUP_RULE = "com.obviro.broadscope.monitor.MonitorTargetSetupRule";

    /** for sassoc */
    private static final String PM = "PM";

    /**
     * SAssoc name for tying Monitor to Trendable
     */
    private static final String MONITOR_TRENDABLE_ASSOC = "MonitorTrendableRCDSIGenericEntityType";

    /**
     * SAssoc name for tying Monitor to Target
     */
    private static final String MONITOR_TARGET_ASSOC = "MonitorTargetRCDSIGenericEntityType";

    private static final Logger log = Logger.getLogger(MonitorTrendableAPI.class);

    /**
     * Target type names
     */
    private static final String SLA = "SLA";

    /**
     * Label of the SubjectKeyProperty attribute for SLA monitors, on both the trendable type and
     * the target type.
     */
    private static final String TARGET_PROPERTY_LABEL = "TOS";

    /**
     * Target type that getMonitorTargetType returns for SNMP interface monitors. Such monitors get
     * no subtarget column and show the entity name column instead.
     */
    private static final String SNMPInterface = "SNMPInterface";

    /**
     * Compared against the mapped target type in createSpecialAttributes when deciding whether to
     * add the source device attribute.
     */
    private static final String KeyMetrics = "PM:KPIMonitor";

    /** Properties resource holding labels */
    private static final String ROW_ID_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 1L);

    /**
     * Label constants are resolved once, at class initialisation, by message number from the
     * MonitorTrendableAPI catalogue. Later changes to that catalogue are not seen by this class.
     */
    private static final String PERIOD_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 2L);

    private static final String POLLED_DATE_TIME_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 3L);

    private static final String ENTITY_NAME_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 4L);

    private static final String EQUIPMENT_NAME_LABEL = OWMSGQuery
        .fetchMessage("MonitorTrendableAPI",
            5L);

    private static final String LAST_POLLED_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 6L);

    private static final String ERROR_MSG_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 7L);

    private static final String RESULT_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 8L);

    private static final String AVAIL_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 9L);

    private static final String DISPLAY_NAME_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 15L);

    private static final String DEST_DEVICE_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 15L);

    private static final String DEST_PORT_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 16L);

    private static final String SOURCE_DEVICE_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 17L);

    private static final String SOURCE_PORT_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 18L);

    private static final String ENABLED_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 20L);

    private static final String DEVICEMGMTSTATE_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 21L);

    private static final String MONITOR_TARGET_NAME_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI",
        22L);

    private static final String MONITOR_TARGET_DESCRIPTION_LABEL = OWMSGQuery
        .fetchMessage("MonitorTrendableAPI",
            23L);

    private static final String DEPLOYABLE_LABEL = OWMSGQuery.fetchMessage(
        "MonitorTrendableAPI", 24L);

    /**
     * buildCodeMaps puts this label under code 0 in errorCodeMap, replacing whatever the code
     * table returned for 0.
     */
    private static final String successCode = OWMSGQuery.fetchMessage(
        "PM_MONITOR_SUCCESS", 0L);

    /**
     * SUBTARGET, TARGETPROP and SERIES hold the same strings as their _ATTR twins, and the two
     * forms are used interchangeably. A change to one must be made to the other.
     */
    private static final String SUBTARGET = "SubjectKeyValue";

    private static final String TARGETPROP = "SubjectKeyProperty";

    private static final String SERIES = "seriesname";

    private static final String SUBTARGET_ATTR = "SubjectKeyValue"; //$NON-NLS-1$;

    private static final String TARGETPROP_ATTR = "SubjectKeyProperty"; //$NON-NLS-1$;

    private static final String SERIES_ATTR = "seriesname"; //$NON-NLS-1$;

    /**
     * Tokens that updateOID substitutes for characters in an OID when building an entity type
     * name; parseMonitorOID and parseSubscriptionOID reverse them. For example, "12@34" becomes
     * "12_a_34".
     */
    private static final String AT_SIGN_CODE = "_a_";

    private static final String CARAT_CODE = "_c_";

    private static final String QUESTION_CODE = "_q_";

    private static final String LEFTPAREN_CODE = "_lp_";

    private static final String RIGHTPAREN_CODE = "_rp_";

    /** The total set of possible values for result codes */
    private static final Set<String> RESULT_TYPES = new HashSet<String>();

    /** The total set of possible values for available codes */
    private static final Set<String> AVAIL_TYPES = new HashSet<String>();

    /** The total set of possible values for deployable codes */
    private static final Set<String> DEPLOYABLE_VALUES = new HashSet<String>();

    /** Maps error codes to their String representations */
    private static Map<Integer, String> errorCodeMap = null;

    /** Maps availablity codes to their String representations */
    private static Map<Integer, String> availCodeMap = null;

    /** Maps deployable codes to their String representations */
    private static Map<Integer, String> deployableCodeMap = null;

    /** The total set of possible options for period */
    private static final Set<String> PERIODS = new HashSet<String>();
    /**
     * Each period option is a coded value "code:label", e.g. "TS3:Hours". createInvData expects
     * the selected period to be the code alone, e.g. "TS3", when it looks it up in PERIOD_MAP.
     */
    static
    {
        /*
         * The time span options: Hours, Days, Weeks, Months, Quarters, Years and Detail
         */
        PERIODS.add(String.format("%s:%s", "TS3",
            "Hours"));
        PERIODS.add(String
            .format("%s:%s", "TS4", "Days"));
        PERIODS.add(String.format("%s:%s", "TS5",
            "Weeks"));
        PERIODS.add(String.format("%s:%s", "TS6",
            "Months"));
        PERIODS.add(String.format("%s:%s", "TS7",
            "Quarters"));
        PERIODS.add(String.format("%s:%s", "TS8",
            "Years"));
        PERIODS.add(String.format("%s:%s", "TS2",
            "Detail"));
    }

    /*
     * period mapping and coded value mapping
     */
    private static final Map<String, Integer> PERIOD_MAP;
    /**
     * Translates the period code taken from the filter into the numeric period passed to the
     * results query. When no period was selected, createInvData uses "TS2", which maps to 1.
     */
    static
    {
        PERIOD_MAP = new HashMap<String, Integer>();
        // last hour should be ts3 2
        PERIOD_MAP.put("TS3", Integer.valueOf(2));

        PERIOD_MAP.put("TS4", Integer.valueOf(3));

        PERIOD_MAP.put("TS5", Integer.valueOf(4));
        PERIOD_MAP
            .put("TS6", Integer.valueOf(5));
        PERIOD_MAP.put("TS7",
            Integer.valueOf(6));
        PERIOD_MAP.put("TS8", Integer.valueOf(7));
        // last 30 minutes should be TS2 1
        PERIOD_MAP.put("TS2",
            Integer.valueOf(1));
    }

    /**
     * Maps each period code to the digit in its name, as a string; for example, "TS5" maps to "5".
     */
    private static final Map<String, String> PERIOD_TYPE_MAP;
    static
    {
        PERIOD_TYPE_MAP = new HashMap<String, String>();
        PERIOD_TYPE_MAP
            .put("TS3", String.valueOf(3));

        PERIOD_TYPE_MAP
            .put("TS4", String.valueOf(4));
        PERIOD_TYPE_MAP
            .put("TS5", String.valueOf(5));
        PERIOD_TYPE_MAP
            .put("TS6", String.valueOf(6));
        PERIOD_TYPE_MAP.put("TS7",
            String.valueOf(7));
        PERIOD_TYPE_MAP
            .put("TS8", String.valueOf(8));
        PERIOD_TYPE_MAP.put("TS2",
            String.valueOf(2));
    }

    // formatting patterns
    private static final String FORMAT_PATTERN_INTEGER = "#";

    // allow for configurability of the decimal format
    private static final String FORMAT_PATTERN_DECIMAL = System.getProperty(
        "com.obviro.broadscope.monitor.decimal.format", "0.00");

    // pattern for period coded values
    private static final String FORMAT_PATTERN_PERIOD = "%s:%s";

    /*
     * Destination details parsed from a port or interface description
     */
    public static class DestinationDetails
    {
        /**
         * Built by parseDescription. All three fields start out empty, so a description without
         * the expected parts still yields non-null strings.
         */
        String destinationRouter = "";
        String destinationPort = "";
        String sourcePort = "";
    }

    /**
     * Creates or updates the trendable entity type for a monitor.
     */
    public static void saveTrendableEntities(IInvTxn56 pInvTxn, IOWRuleEngineClient pEngine,
        MonitorObject pMonitor) throws Exception
    {
        // The target entity type is saved first because its type name becomes the reference type
        // of this trendable type's entity name attribute in createReportingAttributes.
        String _targetEntityType = saveTargetEntities(pInvTxn, pEngine, pMonitor);
        boolean _new = false;
        boolean _updated = false;
        log.debug("enter: saveTrendableEntities");
        // we prefix our attributes with the monitor definition OID so as not to conflict with
        // attributes from other monitors that are also based on the same subscription
        String _prefix = pMonitor.getOID() + "_"; //$NON-NLS-1$

        IDSObjectMgr57 _objectMgr = InvDataUtilFactory57.createInvObjMgr();
        IAssociationHelper54 _helper = AssociationUtilFactory
            .createAssociationHelper(pEngine);
        ISAssociationUtil42 _util = AssociationUtilFactory
            .createSAssociationUtil(pEngine);

        // get the monitor attributes
        List<IPollingAttributeDef> _monitorDefs = pMonitor.getTrendableAttributeDefs();
        // Keyed by bare metric name. The deletion pass below compares each existing attribute's
        // suffix, the text after the monitor OID prefix, against these keys.
        Map<String, IPollingAttributeDef> _monitorAttrMap = mapMonitorAttributes(_monitorDefs);

        // if it exists, get the corresponding trendable entity type
        EntityTypeObject _entity = getExistingEntityType(_objectMgr,
            getTrendableAssociation(_util, pMonitor.getOID()), pMonitor.getOID());

        // the list of monitor attribute defs
        Collection<IInvAttributeType57> _existingAttrs = new ArrayList<IInvAttributeType57>();

        // need to create the type, title name for creating the entity object
        String _entityTypeName = createTypeName(pMonitor);

        // the entity label will be the monitor name
        String _entityLabel = (String) pMonitor
            .readProperty("com.obviro.broadscope.monitor.Monitor_Name");

        // A null entity means either no trendable association exists for the monitor yet or the
        // associated definition could not be loaded. In both cases a fresh definition is built,
        // and the association is created only after it saves without error.
        if (_entity == null)
        { // then create a new one
            log.debug("creating new trendable entity:" + _entityLabel);
            _new = true;
            _entity = (EntityTypeObject) _objectMgr
                .createInvObject("RCDSI-EntityTypeDefinition");
            _entity.setProperty(EntityTypeProperty.TRENDABLE, true);
            _entity.setCategory("InvActiveMonitorCategory");

        }
        else
        { // delete any attributes for monitor attributes that no longer exist
            log.debug("found existing entity type");

            _existingAttrs = _entity.getAttributeDefinitions();

            for (IInvAttributeType57 _attr : _existingAttrs)
            {
                // Only attributes not recognised as internal can be deleted here. Any name ending
                // in an aggregate display name counts as internal, so suffixed names are never
                // deleted directly by this pass; deleteTrendableAttributes removes them as the
                // suffixed siblings of a dropped base name.
                if (!isInternalTrendableAttr(_attr.getAttrName())
                    && ((!_monitorAttrMap.containsKey(attrSuffix(_attr.getAttrName())))
                        || (!_monitorAttrMap.get(attrSuffix(_attr.getAttrName())).isTrendable())))
                { // there is an existing attribute that is not defined in the monitor definition,
                  // so this must be deleted
                    // only external trendable entity attributes are considered, if the attribute
                    // does not exist, is not returned, or isTrendable() is false, the invAttribute
                    // should be deleted
                    log.debug("deleting attribute def");
                    deleteTrendableAttributes(_entity, _attr);
                    _updated = true;
                }

            }

        }

        // map the existing attribute defs by name
        Map<String, IInvAttributeType57> _existingAttrMap = mapExistingAttrs(_existingAttrs);

        // iterate through the monitor defs, updating or adding attribute defs for each
        for (IPollingAttributeDef _monitorAttr : _monitorDefs)
        {
            IInvAttributeType57 _attr = null;

            // The lookup uses the prefixed metric name with no aggregate suffix, while
            // createTrendableAttributes appends each aggregate's display name. A metric counts as
            // new when no attribute carries exactly prefix plus its name.
            if (!_existingAttrMap.containsKey(_prefix + _monitorAttr.getName()))
            { // attribute not found, create it
                createTrendableAttributes(_prefix, _entity, _monitorAttr);
                _updated = true;

            }
            else
            {
                _attr = (IInvAttributeType57) _existingAttrMap
                    .get(_prefix + _monitorAttr.getName());

                // Only a change of data type, as computed by getTypeFromAttribute, triggers an
                // update here. A change to the label or units of an existing metric does not.
                if (_attr.getDataType() != getTypeFromAttribute(_monitorAttr))
                { // update existing attribute, datatype has changed
                    updateTrendableAttributes(_entity, _monitorAttr, _attr);
                    _updated = true;

                }
                else
                {
                    log.debug("no changes to attribute");

                }

            }

        }

        // The Invdata Attribute is based on label so we need to make sure they stay in synch
        if (!_entityLabel.equals(_entity.getLabel()))
        {
            log.debug("setting label:" + _entityLabel);
            _entity.setLabel(_entityLabel);
            _updated = true;

        }

        // Reporting and special attributes are added after the metric pass and return their own
        // change flags. An entity whose metrics are unchanged is therefore still saved when one of
        // these built-in attributes is missing.
        boolean reportingAttrsUpdated = createReportingAttributes(_prefix, _entity,
            pMonitor.getOID(), _targetEntityType);

        boolean specialAttrsUpdated = createSpecialAttributes(_prefix, _entity, pMonitor);

        log.debug("new = " + _new + " updated = " + _updated + " reporting attributes updated = "
            + reportingAttrsUpdated + " special attributes updated = " + specialAttrsUpdated);

        // The definition name, setup rule and both flags are set on every save, new or updated, so
        // existing definitions also get the current setup rule name.
        if (_new || _updated || reportingAttrsUpdated || specialAttrsUpdated)
        { // save the new or updated entity

            // set the entity type name
            _entity.setDefinitionName(_entityTypeName);

            // set up rule names
            _entity.setSetupRuleName(SETUP_RULE);

            // trendable entities use the trendable data supplier to get data from the DB
            _entity.setProperty(EntityTypeProperty.TRENDABLE, true);

            // trendable entity types supports create inv data
            _entity.setProperty(EntityTypeProperty.SUPPORTS_CREATE_INV_DATA, true);

            // The default presentation is registered before the save, and whether it succeeds does
            // not depend on the save. Errors inside createDefaultPresentation are logged and do
            // not stop the save.
            createDefaultPresentation(pInvTxn.getBOM(), _prefix, _entity, pMonitor);

            // save the entity
            log.debug("calling save");
            IOWBCDTValidationError _error = _objectMgr.saveInvObject(_entity, pInvTxn,
                (String)null);

            // A validation error is only logged and the method returns normally. For a new type no
            // association is then created, so the next save will not find this definition through
            // its association.
            if (_error.isErrorSeverity())
            {
                log.error("Error saving trendable invObject");
                log.error(_error.toString());

            }
            else if (_new)
            {
                log.debug("creating sassoc: monitor oid:" + pMonitor.getOID() + " trendable oid:"
                    + _entity.getOID());
                // Links the monitor OID to the new definition's OID. getTrendableAssociation
                // relies on this link to find the type on later saves.
                _helper.createSAssociation(pMonitor.getOID(), _entity.getOID(),
                    MONITOR_TRENDABLE_ASSOC, PM, false, true);

            }

        }

    }

    /**
     * Registers the default entity presentation for the trendable type: the columns to show, a
     * filter on the detail period, and print and export buttons. Any exception is logged and
     * swallowed, so a failure here never reaches the caller.
     */
    private static void createDefaultPresentation(IOWBOMClient pBOM, String pPrefix,
        EntityTypeObject pEntity, MonitorObject pMonitor)
    {

        // A null target type, as for monitors whose type ID matches none of getMonitorTargetType's
        // suffixes, shows the entity name column instead of the equipment manager, subtarget and
        // related columns.
        String _targetType = getMonitorTargetType(pMonitor);

        // create the list of attributes to be shown for this ep
        try
        {

            // 1. create the attribute list
            List<String> _attrList = new ArrayList<String>();
            if (_targetType != null)
            {
                _attrList.add(pPrefix + EQUIPMENT_NAME_ATTR);

                // SNMPTable and SNMPInterface targets have no subtarget, so SubjectKeyValue is
                // left out for them. For example, an RPM monitor shows equipment, subtarget and
                // series, while an SLA monitor shows equipment, subtarget and display name.
                if (!_targetType.equals("SNMPTable")
                    && !_targetType.equals(SNMPInterface))
                {
                    _attrList.add(pPrefix + SUBTARGET_ATTR);
                }

                // SNMPStatsTable &amp; RPM
                if (_targetType.equals("RPM")
                    || _targetType.equals("SNMPTable"))
                {
                    _attrList.add(pPrefix + SERIES_ATTR);
                }

                // set the entity name if SNMPInterface Monitor Target Type
                if (_targetType.equals(SNMPInterface))
                {
                    _attrList.add(pPrefix + ENTITY_NAME_ATTR);
                }

                // IPSLA Monitor
                if (_targetType.equals(SLA))
                {
                    _attrList.add(pPrefix + DISPLAY_NAME_ATTR);
                }

            }
            else
            {
                _attrList.add(pPrefix + ENTITY_NAME_ATTR);
            }

            // Date collected and period are always added last, so every default view has both
            // columns that the filter below restricts on.
            _attrList.add(pPrefix + DATE_COLLECTED_ATTR);

            _attrList.add(pPrefix + PERIOD_ATTR);

            // 2. create the filter
            String _filter = "( codedvalue "
                + pPrefix + PERIOD_ATTR + " equal " + "TS2" + " AND " + "datetime"
                + " " + pPrefix + DATE_COLLECTED_ATTR
                + " within_last 30:" + 2 + " )";

            String _icon = "com.obviro.broadscope.images.ProfileManager";

            String _summaryTemplate = pPrefix + ENTITY_NAME_ATTR;

            String _childFetchRule = null;

            int _pollingType = 1;

            int _pollingRate = 30;

            String _defaultSortAttr = null;
            InvStyleMgr _styleMgr = new InvStyleMgr();
            List<RCDropInButtonDataNPC> _cmdHandlers = new ArrayList<RCDropInButtonDataNPC>();

            // Two buttons are added, print and export. isDefaultPresentationPresent treats a
            // presentation with exactly two command handlers as complete, so adding or removing a
            // button here changes that check's result.
            RCDropInButtonDataNPC _button = new RCDropInButtonDataNPC();
            _button.setButtonType(36);
            _button
                .setButtonName("editBtn");
            _button
                .setCmdHandlerClassName("com.obviro.legacy.redcell.common.commandhandler.RCPrintHandler"); //$NON-NLS-1$

            _button.setFormType(1);

            _button.setIconName("RedCell.Images.Navigation.Printer");
            _button.setMultiSelect(false);
            _button.setOwner(PM);
            _button.setPermission("PM:ConfigureMonitors#read");

            _button.setSelectionRequired(false);
            _cmdHandlers.add(_button);
            
            _button = new RCDropInButtonDataNPC();
            _button.setButtonType(36);
            _button
                .setCmdHandlerClassName("com.obviro.broadscope.monitor.commandhandler.ExportMonitorViewHandler"); 

            _button.setFormType(1);

            _button.setIconName("com.obviro.redcell.layout.Export");
            _button.setMultiSelect(false);
            _button.setOwner(PM);
            _button.setPermission("PM:ConfigureMonitors#read");

            _button.setSelectionRequired(false);
            _cmdHandlers.add(_button);


            /*
             * register the default entity presentation for the filter
             */
            InvEntityPresentationImportNPC _np = invUtil.registerDefaultEntityPresentation(
                _filter, _attrList, _icon, _summaryTemplate, _childFetchRule, _pollingType,
                _pollingRate, _defaultSortAttr, _cmdHandlers);
            // set the entity type
            _np.setEntityType(pEntity.getDefinitionName());

            // The presentation is created under the PM owner with the entity type set just above.
            // Without that type the presentation would not be tied to this monitor's trendable
            // definition.
            _styleMgr.createEntityPresentation(pBOM, true, PM,
                _np);
            _styleMgr.refresh();

        }
        catch (Exception _e)
        {
            log.error("Exception", _e); //$NON-NLS-1$

        }

    }

    /**
     * Removes the attribute and each of its aggregate variants by trying the name with every
     * aggregation display name appended. For base "M_cpu" and display names D1 and D2, it looks up
     * "M_cpuD1" and "M_cpuD2" and deletes only those that exist.
     */
    private static void deleteTrendableAttributes(EntityTypeObject pEntity,
        IInvAttributeType57 pAttr)
    {

        for (AggregationType _type : AggregationType.values())
        {

            if (pEntity.getAttribute(pAttr.getAttrName() + _type.getDisplayName()) != null)
            {
                pEntity.deleteAttributeDefinition(pAttr.getAttrName() + _type.getDisplayName());
            }

        }

    }

    /**
     * Keeps the existing definition and only sets its data type to what getTypeFromAttribute gives
     * now. The aggregate-suffixed siblings of the attribute are not touched.
     */
    private static void updateTrendableAttributes(EntityTypeObject pEntity,
        IPollingAttributeDef pMonitorAttr, IInvAttributeType57 pAttr)
    {
        pAttr.setDataType(getTypeFromAttribute(pMonitorAttr));
        pEntity.updateAttributeDefinition(pAttr);

    }

    /**
     * Creates one attribute per aggregation type allowed for the metric, named prefix + metric
     * name + aggregate display name. The label is the display name, then the units in parentheses,
     * then the aggregate name; a metric with units "ms" and aggregate D gets "<display> (ms) D".
     */
    private static void createTrendableAttributes(String pPrefix, EntityTypeObject pEntity,
        IPollingAttributeDef pMonitorAttr)
    {

        for (AggregationType _type : AggregationType.values())
        {

            /* add only when it is a valid aggregate for the metric type */

            if (isValidAggregateForMetricType(pMonitorAttr.getMetricType(), _type))
            {

                String _aggregateLabel = _type.getDisplayName();

                IInvAttributeType57 _attr = pEntity.createAttributeDefinition(
                    getTypeFromAttribute(pMonitorAttr));
                _attr.setAttrName(pPrefix + pMonitorAttr.getName() + _aggregateLabel);
                _attr.setLabel(pMonitorAttr.getDisplayName());

                if ((pMonitorAttr.getUnits() != null) && (pMonitorAttr.getUnits().length() > 0))
                {
                    _attr.setLabel(_attr.getLabel() + " (" + pMonitorAttr.getUnits() + ")");
                }

                if (_aggregateLabel.length() > 0)
                {
                    _attr.setLabel(_attr.getLabel() + " " + _aggregateLabel);
                }

                if (log.isDebugEnabled())
                {
                    log.debug(String.format("Creating new attr: DataType=%d, AttrName=%s, Label=%s", //$NON-NLS-1$
                        _attr.getDataType(), _attr.getAttrName(), _attr.getLabel()));
                }

                pEntity.updateAttributeDefinition(_attr);
            }

        }

    }

    /**
     * Metric types 1 and 4 accept only aggregation types whose isAggregate() is false. Every other
     * metric type accepts all aggregation types.
     */
    public static boolean isValidAggregateForMetricType(int pMetricType,
        AggregationType pAggregationType)
    {

        if (((pMetricType == 4)
            || (pMetricType == 1))
            && pAggregationType.isAggregate())
        {
            return false;

        }

        return true;

    }

    /**
     * Names listed here, plus any name ending in an aggregate display name, are never deleted by
     * saveTrendableEntities even though no monitor metric has those names. The aggregate check
     * runs on the full name before the suffix comparisons.
     */
    private static boolean isInternalTrendableAttr(String pAttrName)
    {
        String _attrName = attrSuffix(pAttrName);
        /*
         * the aggregate names are appended to the valid attr names, need to check for those as well
         */

        for (AggregationType _type : AggregationType.values())
        {
            if (_type.isAggregate() && pAttrName.endsWith(_type.getDisplayName()))
            {
                return true;
            }

        }

        return ENTITY_NAME_ATTR.equals(_attrName) || DATE_COLLECTED_ATTR.equals(_attrName)
            || PERIOD_ATTR.equals(_attrName) || ROW_ID_ATTR.equals(_attrName)
            || SUBTARGET_ATTR.equals(_attrName) || TARGETPROP_ATTR.equals(_attrName)
            || EQUIPMENT_NAME_ATTR.equals(_attrName) || SERIES_ATTR.equals(_attrName)
            || DISPLAY_NAME_ATTR.equals(_attrName) || DEST_DEVICE_ATTR.equals(_attrName)
            || DEST_PORT_ATTR.equals(_attrName);
    }

    /**
     * Creates the built-in attributes for a trendable object type
     *
     * @return Whether we updated the entity with a new attribute
     */
    private static boolean createReportingAttributes(String prefix, EntityTypeObject _entity,
        String pMonitorOID, String pTargetEntityType)
    {

        // Each built-in attribute is created only when missing, so repeated calls return false
        // once all of them exist. The equipment manager attribute is also rebuilt when it carries
        // NOT_FILTERABLE, which replaces a non-filterable definition with a filterable one.
        String attrName = null;
        IInvAttributeType57 _attr = null;
        boolean updated = false;

        attrName = prefix + ENTITY_NAME_ATTR;
        _attr = _entity.getAttributeDefinition(attrName);

        if (_attr == null)
        { // define entity name attribute, this is required for reporting
            // The reference type set below is the monitor target type name returned by
            // saveTargetEntities.
            _attr = _entity.createAttributeDefinition(6);
            _attr.setAttrName(attrName);
            _attr.setLabel(ENTITY_NAME_LABEL);

            // adhoc reporting needs TREND_REPORT_ENTITY_DISPLAY_NAME property explicitly
            _attr.setProperty(AttributeProperty.TREND_REPORT_ENTITY_DISPLAY_NAME, true);

            // the reference type must be set to MonitorTarget type
            _attr.setReferenceType(pTargetEntityType);

            _entity.updateAttributeDefinition(_attr);
            updated = true;

        }

        attrName = prefix + EQUIPMENT_NAME_ATTR;
        _attr = _entity.getAttributeDefinition(attrName);

        if ((_attr == null)
            || (_attr.isPropertySet(AttributeProperty.NOT_FILTERABLE)))
        { // define equipment manager attribute
            _attr = _entity.createAttributeDefinition(6);
            _attr.setAttrName(attrName);
            _attr.setLabel(EQUIPMENT_NAME_LABEL);

            _attr.setReferenceType(EQUIPMENT_MANAGER_ATTR_NAME);

            _attr.setProperty(AttributeProperty.NOT_FILTERABLE, false);

            _entity.updateAttributeDefinition(_attr);
            updated = true;

        }

        attrName = prefix + DATE_COLLECTED_ATTR;
        _attr = _entity.getAttributeDefinition(attrName);

        if (_attr == null)
        { // define the attr that the data was collected on, this is required for reporting
            _attr = _entity.createAttributeDefinition(15);
            _attr.setAttrName(attrName);

            _attr.setLabel(POLLED_DATE_TIME_LABEL);

            // adhoc reporting needs TREND_REPORT_DATE_COLLECTED property explicitly
            _attr.setProperty(AttributeProperty.TREND_REPORT_DATE_COLLECTED, true);

            _entity.updateAttributeDefinition(_attr);
            updated = true;
        }

        attrName = prefix + PERIOD_ATTR;
        _attr = _entity.getAttributeDefinition(attrName);

        if (_attr == null)
        {
            _attr = _entity.createAttributeDefinition(13);
            _attr.setAttrName(attrName);
            // define period attribute
            _attr.setLabel(PERIOD_LABEL);

            // adhoc reporting needs TREND_REPORT_TIME_SPAN property explicitly
            _attr.setProperty(AttributeProperty.TREND_REPORT_TIME_SPAN, true);
            // The period column is hidden from views but stays filterable. Its valid values are
            // the seven codes in PERIODS.
            _attr.setProperty(AttributeProperty.NOT_VIEWABLE, true);

            _attr.setValidValues(PERIODS);

            _entity.updateAttributeDefinition(_attr);
            updated = true;

        }

        attrName = prefix + MONITOR_TARGET_NAME_ATTR;
        _attr = _entity.getAttributeDefinition(attrName);

        if (_attr == null)
        { // define monitor target attributes

            _attr = _entity.createAttributeDefinition(1);
            _attr.setAttrName(attrName);
            // define monitor target name attribute
            _attr.setLabel(MONITOR_TARGET_NAME_LABEL);

            _entity.updateAttributeDefinition(_attr);
            updated = true;

        }

        attrName = prefix + MONITOR_TARGET_DESCRIPTION_ATTR;
        _attr = _entity.getAttributeDefinition(attrName);

        if (_attr == null)
        {
            _attr = _entity.createAttributeDefinition(1);
            _attr.setAttrName(attrName);
            // define monitor target description
            _attr.setLabel(MONITOR_TARGET_DESCRIPTION_LABEL);

            _entity.updateAttributeDefinition(_attr);
            updated = true;
        }

        attrName = prefix + ROW_ID_ATTR;
        _attr = _entity.getAttributeDefinition(attrName);

        if (_attr == null)
        { // define the row id attr, this is required for reporting
            _attr = _entity.createAttributeDefinition(1);
            _attr.setAttrName(attrName);
            // define row id attribute
            _attr.setLabel(ROW_ID_LABEL);

            // adhoc reporting needs TREND_REPORT_ROW_ID property explicitly
            _attr.setProperty(AttributeProperty.TREND_REPORT_ROW_ID, true);
            // Row id is neither filterable nor viewable. createInvData fills it with the entity
            // OID under a per-row key.
            _attr.setProperty(AttributeProperty.NOT_FILTERABLE, true);
            _attr.setProperty(AttributeProperty.NOT_VIEWABLE, true);

            _entity.updateAttributeDefinition(_attr);
            updated = true;
        }

        return updated;

    }

    /**
     * Build a filter based on what the user selected for monitors, subtargets, etc.
     */
    public static Set<IReportFilter> getEntityCriteria(InvFilterCriteriaGroupNPC pCriteria,
        final String subscriptionOID)
    {
        // Walks the whole criteria tree and moves every entity-related criterion out of it into
        // report filters. Consumed criteria are removed from their group, so getAttributeCriteria,
        // which takes whatever remains, must run after this method. A null group yields an empty
        // set.
        final Set<IReportFilter> _criteriaSet = new HashSet<IReportFilter>();
        if (pCriteria != null)
        {
            if (log.isDebugEnabled())
            {
                log.debug("Walking criteria for entity filters");
            }
            FilterAttributeVisitor _visitor = new FilterAttributeVisitor()
            {

                public boolean visit(InvFilterCriteriaGroupNPC pGroup, Object pCriteria,
                    InvAttributeNPC pAttr)
                {

                    String attrName;

                    if (pCriteria instanceof InvFilterReferenceCriteriaNPC)
                    {
                        InvFilterReferenceCriteriaNPC refCrit =
                            (InvFilterReferenceCriteriaNPC)pCriteria;
                        InvAttributeNPC attr = refCrit.getAttribute();

                        if ((attr != null) && (StringUtils.isNotEmpty(attr.getMgrName())))
                        {
                            // Reference criteria on a monitor target type are recognised by a
                            // manager name ending in "+MonitorTargets", the suffix that
                            // createTargetTypeName gives every target type.
                            if (attr.getMgrName().endsWith(
                                TRENDABLE_KLUDGE_DELIM + MONITOR_TARGETS_ATTR_NAME_SUFFIX))
                            { // entity
                                // check
                                if (log.isTraceEnabled())
                                {
                                    log.trace("Creating entity filter with " + pCriteria);
                                }
                                _criteriaSet
                                    .add(Filters
                                        .getEntityFilter((InvFilterReferenceCriteriaNPC)pCriteria));
                                pGroup.getCriteria().remove(pCriteria);

                            }
                            else if (attr.getMgrName().equals(EQUIPMENT_MANAGER_ATTR_NAME))
                            { // equipment manager filter
                                if (log.isTraceEnabled())
                                {
                                    log.trace(
                                        "Creating equipment manager filter with " + pCriteria);
                                }
                                _criteriaSet
                                    .add(Filters.getEquipmentManagerFilter(
                                        (InvFilterReferenceCriteriaNPC)pCriteria));
                                pGroup.getCriteria().remove(pCriteria);
                            }

                        }

                    }
                    else if (pCriteria instanceof InvFilterCriteriaNPC)
                    {
                        InvFilterCriteriaNPC crit = (InvFilterCriteriaNPC)pCriteria;
                        InvAttributeNPC attr = crit.getAttribute();
                        // Plain criteria are matched by name suffix, so the monitor OID prefix on
                        // the attribute name does not affect the match.
                        attrName = attr.getAttrName();

                        if (attrName.endsWith(MONITOR_TARGET_NAME_ATTR)
                            || attrName.endsWith(MONITOR_TARGET_DESCRIPTION_ATTR))
                        {
                            _criteriaSet.add(Filters.getMonitorTargetFilter(crit,
                                subscriptionOID));
                            pGroup.getCriteria().remove(pCriteria);
                        }
                        else if (attrName.endsWith(SUBTARGET_ATTR))
                        {
                            // Criteria on the subtarget value and on the subject key property both
                            // become equip state filters scoped to the subscription.
                            _criteriaSet.add(Filters.getMonitorEquipStateFilter(crit,
                                subscriptionOID));
                            pGroup.getCriteria().remove(pCriteria);
                        }
                        else if (attrName.endsWith(TARGETPROP_ATTR))
                        {
                            _criteriaSet.add(Filters.getMonitorEquipStateFilter(crit,
                                subscriptionOID));
                            pGroup.getCriteria().remove(pCriteria);
                        }

                    }

                    // CONTINUE keeps the walk going, so every matching criterion in the tree is
                    // extracted, not just the first one.
                    return CONTINUE;
                }

            };

            FilterWalker.walkFilter(pCriteria, _visitor);

        }

        return _criteriaSet;

    }

    /**
     * We don't do any validation here since we will remove dates and entity-related criteria from
     * the group when getDateRangeCriteria and getEntityCriteria are called by the CreateInvData
     */
    public static Set<IReportFilter> getAttributeCriteria(InvFilterCriteriaGroupNPC pCriteria)
    {
        // Turns every criterion still in the tree into an attribute filter and removes it, which
        // empties the group. createInvData calls this after the date and entity extractors, so the
        // criteria they consumed are already gone.
        final Set<IReportFilter> _criteriaSet = new HashSet<IReportFilter>();
        if (pCriteria != null)
        {
            if (log.isDebugEnabled())
            {
                log.debug("Walking criteria for attribute filters");
            }

            FilterAttributeVisitor _visitor = new FilterAttributeVisitor()
            {

                public boolean visit(InvFilterCriteriaGroupNPC pGroup, Object pCriteria,
                    InvAttributeNPC pAttr)
                {

                    if (log.isTraceEnabled())
                    {
                        log.trace("Creating attribute filter with " + pCriteria);
                    }

                    _criteriaSet
                        .add(Filters.getAttributeFilter((InvFilterCriteriaBaseNPC)pCriteria));

                    pGroup.getCriteria().remove(pCriteria);
                    return CONTINUE;
                }

            };

            FilterWalker.walkFilter(pCriteria, _visitor);

        }

        return _criteriaSet;

    }

    /**
     * We need to get the period value that the user selected for their report so we know which time
     * slice DAO to query
     */
    public static String getSelectedPeriodFromFilter(InvFilterCriteriaGroupNPC pCriteria)
    {
        // A one-element array lets the anonymous visitor hand its result back, because a local
        // variable captured by the visitor must be final.
        final String[] _values =
            {
                null
            };

        FilterAttributeVisitor _visitor = new FilterAttributeVisitor()
        {

            public boolean visit(InvFilterCriteriaGroupNPC pGroup, Object pCriteria,
                InvAttributeNPC pAttr)
            {

                // The first criterion whose attribute name ends in "period" is taken as the period
                // choice. Its value is cast to String, and it is removed so that later builders do
                // not treat it as a data filter. DONE stops the walk there, so any second period
                // criterion stays in the tree.
                if (pAttr.getAttrName().endsWith(PERIOD_ATTR))
                {
                    _values[0] = (String) ((InvFilterCriteriaNPC)pCriteria).getValue();

                    pGroup.getCriteria().remove(pCriteria);
                    return DONE;

                }

                return CONTINUE;
            }

        };

        FilterWalker.walkFilter(pCriteria, _visitor);

        // Null when the filter has no period criterion; createInvData then uses "TS2".
        return _values[0];

    }

    /**
     * Get the unique set of attributes that are used in this filter
     */
    private static Set<String> getFilterAttrs(InvFilterCriteriaGroupNPC pCriteria,
        final Map<String, IPollingAttributeDef> pMonitorAttributes)
    {

        // Collects the result columns the filter refers to, so createInvData can add them to the
        // query even when the user did not select them for display. It also rewrites some
        // criterion values in place before the filters are built from them.
        final Set<String> _attribs = new HashSet<String>();

        FilterAttributeVisitor _visitor = new FilterAttributeVisitor()
        {

            public boolean visit(InvFilterCriteriaGroupNPC pGroup, Object pCriteria,
                InvAttributeNPC pAttr)
            {

                String _attrName = pAttr.getAttrName();

                if (pCriteria instanceof InvFilterCriteriaNPC)
                {
                    InvFilterCriteriaNPC _criteria = (InvFilterCriteriaNPC)pCriteria;

                    // For percentage metrics (metric type 3), Integer values are scaled by
                    // updateBoolValue; for example, 75 becomes 0.75. This is the inverse of the
                    // ×100 that convertToAttrType applies to stored values. The base name is found
                    // by removing the prefix and then any aggregate suffix.
                    if (_criteria.getValue() instanceof Integer)
                    {
                        String _baseAttrName = getBaseAttributeName(attrSuffix(_attrName));
                        IPollingAttributeDef _def = pMonitorAttributes.get(_baseAttrName);
                        if ((_def != null) && (_def
                            .getMetricType() == 3))
                        {
                            Object value = updateBoolValue(_criteria.getValue());
                            _criteria.setValue((Serializable)value);

                        }
                    }

                    /**
                     * add quotes for series. For operators other than equal and not equal,
                     * wrapping the values in quotes is not neccessary. If the seriesname attribute
                     * is not present here, as in the case of monitor targets, this code block is
                     * not touched.
                     */

                    if (_criteria.getAttribute().getAttrName().endsWith(SERIES_ATTR))
                    {

                        // For equal and not-equal on the series attribute, the plain column name
                        // is recorded. A string value not already starting with a single quote is
                        // wrapped in "|q|" markers, so "eth0" becomes "|q|eth0|q|". Other
                        // operators record the quoted column name instead, and createInvData picks
                        // the series alias from which form was recorded.
                        if ((_criteria.getOperator().equals(ComparativeOperator.EQUAL))
                            || (_criteria.getOperator().equals(ComparativeOperator.NOT_EQUAL)))
                        {

                            _attribs.add(OW_SERIES);

                            // do not wrap strings already wrapped in single quotes
                            if (_criteria.getValue() instanceof String)
                            {

                                String val = (String) _criteria.getValue();

                                if (!val.startsWith("'"))
                                {
                                    _criteria.setValue("|q|" + val
                                        + "|q|");

                                }

                            }

                        }
                        else
                        { // the above check failed.

                            _attribs.add(OW_SERIES_QUOTED);
                        }

                    }
                    else
                    {
                        _attribs.add(attrSuffix(_attrName));
                    }

                }
                else if (pCriteria instanceof InvFilterRangeCriteriaNPC)
                {
                    // For range criteria on percentage metrics, both bounds are scaled the same
                    // way; for example, 10..90 becomes 0.1..0.9.
                    InvFilterRangeCriteriaNPC _criteria = (InvFilterRangeCriteriaNPC)pCriteria;

                    if (_criteria.getLowValue() instanceof Integer)
                    {
                        String _baseAttrName = getBaseAttributeName(attrSuffix(_attrName));

                        IPollingAttributeDef _def = pMonitorAttributes.get(_baseAttrName);

                        if ((_def != null) && (_def
                            .getMetricType() == 3))
                        {

                            Object value = updateBoolValue(_criteria.getLowValue());
                            _criteria.setLowValue((Serializable)value);

                            value = updateBoolValue(_criteria.getHighValue());
                            _criteria.setHighValue((Serializable)value);

                        }
                    }

                    _attribs.add(attrSuffix(_attrName));

                }
                else if (pCriteria instanceof InvFilterSetCriteriaNPC)
                {
                    // Set criteria add a column only for the series attribute. Set criteria on any
                    // other attribute add nothing here.
                    InvFilterSetCriteriaNPC _criteria = (InvFilterSetCriteriaNPC)pCriteria;

                    if (_criteria.getAttribute().getAttrName().endsWith(SERIES_ATTR))
                    {
                        _attribs.add(OW_SERIES_QUOTED); // Quotes do no harm.
                    }

                }
                else
                {
                    // Any other criterion kind records its attribute's suffix as a column, with no
                    // value rewriting.
                    _attribs.add(attrSuffix(_attrName));
                }

                return CONTINUE;
            }

        };

        FilterWalker.walkFilter(pCriteria, _visitor);

        return _attribs;
    }

    /*
     * converts the stored percentage (integer) to its decimal equivalent.
     */
    private static Object updateBoolValue(Object value)
    {

        // Only Integer inputs are converted; anything else, including null, is returned unchanged.
        // The value is divided by 100, formatted with FORMAT_PATTERN_DECIMAL and parsed back, so
        // with the default "0.00" pattern 333 becomes 3.33 and 1 becomes 0.01.
        if (value instanceof Integer)
        {
            NumberFormat _format = NumberFormat.getNumberInstance();
            if (_format instanceof DecimalFormat)
            {
                ((DecimalFormat)_format).applyPattern(FORMAT_PATTERN_DECIMAL);

            }

            double doubleValue = new Double(((Integer)value).intValue() / 100.0);

            String _stringValue = _format.format(doubleValue);

            try
            {
                // Formatting and then parsing rounds the value to the pattern's precision. If
                // parsing fails, the unrounded quotient is returned.
                doubleValue = _format.parse(_stringValue).doubleValue();

            }
            catch (ParseException _pe)
            {
                log.error(String.format("Error parsing decimal value: %s", _stringValue));
            }

            return doubleValue;

        }

        return value;
    }

    /**
     * Maps the existing attribute defs of a trendable entity by attribute name
     */
    private static Map<String, IInvAttributeType57> mapExistingAttrs(
        Collection<IInvAttributeType57> _existingAttrs)
    {

        // Keys are the full prefixed attribute names. If two attributes share a name, the later
        // one replaces the earlier.
        Map<String, IInvAttributeType57> _existingAttrMap = new HashMap<String, IInvAttributeType57>();

        for (IInvAttributeType57 _attr : _existingAttrs)
        {
            _existingAttrMap.put(_attr.getAttrName(), _attr);

        }

        return _existingAttrMap;
    }

    /**
     * Returns the trendable entity type that corresponds to the monitor, if one exists
     *
     * @throws InvException
     */
    private static EntityTypeObject getExistingEntityType(IDSObjectMgr57 _objectMgr,
        SAssociationNPC _assoc, String pMonitorOID) throws InvException
    {

        // Loads the definition at the association's second end. An InvException from the load is
        // swallowed and yields null, the same result as having no association, so callers then
        // build a new definition.
        EntityTypeObject _entity = null;

        if (_assoc != null)
        {

            try
            {
                _entity = (EntityTypeObject) _objectMgr.getInvObject(
                    "RCDSI-EntityTypeDefinition", _assoc.getOID2().getOID());
                log.debug("Got _entity:" + (_entity == null ? "null"
                    : (_entity.getLabel() + " for period "
                        + _entity.getLabel().substring(_entity.getLabel().indexOf("-") + 2))));

            }
            catch (InvException _e)
            { // not found

            }

        }

        return _entity;

    }

    /**
     * Looks up associations that have the trendable association name, are owned by PM, and have
     * the monitor as their first end. When several exist only the first returned is used; when
     * none exist the result is null.
     */
    public static SAssociationNPC getTrendableAssociation(ISAssociationUtil42 pUtil,String pMonitorOID) throws OWException,
        OWRemoteException
    {
        IEGetSAssociations _params = new IEGetSAssociations();
        Set<String> _oids = new HashSet<String>(1);
        _oids.add(pMonitorOID);

        _params.setAssocName(MONITOR_TRENDABLE_ASSOC);
        _params.setAssocOwner(PM);
        _params.setEntity1Ids(_oids);
        List<SAssociationNPC> _associations = pUtil.getAssociations(_params);

        // The list from getAssociations is only checked for size, so an empty list and a missing
        // association give the same null result.
        return _associations.size() > 0 ? _associations.get(0) : null;

    }

    /**
     * Maps the monitor attribute defs by name
     */
    private static Map<String, IPollingAttributeDef> mapMonitorAttributes(
        List<IPollingAttributeDef> _monitorDefs)
    {

        // Keyed by the metric's own name, without the prefix or any aggregate suffix. A duplicate
        // name replaces the earlier entry.
        Map<String, IPollingAttributeDef> _monitorAttrMap = new HashMap<String, IPollingAttributeDef>();

        for (IPollingAttributeDef _def : _monitorDefs)
        {
            _monitorAttrMap.put(_def.getName(), _def);
        }

        return _monitorAttrMap;
    }

    /**
     * Registered as the setup rule for monitor trendables
     *
     * @throws Exception
     */
    public static void setup(IEInvDataSupplier pDefEvent) throws Exception
    {

        // Names the create-data rule for trendable types. The event is filled in place and nothing
        // is returned.
        IECreateInvData createInvDataEvent = new IECreateInvData();
        createInvDataEvent.set_OW_RuleName(CREATE_DATA_RULE);
        pDefEvent.setCreateInvData(createInvDataEvent);

    }

    /**
     * Registered as the setup rule for monitor target entity type
     *
     * @throws Exception
     */
    public static void targetSetup(IEInvDataSupplier pDefEvent) throws Exception
    {

        // Target types get both a create-data rule and a summaries rule, whereas trendable types
        // get only the create-data rule.
        IECreateInvData createInvDataEvent = new IECreateInvData();
        createInvDataEvent.set_OW_RuleName(TARGET_CREATE_DATA_RULE);
        pDefEvent.setCreateInvData(createInvDataEvent);

        IEInvGetSummaries getInvSummariesEvent = new IEInvGetSummaries();
        getInvSummariesEvent.set_OW_RuleName(TARGET_SUMMARY_RULE);
        pDefEvent.setGetInvSummaries(getInvSummariesEvent);

    }

    /**
     * Maps the metric type of the monitor attribute to an attribute data type
     */
    public static int getTypeFromAttribute(IPollingAttributeDef pAttr)
    {

        // The attribute's own type is the default, kept for metric type 2 and for any unlisted
        // metric type. Types 1, 3 and 4 override it; a metric of type 3 is always stored as type
        // 2, whatever getType() says. saveTrendableEntities compares this result with the stored
        // type to detect changes.
        int _type = pAttr.getType();

        if (pAttr.getMetricType() == 1)
        {
            _type = 9;
        }
        else if (pAttr.getMetricType() == 3)
        {
            _type = 2;
        }
        else if (pAttr.getMetricType() == 4)
        {
            // TODO: what should we do here???
            _type = 2;
        }
        else if (pAttr.getMetricType() == 2)
        {
            _type = pAttr.getType();
        }
        return _type;
    }

    /**
     * Converts string data to the type specified in the monitor attribute defs
     */
    public static Object convertToAttrType(int type, int pMetricType, String pValue)
    {

        // pValue must be a numeric string, because new Double throws NumberFormatException for
        // anything else and the exception propagates to the caller.
        Object _returnVal = null;

        // value is retrieved from the DB as a string.
        Double _value = new Double(pValue);

        if (pMetricType == 3)
        { // metric percentages are stored as integers in the DB

            NumberFormat _format = NumberFormat.getNumberInstance();
            if (_format instanceof DecimalFormat)
            {
                ((DecimalFormat)_format).applyPattern(FORMAT_PATTERN_INTEGER);

            }

            // Percentage metrics are multiplied by 100 here. For example, "0.4567" gives 45.67f
            // with type 8 and 45.67 with type 10, and with any other type it is rounded with "#"
            // to 46.
            Double _d = new Double(_value.doubleValue() * 100.0);

            Number val = null;

            // Change value to a Float, Double, or Integer (default is int) depending on the value
            // type
            if (type == 8)
            {
                val = formatAttrValue(FORMAT_PATTERN_DECIMAL, _d).floatValue();

            }
            else if (type == 10)
            {
                val = formatAttrValue(FORMAT_PATTERN_DECIMAL, _d).doubleValue();

            }
            else
            {
                val = formatAttrValue(FORMAT_PATTERN_INTEGER, _d).intValue();

            }

            _returnVal = val;

        }
        else
        {
            // Other metrics keep their magnitude and are narrowed by type: 2 rounds to int, 8
            // becomes a float with the decimal pattern, 9 rounds to long, and anything else
            // becomes a double with the decimal pattern. "12.5" with type 2 becomes 12, because
            // DecimalFormat rounds half to even.
            switch (type)
            {
                case 2:
                    {
                        _returnVal =
                            formatAttrValue(FORMAT_PATTERN_INTEGER, _value)
                                .intValue();
                        break;
                    }

                case 8:
                    {
                        _returnVal =
                            formatAttrValue(FORMAT_PATTERN_DECIMAL, _value)
                                .floatValue();
                        break;
                    }

                case 9:
                    {

                        _returnVal =
                            formatAttrValue(FORMAT_PATTERN_INTEGER, _value)
                                .longValue();
                        break;
                    }

                default:

                    {
                        _returnVal =
                            formatAttrValue(FORMAT_PATTERN_DECIMAL, _value)
                                .doubleValue();
                        break;

                    }
            }
        }

        if (log.isTraceEnabled())
        {
            log.trace(String.format("converted %s to %s", pValue, _returnVal));
        }

        return _returnVal;

    }

    /**
     * Formats (and parses) the Double value, crucial for returning the decimal and integer values
     * back into their number form. example: 90.456756 to 90.46, 76.93656 to 77.
     */
    private static Number formatAttrValue(String pPattern, Double pValue)
    {

        // Uses Locale.US so the decimal separator always matches what parse expects, regardless of
        // the server locale. A null or empty pattern keeps the default number format. If parsing
        // fails, it prints to standard error and returns null.
        Number _value = null;

        NumberFormat _format = NumberFormat.getNumberInstance(Locale.US);
        if ((pPattern != null) && !pPattern.isEmpty() && (_format instanceof DecimalFormat))
        {
            ((DecimalFormat)_format).applyPattern(pPattern);

        }

        try
        {
            _value = _format.parse(_format.format(pValue));

        }
        catch (ParseException _pe)
        {
            System.err.println(String.format("Error parsing value: %f", pValue)); //$NON-NLS-1$
        }

        return _value;
    }

    /**
     * Given an attribute name, return the name without the prefix
     */
    public static String attrSuffix(String pAttrName)
    {
        // For attribute names with "PMMonitorCondition" the suffix starts at "PMMonitorCondition",
        // so the last "_" cannot be used, making it a separate check.
        if (pAttrName.contains("PMMonitorCondition"))//$NON-NLS-1$
        {
            // For example, "M::1_PMMonitorCondition_x" yields "PMMonitorCondition_x". The search
            // is for the first "_PMMonitorCondition", and everything after that point is kept
            // whole; if no underscore precedes the marker, indexOf gives -1 and the whole name is
            // returned.
            return pAttrName
                .substring(pAttrName.indexOf("_" + "PMMonitorCondition") + 1);//$NON-NLS-1$//$NON-NLS-2$
        }

        // Returns everything after the last underscore, so "M::5_entityName" gives "entityName". A
        // name without underscores comes back whole, and a base name that itself contains an
        // underscore keeps only its part after the last one.
        return pAttrName.substring(pAttrName.lastIndexOf("_") + 1);
    }

    /**
     * Trendable type name for a monitor, built from its OID and its subscription OID by the
     * two-argument form.
     */
    public static String createTypeName(MonitorObject pMonitor)
    {

        return createTypeName(pMonitor.getOID(), pMonitor.getSubscriptionOID());
    }

    public static String createTargetTypeName(MonitorObject pMonitor)
    {

        return createTargetTypeName(pMonitor.getOID());
    }

    /**
     * Both OIDs must start with the expected class name followed by "::", because that many
     * characters are cut off. A monitor OID "<Monitor class name>::7@x" with subscription OID
     * "<subscription class name>::9" gives "7_a_x+9". parseMonitorOID and parseSubscriptionOID
     * reverse this by splitting at the first "+".
     */
    public static String createTypeName(String pMonitorOID, String pSubscriptionOID)
    {

        String monitorID = updateOID(pMonitorOID);
        String subscriptionID = updateOID(pSubscriptionOID);

        // strip the class name and the "::" delimiter
        monitorID = monitorID
            .substring(Monitor.class.getName().length() + 2);
        subscriptionID = subscriptionID.substring(PollingSubscriptionDO.class.getName().length()
            + 2);

        return monitorID + TRENDABLE_KLUDGE_DELIM + subscriptionID;
    }

    /**
     * Encodes @, ^, ?, ( and ) as _a_, _c_, _q_, _lp_ and _rp_. Every other character, including
     * "+", passes through unchanged.
     */
    private static String updateOID(String oid)
    {
        return oid.replace("@", AT_SIGN_CODE).replace("^", CARAT_CODE)
            .replace("?", QUESTION_CODE).replace("(", LEFTPAREN_CODE)
            .replace(")", RIGHTPAREN_CODE);
    }

    /**
     * Takes everything after the first "+" of a trendable type name, puts back the subscription
     * class name and "::", and decodes the tokens. For example, "7_a_x+9" gives "<subscription
     * class name>::9".
     */
    private static String parseSubscriptionOID(String pEntityName)
    {
        String oid = PollingSubscriptionDO.class.getName() + "::"
            + pEntityName.substring(pEntityName.indexOf(TRENDABLE_KLUDGE_DELIM)
                + TRENDABLE_KLUDGE_DELIM.length());

        return oid.replace(AT_SIGN_CODE, "@").replace(CARAT_CODE, "^")
            .replace(QUESTION_CODE, "?").replace(LEFTPAREN_CODE, "(")
            .replace(RIGHTPAREN_CODE, ")");
    }

    /**
     * Takes everything before the first "+", so it also works on target type names:
     * "7_a_x+MonitorTargets" gives "<Monitor class name>::7@x". A name with no "+" makes indexOf
     * return -1, and substring then throws.
     */
    private static String parseMonitorOID(String pEntityName)
    {

        String oid = Monitor.class.getName() + "::"
            + pEntityName.substring(0, pEntityName.indexOf(TRENDABLE_KLUDGE_DELIM));

        return oid.replace(AT_SIGN_CODE, "@").replace(CARAT_CODE, "^")
            .replace(QUESTION_CODE, "?").replace(LEFTPAREN_CODE, "(")
            .replace(RIGHTPAREN_CODE, ")");
    }

    /**
     * Build a filter based on what the user selected for date range
     *
     * @throws Exception
     */
    public static Set<IRangeFilter> getDateRangeCriteria(InvFilterCriteriaGroupNPC pCriteria)
        throws Exception
    {

        // Any criterion whose attribute has data type 3 or 15 becomes a date filter parsed with
        // the yyyyMMddHHmmss pattern. It is removed from the group, so it never reaches
        // getAttributeCriteria.
        final Set<IRangeFilter> _criteriaSet = new HashSet<IRangeFilter>();
        if (pCriteria != null)
        {
            if (log.isDebugEnabled())
            {
                log.debug("Walking criteria for date filters");
            }

            FilterAttributeVisitor _visitor = new FilterAttributeVisitor()
            {

                public boolean visit(InvFilterCriteriaGroupNPC pGroup, Object pCriteria,
                    InvAttributeNPC pAttr)
                {

                    // date or datetime attributes
                    if ((pAttr.getDataType() == 3)
                        || (pAttr.getDataType() == 15))
                    {

                        if (log.isTraceEnabled())
                        {
                            log.trace("Creating date filter with " + pCriteria);
                        }

                        _criteriaSet.add(Filters.getDateFilter(
                            (InvFilterCriteriaBaseNPC)pCriteria, YYYY_MMDD_HHMMSS));
                        pGroup.getCriteria().remove(pCriteria);

                    }

                    return CONTINUE;
                }

            };

            FilterWalker.walkFilter(pCriteria, _visitor);

        }

        return _criteriaSet;

    }

    /**
     * Public static cache mapping monitor OID to MonitorTypeID, filled by getMonitorType. Nothing
     * in this class removes entries.
     */
    public static Map<String, String> monitorTypeMap = new HashMap<String, String>();

    /**
     * Get the MonitorTypeID value for the monitor with the given oid
     */
    private static String getMonitorType(IOWBOMClient pBOM, String pMonitorOID)
    {
        // Checks the cache first. On a miss, the MonitorTypeID attribute is read from the monitor
        // object and cached. A not-found or BOM error leaves the cache untouched and returns null,
        // so the next call queries again.
        String _monitorType = monitorTypeMap.get(pMonitorOID);

        if (_monitorType == null)
        {
            try
            {
                OWBOMQueryByOWOID _query = new OWBOMQueryByOWOID(new OWOID(pMonitorOID));
                Vector<String> _attribsForSelect = new Vector<String>();
                _attribsForSelect.add("MonitorTypeID");

                List<Object> _retObjs = pBOM.getObjectsAttributes(_query, _attribsForSelect)
                    .getReturnObjects();

                @SuppressWarnings("unchecked")
                Map<String, List<String>> _data = (Map<String, List<String>>) _retObjs.get(0);
                List<String> _monitorTypes = _data.get("MonitorTypeID");
                _monitorType = _monitorTypes.get(0);
                monitorTypeMap.put(pMonitorOID, _monitorType);

            }
            catch (OWBOMNotFoundException e)
            {
            }
            catch (OWBOMRequestException _e)
            {
                log.error("Exception", _e);

            }
            catch (OWBOMAPIException _e)
            {
                log.error("Exception", _e);

            }

        }

        return _monitorType;
    }

    /**
     * False for the built-in columns that createInvData fills from equip state data rather than
     * from polling results. Only names that pass this check are sent to the results query as data
     * columns.
     */
    private static boolean isRealAttribute(String pAttribute)
    {
        if (DATE_COLLECTED_ATTR.equals(pAttribute)
            || ENTITY_NAME_ATTR.equals(pAttribute)
            || ROW_ID_ATTR.equals(pAttribute)
            || PERIOD_ATTR.equals(pAttribute)
            || SUBTARGET_ATTR.equals(pAttribute)
            || TARGETPROP_ATTR.equals(pAttribute)
            || EQUIPMENT_NAME_ATTR.equals(pAttribute)
            || SERIES_ATTR.equals(pAttribute)
            || DISPLAY_NAME_ATTR.equals(pAttribute)
            || DEST_DEVICE_ATTR.equals(pAttribute)
            || DEST_PORT_ATTR.equals(pAttribute))
        {
            return false;
        }
        return true;
    }

    /**
     * For trendables, creates InvData by fetching what the user selected in the filter from the
     * database
     *
     * @throws Exception
     */
    public static void createInvData(IECreateInvData pCreateInvDataEvent, IOWBOMClient pBOM)
        throws Exception
    {
        // Runs in a fixed order. The period criterion is taken out first, and the filter's columns
        // are collected while the rest of the tree is still whole. The date, entity and attribute
        // extractors then each remove what they consume as the query is built. The formatter
        // parses the polled timestamp of every row.
        DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        IInvData54 _invData = (IInvData54) pCreateInvDataEvent.getInvData();

        Set<InvAttributeNPC> _attributes = pCreateInvDataEvent.getAttributes();

        InvFilterCriteriaGroupNPC _criteria =
            (InvFilterCriteriaGroupNPC)pCreateInvDataEvent.getInvFilter().getFilterCriteria();
        String _selectedPeriod = getSelectedPeriodFromFilter(_criteria);

        if (log.isDebugEnabled())
        {
            log.debug("selectedPeriod = " + _selectedPeriod);
            InvFilterUtil.filterDebug(log, _criteria, "");
        }

        // A filter with no period criterion gets the detail code "TS2".
        if (_selectedPeriod == null)
        {
            _selectedPeriod = "TS2";
        }

        String _entityType =
            pCreateInvDataEvent.getInvData().getEntityType().getInvEntityType();

        // Both OIDs come from the entity type name that createTypeName built, so no lookup is
        // needed to learn which monitor and subscription the request is for.
        String _subscriptionOID = parseSubscriptionOID(_entityType);

        String _monitorOID = parseMonitorOID(_entityType);
        String _monitorType = getMonitorType(pBOM, _monitorOID);

        // now map the attributes keyed by their name without the type prefix
        IPollingAttributeDAO _dao = PollingAttributeDAO.getInstance(pBOM);

        // Metric definitions come from the subscription, keyed by metric name. They drive type
        // conversion and the fallback column choice below.
        Map<String, IPollingAttributeDef> _monitorAttributes = _dao
            .getAttributeDefs(_subscriptionOID);

        Map<String, InvAttributeNPC> _attrMap = new HashMap<String, InvAttributeNPC>();
        List<String> _attrs = new ArrayList<String>();
        List<String> _attrsAndFilteredAttrs = new ArrayList<String>();

        boolean hasDestinationDevice = false;
        boolean hasDestinationPort = false;
        boolean hasSourcePort = false;
        boolean hasSourceDevice = false;

        log.debug("Building attribute select list");
        if (_attributes != null)
        {

            // Each requested attribute is keyed by its suffix. The four flags are set by a
            // substring test on the full name, and they decide later whether the destination and
            // source device lookups run at all.
            for (InvAttributeNPC _attr : _attributes)
            {
                String _key = attrSuffix(_attr.getAttrName());
                _attrMap.put(_key, _attr);

                if (_attr.getAttrName().contains(DEST_DEVICE_ATTR))
                    hasDestinationDevice = true;
                if (_attr.getAttrName().contains(DEST_PORT_ATTR))
                    hasDestinationPort = true;
                if (_attr.getAttrName().contains(SOURCE_PORT_ATTR))
                    hasSourcePort = true;
                if (_attr.getAttrName().contains(SOURCE_DEVICE_ATTR))
                    hasSourceDevice = true;

                // only add the attribute to the list if the mapped attribute is a real attribute
                // (not a special node, equipmentManager, subtarget, date collected, row id, etc.)
                if (isRealAttribute(_key))
                {
                    _attrs.add(_key);

                    log.debug(String.format("Adding %s", _key));

                }

            }
        }
        // _attrs holds the columns to display. _attrsAndFilteredAttrs also includes columns needed
        // only by the filter, and only this combined list is sent to the query and given aliases.
        _attrsAndFilteredAttrs.addAll(_attrs);
        boolean hasSeries = false;
        boolean hasQuotes = false;
        // add them ONLY if not present in the selected list.
        for (String _attr : getFilterAttrs(_criteria, _monitorAttributes))
        {
            // Series columns never enter the data column list; they only set hasSeries. A leading
            // single quote, as in "'ow_seriesname'", also sets hasQuotes, so the quoted column
            // form is used as the series alias.
            if (_attr.contains(OW_SERIES))
            { // 'ow_seriesname'

                hasSeries = true;
                if (_attr.startsWith("'"))
                {
                    hasQuotes = true;
                }
                continue;

            }
            else if (_attr.contains(SERIES_ATTR))
            {

                hasSeries = true;
                continue;

            }
            else if (!_attrs.contains(_attr) && isRealAttribute(_attr))
            {
                _attrsAndFilteredAttrs.add(_attr);
            }

        }

        findEntityAttr: {

            // If no selected or filtered data column exists, the query would return no metric, so
            // one trendable metric is added. "Availability" wins whenever the subscription defines
            // it as trendable; otherwise it is whichever trendable metric the map iteration yields
            // first.
            if (CollectionUtils.isEmpty(_attrsAndFilteredAttrs))
            {
                // No monitor attribute was selected or filtered on, so there would be no data in
                // the report; add one trendable monitor attribute

                String foundAttr = null;

                for (String key : _monitorAttributes.keySet())
                {
                    IPollingAttributeDef def = _monitorAttributes.get(key);

                    if (def.isTrendable())
                    {
                        // sets foundAttr only if currently null or attribute = Availability
                        if (foundAttr == null || def.getName().equals("Availability"))
                        {
                            foundAttr = def.getName();
                        }
                    }
                }

                // the corresponding InvAttribute needs to be added in _attrMap
                if (foundAttr != null)
                {
                    InvEntityTypeNPC entityType = pCreateInvDataEvent.getInvData().getEntityType();
                    List<InvAttributeNPC> entityAttrs = entityType.getInvAttributes();

                    for (InvAttributeNPC entityAttr : entityAttrs)
                    {
                        // The matching entity attribute is found by name suffix. foundAttr goes
                        // into the query list, while the attribute's suffix key goes into _attrs
                        // and _attrMap. The labelled break ends both loops at the first match.
                        if (entityAttr.getAttrName().endsWith(foundAttr))
                        {
                            _attrsAndFilteredAttrs.add(foundAttr);

                            String key = attrSuffix(entityAttr.getAttrName());
                            _attrMap.put(key, entityAttr);

                            _attrs.add(key);

                            // break from the current search for loop and also exit the entire
                            // search loop
                            break findEntityAttr;
                        }
                    }
                }

            }

        }


        /**
         * RPM and SNMPTable monitors always group by series
         */
        boolean _pivotSeries = false;

        // _monitorType must be non-null here. Series pivoting depends only on the MonitorTypeID
        // suffix, not on what the user selected.
        if (_monitorType.endsWith("RPMMonitor")
            || _monitorType.endsWith("SNMPTableMonitor"))
        {
            _pivotSeries = true;
        }

        // The three filter builders are arguments of one chained call, so they run left to right:
        // dates first, then entities, then attributes. getAttributeCriteria must come last because
        // it converts every criterion still left in the tree.
        IPollingResultsDAO pollingDAO = (IPollingResultsDAO) Factory.getInstance(IPollingResultsDAO.class);
        /*
         * This will call one of the reporting queries on the DAO with any special kludge logic
         * needed by Monitor
         */
        ITrendableResultsQuery _trendableResultsQuery = new TrendableResultsQueryImpl.Builder(
            _subscriptionOID, _attrsAndFilteredAttrs, PERIOD_MAP.get(_selectedPeriod),
            _pivotSeries).dateFilters(getDateRangeCriteria(_criteria))
                .entityFilters(getEntityCriteria(_criteria, _subscriptionOID))
                .attributeFilters(getAttributeCriteria(_criteria))
                .build();

        // The keys into the aliasMap must be lower case.

        Map<String, String> aliasMap = Maps.newHashMap();
        for (int i = 0; i < _attrsAndFilteredAttrs.size(); ++i)
        {
            // Data columns are aliased by position, with lower-cased keys. For example, ["cpuAvg",
            // "Mem"] maps "cpuavg" to "a0" and "mem" to "a1", and the row loop reads values back
            // through the same lower-cased keys.
            aliasMap.put(_attrsAndFilteredAttrs.get(i).toLowerCase(), "a" + i);
        }
        if (hasSeries)
        {
            String seriesAttrName = hasQuotes ? OW_SERIES_QUOTED : OW_SERIES;
            // The series alias maps to whichever column name form getFilterAttrs recorded, quoted
            // or unquoted.
            aliasMap.put("seriesname", seriesAttrName);
        }

        List<HashObject> _results = pollingDAO.getPollingResultsAsTable(_trendableResultsQuery,
            aliasMap);

        if (_results != null)
        {
            // We need to batch up the new BOM queries to reduce the number of round trips. Set up
            // the necessary lists and maps for batching this up.

            Set<String> _shortOids = new HashSet<String>();

            // Entity OIDs in the results are short OIDs without the equip state class prefix.
            // Collecting them into a set lets one BOM query resolve them all.
            for (HashObject _row : _results)
            {
                _shortOids.add(_row.get(OW_ENTITY_OID));

            }

            // Get the full oids from the shortoids.
            Map<String, String> _fullOidLookup = fetchFullOids(_shortOids, pBOM);

            // Use Strings for the keys. No OWOIDs required.
            // Lookup maps for the query result data.
            Map<String, String> _subjectKeyValueMap = new HashMap<String, String>();
            Map<String, String> subjectKeyPropertyMap = new HashMap<String, String>();
            Map<String, String> _equipMap = new HashMap<String, String>();
            Map<String, String> displayNameMap = new HashMap<String, String>();

            Map<String, String> subjectOIDMap = Maps.newHashMap();
            Map<String, DestinationDetails> destinationMap = Maps.newHashMap();

            Map<String, String> sourceDeviceMap = Maps.newHashMap();
            Map<String, Map<String, String>> targetData = null;
            Map<String, String> equipData = null;
            // Destination lookups are needed only when a destination device, destination port or
            // source port column was requested.
            boolean getSubject = hasDestinationDevice || hasDestinationPort || hasSourcePort;

            if (!_fullOidLookup.isEmpty())
            {
                try
                {
                    Set<String> equipOIDSet = Sets.newHashSet();
                    OWBOMQueryByOWOIDs _query = new OWBOMQueryByOWOIDs(_fullOidLookup.values());

                    // One batched fetch of all equip states that still exist fills the per-target
                    // maps, each keyed by full equip state OID.
                    List<MonitorEquipState> _beans = pBOM.getObjects(_query).getReturnObjects();
                    String subjectOID = null;
                    String equipMgrOID = null;

                    for (MonitorEquipState _eqState : _beans)
                    {
                        _subjectKeyValueMap.put(_eqState.getHandle().getOID(),
                            _eqState.getSubjectKeyValue());
                        subjectKeyPropertyMap.put(_eqState.getHandle().getOID(),
                            _eqState.getSubjectKeyProperty());

                        _equipMap.put(_eqState.getHandle().getOID(), _eqState.getEquipMgrOID());
                        subjectOID = _eqState.getSubjectOID();
                        equipMgrOID = _eqState.getEquipMgrOID();
                        // For the target name and description lookup, the subject OID is preferred
                        // when it names equipment; otherwise the equipment manager OID is used
                        // when it does. A target matching neither adds nothing to the set.
                        if (StringUtils.isNotEmpty(subjectOID)
                            && EntityTypeLookup.isEquipmentClass(subjectOID))
                        {
                            equipOIDSet.add(subjectOID);
                        }
                        else if (StringUtils.isNotEmpty(equipMgrOID)
                            && EntityTypeLookup.isEquipmentClass(equipMgrOID))
                        {
                            equipOIDSet.add(equipMgrOID);
                        }

                        // Need to remove any instance prefix from the display name.

                        String displayName = _eqState.getDisplayName();
                        if ((displayName != null))
                        {
                            // An instance display name has the form "instance->name", and
                            // everything after the first "->" is kept. For example, "i1->Core
                            // Link" becomes "Core Link". A name ending in "->" is left as it is.
                            if (displayName.contains("->"))
                            { // if the display name contains that delimiter, we
                                // have an instance
                                int index = displayName.indexOf("->")
                                    + 2;

                                if (index < displayName.length())
                                { // replace the display name
                                    displayName = displayName.substring(index);

                                }

                            }

                        }

                        displayNameMap.put(_eqState.getHandle().getOID(), displayName);
                        subjectOIDMap.put(_eqState.getHandle().getOID(),
                            _eqState.getSubjectOID());

                    }

                    // Equipment names and descriptions are fetched only when one of the monitor
                    // target columns was requested. Otherwise targetData stays null and the
                    // per-row target block is skipped.
                    if ((_attrMap.get(MONITOR_TARGET_NAME_ATTR) != null)
                        || (_attrMap.get(MONITOR_TARGET_DESCRIPTION_ATTR) != null))
                    {
                        targetData = getAdditionalMonitorTargetData(equipOIDSet, pBOM);
                    }

                }
                catch (OWBOMNotFoundException e)
                {
                }
                catch (Exception _e)
                {
                    log.error("Exception", _e);
                }
            }

            if (getSubject && subjectOIDMap.size() > 0)
            {
                // Destination details are keyed by target OID. Targets whose subject is neither a
                // port nor an interface get no entry.
                destinationMap = getDestinationMap(pBOM, subjectOIDMap);
            }

            if (hasSourceDevice && _equipMap.size() > 0)
            {
                // Source device names are keyed by equipment manager OID and resolved per row
                // through _equipMap.
                sourceDeviceMap = getSourceDeviceMap(pBOM, _equipMap);
            }

            int count = 0;
            int max = -1;
            // max stays -1 when the row limit is zero or negative. count never equals -1, so then
            // every row is processed.
            if (_invData.getMaxRows() > 0)
            {
                max = _invData.getMaxRows();
            }

            for (HashObject _row : _results)
            {
                // count rises only for rows actually written, so rows skipped as obsolete do not
                // use up the limit.
                if (count == max)
                {
                    break;
                }
                // A short OID missing from the lookup means its equip state no longer exists, and
                // such rows are dropped.
                String _entityOID = _fullOidLookup.get(_row.get(OW_ENTITY_OID));

                if (_entityOID == null)
                {
                    log.debug("ignoring data for obsolete target: "
                        + _row.get(OW_ENTITY_OID));
                    continue;
                }

                // create a fake row id based on entityOID, need to append the suffix to distinguish
                // rows that come from the same platform
                String _rowId = _entityOID + Integer.toString(count);

                // Row ids join the entity OID and the running count; entity "E::7" in the fourth
                // written row gets "E::73", so several rows for one target stay distinct. Both the
                // row id column and the entity name column hold the entity OID itself.
                if (_attrMap.get(ROW_ID_ATTR) != null)
                {
                    _invData.addDataValue(_rowId, _attrMap.get(ROW_ID_ATTR).getAttrName(),
                        _entityOID, true/* ignoreNotFoundException */);
                }

                // add entity name-This needs to be added only if the user has selected it.
                if (_attrMap.get(ENTITY_NAME_ATTR) != null)
                {
                    _invData.addDataValue(_rowId, _attrMap.get(ENTITY_NAME_ATTR).getAttrName(),
                        _entityOID, true/* ignoreNotFoundException */);

                }

                // add the equipMgr oid
                if (_attrMap.get(EQUIPMENT_NAME_ATTR) != null)
                {
                    _invData.addDataValue(_rowId,
                        _attrMap.get(EQUIPMENT_NAME_ATTR).getAttrName(),
                        _equipMap.get(_entityOID), true/* ignoreNotFoundException */);
                }

                // add the subject key value
                if (_attrMap.get(SUBTARGET_ATTR) != null)
                {
                    _invData.addDataValue(_rowId,
                        _attrMap.get(SUBTARGET_ATTR).getAttrName(),
                        _subjectKeyValueMap.get(_entityOID), true/* ignoreNotFoundException */);
                }

                // add the subject key property
                if (_attrMap.get(TARGETPROP_ATTR) != null)
                {
                    _invData.addDataValue(_rowId,
                        _attrMap.get(TARGETPROP_ATTR).getAttrName(),
                        subjectKeyPropertyMap.get(_entityOID), true/* ignoreNotFoundException */);
                }

                // The period column repeats the selected code, e.g. "TS3", on every row.
                if (_attrMap.get(PERIOD_ATTR) != null)
                {
                    _invData.addDataValue(_rowId, _attrMap.get(PERIOD_ATTR).getAttrName(),
                        _selectedPeriod, true/* ignoreNotFoundException */);
                }

                if (_attrMap.get(DATE_COLLECTED_ATTR) != null)
                {

                    // OW_POLLED is parsed with the yyyyMMddHHmmss formatter created at the start.
                    // A malformed value throws ParseException out of createInvData.
                    Date dt = formatter.parse(_row.get(OW_POLLED));

                    _invData.addDataValue(_rowId, _attrMap.get(DATE_COLLECTED_ATTR).getAttrName(),
                        dt, true/* ignoreNotFoundException */);

                }

                if (_attrMap.get(SERIES_ATTR) != null)
                {
                    _invData.addDataValue(_rowId, _attrMap.get(SERIES_ATTR).getAttrName(),
                        _row.get(OW_SERIES), true/* ignoreNotFoundException */);
                }

                if (_attrMap.get(DISPLAY_NAME_ATTR) != null)
                {
                    _invData.addDataValue(_rowId, _attrMap.get(DISPLAY_NAME_ATTR).getAttrName(),
                        displayNameMap.get(_entityOID), true/* ignoreNotFoundException */);
                }

                if (_attrMap.get(DEST_DEVICE_ATTR) != null)
                {
                    // Destination columns are written only when DestinationDetails exist for the
                    // target; otherwise the cell is left unset.
                    DestinationDetails dest = destinationMap.get(_entityOID);

                    if (dest != null)
                    {
                        _invData.addDataValue(_rowId,
                            _attrMap.get(DEST_DEVICE_ATTR).getAttrName(),
                            dest.destinationRouter, true/* ignoreNotFoundException */);
                    }

                }

                if (_attrMap.get(DEST_PORT_ATTR) != null)
                {
                    DestinationDetails dest = destinationMap.get(_entityOID);

                    if (dest != null)
                    {
                        _invData.addDataValue(_rowId, _attrMap.get(DEST_PORT_ATTR).getAttrName(),
                            dest.destinationPort, true /* ignoreNotFoundException */);
                    }

                }

                if (_attrMap.get(SOURCE_PORT_ATTR) != null)
                {

                    DestinationDetails dest = destinationMap.get(_entityOID);

                    if (dest != null)
                    {
                        _invData.addDataValue(_rowId, _attrMap.get(SOURCE_PORT_ATTR).getAttrName(),
                            dest.sourcePort, true /* ignoreNotFoundException */);
                    }

                }

                if (_attrMap.get(SOURCE_DEVICE_ATTR) != null)
                {
                    // The source device is found through two maps: target OID to equipment manager
                    // OID, then equipment manager OID to its name.
                    String equipOID = _equipMap.get(_entityOID);
                    if (equipOID != null)
                    {
                        String sourceDevice = sourceDeviceMap.get(equipOID);

                        if (sourceDevice != null)
                        {
                            _invData.addDataValue(_rowId,
                                _attrMap.get(SOURCE_DEVICE_ATTR).getAttrName(), sourceDevice,
                                true/* ignoreNotFoundException */);
                        }

                    }

                }

                // Target data is keyed by equipment OID. The subject OID is tried first and the
                // equipment manager OID second, matching how equipOIDSet was filled.
                if (MapUtils.isNotEmpty(targetData))
                {
                    equipData = null;
                    if (subjectOIDMap.get(_entityOID) != null)
                    {
                        equipData = targetData.get(subjectOIDMap.get(_entityOID));
                    }
                    if ((equipData == null) && (_equipMap.get(_entityOID) != null))
                    {
                        equipData = targetData.get(_equipMap.get(_entityOID));
                    }

                    if (equipData != null)
                    {
                        if (_attrMap.get(MONITOR_TARGET_NAME_ATTR) != null)
                        {
                            _invData.addDataValue(
                                _rowId,
                                _attrMap.get(MONITOR_TARGET_NAME_ATTR).getAttrName(),
                                equipData.get("Name"),
                                true/* ignoreNotFoundException */);
                        }

                        if (_attrMap.get(MONITOR_TARGET_DESCRIPTION_ATTR) != null)
                        {
                            _invData.addDataValue(
                                _rowId,
                                _attrMap.get(MONITOR_TARGET_DESCRIPTION_ATTR).getAttrName(),
                                equipData
                                    .get("DeviceDescription"),
                                true/* ignoreNotFoundException */);
                        }

                    }

                }

                // Metric values are read through their aliases. Missing or empty cells are
                // skipped, so a row may lack some metric values.
                for (String _attr : _attrs)
                {
                    String _col = aliasMap.get(_attr.toLowerCase());

                    if (_col == null)
                    {
                        if (log.isDebugEnabled())
                        {
                            log.debug("no alias found for attribute: " + _attr.toLowerCase());
                        }
                        continue;
                    }

                    if ((_row.get(_col) != null) && (_row.get(_col).length() > 0))
                    { // add the value to invData
                        // value is retrieved and stored as a string.
                        String _attrKey = getBaseAttributeName(_attr);

                        // The definition lookup tries the name with its aggregate suffix removed,
                        // then the name as given. Without a definition, the metric type stays 0
                        // and the non-percentage conversion applies.
                        IPollingAttributeDef _def = _monitorAttributes.get(_attrKey);

                        int _metricType = 0;

                        if ((_def == null) && !_attrKey.equals(_attr))
                        { // _attr could be mangled, try again with _attr
                            _def = _monitorAttributes.get(_attr);
                        }

                        if (_def != null)
                        {
                            _metricType = _def.getMetricType();
                        }
                        else if (log.isDebugEnabled())
                        {
                            log.debug("could not get baseAttributeName for: " + _attr
                                + " type conversion may be inaccurate.");
                        }

                        // converts types to whatever is appropriate for the attr type
                        InvAttributeNPC invAttr = _attrMap.get(_attr);
                        int dataType = invAttr.getDataType();

                        // Outside the TS2 period, integer types are widened to float and long
                        // types to double. The change is made on the requested InvAttributeNPC
                        // itself, so the column's declared type matches the values added to it.
                        if (!_selectedPeriod.equals("TS2"))
                        {
                            if (dataType == 2)
                            { // convert integer to float
                                dataType = 8;
                                invAttr.setDataType(dataType);
                            }
                            else if (dataType == 9)
                            { // convert long to double
                                dataType = 10;
                                invAttr.setDataType(dataType);
                            }
                        }

                        Object _attrValue = convertToAttrType(dataType, _metricType,
                            _row.get(_col));

                        if (log.isTraceEnabled())
                        {
                            log.trace(String.format("Adding data value for %s (%s)", _attr,
                                _attrValue.toString()));
                        }

                        _invData.addDataValue(_rowId, invAttr, _attrValue);

                    } // END: if (_row.get(_col) != null)

                } // END: for (String _attr : _attrs)

                // Incremented only after a row is fully written; count both limits the rows and
                // makes each row id unique.
                count++;
            } // END: for (HashObject _row : _results)

        } // END: if (_results != null)

        pCreateInvDataEvent.setInvData(_invData);
    }

    /**
     * We store data with the aggregation appended to the attr name, so when comparing names,
     * remove that from the end. If the attribute name has an aggregate suffix, gets the base. If
     * not, returns the full name.
     *
     * @param pAttrName Attribute name to be mangled appropriately
     */
    public static String getBaseAttributeName(String pAttrName)
    {
        // Only aggregation types whose isAggregate() is true are stripped, and the first match in
        // enum order wins. A name with no such suffix is returned unchanged.
        for (AggregationType _type : AggregationType.values())
        {
            if (_type.isAggregate() && pAttrName.endsWith(_type.getDisplayName()))
            {
                return new String(pAttrName.substring(0,
                    pAttrName.length() - _type.getDisplayName().length()));
            }

        }

        return pAttrName;
    }

    /**
     * We only want to display rows that correspond with current monitor targets, as opposed to
     * obsolete targets. In order to do that, we need to check the monitor targets again and get
     * the full OIDs (which are saved only as a shortened version in the polling table)
     *
     * @param pShortOids The oids as returned from the result manager
     * @param pBOM
     * @return A map with the unqualified short names as key, the full equip state oids as value
     * @throws Exception
     */
    public static Map<String, String> fetchFullOids(Set<String> pShortOids, IOWBOMClient pBOM)
        throws Exception
    {
        // The short OID is everything after the equip state class name and "::". The query returns
        // only OIDs whose objects exist, so the map's keys are the subset of pShortOids that is
        // still current. An empty input or a not-found result yields an empty map.
        String _oidPrefix = MonitorEquipState.class.getName() + "::";

        if (pShortOids.size() == 0)
        { // bail
            return Collections.emptyMap();

        }

        ArrayList<OWOID> _oids = new ArrayList<OWOID>(pShortOids.size());

        for (String _shortOid : pShortOids)
        {
            _oids.add(new OWOID(_oidPrefix + _shortOid));

        }

        OWBOMQueryByOWOIDs _qbo = new OWBOMQueryByOWOIDs(_oids);

        try
        {
            @SuppressWarnings("unchecked")
            List<String> _results = pBOM.getObjectsAsOIDs(_qbo).getReturnObjects();
            Map<String, String> _oidMap = new HashMap<String, String>(_results.size());

            for (String _oid : _results)
            {
                _oidMap.put(_oid.substring(_oidPrefix.length()), _oid);

            }

            return _oidMap;

        }
        catch (OWBOMNotFoundException e)
        {
            return Collections.emptyMap();
        }

    }

    private static boolean createSpecialAttributes(String prefix, EntityTypeObject _entity,
        MonitorObject pMonitor)
    {

        // Monitors with no mapped target type get no special attributes, and the method reports no
        // change.
        String _targetType = getMonitorTargetType(pMonitor);

        if (_targetType == null)
        {
            return false;
        }

        IInvAttributeType57 _attr = null;
        String attrName = null;
        boolean updated = false;

        String _monitorType = getMonitorType(pMonitor);
        // The monitor type's adaptor definition supplies the subtarget and series labels. A null
        // label means that monitor type has no such attribute.
        MonitorTypeAPI _monitorTypeAPI = (MonitorTypeAPI)MonitorMgrFactory.getMonitorMgr()
            .getMonitorTypeAdaptor(_monitorType).getDefinition();

        String _label = _monitorTypeAPI.getSubtargetType();

        if (_label != null)
        {
            attrName = prefix + SUBTARGET_ATTR;
            _attr = _entity.getAttributeDefinition(attrName);

            // As with the equipment manager column, a subtarget attribute marked NOT_FILTERABLE is
            // replaced by a filterable, viewable one.
            if ((_attr == null)
                || (_attr.isPropertySet(AttributeProperty.NOT_FILTERABLE)))
            {
                _attr = _entity.createAttributeDefinition(1);
                _attr.setAttrName(attrName);

                _attr.setLabel(_label);
                _attr.setProperty(AttributeProperty.NOT_FILTERABLE, false);
                _attr.setProperty(AttributeProperty.NOT_VIEWABLE, false);
                _entity.updateAttributeDefinition(_attr);
                updated = true;
            }
        }

        _label = _monitorTypeAPI.getSeriesLabel();

        if (_label != null)
        {

            attrName = prefix + SERIES_ATTR;
            _attr = _entity.getAttributeDefinition(attrName);

            if (_attr == null)
            {

                _attr = _entity.createAttributeDefinition(1);
                _attr.setAttrName(attrName);

                _attr.setLabel(_label);
                _attr.setProperty(AttributeProperty.NOT_VIEWABLE, false);

                _entity.updateAttributeDefinition(_attr);
                updated = true;
            }

        }

        // The target type derived from the adaptor's own type ID decides the extra attributes. SLA
        // gets display name and target property; when SHOW_SOURCE_DEST_COLUMNS is true,
        // SNMPInterface gets source port, destination device and destination port.
        String monitorTypeID = getMonitorTargetType(_monitorTypeAPI.getMonitorTypeID());

        if (SLA.equals(monitorTypeID))
        {

            attrName = prefix + DISPLAY_NAME_ATTR;
            _attr = _entity.getAttributeDefinition(attrName);

            if (_attr == null)
            {

                _attr = _entity.createAttributeDefinition(1);
                _attr.setAttrName(attrName);
                _attr.setLabel(DISPLAY_NAME_LABEL);

                // The SLA display name is viewable but not filterable, while the target property
                // below is both filterable and viewable.
                _attr.setProperty(AttributeProperty.NOT_FILTERABLE, true);
                _attr.setProperty(AttributeProperty.NOT_VIEWABLE, false);

                _entity.updateAttributeDefinition(_attr);
                updated = true;
            }

            attrName = prefix + TARGETPROP_ATTR;
            _attr = _entity.getAttributeDefinition(attrName);

            if (_attr == null)
            {

                _attr = _entity.createAttributeDefinition(1);
                _attr.setAttrName(attrName);
                _attr.setLabel(TARGET_PROPERTY_LABEL);
                _attr.setProperty(AttributeProperty.NOT_FILTERABLE, false);
                _attr.setProperty(AttributeProperty.NOT_VIEWABLE, false);

                _entity.updateAttributeDefinition(_attr);
                updated = true;
            }
        }

        if (SHOW_SOURCE_DEST_COLUMNS && SNMPInterface.equals(monitorTypeID))
        {

            attrName = prefix + SOURCE_PORT_ATTR;
            _attr = _entity.getAttributeDefinition(attrName);
            if (_attr == null)
            {
                _attr = _entity.createAttributeDefinition(1);
                _attr.setAttrName(attrName);
                _attr.setLabel(SOURCE_PORT_LABEL);

                _attr.setProperty(AttributeProperty.NOT_FILTERABLE, true);
                _attr.setProperty(AttributeProperty.NOT_VIEWABLE, false);

                _entity.updateAttributeDefinition(_attr);
                updated = true;
            }

            attrName = prefix + DEST_DEVICE_ATTR;
            _attr = _entity.getAttributeDefinition(attrName);
            if (_attr == null)
            {
                _attr = _entity.createAttributeDefinition(1);
                _attr.setAttrName(attrName);
                _attr.setLabel(DEST_DEVICE_LABEL);

                _attr.setProperty(AttributeProperty.NOT_FILTERABLE, true);
                _attr.setProperty(AttributeProperty.NOT_VIEWABLE, false);

                _entity.updateAttributeDefinition(_attr);
                updated = true;
            }

            attrName = prefix + DEST_PORT_ATTR;
            _attr = _entity.getAttributeDefinition(attrName);
            if (_attr == null)
            {
                _attr = _entity.createAttributeDefinition(1);
                _attr.setAttrName(attrName);
                _attr.setLabel(DEST_PORT_LABEL);

                _attr.setProperty(AttributeProperty.NOT_FILTERABLE, true);
                _attr.setProperty(AttributeProperty.NOT_VIEWABLE, false);

                _entity.updateAttributeDefinition(_attr);

                updated = true;
            }
        }

        // The source device column is added when the mapped ID is SNMPInterface, KeyMetrics or
        // SLA, and again only when SHOW_SOURCE_DEST_COLUMNS is true.
        if (SHOW_SOURCE_DEST_COLUMNS && (SNMPInterface.equals(monitorTypeID)
            || KeyMetrics.equals(monitorTypeID) || SLA.equals(monitorTypeID)))
        {
            attrName = prefix + SOURCE_DEVICE_ATTR;
            _attr = _entity.getAttributeDefinition(attrName);
            if (_attr == null)
            {
                _attr = _entity.createAttributeDefinition(1);
                _attr.setAttrName(attrName);
                _attr.setLabel(SOURCE_DEVICE_LABEL);

                _attr.setProperty(AttributeProperty.NOT_FILTERABLE, true);
                _attr.setProperty(AttributeProperty.NOT_VIEWABLE, false);
                _entity.updateAttributeDefinition(_attr);
                updated = true;
            }
        }

        return updated;

    }

    /*
     * Get the Monitor Type.
     */
    private static String getMonitorType(MonitorObject pMonitor)
    {

        // Reads the MonitorTypeID property directly from the monitor object, with no caching,
        // unlike the BOM-based overload.
        return (String) pMonitor
            .readProperty("com.obviro.broadscope.monitor.Monitor_MonitorTypeID");
    }

    /*
     * Get the Target Type to check whether it has a subtarget or not.
     */
    private static String getMonitorTargetType(MonitorObject pMonitor)
    {
        String _monitorType = getMonitorType(pMonitor);
        return getMonitorTargetType(_monitorType);
    }

    /**
     * Matches a MonitorTypeID by suffix; for example, an ID ending in "RPMMonitor" gives "RPM".
     * monitorType must not be null. An unmatched ID gives null, which callers treat as a monitor
     * with no subtarget and no special attributes.
     */
    private static String getMonitorTargetType(String monitorType)
    {

        if (monitorType.endsWith("IPSLAMonitor"))
        {
            return SLA;
        }
        else if (monitorType.endsWith("IPSLAEthMonitor"))
        {
            return "Ethernet SLA";
        }
        else if (monitorType.endsWith("RPMMonitor"))
        {
            return "RPM";
        }
        else if (monitorType.endsWith("VRFMonitor"))
        {
            return "VRF";
        }
        else if (monitorType.endsWith("SNMPTableMonitor"))
        {
            return "SNMPTable";
        }
        else if (monitorType.endsWith("SNMPInterfaceMonitor"))
        {
            return SNMPInterface;
        }

        /*
         * for other cases, like KeyMetrics, they will return null
         */
        return null;
    }

    /**
     * Recreates missing default entity presentations and monitor target entity types for all
     * existing monitors.
     *
     * @param pBOM
     */
    public static void fixDefaultPresentation(IOWBOMClient pBOM)
    {
        // Goes over every monitor, rebuilding its trendable type's default presentation and its
        // target type where they are missing. Not-found means there are no monitors; any other
        // error stops the remaining monitors and is logged.
        try
        {
            OWBOMQueryByAttribs _qba =
                new OWBOMQueryByAttribs(Monitor.class.getName(), true);

            ArrayList<Monitor> _monitors = pBOM.getObjects(_qba).getReturnObjects();

            if (_monitors != null && _monitors.size() > 0)
            {
                for (Monitor _monitor : _monitors)
                {
                    // createInvEntityType catches only InvException and OWRuleEngineException, so
                    // any other exception from it ends this loop.
                    fixDefaultPresentation(_monitor.getKEY(), pBOM);
                    createInvEntityType(_monitor.getKEY(), pBOM);
                }
            }
        }
        catch (OWBOMNotFoundException _nfe)
        {
            log.debug("no existing filter");
        }
        catch (Exception _e)
        {
            log.error("fixDefaultPresentation encountered an error: ", _e);
        }
    }

    private static void fixDefaultPresentation(String pMonitorOID, IOWBOMClient pBOM)
    {
        IOWRuleEngineClient _engine = null;

        IDSObjectMgr57 _invObjMgr = InvDataUtilFactory57.createInvObjMgr();

        try
        {
            // Loads the monitor by OID as a PMMonitor inventory object. The prefix and type name
            // computed here must match those saveTrendableEntities uses, or the presentation would
            // point at different columns.
            MonitorObject _monitorObject = (MonitorObject)_invObjMgr
                .getInvObject("PMMonitor", pMonitorOID);

            String _entityLabel =
                PMUtil.getShortOID(pMonitorOID) + PMUtil.getShortOID(_monitorObject.getSubscriptionOID());
            String _prefix = _monitorObject.getOID() + "_"; //$NON-NLS-1$

            String _entityTypeName = createTypeName(_monitorObject);

            // When no complete presentation exists, one is rebuilt for the trendable type found
            // through the association. If none is found, it is built for a new definition that
            // only supplies the type name and is not saved here.
            if (!isDefaultPresentationPresent(pBOM, _monitorObject))
            {
                IInvTxn56 _invTxn = InvDataUtilFactory57.createInvTxn(pBOM);
                // A rule engine session is opened only on this path, and the finally block ends
                // it.
                _engine = new OWRuleEngineClient();
                ISAssociationUtil42 _util = AssociationUtilFactory
                    .createSAssociationUtil(_engine);
                IDSObjectMgr57 _objectMgr = InvDataUtilFactory57
                    .createInvObjMgr();
                // if it exists, get the corresponding trendable entity type
                EntityTypeObject _entity = getExistingEntityType(_objectMgr,
                    getTrendableAssociation(_util, _monitorObject.getOID()), _monitorObject.getOID());

                // the entity label will be the monitor name
                _entityLabel = (String) _monitorObject
                    .readProperty("com.obviro.broadscope.monitor.Monitor_Name");

                if (_entity == null)
                { // then create a new one
                    _entity = (EntityTypeObject) _objectMgr
                        .createInvObject("RCDSI-EntityTypeDefinition");
                    _entity.setProperty(EntityTypeProperty.TRENDABLE, true);
                    _entity.setCategory("InvActiveMonitorCategory");
                    // set the entity type name
                    _entity.setDefinitionName(_entityTypeName);
                    // set up rule names
                    _entity.setSetupRuleName(SETUP_RULE);

                    // trendable entities use the trendable data supplier to get data from the DB
                    _entity.setProperty(EntityTypeProperty.TRENDABLE, true);

                    // trendable entity types supports create inv data
                    _entity.setProperty(EntityTypeProperty.SUPPORTS_CREATE_INV_DATA, true);
                    _entity.setLabel(_entityLabel);

                }

                createDefaultPresentation(_invTxn.getBOM(), _prefix, _entity, _monitorObject);

            }

        }
        catch (OWBOMAPIException _e)
        {
            log.error(_e, _e);
        }
        catch (Exception _e)
        {
            log.error(_e, _e);
        }
        finally
        {

            if (_engine != null)
            {
                try
                {
                    _engine.endSessions();
                }
                catch (Exception _e)
                {
                    log.debug(_e, _e);
                }
            }
        }
    }

    /**
     * Returns whether a default entity presentation with both command handlers exists for the
     * monitor's trendable entity type
     */
    private static boolean isDefaultPresentationPresent(IOWBOMClient pBOM,
        MonitorObject pMonitor)
    {
        boolean _retValue = false;

        // The entity type key is the short monitor OID, "+", and the short subscription OID. Any
        // presentation for it with exactly two command handlers counts as present; query errors
        // are logged and count as absent.
        String _entityType = PMUtil.getShortOID(pMonitor.getOID()) + "+"
            + PMUtil.getShortOID(pMonitor.getSubscriptionOID());
        try
        {
            OWBOMQueryByAttribs _qba =
                new OWBOMQueryByAttribs(InvEntityPresentation.class.getName(), true);

            _qba.addAttribValueOperator(new OWBOMAttribValueOperator(
                "EntityType",
                "=",
                _entityType));

            ArrayList<InvEntityPresentation> _list = pBOM.getObjects(
                _qba).getReturnObjects();

            if (_list != null && _list.size() > 0)
            {
                for (InvEntityPresentation _presentation : _list)
                {
                    if (_presentation.getCommandHandlers().size() == 2)
                    {
                        _retValue = true;
                    }
                }
            }
        }
        catch (OWBOMNotFoundException _nfe)
        {
            log.debug("no existing filter");
        }
        catch (Exception _e)
        {
            log.error("getFiltersByMonitorGroup encountered an error: ", _e);
        }

        return _retValue;
    }

    /**
     * Creates the monitor target entity type for the monitor if it does not exist yet.
     *
     * @param pMonitorOID
     * @param pBOM
     */
    public static void createInvEntityType(String pMonitorOID, IOWBOMClient pBOM)
        throws Exception
    {

        // Target types are looked up by the name short monitor OID plus "+MonitorTargets". When
        // none is registered, the monitor is loaded and saveTargetEntities runs in a new
        // transaction that is executed straight after it returns.
        String _entityLabel = PMUtil.getShortOID(pMonitorOID)
            + MonitorTrendableAPI.TRENDABLE_KLUDGE_DELIM
            + MonitorTrendableAPI.MONITOR_TARGETS_ATTR_NAME_SUFFIX;

        InvEntityTypeNPC _invEntityType = InvDataUtilFactory57
            .createInvDefMgr().getInvEntityType(_entityLabel);
        IOWRuleEngineClient _engine = null;

        if (log.isDebugEnabled())
        {
            log.debug("createInvEntityType entityOid " + pMonitorOID + " _entityLabel "
                + _entityLabel);
        }

        if (_invEntityType == null)
        { // then create a new one

            IInvTxn56 _invTxn = InvDataUtilFactory57.createInvTxn(pBOM);
            IDSObjectMgr57 _invObjMgr = InvDataUtilFactory57
                .createInvObjMgr();

            try
            {

                MonitorObject _monitorObject = (MonitorObject)_invObjMgr.getInvObject(
                    "PMMonitor", pMonitorOID);

                _engine = new OWRuleEngineClient();

                saveTargetEntities(_invTxn, _engine, _monitorObject);

                _invTxn.execute();

            }
            catch (InvException _e)
            {
                log.error(_e, _e);
            }
            catch (OWRuleEngineException _e)
            {
                log.error(_e, _e);

            }
            finally
            {

                if (_engine != null)
                {
                    try
                    {
                        _engine.endSessions();
                    }
                    catch (Exception _e)
                    {
                        log.debug(_e, _e);
                    }
                }
            }
        }
    }

    /**
     * Creates the monitor target entity type for the monitor. If the entity type exists, we update
     * it, otherwise we create a new one.
     *
     * @param pInvTxn
     * @param pEngine
     * @param pMonitor
     * @return the name of the target entity type
     * @throws Exception
     */
    private static String saveTargetEntities(IInvTxn56 pInvTxn, IOWRuleEngineClient pEngine,
        MonitorObject pMonitor) throws Exception
    {
        // Follows the same steps as saveTrendableEntities for the target type. The label is the
        // monitor name with "Targets" appended, and the association is created only for a newly
        // saved definition. Unlike the trendable path, no existing attribute is deleted here.
        boolean _new = false;
        boolean _updated = false;
        log.debug("enter: saveTargetEntities");
        // createTargetInvData rebuilds this same prefix from the monitor OID parsed out of the
        // type name, so the two must stay in step.
        String _prefix =
            pMonitor.getOID() + "_Target_"; //$NON-NLS-1$

        IDSObjectMgr57 _objectMgr = InvDataUtilFactory57
            .createInvObjMgr();
        IAssociationHelper54 _helper = AssociationUtilFactory
            .createAssociationHelper(pEngine);
        ISAssociationUtil42 _util = AssociationUtilFactory
            .createSAssociationUtil(pEngine);

        // if it exists, get the corresponding target entity type
        EntityTypeObject _entity = getExistingEntityType(_objectMgr,
            getTargetAssociation(_util, pMonitor.getOID()), pMonitor.getOID());

        // need to create the type, title name for creating the entity object
        String _entityTypeName = createTargetTypeName(pMonitor.getOID());

        // the entity label will be the monitor name followed by "Targets"
        String _entityLabel = (String) pMonitor
            .readProperty("com.obviro.broadscope.monitor.Monitor_Name")
            + "Targets";

        if (_entity == null)
        { // then create a new one
            log.debug("creating new trendable entity:" + _entityLabel);
            _new = true;
            _entity = (EntityTypeObject) _objectMgr
                .createInvObject("RCDSI-EntityTypeDefinition");
            _entity.setCategory("InvActiveMonitorCategory");

        }
        else
        {
            log.debug("found existing entity type");
        }

        if (!_entityLabel.equals(_entity.getLabel()))
        {
            log.debug("setting label:" + _entityLabel);
            _entity.setLabel(_entityLabel);
            _updated = true;
        }

        boolean targetAttrsUpdated = createTargetAttributes(_entity, _prefix, pMonitor);

        log.debug("new = " + _new + " updated = " + _updated + " target attributes updated = "
            + targetAttrsUpdated);

        if (_new || _updated || targetAttrsUpdated)
        { // save the new or updated entity

            // set the entity type name
            _entity.setDefinitionName(_entityTypeName);

            // set up rule names
            _entity.setSetupRuleName(TARGET_SETUP_RULE);

            _entity.setProperty(EntityTypeProperty.SUPPORTS_CREATE_INV_DATA, true);

            createDefaultTargetPresentation(pInvTxn.getBOM(), _prefix, _entity, pMonitor);

            // save the entity
            log.debug("calling save");
            IOWBCDTValidationError _error = _objectMgr.saveInvObject(_entity, pInvTxn,
                (String)null);

            if (_error.isErrorSeverity())
            {
                log.error("Error saving target invObject");
                log.error(_error);

            }
            else if (_new)
            {
                log.debug("creating sassoc: monitor oid:" + pMonitor.getOID() + " trendable oid:"
                    + _entity.getOID());
                _helper.createSAssociation(pMonitor.getOID(), _entity.getOID(),
                    MONITOR_TARGET_ASSOC, PM, false, true);

            }

        }
        if (log.isDebugEnabled())
        {
            log.debug("Leaving createTargetEntities entity type name = " + _entityTypeName);
        }

        // The type name is returned whether or not anything was saved, so saveTrendableEntities
        // always has a reference type to use.
        return _entityTypeName;
    }

    /**
     * Creates the built-in attributes for a monitor target object type
     *
     * @return Whether we updated the entity with a new attribute
     */
    private static boolean createTargetAttributes(EntityTypeObject pEntity, String pPrefix,
        MonitorObject pMonitor)
    {

        IInvAttributeType57 _attr = null;
        String attrName = null;
        // The code maps must be filled before the result, availability and deployable attributes
        // are defined, because their valid value sets are built from those maps.
        buildCodeMaps();
        boolean updated = false;

        attrName = pPrefix + ENTITY_NAME_ATTR;
        _attr = pEntity.getAttributeDefinition(attrName);

        if (_attr == null)
        { // define entity name attribute
            _attr = pEntity.createAttributeDefinition(6);
            _attr.setAttrName(attrName);
            _attr.setLabel(ENTITY_NAME_LABEL);
            _attr.setReferenceType("PMMonitorEqState");
            _attr.setProperty(AttributeProperty.NOT_FILTERABLE, true);
            _attr.setProperty(AttributeProperty.NOT_VIEWABLE, false);
            pEntity.updateAttributeDefinition(_attr);
            updated = true;
        }

        attrName = pPrefix + EQUIPMENT_NAME_ATTR;
        _attr = pEntity.getAttributeDefinition(attrName);

        if (_attr == null)
        { // define equipmgr name attribute

            _attr = pEntity.createAttributeDefinition(6);
            _attr.setAttrName(attrName);
            _attr.setLabel(EQUIPMENT_NAME_LABEL);
            _attr.setReferenceType(EQUIPMENT_MANAGER_ATTR_NAME);

            pEntity.updateAttributeDefinition(_attr);
            updated = true;
        }

        attrName = pPrefix + LAST_POLLED_ATTR;
        _attr = pEntity.getAttributeDefinition(attrName);

        if (_attr == null)
        { // define updated time attribute
            _attr = pEntity.createAttributeDefinition(15);
            _attr.setAttrName(attrName);
            _attr.setLabel(LAST_POLLED_LABEL);

            pEntity.updateAttributeDefinition(_attr);
            updated = true;
        }

        attrName = pPrefix + ERROR_MSG_ATTR;
        _attr = pEntity.getAttributeDefinition(attrName);

        if (_attr == null)
        { // define error message attribute
            _attr = pEntity.createAttributeDefinition(1);
            _attr.setAttrName(attrName);
            _attr.setLabel(ERROR_MSG_LABEL);

            pEntity.updateAttributeDefinition(_attr);
            updated = true;
        }

        attrName = pPrefix + RESULT_ATTR;
        _attr = pEntity.getAttributeDefinition(attrName);

        if (_attr == null)
        { // define result code attribute
            _attr = pEntity.createAttributeDefinition(13);
            _attr.setAttrName(attrName);
            _attr.setLabel(RESULT_LABEL);

            _attr.setValidValues(RESULT_TYPES);

            pEntity.updateAttributeDefinition(_attr);
            updated = true;
        }

        attrName = pPrefix + AVAIL_ATTR;
        _attr = pEntity.getAttributeDefinition(attrName);

        if (_attr == null)
        { // define availability attribute
            _attr = pEntity.createAttributeDefinition(13);
            _attr.setAttrName(attrName);
            _attr.setLabel(AVAIL_LABEL);

            _attr.setValidValues(AVAIL_TYPES);

            pEntity.updateAttributeDefinition(_attr);
            updated = true;
        }

        // add a property for Enabled
        attrName = pPrefix + ENABLED_ATTR;
        _attr = pEntity.getAttributeDefinition(attrName);

        if (_attr == null)
        { // define boolean attribute
            _attr = pEntity.createAttributeDefinition(7);
            _attr.setAttrName(attrName);
            _attr.setLabel(ENABLED_LABEL);

            pEntity.updateAttributeDefinition(_attr);
            updated = true;
        }

        attrName = pPrefix + DEVICEMGMTSTATE_ATTR;
        _attr = pEntity.getAttributeDefinition(attrName);

        if (_attr == null)
        { // define device management state attribute
            _attr = pEntity.createAttributeDefinition(1);
            _attr.setAttrName(attrName);
            _attr.setLabel(DEVICEMGMTSTATE_LABEL);

            pEntity.updateAttributeDefinition(_attr);
            updated = true;
        }

        attrName = pPrefix + DEPLOYABLE_ATTR;
        _attr = pEntity.getAttributeDefinition(attrName);

        if (_attr == null)
        { // define deployable attribute
            _attr = pEntity.createAttributeDefinition(13);
            _attr.setAttrName(attrName);
            // Deployable is flagged as derived and not filterable. Its values come from
            // getDeployableValue for each row, not from a stored field.
            _attr.setProperty(AttributeProperty.DERIVED, true);

            _attr.setProperty(AttributeProperty.NOT_FILTERABLE, true);

            _attr.setLabel(DEPLOYABLE_LABEL);

            _attr.setValidValues(DEPLOYABLE_VALUES);

            pEntity.updateAttributeDefinition(_attr);
            updated = true;
        }

        String _targetType = getMonitorTargetType(pMonitor);

        // Add subtarget attributes for specific monitor types
        if ((_targetType != null) && !_targetType.equals("SNMPTable")
            && !_targetType.equals(SNMPInterface))
        {

            // Monitors whose target type is neither SNMPTable nor SNMPInterface get subtarget and
            // display name attributes on the target type, with the subtarget label taken from the
            // adaptor definition. SLA monitors also get the target property below.
            String _monitorType =
                (String) pMonitor.readProperty("com.obviro.broadscope.monitor.Monitor_MonitorTypeID");

            MonitorTypeAPI _monitorTypeAPI = (MonitorTypeAPI)MonitorMgrFactory.getMonitorMgr()
                .getMonitorTypeAdaptor(_monitorType).getDefinition();

            attrName = pPrefix + SUBTARGET_ATTR;
            _attr = pEntity.getAttributeDefinition(attrName);

            if (_attr == null)
            {

                _attr = pEntity.createAttributeDefinition(1);
                _attr.setAttrName(attrName);

                _attr.setLabel(_monitorTypeAPI.getSubtargetType());
                pEntity.updateAttributeDefinition(_attr);
                updated = true;
            }

            attrName = pPrefix + DISPLAY_NAME_ATTR;
            _attr = pEntity.getAttributeDefinition(attrName);

            if (_attr == null)
            {

                _attr = pEntity.createAttributeDefinition(1);
                _attr.setAttrName(attrName);
                _attr.setLabel(DISPLAY_NAME_LABEL);
                pEntity.updateAttributeDefinition(_attr);
                updated = true;
            }
        }

        if ((_targetType != null) && _targetType.equals(SLA))
        {

            attrName = pPrefix + TARGETPROP_ATTR;
            _attr = pEntity.getAttributeDefinition(attrName);

            if (_attr == null)
            {

                _attr = pEntity.createAttributeDefinition(1);
                _attr.setAttrName(attrName);

                _attr.setLabel(TARGET_PROPERTY_LABEL);

                pEntity.updateAttributeDefinition(_attr);
                updated = true;
            }

        }
        return updated;

    }

    /**
     * default entity presentation
     *
     * @param pBOM
     * @param pPrefix
     * @param pEntity
     * @param pMonitor
     */
    private static void createDefaultTargetPresentation(IOWBOMClient pBOM, String pPrefix,
        EntityTypeObject pEntity, MonitorObject pMonitor)
    {
        // create the list of attributes to be shown for this ep
        try
        {

            // 1. create the attribute list
            List<String> _attrList = new ArrayList<String>();
            // Entity name and equipment manager lead the columns, followed by the optional
            // subtarget, then enabled, last polled, error message, result, availability,
            // management state and deployable.
            _attrList.add(pPrefix + ENTITY_NAME_ATTR);
            _attrList.add(pPrefix + EQUIPMENT_NAME_ATTR);

            String _targetType = getMonitorTargetType(pMonitor);

            // SNMPTable, SNMPInterface monitor doesn't have a subtarget
            if ((_targetType != null) && !_targetType.equals("SNMPTable")
                && !_targetType.equals(SNMPInterface))
            {

                _attrList.add(pPrefix + SUBTARGET_ATTR);

            }

            _attrList.add(pPrefix + ENABLED_ATTR);
            _attrList.add(pPrefix + LAST_POLLED_ATTR);
            _attrList.add(pPrefix + ERROR_MSG_ATTR);
            _attrList.add(pPrefix + RESULT_ATTR);
            _attrList.add(pPrefix + AVAIL_ATTR);
            _attrList.add(pPrefix + DEVICEMGMTSTATE_ATTR);
            _attrList.add(pPrefix + DEPLOYABLE_ATTR);

            // 2. create the filter
            String _filter = "codedvalue "
                + pPrefix + AVAIL_ATTR + " " + "equal" + " "
                + 2;

            // The filter built above shows only availability code 2; with prefix "M_Target_" it
            // reads "codedvalue M_Target_Available equal 2". No command handlers are registered
            // for this presentation.
            String _icon = "com.obviro.broadscope.images.ProfileManager";

            String _summaryTemplate = pPrefix + ENTITY_NAME_ATTR;

            String _childFetchRule = null;

            int _pollingType = 1;

            int _pollingRate = 30;

            String _defaultSortAttr = null;
            InvStyleMgr _styleMgr = new InvStyleMgr();
            List<RCDropInButtonDataNPC> _cmdHandlers = new ArrayList<RCDropInButtonDataNPC>();

            /*
             * register the default entity presentation for the filter
             */
            InvEntityPresentationImportNPC _np = invUtil.registerDefaultEntityPresentation(
                _filter, _attrList, _icon, _summaryTemplate, _childFetchRule, _pollingType,
                _pollingRate, _defaultSortAttr, _cmdHandlers);
            // set the entity type
            _np.setEntityType(pEntity.getDefinitionName());

            _styleMgr.createEntityPresentation(pBOM, true, PM,
                _np);
            _styleMgr.refresh();

        }
        catch (Exception _e)
        {
            log.error("Exception", _e); //$NON-NLS-1$

        }

    }

    /**
     * Same lookup as getTrendableAssociation, but for the target association name: the first
     * association owned by PM from this monitor, or null when there is none.
     */
    public static SAssociationNPC getTargetAssociation(ISAssociationUtil42 _util,
        String pMonitorOID) throws OWException, OWRemoteException
    {
        IEGetSAssociations _params = new IEGetSAssociations();
        Set<String> _oids = new HashSet<String>(1);
        _oids.add(pMonitorOID);

        _params.setAssocName(MONITOR_TARGET_ASSOC);
        _params.setAssocOwner(PM);
        _params.setEntity1Ids(_oids);
        List<SAssociationNPC> _associations = _util.getAssociations(_params);

        return _associations.size() > 0 ? _associations.get(0) : null;

    }

    /**
     * For example, monitor OID "<Monitor class name>::7@x" gives "7_a_x+MonitorTargets".
     * getEntityCriteria recognises that suffix, and parseMonitorOID can split it back.
     */
    private static String createTargetTypeName(String pMonitorOID)
    {
        String monitorID = updateOID(pMonitorOID);

        // strip the class name and the "::" delimiter
        monitorID = monitorID
            .substring(Monitor.class.getName().length() + 2);

        return monitorID + TRENDABLE_KLUDGE_DELIM + MONITOR_TARGETS_ATTR_NAME_SUFFIX;
    }

    /**
     * Creates InvData for the monitor target entity type by querying the monitor equip states
     * that match the filter
     *
     * @throws Exception
     */
    public static void createTargetInvData(IECreateInvData pCreateInvDataEvent, IOWBOMClient pBOM)
        throws Exception
    {
        // Queries one monitor's equip states directly. A monitor OID criterion is ANDed with the
        // user's filter after last-polled criteria are converted to milliseconds, and each
        // matching equip state becomes one row keyed by its own OID.
        if (log.isDebugEnabled())
        {
            log.debug("Entering createTargetInvData");
        }

        String _entityType = pCreateInvDataEvent.getInvData().getEntityType().getInvEntityType();

        String _monitorOID = parseMonitorOID(_entityType);

        IInvData54 _invData = (IInvData54) pCreateInvDataEvent.getInvData();
        Set<InvAttributeNPC> _attributes = pCreateInvDataEvent.getAttributes();

        if (_attributes == null)
        { // needed if the dynamic entity presentation has an empty view group
            _attributes = Sets.newHashSet();
            pCreateInvDataEvent.setAttributes(_attributes);
            _invData.setInvAttributes(_attributes);
        }

        IDSDefinitionMgr57 _defMgr = InvDataUtilFactory57
            .createInvDefMgr();

        // we prefix our attributes with the monitor definition OID so as not to conflict with
        // attributes from other monitors that are also based on the same subscription
        String _prefix = _monitorOID + "_Target_";

        // The entity name attribute is always requested, even when the presentation asked for
        // nothing, so every row gets at least its OID.
        _attributes.add(_defMgr.getInvAttribute(_prefix + ENTITY_NAME_ATTR));

        InvFilterCriteriaGroupNPC _criteria = new InvFilterCriteriaGroupNPC();
        _criteria.setConcatenationOperator(ConcatOperator.AND);
        _criteria.setCriteria(Lists.newArrayList());
        IInventoryUtil57 _invUtil = InvDataUtilFactory57
            .createInventoryUtil();
        Set<String> _monitorOIDSet = new HashSet<String>();
        _monitorOIDSet.add(_monitorOID);

        // Monitor OID must match.
        InvFilterReferenceCriteriaNPC _monitorOIDCriteria = _invUtil
            .createReferenceFilterCriteria(
                "PMMonitorEqState_MonitorOID",
                ComparativeOperator.EQUAL, _monitorOIDSet);
        _monitorOIDCriteria.setProperties(FilterCriteriaProperty.HIDDEN.getValue());
        _criteria.getCriteria().add(_monitorOIDCriteria);

        InvFilterCriteriaBaseNPC filterCriteria = pCreateInvDataEvent.getInvFilter()
            .getFilterCriteria();

        // Only a group can be walked for conversion. A single criterion is passed through
        // unchanged.
        if (filterCriteria instanceof InvFilterCriteriaGroupNPC)
        {
            getTargetAttributeCriteria((InvFilterCriteriaGroupNPC)filterCriteria);

        }

        // We now just pass through the filter criteria record(s)
        _criteria.getCriteria().add(filterCriteria);

        if (log.isDebugEnabled())
        {
            InvFilterUtil.filterDebug(log, _criteria, "Debug Target Filter ");
        }
        /**
         * WhereClause provider to do direct db query.
         */
        InvFilterWhereClauseProvider _wcp = new InvFilterWhereClauseProvider(_criteria);
        // now map the attributes keyed by their name without the type prefix
        Map<String, InvAttributeNPC> _attrMap = new HashMap<String, InvAttributeNPC>();
        List<String> _attrs = new ArrayList<String>();

        // Attributes are keyed by suffix, so the "_Target_" prefix on each name does not matter
        // for the lookups below.
        for (InvAttributeNPC _attr : _attributes)
        {
            String key = attrSuffix(_attr.getAttrName());
            _attrMap.put(key, _attr);
            _attrs.add(key);

        }

        List<MonitorEquipState> _results = null;

        try
        {
            OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(MonitorEquipState.class.getName(),
                false/* no subclass */);
            _qba.setWhereClauseProvider(_wcp);
            // The row limit is applied twice: as the query size and as the number of objects taken
            // from the enumeration.
            _qba.setMaxQuerySize(_invData.getMaxRows());

            OWBOMEnumeration _enumeration = pBOM.getObjectsEnumeration(_qba);
            _results = _enumeration.next(_invData.getMaxRows());
        }
        catch (OWBOMNotFoundException e)
        {
        }
        catch (OWBOMRequestException _e)
        {
            log.error("Exception", _e);
        }
        catch (OWBOMAPIException _e)
        {
            log.error("Exception", _e);
        }

        if (_results != null)
        {

            // initialize the maps
            buildCodeMaps();

            for (MonitorEquipState _eqState : _results)
            {
                // Rows are keyed by the equip state OID, so each target gives exactly one row.
                String _entityOID = _eqState.getHandle().getOID();

                // add entity name
                if (_attrMap.get(ENTITY_NAME_ATTR) != null)
                {
                    _invData.addDataValue(_entityOID, _attrMap.get(ENTITY_NAME_ATTR).getAttrName(),
                        _entityOID, true /* ignoreNotFoundException */);
                }

                // add the equipMgr oid
                if (_attrMap.get(EQUIPMENT_NAME_ATTR) != null)
                {
                    String _equipOID = _eqState.getEquipMgrOID();
                    _invData.addDataValue(_entityOID,
                        _attrMap.get(EQUIPMENT_NAME_ATTR).getAttrName(), _equipOID,
                        true /* ignoreNotFoundException */);
                }

                // add the last polled date
                if (_attrMap.get(LAST_POLLED_ATTR) != null)
                {

                    // The stored last polled value is treated as epoch milliseconds.
                    Date _dt = new Date(_eqState.getLastPolledDate());
                    _invData.addDataValue(_entityOID, _attrMap.get(LAST_POLLED_ATTR).getAttrName(),
                        _dt, true /* ignoreNotFoundException */);
                }

                // add error message
                if (_attrMap.get(ERROR_MSG_ATTR) != null)
                {

                    String _msg = _eqState.getErrorMessage();
                    _invData.addDataValue(_entityOID, _attrMap.get(ERROR_MSG_ATTR).getAttrName(),
                        _msg, true /* ignoreNotFoundException */);
                }

                if (_attrMap.get(SUBTARGET_ATTR) != null)
                {

                    String _msg = _eqState.getSubjectKeyValue();
                    _invData.addDataValue(_entityOID, _attrMap.get(SUBTARGET_ATTR).getAttrName(),
                        _msg, true/* ignoreNotFoundException */);
                }

                if (_attrMap.get(TARGETPROP_ATTR) != null)
                {
                    String _msg = _eqState.getSubjectKeyProperty();
                    _invData.addDataValue(_entityOID, _attrMap.get(TARGETPROP_ATTR).getAttrName(),
                        _msg, true/* ignoreNotFoundException */);
                }

                if (_attrMap.get(DISPLAY_NAME_ATTR) != null)
                {
                    String _msg = _eqState.getDisplayName();
                    _invData.addDataValue(_entityOID, _attrMap.get(DISPLAY_NAME_ATTR).getAttrName(),
                        _msg, true/* ignoreNotFoundException */);
                }

                // add error code
                if (_attrMap.get(RESULT_ATTR) != null)
                {

                    int _code = _eqState.getErrorCode();
                    // A code with no label in errorCodeMap leaves the result cell empty. Code 0
                    // always has the success label.
                    String _msg = errorCodeMap.get(Integer.valueOf(_code));

                    if (_msg != null)
                    {
                        _invData.addDataValue(_entityOID, _attrMap.get(RESULT_ATTR).getAttrName(),
                            _msg, true/* ignoreNotFoundException */);
                    }

                }

                if (_attrMap.get(AVAIL_ATTR) != null)
                {

                    int _code = _eqState.getAvailable();
                    // As with error codes, an availability code without a label leaves the cell
                    // unset.
                    String _msg = availCodeMap.get(Integer.valueOf(_code));
                    if (_msg != null)
                    {
                        _invData.addDataValue(_entityOID, _attrMap.get(AVAIL_ATTR).getAttrName(),
                            _msg, true /* ignoreNotFoundException */);
                    }

                }

                if (_attrMap.get(ENABLED_ATTR) != null)
                {

                    boolean enabled = _eqState.isEnabled();
                    _invData.addDataValue(_entityOID, _attrMap.get(ENABLED_ATTR).getAttrName(),
                        Boolean.valueOf(enabled), true /* ignoreNotFoundException */);

                }

                if (_attrMap.get(DEVICEMGMTSTATE_ATTR) != null)
                {

                    String deviceMgmtState = _eqState.getDeviceMgmtState();
                    _invData.addDataValue(_entityOID, _attrMap.get(DEVICEMGMTSTATE_ATTR).getAttrName(),
                        deviceMgmtState, true /* ignoreNotFoundException */);

                }

                if (_attrMap.get(DEPLOYABLE_ATTR) != null)
                {

                    // Computed from the enabled flag and management state. It is null, and the
                    // cell is left unset, when the deployable table has no label for the code.
                    String deployableVal = getDeployableValue(_eqState);
                    if (deployableVal != null)
                    {
                        _invData.addDataValue(_entityOID, _attrMap.get(DEPLOYABLE_ATTR).getAttrName(),
                            deployableVal, true /* ignoreNotFoundException */);

                    }

                }

            } // END: for (MonitorEquipState _eqState : _results) section

        } // END: if (_results) section

        pCreateInvDataEvent.setInvData(_invData);
    }

    /*
     * Converts LastPolledDate criteria from dates to millisecond values and relative date criteria
     * to absolute comparisons.
     */
    public static void getTargetAttributeCriteria(InvFilterCriteriaGroupNPC pCriteria)
    {
        // Rewrites last-polled criteria in place: each gets a copied attribute with data type 9,
        // and Date values are replaced by getTime(). Relative date criteria on any attribute are
        // replaced by absolute comparisons against the current time. A null group is ignored.
        if (pCriteria != null)
        {
            if (log.isDebugEnabled())
            {
                log.debug("Walking criteria for target attribute filters");
            }

            FilterAttributeVisitor visitor = new FilterAttributeVisitor()
            {

                public boolean visit(InvFilterCriteriaGroupNPC pGroup, Object pCriteria,
                    InvAttributeNPC pAttr)
                {

                    if (log.isTraceEnabled())
                    {
                        log.trace("Creating attribute filter with " + pCriteria);
                    }

                    if (pCriteria instanceof InvFilterCriteriaNPC)
                    {
                        InvFilterCriteriaNPC criteria = (InvFilterCriteriaNPC)pCriteria;

                        if (criteria.getAttribute().getAttrName()
                            .endsWith(LAST_POLLED_ATTR)
                            && (criteria.getValue() instanceof Date))
                        {

                            Date dt = (Date)criteria.getValue();

                            InvAttributeNPC attr = new InvAttributeNPC();
                            attr.storeProperties(criteria.getAttribute().readProperties());
                            attr.setDataType(9);
                            // A copy of the attribute, with the original's properties copied in,
                            // is changed rather than the original.
                            criteria.setAttribute(attr);
                            criteria.setValue(dt.getTime());

                        }
                    }
                    else if (pCriteria instanceof InvFilterDateRelativeCriteriaNPC)
                    {
                        InvFilterDateRelativeCriteriaNPC drc = (InvFilterDateRelativeCriteriaNPC)pCriteria;

                        // The relative criterion is removed before its operator is checked, so
                        // WITHIN_NEXT or an unexpected operator drops the condition entirely
                        // instead of keeping it.
                        pGroup.getCriteria().remove(pCriteria);

                        ComparativeOperator op = drc.getOperator();

                        if (op == ComparativeOperator.WITHIN_NEXT)
                        {
                            log.warn("Within Next operator not supported for monitor target filters");
                            return CONTINUE;
                        }

                        // The span is converted to milliseconds by getTimespan; for example, 2
                        // with hour units gives 7,200,000.
                        long timespan = getTimespan(drc.getTimeSpan(), drc.getTimeUnits());

                        long currentTime = System.currentTimeMillis();

                        InvFilterCriteriaNPC newCriteria = new InvFilterCriteriaNPC();
                        InvAttributeNPC attr = new InvAttributeNPC();
                        attr.storeProperties(drc.getAttribute().readProperties());
                        attr.setDataType(9);
                        newCriteria.setAttribute(attr);

                        // For example, "within last 2 hours" at now = 10,000,000 ms gives >=
                        // 2,800,000; "not within last 2 hours" gives <= 2,800,000.
                        if (op == ComparativeOperator.WITHIN_LAST)
                        {
                            newCriteria.setOperator(ComparativeOperator.GTE);
                            newCriteria.setValue(currentTime - timespan);
                            pGroup.getCriteria().add(newCriteria);
                        }
                        else if (op == ComparativeOperator.NOT_WITHIN_LAST)
                        {
                            newCriteria.setOperator(ComparativeOperator.LTE);
                            newCriteria.setValue(currentTime - timespan);
                            pGroup.getCriteria().add(newCriteria);
                        }
                        else
                        {
                            log.warn("unexpected operator = " + drc.getOperator());

                        }

                    }
                    else if (pCriteria instanceof InvFilterRangeCriteriaNPC)
                    {
                        InvFilterRangeCriteriaNPC criteria = (InvFilterRangeCriteriaNPC)pCriteria;

                        // Range criteria keep their operator; only the attribute type and any Date
                        // bounds change. A bound that is not a Date is left as it was.
                        if (criteria.getAttribute().getAttrName().endsWith(LAST_POLLED_ATTR))
                        {
                            InvAttributeNPC attr = new InvAttributeNPC();
                            attr.storeProperties(criteria.getAttribute().readProperties());
                            attr.setDataType(9);
                            criteria.setAttribute(attr);

                            if (criteria.getLowValue() instanceof Date)
                            {
                                Date dt = (Date)criteria.getLowValue();
                                criteria.setLowValue(dt.getTime());
                            }

                            if (criteria.getHighValue() instanceof Date)
                            {
                                Date dt = (Date)criteria.getHighValue();
                                criteria.setHighValue(dt.getTime());
                            }

                        }

                    }

                    return CONTINUE;
                }

            };

            FilterWalker.walkFilter(pCriteria, visitor);

        }

    }

    /**
     * Fills each map once, while it is still null, and derives the matching value set of
     * "code:label" strings; for example, errorCodeMap contributes "0:" followed by the success
     * label. Later calls change nothing.
     */
    private static void buildCodeMaps()
    {
        // get the error code value/label mapping
        if (errorCodeMap == null)
        {
            errorCodeMap = invUtil.getCodeNames(IMonitorDefs.MONITOR_EQ_STATE_ERROR_CODE_TABLE,
                "PM_MONITOR_ERROR_CODE");

            // add successCode to the error Code map.
            errorCodeMap.put(0, successCode);

            // build the set of possible values
            for (Map.Entry<Integer, String> _entry : errorCodeMap.entrySet())
            {
                RESULT_TYPES.add(_entry.getKey() + ":" + _entry.getValue());
            }

        }

        if (availCodeMap == null)
        {
            availCodeMap = invUtil.getCodeNames(
                IMonitorDefs.MONITOR_EQ_STATE_AVAILABLE_CODE_TABLE,
                "PM_MONITOR_AVAILABLE_TYPES");

            // build the set of possible values
            for (Map.Entry<Integer, String> _entry : availCodeMap.entrySet())
            {
                AVAIL_TYPES.add(_entry.getKey() + ":" + _entry.getValue());
            }

        }

        if (deployableCodeMap == null)
        {
            deployableCodeMap = invUtil.getCodeNames(
                IMonitorDefs.MONITOR_EQ_STATE_DEPLOYABLE_CODE_TABLE,
                "PM_MONITOR_DEPLOYABLE_VALUES");

            // build the set of possible values
            for (Map.Entry<Integer, String> _entry : deployableCodeMap.entrySet())
            {
                DEPLOYABLE_VALUES.add(_entry.getKey() + ":" + _entry.getValue());
            }

        }

    }

    /*
     * Converts a time span given in the specified units to milliseconds.
     */
    private static long getTimespan(long value, int units)
    {
        // Multiplies by the unit's length in milliseconds. Months, quarters and years are fixed at
        // 30, 90 and 365 days, so 2 months is 2 × 86,400,000 × 30 = 5,184,000,000 ms. An unknown
        // unit returns the value unchanged.
        long timeSpan = value;

        switch (units)
        {
            case 1: // seconds
                timeSpan *= 1000;
                break;
            case 2: // minutes
                timeSpan *= (60 * 1000);
                break;
            case 3: // hours
                timeSpan *= (60 * 60 * 1000);
                break;
            case 4: // days
                timeSpan *= (24 * 60 * 60 * 1000);
                break;
            case 5: // weeks
                timeSpan *= (7 * 24 * 60 * 60 * 1000);
                break;
            case 6: // months
                // value is a long, so these products are evaluated in long arithmetic.
                timeSpan = value * (24 * 60 * 60 * 1000) * 30;
                break;
            case 7: // quarters
                timeSpan = value * (24 * 60 * 60 * 1000) * 90;
                break;
            case 8: // years
                timeSpan = value * (24 * 60 * 60 * 1000) * 365;
                break;
            default:
                break;
        }

        return timeSpan;
    }

    private static Map<String, DestinationDetails> getDestinationMap(IOWBOMClient bom,
        Map<String, String> subjectOIDMap)
    {
        // Sorts subject OIDs into ports and interfaces by loading their classes, queries each
        // group in one batch, and parses each description into details keyed by the target OID
        // that references the subject. Subjects of any other class are left out. Class errors for
        // a single OID are logged and skipped.
        Map<String, DestinationDetails> destinationMap = Maps.newHashMap();

        try
        {
            List<String> ports = Lists.newArrayList();
            List<String> interfaces = Lists.newArrayList();
            Map<String, String> portTargets = Maps.newHashMap();
            Map<String, String> interfaceTargets = Maps.newHashMap();

            for (String targetOID : subjectOIDMap.keySet())
            {
                String subjectOID = subjectOIDMap.get(targetOID);

                String className = OWOID.getFullClassName(subjectOID);

                try
                {

                    Class<?> subjectClass = (Class<?>)OWUtility.forName(className);
                    if (Port.class.isAssignableFrom(subjectClass))
                    {
                        ports.add(subjectOID);
                        portTargets.put(subjectOID, targetOID);
                    }
                    else if (Interface.class.isAssignableFrom(subjectClass))
                    {
                        interfaces.add(subjectOID);
                        interfaceTargets.put(subjectOID, targetOID);
                    }
                }
                catch (Exception e1)
                {
                    log.error("Exception", e1);
                }
            }
            if (ports.size() > 0)
            {
                List<Port> rows = BOMUtil.resultsForOIDs(bom, ports);
                for (Port p : rows)
                {
                    DestinationDetails dest = parseDescription(p.getDeviceDescription(),
                        p.getName());
                    if (dest != null)
                    {
                        // portTargets maps each subject back to its target OID, so the result is
                        // keyed the same way as the row lookups in createInvData.
                        destinationMap.put(portTargets.get(p.getHandle().getOID()), dest);
                    }
                }
            }
            if (interfaces.size() > 0)
            {
                List<Interface> rows = BOMUtil.resultsForOIDs(bom, interfaces);
                for (Interface i : rows)
                {
                    DestinationDetails dest = parseDescription(i.getDeviceDescription(),
                        i.getName());
                    if (dest != null)
                    {
                        destinationMap.put(interfaceTargets.get(i.getHandle().getOID()), dest);
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.error("Exception", e);
        }

        return destinationMap;
    }

    private static Map<String, String> getSourceDeviceMap(IOWBOMClient bom,
        Map<String, String> equipOIDMap)
    {
        // Keyed by equipment manager OID, with the manager's name as value. Duplicate manager OIDs
        // among the inputs are merged by the set, so each manager is fetched once.
        Map<String, String> destinationMap = Maps.newHashMap();
        try
        {
            Set<String> equipmgroids = Sets.newHashSet();
            equipmgroids.addAll(equipOIDMap.values());
            if (equipmgroids.size() > 0)
            {
                List<EquipmentManager> rows = BOMUtil.resultsForOIDs(bom, equipmgroids);
                for (EquipmentManager eq : rows)
                {
                    String sourceDevice = eq.getName();
                    destinationMap.put(eq.getHandle().getOID(), sourceDevice);
                }
            }
        }
        catch (Exception e)
        {
            log.error("Exception", e);
        }
        return destinationMap;
    }

    /**
     * Parses the destination device and port from a port or interface description of the form
     * "...:device@port ..."
     *
     * @param description
     * @param sourcePort
     * @return
     */
    private static DestinationDetails parseDescription(String description, String sourcePort)
    {
        // description must not be null, and only the text after its first colon is used.
        // "uplink:rtr1@ge-0/0/1 trunk" gives device "rtr1" and port "ge-0/0/1"; "x:rtr1@" gives
        // port " "; "x:rtr1" gives no port. A description with no colon is used whole as the
        // device.
        DestinationDetails sd = new DestinationDetails();
        sd.sourcePort = sourcePort;

        String device = "";
        String port = "";
        String s = description;

        int clIndex = s.indexOf(':');
        if (clIndex >= 0)
        {
            s = s.substring(clIndex + 1);
            int aIndex = s.indexOf('@');
            if (aIndex >= 0)
            {
                device = s.substring(0, aIndex);
                if (s.length() > aIndex + 1)
                {
                    s = s.substring(aIndex + 1);
                    int spIndex = s.indexOf(' ');
                    if (spIndex >= 0)
                    {
                        port = s.substring(0, spIndex);
                    }
                    else
                    {
                        port = s;
                    }
                }
                else
                {
                    port = " ";
                }
            }
            else
            {
                device = s;
            }
        }
        else
        {
            device = s;
        }

        sd.destinationRouter = device;
        sd.destinationPort = port;

        return sd;
    }

    public static Map<String, Map<String, String>> getAdditionalMonitorTargetData(
        Set<String> equipOIDSet, IOWBOMClient bom)
    {
        // Fetches equipment in batches of at most 1000 OIDs; 2,500 OIDs take three queries of
        // 1,000, 1,000 and 500. Each result maps its OID to "Name" and "DeviceDescription"
        // entries. An API error stops further batches but keeps the results already gathered.
        Map<String, Map<String, String>> retval = Maps.newHashMap();

        Map<String, String> equipData = null;
        // the equip OIDs are queried in batches (sublists) of 1000
        List<List<String>> equipOIDSubLists = Lists.newArrayList();

        try
        {
            // First, split the equipoids in equipOIDSet into lists of 1000
            equipOIDSubLists = Lists.partition(new ArrayList<String>(equipOIDSet), 1000);

            // Loop over the lists (sublists) and perform bulk query for each batch of equipoids
            for (List<String> subList : equipOIDSubLists)
            {
                OWBOMQueryByOWOIDs query = new OWBOMQueryByOWOIDs(subList,
                    "RedCell.Config.Equipment", false);

                List<Equipment> results = bom.getObjects(query).getReturnObjects();

                for (Equipment equip : results)
                {
                    equipData = Maps.newHashMap();
                    equipData.put("Name", equip.getName());
                    equipData.put("DeviceDescription",
                        equip.getDeviceDescription());

                    retval.put(equip.getHandle().getOID(), equipData);
                }
            }

        }

        // Call to OWBOM.getObjects() throws this exception
        catch (OWBOMAPIException e)
        {
            log.error("Error occurred while attempting to get monitor target data", e);
        }

        return retval;
    }

    /*
     * Deployable is taken to mean Enabled and a Normal device management state
     */
    public static String getDeployableValue(MonitorEquipState mes)
    {
        // Disabled gives code 2, enabled with a state other than "Normal" gives 3, and enabled
        // with "Normal" gives 1. The code is then turned into its label, building the maps first
        // if needed. When enabled, deviceMgmtState must not be null.
        String deviceMgmtState = mes.getDeviceMgmtState();
        boolean enabled = mes.isEnabled();
        int deployable = 0;

        if (!enabled)
        {
            deployable = 2;
        }
        else
        {
            if (!deviceMgmtState.equals("Normal"))
            {
                deployable = 3;
            }
            else
            {
                deployable = 1;
            }
        }

        if (deployableCodeMap == null)
        {
            buildCodeMaps();
        }

        return deployableCodeMap.get(Integer.valueOf(deployable));
    }

}
