/*
 * Reads and writes polled performance values held in per-subscription tables that the retention
 * service splits by time and names, running SQL templates fetched from the shared Context by key,
 * often with the database type appended. Writes flow from insertPollingResults through
 * normalizeAttributes and getKeysForBatch to insertRawRecords and persistPollingResults, then
 * queue rollups or recalculation. Reads resolve attribute series IDs, list the tables for a period
 * and range, then query each table through PollingResultMapper or fill an entity temp table and
 * call a stored procedure in one transaction. All instances share static caches, the database type
 * and round-robin throttle locks sized from the connection pool.
 */
package com.obviro.broadscope.polling;

import com.obviro.broadscope.monitor.MonitorEqStateUtility;
import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.broadscope.monitor.MonitorHandlerConfigNP;
import com.obviro.broadscope.monitor.filter.AttributeValueFilter;
import com.obviro.broadscope.monitor.filter.AttributeValueListFilter;
import com.obviro.broadscope.monitor.filter.AttributeValueRangeFilter;
import com.obviro.broadscope.monitor.filter.Filters;
import com.obviro.broadscope.monitor.filter.IRangeFilter;
import com.obviro.broadscope.monitor.filter.IReportFilter;
import com.obviro.broadscope.performance.AttributeDataPointMapper;
import com.obviro.broadscope.performance.EquipmentDataPointMapper;
import com.obviro.broadscope.performance.IDataPointMapper;
import com.obviro.broadscope.performance.PMUtil;
import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.pmi.polling.IPollingAttributeValue;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.pmi.polling.IPollingSessionResult;
import com.obviro.broadscope.pmi.polling.ITrendableResultsQuery;
import com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean;
import com.obviro.broadscope.retention.DataTableType;
import com.obviro.broadscope.retention.PeriodUtils;
import com.obviro.broadscope.retention.RetentionPolicyMBean;
import com.obviro.common.binder.Factory;
import com.obviro.common.collections.ExpiringMap;
import com.obviro.common.utility.BOMUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.jdbcbom.OWJDBCConnection;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.core.usermanagement.IUserDomainAccess;
import com.obviro.core.usermanagement.IUserService;
import com.obviro.core.usermanagement.UserDomainAccessType;
import com.obviro.enterprise.mbean.impl.MBeanDeployer;
import com.obviro.oware.core.usermanagement.OWUser;
import com.obviro.polling.IPollingAPI;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.PollingAPI;
import com.obviro.redcell.container.Container;
import com.obviro.redcell.container.ContainerMember;
import com.obviro.redcell.container.IContainerMemberService;
import com.obviro.redcell.container.IContainerService;
import com.obviro.redcell.container.context.IDataContext;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.rendion.ajl.CheckedExceptionWrapper;
import com.rendion.ajl.Context;
import com.rendion.ajl.DB;
import com.rendion.ajl.DatasetUtils;
import com.rendion.ajl.HashObject;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

import javax.management.JMException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.time.StopWatch;
import org.apache.log4j.Logger;

/**
 * DAO used to query and save data to the polling tables. The details contained within the DAO have code specific to
 * MySQL and Oracle.
 *
 * <i>NOTE:</i> Although this DAO uses pass-through calls to the database for the most part, it will maintain a cached
 * set of attribute IDs so that repeated lookups don't need an extra database call.
 */
public class PollingResultsDAOImpl implements IPollingResultsDAO {
    private static Logger log = Logger.getLogger(PollingResultsDAOImpl.class);
    // One DAO serves calls that run side by side (the held results of mediation servers committed
    // at once): a poll time is formatted or parsed by one call at a time.
    private final DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss") {
        // Every time this produces is a fixed-width 14-digit string, so the strings sort in the
        // same order as the times they encode, whether compared as text or as numbers; the
        // ow_polled range conditions built throughout this DAO rely on that.
        @Override
        public synchronized StringBuffer format(Date pDate, StringBuffer pTo, FieldPosition pPosition) {
            return super.format(pDate, pTo, pPosition);
        }

        @Override
        public synchronized Date parse(String pText, ParsePosition pPosition) {
            return super.parse(pText, pPosition);
        }
    };
    /**
     * Static and set by the first constructor to either "MySQL" or "Oracle"; many query keys are
     * built as a base name plus this value, for example "getLatestDataPoints" + dbType, so the
     * loaded query file must define both variants of each such key.
     */
    private static String dbType;

    /**
     * Bound to the pmpool data source and limited to DB_LIMIT rows per query by the constructor;
     * every query method except getEquipmentOidsForSubscription goes through it.
     */
    private final DB db;

    // Delimiters used in OIDs and composite attribute names
    private static final String OID_DELIMITER = "::";
    /**
     * Separates attribute and series in composite names such as "Available Bytes~C:"; the same
     * character also splits temp-table records into column values in prepareTempTable.
     */
    private static final String SERIES_DELIMITER = "~";

    // The application context, from which the configuration files are loaded
    private static final String APP_CONTEXT_ROOT = System.getProperty("OWARE_USER_ROOT") + "/owareapps/performance/";

    /**
     * Key under which the data source is stored in Context; the DB helper and the query-file load
     * both use it to find the same pool.
     */
    public static final String DATASOURCE_KEY = "pmpool";

    /** Test and use property specified number otherwise default to 5000 **/
    private static final int DB_LIMIT = Integer.parseInt(System.getProperty("pm.monitor.report.limit.count", "5000"));

    // The exception thrown specifically by Oracle when no data is returned
    private static final String ORACLE_CURSOR_CLOSED = "Cursor is closed";

    /**
     * One minute in milliseconds; ROLLUP_WAIT_PERIOD, the 30-minute window in
     * getCompositeSeriesNamesForTarget and POOL_SIZE_CHECK_INTERVAL are built from it.
     */
    private static final long MINUTE = 60 * 1000L;
    // Time interval to wait between processing rollups on the same table
    private static final long ROLLUP_WAIT_PERIOD = 5 * MINUTE;

    // Temporary table names
    private static final String PM_TMP_JOIN_ENTITIES = "pm_tmp_join_entities";
    /**
     * Receives "subscriptionOID~attributeName" records, where the name may carry its own "~series"
     * part, before the scrubAttributeSeries query runs in normalizeAttributes.
     */
    private static final String PM_TMP_JOIN_ATTR_SERIES = "pm_tmp_join_attr_series";

    // Attribute column names used in method calls when an attribute needs to be specified
    private static final String OW_VALUE = "ow_value";
    /**
     * These names are passed to the stored procedures as the column to read: getAggrDataPoints and
     * getCompositeData pass ow_value, while getDataPoints and getCompositeDataPoints pass ow_avg.
     */
    private static final String OW_AVG = "ow_avg";

    /**
     * Stored as the value in the unknown-ID cache so that a failed lookup is remembered without
     * being confused with an absent cache entry, which reads as null.
     */
    private static final String ATTRIBUTE_SERIES_ID_NOT_FOUND = "NOTFOUND";
    /**
     * getDerivedTablesForRollups chains this with UNION_ALL to build one parenthesised derived
     * table over several daily tables.
     */
    private static final String SELECT_FROM_TABLE = "select * from %s ";
    private static final String UNION_ALL = " union all ";

    // Array containing the SQL parameters for the entity temporary table columns
    private static final String[] entityColumns =
        { "ow_subjectoid varchar(255)", "ow_subjectkeytype varchar(20)", "ow_subjectkeyvalue varchar(80)" };
    // Array containing the SQL parameters for the attribute~series temporary table columns
    private static final String[] attrSeriesColumns =
        { "ow_subscriptionoid varchar(100)", "ow_attrname varchar(255)", "ow_seriesname varchar(100)" };

    // Service instances for the various OWARE services this DAO currently uses
    private IContainerService containerService = null;
    /**
     * Created on first use by getContainerMemberService; only getEntityListFromContext needs it,
     * for container contexts.
     */
    private IContainerMemberService containerMemberService = null;
    /**
     * Set in the constructor; supplies the current user's OID, domain ID and domain access, which
     * the procedure calls and the pivot query pass on as row-visibility parameters.
     */
    private IUserService userService = null;
    /**
     * Set first in the constructor; maps a subscription, period and time range to concrete table
     * names and tracks the last-processed marks that the rollup code reads and writes.
     */
    private IRetentionPolicyMBean retentionService = null;
    // Cache the attribute information such that DB lookups can be minimized
    private static ExpiringMap<String, String> attributeDefToIDMap =
        ExpiringMap.builder().expiration(1, TimeUnit.DAYS).expirationPolicy(ExpiringMap.ExpirationPolicy.ACCESSED)
            .build();
    /**
     * Unlike the known-ID cache, whose entries live a day past their last access, entries here
     * expire 15 minutes after creation whether read or not, so a missing attribute is looked up
     * again at most 15 minutes later even when forceLookup is false.
     */
    private static ExpiringMap<String, String> attributeDefToUnknownIDMap =
        ExpiringMap.builder().expiration(15, TimeUnit.MINUTES).expirationPolicy(ExpiringMap.ExpirationPolicy.CREATED)
            .build();

    /**
     * Null until checkThrottlePools first runs; that happens on the first throttle request because
     * lastCheckedPoolSize starts at 0 and the interval test then passes.
     */
    private static Map<Integer, ThrottleObject> accessThrottles = null;
    /**
     * Round-robin position into accessThrottles; advanced before each use and wrapped to 0 when it
     * reaches maxAccessThrottles.
     */
    private static int currentAccessThrottle = 0;
    /**
     * Replaced by checkThrottlePools with the pool's maximum size divided by 3, never less than 1.
     */
    private static int maxAccessThrottles = 10;
    /**
     * Used only as a monitor: a caller that synchronizes on one waits for any other holder of the
     * same object, so with N objects handed out in turn at most N guarded sections run together,
     * the rest queueing on whichever object they drew.
     */
    static class ThrottleObject {
        private int throttleId;

        ThrottleObject(int throttleId) {
            this.throttleId = throttleId;
        }
    }

    /**
     * Same round-robin lock scheme as accessThrottles, but drawn by persistPollingResults so that
     * inserts are counted separately from reads.
     */
    private static Map<Integer, ThrottleObject> insertThrottles = null;
    private static int currentInsertThrottle = 0;
    private static int maxInsertThrottles = 10;

    /**
     * Last maximum pool size seen; the default of 30 yields 10 locks per kind until the pool MBean
     * is read.
     */
    private static int pmMaxPoolSize = 30;
    /**
     * Time of the last pool-size check; 0 makes the first throttle request perform a check.
     */
    private static long lastCheckedPoolSize = 0;
    private static long POOL_SIZE_CHECK_INTERVAL = 5 * MINUTE;

    /**
     * JMX object name of the managed connection pool whose MaxSize attribute checkThrottlePools
     * reads.
     */
    private static String pmpoolJCAName = "jboss.jca:name=pmpool,service=ManagedConnectionPool";
    private static String pmpoolMaxSizeName = "MaxSize";

    /**
     * Created on first use by getBOM; used for monitor equipment lookups and the domain
     * restriction.
     */
    IOWBOMClient bom;

    /**
     * Rebuilds both throttle maps from the pool size, called only while the static class lock is
     * held by the two getters. If the MBean read fails the old size is kept, so the maps are
     * rebuilt only on the very first call or when the size really changes. Example: MaxSize 30
     * gives 30 / 3 = 10 locks keyed 0 to 9 in each map; MaxSize 2 gives 0, which is raised to 1.
     */
    private static synchronized void checkThrottlePools() {
        // Stamped before the lookup, so a failing MBean read is retried only after another full
        // interval rather than on every request.
        lastCheckedPoolSize = System.currentTimeMillis();
        int pmPoolMaxSizeTemp = pmMaxPoolSize;
        try {
            Object obj = MBeanDeployer.getMBeanAttributeValue(pmpoolJCAName, pmpoolMaxSizeName);
            pmPoolMaxSizeTemp =  (Integer)obj;
            log.debug("pmpool max size: " + ((Integer)obj));
        } catch (JMException e) {
            log.error("Unable to retrieve the max connections from PMPool", e);
        }
        if (pmPoolMaxSizeTemp != pmMaxPoolSize || accessThrottles == null) { // has changed... need to recalculate the throttle pools
            pmMaxPoolSize = pmPoolMaxSizeTemp;
            // Both maps get the same count; for example MaxSize 31 also gives 10 because of
            // integer division.
            int throttleSize = pmMaxPoolSize / 3;
            if (throttleSize == 0) throttleSize = 1;

            maxAccessThrottles = throttleSize;
            accessThrottles = new HashMap<Integer, ThrottleObject>();
            for (int i = 0; i < maxAccessThrottles; i++) {
                accessThrottles.put(i, new ThrottleObject(i));
            }

            maxInsertThrottles = throttleSize;
            insertThrottles = new HashMap<Integer, ThrottleObject>();
            for (int i = 0; i < maxInsertThrottles; i++) {
                insertThrottles.put(i, new ThrottleObject(i));
            }
        }
    }

    /**
     * The index moves before it is read, so with 10 locks successive calls return 1, 2, … 9, 0, 1.
     * If a rebuild shrinks the maps, an index beyond the new size is caught by the >= test and
     * wrapped to 0; for example index 9 with a new size of 3 becomes 10, then 0.
     */
    public static synchronized ThrottleObject getInsertThrottleObject() {
        if (System.currentTimeMillis() - lastCheckedPoolSize > POOL_SIZE_CHECK_INTERVAL) {
            checkThrottlePools();
        }
        currentInsertThrottle++;
        if (currentInsertThrottle >= maxInsertThrottles) currentInsertThrottle = 0;
        return insertThrottles.get(currentInsertThrottle);
    }

    /**
     * Same round-robin scheme as getInsertThrottleObject, over the read locks; every read path
     * that holds one keeps it for its whole transaction.
     */
    private static synchronized ThrottleObject getAccessThrottleObject() {
        if (System.currentTimeMillis() - lastCheckedPoolSize > POOL_SIZE_CHECK_INTERVAL) {
            checkThrottlePools();
        }
        currentAccessThrottle++;
        if (currentAccessThrottle >= maxAccessThrottles) currentAccessThrottle = 0;
        return accessThrottles.get(currentAccessThrottle);
    }

    /**
     * Creates the DAO, registering the data source and loading the query definitions if they aren't loaded yet.
     */
    public PollingResultsDAOImpl() {
        // Obtained first because the last step of the constructor, initRetentionTableMap, needs
        // it.
        retentionService = (IRetentionPolicyMBean) Factory.getInstance(IRetentionPolicyMBean.class);

        // Load the database access
        if (Context.get(DATASOURCE_KEY) == null) {
            try {
            // Registers the pool in Context once per process; later instances find the entry and
            // skip this, and a lookup failure is rethrown unchecked.
            Context.putEnv(DATASOURCE_KEY, OWJDBCConnection.getDataSource(DATASOURCE_KEY));
            } catch (SQLException e) {
                throw new CheckedExceptionWrapper(e);
            }
        }
        // Decided by the first instance only; later instances reuse the static value.
        if (dbType == null) {
            dbType = OWJDBCConnection.getDataSourceProductName(DATASOURCE_KEY);
            // The comparison is exact and case-sensitive: any product name other than the string
            // "mysql" selects the "Oracle" query variants.
            if (dbType.equals("mysql")) {
                dbType = "MySQL";
            } else {
                dbType = "Oracle";
            }
        }
        // Load the DAO configuration file into the search space, if it isn't already there
        if (env("getLatestPollingResult") == null) {
            // The presence of the "getLatestPollingResult" key serves as the marker that the query
            // file is already loaded, so the file is read once per Context.
            DatasetUtils.load(DATASOURCE_KEY, APP_CONTEXT_ROOT + "etc/polling-results-dao.xml", false, false);
        }
        db = new DB(DATASOURCE_KEY);
        // Queries run through db return at most DB_LIMIT rows, 5000 unless the
        // pm.monitor.report.limit.count property says otherwise.
        db.setLimit(DB_LIMIT);
        // Initialize the tables in Context to save query calls on the DB
        retentionService.initRetentionTableMap();
        userService = (IUserService) Factory.getInstance(IUserService.class);
    }

    /**
     * Retrieve an instance of this class.
     *
     * @return A new instance of this DAO
     */
    public static IPollingResultsDAO getInstance() {
        // Each call builds a fresh DAO with its own formatter and service references, while the
        // caches, throttles and database type stay shared through static fields.
        return new PollingResultsDAOImpl();
    }

    /**
     * Gets the attribute series ID for an attribute. This method caches IDs so that repeated attribute IDs don't
     * require additional queries.
     *
     * If the attribute was already looked up without success, the DB is only queried again when forceLookup is true;
     * otherwise the cached ATTRIBUTE_SERIES_ID_NOT_FOUND marker is returned.
     *
     * @param pSubscriptionOID
     *            Subscription to which the attribute is attached
     * @param pAttribute
     *            <i>Composite</i> attribute name (may include series name if applicable)
     * @param forceLookup
     *            If true and the attribute is cached as unknown, the DB will be queried again
     * @return ID for the attribute, ATTRIBUTE_SERIES_ID_NOT_FOUND for a cached unknown attribute, or null if no ID is
     *         found after a DB lookup
     */
    private String getAttributeID(String pSubscriptionOID, String pAttribute, boolean forceLookup) {
        debug("Getting ID for attribute " + pAttribute);
        // Check the cache...
        String key = pSubscriptionOID + pAttribute;
        // Cache keys join the subscription OID and composite name with no separator, and the known
        // cache is tried before the unknown cache.
        String retVal = attributeDefToIDMap.get(key);
        if (retVal == null) {
            retVal = attributeDefToUnknownIDMap.get(key);
        }

        // If we still have nothing, do the lookup...
        if (retVal == null || (forceLookup && retVal.equals(ATTRIBUTE_SERIES_ID_NOT_FOUND))) {
            // Split out the attribute name and series name for the query
            int _delimIndex = pAttribute.indexOf(SERIES_DELIMITER);
            // Splits at the first "~": "Available Bytes~C:" gives name "Available Bytes" and
            // series "C:"; with no "~" the series is null.
            String _attrName = _delimIndex >= 0 ? pAttribute.substring(0, _delimIndex) : pAttribute;
            String _seriesName = _delimIndex >= 0 ? pAttribute.substring(_delimIndex + 1) : null;

            // Fill in the query to look up the ID and run it...
            String _seriesClause = _seriesName == null ? "is null" : "= ?";
            // The template's {0} receives "is null" or "= ?", so the number of bound parameters,
            // two or three, always matches the placeholders.
            String _query = MessageFormat.format(env("getAttributeID"), _seriesClause);
            Object[] _queryParms = _seriesName == null ? new Object[] { pSubscriptionOID, _attrName }
                : new Object[] { pSubscriptionOID, _attrName, _seriesName };
            DB.Result _result = db.query(_query, _queryParms);

            // If we got a result, add it to the map, otherwise add an "ATTRIBUTE UNKNOWN" entry
            if (_result != null && !_result.isEmpty()) {
                // Only the first row is used if several match.
                retVal = _result.first().get("ow_attrseriesid");
                attributeDefToIDMap.put(key, retVal);
            } else {
                retVal = null;
                // The marker is cached while null is returned for this fresh miss, so later calls
                // within 15 minutes receive the marker string rather than null unless forceLookup
                // is set.
                attributeDefToUnknownIDMap.put(key, ATTRIBUTE_SERIES_ID_NOT_FOUND);
            }
        }
        return retVal;
    }

    /**
     * Gets the IDs for all attributes and series for the given subscription and list of attribute IDs.
     *
     * @param pSubscriptionOID
     *            Subscription to which the attributes must belong
     * @param pAttributeIDs
     *            List of attribute IDs <i>possibly including aggregations, but without series</i>
     * @return Map where the key is the short attribute series ID and the value is the full attribute ID built from the
     *         composite attribute name (including series)
     */
    private Map<String, String> getFullAttributeIDMap(String pSubscriptionOID, Collection<String> pAttributeIDs) {
        // All attribute IDs must share one monitor, because the monitor OID is taken from the
        // first ID only and reused for every entry built below.
        Preconditions.checkNotNull(pSubscriptionOID, "Subscription must not be null");
        Preconditions.checkNotNull(pAttributeIDs, "Attribute collection must not be null");
        Preconditions.checkArgument(!pAttributeIDs.isEmpty(), "Attribute collection must not be empty");

        Map<String, String> _idMap = new HashMap<String, String>();

        // Extract the monitor OID from the first attribute ID
        String _monitorOID = PMUtil.extractMonitorOID(pAttributeIDs.iterator().next());
        // From the list of IDs, remove aggregation info from any attribute name and get the unique base names
        // Since min/max can't be aggregated, we need to extract just the attribute name from those (so strip -min and
        // -max)
        Collection<String> _attributeNames = PMUtil.extractAttributeNames(pAttributeIDs);
        Collection<String> attributeBaseNames = new HashSet<String>();
        for (String attrName : _attributeNames) {
            // A name ending in the MIN or MAX display name is cut back to what precedes its last
            // occurrence, so a min or max request resolves to the rows of its base attribute; the
            // HashSet folds duplicates.
            if (attrName.endsWith(AggregationType.MIN.getDisplayName())) {
                attributeBaseNames.add(StringUtils.substringBeforeLast(attrName, AggregationType.MIN
                    .getDisplayName()));
            } else if (attrName.endsWith(AggregationType.MAX.getDisplayName())) {
                attributeBaseNames.add(StringUtils.substringBeforeLast(attrName, AggregationType.MAX
                    .getDisplayName()));
            } else {
                attributeBaseNames.add(attrName);
            }
        }
        // Attribute names are joined with the flag set to true, as in getAttributeIDMap, whereas
        // lists of numeric IDs elsewhere pass false.
        String _attrInClause = PollingResultsDAOUtil.join(", ", attributeBaseNames, true);

        // Now do the actual query
        DB.Result _result =
            db.query(MessageFormat.format(env("getAttributeIDMap"), _attrInClause), pSubscriptionOID);
        if (_result != null) {
            // Add an entry for each attribute series ID in the result, mapping it to its full attribute ID
            for (HashObject _row : _result) {
                // One entry is made per row, so a base attribute with three series yields three
                // entries whose values differ in the series part of the composite name.
                String _attrName = createCompositeAttributeName(_row.get("ow_name"), _row.get("ow_seriesname"));
                _idMap.put(_row.get("ow_attrseriesid"), PMUtil.constructAttributeID(_attrName, _monitorOID,
                    pSubscriptionOID));
            }
        }
        return _idMap;
    }

    /**
     * Gets IDs for a list of attribute names and any series names (if specified) that match those names. The method can
     * also handle attribute names that include series names (composite names). So, the pAttributes parameter may
     * include "Available Bytes~C:" and "Available Bytes~D:" and the returned map will have one entry under the key
     * "Available Bytes" and the list of all matching IDs (even from different monitor OIDs).
     *
     * @param pSubscriptionOID
     *            Subscription to which the attributes must belong
     * @param pAttributes
     *            List of attribute/series names for which IDs are to be returned. This collection should be a Set so
     *            that no DB calls are made for duplicate values.
     * @param pIncludeSeries
     *            Whether to include series in the query, or strip the series from the passed names
     * @return Map where the key is a distinct attribute name <i>without series</i> and the values are lists of IDs that
     *         match that attribute. If the name contained a series, then this method tries to only return the attribute
     *         IDs where the series names match.
     */
    private Map<String, Set<String>> getAttributeIDMap(String pSubscriptionOID, Collection<String> pAttributes,
        boolean pIncludeSeries) throws OWBOMAPIException {
        // Empty input is rejected rather than producing an empty IN list in the SQL.
        Preconditions.checkNotNull(pSubscriptionOID, "Subscription must not be null");
        Preconditions.checkNotNull(pAttributes, "Attribute collection must not be null");
        Preconditions.checkArgument(!pAttributes.isEmpty(), "Attribute collection must not be empty");

        Map<String, Set<String>> _idMap = new HashMap<String, Set<String>>();

        // First strip off any aggregation type and series name from the collection of names
        // to be used in the DB query, but keep a map of which requested names required which
        // name in the query
        Map<String, String> _actualNameMap = getAttributeNameMap(pSubscriptionOID, pAttributes);
        // Several requested names can share one query name; the set keeps each once in the IN
        // clause.
        Set<String> _actualNames = new HashSet<String>(_actualNameMap.values());

        String _attrInClause = PollingResultsDAOUtil.join(", ", _actualNames, true);
        // With series excluded, only rows whose series name is null match, so pivoting off returns
        // just the series-less IDs.
        String _seriesClause = pIncludeSeries ? "" : " and ow_seriesname is null";
        // The series clause is appended to the template text before formatting, so it lands after
        // whatever the template ends with.
        String _query = MessageFormat.format(env("getAttributeIDMap") + _seriesClause, _attrInClause);
        debug("Getting attribute IDs with query: " + _query);

        DB.Result _result = db.query(_query, pSubscriptionOID);

        // Now fill in the map based on the valid series for each mapped column
        if (_result != null) {
            for (HashObject _row : _result) {
                // Get the set of requested names that match the name from the row
                for (String _name : getKeysWithValue(_actualNameMap, (String) _row.get("ow_name"))) {
                    // Populate the map entry
                    Set<String> _seriesIDs = _idMap.get(_name);
                    if (_seriesIDs == null) {
                        _seriesIDs = new HashSet<String>();
                        _idMap.put(_name, _seriesIDs);
                    }
                    _seriesIDs.add(_row.get("ow_attrseriesid"));
                }
            }
        }

        return _idMap;
    }

    /**
     * Retrieves the set of map keys with the designated value. Values are compared with equals(); null values never
     * match.
     *
     * @param pMap
     *            Map from which valid map keys are to be returned
     * @param pValue
     *            Value that must match the map value
     * @return Set of map keys where the value stored for that key equals that specified by pValue
     */
    private <T1, T2> Collection<T1> getKeysWithValue(Map<T1, T2> pMap, T2 pValue) {
        Collection<T1> _keys = new ArrayList<T1>();

        // Iterate over each entry in the map and, if they match, add them to the return list
        for (Map.Entry<T1, T2> _entry : pMap.entrySet()) {
            // Costs a full scan of the map per call; getAttributeIDMap makes one such call per
            // result row.
            if (_entry.getValue() != null && _entry.getValue().equals(pValue)) {
                trace("Returning key %s for value %s", _entry.getKey(), pValue);
                _keys.add(_entry.getKey());
            }
        }
        return _keys;
    }

    /**
     * Gets a map of attributes names based on what is defined in the subscription attribute definitions. Aggregation
     * types are removed unless the aggregated name itself is a defined attribute.
     *
     * @param pSubscriptionOID
     *            Subscription to which the attributes belong
     * @param pAttributes
     *            Names of attributes to be processed
     * @return Map where the key is the requested name and the value is the name to use in the query
     */
    private Map<String, String> getAttributeNameMap(String pSubscriptionOID, Collection<String> pAttributes)
        throws OWBOMAPIException {
        Map<String, String> _nameMap = new HashMap<String, String>();

        // First get the attribute definitions so that the query contains all the
        // relevant attribute/series names to name matches can be found
        IPollingAttributeDAO _attributeDAO = PollingAttributeDAO.getInstance();
        // Definitions are fetched once per call, not once per attribute.
        Map<String, IPollingAttributeDef> _attrDefs = _attributeDAO.getAttributeDefs(pSubscriptionOID);

        for (String _attribute : pAttributes) {
            // first check for a composite name and if it doesn't exist there, use the attribute name
            String _realName = null;
            // An aggregated name is kept whole only when the subscription defines an attribute
            // under that exact name; otherwise AggregationType strips it to the base name.
            if (AggregationType.isAggregate(_attribute) && _attrDefs != null
                    && _attrDefs.get(_attribute) != null) {
                _realName = _attribute;
            } else {
                _realName = AggregationType.getAttributeName(_attribute);
            }
            _nameMap.put(_attribute, _realName);
        }

        return _nameMap;
    }

    /**
     * Creates a set of the short OIDs of all <i>aggregated</i> columns that may appear for the specified attribute. For
     * all intents and purposes, this processing doesn't vary by attribute - which is to say, every attribute (that is,
     * attribute name) by definition may have one or more series names for an aggregate, or at most one (aka. the
     * "total" series) for a non-aggregate.
     *
     * @param pSubscriptionOID
     *            Full (BOM) OID of the subscription that must include the attribute name
     * @param pAttributeName
     *            Name of the attribute for which IDs should be returned
     * @param pIncludeOverall
     *            Whether the overall series should be included
     * @return Set of IDs for the specified attribute name, or an empty set if no matching IDs were found
     */
    private Set<String> getCompositeAttributeIDs(String pSubscriptionOID, String pAttributeName,
        boolean pIncludeOverall) {
        Set<String> _attributeIDs = new HashSet<String>();

        // Selects either "getCompositeAttributeIDs" or "getCompositeAttributeIDsIncludeOverall",
        // so both query keys must exist.
        String _queryId = "getCompositeAttributeIDs" + (pIncludeOverall ? "IncludeOverall" : "");
        DB.Result _result = db.query(env(_queryId), pSubscriptionOID, pAttributeName);
        if (_result != null) {
            for (HashObject _row : _result) {
                _attributeIDs.add(_row.<String> get("ow_attrseriesid"));
            }
        }

        return _attributeIDs;
    }

    /**
     * Creates a composite attribute name of the form <i>displayName</i>~<i>seriesName</i>.
     *
     * @param pAttributeName
     *            <i>Display</i> name of the attribute, which must not be null
     * @param pSeriesName
     *            Series for the metric
     *
     * @return Composite name for the attribute
     */
    private String createCompositeAttributeName(String pAttributeName, String pSeriesName) {
        Preconditions.checkNotNull(pAttributeName, "Attribute name must not be null");
        if (pSeriesName == null) {
            return pAttributeName; // If no series specified, just return the attribute name
        }
        // For example ("Available Bytes", "C:") gives "Available Bytes~C:"; normalizeAttributes
        // also uses this with a subscription OID in the first position to build temp-table
        // records.
        return String.format("%s%s%s", pAttributeName, SERIES_DELIMITER, pSeriesName);
    }

    @Override
    public List<PollingResult> getCumulativePollingResults(String pSubscriptionOID, String pEntityOID,
        String pAttribute, int pPeriod, Date pStart, Date pEnd) {
        // Stays null when the retention service lists no tables; when tables exist but hold no
        // rows the result is an empty list.
        List<PollingResult> _results = null;

        // If we're querying the raw data, we can return only those fields that actually have data by aliasing
        // the ow_value to the various non-raw fields so they have anything as well (i.e., set avg=value, min=value, etc)
        // For non-RAW data, include all the fields right up front, since it's not guaranteed that min, max, etc are
        // populated
        String _selectList = pPeriod == PollingResult.PERIOD_RAW ? env("rawSelect") : env("fullSelect");

        // Called with the original pEnd, which may be null; the null check that substitutes the
        // current time happens later, inside the transaction.
        List<String> _tableNames = retentionService.getTableNames(pSubscriptionOID, pPeriod, pStart, pEnd);

        if (!_tableNames.isEmpty()) {
            _results = new ArrayList<PollingResult>(1000);
            final List<PollingResult> _myResults = _results;
            DB.AutoCleanupTX _tx = new DB.AutoCleanupTX() {
                @Override
                public void execute() throws Exception {
                    // The read lock is held across every per-table query, so one caller's scan of
                    // many tables counts as a single concurrent reader.
                    synchronized (getAccessThrottleObject()) {
                        // Do the query for the current table...
                        List<PollingResult> _partialResults;
                        Date _endTime = pEnd != null ? pEnd : getDefaultEndTime();
                        String _attributeID =
                            PollingResultsDAOImpl.this.getAttributeID(pSubscriptionOID, pAttribute, false);
                        // An unknown attribute ends the transaction early and leaves the list
                        // empty.
                        if (_attributeID == null) {
                            return;
                        }

                        // At most RetentionPolicyMBean.MAX_TABLE_DAYS_INCLUDED tables are read,
                        // taken in the order the retention service listed them.
                        for (int i = 0; i < Math.min(
                            RetentionPolicyMBean.MAX_TABLE_DAYS_INCLUDED, _tableNames.size()); i++) {
                            // Get the data from the current table and add it to the results...
                            String _sql = MessageFormat.format(
                                PollingResultsDAOImpl.this.env("getPollingResultsBetween"), _selectList,
                                _tableNames.get(i));
                            debug("getCumulativePollingResults: Query = %s", _sql);
                            debug("getCumulativePollingResults: EntityOID = %s",
                                getShortOID(pEntityOID));
                            debug("getCumulativePollingResults: Attribute = %s", pAttribute);
                            debug("getCumulativePollingResults: StartTime = %s", pStart);
                            debug("getCumulativePollingResults: EndTime = %s", _endTime);
                            // Bind order is start, end, short entity OID and attribute ID,
                            // matching the template's placeholders; times go through the shared
                            // formatter.
                            _partialResults =
                                db.query(_sql, new PollingResultMapper(pEntityOID, pPeriod), formatter.format(
                                    pStart), formatter.format(_endTime), getShortOID(pEntityOID),
                                    _attributeID);
                            debug("getCumulativePollingResults: %d results returned from table %s",
                                _partialResults.size(), _tableNames.get(i));
                            if (!_partialResults.isEmpty()) {
                                _myResults.addAll(_partialResults);
                            }
                        }
                    }
                }
            };
            db.execute(_tx);
        }
        return _results;
    }

    @Override
    public Set<String> getCompositeSeriesNames(String pSubscriptionOID, String pAttributeName) {
        Set<String> _seriesNames = new HashSet<String>();

        // Series names come from the attribute definitions, not from polled data, so names never
        // polled are included; getCompositeSeriesNamesForTarget narrows this to polled ones.
        DB.Result _result = db.query(env("getCompositeSeriesNames"), pSubscriptionOID, pAttributeName);
        if (_result != null) {
            for (HashObject _row : _result) {
                _seriesNames.add(_row.<String> get("ow_seriesname"));
            }
        }

        return _seriesNames;
    }

    @Override
    public Set<String> getCompositeSeriesNamesForTarget(String pSubscriptionOID, String pAttributeName,
        String targetOID) {
        Set<String> seriesNames = Sets.newHashSet();
        Map<String, String> idToSeriesName = Maps.newHashMap();

        // Each row maps one attribute series ID to its series name; the IDs become the IN list for
        // the data tables below.
        DB.Result _result =
            db.query(env("getCompositeSeriesNamesWithIds"), pSubscriptionOID, pAttributeName);
        if (_result != null) {
            for (HashObject _row : _result) {
                idToSeriesName.put(_row.<String> get("ow_attrseriesid"), (String) _row.get("ow_seriesname"));
            }
        }

        // Only look at the raw data polled within the last 30 minutes
        Date end = new Date();
        Date start = new Date(end.getTime() - (30 * MINUTE));

        // Passes the same period value of 1 that getPollingResults uses, over the 30-minute window
        // computed above.
        List<String> tableNames = retentionService.getTableNames(pSubscriptionOID, 1, start, end);
        if (!tableNames.isEmpty()) {
            for (String tableName : tableNames) {
                // The IN list is the same for every table, although it is rebuilt on each pass.
                String _attrInClause =
                    PollingResultsDAOUtil.join(", ", idToSeriesName.keySet(), false);
                // When the attribute has no series IDs, no table is queried and the set stays
                // empty.
                if (!StringUtils.isEmpty(_attrInClause)) {
                    String _sql =
                        MessageFormat.format(env("getSeriesIDsForAttribute"), tableName, _attrInClause);

                    if (log.isDebugEnabled()) {
                        log.debug("getCompositeSeriesNamesForTarget sql = " + _sql + " oid = "
                                + getShortOID(targetOID));
                    }
                    try {
                        // A failure on one table is logged and the loop goes on with the next, so
                        // the set may hold names from only some tables.
                        _result = db.query(_sql, getShortOID(targetOID));

                        if (_result != null) {
                            for (HashObject _row : _result) {
                                String seriesID = (String) _row.get("ow_attributeid");
                                String seriesName = idToSeriesName.get(seriesID);
                                // The set gains one name per returned row; duplicates fold, and an
                                // ID missing from the map adds null.
                                seriesNames.add(seriesName);
                            }
                        }

                    } catch (Throwable t) {
                        log.error("Exception", t);
                    }
                }
            }
        }

        return seriesNames;
    }

    /**
     * Populates a temporary table with the set of records supplied by the user. This table can then be used in a
     * set-based query to isolate the results returned in an aggregation query.
     *
     * @param pTable
     *            Name of the temporary table to be truncated and populated
     * @param pColumns
     *            Names of columns to be populated in the table
     * @param pRecords
     *            Collection of values that will each go into the temporary table. Must be neither null nor empty.
     */
    private void prepareTempTable(String pTable, String[] pColumns, Collection<String> pRecords)
        throws Exception {
        Preconditions.checkNotNull(pRecords, "Record list required");
        // Fails with IllegalStateException on an empty collection, so every caller must have at
        // least one record.
        Preconditions.checkState(!pRecords.isEmpty(), "Record list required");

        // Truncate or delete the table
        if (dbType.toLowerCase().equals("mysql")) {
            // MySql - drop entire table, then create the temp table again
            try {
                // On MySQL the temp table is dropped and recreated on every call, so its column
                // layout always matches pColumns.
                db.query(String.format(env("dropTable"), pTable));
            } catch (Exception _e) {
                // Not a serious error
                debug("Could not drop temporary table %s: %s", pTable, _e.getCause().getMessage());
            }

            try {
                debug("Creating table " + pTable);
                String _createSQL =
                    String.format(env("createTempTable"), pTable, PollingResultsDAOUtil.join(", ",
                        pColumns));
                // A creation failure is only logged; the insert that follows is what then fails.
                db.query(_createSQL);
            } catch (Exception _e) {
                log.error("Failed to populate table", _e);
            }
        } else {
            // Oracle - just truncate the table
            try {
                // On any other database the table must already exist; it is only emptied here, and
                // a failure to empty it is ignored.
                db.query(String.format(env("truncateTable"), pTable));
            } catch (Exception _e) {
                // This isn't a serious error
            }
        }

        Map<String, String> _columnMap = PollingResultsDAOUtil.getColumnMap(pColumns);
        // Each record is split on "~" into as many values as there are columns, so an entity OID
        // fills the first column and an attribute record "sub~name~series" fills all three.
        batchInsert("batchInsertMultiCol", pTable, _columnMap, pRecords, String.valueOf(SERIES_DELIMITER));
    }

    /**
     * Performs a batch insert of the designated data into the temporary table.
     *
     * @param pSQL
     *            SQL used to perform the insert
     * @param pTable
     *            Name of the table being updated
     * @param pColumnMap
     *            Map describing the column names and datatypes for the target table
     * @param pRecords
     *            Collection of values that will each go into the temporary table
     * @param pColumnDelimiter
     *            Value used when splitting up the individual values to insert into the temporary table
     */
    private void batchInsert(String pSQL, String pTable, Map<String, String> pColumnMap,
        Collection<String> pRecords, String pColumnDelimiter) throws Exception {
        // Column names come from the map's key order; the split values of each record are bound in
        // that same position order.
        String _insertColumns = PollingResultsDAOUtil.join(", ", pColumnMap.keySet(), false);
        String _placeholders = PollingResultsDAOUtil.createJDBCParmString(pColumnMap.size());
        // The template receives table, column list and "?" placeholders in that order, one
        // placeholder per column.
        String _insertSQL = String.format(env(pSQL), pTable, _insertColumns, _placeholders);

        debug("Inserting %d records with query: %s", pRecords.size(), _insertSQL);
        try {
            // One statement runs per record rather than a JDBC batch, so the cost grows with the
            // record count.
            for (String _record : pRecords) {
                db.query(_insertSQL, PollingResultsDAOUtil.createJDBCValueArray(_record, pColumnDelimiter,
                    pColumnMap.size()));
            }
        } catch (Exception _e) {
            // Rolls back the caller's transaction before rethrowing, so a failed temp-table fill
            // abandons the whole procedure call that followed it.
            db.rollback();
            log.error("Failed to prepare data with query: " + _insertSQL, _e);
            throw _e;
        }
    }

    @Override
    public Map<String, List<APMDataPoint>> getLatestAttributeDataPoints(String pSubscriptionOID,
        List<String> pEntityOIDs, Set<String> pAttributeIDs, int pPeriod, Date pStart, Date pEnd)
        throws Exception {
        // Same flow as getAttributeDataPoints but with the "getLatestDataPoints" procedure, keyed
        // by attribute ID.
        String _sql = env("getLatestDataPoints" + dbType);

        return getDataPoints(pSubscriptionOID, pEntityOIDs, pAttributeIDs, pPeriod, pStart, pEnd,
            new AttributeDataPointMapper(), _sql);
    }

    @Override
    public Map<String, List<APMDataPoint>> getAttributeDataPoints(String pSubscriptionOID,
        List<String> pEntityOIDs, Set<String> pAttributeIDs, int pPeriod, Date pStart, Date pEnd)
        throws Exception {
        debug("Entering getAttributeDataPoints");

        // Results are keyed by attribute ID through AttributeDataPointMapper;
        // getEquipmentDataPoints runs the same procedure but keys by equipment.
        String _sql = env("getEntityDataPoints" + dbType);
        return getDataPoints(pSubscriptionOID, pEntityOIDs, pAttributeIDs, pPeriod, pStart, pEnd,
            new AttributeDataPointMapper(), _sql);
    }

    @Override
    public Map<String, List<APMDataPoint>> getEquipmentDataPoints(String pSubscriptionOID,
        List<String> pEntityOIDs, Set<String> pAttributeIDs, int pPeriod, Date pStart, Date pEnd)
        throws Exception {

        debug("Entering getEquipmentDataPoints");

        String _sql = env("getEntityDataPoints" + dbType);
        // The mapper is given the requested attribute IDs up front instead of through setKeyData,
        // which getDataPoints calls only for attribute mappers.
        return getDataPoints(pSubscriptionOID, pEntityOIDs, pAttributeIDs, pPeriod, pStart, pEnd,
            new EquipmentDataPointMapper(pAttributeIDs), _sql);
    }

    @Override
    public Map<String, List<APMDataPoint>> getAggregateDataSeries(String pSubscriptionOID,
        List<String> pEntityOIDs, Set<String> pAttributeIDs, List pDataContext, String pSQLConstraint,
        int pPeriod, Date pStart, Date pEnd) throws Exception {

        String _sql = env("getAggrEntityDataPoints" + dbType);
        // With one attribute the points are keyed by equipment; with several they are keyed by
        // attribute.
        IDataPointMapper mapper =
            pAttributeIDs.size() > 1 ? new AttributeDataPointMapper() : new EquipmentDataPointMapper();
        List<String> entityOIDs = pEntityOIDs;

        // A data context replaces pEntityOIDs entirely: a container yields its equipment members,
        // an equipment context its own items, and an empty outcome falls back to all equipment
        // monitored for the first attribute in set order.
        if (pDataContext != null && pDataContext.size() > 0) {

            IDataContext context = (IDataContext) pDataContext.get(0);
            entityOIDs = getEntityListFromContext(context);
            String[] attributeIDs = pAttributeIDs.toArray(new String[pAttributeIDs.size()]);
            if (CollectionUtils.isEmpty(entityOIDs)) {
                entityOIDs = getEquipmentOidsForAttribute(attributeIDs[0]);
            }
        }
        // The final argument 1 reaches the stored procedure as its get_data_points parameter;
        // getAggregateDataSummary passes 0 to the same procedure.
        Map<String, List<APMDataPoint>> dataPoints = getAggrDataPoints(pSubscriptionOID, entityOIDs,
            pAttributeIDs, pPeriod, pStart, pEnd, mapper, _sql, 1);

        Map<String, List<APMDataPoint>> results = new HashMap<String, List<APMDataPoint>>();
        // group by timePolled
        // key is entityoid, value is a map where the key is the polled time and the value is the summed value
        Map<String, Map<Date, Double>> tempResults = new HashMap<String, Map<Date, Double>>();
        // aggregate list of data points, adding together the values for points
        // with the same timepolled and group by entityoid
        for (Map.Entry<String, List<APMDataPoint>> entry : dataPoints.entrySet()) {
            // Points of each key are summed per polled time. Example: (t1, 2.0), (t1, 3.5), (t2,
            // 1.0) become (t1, 5.5) and (t2, 1.0).
            Map<Date, Double> aggrResult = tempResults.get(entry.getKey());
            if (aggrResult == null) {
                aggrResult = new HashMap<Date, Double>();
                tempResults.put(entry.getKey(), aggrResult);
            }
            for (APMDataPoint dp: entry.getValue()) {
                Double value = aggrResult.get(dp.getTimePolled());
                if (value == null)
                    value = 0.0;
                value += dp.getValue();
                aggrResult.put(dp.getTimePolled(), value);
            }
        }
        for (Map.Entry<String, Map<Date, Double>> trEntry : tempResults.entrySet()) {
            List<APMDataPoint> dpList = new ArrayList<APMDataPoint>();
            // Output points follow HashMap order, not time order, so callers that need a timeline
            // must sort.
            for (Map.Entry<Date, Double> entry : trEntry.getValue().entrySet()) {
                APMDataPoint dp = new APMDataPoint();
                dp.setTimePolled(entry.getKey());
                dp.setValue(entry.getValue().doubleValue());
                dpList.add(dp);
            }
            results.put(trEntry.getKey(), dpList);
        }
        return results;
    }

    @Override
    public Map<String, List<APMDataPoint>> getAggregateDataSummary(String pSubscriptionOID,
        List<String> pEntityOIDs, Set<String> pAttributeIDs, List pDataContext, String pSQLConstraint,
        int pPeriod, Date pStart, Date pEnd) throws Exception {

        String _sql = env("getAggrEntityDataPoints" + dbType);
        IDataPointMapper mapper =
            pAttributeIDs.size() > 1 ? new AttributeDataPointMapper() : new EquipmentDataPointMapper();
        // Null entity lists pass through unchanged unless a data context supplies one.
        List<String> entityOIDs = null;
        if (pEntityOIDs != null) {
            entityOIDs = pEntityOIDs;
        }

        if (pDataContext != null && pDataContext.size() > 0) {
            IDataContext context = (IDataContext) pDataContext.get(0);
            entityOIDs = getEntityListFromContext(context);
            String[] attributeIDs = pAttributeIDs.toArray(new String[pAttributeIDs.size()]);
            if (CollectionUtils.isEmpty(entityOIDs)) {
                entityOIDs = getEquipmentOidsForAttribute(attributeIDs[0]);
            }
        }

        // Returned without the per-time summing that getAggregateDataSeries applies.
        Map<String, List<APMDataPoint>> _data = getAggrDataPoints(pSubscriptionOID, entityOIDs, pAttributeIDs,
            pPeriod, pStart, pEnd, mapper, _sql, 0);

        if (log.isDebugEnabled()) {
            debugDump(_data);
        }
        return _data;
    }

    private IContainerService getContainerService() {
        // Created lazily without locking; only container contexts in getEntityListFromContext need
        // it.
        if (containerService == null) {
            containerService = (IContainerService) Factory.getInstance(IContainerService.class);
        }
        return containerService;
    }

    private IContainerMemberService getContainerMemberService() {
        if (containerMemberService == null) {
            containerMemberService = (IContainerMemberService) Factory.getInstance(IContainerMemberService.class);
        }
        return containerMemberService;
    }

    private IOWBOMClient getBOM() throws Exception {
        // Created on first use; getEquipmentOidsForAttribute and updateWhereClauseForDomain share
        // it.
        if (bom == null) {
            bom = (IOWBOMClient) Factory.getInstance(IOWBOMClient.class);
        }
        return bom;
    }

    private List<String> getEquipmentOidsForAttribute(String attrName) {
        // The monitor OID is parsed from the attribute ID, and every equipment manager recorded as
        // monitored by that monitor is returned.
        String monitorOID = PMUtil.extractMonitorOID(attrName);
        List<String> oids = Lists.newArrayList();
        List<MonitorEquipState> results;
        try {
            results = BOMUtil.query(MonitorEquipState.class).where("MonitorOID").eq(monitorOID).results(getBOM());
            for (MonitorEquipState state : results) {
                oids.add(state.getEquipMgrOID());
            }
        } catch (OWBOMNotFoundException e) {
        } catch (Exception e) {
            log.error("Exception", e);
        }
        return oids;
    }

    private List<String> getEquipmentOidsForSubscription(String subscriptionOid) {
        List<String> oids = Lists.newArrayList();
        PreparedStatement _st = null;
        Connection _conn = null;
        try {
            _conn = OWJDBCUtility.getConnection();
            StringBuffer _sql = new StringBuffer();
            _sql.setLength(0);
            // Only enabled equipment in the 'Normal' management state of the subscription's
            // monitor is returned; the subquery must yield a single monitor row.
            _sql.append("Select ow_subjectoid FROM pmmonitorequipstatetbl WHERE ow_enabled = 1 and ow_devicemgmtstate = 'Normal' and ow_monitoroid = (select pmmonitortbl_oid from pmmonitortbl where ow_subscriptionoid = ?)");

            if (log.isTraceEnabled()) {
                log.trace(_sql.toString());
            }

            _st = _conn.prepareStatement(_sql.toString());
            _st.setString(1, subscriptionOid);
            ResultSet _rs = _st.executeQuery();
            while (_rs.next()) {
                String _subjOid = _rs.getString("ow_subjectoid");
                oids.add(_subjOid);
            }
        } catch (Exception _e) {
            log.error("removeInvFilters encountered ", _e);
            // Returns whatever OIDs were read before the failure; the finally block still releases
            // the connection and statement.
            return oids;
        } finally {
            OWJDBCUtility.cleanup(_conn, _st);
        }

        return oids;
    }

    private List<String> getEntityListFromContext(IDataContext dataContext) {
        List<String> entityList = Lists.newArrayList();
        if (dataContext == null) {
            return entityList;
        }
        // Any entity type other than "Container" or "EquipmentManager" yields an empty list, and
        // callers then fall back to their own equipment lookup.
        if ("Container".equals(dataContext.getEntityType())) {
            // if container, look up its equipment members
            String contextID = (String) dataContext.getContextItems().get(0);
            // Takes the text after the first "::" as the numeric container ID; for example
            // "Container::42" gives 42, and a non-numeric remainder throws NumberFormatException.
            int cid = Integer.valueOf(contextID.substring(contextID.indexOf("::") + 2));
            Container container = getContainerService().findById(cid);
            List<ContainerMember> members = getContainerMemberService().findAllForEntityType(container, "EquipmentManager");
            for (ContainerMember m: members) {
                entityList.add(m.memberOID());
            }
        } else if ("EquipmentManager".equals(dataContext.getEntityType())) {
            // if equipment, the context items are the OIDs
            entityList.addAll(dataContext.getContextItems());
        }
        return entityList;
    }

    /**
     * Called only when debug logging is on; writes one entry per point, so large results produce
     * large logs.
     */
    private void debugDump(Map<String, List<APMDataPoint>> results) {
        for (Map.Entry<String, List<APMDataPoint>> entry : results.entrySet()) {
            for (APMDataPoint dataPoint : entry.getValue()) {
                log.debug("\nkey " + entry.getKey() + "\nvalue " + dataPoint.getValue() + " date "
                        + dataPoint.getTimePolled());
            }
        }
    }

    // Keeps only the entries whose attribute ID has exactly three '~'-separated parts
    private Map<String, String> pruneCompositeAttributeIDs(Map<String, String> pAttributeIDsMap) {
        Map<String, String> map = new HashMap<String, String>();

        for (Map.Entry<String, String> entry : pAttributeIDsMap.entrySet()) {
            // Example: a value with three "~"-separated parts, such as "a~b~c", is kept, while
            // "a~b" is dropped; StringTokenizer skips empty parts, so "a~~b" also counts as two.
            StringTokenizer st = new StringTokenizer(entry.getValue(), "~");
            if (st.countTokens() == 3) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    private Map<String, List<APMDataPoint>> getAggrDataPoints(String pSubscriptionOID, List<String> pEntityOIDs,
        Set<String> pAttributeIDs, int pPeriod, Date pStart, Date pEnd, IDataPointMapper pDataMapper, String pSQL,
        int get_data_points) throws Exception {
        String _sql = pSQL;
        Map<String, List<APMDataPoint>> _data = new HashMap<String, List<APMDataPoint>>();

        // Keys are short attribute series IDs and values the full IDs; the keys become the IN list
        // passed to the procedure.
        Map<String, String> _attributeIDMap = pruneCompositeAttributeIDs(getFullAttributeIDMap(pSubscriptionOID, pAttributeIDs));
        String _tableNames = null;

        debug("getAttrsAggrDataPoints: Entered");
        // A period of 0 means the caller let the length of the time range choose the retention
        // period.
        if (pPeriod == 0) {
            pPeriod = PMUtil.getPeriodFromTimeRange(pStart, pEnd);
        }

        if (pDataMapper instanceof AttributeDataPointMapper) {
            debug("Will key results based on attribute ID");
            // Only the attribute mapper receives the ID map; the equipment mapper keys by entity
            // and needs no lookup.
            pDataMapper.setKeyData(_attributeIDMap); // Send the attribute IDs so that results will be keyed by attribute
        }
        if (_attributeIDMap != null && !_attributeIDMap.isEmpty()) {
            List<String> _tableList = retentionService.getTableNames(pSubscriptionOID, pPeriod, pStart, pEnd);
            // Table names reach the procedure as one comma-separated string, not as separate
            // parameters.
            _tableNames = PollingResultsDAOUtil.join(",", _tableList, false);

            String userOID = userService.findOidForCurrentUser();
            OWUser user = userService.findByOid(userOID);
            // The current user must resolve to a user record here; getDataPoints instead falls
            // back to user ID 0 when there is no current user.
            long userID = user.getId();

            trace("getAggregateDataPoints: Attributes=%s", PollingResultsDAOUtil.join(", ",
                PMUtil.extractAttributeNames(pAttributeIDs), false));
            trace("getAggregateDataPoints: Period=%d, StartTime=%s, EndTime=%s", pPeriod, pStart, pEnd);

            if (_tableNames != null && !_tableNames.isEmpty()) {
                // Parameter order must match the procedure's signature: tables, entity temp table,
                // subscription, attribute IDs, value column, start, end, data-point flag, domain
                // ID, access code, user ID.
                Object[] _parms = new Object[] { _tableNames, PM_TMP_JOIN_ENTITIES, pSubscriptionOID,
                    PollingResultsDAOUtil.join(", ", _attributeIDMap.keySet(), false), OW_VALUE,
                    formatter.format(pStart), formatter.format(pEnd), get_data_points,
                    userService.getDomainIdForCurrentUser(),
                    getAccessCodeInt(userService.getDomainAccessForCurrentUser().getAccessType()), userID };
                DB.AutoCleanupTX _tx = new DB.AutoCleanupTX() {
                    @Override
                    public void execute() throws Exception {
                        // The temp table is filled and the procedure called in the same
                        // transaction and under one read lock, so the procedure joins against
                        // exactly this call's entity rows.
                        synchronized (getAccessThrottleObject()) {
                            // Populate the hosts temporary table
                            prepareTempTable(PM_TMP_JOIN_ENTITIES, entityColumns, pEntityOIDs);

                            DB.Result _result = callProcedure(_sql, _parms);
                            if (_result != null && _result.size() > 0) {
                                debug("Procedure returned %d results", _result.size());

                                // Map the results to a object to return
                                try {
                                    // Entries are copied into the outer map because the anonymous
                                    // transaction cannot replace the local variable.
                                    Map<String, List<APMDataPoint>> _mappedResults = pDataMapper.mapData(_result);
                                    if (_mappedResults != null) {
                                        for (Map.Entry<String, List<APMDataPoint>> _entry : _mappedResults.entrySet()) {
                                            _data.put(_entry.getKey(), _entry.getValue());
                                        }
                                    }
                                } catch (Exception _e) {
                                    log.error("Error mapping results", _e);
                                }
                            } else {
                                debug("Procedure returned 0 results");
                            }
                        }
                    }
                };

                if (log.isDebugEnabled()) {
                    debug("Calling procedure %s with the following parameters:", _sql);
                    for (int i = 0; i < _parms.length; i++) {
                        debug("Parameter %d = %s", i + 1, _parms[i]);
                    }
                }
                try {
                    db.execute(_tx);
                } catch (CheckedExceptionWrapper ce) {
                    if (log.isDebugEnabled()) {
                        log.debug("Error executing procedure", ce);
                    }
                    throw ce;
                } catch (Throwable _t) {
                    log.warn("ERROR executing procedure", _t);
                }
            }

            debug("getAggregateDataPoints: Returning %d entities with datapoints", _data != null ? _data.size() : 0);
            debug("getAggregateDataPoints: Exiting");
        } else {
            if (log.isDebugEnabled()) {
                log.debug("attributeIDMap is empty, returning");
            }
        }

        return _data;
    }

    private Map<String, List<APMDataPoint>> getDataPoints(String pSubscriptionOID, List<String> pEntityOIDs,
        Set<String> pAttributeIDs, int pPeriod, Date pStart, Date pEnd, IDataPointMapper pDataMapper, String pSQL)
        throws Exception {
        String _sql = pSQL;
        Map<String, List<APMDataPoint>> _data = new HashMap<String, List<APMDataPoint>>();

        // only get the attributes for this subscription
        Map<String, String> _attributeIDMap = pruneCompositeAttributeIDs(getFullAttributeIDMap(pSubscriptionOID, pAttributeIDs));
        String _tableNames = null;

        debug("getDataPoints: Entered");
        debug("sql = " + _sql);

        if (pPeriod == 0) {
            pPeriod = PMUtil.getPeriodFromTimeRange(pStart, pEnd);
        }

        if (pDataMapper instanceof AttributeDataPointMapper) {
            debug("Will key results based on attribute ID");
            pDataMapper.setKeyData(_attributeIDMap);    // Send the attribute IDs so that results will be keyed by attribute
        }

        if (_attributeIDMap != null && !_attributeIDMap.isEmpty()) {
            List<String> _tableList = retentionService.getTableNames(pSubscriptionOID, pPeriod, pStart, pEnd);
            _tableNames = PollingResultsDAOUtil.join(",", _tableList, false);

            // Stays 0 when no user is logged in, and is passed to the procedure that way.
            long userID = 0L;
            String userOID = userService.findOidForCurrentUser();
            if (userOID != null) {
                OWUser user = userService.findByOid(userOID);
                userID = user.getId();
            }

            debug("getDataPoints: Attributes=%s", PollingResultsDAOUtil.join(", ", PMUtil.extractAttributeNames(pAttributeIDs), false));
            debug("getDataPoints: Period=%d, StartTime=%s, EndTime=%s", pPeriod, pStart, pEnd);

            // In this case, we're dealing with something processed by a stored procedure
            if (_tableNames != null && !_tableNames.isEmpty()) {
                // Same layout as in getAggrDataPoints without the data-point flag, and with ow_avg
                // as the value column.
                Object[] _parms = new Object[] { _tableNames, PM_TMP_JOIN_ENTITIES, pSubscriptionOID,
                    PollingResultsDAOUtil.join(", ", _attributeIDMap.keySet(), false), OW_AVG,
                    formatter.format(pStart), formatter.format(pEnd), userService.getDomainIdForCurrentUser(),
                    getAccessCodeInt(userService.getDomainAccessForCurrentUser().getAccessType()), userID };
                DB.AutoCleanupTX _tx = new DB.AutoCleanupTX() {
                    @Override
                    public void execute() throws Exception {
                        synchronized (getAccessThrottleObject()) {
                            // Populate the hosts temporary table
                            prepareTempTable(PM_TMP_JOIN_ENTITIES, entityColumns, pEntityOIDs);

                            // A closed-cursor error on Oracle comes back as a null result and is
                            // logged as no data, not as a failure.
                            DB.Result _result = callProcedure(_sql, _parms);
                            if (_result != null && _result.size() > 0) {
                                debug("Procedure returned %d results", _result.size());

                                // Map the results to a object to return
                                try {
                                    Map<String, List<APMDataPoint>> _mappedResults = pDataMapper.mapData(_result);
                                    if (_mappedResults != null) {
                                        for (Map.Entry<String, List<APMDataPoint>> _entry : _mappedResults.entrySet()) {
                                            _data.put(_entry.getKey(), _entry.getValue());
                                        }
                                    }
                                } catch (Exception _e) {
                                    log.error("Error mapping results", _e);
                                }
                            } else {
                                debug("Procedure returned 0 results");
                            }
                        }
                    }
                };

                if (log.isDebugEnabled()) {
                    debug("Calling procedure %s with the following parameters:", _sql);
                    for (int i = 0; i < _parms.length; i++) {
                        debug("Parameter %d = %s", (i + 1), _parms[i]);
                    }
                }
                try {
                    db.execute(_tx);
                } catch (CheckedExceptionWrapper ce) {
                    if (log.isDebugEnabled()) {
                        log.debug("Error executing procedure", ce);
                    }
                    // Only wrapped checked exceptions propagate; runtime failures are logged and
                    // an empty map is returned.
                    throw ce;
                } catch (Throwable _t) {
                    log.warn("ERROR executing procedure", _t);
                }
            }

            debug("getDataPoints: Returning %d entities with datapoints", _data != null ? _data.size() : 0);
            debug("getDataPoints: Exiting");
        } else {
            if (log.isDebugEnabled()) {
                log.debug("attributeIDMap is empty, returning");
            }
        }

        return _data;
    }

    /**
     * Returns the top (or bottom) entity data points for a particular attribute within a subscription.
     *
     * @param pSubscriptionOID
     *            Subscription for which data is to be returned
     * @param pEntityOIDs
     *            Entities to restrict the query to; null or empty means no restriction
     * @param pAttribute
     *            Attribute ID for which data will be returned as a set of data points
     * @param pPeriod
     *            Data retention period of the data to be returned. If 0 is entered, the period is determined by the
     *            length of the time span between pStart and pEnd.
     * @param pStart
     *            Start time for the data points
     * @param pEnd
     *            End time for the data points
     * @param pTop
     *            True for the top entities, false for the bottom
     * @param pCount
     *            Number of entities to return
     * @param overrideDomainID
     *            Domain to use if greater than 0, otherwise the current user's domain is used
     * @return Map of the data points keyed by entity
     */
    @Override
    public synchronized Map<String, List<APMDataPoint>> getTopEntityDataPoints(String pSubscriptionOID, List<String> pEntityOIDs, String pAttribute,
        int pPeriod, Date pStart, Date pEnd, boolean pTop, int pCount, long overrideDomainID) throws Exception {
        // The method is synchronized on the instance, so top-N requests on one DAO run one at a
        // time, in addition to holding a read lock.
        debug("getTopEntityDataPoints: Entered");

        Map<String, List<APMDataPoint>> _data = new HashMap<String, List<APMDataPoint>>();
        // The single attribute is wrapped in a list so the shared ID-map lookup can be reused.
        Map<String, String> _attributeIDMap = pruneCompositeAttributeIDs(getFullAttributeIDMap(pSubscriptionOID, Lists.newArrayList(pAttribute)));

        if (_attributeIDMap != null) {
            debug("attributeIDMap values for attribute = "+PollingResultsDAOUtil.join(", ", _attributeIDMap.keySet(), false));
        }

        if (_attributeIDMap != null && !_attributeIDMap.isEmpty() ) {
            if (_attributeIDMap == null || _attributeIDMap.isEmpty()) {
                getAttributeID(pSubscriptionOID, pAttribute, false);
            }

            if (pPeriod == 0) {
                pPeriod = PMUtil.getPeriodFromTimeRange(pStart, pEnd);
            }

            String _tableNames = null;
            String _sql = env("getTopEntityDataPoints" + dbType);
            trace("%s: SubscriptionOID=%s, AttributeName=%s, Period=%d, StartTime=%s, EndTime=%s", "getTopEntityDataPoints", pSubscriptionOID, pAttribute, pPeriod, pStart, pEnd);
            List<String> _tableList = retentionService.getTableNames(pSubscriptionOID, pPeriod, pStart, pEnd);
            _tableNames = PollingResultsDAOUtil.join(",", _tableList, false);

            String userOID = userService.findOidForCurrentUser();
            OWUser user = userService.findByOid(userOID);
            long userID = user.getId();

            if (_tableNames != null && !_tableNames.isEmpty()) {
                // The entity temp table is used only when entities were given; otherwise null is
                // passed as the table name and the temp table is left as it is.
                final String _entityTable = pEntityOIDs != null && !pEntityOIDs.isEmpty() ? PM_TMP_JOIN_ENTITIES : null;
                // A positive overrideDomainID replaces the current user's domain, while the access
                // code and user ID still come from the current user.
                long domainID = overrideDomainID > 0 ? overrideDomainID : userService.getDomainIdForCurrentUser();
                // Top or bottom is passed as "1" or "0" and the count as a string, both bound as
                // text parameters.
                final Object[] _parms = new Object[] { _tableNames, _entityTable, pSubscriptionOID, PollingResultsDAOUtil.join(", ", _attributeIDMap.keySet(), false),
                                          formatter.format(pStart), formatter.format(pEnd), pTop ? "1" : "0", String.valueOf(pCount), domainID, getAccessCodeInt(userService.getDomainAccessForCurrentUser().getAccessType()), userID };
                DB.AutoCleanupTX _tx = new DB.AutoCleanupTX() {
                    @Override
                    public void execute() throws Exception {
                        synchronized (getAccessThrottleObject()) {
                            if (_entityTable != null) {
                                // Populate the hosts temporary table
                                prepareTempTable(_entityTable, entityColumns, pEntityOIDs);
                            }

                            DB.Result _result = callProcedure(_sql, _parms);

                            if (_result != null && _result.size() > 0) {
                                debug("Procedure returned %d results", _result.size());

                                // Map the results to a object to return
                                try {
                                    // Results are always keyed by equipment, whatever the
                                    // attribute.
                                    IDataPointMapper _dataMapper = new EquipmentDataPointMapper();
                                    Map<String, List<APMDataPoint>> _mappedResults = _dataMapper.mapData(_result);
                                    if (_mappedResults != null) {
                                        for (Map.Entry<String, List<APMDataPoint>> _entry : _mappedResults.entrySet()) {
                                            _data.put(_entry.getKey(), _entry.getValue());
                                        }
                                    }
                                } catch (Exception _e) {
                                    log.error("Error mapping results", _e);
                                }
                            } else {
                                debug("Procedure returned 0 results");
                            }
                        }
                    }
                };

                if (log.isDebugEnabled()) {
                    debug("Calling procedure %s with the following parameters:", _sql);
                    for (int i = 0; i < _parms.length; i++) {
                        debug("Parameter %d = %s", (i + 1), _parms[i]);
                    }
                }
                try {
                    db.execute(_tx);
                } catch (Throwable _t){
                    log.warn("ERROR executing procedure", _t);
                }
            }

            debug("%s: Returning %d entities with datapoints", "getTopEntityDataPoints", _data != null ? _data.size() : 0);
            debug("getTopEntityDataPoints: Exiting");
        } else {
            if (log.isDebugEnabled()) {
                log.debug("attributeIDMap is empty, returning, attribute = " + pAttribute);
                try {
                    // This logging-only lookup also fills the attribute caches as a side effect.
                    log.debug("attribtue id = " + getAttributeID(pSubscriptionOID, pAttribute, false));
                } catch (Exception e) {
                    log.debug("attribtue id = not found");
                }
            }
        }

        return _data;
    }

    @Override
    public Map<String, List<APMDataPoint>> getCompositeDataPoints(String pEntityOID, String pAttributeID,
        int pPeriod, Date pStart, Date pEnd, boolean pIncludeOverall) {
        debug("getCompositeDataPoints: Entered, entityOID = " +  pEntityOID + " attributeID = " + pAttributeID);

        Map<String, List<APMDataPoint>> _data = new HashMap<String, List<APMDataPoint>>();

        // Subscription and attribute name are both parsed from the full attribute ID, so no
        // subscription parameter is needed.
        String _subscriptionOID = PMUtil.extractSubscriptionOID(pAttributeID);
        String _attributeName = PMUtil.extractAttributeName(pAttributeID);

        // Get the attribute IDs for composite attribute series names
        Set<String> _attributeIDs = getCompositeAttributeIDs(_subscriptionOID, _attributeName, pIncludeOverall);
        String _tableNames = null;
        // A period of 0 is replaced by one derived from the time range before any tables are
        // listed.
        pPeriod = pPeriod == 0 ? PMUtil.getPeriodFromTimeRange(pStart, pEnd) : pPeriod;
        if (CollectionUtils.isEmpty(_attributeIDs)) {
            debug("composite attribute ids is empty, returning no data");
            return _data;
        }
        List<String> _tableList = retentionService.getTableNames(_subscriptionOID, pPeriod, pStart, pEnd);
        _tableNames = PollingResultsDAOUtil.join(",", _tableList, false);

        if (_tableNames != null && !_tableNames.isEmpty()) {

            // In this case, we're dealing with something processed by a stored procedure
            Object[] _parms = new Object[] { _tableNames, pEntityOID, _subscriptionOID, PollingResultsDAOUtil.join(", ", _attributeIDs, false),
                                            OW_AVG, formatter.format(pStart), formatter.format(pEnd) };

            String _sql = env("getCompositeDataPoints" + dbType);
            if (log.isDebugEnabled()) {
                debug("Calling procedure %s with parameters:", _sql.trim());
                for (int i = 0; i < _parms.length; i++) {
                    debug("Parameter %d=%s", i + 1, _parms[i]);
                }
            }

            DB.Result _result = callProcedure(_sql, _parms);

            if (_result != null && _result.size() > 0) {
                debug("Procedure returned %d results", _result.size());
                IDataPointMapper _mapper = new IDataPointMapper() {

                    @Override
                    public void setKeyData(Object pKeyData) {
                        // This does nothing, but is required per the interface
                    }

                    @Override
                    public Map<String, List<APMDataPoint>> mapData(DB.Result pResult) throws Exception {
                        Map<String, List<APMDataPoint>> _compositeData = new HashMap<String, List<APMDataPoint>>();

                        // Iterate over each row in the result, keying the points by composite attribute name
                        for (HashObject _row : pResult) {
                            // Points are grouped under the composite name, so series "C:" and "D:"
                            // of "Available Bytes" become separate keys "Available Bytes~C:" and
                            // "Available Bytes~D:".
                            String _attrName = createCompositeAttributeName(_row.<String>get("ow_name"), _row.<String>get("ow_seriesname"));
                            APMDataPoint _point = new APMDataPoint();
                            _point.setTimePolled(formatter.parse(_row.<String>get("ow_polled")));
                            // A null value becomes 0 rather than being skipped, so gaps show as
                            // zero points.
                            _point.setValue(_row.<String>get("ow_value") == null ? 0 : Double.parseDouble(_row.<String>get("ow_value")));

                            // Add the data point to the appropriate existing set...
                            List<APMDataPoint> _points = _compositeData.get(_attrName);
                            if (_points == null) {
                                _points = new ArrayList<APMDataPoint>();
                                _compositeData.put(_attrName, _points);
                            }
                            _points.add(_point);
                        }
                        return _compositeData;
                    }
                };

                // Map the results to a object to return
                try {
                    // On a mapping failure the map stays as the empty one created at the top.
                    _data = _mapper.mapData(_result);
                } catch (Exception _e) {
                    log.error("Error mapping results", _e);
                }
            }
            else {
                debug("Procedure returned 0 results");
            }
        }

        debug("getCompositeDataPoints: Exiting");
        return _data;
    }

    @Override
    public PollingResult getLatestPollingResult(String pSubscriptionOID, String pEntityOID, String pAttribute, int pPeriod) {
        List<PollingResult> _results = null;

        // If we're querying the raw data, we can return only those fields that actually have data by aliasing
        // the ow_value to the various non-raw fields so they have anything as well (i.e., set avg=value, min=value, etc)
        // For non-RAW data, include all the fields right up front, since it's not guaranteed that min, max, etc are populated
        String _selectList = pPeriod == PollingResult.PERIOD_RAW ? env("rawSelectAliased") : env("fullSelectAliased");

        // No time range is given, so every table listed for the period is a candidate.
        List<String> _tableNames = retentionService.getTableNames(pSubscriptionOID, pPeriod);
        if (_tableNames != null && !_tableNames.isEmpty()) {
            _results = new ArrayList<PollingResult>(1);
            final List<PollingResult> _myResults = _results;
            DB.AutoCleanupTX _tx = new DB.AutoCleanupTX() {
                @Override
                public void execute() throws Exception {
                    synchronized (getAccessThrottleObject()) {
                        String _attributeID = getAttributeID(pSubscriptionOID, pAttribute, false);
                        // The first table, in the retention service's order, that returns any rows
                        // ends the search, and only its first row is kept.
                        for (int i = 0; i < Math.min(RetentionPolicyMBean.MAX_TABLE_DAYS_INCLUDED, _tableNames.size()); i++) {
                            // Get the data from the current table and add it to the results and return, if -- and only if -- anything comes back...
                            String _table = _tableNames.get(i);
                            String _sql = MessageFormat.format(env("getLatestPollingResult"), _selectList, _table);
                            debug("getLatestPollingResult: Query = %s", _sql);
                            debug("getLatestPollingResult: EntityOID = %s", getShortOID(pEntityOID));
                            debug("getLatestPollingResult: Attribute = %s", pAttribute);

                            List<PollingResult> _partialResult = db.query(_sql, new PollingResultMapper(pEntityOID, pPeriod), getShortOID(pEntityOID), _attributeID);
                            // Return the results of the first query that has anything in the set...
                            debug("getLatestPollingResult: %d results returned from table %s", _partialResult.size(), _tableNames.get(i));
                            if (!_partialResult.isEmpty()) {
                                _myResults.add(_partialResult.get(0));
                                break;
                            }
                        }
                    }
                }
            };
            db.execute(_tx);
        }
        // Null covers both the case with no tables and the case where no table had a row.
        return _results == null || _results.isEmpty() ? null : _results.get(0);
    }

    @Override
    public List<PollingResult> getPollingResults(String pSubscriptionOID, String pEntityOID, Date pTime) {
        // Picks the single table that holds pTime; a null result means no such table, and the
        // method returns null.
        String _tableName = retentionService.getTableName(pSubscriptionOID, 1, pTime, false);
        List<PollingResult> _result = null;

        if (_tableName != null) {
            final String _sql = MessageFormat.format(env("getPollingResultsAtTime"), env("rawSelect"), _tableName);
            debug("getPollingResults: Query = %s", _sql);
            debug("getPollingResults: EntityOID = %s", getShortOID(pEntityOID));
            debug("getPollingResults: Time = %s", pTime);

            // Binds the short entity OID then the formatted time; no transaction or throttle lock
            // is taken for this query.
            _result = db.query(_sql, new PollingResultMapper(pEntityOID, 1), getShortOID(pEntityOID), formatter.format(pTime));
            debug("getPollingResults: %d results returned from table %s", _result.size(), _tableName);
        }

        return _result;
    }

    @Override
    public List<PollingResult> getCumulativeCompositePollingResults(String pSubscriptionOID, String pEntityOID, String pAttribute, int pPeriod, Date pStart, Date pEnd) {
        List<PollingResult> _results = null;

        // If we're querying the raw data, we can return only those fields that actually have data by aliasing
        // the ow_value to the various non-raw fields so they have anything as well (i.e., set avg=value, min=value, etc)
        // For non-RAW data, include all the fields right up front, since it's not guaranteed that min, max, etc are populated
        String _selectList = pPeriod == PollingResult.PERIOD_RAW ? env("rawSelect") : env("fullSelect");

        List<String> _tableNames = retentionService.getTableNames(pSubscriptionOID, pPeriod, pStart, pEnd);

        if (!_tableNames.isEmpty()) {
            _results = new ArrayList<PollingResult>(1000);
            final List<PollingResult> _myResults = _results;
            DB.AutoCleanupTX _tx = new DB.AutoCleanupTX() {
                @Override
                public void execute() throws Exception {
                    synchronized (getAccessThrottleObject()) {
                        // Do the query for the current table...
                        List<PollingResult> _partialResults;
                        // A null end means now; unlike getCumulativePollingResults the start must
                        // be given.
                        Date _endTime = pEnd != null ? pEnd : new Date();
                        // The overall series is included alongside the named series.
                        Set<String> _attributeIDs = getCompositeAttributeIDs(pSubscriptionOID, pAttribute, true);
                        if (_attributeIDs.isEmpty()) {
                            return;
                        }
                        // The IDs are written into the SQL text, not bound, so the same IN list is
                        // used for every table.
                        String _attrInClause = PollingResultsDAOUtil.join(", ", _attributeIDs, false);
                        for(int i = 0; i < Math.min(RetentionPolicyMBean.MAX_TABLE_DAYS_INCLUDED, _tableNames.size()); i++) {
                            // Get the data from the current table and add it to the results...
                            String _sql = MessageFormat.format(env("getCompositePollingResultsBetween"), _selectList, _tableNames.get(i), _attrInClause);
                            debug("getCumulativeCompositePollingResults: Query = %s", _sql);
                            debug("getCumulativeCompositePollingResults: EntityOID = %s", getShortOID(pEntityOID));
                            debug("getCumulativeCompositePollingResults: Attribute = %s", pAttribute);
                            debug("getCumulativeCompositePollingResults: StartTime = %s", pStart);
                            debug("getCumulativeCompositePollingResults: EndTime = %s", _endTime);
                            _partialResults = db.query(_sql, new PollingResultMapper(pEntityOID, pPeriod), formatter.format(pStart), formatter.format(_endTime), getShortOID(pEntityOID));
                            debug("getCumulativeCompositePollingResults: %d results returned from table %s", _partialResults.size(), _tableNames.get(i));
                            if (!_partialResults.isEmpty()) {
                                _myResults.addAll(_partialResults);
                            }
                        }
                    }
                }
            };
            db.execute(_tx);
        }
        return _results;
    }

    @Override
    public List<PollingResult> getLatestCompositePollingResult(String pSubscriptionOID, String pEntityOID, final String pAttribute, final int pPeriod) {
        List<PollingResult> _results = null;

        // If we're querying the raw data, we can return only those fields that actually have data by aliasing
        // the ow_value to the various non-raw fields so they have anything as well (i.e., set avg=value, min=value, etc)
        // For non-RAW data, include all the fields right up front, since it's not guaranteed that min, max, etc are populated
        final String _selectList = pPeriod == PollingResult.PERIOD_RAW ? env("rawSelectAliased") : env("fullSelectAliased");

        List<String> _tableNames = retentionService.getTableNames(pSubscriptionOID, pPeriod);
        if (_tableNames != null && !_tableNames.isEmpty()) {
            _results = new ArrayList<PollingResult>(1);
            final List<PollingResult> _myResults = _results;
            DB.AutoCleanupTX _tx = new DB.AutoCleanupTX() {
                @Override
                public void execute() throws Exception {
                    synchronized (getAccessThrottleObject()) {
                        // With no composite IDs the transaction ends early and the empty list is
                        // returned.
                        Set<String> _attributeIDs = getCompositeAttributeIDs(pSubscriptionOID, pAttribute, true);
                        if (_attributeIDs.isEmpty()) {
                            return;
                        }
                        String _attrInClause = PollingResultsDAOUtil.join(", ", _attributeIDs, false);

                        for (int i = 0; i < Math.min(RetentionPolicyMBean.MAX_TABLE_DAYS_INCLUDED, _tableNames.size()); i++) {
                            // Get the data from the current table and add it to the results and return, if -- and only if -- anything comes back...
                            String _table = _tableNames.get(i);

                            String _sql = MessageFormat.format(env("getLatestCompositePollingResult"), _selectList, _table, _attrInClause);
                            debug("getLatestCompositePollingResult: Query = %s", _sql);
                            debug("getLatestCompositePollingResult: EntityOID = %s", getShortOID(pEntityOID));
                            debug("getLatestCompositePollingResult: Attribute = %s", pAttribute);

                            List<PollingResult> _partialResult = db.query(_sql, new PollingResultMapper(pEntityOID, pPeriod), getShortOID(pEntityOID));
                            // Return the results of the first query that has anything in the set...
                            debug("getLatestCompositePollingResult: %d results returned from table %s", _partialResult.size(), _table);
                            // Unlike getLatestPollingResult, every row of the first non-empty
                            // table is kept, one per series.
                            if (!_partialResult.isEmpty()) {
                                _myResults.addAll(_partialResult);
                                break;
                            }
                        }
                    }
                }
            };
            db.execute(_tx);
        } else {
            debug("getLatestCompositePollingResult: no tables to query!");
        }
        // Null when no tables exist, an empty list when tables exist but hold no matching rows.
        return _results;
    }

    /**
     * One value ready for insertion, with OIDs already shortened. The field named period carries
     * the formatted polled-time string supplied by getKeysForBatch, and insertRawRecords binds it
     * as the polled column.
     */
    static class PollingKey {
        String subscriptionOID;
        String entityOID;
        String period;
        long polledTime;
        String metricType;
        String value;
        String attrID;

        PollingKey(String pSubscriptionOID, String pEntityOID, String pAttrId, long pPolledTime, String pPeriod, String pMetricType, String pValue) {
            this.subscriptionOID = pSubscriptionOID;
            this.entityOID = pEntityOID;
            this.attrID = pAttrId;
            this.polledTime = pPolledTime;
            this.period = pPeriod;
            this.metricType = pMetricType;
            this.value = pValue;
        }

        @Override
        public int hashCode() {
            // Combines the inherited Object hash with entity, polled time, the polled-time string,
            // attribute and subscription; value and metric type take no part.
            return new HashCodeBuilder(283150489, 1932576483).appendSuper(super.hashCode()).append(entityOID).append(polledTime).append(period).append(attrID).append(subscriptionOID).toHashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (!(object instanceof PollingKey)) {
                return false;
            }
            PollingKey rhs = (PollingKey) object;
            // Compares the same fields as hashCode, combined with the inherited Object equality.
            return new EqualsBuilder().appendSuper(super.equals(object)).append(entityOID, rhs.entityOID).append(polledTime, rhs.polledTime)
                .append(period, rhs.period).append(attrID, rhs.attrID).append(subscriptionOID, rhs.subscriptionOID).isEquals();
        }
    }

    private List<PollingKey> getKeysForBatch(Collection<IPollingSessionResult> pResults) {
        // One key is made per normalized value; denormalized values are ignored here because
        // normalizeAttributes has already moved every value it could resolve.
        ArrayList<PollingKey> _pollingKeys = new ArrayList<PollingKey>(500);

        trace("Getting polling keys for normalized results");
        for (IPollingSessionResult _result : pResults) {
            // Each result's time is formatted once and shared by all of its values.
            String _polled = formatter.format(new Date(_result.getPolledDateTimeMillis()));
            String _subscriptionShortOID = getShortOID(_result.getSubscriptionOID());
            String _entityShortOID = getShortOID(_result.getEntityOID());

            for (IPollingAttributeValue _data : _result.getNormalizedValues()) {
                _pollingKeys.add(new PollingKey(_subscriptionShortOID, _entityShortOID, String.valueOf(_data.getID()),
                        _result.getPolledDateTimeMillis(), _polled, Integer.toString(_data.getMetricType()), Double.toString(_data.getValue())));
            }
        }
        return _pollingKeys;
    }

    abstract static class Query {
        /**
         * persistPollingResults calls this once per key inside its transaction; an implementation
         * adds a batch entry rather than running a statement.
         */
        abstract void execute(DB pDb, PollingKey pKey) throws Exception;
    }

    private int[] persistPollingResults(Query pQuery, Collection<PollingKey> pKeys) {
        int[] _failures = null;

        // The insert lock is held across every attempt and every sleep, so a failing batch keeps
        // its lock for the whole retry sequence.
        synchronized (getInsertThrottleObject()) {
            try {

                // Up to four attempts. Trace: after failures on the first three attempts the
                // sleeps are 500, 1000 and 2000 ms; the fourth failure commits whatever succeeded,
                // then sleeps 4000 ms before the loop ends, about 7.5 s in all.
                int retryCount = 4;
                int sleepTime = 500;

                while (retryCount > 0) {
                    retryCount--;

                    db.begin();

                    for (PollingKey _key : pKeys) {

                        try {
                            pQuery.execute(db, _key);
                        } catch (BatchUpdateException bue) {
                            log.error(String.format("addBatch on batchUpdate failed: Subscription=%s Entity=%s Attr=%s Polled=%s", _key.subscriptionOID, _key.entityOID, _key.attrID, _key.period));
                        }
                    }

                    try {
                        db.executeBatch();
                        db.commit();
                        break; // if no error, break out so we don't go through the looper again
                    } catch (BatchUpdateException bue) {
                        // Indexes of the failed entries from the latest failed attempt; this is
                        // what the method returns, and it is null on success.
                        _failures = DB.getFailedBatchIndexes(bue);
                        int _failCount = _failures == null ? -1 : _failures.length;
                        if (retryCount <= 0) {
                            log.error("Execute batch failed on some polling results. Failed count = " + _failCount + ", total count = " + pKeys.size(), bue);
                            // On the last attempt the rows that succeeded are committed instead of
                            // rolled back.
                            db.commit();
                        } else {
                            if (log.isDebugEnabled()) {
                                log.debug("Execute batch failed on some polling results, attempting to resubmit. Failed count = " + _failCount + ", total count = " + pKeys.size(), bue);
                            }
                            db.rollback();
                        }
                    } catch (CheckedExceptionWrapper e) {
                        // This failure is rolled back and retried without recording failure
                        // indexes; if it happens on the last attempt, nothing from the batch is
                        // saved.
                        db.rollback();
                    }
                    Thread.sleep(sleepTime);
                    sleepTime *= 2;
                }

            } catch (Exception e) {
                // Reached, for example, when the sleep is interrupted; the open transaction is
                // rolled back.
                log.error("persistsPollingResults failed. Rolling back.", e);
                db.rollback();
            }
        }
        return _failures;
    }

    private void insertRawRecords(List<PollingKey> pPollingKeys, String pTableKey) {
        trace("Inserting detail records into table %s", pTableKey);
        long startInsertTime = System.currentTimeMillis();

        // An empty list returns before any SQL is built or an insert lock is taken.
        if (pPollingKeys.size() == 0) {
            return;
        }

        persistPollingResults(new Query() {
            // Built once per call, with the table name written into the SQL, so every key in this
            // list goes to the same table.
            String sql = String.format(env("insertPollingResult" + dbType), pTableKey);

            @Override
            void execute(DB pDb, PollingKey pKey) throws Exception {
                trace("addBatch: Entity=%s, Attr=%s, Polled=%s, Value=%s", pKey.entityOID, pKey.attrID, pKey.period, pKey.value);
                // Bind order is entity, attribute, metric type, polled-time string and value,
                // matching the insert template.
                pDb.addBatch(sql, new Object[] {pKey.entityOID, pKey.attrID, pKey.metricType, pKey.period, pKey.value });
            }
        }, pPollingKeys);

        log.debug(String.format("Inserted %d records in %d ms", pPollingKeys.size(), System.currentTimeMillis() - startInsertTime));
    }

    @Override
    public void processRollups(String subscriptionOID, DataTableType startingTableType, Date endTime) {
        trace("Processing rollups for subscription %s starting at table type %s with end time %s", subscriptionOID, startingTableType.getDataTableTypeName(), endTime);

        StopWatch stopwatch = new StopWatch();
        stopwatch.start();

        DataTableType curSmallerTableType = startingTableType;
        // Walks up the chain of rollup table types, each level reading from the one below, until
        // no larger type exists.
        DataTableType curLargerTableType = retentionService.getOneSizeLargerRollupTableType(startingTableType);

        Date curIntervalBeginTime = null;
        Date curIntervalEndTime = null;

        Long curLargerTableTypeLastProcessed = null;

        while (curLargerTableType != null) {
            curLargerTableTypeLastProcessed = retentionService.getLastProcessed(subscriptionOID, curLargerTableType.getDataTableTypeID());
            // The first interval starts where PeriodUtils.calcTime puts the instant one
            // millisecond after the last processed mark, and ends one millisecond before the next
            // interval. Example: with a rollup interval R of 3,600,000 ms and start B, the
            // interval ends at B + 3,599,999.
            curIntervalBeginTime = PeriodUtils.calcTime(curLargerTableTypeLastProcessed + 1, 0, curLargerTableType);
            curIntervalEndTime = new Date(curIntervalBeginTime.getTime() + curLargerTableType.getRollupInterval() - 1);
            // Only intervals that end before endTime are processed, so an interval still in
            // progress at endTime waits for a later call.
            while (curIntervalEndTime.compareTo(endTime) < 0) {
                // Get processing parameters for the intervals
                String endTimeString = formatter.format(curIntervalEndTime);
                String beginTimeString = formatter.format(curIntervalBeginTime);
                String curSmallerTableName = retentionService.getTableName(subscriptionOID, curSmallerTableType.getDataTableTypeID(), curIntervalBeginTime, false);
                String curLargerTableName = retentionService.getTableName(subscriptionOID, curLargerTableType.getDataTableTypeID(), curIntervalBeginTime, true);

                // If the data table for this interval is not available, skip the interval
                if (curSmallerTableName == null) {
                    // Setup the next interval to process and then continue onto the next iteration of the while
                    curIntervalBeginTime = new Date(curIntervalBeginTime.getTime() + curLargerTableType.getRollupInterval());
                    // End moves by the same amount as begin, keeping end = begin + interval − 1,
                    // and the last processed mark is left untouched for the skipped interval.
                    curIntervalEndTime = new Date(curIntervalEndTime.getTime() + curLargerTableType.getRollupInterval());
                    continue;
                }

                // Process the data only once the interval has rolled over
                if (PeriodUtils.timeRolledOver(curLargerTableTypeLastProcessed, System.currentTimeMillis(), curLargerTableType, ROLLUP_WAIT_PERIOD)) {
                    debug("Processing rollup from %s to %s between %s and %s ", curSmallerTableName, curLargerTableName, beginTimeString, endTimeString);

                    // First delete the data that we're going to replace in the larger table
                    String deleteQuery = String.format(env("deletePollingRecords"), curLargerTableName);
                    // Deleting the target range first means running a rollup again replaces its
                    // rows rather than doubling them.
                    db.query(deleteQuery, beginTimeString, endTimeString);

                    // Now do the rollup
                    String storedProcSuffix = (curSmallerTableType.getDataTableTypeID() == retentionService.getDetailTableType().getDataTableTypeID()) ? "FromDetail" : "HigherLevel";
                    // The key adds "FromDetail" or "HigherLevel" plus the database type, and the
                    // template receives the larger table, the begin string and the smaller table
                    // in that order.
                    String rollupQuery = String.format(env("processRollup" + storedProcSuffix + dbType), curLargerTableName, beginTimeString, curSmallerTableName);
                    db.query(rollupQuery, beginTimeString, endTimeString);

                    // Finally, update the larger table's last processed marker
                    retentionService.updateLastProcessed(curLargerTableName, subscriptionOID, curLargerTableType.getDataTableTypeID(), curIntervalEndTime.getTime());
                    // The local mark is updated as well, so the rolled-over test for the next
                    // interval uses the new value.
                    curLargerTableTypeLastProcessed = curIntervalEndTime.getTime();
                }

                // Setup the tables and dates for the next interval...
                curIntervalBeginTime = new Date(curIntervalBeginTime.getTime() + curLargerTableType.getRollupInterval());
                curIntervalEndTime = new Date(curIntervalBeginTime.getTime() + curLargerTableType.getRollupInterval() - 1);
            }

            // Set the current end time up-interval to the current tables...
            curSmallerTableType = curLargerTableType;
            // The table type just filled becomes the source for the next level up.
            curLargerTableType = retentionService.getOneSizeLargerRollupTableType(curLargerTableType);
        }

        stopwatch.split();
        if (log.isTraceEnabled()) {
            log.trace("Processed rollups in " + stopwatch.getSplitTime() + " ms");
        }

        stopwatch.stop();
    }

    @Override
    public void reCalculateRollups(String subscriptionOID, DataTableType startingTableType, Date startTime, Date endTime) {
        trace("Re-calculating rollups for subscription %s starting at table type %s with start time %s and end time %s", subscriptionOID, startingTableType.getDataTableTypeName(), startTime, endTime);

        StopWatch stopwatch = new StopWatch();
        stopwatch.start();

        DataTableType curSmallerTableType = startingTableType;
        // Starts one level above startingTableType, like processRollups.
        DataTableType curLargerTableType = retentionService.getOneSizeLargerRollupTableType(startingTableType);

        Date curTableTypeBeginTime = new Date(startTime.getTime());
        Date curTableTypeEndTime = new Date(endTime.getTime());

        Long curLargerTableTypeLastProcessed = null;

        while (curLargerTableType != null) {
            curLargerTableTypeLastProcessed = retentionService.getLastProcessed(subscriptionOID, curLargerTableType.getDataTableTypeID());

            // Table names are looked up once per level from the level's begin time, so every
            // interval of that level reads and writes these two tables.
            String curSmallerTableName = retentionService.getTableName(subscriptionOID, curSmallerTableType.getDataTableTypeID(), curTableTypeBeginTime, false);
            String curLargerTableName = retentionService.getTableName(subscriptionOID, curLargerTableType.getDataTableTypeID(), curTableTypeBeginTime, true);

            // A level is recalculated only when the requested end is no later than that level's
            // last processed mark, so ranges never rolled up are left to processRollups.
            if (curTableTypeEndTime.getTime() <= curLargerTableTypeLastProcessed) {
                Date curIntervalBeginTime = new Date(curTableTypeBeginTime.getTime());
                Date curIntervalEndTime = new Date(curIntervalBeginTime.getTime() + curLargerTableType.getRollupInterval() - 1);

                // Uses <=, so an interval ending exactly at the range end is included.
                while (curIntervalEndTime.compareTo(curTableTypeEndTime) <= 0) {
                    // Get processing parameters for the intervals
                    String endTimeString = formatter.format(curIntervalEndTime);
                    String beginTimeString = formatter.format(curIntervalBeginTime);

                    debug("Re-calculating rollup from %s to %s between %s and %s ", curSmallerTableName, curLargerTableName, beginTimeString, endTimeString);

                    // First delete the data that we're going to replace in the larger table
                    String deleteQuery = String.format(env("deletePollingRecords"), curLargerTableName);
                    db.query(deleteQuery, beginTimeString, endTimeString);

                    // Now do the rollup
                    String rollupQuery = String.format(env("processRollup" + dbType), curLargerTableName, beginTimeString, curSmallerTableName);
                    db.query(rollupQuery, beginTimeString, endTimeString);

                    // Setup the tables and dates for the next interval...
                    curIntervalBeginTime = new Date(curIntervalBeginTime.getTime() + curLargerTableType.getRollupInterval());
                    curIntervalEndTime = new Date(curIntervalBeginTime.getTime() + curLargerTableType.getRollupInterval() - 1);
                }
            }

            // Set the current end time up-interval to the current tables...
            curSmallerTableType = curLargerTableType;
            curLargerTableType = retentionService.getOneSizeLargerRollupTableType(curLargerTableType);

            if (curLargerTableType != null) {
                // Higher levels redo only the single interval of their own size that contains
                // startTime, whatever endTime was originally passed.
                curTableTypeBeginTime = PeriodUtils.calcTime(startTime.getTime(), 0, curLargerTableType);
                curTableTypeEndTime = new Date(curTableTypeBeginTime.getTime() + curLargerTableType.getRollupInterval() - 1);
            }
        }

        stopwatch.split();
        if (log.isTraceEnabled()) {
            log.trace("Re-calculated rollups in " + stopwatch.getSplitTime() + " ms");
        }

        stopwatch.stop();
    }

    private Map<String, List<PollingKey>> mapPollingKeysBySubscription(List<PollingKey> pPollingKeys) {
        // Keys are the short subscription OIDs produced by getKeysForBatch, and each list keeps
        // the keys in input order.
        Map<String, List<PollingKey>> _subscriptionKeyMap = new HashMap<String, List<PollingKey>>();
        trace("Mapping polling keys by subscription");

        for (PollingKey _key : pPollingKeys) {
            List<PollingKey> _subscriptionKeyList = _subscriptionKeyMap.get(_key.subscriptionOID);
            if (_subscriptionKeyList == null) {
                _subscriptionKeyList = new ArrayList<PollingKey>();
                _subscriptionKeyMap.put(_key.subscriptionOID, _subscriptionKeyList);
            }
            _subscriptionKeyList.add(_key);
        }

        return _subscriptionKeyMap;
    }

    /**
     * Static, so attribute creation is serialized across every instance, not just within one DAO.
     */
    private static final Object normalizeLock = new Object();
    /**
     * Moves each denormalized value to the normalized list once it has an ID, creating unknown
     * attribute series in the database first. Results with nothing to normalize pass straight
     * through. When the attribute map or the creation fails, the denormalized values are dropped
     * and only results that still have normalized values are returned. Finally the full
     * subscription-to-ID map is pushed to each subscription's handler config.
     */
    private List<IPollingSessionResult> normalizeAttributes(Collection<IPollingSessionResult> pResults) {
        debug("Entering normalizeAttributes");
        Preconditions.checkNotNull(pResults, "Results must not be null");
        Preconditions.checkState(!pResults.isEmpty(), "Results collection must not be empty");

        // If the batch contains NON-normalized attributes, they are inserted into the attribute table first.
        // After the insert is complete, the values are reconnected to their IDs and moved to the normalized list.
        List<IPollingSessionResult> _normalized = new ArrayList<IPollingSessionResult>(pResults.size());
        List<IPollingSessionResult> _scrubList = null;
        Set<String> _attrTempRecords = new HashSet<String>();
        Set<String> subscriptionOIDs = Sets.newHashSet();

        for (IPollingSessionResult _result : pResults) {
            subscriptionOIDs.add(_result.getSubscriptionOID());
            if (_result.getDenormalizedValues().isEmpty()) {
                _normalized.add(_result);
            } else {
                if (_scrubList == null) {
                    _scrubList = new ArrayList<IPollingSessionResult>();
                }
                _scrubList.add(_result);
                debug("Getting denormalized results");
                for (IPollingAttributeValue _value : _result.getDenormalizedValues()) {
                    // Unnormalized values are designated with an ID value of -1
                    if (_value.getID() == -1) {
                        debug("Adding attribute %s to normalization batch", _value.getName());
                        // For example subscription "S" and value name "Available Bytes~C:" give
                        // "S~Available Bytes~C:", filling the three attribute-series columns.
                        _attrTempRecords.add(createCompositeAttributeName(_result.getSubscriptionOID(), _value.getName()));
                    }
                }
            }
        }

        String subscriptionOID = null;
        if (subscriptionOIDs.size() > 0) {
            // The pruning below looks only at this one subscription's map, picked from the set, so
            // records of other subscriptions in the batch stay in the insert set.
            subscriptionOID = subscriptionOIDs.iterator().next();
        }

        Map<String, Map<String, Integer>> _subscriptionAttrMap = null;

        // The temp attribute list is checked first against the known IDs, so that
        // only really unknown attributes hit the DB
        if (_attrTempRecords != null && !_attrTempRecords.isEmpty()) {
            synchronized (normalizeLock) {
                debug("Entering synchronize block");
                // Remove the temp records for which an ID is already known
                _subscriptionAttrMap = getSubscriptionAttrMap();
                if (_subscriptionAttrMap == null) {
                    // should not happen, but if it does, copy all those
                    // _scrublist objects into _normalized, since we couldn't
                    // normalize anything
                    for (IPollingSessionResult _result : _scrubList) {
                        _result.getDenormalizedValues().clear();
                        if (!_result.getNormalizedValues().isEmpty()) {
                            _normalized.add(_result);
                        }
                    }
                    // exit out since we couldn't do anything
                    return _normalized;
                }
                Map<String, Integer> attrMap = _subscriptionAttrMap.get(subscriptionOID);
                if (attrMap != null) {
                    Iterator<String> recordIter = _attrTempRecords.iterator();
                    while(recordIter.hasNext()) {
                        String tempRecord = recordIter.next();
                        // Strips up to the first "~", so "S~Available Bytes~C:" is checked as
                        // "Available Bytes~C:" against the map keys.
                        String attrName = tempRecord.substring(tempRecord.indexOf(SERIES_DELIMITER.charAt(0))+1);
                        if (attrMap.get(attrName) != null) {
                            if (log.isDebugEnabled()) {
                                log.debug("removing temp record: " + tempRecord);
                            }
                            recordIter.remove();
                        }
                    }
                }
                if (_attrTempRecords != null && !_attrTempRecords.isEmpty()) {
                    debug("Normalizing %d attributes", _attrTempRecords != null ? _attrTempRecords.size() : 0);
                    // Insert the new attributes into a temp JOIN table, from which the attribute series are scrubbed
                    DB.AutoCleanupTX _tx = new DB.AutoCleanupTX() {
                        @Override
                        public void execute() throws Exception {
                            // Fills the attribute-series temp table and then runs the scrub query,
                            // which turns its records into attribute series.
                            prepareTempTable(PM_TMP_JOIN_ATTR_SERIES, attrSeriesColumns, _attrTempRecords);
                            db.query(env("scrubAttributeSeries"));
                        }
                    };

                    // We REALLY don't want this thing to die...
                    try {
                        debug("Processing new attributes");
                        // The transaction object's execute method is called directly here, not
                        // through db.execute.
                        _tx.execute();

                        // Read again so the IDs just created are in the map used to normalize the
                        // values below.
                        _subscriptionAttrMap = getSubscriptionAttrMap();
                    } catch (Exception _e) {
                        // If this fails, drop the denormalized values and keep the rest
                        log.error("An error occurred while processing new attributes. Values for denormalized attributes cannot be saved");
                        debug("Exception", _e.getMessage());

                        // On failure every denormalized value in the batch is dropped, including
                        // those whose attributes already had IDs.
                        for (IPollingSessionResult _result : _scrubList) {
                            _result.getDenormalizedValues().clear();
                            if (!_result.getNormalizedValues().isEmpty()) {
                                _normalized.add(_result);
                            }
                        }
                        _scrubList.clear();

                        log.warn("Leaving normalizeAttributes error executing transaction");
                        return _normalized;
                    }
                }
                debug("leaving synchronize block");
            }
        }

        if (_scrubList == null) {
            _scrubList = Lists.newArrayList();
        }
        // Reached without a map when every attribute already had an ID or nothing needed creating.
        if (_subscriptionAttrMap == null) {
            _subscriptionAttrMap = getSubscriptionAttrMap();
        }
        // Make sure we have an attribute map and if not, copy all those _scrublist values over to
        // _normalized and exit.
        if (_subscriptionAttrMap == null) {
            for (IPollingSessionResult _result : _scrubList) {
                _result.getDenormalizedValues().clear();
                if (!_result.getNormalizedValues().isEmpty()) {
                    _normalized.add(_result);
                }
            }
            _scrubList.clear();
            debug("Leaving normalizeAttributes second BOMAPIException");
            return _normalized;
        }

        debug("Normalizing results");
        Iterator<IPollingSessionResult> _resultIter = _scrubList.iterator();
        while (_resultIter.hasNext()) {
            IPollingSessionResult _result = _resultIter.next();
            Map<String, Integer> _attrMap = _subscriptionAttrMap.get(_result.getSubscriptionOID());
            Iterator<IPollingAttributeValue> _valueIter = _result.getDenormalizedValues().iterator();
            while(_valueIter.hasNext()) {
                IPollingAttributeValue _value = _valueIter.next();
                if (log.isDebugEnabled()) {
                    debug("Setting ID %d for attribute %s", _attrMap.get(_value.getName()), _value.getName());
                }
                // Sets the ID on the caller's own value object, so the results passed in are
                // changed in place.
                _value.setID(_attrMap.get(_value.getName()).intValue());
                debug("Adding normalized value");
                _result.getNormalizedValues().add(_value);
                _valueIter.remove();
            }
            debug("Removing normalized result from scrub list");
            _normalized.add(_result);
            _resultIter.remove();
        }

        // Now push the attribute sets to every subscription
        IPollingAPI _pollingAPI = new PollingAPI();
        // Pushes the map of every subscription the attribute DAO knows about, not only those in
        // this batch; a failed push is logged and the rest continue.
        for (Map.Entry<String, Map<String, Integer>> _entry : _subscriptionAttrMap.entrySet()) {
            String _subscription = _entry.getKey();
            Map<String, Integer> _attrIDMap = _entry.getValue();
            debug("Updating monitor handler config for subscription " + _subscription);
            trace("Attribute ID map = " + _attrIDMap);
            MonitorHandlerConfigNP _handlerConfig = new MonitorHandlerConfigNP();
            _handlerConfig.setAttributeIDMap(_attrIDMap);
            try {
                _pollingAPI.updateHandlerConfig(_subscription, _handlerConfig);
            } catch (Exception _e) {
                // Log it and continue, since the results have already been scrubbed
                log.warn("Could not update normalized attribute set for subscription " + _subscription, _e);
            }
        }
        debug("Leaving normalizeAttributes end of method");
        return _normalized;
    }

    /**
     * Builds a fresh attribute DAO each call, so each call reads the current subscription-to-ID
     * map.
     */
    private Map<String, Map<String, Integer>> getSubscriptionAttrMap() {
        IPollingAttributeDAO _attributeDAO = null;
        try {
            _attributeDAO = PollingAttributeDAO.getInstance();
        }
        catch (OWBOMAPIException _e) {
            // Callers handle a null map by discarding the denormalized values
            log.error("Unable to save some results due to an error retrieving new attribute info.");
            debug("Exception", _e);
            return null;
        }
        Map<String, Map<String, Integer>> _subscriptionAttrMap = _attributeDAO.getAttributeIDMap();
        return _subscriptionAttrMap;
    }

    @Override
    public void insertPollingResults(Collection<IPollingSessionResult> results) {
        trace("Request to insert %s polling results", results.size());

        // Normalization runs before the memory check, so attribute series can be created even for
        // a batch that is then discarded.
        List<IPollingSessionResult> normalizedResults = normalizeAttributes(results);
        Map<String, List<PollingKey>> mappedBySub = mapPollingKeysBySubscription(getKeysForBatch(normalizedResults));
        // Caches the table list per "subscription:typeID" key for the length of this call.
        Map<String, List<HashObject>> tableDataLists = new HashMap<String, List<HashObject>>();
        DataTableType detailTableType = retentionService.getDetailTableType();
        int detailTypeID = detailTableType.getDataTableTypeID();
        long startTime = System.currentTimeMillis();
        // When memory is low the whole batch is dropped, with only a warning.
        if (!PMUtil.belowMemoryThreshold()) {

            for (Map.Entry<String, List<PollingKey>> entry : mappedBySub.entrySet()) {
                String subscription = entry.getKey();
                List<PollingKey> records = entry.getValue();
                long earliestPolledTime = Long.MAX_VALUE;
                long latestPolledTime = 0;
                // Example: polled times 100, 50 and 300 give earliest 50 and latest 300, the span
                // used to find detail tables.
                for (PollingKey key: records) {
                    if (key.polledTime < earliestPolledTime)
                        earliestPolledTime = key.polledTime;
                    if (key.polledTime > latestPolledTime)
                        latestPolledTime = key.polledTime;
                }
                trace("Inserting %d polling results for subscription %s with polled time range between %d and %d",
                        records.size(), subscription, earliestPolledTime, latestPolledTime);

                // Now get a list details tables that correspond to that earliestPolledTime and latestPolledTime
                // If there are multiple detail tables for this subscription and time period, then the insert will be broken up splitting
                // the polling records into their correct tables
                String key = subscription + ":" + detailTypeID;
                List<HashObject> tableDataList = tableDataLists.get(key);
                if (tableDataList == null) {
                    tableDataList = retentionService.getTableList(subscription, detailTypeID, earliestPolledTime, latestPolledTime, true);

                    if (tableDataList != null) {
                        tableDataLists.put(key, tableDataList);
                    }
                }

                // With one table every record goes there without checking its time against the
                // table's bounds.
                if (tableDataList.size() == 1) {
                    HashObject tableData = tableDataList.get(0);
                    String tableName = retentionService.formatTableName(detailTypeID, (String) tableData.get("ow_tableid"));
                    insertRawRecords(records, tableName);
                } else {
                    // split up the polling records into one list per table, according to the date range for each of those tables
                    long[] startTimes = new long[tableDataList.size()];
                    long[] endTimes = new long[tableDataList.size()];
                    String[] tableNames = new String[tableDataList.size()];
                    List<List<PollingKey>> recordsSorted = new ArrayList<List<PollingKey>>();

                    for (int i = 0; i < tableDataList.size(); i++) {
                        HashObject tableData = tableDataList.get(i);
                        String startTimeString = (String) tableData.get("ow_starttime");
                        // Bounds are epoch milliseconds stored as text; a missing start counts as
                        // 0 and a missing end as Long.MAX_VALUE.
                        startTimes[i] = startTimeString == null? 0 : Long.parseLong(startTimeString);
                        String endTimeString = (String) tableData.get("ow_endtime");
                        endTimes[i] = endTimeString == null ? Long.MAX_VALUE : Long.parseLong((String) tableData.get("ow_endtime"));
                        List<PollingKey> recordsPile = new ArrayList<PollingKey>();
                        recordsSorted.add(recordsPile);
                        tableNames[i] = retentionService.formatTableName(detailTypeID, (String) tableData.get("ow_tableid"));
                    }
                    // Sort each record into the list of its corresponding table
                    for (PollingKey curRecord : records) {
                        for (int i = 0; i < tableDataList.size(); i++) {
                            // Both bounds are inclusive, so with tables [0, 999] and [1000, max] a
                            // record at 1000 goes only to the second; a record that fits no table
                            // is not inserted, and one that fits two overlapping tables is
                            // inserted into both.
                            if (curRecord.polledTime <= endTimes[i] && curRecord.polledTime >= startTimes[i]) {
                                recordsSorted.get(i).add(curRecord);
                            }
                        }
                    }

                    for (int i = 0; i < tableDataList.size(); i++) {
                        insertRawRecords(recordsSorted.get(i), tableNames[i]);
                    }
                }

                // Now notify the rollup processor that we need some action down the line...
                DataTableType smallestRollupType = retentionService.getOneSizeLargerRollupTableType(detailTableType);
                int smallestRollupID = smallestRollupType.getDataTableTypeID();
                Date topOfInterval = PeriodUtils.calcTime(latestPolledTime, 0, smallestRollupType);
                long rollupLastProcessed = retentionService.getLastProcessed(subscription, smallestRollupID);
                // PeriodUtils.calcTime with offset 2 from the last processed mark gives the time
                // that the latest polled time must pass, plus ROLLUP_WAIT_PERIOD, before a rollup
                // is queued.
                Date nextRollupPeriod = PeriodUtils.calcTime(rollupLastProcessed, 2, smallestRollupType);
                // First check if the last processed time for the smallest rollup table type has rolled over
                if (latestPolledTime > nextRollupPeriod.getTime() + ROLLUP_WAIT_PERIOD) {
                    debug("The last processed time %d for table type %s rolled over the %s interval because detail records came in at %d. Adding subcription %s to the rollup processing queue to process up to %d", rollupLastProcessed, smallestRollupType.getDataTableTypeName(), smallestRollupType.getDataTableTypeName(), latestPolledTime, subscription, topOfInterval.getTime());
                    retentionService.enqueueForRollupProcessing(subscription, detailTableType, topOfInterval);
                }
                // Now check if rollup re-calculation needs to be done. If the earliest polled time is earlier than the last rollup processing interval,
                // then recalculation of the rollup tables needs be done
                if (earliestPolledTime < rollupLastProcessed) {
                    Date reCalcStartTime = PeriodUtils.calcTime(earliestPolledTime, 0, smallestRollupType);
                    Date reCalcEndTime = new Date(PeriodUtils.calcTime(earliestPolledTime, 1, smallestRollupType).getTime() - 1);
                    retentionService.scheduleForRollupReCalculation(subscription, detailTableType, reCalcStartTime, reCalcEndTime);
                }
            }

            long endTime = System.currentTimeMillis() - startTime;
            // The count logged is the number of session results passed in, not the number of rows
            // inserted.
            log.debug(String.format("Processed %d records in %d ms", results.size(), endTime));
        } else {
            log.warn("Low on memory.  Discarding this batch.");
        }
    }

    private String getShortOID(String pOID) {
        // Keeps the text after the last "::", so "a::b::123" gives "123", and an OID without "::"
        // comes back unchanged.
        if (pOID.indexOf(OID_DELIMITER) >= 0) {
            return pOID.substring(pOID.lastIndexOf(OID_DELIMITER) + OID_DELIMITER.length());
        }
        return pOID;
    }

    private String env(String key) {
        // Returns null for a key not loaded into Context; the constructor relies on that to decide
        // whether to load the query file.
        return (String) Context.get(key);
    }

    private Collection<String> getDerivedTablesForRollups(String pRollupType, String pSubscriptionOID, Date pStartDate, Date pEndDate) {
        List<String> _derivedTables = null;

        // Lists the tables for period 3, which are then unioned for the coarser rollup.
        List<String> _dailyTables = retentionService.getTableNames(pSubscriptionOID, 3, pStartDate, pEndDate);
        Collections.sort(_dailyTables);
        if (_dailyTables != null) {
            _derivedTables = new ArrayList<String>(_dailyTables.size());
            String _dateRangeClause = getDateRangeWhereClause(pStartDate, pEndDate);

            // Union all the daily tables into one derived table
            String retentionTablesUnioned = "(";
            sortDescending(_dailyTables);
            for (String _table : _dailyTables) {
                // Example with tables t2 and t1 after the descending sort: "(select * from t2
                // union all select * from t1 ) r ", the chomp removing the trailing union.
                retentionTablesUnioned = retentionTablesUnioned + String.format(SELECT_FROM_TABLE, _table) + UNION_ALL;
            }
            retentionTablesUnioned = StringUtils.chomp(retentionTablesUnioned, UNION_ALL) + ") r ";
            // The key is the rollup type plus database type, such as "weeklyRollupOracle", and the
            // list always holds exactly one derived-table entry.
            _derivedTables.add(MessageFormat.format(env(pRollupType + dbType), retentionTablesUnioned, _dateRangeClause));
        }

        return _derivedTables;
    }

    /**
     * This just returns an epoch time of 0.
     *
     * @return
     */
    private Date getDefaultStartTime() {
        // Used when a date filter has no start, so the search then covers every table from epoch
        // time on.
        Calendar _cal = Calendar.getInstance();
        _cal.setTimeInMillis(0L);

        return _cal.getTime();
    }

    /**
     * This just returns the current time.
     *
     * @return
     */
    private Date getDefaultEndTime() {
        // Used when a date filter has no end, or by getCumulativePollingResults when pEnd is null.
        return new Date();
    }

    public String buildWhereClause(String pDateClause, String pEntityClause, String pAttributeClause) {
        StringBuilder _clause = new StringBuilder();

        // Joins the non-empty parts with " and ": ("a", "", "c") gives " where a and c", and three
        // empty parts give an empty string.
        if (!pDateClause.isEmpty() || !pEntityClause.isEmpty() || !pAttributeClause.isEmpty()) {
            boolean _initialClauseSet = false;
            _clause.append(" where ");
            if (!pDateClause.isEmpty()) {
                _clause.append(pDateClause);
                _initialClauseSet = true;
            }
            if (!pEntityClause.isEmpty()) {
                if (_initialClauseSet) {
                    _clause.append(" and ");
                }
                _clause.append(pEntityClause);
                _initialClauseSet = true;
            }
            if (!pAttributeClause.isEmpty()) {
                if (_initialClauseSet) {
                    _clause.append(" and ");
                }
                _clause.append(pAttributeClause);
            }
        }
        return _clause.toString();
    }

    @Override
    public List<HashObject> getPollingResultsAsTable(ITrendableResultsQuery pResultsQuery, Map<String, String> aliasMap) {
        // Build the filter parameters...
        List<HashObject> o = new ArrayList<HashObject>();
        String _subscription = pResultsQuery.getSubscription();
        List<String> _attributes = pResultsQuery.getAttributes();
        int _period = pResultsQuery.getPeriod();
        boolean _pivotSeries = pResultsQuery.isPivotSeries();
        Set<IRangeFilter> dateFilters = pResultsQuery.getDateFilters();
        Set<IReportFilter> entityFilters = pResultsQuery.getEntityFilters();
        Set<IReportFilter> attributeFilters = pResultsQuery.getAttributeFilters();
        debug("Subscription: " + _subscription);
        debug("Attributes: " + _attributes);
        debug("Period: " + _period);
        debug("Pivot series: " + _pivotSeries);
        debug("Date filter: " + dateFilters);
        debug("Entity filters: " + entityFilters);
        debug("Attribute filters: " + attributeFilters);
        Map<String, Set<String>> _attributeIDMap = null;
        Collection<String> _pivotColumns = null;
        String _pivotColumnSQL = null;
        String _innerAttributeClause = "";
        if (_attributes != null && !_attributes.isEmpty()) {
            try {
                // IDs include series only when pivoting by series, and each requested name maps to
                // its set of series IDs.
                _attributeIDMap = getAttributeIDMap(_subscription, _attributes, _pivotSeries);
                _innerAttributeClause = createAttrInClause(_attributeIDMap);
                _pivotColumns = createPivotQueryColumns(_subscription, _attributeIDMap, _period, aliasMap);
                if (_pivotColumns != null && !_pivotColumns.isEmpty()) {
                    _pivotColumnSQL = PollingResultsDAOUtil.join(", ", _pivotColumns, false);
                    _pivotColumnSQL = ", " + _pivotColumnSQL;
                }
             } catch (OWBOMAPIException _e) {
                 log.error("BOM error occurred while getting attribute IDs", _e);
                 // A BOM failure returns an empty list rather than running an unfiltered query.
                 return o;
             }
        }
        // Also turns a null pivot list into an empty string, so the formatting below never sees
        // null.
        _pivotColumnSQL = replaceSpaceinAttributeName(_pivotColumnSQL);
        if(dbType.equals("Oracle"))
            _pivotColumnSQL = _pivotColumnSQL.replace("'", "\"");
        // Only the first date filter in the set is used.
        IRangeFilter _dateFilter = dateFilters != null && !dateFilters.isEmpty() ? dateFilters.iterator().next() : null;
        String _dateClause = Filters.createWhereClause(_dateFilter);
        String _entityClause = Filters.createWhereClause(entityFilters);
        // Built from the attribute value filters and the alias map; it filters the pivoted
        // columns, so it goes into the outer query as {6}, not into the inner where clause.
        String _outerAttributeClause =createWhereClause(attributeFilters, aliasMap) ;
        String _whereClause = buildWhereClause(_dateClause, _entityClause, _innerAttributeClause);

        // Build the table list
        Collection<String> _tableNames = getPivotQueryTables(_subscription, _period, _dateFilter);
        debug("AttributeIDs: " + _attributeIDMap);
        debug("Tables: " + PollingResultsDAOUtil.join(", ", _tableNames, false));
        debug("Pivot columns: " + (_pivotColumnSQL != null ? _pivotColumnSQL : ""));
        debug("Date clause: " + _dateClause);
        debug("Entity clause: " + _entityClause);
        debug("Attribute clause: " + _outerAttributeClause);

        // Adds the domain join and condition after the other clauses are combined, so every
        // unioned table receives the same restriction.
        _whereClause = updateWhereClauseForDomain(_subscription, _whereClause);
        // Finally - union the query for each table
        if (_tableNames != null && !_tableNames.isEmpty()) {
            // Build the query...
            StringBuilder _query = new StringBuilder();
            // Tables arrive newest first, and each gets the same where clause and pivot columns
            // joined by union all.
            for (String _table : _tableNames) {
                if (_query.length() > 0) {
                    _query.append("\nunion all\n");
                }
                // Strip the alias from derived tables
                _query.append(MessageFormat.format(env("getPollingResultsAsTable"), removeTableAlias(_table), _pivotSeries ? env("pivotSeriesTableJoin") : "", _pivotSeries ? ", " + env("pivotSeriesColumn") : "",  _pivotColumnSQL != null ? _pivotColumnSQL : "", _whereClause, _pivotSeries ? ", a.ow_seriesname" : "", !_outerAttributeClause.isEmpty() ? " where " + _outerAttributeClause : ""));
            }
            debug("SQL: " + _query);

            o = (List) db.query(_query.toString());
        }

        return o;
    }

    /**
     * Splitting on single quotes puts the quoted parts at every second position; only those are
     * altered, and the whole result is lowercased. Example: "x as 'Avail Bytes.C', y as 'Used'"
     * gives "x as 'avail_bytes_c', y as 'used'".
     */
    private String replaceSpaceinAttributeName(String pAttribute) {
        if(pAttribute == null)
            return "";
        String delimiter = "'";
        String tmp[] = pAttribute.split(delimiter);
        int count = 1;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tmp.length; i++) {
            if (count % 2 == 0) { // Attribute Name
                tmp[i] = tmp[i].replace(".", "_");
                tmp[i] = tmp[i].replace(" ", "_");
                sb.append("'" + tmp[i] + "'");
            } else { // 'sum' and not proper attribute name
                sb.append(tmp[i]);
            }
            count = count + 1;
        }

        return sb.toString().toLowerCase();
    }

    private String createAttrInClause(Map<String, Set<String>> pAttributeIDMap) {
        if (pAttributeIDMap != null && !pAttributeIDMap.isEmpty()) {
            Set<String> _allIDs = new HashSet<String>();
            for (Set<String> _someIDs : pAttributeIDMap.values()) {
                _allIDs.addAll(_someIDs);
            }

            // Example: {"A": {1, 2}, "B": {2, 3}} gives "ow_attributeid in (1, 2, 3)", in set
            // order and without duplicates; an empty map gives "", which buildWhereClause then
            // leaves out.
            return String.format("ow_attributeid in (%s)", PollingResultsDAOUtil.join(", ", _allIDs, false));
        }
        return "";
    }

    private Collection<String> getPivotQueryTables(String pSubscription, int pPeriod, IRangeFilter pDateFilter) {
        // A missing filter or bound widens the range to epoch time or now.
        Date _startDate = pDateFilter != null && pDateFilter.getStartValue() != null ? (Date) pDateFilter.getStartValue() : getDefaultStartTime();
        Date _endDate = pDateFilter != null && pDateFilter.getEndValue() != null ? (Date) pDateFilter.getEndValue() : getDefaultEndTime();
        List<String> _tables;

        // Weekly and longer periods read one derived table built over the daily tables; other
        // periods read their own tables, newest first.
        if (pPeriod == PollingResult.PERIOD_WEEKLY) {
            return getDerivedTablesForRollups("weeklyRollup", pSubscription, _startDate, _endDate);
        } else if (pPeriod == PollingResult.PERIOD_MONTHLY) {
            return getDerivedTablesForRollups("monthlyRollup", pSubscription, _startDate, _endDate);
        } else if (pPeriod == PollingResult.PERIOD_QUARTERLY) {
            return getDerivedTablesForRollups("quarterlyRollup", pSubscription, _startDate, _endDate);
        } else if (pPeriod == PollingResult.PERIOD_YEARLY) {
            return getDerivedTablesForRollups("yearlyRollup", pSubscription, _startDate, _endDate);
        } else {
            _tables = retentionService.getTableNames(pSubscription, pPeriod, _startDate, _endDate);
            sortDescending(_tables);
        }

        return _tables;
    }

    private Collection<String> createPivotQueryColumns(String pSubscriptionOID, Map<String, Set<String>> pAttributeIDMap, int pPeriod, Map<String, String> aliasMap) throws OWBOMAPIException {
        Collection<String> columns = new HashSet<String>(pAttributeIDMap.size());
        IPollingAttributeDAO attributeDAO = PollingAttributeDAO.getInstance();
        Map<String, IPollingAttributeDef> attrDefs = attributeDAO.getAttributeDefs(pSubscriptionOID);
        for (Map.Entry<String, Set<String>> entry : pAttributeIDMap.entrySet()) {
            AggregationType type = null;
            String attribute = entry.getKey();
            Collection<String> attributeID = entry.getValue();
            String attributeName = AggregationType.getAttributeName(attribute);
            IPollingAttributeDef def = attrDefs.get(attributeName);
            // Min and max names that have no definition under their base name are looked up by
            // their full name and read as plain, unaggregated values.
            if (def == null) {
                // look up min/max attributes by their full name
                if (attribute.toLowerCase().endsWith("min") || attribute.toLowerCase().endsWith("max")) {
                    attributeName = attribute;
                    def = attrDefs.get(attributeName);
                    type = AggregationType.NONE;
                }
                // still can't find it...move on
                if (def == null) {
                    // An attribute with no definition produces no column and so is missing from
                    // the result rows.
                    log.warn("attribute definition not found for attribute: " + attributeName);
                    continue;
                }
            } else {
                type = AggregationType.parseAttribute(attribute);
            }
            String pattern = env("pivotAttrib" + dbType);
            String joinedAttribs = PollingResultsDAOUtil.join(", ", attributeID, false);
            int metricType = def.getMetricType();
            // The column read depends on the aggregation type, the period and the attribute's
            // metric type together.
            String columnValue = type.getColumn(pPeriod, metricType);
            // The alias is looked up by the lowercased attribute name, so aliasMap keys must be
            // lowercase.
            String formattedMessage = MessageFormat.format(pattern, joinedAttribs, columnValue, aliasMap.get(attribute.toLowerCase()));

            // A HashSet holds the columns, so their order in the SQL is not fixed.
            columns.add(formattedMessage);
        }

        return columns;
    }

    /**
     * Calls the stored procedure and returns a result corresponding to the cursor.
     *
     * @param pProcedure Name of the stored procedure to be called
     * @param pParameters Stored procedure parameters
     * @return
     */
    private DB.Result callProcedure(String pProcedure, Object[] pParameters) throws CheckedExceptionWrapper {
        DB.Result _result = null;

        if (dbType.equals("Oracle")) {
            // Inputs take positions 1 to n and the cursor takes n + 1; for example 10 parameters
            // give inputs 1 to 10 and the output at 11.
            int[] _indexIn = new int[pParameters.length];
            for (int i = 0; i < pParameters.length; i++) {
                _indexIn[i] = i + 1;
            }
            int[] _indexOut = new int[] { pParameters.length + 1 };
            String[] _nameOut = new String[] { "oResults" };
            int[] _outParamTypes = new int[] { -10 }; // Oracle cursor type
            try {
                _result = db.procedure(pProcedure, pParameters, _indexIn, _indexOut, _nameOut, _outParamTypes);
            } catch (CheckedExceptionWrapper _cew) {

                // Check the cause to determine if this is where the "cursor closed" exception was thrown
                Throwable _cause = _cew.getCause();
                if (_cause instanceof SQLException) {
                    SQLException _sqlCause = (SQLException) _cause;
                    String _message = _sqlCause.getMessage();
                    // A wrapped SQLException whose message starts with "Cursor is closed",
                    // ignoring case, is taken as no data and yields a null result; other
                    // SQLExceptions are rethrown, and wrapped causes that are not SQLExceptions
                    // also end with a null result.
                    if (_message != null && _message.toLowerCase().startsWith(ORACLE_CURSOR_CLOSED.toLowerCase())) {
                        debug("No data found. Message: %s, Code: %d, State: %s", _message, _sqlCause.getErrorCode(), _sqlCause.getSQLState());
                    } else {
                        throw _cew;
                    }
                }
            }
        } else {
            // On MySQL the procedure's result set is returned directly without output-parameter
            // setup.
            _result = db.procedure(pProcedure, pParameters);
        }
        return _result;
    }

    /**
     * Creates a where clause string based on the start and end times.
     *
     * @param pStartDate
     *            Start of the range, may be null
     * @param pEndDate
     *            End of the range, may be null
     * @return Where clause on ow_polled, or an empty string if both dates are null
     */
    private String getDateRangeWhereClause(Date pStartDate, Date pEndDate) {
        StringBuilder _where = new StringBuilder();

        if (pStartDate != null || pEndDate != null) {
            _where.append(" where ");
            if (pStartDate != null && pEndDate != null) {
                // Values are inserted unquoted, for example " where ow_polled between X and Y"
                // with each bound as a 14-digit number; pivot tables are built only with both
                // dates set.
                _where.append(String.format("ow_polled between %s and %s", formatter.format(pStartDate), formatter.format(pEndDate)));
            } else if (pStartDate != null) {
                _where.append(String.format("ow_polled >= %s", formatter.format(pStartDate)));
            } else if (pEndDate != null) {
                _where.append(String.format("ow_polled <= %s", formatter.format(pEndDate)));
            }
        }
        debug("getDateRangeWhereClause: Returning '%s'",  _where.toString());
        return _where.toString();
    }

    /**
     * Extracts the information returned by a trendable monitor query into a PollingResult object.
     */
    private class PollingResultMapper extends DB.ResultMapper {
        private String entityOID;
        private boolean fullSelect;

        public PollingResultMapper(String pEntityOID, int pPeriod) {
            this.entityOID = pEntityOID;
            // For raw data only the value column is read; other periods also read avg, min and
            // max.
            this.fullSelect = pPeriod != PollingResult.PERIOD_RAW;
        }

        public Object mapRow(HashObject pRow)  throws Exception {
            String _attrName = createCompositeAttributeName(pRow.<String> get("ow_name"), pRow.<String> get("ow_seriesname"));
            PollingResult _pollingResult = new PollingResult();

            _pollingResult.setEntityOID(entityOID);
            _pollingResult.setAttribute(_attrName);
            _pollingResult.setMetricType(Integer.parseInt((String) pRow.get("ow_metric_type")));
            _pollingResult.setCreated(pRow.<String> get("ow_created"));
            // Uses the shared synchronized formatter, so mapping rows waits on other threads
            // formatting or parsing times.
            _pollingResult.setPolled(formatter.parse(pRow.<String> get("ow_polled")));
            // A null value becomes 0 in the result and is also logged below at debug level.
            _pollingResult.setValue(pRow.<String> get("ow_value") == null ? 0 : Double.parseDouble(pRow.<String> get("ow_value")));
            if (fullSelect) {
                _pollingResult.setAvg(pRow.<String> get("ow_avg") == null ? 0 : Double.parseDouble(pRow.<String> get("ow_avg")));
                _pollingResult.setMin(pRow.<String> get("ow_min") == null ? 0 : Double.parseDouble(pRow.<String> get("ow_min")));
                _pollingResult.setMax(pRow.<String> get("ow_max") == null ? 0 : Double.parseDouble(pRow.<String> get("ow_max")));
            }
            if (pRow.get("ow_value") == null) {
                debug("NULL ow_value in result:\n"+_pollingResult);
            }
            return _pollingResult;
        }

    }

    /**
     * Builds nothing unless debug is on; a single-string message is never passed to String.format,
     * so a "%" in it is harmless.
     */
    private void debug(String pMessage) {
        if (log.isDebugEnabled()) {
            log.debug(pMessage);
        }
    }

    private void debug(String pFormat, Object... pParms) {
        if (log.isDebugEnabled()) {
            log.debug(String.format(pFormat, pParms));
        }
    }

    private void trace(String pMessage) {
        if (log.isTraceEnabled()) {
            log.trace(pMessage);
        }
    }

    /**
     * Formatting happens only when trace is enabled, so callers may pass arguments freely on hot
     * paths.
     */
    private void trace(String pFormat, Object... pParms) {
        if (log.isTraceEnabled()) {
            log.trace(String.format(pFormat, pParms));
        }
    }

    @Override
    public Map<String,List<APMDataPoint>> getTopAggregateCompositeData(String pSubscriptionOID, List<String> pEntityOIDs, String pAttribute,
        List pDataContext, String pSQLConstraint, int pPeriod, Date pStart, Date pEnd, boolean pTop, int pCount) throws Exception {
        List<String> entityOIDs = pEntityOIDs;
        Map<String, List<APMDataPoint>> _data = new HashMap<String, List<APMDataPoint>>();
        // A data context replaces the entity list; when it yields none, all enabled equipment in
        // the 'Normal' state of the subscription's monitor is used instead.
        if (pDataContext != null && pDataContext.size() > 0) {
            IDataContext context = (IDataContext)pDataContext.get(0);
            entityOIDs = getEntityListFromContext(context);
            if (CollectionUtils.isEmpty(entityOIDs)) {
                entityOIDs = getEquipmentOidsForSubscription(pSubscriptionOID);
            }
        }
        // Includes the overall series, so the procedure ranks the total along with the named
        // series.
        List<String> attributeIDs = new ArrayList<String>(getCompositeAttributeIDs(pSubscriptionOID, pAttribute, true));

        _data = getCompositeData(pSubscriptionOID, entityOIDs, attributeIDs, pPeriod, pStart, pEnd, pTop, pCount);

        debug("getTopAggregateCompositeData: Exiting");
        return _data;
    }

    private Map<String, List<APMDataPoint>> getCompositeData(
            String pSubscriptionOID, List<String> pEntityOIDs,
            List<String> pAttributeIDs, int pPeriod, Date pStart, Date pEnd,
            boolean pTop, int pCount) throws Exception {
        // The key starts with a capital G, unlike the other procedure keys.
        String _sql = env("GetTopNCompositeDataPoints" + dbType);
        Map<String, List<APMDataPoint>> _data = new HashMap<String, List<APMDataPoint>>();
        String _tableNames = null;
        pPeriod = pPeriod == 0 ? PMUtil.getPeriodFromTimeRange(pStart, pEnd) : pPeriod;
        List<String> _tableList = retentionService.getTableNames(pSubscriptionOID, pPeriod, pStart, pEnd);
        _tableNames = PollingResultsDAOUtil.join(",", _tableList, false);

        String userOID = userService.findOidForCurrentUser();
        OWUser user = userService.findByOid(userOID);
        // The current user must exist here, because the ID is read without a null check.
        long userID = user.getId();

        if (_tableNames != null && !_tableNames.isEmpty()) {

            // In this case, we're dealing with something processed by a stored procedure
            Object[] _parms = new Object[] { _tableNames, pSubscriptionOID, PollingResultsDAOUtil.join(", ", pAttributeIDs, false),
                                            OW_VALUE, formatter.format(pStart), formatter.format(pEnd), pCount, userService.getDomainIdForCurrentUser(), getAccessCodeInt(userService.getDomainAccessForCurrentUser().getAccessType()), userID };

            if (log.isDebugEnabled()) {
                debug("Calling procedure %s with parameters:", _sql.trim());
                for (int i = 0; i < _parms.length; i++) {
                    debug("Parameter %d=%s", i + 1, _parms[i]);
                }
            }
            try {
                // The temp table is filled outside any transaction or read lock; a null or empty
                // entity list makes this throw, which the catch below turns into an empty result.
                prepareTempTable(PM_TMP_JOIN_ENTITIES, entityColumns, pEntityOIDs);

                DB.Result _result = callProcedure(_sql, _parms);
                if (_result != null && _result.size() > 0) {
                    debug("Procedure returned %d results", _result.size());
                    IDataPointMapper _mapper = new IDataPointMapper() {

                        @Override
                        public void setKeyData(Object pKeyData) {
                            // This does nothing, but is required per the interface
                        }

                        @Override
                        public Map<String, List<APMDataPoint>> mapData(DB.Result pResult) throws Exception {
                            Map<String, List<APMDataPoint>> _compositeData = new HashMap<String, List<APMDataPoint>>();

                            // Iterate over each row in the result, keying the points by composite attribute name
                            for (HashObject _row : pResult) {
                                String _attrName = createCompositeAttributeName(_row.<String>get("ow_name"), _row.<String>get("ow_seriesname"));
                                APMDataPoint _point = new APMDataPoint();
                                _point.setTimePolled(formatter.parse(_row.<String>get("ow_polled")));
                                _point.setValue(_row.<String>get("ow_value") == null ? 0 : Double.parseDouble(_row.<String>get("ow_value")));

                                // Add the data point to the appropriate existing set...
                                List<APMDataPoint> _points = _compositeData.get(_attrName);
                                if (_points == null) {
                                    _points = new ArrayList<APMDataPoint>();
                                    _compositeData.put(_attrName, _points);
                                }
                                _points.add(_point);
                            }
                            return _compositeData;
                        }
                    };

                    // Map the results to a object to return
                    try {
                        _data = _mapper.mapData(_result);
                    } catch (Exception _e) {
                        log.error("Error mapping results", _e);
                    }
                }
                else {
                    debug("Procedure returned 0 results");
                }
            } catch (Exception e) {
                // Every failure, from the temp table through mapping, is logged and yields an
                // empty map.
                log.error(e,e);
            }
        }
        return _data;
    }

    /**
     * Removes a trailing alias from a parenthesized derived table.
     *
     * @param tableString
     * @return
     */
    private String removeTableAlias(String tableString) {
        String returnString = null;
        if(StringUtils.isEmpty(tableString))
            return tableString;

        int lastParenIdx = StringUtils.lastIndexOf(tableString, ')');

        // Example: "(select … ) r " becomes "(select … )"; a plain table name, or a parenthesised
        // string whose last character is ')', is returned unchanged.
        if (tableString.trim().charAt(0) == '(' && lastParenIdx > -1 && lastParenIdx < tableString.length() - 1 ) {
            returnString = tableString.substring(0, lastParenIdx + 1);
        }
        else
            returnString = tableString;

        return returnString;
    }

    private int getAccessCodeInt(UserDomainAccessType access) {
        // The integer reaches the stored procedures as the access-code parameter: 0 for NONE, 1
        // for RESTRICTED, 2 for PERMITTED, and 0 for any other value.
        switch (access) {
            case NONE:
                return 0;
            case RESTRICTED:
                return 1;
            case PERMITTED:
                return 2;
        }
        return 0;
    }

    /**
     * Each filter's clause is joined with " and "; value filters use the alias of their attribute
     * from aliasMap. A clause containing quotes has its first quoted part turned into a column
     * name, with spaces and dots replaced; a clause without quotes has "|q|" replaced by a single
     * quote.
     */
    private static String createWhereClause(Collection<IReportFilter> filters, Map<String, String> aliasMap) {
        if (filters == null) {
            return "";
        }

        StringBuilder clause = new StringBuilder();
        String filterWhereClause = null;
        for (IReportFilter filter : filters) {
            if (filter instanceof AttributeValueFilter) {
                AttributeValueFilter vf = (AttributeValueFilter)filter;
                if (aliasMap.containsKey(vf.getAttribute())) {
                    filterWhereClause = vf.getWhereClause(aliasMap.get(vf.getAttribute()));
                }
                else if (log.isDebugEnabled()){
                    log.debug("alias map does not contain key: " + vf.getAttribute());
                }
            } else if (filter instanceof AttributeValueRangeFilter) {
                AttributeValueRangeFilter vf = (AttributeValueRangeFilter)filter;
                if (aliasMap.containsKey(vf.getAttribute())) {
                    filterWhereClause = vf.getWhereClause(aliasMap.get(vf.getAttribute()));
                }
                else if (log.isDebugEnabled()){
                    log.debug("alias map does not contain key: " + vf.getAttribute());
                }
            } else if (filter instanceof AttributeValueListFilter) {
                AttributeValueListFilter vf = (AttributeValueListFilter)filter;
                if (aliasMap.containsKey(vf.getAttribute())) {
                    filterWhereClause = vf.getWhereClause(aliasMap.get(vf.getAttribute()));
                }
                else if (log.isDebugEnabled()){
                    log.debug("alias map does not contain key: " + vf.getAttribute());
                }
            } else
                filterWhereClause = filter.getWhereClause();
            if (filterWhereClause == null) {
                log.error("filter where clause is null");
                continue;
            }

            if (clause.length() > 0) {
                clause.append(" and ");
            }
            // parse filter where clause and see if attr name has spaces, if so, change them to '_'
            StringTokenizer st = new StringTokenizer(filterWhereClause, "'");
            String endString = "";
            String attributeString = "";
            int count = 0;
            if (st.countTokens() > 1) {
                while (st.hasMoreTokens()) {
                    String token = st.nextToken();
                    if (count == 0)
                        attributeString = token;
                    else {
                        if (endString.length() > 0) {
                            if (endString.trim().equals("LIKE") || endString.trim().equals("NOT LIKE"))
                                token = "'" + token + "'";
                            endString = endString + " " + token;
                        }
                        else
                            endString = token;
                    }

                    count++;
                }
                attributeString = attributeString.replace(".", "_");
                attributeString = attributeString.replace(" ", "_");
                clause.append(attributeString + endString);
            } else {
                filterWhereClause = filterWhereClause.replace("|q|", "'");
                clause.append(filterWhereClause);
            }
        }

        return clause.toString();
    }

    private void sortDescending(List<String> tables) {
        if (tables != null) {
            Collections.sort(tables, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    // Reverse string order: ["t_01", "t_03", "t_02"] becomes ["t_03", "t_02",
                    // "t_01"]; a null list is left alone.
                    return s2.compareTo(s1);
                }
            });
        }
    }

    /**
     * Modifies the where clause based on the current user's domain and access settings.
     * @param subscriptionOID OID of the subscription being reported
     * @param whereClause where clause to change
     * @return new where clause that represents the domain that the current user is allowed to see
     */
    private String updateWhereClauseForDomain(String subscriptionOID, String whereClause) {
        // Domain 0 means the user is not bound to a domain, and the clause comes back unchanged.
        long domainID = userService.getDomainIdForCurrentUser();
        if (domainID == 0) {
            // do nothing. there is no domain for this user so he or she has access to all data
            return whereClause;
        }
        IUserDomainAccess access = userService.getDomainAccessForCurrentUser();
        // A user with no access record is treated as NONE, which shows only rows of the user's own
        // domain.
        UserDomainAccessType accessType = UserDomainAccessType.NONE;
        if (access != null) {
            accessType = access.getAccessType();
        }
        String userOID = userService.findOidForCurrentUser();
        OWUser user = userService.findByOid(userOID);
        long userID = user.getId();
        debug("userID = " + userID + " domainID = " + domainID + " access type = " + accessType);

        String monitorOID = null;
        try {
            monitorOID = MonitorEqStateUtility.getMonitorOIDForSubscription(subscriptionOID, getBOM());
        } catch (Exception e) {
            log.error("Exception", e);
            // If the monitor cannot be found, the clause is returned without any domain join or
            // condition.
            return whereClause;
        }

        // Joins the data rows to enabled 'Normal' equipment of this monitor by short OID; the
        // monitor OID is written into the SQL text.
        String joinClause = new StringBuilder().append("inner join (select * from pmmonitorequipstatetbl mes1 where mes1.ow_enabled = 1 and mes1.ow_devicemgmtstate = 'Normal' and ow_monitoroid = '")
                            .append(monitorOID).append("') mes\n")
                            .append("on d.ow_entity_oid = mes.ow_shortoid").toString();
        switch (accessType) {
            case NONE:
                // return only those values that are for this domain
                whereClause = whereClause + "AND (mes.ow_domainId = " + domainID + ")";
                break;
            case RESTRICTED:
                // return all data EXCEPT for the domains of this user
                whereClause = whereClause + "AND (mes.ow_domainId not in (select uda.domain_id from rcc_userdomain_assoc uda where uda.user_id = " + userID + "))";
                break;
            case PERMITTED:
                // return only data for the domains of this user
                whereClause = whereClause + "AND (mes.ow_domainId in (select uda.domain_id from rcc_userdomain_assoc uda where uda.user_id = " + userID + "))";
                break;
        }

        // The join goes before the where text, so the template's where slot receives both in this
        // order.
        whereClause = joinClause + "\n" + whereClause;

        return whereClause;
    }
}
