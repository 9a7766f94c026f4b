/*
 * Keeps track of per-subscription performance data tables, each named pmdata<type>_<id> and listed
 * in dsMap under RET_POLICY_CATEGORY with subscription keys of the form oid~typeID, and drops or
 * prunes them as their retention policies run out. startService must run first: it loads the SQL
 * texts into Context, reads the table types from the database, seeds dsMap from the retention
 * table rows, and builds the enqueue caches, the rollup thread pool and a midnight timer. Polling
 * callers get or create tables through the synchronized getTableList, whose cached lists are kept
 * newest first. Rollup requests are sent out to the cluster and run as RollupTask objects on the
 * primary node, one at a time per subscription key.
 */
package com.obviro.broadscope.retention;

import com.obviro.broadscope.monitor.Monitor;
import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean;
import com.obviro.common.binder.Factory;
import com.obviro.common.collections.ExpiringMap;
import com.obviro.common.utility.BOMUtil;
import com.obviro.common.utility.DBSequence;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryAllByClass;
import com.obviro.core.bom.OWBOMRequestException;
import com.obviro.core.jdbcbom.OWJDBCConnection;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.core.servicemgmt.IOWHAService;
import com.obviro.core.servicemgmt.IOWHAServiceController;
import com.obviro.enterprise.base.Deployment;
import com.obviro.enterprise.mbean.IMBeanStateListener;
import com.obviro.enterprise.mbean.annotations.MBean;
import com.obviro.enterprise.mbean.annotations.MBeanAttribute;
import com.obviro.enterprise.mbean.annotations.MBeanBinding;
import com.obviro.enterprise.mbean.annotations.MBeanOperation;
import com.obviro.enterprise.mbean.base.AbstractHAMBean;
import com.obviro.mbeans.OWClusterPeerActiveImpl;
import com.obviro.mbeans.OWHAServiceControllerMBean;
import com.obviro.mbeans.OWMBeanNotReadyException;
import com.obviro.polling.OWThreadPoolExecutor;
import com.obviro.redcell.performance.util.DeviceMgmtStateCache;
import com.obviro.runtime.IOWBaseBean;
import com.obviro.runtime.OWBean;
import com.rendion.ajl.Context;
import com.rendion.ajl.DB;
import com.rendion.ajl.DatasetUtils;
import com.rendion.ajl.HashObject;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;

/**
 * The service is registered under SERVICE_LOOKUP_NAME and bound to IRetentionPolicyMBean.
 * Implementing IOWHAService lets the HA controller decide which node is active, and isActive asks
 * that controller.
 */
@MBean( name        = RetentionPolicyMBean.SERVICE_LOOKUP_NAME
      , target      = Deployment.AppServer
      , desc        = "This service handles the retention and roll up of performance monitoring data."
      , dependencies= { "oware:service=HAServiceController",
                "oware:service=JMSMBean",
                "oware:service=AuthenticationMBean",
                "jboss.j2ee:jndiName=RuleEngine,service=EJB"} )
@MBeanBinding( IRetentionPolicyMBean.class )
public class RetentionPolicyMBean extends AbstractHAMBean implements IOWHAService, IMBeanStateListener, IRetentionPolicyMBean
{
    // SERVICE_NAME is used both as the RPC handler name in startService and as the target name in
    // every callMethodOnCluster call, so the two must stay equal for cluster calls to reach this
    // service.
    public static final  String SERVICE_NAME        = "RetentionPolicyMBean";
    public static final  String SERVICE_LOOKUP_NAME = "oware:service=" + SERVICE_NAME;
    
    // System property read once in startService into MAX_TABLE_DAYS_INCLUDED; when it is absent or
    // not an integer, Integer.getInteger falls back to DEFAULT_MAX_TABLE_DAYS_INCLUDED.
    private static final String MAX_TABLE_DAYS_KEY           = "pm.monitor.dashboard.max.query.days";
    // Joins a subscription OID and a table type ID, so ("42", 3) gives "42~3". The same separator
    // also prefixes last-processed entries, giving keys like "ow_lastprocessed~42~3".
    private static final String SUBSCRIPTION_KEY_DELIMITER   = "~";
    // dsMap key that marks the retention map as seeded; once it holds a value,
    // initRetentionTableMap returns at once and does not query the database again.
    private static final String INIT_COMPLETE                = "initComplete";
    // Context key of the performance data pool, also the name handed to every new DB; tables are
    // created, dropped and pruned through it.
    private static final String DATASOURCE_KEY               = "pmpool";

    // Context key of the second datasource; the SQL definition file is loaded against it, and
    // table types, policies and monitors are read through it.
    private static final String REDCELL_DATASOURCE_KEY       = "retentionPolicyDS";
    private static final String YYYY_MM_DD                   = "yyyyMMdd";
    private static final String YYYY_MM_DD_HH_MM_SS          = "yyyyMMddHHmmss";
    // getShortOID keeps only the text after the last occurrence of this delimiter.
    private static final String OID_DELIMITER                = "::";
    // Database sequence that hands out table IDs; each createRetentionTable attempt takes the next
    // value.
    private static final String RET_TABLEID_SEQ_NAME         = "pm_ret_table_seq";                           
    
    // dsMap category that holds the per-key table lists, the last-processed times and the
    // INIT_COMPLETE flag.
    private static final String RET_POLICY_CATEGORY          = "dsmap_category_retention_policy";
    private static final String DB_TYPE_ORACLE               = "oracle";

    // getDetailTableType picks the type whose name equals this string exactly, case included.
    private static final String TABLE_TYPE_NAME_DETAIL       = "detail";
    // createRetentionTable makes at most this many attempts before it logs the failure and gives
    // up.
    private static final int EXECUTE_RETRY_COUNT             = 5;
    // Threads above the core pool size end after this many idle seconds.
    private static final long KEEP_ALIVE_TIME                = 10;  //in SECONDS
    // updateLegacyTargetRecords runs this count first and skips the whole monitor scan when it
    // returns zero.
    private static final String SQL_COUNT_TARGETS_WITH_BLANK_DEVICEMGMTSTATE = "select count(*) from pmmonitorequipstatetbl where ow_devicemgmtstate = 'UNKNOWN'";
    private static final int DEFAULT_MAX_TABLE_DAYS_INCLUDED = 2;
    // The index loop in createRetentionTable tries keys numbered 1 to 9, one less than this value.
    // The value also sizes a new table list at 30 entries.
    private static final int MAX_TABLE_INDEXES               = 10;
    private static final int EQUAL_TO                        = 0;
    // Built once at class load from the OWARE_USER_ROOT system property; startService loads the
    // SQL definition file for the current database type from the etc folder under this path.
    private static String APP_CONTEXT_ROOT                   = System.getProperty("OWARE_USER_ROOT") + "/owareapps/performance/";
    // Hours per detail table; getDetailPeriod reads this property once and falls back to 24 unless
    // the value is in acceptableHourDetailPeriods.
    private static String DETAIL_HOURS_PROP                  = "performance.detail.data.period.hours";
    private static final long DEFAULT_DETAIL_HOURS           = 24l;
    private static Set<Long> acceptableHourDetailPeriods     = new HashSet<Long>();
    // Detail period in milliseconds, cached by getDetailPeriod for the life of the class.
    private static Long detailPeriod                         = null;
	// -1 means not yet read; startService replaces it with the pm.retention.RawDataMaxCount
	// property, and row-limit pruning runs only while it is above zero.
	private static int MAX_RAW_COUNT                         = -1;

    // Each allowed value divides 24, so detail periods counted from midnight fit a day exactly.
    // With 6 hours, for example, the boundaries fall at 0, 6, 12 and 18 hours, and the last period
    // ends at the next midnight.
    static
    {
        acceptableHourDetailPeriods.add(1l);
        acceptableHourDetailPeriods.add(2l);
        acceptableHourDetailPeriods.add(3l);
        acceptableHourDetailPeriods.add(4l);
        acceptableHourDetailPeriods.add(6l);
        acceptableHourDetailPeriods.add(8l);
        acceptableHourDetailPeriods.add(12l);
        acceptableHourDetailPeriods.add(24l);		
    }
    
    // Public and static, overwritten by each startService from MAX_TABLE_DAYS_KEY.
    public static int MAX_TABLE_DAYS_INCLUDED                = DEFAULT_MAX_TABLE_DAYS_INCLUDED;
    
    // Set in startService and cleared in stopService; while it is null, isActive returns false and
    // the retention operations do nothing.
    protected IOWHAServiceController controller              = null;
    
    // Table types keyed by type ID, loaded by populateDataTableTypes. formatTableName, the aging
    // loops and table creation all look types up here, so it must be loaded before any of them
    // runs.
    private Map<Integer, DataTableType> dataTableTypes       = null;
    // Cache from a type ID to the type with the next larger rollup interval. A key mapped to null
    // marks the largest type, so asking again for that type skips the scan.
    private Map<Integer, DataTableType> oneSizeLargerRollupTableTypes = null;
    // Found on first use by getDetailTableType and kept after that.
    private DataTableType detailTableType                    = null;
    
    // Computed on first use as a quarter of the smallest rollup interval.
    private Long rollupReCalcDelay;
    
    // yyyyMMdd strings sort in date order, which the string compareTo checks in this class depend
    // on. Polling threads ask for table names side by side, so a date is formatted or parsed by
    // one call at a time.
    private final DateFormat dateFormat                      = new SimpleDateFormat(YYYY_MM_DD)
    {
        @Override
        public synchronized StringBuffer format(Date pDate, StringBuffer pTo, FieldPosition pPosition)
        {
            return super.format(pDate, pTo, pPosition);
        }

        @Override
        public synchronized Date parse(String pText, ParsePosition pPosition)
        {
            return super.parse(pText, pPosition);
        }
    };
    // Used only to build the cutoff passed to the row-prune SQL, so the cutoff keeps the time of
    // day and is not rounded to a whole day.
    private final DateFormat dateTimeFormat                  = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
    
    private DBSequence retentionTableIDSeq                   = null;
    
    // Datasource product name; it picks the SQL file variant to load and decides whether tables
    // are shrunk after deletes.
    private String dbType                                    = null;
    
    /** The core thread pool size */
    @MBeanAttribute(readable = true, writable = true, desc = "The core thread pool size")
    private int corePoolSize = 5;

    /** The maximum thread pool size */
    @MBeanAttribute(readable = true, writable = true, desc = "The maximum thread pool size")
    private int maxPoolSize = 10;
    
    /** The maximum size of the rollup processing queue */
    @MBeanAttribute(readable = true, writable = true, desc = "The maximum size of the rollup processing queue")
    private int rollupProcessingQueueSize = 10000;
    
    // Daemon timer created in startService that runs PMRetentionTimer once a day.
    private Timer retentionTimer = null;
    // Milliseconds in a day (24 × 3,600,000), used for the timer period and for the length of
    // rollup tables.
    private static final long oneDay = 86400000;
    private static final long oneHour = 3600000;
  
    /**
     * Start the service
     * @throws Exception
    **/
    public void startService() throws Exception
    {
        // The superclass starts first; then the service registers with the HA controller so
        // isActive can answer, and as an RPC handler so cluster calls addressed to SERVICE_NAME
        // reach this instance.
        super.startService();
        controller = OWHAServiceControllerMBean.getInstance();
        controller.register(this);
        partition.registerRPCHandler(SERVICE_NAME, this);
        
        // Refreshes the public static limit on every start.
        MAX_TABLE_DAYS_INCLUDED = Integer.getInteger(MAX_TABLE_DAYS_KEY, DEFAULT_MAX_TABLE_DAYS_INCLUDED); 
        retentionTableIDSeq = new DBSequence(RET_TABLEID_SEQ_NAME);
        // Makes sure the table ID sequence exists before any table is created.
        retentionTableIDSeq.createSequence();
		
        // The check keeps a value read by an earlier start, because the field is static and stays
        // set across stop and start.
        if (MAX_RAW_COUNT == -1)
        {
            MAX_RAW_COUNT = Integer.parseInt(System.getProperty("pm.retention.RawDataMaxCount", "-1"));
        }
        
        // Each datasource is put into Context only when its key is missing, so a restart reuses
        // the existing entry.
        if ( Context.get(DATASOURCE_KEY) == null)
        {
        	Context.putEnv(DATASOURCE_KEY, OWJDBCConnection.getDataSource(DATASOURCE_KEY));
        }
        
        if (dbType == null)
        {
            // Used in the file name on the next steps, so each database type gets its own SQL
            // definitions.
            dbType = OWJDBCConnection.getDataSourceProductName(DATASOURCE_KEY);
        }
        
        if (Context.get(REDCELL_DATASOURCE_KEY) == null)
        {
        	Context.putEnv(REDCELL_DATASOURCE_KEY, OWJDBCConnection.getDataSource());
        }
        
        // getMonitorsWithNoRetentionPolicy is one of the keys the file defines, so its presence in
        // Context shows the file is already loaded. env reads every SQL text used below from
        // Context.
        if (env("getMonitorsWithNoRetentionPolicy") == null)
        {
        	DatasetUtils.load(REDCELL_DATASOURCE_KEY, APP_CONTEXT_ROOT + "etc/retention-policy-dao-" + dbType + ".xml", false, true);
        }
        
        // The order matters: populateDataTableTypes must fill dataTableTypes before the detail
        // type can be found, and the larger-type cache must exist before
        // getOneSizeLargerRollupTableType is called, because that method returns null while the
        // map is null.
        dataTableTypes = populateDataTableTypes();
        oneSizeLargerRollupTableTypes = new HashMap<Integer, DataTableType>();
        DataTableType smallestRollupType = getOneSizeLargerRollupTableType(getDetailTableType());
        
        // Seeds dsMap before the caches and pool exist; it runs the legacy-table fix-up, which
        // needs dataTableTypes and the detail type.
        initRetentionTableMap();
        // Enqueue entries expire half a smallest-rollup interval after they are put, recalculation
        // entries a quarter after. With a 3,600,000 ms interval that is 1,800,000 ms and 900,000
        // ms. The CREATED policy counts from the put, so repeated reads do not extend the window.
        rollupProcessEnqueueCallCache   = ExpiringMap.builder().expiration(smallestRollupType.getRollupInterval() / 2, TimeUnit.MILLISECONDS).expirationPolicy(ExpiringMap.ExpirationPolicy.CREATED).build();
        rollupReCalcScheduleCallCache   = ExpiringMap.builder().expiration(smallestRollupType.getRollupInterval() / 4, TimeUnit.MILLISECONDS).expirationPolicy(ExpiringMap.ExpirationPolicy.CREATED).build();
        subscriptionKeys                = new HashMap<String, Object>();
        
       	// The queue is bounded. Threads above corePoolSize start only once it is full, and with
       	// maxPoolSize busy as well AbortPolicy throws RejectedExecutionException, which
       	// enqueueForRollupProcessingOnCluster counts as a dropped task.
       	BlockingQueue<Runnable> queue = new ArrayBlockingQueue<Runnable>(rollupProcessingQueueSize);
       	RejectedExecutionHandler executionHandler = new ThreadPoolExecutor.AbortPolicy();
       	
       	rollupProcessingThreadPool = new OWThreadPoolExecutor(corePoolSize, maxPoolSize, KEEP_ALIVE_TIME, TimeUnit.SECONDS, queue, executionHandler);
        retentionTimer = new Timer("PMRetention_Timer", true);
        // The first run comes at the next local midnight, and later runs come every 86,400,000 ms
        // after that.
        retentionTimer.scheduleAtFixedRate(new PMRetentionTimer(), getMillSecsToMidNight(), oneDay);
        
        // Runs last, after the datasources and SQL texts are in place.
        updateLegacyTargetRecords();
    }
    
    /**
     * called before the service is stopped
     * @throws Exception
    **/
    public void stopService() throws Exception
    {
        super.stopService();
        // Unregisters the RPC handler, so later cluster calls for this service are no longer
        // delivered to this instance.
        partition.unregisterRPCHandler(SERVICE_NAME, this);
        if (controller != null)
        {
            controller.unregister(this);
            controller = null;
        }
        if (rollupProcessingThreadPool != null)
        {
            // shutdown lets queued rollup tasks finish but accepts no new ones. With the field set
            // to null, later cluster enqueue calls only count a dropped task.
            rollupProcessingThreadPool.shutdown();
            rollupProcessingThreadPool = null;
        }
        // Drops the per-key lock objects; the next startService makes a new map.
        subscriptionKeys.clear();
    }
    
    public void createService() throws Exception
    {
    }

    public void destroyService() throws Exception
    {
    }
    
    /** Sets the core thread pool size */
    @MBeanOperation(desc = "Sets the core thread pool size")
    public void setCorePoolSize(int pMinThreads)
    {
        // Values below 1 become 1. The pool is built from this field only in startService, so a
        // change takes effect on the next start.
        if (pMinThreads < 1)
        {
            corePoolSize = 1;
        }
        else
        {
            corePoolSize = pMinThreads;
        }
    }

    /** Sets the maximum thread pool size */
    @MBeanOperation(desc = "Gets the maximum thread pool size")
    public void setMaxPoolSize(int pMaxThreads)
    {
        // Values above 50 become 50; like the core size, the new value is used when the pool is
        // next built in startService.
        if (pMaxThreads > 50)
        {
            maxPoolSize = 50;
        }
        else
        {
            maxPoolSize = pMaxThreads;
        }
    }
    
    /**
     * determine if this is the active mbean
     * @return
    **/
    public boolean isActive()
    {
        // False before startService and after stopService, because controller is null then.
        return controller!= null && controller.isActive( this);
    }

    /**
     * get data about this service
     * @return
    **/
    public IOWBaseBean getServiceData()
    {
        return null;
    }
    
    /**
    * @see com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean#initRetentionTableMap()
    */
    public void initRetentionTableMap()
    {
        initRetentionTableMap(new DB(DATASOURCE_KEY));
    }

    /**
     * Fetch and store the current retention tables in the cluster wide dsmap store
     *
     * @param pDB DB handle
     */
    @SuppressWarnings("unchecked")
    public void initRetentionTableMap(DB pDB)
    {
        // Once any call has set INIT_COMPLETE, later calls return without querying; the flag is
        // set only at the end, so a failed seeding is tried again next time.
        if (dsMap.get(RET_POLICY_CATEGORY, INIT_COMPLETE) != null)
            return;
        
        // Latest first, so every cached list starts with the newest table, which getTableList and
        // createRetentionTable rely on.
        Map<String, List<HashObject>>  _retentionTableMap = getRetentionTables(pDB, true);
        
        String lastProcessedString = null;
        Long curLastProcessed = null;
        Long latestLastProcessed = null;
        
        for (String _key : _retentionTableMap.keySet())
        {
        	java.util.List<HashObject> tables = _retentionTableMap.get(_key);
        	// Reset per key, so one key's last-processed time never carries over to the next.
        	latestLastProcessed = null;
        	
        	//Only need to find and store a single accurate last processed time among all tables associated with this key
        	if (tables != null)
        	{
        		for (HashObject tableData : tables)
        		{
        			lastProcessedString = tableData.get("ow_lastprocessed");
        			
        			if (lastProcessedString != null)
        			{
        				curLastProcessed = Long.parseLong(lastProcessedString);
        			
        				// Keeps the largest value in the list; with tables at 100, 250 and null,
        				// 250 is stored and null entries are skipped.
        				if ((latestLastProcessed == null) || (curLastProcessed > latestLastProcessed))
        				{
        					latestLastProcessed = curLastProcessed;
        				}
        			}
        		}
        	}
        	
            try
            {
                // A dsMap failure is turned into a RuntimeException, which stops seeding before
                // INIT_COMPLETE is set.
                dsMap.set(RET_POLICY_CATEGORY, _key, (java.io.Serializable)_retentionTableMap.get(_key));
                
                if (latestLastProcessed != null)
                {
                    // Stored under the same "ow_lastprocessed~key" form that getLastProcessed and
                    // updateLastProcessed build; a key whose tables have no value gets no entry.
                    dsMap.set(RET_POLICY_CATEGORY, "ow_lastprocessed" + SUBSCRIPTION_KEY_DELIMITER + _key, latestLastProcessed);
                }
            }
            catch (java.lang.Exception _e)
            {
                throw new RuntimeException(String.format("Failed to get key: %s from dsMap", _key), _e);
            }
        }
        
        try
        {
            dsMap.set(RET_POLICY_CATEGORY, INIT_COMPLETE, true);
        }
        catch (java.lang.Exception _e)
        {
            throw new RuntimeException("Failed to set key init in dsMap", _e);
        }
    }
    
    /**
     * @see com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean#getDataTableTypes()
    **/
    public Map<Integer, DataTableType> getDataTableTypes()
    {
        return dataTableTypes;
    }
    
    /**
     * Populate the internal cache of DataTableType objects
     * @return Map<Integer, DataTableType>
    **/
    private Map<Integer, DataTableType> populateDataTableTypes()
    {
        Map<Integer, DataTableType> _rollupTypes = null;
        // When the query returns no list, the method returns null, dataTableTypes stays null and
        // getDetailTableType returns null.
        List<DataTableType> _typeList = new DB(REDCELL_DATASOURCE_KEY).query(env("getTableTypes"), DataTableType.getResultMapper());
        if (_typeList != null)
        {
            _rollupTypes = new HashMap<Integer, DataTableType>();
            for (DataTableType _type : _typeList)
            {
                _rollupTypes.put(_type.getDataTableTypeID(), _type);
            }
        }
        return _rollupTypes;
    }
    
    /**
     * @see com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean#getDetailTableType()
    **/
    public DataTableType getDetailTableType()
    {
        // Only scans while nothing is cached and the types are loaded. If more than one type had
        // the name, the last one met in map order would be kept.
        if (detailTableType == null && dataTableTypes != null)
        {
            for (DataTableType type : dataTableTypes.values())
            {
                if (type.getDataTableTypeName().equals(TABLE_TYPE_NAME_DETAIL))
                {
                    detailTableType = type;
                }
            }
        }
        return detailTableType;
    }

    /**
     * @see com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean#getOneSizeLargerRollupTableType(DataTableType smallerTableType)
     */
    public DataTableType getOneSizeLargerRollupTableType(DataTableType smallerTableType)
    {
        DataTableType largerTableType = null;
        
        // Returns null while the cache map is null, which is the case before startService builds
        // it.
        if (oneSizeLargerRollupTableTypes != null)
        {
            largerTableType = oneSizeLargerRollupTableTypes.get(smallerTableType.getDataTableTypeID());
            
            //If null was not retrieved from the cache then build the cache entry
            if ((largerTableType == null) && (oneSizeLargerRollupTableTypes.containsKey(smallerTableType.getDataTableTypeID()) == false) && (dataTableTypes != null))
            {
        	    long smallerRollupInterval = smallerTableType.getRollupInterval();
        	    long largerRollupInterval = Long.MAX_VALUE;
        	    long largestRollupInterval = Long.MIN_VALUE;
        	    Integer largestTableTypeID = null;
                
        	    //Find the table type with the rollup interval just larger than that of the given table type
                for (DataTableType type : dataTableTypes.values())
                {
                    // Only intervals strictly greater count, so a type with the same interval is
                    // never taken as larger. For intervals of 5 minutes, 1 hour and 1 day, asking
                    // for the 5-minute type gives the 1-hour type, because each closer match
                    // replaces the earlier one in the cache.
                    if ((type.getRollupInterval() > smallerRollupInterval) && (type.getRollupInterval() < largerRollupInterval))
                    {
                    	largerTableType = type;
                    	largerRollupInterval = type.getRollupInterval();
                    	oneSizeLargerRollupTableTypes.put(smallerTableType.getDataTableTypeID(), largerTableType);
                    }

                    // Tracked in the same pass so the largest type can be stored with null.
                    if (type.getRollupInterval() > largestRollupInterval)
                    {
                    	largestRollupInterval = type.getRollupInterval();
                    	largestTableTypeID = type.getDataTableTypeID();
                    }
                }
                
                //Add this largest rollup type to the map and associate with null in order to stop recursive attempts to find larger rollups
                oneSizeLargerRollupTableTypes.put(largestTableTypeID, null);
            }
        }
        
        return largerTableType;
    }

    /**
     * @see com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean#applyRetentionPolicies()
    **/
    @MBeanOperation( desc="Applies all retention policies to all known retention tables" )
    public void applyRetentionPolicies()
    {
        // Only the active node applies retention, so tables are not dropped twice across the
        // cluster.
        if (!isActive())
            return;

        final DB db = new DB(DATASOURCE_KEY);
        // The three steps share one DB and run in one db.execute call. Seeding comes first because
        // the drop steps edit the cached table lists in dsMap.
        DB.AutoCleanupTX _tx = new DB.AutoCleanupTX() {
            public void execute() throws Exception
            {
                initRetentionTableMap(db);
                ageRetentionTables(db);
                pruneRetentionTables(db);
            }
        };
        db.execute(_tx);
    }
    
    /**
     * Gets the date that lies the given number of days before today, used as the retention cutoff.
     * @param pFormat
     * @return
    **/
    private String getRetentionCutoffDate(DateFormat pFormat, int pDays)
    {
        // Formats now and shifts it by -pDays through addDays. With dateFormat the result is a
        // yyyyMMdd day string; with dateTimeFormat the time of day survives, so the cutoff is
        // exactly pDays days before now, to the second.
        return addDays(pFormat, pFormat.format(new Date()), -1 * pDays);
    }

    /**
     * Drop a single retention table
     *
     * @param pSubscriptionOID   OID of the subscription to which the table belongs.
     * @param pTableType ID of the table type 
     * @param pTableID ID of the table to drop.
     */
    private void dropRetentionTable(DB pDB, String pSubscriptionOID, int pTableType, String pTableID)
    {
        // Built from the type name, so pTableType must be a key of dataTableTypes.
        String _name = formatTableName(pTableType, pTableID);
        
        try
        {
             String sql = env("dropRetentionTable");
             // The table name and ID go to the drop procedure text loaded from Context.
             pDB.procedure(sql, new Object[] {_name, pTableID}, new int[] {1, 2}, new int[] {});
             
             //Remove this table from the map of retention tables that are kept in the cache
             List<HashObject> _currentTables = this.getTableList(pSubscriptionOID, pTableType);
             
             if((_currentTables != null) && (_currentTables.isEmpty() == false))
             {
                 for (int i = 0; i < _currentTables.size(); ++i)
                 {
                     if (pTableID.equals(_currentTables.get(i).get("ow_tableid")))
                     {
                         logger().debug(String.format("Removing table with ID %s from distributed state", pTableID));
                         _currentTables.remove(i);
                         break;
                     }
                 }
             }
             
             // The list is written back, even when no entry matched, so dsMap holds the edited
             // list.
             dsMap.set(RET_POLICY_CATEGORY, formatSubscriptionKey(pSubscriptionOID, pTableType), (java.io.Serializable) _currentTables);
        }
        catch (Exception _e)
        {
            // Failures are logged and swallowed, so a table that cannot be dropped does not stop
            // the aging or pruning loops.
            logger().warn(String.format("Retention table ID %s could not be deleted.", pTableID), _e);
        }
    }

    /**
     * Fetch the retention tables grouped by subscription key
     *
     * @param pDB          DB connection
     * @param pLatestFirst If set to true, order the tables by date descending 
     */
    @SuppressWarnings("unchecked")
    private Map<String, List<HashObject>> getRetentionTables(DB pDB, boolean pLatestFirst)
    {
        // The SQL text has a placeholder for the sort direction, filled with desc for newest first
        // or asc for oldest first.
        String query = String.format(env("getRetentionTables"), pLatestFirst ? "desc" : "asc");
        // remap groups the rows by subscription OID; each group is then split by rollup type into
        // "oid~type" lists that keep the query's order.
        Map<String, List<HashObject>> results = pDB.query(query).remap("ow_subscriptionoid");
        Map<String, List<HashObject>> retentionTables = null;
        
        if (results != null)
        {
            retentionTables = new HashMap<String, List<HashObject>>();
            
            for (java.util.Map.Entry<String, List<HashObject>> entry : results.entrySet())
            {
                String subscription = entry.getKey();
                List<HashObject> tablesForSubscription = entry.getValue();
                
                for(HashObject table : tablesForSubscription)
                {
		            // Each row's rollup type picks its list, so one subscription yields one list
		            // per type.
		            String subscriptionKey = formatSubscriptionKey(subscription, Integer.valueOf(table.get("ow_rolluptypeid")));
                    List<HashObject> tables = retentionTables.get(subscriptionKey);
                    
                    if(tables == null)
                    {
                        tables = new ArrayList<HashObject>(1);
                        retentionTables.put(subscriptionKey, tables);
                    }
                    
                    tables.add(table);
                }
                
            	//Populate the null date fields for legacy retention tables
            	populateDataForLegacyRetentionTables(tablesForSubscription);
            }
            
            // retentionTables is built above whenever results is not null, so the debug walk runs
            // over the regrouped lists.
            if (logger().isDebugEnabled())
            	{
                    for (java.util.Map.Entry<String, List<HashObject>> entry : retentionTables.entrySet())
                    {
                        String subscriptionKey = entry.getKey();
                        List<HashObject> tables = entry.getValue();
                        
                        String tablesString = "[";
                        for(HashObject tableData : tables)
                        {
                            tablesString += formatTableName(Integer.parseInt(tableData.get("ow_rolluptypeid")), tableData.get("ow_tableid")) + ",";
                        }
                        tablesString = org.apache.commons.lang.StringUtils.chomp(tablesString, ",") + "]";
                        
                        logger().debug("Putting retention tables into the cache with subscription key " + subscriptionKey + " and tables (" + tables.size() + ") " + tablesString);
                    }
            	}
        }
        
        return retentionTables;
    }
    
    /**
     * Initializes missing start, end and last processed times for legacy retention tables.
     * @param tables
     */
    private void populateDataForLegacyRetentionTables(List<HashObject> tables)
    {
        //Calculate proper start time as beginning of the day the table represents
    	for (HashObject table : tables)
    	{
        	// Only tables missing ow_starttime get one. The start becomes local midnight of the
        	// yyyyMMdd in ow_date, read from characters 0–3, 4–5 and 6–7.
        	if (table.get("ow_starttime") == null)
        	{
        		String dateField = table.get("ow_date");
                Calendar cal = Calendar.getInstance();
                // clear resets every field so no time of day or milliseconds are left over from
                // the current time.
                cal.clear();
                int year = Integer.parseInt(dateField.substring(0, 4));
                // Calendar months start at 0, so "03" becomes 2.
                int month = Integer.parseInt(dateField.substring(4, 6)) - 1; //  -1 reflects the Java standard of 0-based month-of year calculation
                int date = Integer.parseInt(dateField.substring(6, 8));
                cal.set(year, month, date, 0, 0, 0);
                cal.set(Calendar.MILLISECOND, 0);
                Date startTime = cal.getTime();
                
        		table.put("ow_starttime", "" + startTime.getTime());

            	if (logger().isDebugEnabled())
            	{
                    logger().debug("Start time for retention table " + table.get("ow_tableid") + " found to be null so setting to " + table.get("ow_starttime"));
            	}
        	}
    	}
    	
    	//Calculate end time according to the start time of the next table
    	for (HashObject table : tables)
    	{
        	// This pass runs after start times are set for every table, since it parses each
        	// table's start. The end becomes the next later start of the same rollup type minus 1;
        	// with starts 1,000 and 5,000 the first table ends at 4,999.
        	if (table.get("ow_endtime") == null)
        	{
        		String tableID = table.get("ow_tableid");
        		String rollupTypeID = table.get("ow_rolluptypeid");
        		Long startTime = Long.parseLong(table.get("ow_starttime"));
        		
        		Long lowestHigherStartTime = Long.MAX_VALUE;
        		
        		for (HashObject otherTable : tables)
        		{
                    String otherTableID = otherTable.get("ow_tableid");
            		String otherRollupTypeID = otherTable.get("ow_rolluptypeid");
            		Long otherStartTime = Long.parseLong(otherTable.get("ow_starttime"));
        			
        			//Keep started time of table with next higher start time for tables of same rollup type
        			if ((tableID.equals(otherTableID) == false) && (rollupTypeID.equals(otherRollupTypeID)) && 
        				(startTime < otherStartTime) && (lowestHigherStartTime > otherStartTime))
        			{
        				lowestHigherStartTime = otherStartTime;
        			}
        		}
        		
        		//If lowestHigherStartTime was never captured then it will remain Long.MAX_VALUE so adjust to "now" time for calculations
        		if (lowestHigherStartTime == Long.MAX_VALUE)
        		{
        			Calendar cal = Calendar.getInstance();
    		    	cal.setTimeInMillis(System.currentTimeMillis());
    	    		cal.add(Calendar.DAY_OF_MONTH, 1);
    	    		cal.add(Calendar.HOUR, 0);
    	    		cal.set(Calendar.MINUTE, 0);
    	    		cal.set(Calendar.SECOND, 0);
      	            cal.set(Calendar.MILLISECOND, 0);
    	    		lowestHigherStartTime = cal.getTimeInMillis();
        		}
        		
        		// Minus one keeps this table's end just before the next table's start, so the
        		// ranges do not overlap.
        		table.put("ow_endtime", "" + (lowestHigherStartTime - 1));

            	if (logger().isDebugEnabled())
            	{
                    logger().debug("End time for retention table " + table.get("ow_tableid") + " found to be null so setting to " + table.get("ow_endtime"));
            	}
        	}
    	}
    	
    	// Detail tables are skipped below, so they never get a last-processed time here.
    	int detailTableTypeID = getDetailTableType().getDataTableTypeID();
    	
    	//Calculate last processed time
    	for (HashObject table : tables)
    	{
    		int rollupTypeID = Integer.parseInt(table.get("ow_rolluptypeid"));
    		
        	if ((table.get("ow_lastprocessed") == null) && (rollupTypeID != detailTableTypeID))
        	{
        		Long endTime = Long.parseLong(table.get("ow_endtime"));
        	
                // A table whose end has passed is treated as fully processed up to its end. A
                // table still open is set to now minus its type's rollup interval; with 3,600,000
                // ms that is one hour ago.
                if (endTime < System.currentTimeMillis()) //Use the end time as last processed since the table is full
                {
                    table.put("ow_lastprocessed", "" + endTime);
                }
                else
                {
            		DataTableType tableType = dataTableTypes.get(rollupTypeID);
            		
            		//In case table is currently open and still accepting updates then the last processed time can be rough
            		Calendar cal = Calendar.getInstance();
                	cal.setTimeInMillis(System.currentTimeMillis() - (tableType.getRollupInterval()));
            		table.put("ow_lastprocessed", "" + cal.getTimeInMillis());
                }
                
            	if (logger().isDebugEnabled())
                {
                    logger().debug("Last processed time for retention table " + table.get("ow_tableid") + " found to be null so setting to " + table.get("ow_lastprocessed"));
                }
        	}
    	}
    }
    
    /**
     * Performs date math.
     *
     * @param pFormat A date format object for parsing the date.
     * @param pDate   A date string that matches the format object.
     * @param pDays   A number of days to add (or subtract) to the date.
     * @return        A printable version of the date.
     */
    private String addDays(DateFormat pFormat, String pDate, int pDays)
    {
        // Parses, shifts by whole days and formats again with the same pattern, so Calendar
        // carries month and year changes; a negative pDays moves back.
        Calendar _cal = Calendar.getInstance();
        try
        {
            _cal.setTime(pFormat.parse(pDate));
            _cal.add(Calendar.DAY_OF_YEAR, pDays);
            return pFormat.format(_cal.getTime());
        }
        catch (java.text.ParseException _pe)
        {
            // An unparseable date is logged and gives null, which callers then compare or parse.
            logger().error("Error parsing date: " + pDate);
            return null;
        }
    }
    
    /**
     * Remove retention tables whose last active day is before the retention cutoff date.
     * @param pDB DB object
     */
    @SuppressWarnings("unchecked")
    private void ageRetentionTables(DB pDB)
    {
        // Each policy row has one column per table type, named after that type's data table type
        // name, holding the retention days for that type.
        DB.Result _subscriptionDays = new DB(REDCELL_DATASOURCE_KEY).query(env("getRetentionDaysForSubscriptions"));
        // Oldest first, so the loop below can stop at the first table that has not expired.
        Map<String, List<HashObject>> _retentionTables = getRetentionTables(pDB, false);
        
        String _cutoffDate;
        String _lastActiveDay;
        // Keys handled here are listed so the second loop can drop the tables of every key that
        // had no policy.
        List<String> _processed = new ArrayList<String>(_subscriptionDays.size());
        
        for (HashObject _subscription : _subscriptionDays)
        {
            String _shortOID = getShortOID(_subscription.get("ow_subscriptionoid"));
            
            if (logger().isDebugEnabled())
            {
                logger().debug(String.format("Aging out tables for subscription %s which have completely expired", _shortOID));
            }
      
            for(DataTableType _type : dataTableTypes.values())
            {
                String _subscriptionKey = formatSubscriptionKey(_shortOID, _type.getDataTableTypeID());
                // Each type can have its own retention period, read from the column named after
                // the type.
                _cutoffDate = getRetentionCutoffDate(dateFormat, Integer.parseInt(_subscription.get(_type.getDataTableTypeName()))); 
                List<HashObject> _tables = _retentionTables.get(_subscriptionKey);
            
                if(_tables == null)
                    continue;
            
                try
                {
                    for (HashObject _table : _tables)
                    {
                        String _tableSubscriptionOID = _table.get("ow_subscriptionoid");
                        int _tableTypeID = Integer.valueOf(_table.get("ow_rolluptypeid"));
                        String _tableID = _table.get("ow_tableid");
                        // The last day a table covers is its start day plus daysPerTable minus 1;
                        // with 7 days per table that is six days after ow_date.
                        _lastActiveDay = addDays(dateFormat, _table.get("ow_date"), _type.getDaysPerTable() - 1);
                    
                        if (logger().isDebugEnabled())
                        {
                            logger().debug(String.format("Last active day of table %s is %s (cutoff = %s)", formatTableName(_tableTypeID, _tableID), _lastActiveDay, _cutoffDate));
                        }
                    
                        // if the last active day is less than the cutoff date, the table can be completely dropped, else break out and we are done with the processing
                        if (_lastActiveDay.compareTo(_cutoffDate) < 0)
                        {
                            if (logger().isDebugEnabled())
                            {
                                logger().debug(String.format("Dropping expired table %s", formatTableName(_tableTypeID, _tableID)));
                            }
                            dropRetentionTable(pDB, _tableSubscriptionOID, _tableTypeID, _tableID);                     
                        }
                        else
                        {
                            // Tables come oldest first, so every later table in the list is at
                            // least as new and is kept too.
                            break;
                        }
                    }
                }
                catch (Exception _e)
                {
                    logger().error(String.format("RetentionPolicyMBean failed to apply policy to: %s", _subscription.get("ow_subscriptionoid")), _e);
                    // The continue skips marking the key as processed, so the second loop drops
                    // all remaining tables of this key.
                    continue;
                }
                // Reached after the type's tables were checked, or right away when the key has no
                // tables, so the key's tables are kept from the drop pass below.
                _processed.add(_subscriptionKey);
            }
        }
        
        // Now drop all remaining tables - these are tables without an associated monitor or for which there was no matching policy
        for (String _key : _retentionTables.keySet())
        {
            try
            {
                if (!_processed.contains(_key))
                {
                    for (HashObject _table : _retentionTables.get(_key))
                    {
                        String _tableSubscriptionOID = _table.get("ow_subscriptionoid");
                        int _tableTypeID = Integer.valueOf(_table.get("ow_rolluptypeid"));
                        String _tableID = _table.get("ow_tableid");
                        
                        if (logger().isDebugEnabled())
                        {
                            logger().debug(String.format("Dropping table %s because there is no associated retention policy for subscription %s", formatTableName(_tableTypeID, _tableID), _tableSubscriptionOID));
                        }
                        dropRetentionTable(pDB, _tableSubscriptionOID, _tableTypeID, _tableID);
                    }
                }
            }
            catch(Exception _e)
            {
                logger().error(String.format("RetentionPolicyMBean failed to apply policy to: %s", _key), _e);
            }
        }
    }
    
    /**
     * Prune retention tables on a subscription by subscription basis.
     * @param pDB DB object
     */
    private void pruneRetentionTables(DB pDB)
    {
        DB _redcellDB = new DB(REDCELL_DATASOURCE_KEY);
        
        // Row pruning runs only when the system property is the string "true"; dropping tables of
        // monitors with no policy, below, runs either way.
        if (Boolean.getBoolean("pm.retention.DeleteOldDBRecords"))
        {
            // Grouped by policy OID; each group's rows are the subscriptions that use that policy.
            Map<String, List<HashObject>> _retentionPolicies = _redcellDB.query(env("getMonitorRetentionPolicies")).remap("retention_policy_oid");

            for (List<HashObject> _subscriptions : _retentionPolicies.values())
            {
                for (HashObject _subscription : _subscriptions)
                {
                    String _oid = getShortOID(_subscription.get("ow_subscriptionoid"));

                    if (logger().isDebugEnabled())
                    {
                        logger().debug(String.format("Applying retention policy %s to subscription %s", _subscription.get("ow_name"), _oid));
                    }
                    
                    for(DataTableType _type : dataTableTypes.values())
                    {
                        int _retentionDays = Integer.valueOf(_subscription.get(_type.getDataTableTypeName()));
                        // Two cutoffs for the same number of days: the day string picks tables
                        // that began on or before it, and the date-time string bounds the rows
                        // deleted inside them.
                        String _retentionCutoffDate = getRetentionCutoffDate(dateFormat, _retentionDays);
                        String _retentionCutoffDateTime = getRetentionCutoffDate(dateTimeFormat, _retentionDays);
                        // String.format fills the short OID, type ID and cutoff day into the SQL
                        // text from Context.
                        final String _getTablesSQL = String.format(env("getRetentionTablesOlderThan"), _oid, _type.getDataTableTypeID(), _retentionCutoffDate);
                    
                        if (logger().isDebugEnabled())
                        {
                            logger().debug(String.format("Getting a list of %s tables created on or before %s", _type.getDataTableTypeName(), _retentionCutoffDate));
                        }
                        DB.Result _tableIDs = pDB.execute(_getTablesSQL);
                    
                        if (logger().isDebugEnabled())
                        {
                            logger().debug(String.format("%d tables found", _tableIDs != null ? _tableIDs.size() : 0));
                        }
                        
                        if (_tableIDs != null)
                        {
                            for (HashObject _tableID : _tableIDs)
                            {
                                String _tableName = formatTableName(_type.getDataTableTypeID(), _tableID.get("ow_tableid"));
                                
                                if (logger().isDebugEnabled())
                                {
                                    logger().debug(String.format("Pruning records older than %s from table %s", _retentionCutoffDateTime, _tableName));
                                }
                            
                                try
                                {
                                    // MessageFormat fills {0} with the table name and {1} with the
                                    // cutoff time.
                                    String _pruneSQL = MessageFormat.format(env("pruneRecordsOlderThan"), _tableName, _retentionCutoffDateTime);
                                    DB.Result _result = pDB.execute(_pruneSQL);
                                    
                                    if (logger().isDebugEnabled())
                                    {
                                        logger().debug(String.format("%d rows deleted", _result.getRecordsAffected()));
                                    }
                                    
                                    // Shrinking runs only when the product name matches
                                    // DB_TYPE_ORACLE, ignoring case; a failure is logged at debug
                                    // level only and does not undo the delete.
                                    if (dbType.toLowerCase().equals(DB_TYPE_ORACLE))
                                    {
                                    	//reorganize the table to reclaim space after the delete operation
                                    	try
                                    	{
                                    		String sqlStmtL = MessageFormat.format(env("enableRowMovement"), _tableName);
                                    		_result = pDB.execute(sqlStmtL);

                                    		sqlStmtL = MessageFormat.format(env("shrinkTable"), _tableName);
                                    		_result = pDB.execute(sqlStmtL);
                                    	}
                                    	catch(Exception e)
                                    	{
                                    		if (logger().isDebugEnabled())
                                    		{
                                    			logger().debug("Oracle shrink table command failed.");
                                    		}
                                    	}
                                    }
                                }
                                catch (Exception _e)
                                {
                                    // A failure on one table is logged and the loop goes on with
                                    // the next table.
                                    logger().error(String.format("Retention failed for table: %s", _tableName), _e);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Monitors that have no retention policy have every table of their subscription dropped,
        // whatever the property says.
        DB.Result _unretainedMonitors = _redcellDB.query(env("getMonitorsWithNoRetentionPolicy"));
        
        if ( _unretainedMonitors != null && !_unretainedMonitors.isEmpty())
        {
            if (logger().isDebugEnabled())
            {
                logger().debug(String.format("Found %d orphaned monitors", _unretainedMonitors.size()));
            }
        
            for(HashObject _monitor : _unretainedMonitors)
            {
                String _subscriptionOID = getShortOID(_monitor.get("ow_subscriptionoid"));
                final String _getTablesSQL = String.format(env("getRetentionTablesForSubscription"), _subscriptionOID);
                DB.Result _tables = pDB.execute(_getTablesSQL);
                
                if (_tables != null)
                {
                    for (HashObject _table : _tables)
                    {
                        int _tableTypeID = Integer.valueOf(_table.get("ow_rolluptypeid"));
                        String _tableID = _table.get("ow_tableid");
                        
                        if (logger().isDebugEnabled())
                        {
                            logger().debug(String.format("Dropping table %s", formatTableName(_tableTypeID, _tableID)));
                        }
                        dropRetentionTable(pDB, _subscriptionOID, _tableTypeID, _tableID);                     
                    }
                }
            }
        }
    }
    
    @MBeanOperation( desc="Deletes the oldest rows from any retention table which has more than the maximum row count." )
    public void pruneResultsTablesToMaxRowCount() 
    {
    	if (logger().isDebugEnabled())
    	{
    		logger().debug("Checking data tables against maximum row limit");
    	}
        
    	// Row-limit enforcement is skipped for the DB_TYPE_ORACLE product before the active check
    	// is made.
    	if (dbType.toLowerCase().equals(DB_TYPE_ORACLE))
    	{
    		if (logger().isDebugEnabled())
    		{
    			logger().debug(String.format("Database type = %s, skipping row limit enforcement", DB_TYPE_ORACLE));
    		}
    		
    		return;
    	}
    	
        if (!isActive())
        {
        	if (logger().isDebugEnabled())
        	{
        		logger().debug("Service not currently active, skipping row limit enforcement");
        	}
        	
            return; 
        }
    	
    	// Both conditions must hold: MAX_RAW_COUNT read as a positive number at start, and the
    	// system property set to "true".
    	if ((MAX_RAW_COUNT > 0) && Boolean.getBoolean("pm.retention.PruneRowsInRawDataTablesToMaxCount"))
    	{
            final DB _db = new DB(DATASOURCE_KEY);
            
            DB.AutoCleanupTX _tx = new DB.AutoCleanupTX()
            {
                public void execute() throws Exception
                {
                    // Seeding first keeps the dsMap lists in place before any table is used.
                    initRetentionTableMap(_db);
                    DB.Result _tables = _db.query(env("getActiveRetentionTables"));
                    
                    for (HashObject _table : _tables)
                    {
                        int _tableTypeID = Integer.valueOf(_table.get("ow_rolluptypeid"));
                        String _tableName = formatTableName(_tableTypeID, _table.get("ow_tableid"));
                        // The count comes back as the first column of the first row, as a string,
                        // and is parsed as a long.
                        String _strRowCount = (String) _db.execute(env("getRowCount"), new Object[]{_tableName}).first().get(0);
                    
                        long _rawRowCount = Long.parseLong(_strRowCount);

                        // Only tables above the limit are trimmed. With a limit of 1,000,000 and
                        // 1,200,000 rows, the ow_created value from getOldestRowWithinLimit is
                        // passed to pruneDataToMaxLimit to delete the rows beyond it.
                        if (_rawRowCount > MAX_RAW_COUNT)
                        {
                            logger().warn((String.format("Maximum row count (%d) has been exceeded for table %s. Deleting oldest records.", MAX_RAW_COUNT, _tableName)));
                            DB.Result result = _db.execute(env("getOldestRowWithinLimit"), new Object[]{_tableName,Long.toString(MAX_RAW_COUNT)});
                            
                            if (!result.isEmpty())
                            {
                                String _oldestDate = result.first().get("ow_created");
                                _db.execute(env("pruneDataToMaxLimit"), new Object[]{_tableName, _oldestDate});
                            }
                            
                            //reorganize the table to reclaim space after the delete operation
                            try
                            {
                                String sqlStmtL = MessageFormat.format(env("enableRowMovement"), _tableName);
                                result = _db.execute(sqlStmtL);

                                sqlStmtL = MessageFormat.format(env("shrinkTable"), _tableName);
                                result = _db.execute(sqlStmtL);
                            }
                            catch(Exception e)
                            {
                                if (logger().isDebugEnabled())
                                {
                                    logger().debug("Oracle shrink table command failed.");
                                }
                            }
                        }
                    }
                }
            };
            
            try 
            {
            	// Any failure in the transaction is logged here and the method returns normally.
            	_db.execute(_tx);
            }
            catch (Exception _e)
            {
                logger().error("Error occurred while attempting to enforce row limit", _e);
            }
    	}
    	else
    	{
    		if (logger().isDebugEnabled())
    		{
    			logger().debug("No max row count or property PruneRowsInRawDataTables=false, skipping row limit enforcement");
    		}
    	}
    }
    
    private String env(String key)
    { 
        // Returns the text stored under the key, or null if Context has none; the index loop in
        // createRetentionTable stops on that null.
        return (String)Context.get(key);
    }
    
    private String getShortOID(String pOID)
    {
        // Keeps the text after the last "::", so "x::y::42" gives "42"; an OID without the
        // delimiter is returned unchanged.
        if (pOID.indexOf(OID_DELIMITER) >= 0)
        {
            return pOID.substring(pOID.lastIndexOf(OID_DELIMITER) + OID_DELIMITER.length());
        }
        else
        {
            return pOID;
        }
    }
    
    /**
     * This method creates a new PM data table of the specified data table type
     * @param pSubscriptionOID OID of the subscription for which to create the new table.
     * @param pTableTypeID ID of the type of table to create.
     * @param timeValue Time in milliseconds that the new table has to cover.
     */
    public void createRetentionTable(String pSubscriptionOID, int pTableTypeID, final long timeValue)
    {
        int attempt = 1;
    	
    	// Each attempt takes a fresh sequence value, so a failed attempt uses up a table ID.
    	while (attempt <= EXECUTE_RETRY_COUNT)
    	{
    		Date timeValueDate;

    		try
        	{
        		timeValueDate = new Date(timeValue);
        		
    	        // Cuts timeValue down to local midnight of its day; that midnight sets ow_date and
    	        // the start of rollup tables.
    	        Calendar cal = Calendar.getInstance(); 
    	        cal.setTime(timeValueDate);
    	        cal.set(Calendar.HOUR_OF_DAY, 0);
    	        cal.set(Calendar.MINUTE, 0);
    	        cal.set(Calendar.SECOND, 0);
    	        cal.set(Calendar.MILLISECOND, 0);

	        	timeValueDate = cal.getTime(); 
	        	
	        	final Long startofDay = timeValueDate.getTime();
	        	final String timeValueString = dateFormat.format(timeValueDate); 
        	
	        	long _nextVal = retentionTableIDSeq.getNextValue();
	        	final String _tableid = Long.toString(_nextVal);
	        	final String _tableName = formatTableName(pTableTypeID, _tableid);
	        	
	        	final DB _db = new DB(DATASOURCE_KEY);
            
	            if (logger().isDebugEnabled())
	            {
	                logger().debug(String.format("Creating new %s table for subscription %s", dataTableTypes.get(pTableTypeID).getDataTableTypeName(), pSubscriptionOID));
	            }
            
	            // create the results table and indexes all under one transaction. Otherwise, if the 'create table' succeeds
	            // and index creation fails, then there is no way to retry index creation unless the table is dropped.
	            DB.AutoCleanupTX _tx = new DB.AutoCleanupTX()
	            {
	                public void execute() throws Exception
	                {  
	                	 // The detail type picks the detail DDL and index keys; every other type
	                	 // uses the rollup ones.
	                	 int detailTypeID = getDetailTableType().getDataTableTypeID();
	                	 
		                 if (pTableTypeID == detailTypeID)
		                 {
	                        _db.execute(env("createDetailTable"), new Object[]{_tableName});                    	
		                 }
		                 else
		                 {
	                        _db.execute(env("createRollupTable"), new Object[]{_tableName});
		                 }
		                 
                         // Index keys are tried from 1 upward and the loop stops at the first key
                         // with no SQL; with createResultsIndex1 to 3 defined, a detail table gets
                         // three indexes.
                         for (int i = 1; i < MAX_TABLE_INDEXES; ++i)
                         {
                             String _indexDDLKey = null;

                             if (pTableTypeID == detailTypeID)
                             {
                                 _indexDDLKey = String.format("createResultsIndex%d", i);
                             }
                             else
                             {
                                 _indexDDLKey = String.format("createRollupResultsIndex%d", i);
                             }
                             
                             if (env(_indexDDLKey) == null)
                                 break;
                             
                             _db.execute(env(_indexDDLKey), new Object[]{_tableName});
                         }		                 
	       
		                 // timeValue, not the clock, places a detail table in its period; rollup
		                 // tables span whole days from startofDay.
		                 Long endTime = calculateEndTime(startofDay, timeValue, pTableTypeID);
		                 Long startTime = calculateStartTime(startofDay, timeValue, pTableTypeID);

		                // Every value is passed as a string, the start and end times included.
		                _db.query(env("insertRetentionTable"), new Object[]{timeValueString, pSubscriptionOID, String.valueOf(pTableTypeID), _tableid , "" + (startTime), "" + endTime});
		                 
		                 // add entry to reporting DS 
		                 HashObject _entry = new HashObject();
		                 _entry.put("ow_date",                      timeValueString);
		                 _entry.put("ow_subscriptionoid",           pSubscriptionOID);
		                 _entry.put("ow_rolluptypeid",              pTableTypeID);
		                 _entry.put("ow_rolluptypename",            dataTableTypes.get(pTableTypeID).getDataTableTypeName());
		                 _entry.put("ow_tableid",                   _tableid);
		                 _entry.put("ow_starttime",                 "" + startTime);
		                 _entry.put("ow_endtime",                   "" + endTime);
		                 
                         // now we need to add the new table to the distributed state
                         List<HashObject> _tables = getTableList(pSubscriptionOID, pTableTypeID);
                         if (_tables != null)
                         {
                             // Put at the front so the list stays newest first, as getTableList
                             // expects.
                             _tables.add(0, _entry); // keep this table with all other table records
                         }
                         else
                         {
                             _tables = new ArrayList<HashObject>(MAX_TABLE_INDEXES * 3);
                             _tables.add(_entry);
                         }
                         
                         try
                         {
                             dsMap.set(RET_POLICY_CATEGORY, formatSubscriptionKey(pSubscriptionOID, pTableTypeID), (java.io.Serializable)_tables);
                         }
                         catch (java.lang.Exception _e)
                         {
                             // Throwing makes db.execute fail, so this attempt counts as failed
                             // and is tried again.
                             throw new RuntimeException("Could not set state on distributed state", _e);
                         }
                     }
                 };
            
                 _db.execute(_tx);
                 // Success ends the loop; no more sequence values are taken.
                 break;
        	}
        	catch(Exception e)
        	{
        		// After the last attempt the error is logged and the method returns without
        		// throwing, so callers learn of the failure only when no table shows up in the
        		// list they read again.
        		if (attempt == EXECUTE_RETRY_COUNT)
        		{
        			logger().error("Unable to create polling data retention table");
        			e.printStackTrace();
        		}
        		
        		attempt++;
        	}
    	}
    }
    
    /**
     * Gets the cached list of tables for the subscription and data table type.
    **/
    private List<HashObject> getTableList(String pSubscription, int pTableType)
    {   
        // The key is built from the short OID, so full and short forms of the same OID find the
        // same list; the result is null when dsMap has no entry.
        String _subscriptionKey = formatSubscriptionKey(getShortOID(pSubscription), pTableType);
        return (java.util.List<HashObject>)dsMap.get(RET_POLICY_CATEGORY, _subscriptionKey);
    }
    
    private List<HashObject> getTableList(String pSubscription, int pTableType, long earliestTime, long latestTime)
    {
    	// Keeps the tables whose start-to-end range touches [earliestTime, latestTime], ends
    	// included. A table from 1,000 to 4,999 matches a query of 4,000 to 4,000. The result is
    	// never null.
    	List<HashObject> fullTableList = getTableList(pSubscription, pTableType);
    	List<HashObject> filteredTableList = new ArrayList<HashObject>();
    	
    	String startTimeString;
    	String endTimeString;
    	
    	Long startTime = (long) 0;
    	Long endTime = System.currentTimeMillis();
    	
    	if (fullTableList != null)
    	{
	    	//Filter the tables for the desired time range
	    	for (HashObject tableInfo : fullTableList)
	    	{
	    		startTimeString = tableInfo.get("ow_starttime");
	    		endTimeString = tableInfo.get("ow_endtime");
	    		
	    		// Missing start or end strings leave the values of the table checked before in
	    		// place; the first table checked falls back to 0 and now.
	    		if (startTimeString != null){startTime = Long.parseLong(startTimeString);}
	    		if (endTimeString != null){endTime = Long.parseLong(endTimeString);}
	    		
	    		if (dateRangesOverlap(startTime, endTime, earliestTime, latestTime))
	    		{
	    			filteredTableList.add(tableInfo);
	    		}
	    	}
    	}
    	
    	return filteredTableList;
    }
    
    // The first list entry is taken as the newest table. A new table is created when nothing
    // overlaps or when the newest table ends before earliestTime. The list is then read again.
    // Synchronized, so that commits running side by side don't each create the same table.
    public synchronized List<HashObject> getTableList(String pSubscription, int pTableType, long earliestTime, long latestTime, boolean pCreateIfNecessary) 
    {
    	List<HashObject> _tableList = getTableList(pSubscription, pTableType, earliestTime, latestTime);
    	
    	if (pCreateIfNecessary)
        {
            Date startTime = new Date(earliestTime);
        	// No table covers the requested time, so one is created starting from earliestTime.
        	if ((_tableList == null) || (_tableList.isEmpty()))
        	{
        	    if (logger().isDebugEnabled())
        	    {
        	        logger().debug(String.format("No %s tables currently exist for subscription %s", dataTableTypes.get(pTableType).getDataTableTypeName(), pSubscription));
                }
            
        	    createRetentionTable(pSubscription, pTableType, startTime.getTime());
        	}
        	else
        	{
                DataTableType _type = dataTableTypes.get(pTableType);
                String endTimeStr = _tableList.get(0).get("ow_endtime");
                
                
        	    if (endTimeStr != null)
        	    {
        	    	//If the end time of a table is less than the start time of the requested chart period, then a new table must be created
        	    	if (Long.parseLong(_tableList.get(0).get("ow_endtime")) < startTime.getTime())
                    {
                        if (logger().isDebugEnabled())
                        {
                            logger().debug(String.format("No valid %s tables currently exist for subscription %s", dataTableTypes.get(pTableType).getDataTableTypeName(), pSubscription));
                        }
                    
                        createRetentionTable(pSubscription, pTableType, startTime.getTime());
                    }
        	    }
        	    else  //Legacy behavior
        	    {
            	    String _tableDate = _tableList.get(0).get("ow_date");
            	    // Legacy tables have no end time, so age by day instead. A newest table whose
            	    // day is on or before today minus daysPerTable gets a new table; with 1 day
            	    // per table, one dated yesterday or earlier counts.
            	    String _cutoffDate = getRetentionCutoffDate(dateFormat, _type.getDaysPerTable());
        	    
            	    if (_tableDate.compareTo(_cutoffDate) <= 0)
                    {
                        if (logger().isDebugEnabled())
                        {
                            logger().debug(String.format("No valid %s tables currently exist for subscription %s", dataTableTypes.get(pTableType).getDataTableTypeName(), pSubscription));
                        }
                    
            	        createRetentionTable(pSubscription, pTableType, startTime.getTime());
                    }
        	    }
        	}
        	
        	// Read again so the new table is included; if creation failed, the list can still be
        	// empty.
        	_tableList = getTableList(pSubscription, pTableType, earliestTime, latestTime);
        }

        return _tableList;
    }
    
    /* (non-Javadoc)
     * @see com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean#getLastProcessed(java.lang.String, int)
     */
    public long getLastProcessed(String subscriptionOID, int tableTypeID)
    {
        if (logger().isTraceEnabled())
        {
            logger().trace("Getting the last processed time for subscription " + subscriptionOID + " and table type ID " + tableTypeID);
        }
        
        Long latestLastProcessed = null;
        // Matches the key form written by initRetentionTableMap and updateLastProcessed.
        String subscriptionLastProcessedKey = "ow_lastprocessed" + SUBSCRIPTION_KEY_DELIMITER + formatSubscriptionKey(subscriptionOID, tableTypeID);
        
        latestLastProcessed = (Long) dsMap.get(RET_POLICY_CATEGORY, subscriptionLastProcessedKey);
        
        // The cache distributed state may not have had a last processed value. Subscription not processed recently or this is an upgrade. 
        // Calculate based on rollup interval of larger rollup or use the start time of the smallest larger rollup table (since all rollup tables only roll up once)
        if (latestLastProcessed == null)
        {
            for (java.util.Map.Entry<Integer, DataTableType> entry : dataTableTypes.entrySet())
            {
                DataTableType smallerTableType = entry.getValue();
                DataTableType largerTableType = getOneSizeLargerRollupTableType(smallerTableType);
                
                if ((largerTableType != null) && (largerTableType.getDataTableTypeID() == tableTypeID))
                {
                    Long defaultStartTime = System.currentTimeMillis() - largerTableType.getRollupInterval();
                    List<HashObject> tablesForSmallerType = getTableList(subscriptionOID, entry.getKey());
                    if (tablesForSmallerType == null)
                    {
                        tablesForSmallerType = new ArrayList<HashObject>();
                    }
                    long earliestStartTime = Long.MAX_VALUE;
                    
                    Long curStartTime = null;
                    for(HashObject tableData : tablesForSmallerType)
                    {
                    	// A table without a start time counts as starting one larger-type interval
                    	// before now.
                    	curStartTime = (tableData.get("ow_starttime") == null) ? defaultStartTime : Long.parseLong(tableData.get("ow_starttime"));
                    	
                    	if ((curStartTime != null) && (curStartTime < earliestStartTime))
                    	{
                    		earliestStartTime = curStartTime;
                    	}
                    }
                    
                    latestLastProcessed = earliestStartTime;
                }
            }
        }
        
        if (logger().isTraceEnabled())
        {
            logger().trace("Last processed time: " + latestLastProcessed);
        }
        
        return latestLastProcessed;
    }
    
    /* (non-Javadoc)
     * @see com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean#updateLastProcessed(java.lang.String, java.lang.String, int, long)
     */
    public void updateLastProcessed(String rollupTableName, String subscriptionOID, int tableTypeID, long lastProcessedTime)
    {
        if (logger().isTraceEnabled())
        {
            logger().trace("Updating last processed for table " + rollupTableName + " to " + lastProcessedTime);
        }
        
        DB db = new DB(DATASOURCE_KEY);
        
        // The table ID is the text after the first underscore, so "pmdatadetail_57" gives "57".
        String tableID = rollupTableName.substring(rollupTableName.indexOf('_') + 1);
        
        // The database row is updated first; a later dsMap failure is only logged and the row
        // update stays.
        db.query(env("updateLastProcessed"), new Object[]{(new Long(lastProcessedTime)).toString(), tableID});
        
        String subscriptionLastProcessedKey = "ow_lastprocessed" + SUBSCRIPTION_KEY_DELIMITER + formatSubscriptionKey(subscriptionOID, tableTypeID);
        
        try
        {
            dsMap.set(RET_POLICY_CATEGORY, subscriptionLastProcessedKey, new Long(lastProcessedTime));
        }
        catch (java.lang.Exception e)
        {
            logger().error("Unable to update the last processed cache for key " + subscriptionLastProcessedKey, e);
        }
    }
    
    /**
     * Create an internal key used to get a table list for a subscription and data table type
     * @param pSubscription     Subscription OID
     * @param pTableType        Data table type id
     * @return                  Subscription key
     */
    private String formatSubscriptionKey(String pSubscription, int pTableType)
    {
        // ("42", 3) gives "42~3"; callers must pass the same OID form, short or full, to find the
        // same entry.
        return String.format("%s%s%d", pSubscription, SUBSCRIPTION_KEY_DELIMITER, pTableType);
    }

    /**
     * Gets a qualified name to be used in SQL queries for the specified data table type and table ID.
     * @param     pDataTableType
     * @param     pTableID
     * @return    Fully qualified table name
    **/
    public String formatTableName(int pDataTableType, String pTableID)
    {
        // The type ID must be a key of dataTableTypes. The name is lowercased, so type "Detail"
        // and ID "57" give "pmdatadetail_57".
        String _type = dataTableTypes.get(pDataTableType).getDataTableTypeName().toLowerCase();
        String _name = String.format("pmdata%s_%s", _type, pTableID);
        return _name;
    }
    
    /**
     * Gets the data about the table matching the specified subscription and data table type for the specified date.
     * @param     pSubscription
     * @param     pTableType
     * @param     pDate
     * @param     pCreateIfNecessary Create the table if it does not exist.
     * @return    HashObject describing the table for the subscription and date.
    **/
    private HashObject getTableData(String pSubscription, int pTableType, Date pDate, boolean pCreateIfNecessary)
    {
        // Uses the same instant for both ends of the range, so only tables covering pDate are
        // returned, newest first.
        List<HashObject> tables = getTableList(pSubscription, pTableType, pDate.getTime(), pDate.getTime(), pCreateIfNecessary);
        HashObject tableData = null;
        
        if (tables != null && tables.size() > 0)
        {
            tableData = tables.get(0);
        }
        return tableData;
    }
    
    /**
     * Gets the name of the table for the given subscription, date, and type.
     * @param    pSubscription
     * @param    pTableType
     * @param    pCreateIfNecessary
     * @return    The name of the table
    **/
    public String getTableName(String pSubscription, int pTableType, Date pDate, boolean pCreateIfNecessary)
    {
        // Returns null when no table covers the date and none was created.
        HashObject tableData  = getTableData(pSubscription, pTableType, pDate, pCreateIfNecessary);
        String tableName = null;
        
        if (tableData != null)
        {
            tableName = formatTableName(pTableType, tableData.get("ow_tableid"));
        }
        
        return tableName;
    }

    /**
     * @see com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean#getTableNames(String, int)
     */
    public List<String> getTableNames(String pSubscription, int pTableType)
    {
        // Every cached table of the key, in cached order, with no date filter.
        List<HashObject> _tables = getTableList(pSubscription, pTableType);
        List<String> _tableNames = new ArrayList<String>(30);
        if (_tables != null && _tables.size() > 0)
        {
            for (HashObject _table : _tables)
            {
                _tableNames.add(formatTableName(pTableType, _table.get("ow_tableid")));
            }
        }
        
        return _tableNames;
    }
    
    /**
     * @see com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean#getTableNames(String, int, Date, Date)
     */
    public List<String> getTableNames(String pSubscription, int pTableType, Date pStart, Date pEnd)
    {
        List<String> _tableNames = new ArrayList<String>(30);
        
        // A missing start becomes the epoch and a missing end becomes today, both as yyyyMMdd, for
        // the legacy day-string test.
        String _searchStart = null;
        if (pStart != null)
            _searchStart = dateFormat.format(pStart);
        else
        {
            Calendar _cal = Calendar.getInstance();
            _cal.setTimeInMillis(0);
            _searchStart = dateFormat.format(_cal.getTime()); 
        }

        String _searchEnd = null;
        if (pEnd != null)
        {
            _searchEnd = dateFormat.format(pEnd);
        }
        else        
            _searchEnd = dateFormat.format(new Date());
        
        if (logger().isDebugEnabled())
        {
            logger().debug(String.format("getTableNames: Start date = %s, End date = %s", _searchStart, _searchEnd));
        }
        
        List<HashObject> _tables = getTableList(pSubscription, pTableType);
        

        if (_tables != null && _tables.size() > 0)
        { 
            for (HashObject _table : _tables)
            {
                //Test the range of hours that the table represents if such info exists
            	Long startTime = (long) 0; 
        		
        		if (_table.get("ow_starttime") != null)
        		{
        			startTime = Long.parseLong(_table.get("ow_starttime"));
        		}
            	
            	// A start of 0 means the table had no ow_starttime, which sends it to the legacy
            	// day-string test.
            	if (startTime != 0)
            	{
                	Long endTime = Long.parseLong(_table.get("ow_endtime"));
                	
                	Date endDate = null;
                	
                	// An end of 0 gives a null end date, which the Date overlap treats as
                	// open-ended.
                	if (endTime != 0) {endDate = new Date(endTime);}
                	
                    //A missing search start or end means the epoch or now, as for the legacy search range
                    if (dateRangesOverlap(pStart != null ? pStart : new Date(0L), pEnd != null ? pEnd : new Date(), new Date(startTime), endDate))
                    {
                        String _name = formatTableName(pTableType, _table.get("ow_tableid"));
                        
                        if (logger().isDebugEnabled())
                        {
                            logger().debug(String.format("getTableNames: Adding table %s", _name));
                        }
                        
                        _tableNames.add(_name);
                    }
            	}
        		else  //Legacy behavior
        		{
                    String _tableStart = _table.get("ow_date");
                    // The table's last day is inclusive, so a 7-day table from day D ends on day D
                    // plus 6.
                    String _tableEnd = addDays(dateFormat, _tableStart, dataTableTypes.get(pTableType).getDaysPerTable() - 1); // -1 to account for the inclusive nature of dates
                    
                    if (dateRangesOverlap(_searchStart, _searchEnd, _tableStart, _tableEnd))
                    {
                        String _name = formatTableName(pTableType, _table.get("ow_tableid"));
                        
                        if (logger().isDebugEnabled())
                        {
                            logger().debug(String.format("getTableNames: Adding table %s", _name));
                        }
                        
                        _tableNames.add(_name);
                    }
        		}
            }
        }
        
        return _tableNames;
    }
    
    private boolean dateRangesOverlap(String pRangeAStart, String pRangeAEnd, String pRangeBStart, String pRangeBEnd)
    {
        // Inclusive overlap: true when A's start lies in B, A's end lies in B, or B lies wholly
        // inside A. The strings must share one sortable pattern such as yyyyMMdd.
        if (pRangeAStart.compareTo(pRangeBStart) >= 0 && pRangeAStart.compareTo(pRangeBEnd) <= 0 ||
            pRangeAEnd.compareTo(pRangeBStart) >= 0 && pRangeAEnd.compareTo(pRangeBEnd) <= 0 ||
            pRangeBStart.compareTo(pRangeAStart) >= 0 && pRangeBEnd.compareTo(pRangeAEnd) <= 0)
            return true;

        return false;
    }
    
    private boolean dateRangesOverlap(Date pRangeAStart, Date pRangeAEnd, Date pRangeBStart, Date pRangeBEnd)
    {
        // Same three tests as the string form, but a null pRangeBEnd counts as no upper limit on
        // range B.
        if (pRangeAStart.compareTo(pRangeBStart) >= 0 && (pRangeBEnd == null || pRangeAStart.compareTo(pRangeBEnd) <= 0) ||
            pRangeAEnd.compareTo(pRangeBStart) >= 0 && (pRangeBEnd == null || pRangeAEnd.compareTo(pRangeBEnd) <= 0) ||
            pRangeBStart.compareTo(pRangeAStart) >= 0 && (pRangeBEnd == null || pRangeBEnd.compareTo(pRangeAEnd) <= 0))
            return true; 

        return false;
    }
    
    private boolean dateRangesOverlap(Long pRangeAStart, Long pRangeAEnd, Long pRangeBStart, Long pRangeBEnd)
    {
        // The same test on millisecond values; as before, a null pRangeBEnd leaves range B
        // open-ended.
        if (pRangeAStart.compareTo(pRangeBStart) >= 0 && (pRangeBEnd == null || pRangeAStart.compareTo(pRangeBEnd) <= 0) ||
            pRangeAEnd.compareTo(pRangeBStart) >= 0 && (pRangeBEnd == null || pRangeAEnd.compareTo(pRangeBEnd) <= 0) ||
            pRangeBStart.compareTo(pRangeAStart) >= 0 && (pRangeBEnd == null || pRangeBEnd.compareTo(pRangeAEnd) <= 0))
            return true; 

        return false;
    }
      

    /**
     * Returns the millis second between system current time and mid-night today
    */
    private long getMillSecsToMidNight()
    {
        Calendar c = Calendar.getInstance();
        long currentTime = c.getTimeInMillis();
        
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        
        // Time since local midnight; at 18:00 that is 64,800,000 ms, leaving 21,600,000 ms until
        // the next midnight.
        long timePassed = currentTime - c.getTimeInMillis();
        long time2Midnight = oneDay - timePassed;
        
        return time2Midnight;
    }
    
    // For rollup types the table covers whole days. Example: daysPerTable 7 gives an end of
    // midnight + 7 × 86,400,000 − 1 ms. For detail tables the end is the first period boundary
    // after nowTime, minus 1 ms. nowTime is the time passed to createRetentionTable, not the
    // clock.
    private Long calculateEndTime(Long startofDay, Long nowTime, int pTableTypeID)
    {
    	int detailTypeID = getDetailTableType().getDataTableTypeID();
   	
    	//If data type is not detail then set end time
        if (pTableTypeID != detailTypeID)
        {
	        DataTableType _type = dataTableTypes.get(pTableTypeID);
	        Long endTime = (startofDay + ((_type.getDaysPerTable())*oneDay));
	    	     	    	         		        		
	    	// decrement end time by one to get just before midnight. It has to be like this since
	    	// the start time of next table has to be exactly the end time of current table
	    	endTime = endTime - 1;
	    		    	
	    	return endTime;
        }
        else  //Else calculate start and end times according to calculated start hours and user defined num hours
        {
        	Long detailPeriodInMillis = getDetailPeriod();
        	Long endTime = startofDay;
        	
	        // The do-while adds at least one period. With a 6-hour period of 21,600,000 ms and
	        // nowTime at midnight plus 25,000,000, endTime goes to 21,600,000 and then 43,200,000,
	        // and becomes 43,199,999 after the subtraction.
	        do
	        {
	        	endTime += detailPeriodInMillis;
	        }
	        while (endTime <= nowTime);
	        
	    	// decrement end time by one to get just before the start of the next detail period
	    	// the start time of next detail table has to be exactly the end time of the previous table
	    	endTime = endTime - 1;
	        
	    	return endTime;
        }
    }
    
    private Long calculateStartTime(Long startofDay, Long nowTime, int pTableTypeID)
    {
    	int detailTypeID = getDetailTableType().getDataTableTypeID();
    	
    	//If data type is not detail then start time is just the start of day
        if (pTableTypeID != detailTypeID)
        {
	    	return startofDay;
        }
        else  //Calculate start time according to calculated start hours
        {
        	Long detailPeriodInMillis = getDetailPeriod();
        	Long startTime = startofDay;
        	
	        // The same stepping as calculateEndTime, minus one period at the end. In the 6-hour
	        // example it gives midnight plus 21,600,000, so start ≤ nowTime ≤ end.
	        do
	        {
	        	startTime += detailPeriodInMillis;
	        }
	        while (startTime <= nowTime);
	        
	        //Subtract the last interval added to startTime in order to ensure the detail table records already have a table
	        startTime -= detailPeriodInMillis;
	        
    		return startTime;
        }
    }
    
    private Long getDetailPeriod()
    {
    	if (detailPeriod == null)
    	{
	        // Hours outside the allowed set fall back to 24; a value of 6 gives 6 × 3,600,000 =
	        // 21,600,000 ms.
	        Long detailPeriodInhours = Long.getLong(DETAIL_HOURS_PROP, DEFAULT_DETAIL_HOURS);
	        
	        if (acceptableHourDetailPeriods.contains(detailPeriodInhours) == false)
	 	    {
	 	    	detailPeriodInhours = DEFAULT_DETAIL_HOURS;
	 	    }
	    	
	        detailPeriod = detailPeriodInhours * oneHour;
    	}
    	
        return detailPeriod;
    }
    
    // Counts cluster send failures, rejected or unqueued tasks, scheduling failures and exceptions
    // thrown while a task runs.
    @MBeanAttribute( readable = true, writable = false, desc = "The count of rollup tasks that were dropped (for whatever reason) rather than being fully processed." )
    private long rollupTaskDropCount = 0;
    
    @MBeanOperation( desc = "Resets the counters" )
    public void resetCounters() 
    {
        rollupTaskDropCount = 0;
    }
    
    @MBeanOperation( desc = "Gets the rollup task queue size" )
    public int getRollupTaskQueueSize() 
    {
        // Reports 0 before startService and after stopService, when the pool is null.
        if(rollupProcessingThreadPool != null && rollupProcessingThreadPool.getQueue() != null)
            return rollupProcessingThreadPool.getQueue().size(); 
        
        return 0;
    }
    
    /** Thread pool that runs the rollup tasks */
    private OWThreadPoolExecutor rollupProcessingThreadPool;
    	
    // Static caches created in startService, keyed by subscription key and holding the end time of
    // the last call sent to the cluster.
    private static ExpiringMap<String, Date> rollupProcessEnqueueCallCache;
    private static ExpiringMap<String, Date> rollupReCalcScheduleCallCache;
    
    // One lock object per subscription key, shared by enqueueing and by RollupTask.run so work on
    // one key runs one at a time.
    private Map<String, Object> subscriptionKeys;
    
    /* (non-Javadoc)
     * @see com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean#enqueueForRollupProcessing(String, DataTableType, Date)
     */
    public void enqueueForRollupProcessing(String subscriptionOID, DataTableType startingTableType, Date endTime)
    {
        String subscriptionKey = formatSubscriptionKey(subscriptionOID, startingTableType.getDataTableTypeID());
        Date endTimeFromPriorCall = rollupProcessEnqueueCallCache.get(subscriptionKey);
        
        //Don't re-enqueue rollup processing for the same table when already enqueued within the expiration period of the cache.
        if (endTimeFromPriorCall != null && endTimeFromPriorCall.getTime() >= endTime.getTime())
        {
            if (logger().isDebugEnabled())
            {
                logger().debug("Already enqueued rollup processing for " + subscriptionKey + " at " + endTimeFromPriorCall);
            }
        }
        else
        {
            // The cache is updated before the send, so if the send fails, calls with the same or
            // an earlier end time inside the window are still skipped.
            rollupProcessEnqueueCallCache.put(subscriptionKey, endTime);
        
            try
            {
                // The cluster call reaches every node with the handler; each one checks whether it
                // is the primary.
                partition.callMethodOnCluster(RetentionPolicyMBean.SERVICE_NAME, "enqueueForRollupProcessingOnCluster",
                    new Object[]{subscriptionOID, startingTableType, endTime}, new Class[]{String.class, DataTableType.class, Date.class}, false);
            }
            catch(Exception e)
            {
                rollupTaskDropCount++;
                logger().error("Failed to distribute a notification to cluster.", e);
            }
        }
    }
    
    /**
     * Pushes a rollup processing task to the pool. This method runs on the HA primary node within the cluster.
     * See enqueueForRollupProcessing() for the non-cluster method that queues the cluster method.
     * @param subscriptionOID
     * @param startingTableType
     * @param endTime
     */
    public void enqueueForRollupProcessingOnCluster(String subscriptionOID, DataTableType startingTableType, Date endTime)
    {
        try
        {
            // Only the primary node queues work.
            if (OWClusterPeerActiveImpl.getInstance().isPrimary())
            {
                if (rollupProcessingThreadPool != null )
                {
                    try
                    {
                        String     subscriptionKey = formatSubscriptionKey(subscriptionOID, startingTableType.getDataTableTypeID());

                        // The lock is looked up first without holding the map lock, then created
                        // under the map lock with a second check, so one object is kept per key.
                        Object obj = subscriptionKeys.get(subscriptionKey);
                        if ( obj == null )
                        {
                            synchronized( subscriptionKeys )
                            {
                                obj = subscriptionKeys.get(subscriptionKey);
                                if ( obj == null )
                                {
                                    obj = new Object();
                                    subscriptionKeys.put(subscriptionKey,obj);
                                }
                            }
                        }
                        
                        synchronized(obj)
                        {
                            //The same task class handles recalculation; plain rollup processing needs no start time.
                            rollupProcessingThreadPool.execute(new RollupTask(subscriptionOID, startingTableType, null, endTime, false));
                        }
                    }
                    catch(RejectedExecutionException e)
                    {
                        rollupTaskDropCount++;
                        logger().error("Failed to process rollup.", e);
                    }
                }
                else
                    rollupTaskDropCount++;
            }
        }
        catch (OWMBeanNotReadyException e)
        {
            //Primary status is unknown yet, so nothing is queued
            if (logger().isDebugEnabled())
            {
                logger().debug("Failed to determine if server is primary within cluster", e);
            }
        }
    }
    
    /* (non-Javadoc)
     * @see com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean#scheduleForRollupReCalculation(String, DataTableType, Date, Date)
     */
    public void scheduleForRollupReCalculation(String subscriptionOID, DataTableType startingTableType, Date startTime, Date endTime)
    {
        String subscriptionKey = formatSubscriptionKey(subscriptionOID, startingTableType.getDataTableTypeID());
        Date endTimeFromPriorCall = rollupReCalcScheduleCallCache.get(subscriptionKey);
        
        //Don't re-enqueue rollup processing for the same table when already enqueued within the expiration period of the cache.
        if (endTimeFromPriorCall != null && endTimeFromPriorCall.getTime() >= endTime.getTime())
        {
            if (logger().isDebugEnabled())
            {
                logger().debug("Already enqueued rollup re-calculation for " + subscriptionKey + " at " + endTimeFromPriorCall);
            }
        }
        else
        {
            rollupReCalcScheduleCallCache.put(subscriptionKey, endTime);
            
            try
            {
                partition.callMethodOnCluster(RetentionPolicyMBean.SERVICE_NAME, "scheduleForRollupReCalculationOnCluster",
                    new Object[]{subscriptionOID, startingTableType, startTime, endTime}, 
                    new Class[]{String.class, DataTableType.class, Date.class, Date.class}, false);
            }
            catch(Exception e)
            {
                rollupTaskDropCount++;
                logger().error("Failed to distribute a notification to cluster.", e);
            }
        }
    }
    
    /**
     * Starts a timer task to run a rollup processing recalculation task. This method runs on the HA primary node within the cluster.
     * See scheduleForRollupReCalculation() for the non-cluster method that queues the cluster method.
     * @param subscriptionOID
     * @param startingTableType
     * @param startTime
     * @param endTime
     */
    public void scheduleForRollupReCalculationOnCluster(String subscriptionOID, DataTableType startingTableType, Date startTime, Date endTime)
    {
        try
        {
            if (OWClusterPeerActiveImpl.getInstance().isPrimary())
            {
                try
                {
                    // A new daemon timer per call runs the task once, after the recalculation
                    // delay.
                    Timer scheduler = new Timer("PMRollupReCalcDelay", true);
                    scheduler.schedule(new RollupTask(subscriptionOID, startingTableType, startTime, endTime, true), getRollupReCalcDelay());
                }
                catch(Exception e)
                {
                    rollupTaskDropCount++;
                    logger().error("Failed to re-calculate rollup.", e);
                }
            }
        }
        catch (OWMBeanNotReadyException e)
        {
            //Primary status is unknown yet, so nothing is scheduled
            if (logger().isDebugEnabled())
            {
                logger().debug("Failed to determine if server is primary within cluster", e);
            }
        }
    }
    
    /**
     * Retrieves the calculated delay before running the rollup recalculation process.
     * @return
     */
    private long getRollupReCalcDelay()
    {
        if (rollupReCalcDelay == null)
        {
            DataTableType smallestRollupType = getOneSizeLargerRollupTableType(getDetailTableType());
            // A quarter of the smallest rollup interval; with 3,600,000 ms that is 900,000 ms.
            rollupReCalcDelay = smallestRollupType.getRollupInterval() / 4;
        }
        
        return rollupReCalcDelay;
    }
    
    // As a TimerTask it can run both in the thread pool, being Runnable, and on the delay Timer.
    // It takes the same per-key lock that enqueueing uses, so only one rollup or recalculation for
    // a key runs at once.
    private class RollupTask extends TimerTask 
    {
        String subscriptionOID;
        DataTableType startingTableType;
        Date startTime;
        Date endTime;
        boolean reCalculate;
        private IPollingResultsDAO pollingResultsDAO = null;

        public RollupTask(String pSubscriptionOID, DataTableType pStartingTableType, Date pStartTime, Date pEndTime, boolean pReCalculate)
        {
            // The DAO is fetched from the factory when the task is built, not when it runs.
            pollingResultsDAO = (IPollingResultsDAO) com.obviro.common.binder.Factory.getInstance(IPollingResultsDAO.class);

            this.subscriptionOID = pSubscriptionOID;
            this.startingTableType = pStartingTableType;
            this.startTime = pStartTime;
            this.endTime = pEndTime;
            this.reCalculate = pReCalculate;
        }
        
        public void run()
        {
            try 
            {
                String     subscriptionKey = formatSubscriptionKey(subscriptionOID, startingTableType.getDataTableTypeID());

                Object obj = subscriptionKeys.get(subscriptionKey);
                if ( obj == null )
                {
                    synchronized( subscriptionKeys )
                    {
                        obj = subscriptionKeys.get(subscriptionKey);
                        if ( obj == null )
                        {
                            obj = new Object();
                            subscriptionKeys.put(subscriptionKey,obj);
                        }
                    }
                }
                
                synchronized(obj)
                {
                    // Recalculation covers startTime to endTime; plain processing needs only
                    // endTime.
                    if (this.reCalculate)
                    {
                        pollingResultsDAO.reCalculateRollups(subscriptionOID, startingTableType, startTime, endTime);
                    }
                    else    //Rollup processing
                    {
                        pollingResultsDAO.processRollups(subscriptionOID, startingTableType, endTime);
                    }
                }
            }
            catch (Exception e)
            {   
                // Any exception is logged and counted as a dropped task; the timer or pool thread
                // goes on running.
                logger().error(e, e);
                rollupTaskDropCount++;
            }
        }
    }
    
    /**
     * Populates the device management state of legacy monitor targets whose state is still unknown.
     */
    private void updateLegacyTargetRecords() 
    {
    	DeviceMgmtStateCache deviceMgmtStateCache = new DeviceMgmtStateCache();
    	
    	List<OWBean> commitList = new ArrayList<OWBean>();
        IOWBOMClient bom = (IOWBOMClient) Factory.getInstance(IOWBOMClient.class);
        
        List<Monitor> monitors = null;
        
        Connection connection   = null;
        Statement statement     = null;
        ResultSet rs            = null;
        
        try 
        {
            try
            {
                connection			= OWJDBCUtility.getConnection();
                statement			= connection.createStatement();
                rs					= statement.executeQuery(SQL_COUNT_TARGETS_WITH_BLANK_DEVICEMGMTSTATE);
                
                // A zero count means no targets have the unknown state, so the monitor scan is
                // skipped.
                if (rs.next() && rs.getInt(1) == 0)
                {
            		if (logger().isDebugEnabled())
            		{
            			logger().debug("All targets have the device management state populated (no legacy records).");
            		}
                    
                    return;
                }
            }
            catch (Exception _e)
            {
                //The count could not be read, so check the targets of all monitors
            }
            finally
            {
                // Runs on the early return as well, so the JDBC resources are freed either way.
                OWJDBCUtility.cleanup(connection, statement, rs);
            }
            
            OWBOMQueryAllByClass query = new OWBOMQueryAllByClass(Monitor.class.getName());
            
            monitors = bom.getObjects(query).getReturnObjects();
            
	        for (Monitor monitor : monitors)
	        {	        
	            try
	            {
	            	// Per monitor, only targets whose state is the string UNKNOWN are loaded.
	            	List<MonitorEquipState> targetList = BOMUtil.query(MonitorEquipState.class).where("MonitorOID").eq(monitor.getHandle().getOID())
                            .and("DeviceMgmtState").eq("UNKNOWN").results(bom);
	            	if( CollectionUtils.isNotEmpty(targetList) )
	            	{
		        		if (logger().isDebugEnabled())
		        		{
		        			logger().debug("Updating legacy targets to include the device management state. Count = " + targetList.size());
		        		}
		        		
		            	for (MonitorEquipState mes : targetList)
		            	{
	        		    	// The state comes from the cache, looked up by the target's equipment
	        		    	// manager OID.
	        		    	mes.setDeviceMgmtState(deviceMgmtStateCache.getDeviceMgmtState(mes.getEquipMgrOID()));
	        		    	commitList.add(mes);
		            	}
	            	}
	            }
	            catch (OWBOMNotFoundException _e)
	            {
	            	//It is ok if there are no targets for a monitor
	        		if (logger().isDebugEnabled())
	        		{
	        			logger().debug("All targets for monitor " + monitor.getHandle().getOID() + " have the device management state populated.");
	        		}
	            }
	            catch (OWBOMRequestException _bre)
	            {
	            	//It is ok if there are no targets for a monitor
	            }
	        }
	        if( CollectionUtils.isNotEmpty(commitList) )
        	{
	        	// All changed targets are saved in one commit, after every monitor has been
	        	// checked.
	        	bom.commitObjects(commitList);
        	}
        }
        catch (OWBOMNotFoundException _e)
        {
        	//It is ok if there are no monitors in the system
        }
        catch (OWBOMAPIException e)
        {
            // A BOM API failure anywhere in the scan is logged, and any changes not yet committed
            // are lost.
            logger().error("Error updating legacy monitor equipment state records.", e);
        }
    }
}
