/*
 * Writes polling results into the monitor equipment state table and pushes health status derived
 * from them to IHealthStatusMgr. updateMonitorStates writes target states in transactional batches
 * of 100 while holding a lock shared with PollingResultsDAOImpl. The two indeterminate setters
 * write -1 reachability through SQL built from constants. The health methods resolve target or
 * monitor OIDs to equipment-manager OIDs through the same table, then hand either those OIDs or a
 * per-manager reachability map to the status manager. The read methods return target attributes
 * and composite subject OIDs using named statements fetched through env, and all database access
 * goes through the per-instance db handle on the pmpool connection.
 */
package com.obviro.broadscope.monitor;

import com.obviro.assure.emi.networkstatus.IHealthStatusMgr;
import com.obviro.broadscope.performance.PMUtil;
import com.obviro.broadscope.pmi.monitor.IMonitorDAO;
import com.obviro.broadscope.pmi.polling.IPollingSessionResult;
import com.obviro.broadscope.polling.PollingResultsDAOImpl;
import com.obviro.common.binder.Factory;
import com.obviro.common.function.Function;
import com.obviro.common.utility.OWSQLUtil;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.rendion.ajl.Context;
import com.rendion.ajl.DB;
import com.rendion.ajl.DatasetUtils;
import com.rendion.ajl.HashObject;

import java.sql.BatchUpdateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;

/**
 * The Class MonitorDAOImpl.
 */
public class MonitorDAOImpl implements IMonitorDAO {

	/** The db. */
	private final DB db = new DB( "pmpool" );

	// Batch update size limit.
	private static final int BATCH_UPDATE_LIMIT = 100;

	// Path to PM application context.
	private static final String APP_CONTEXT_ROOT = System.getProperty("OWARE_USER_ROOT")
			+ "/owareapps/performance/";

	// Dataset key used for this DAO.
	private static final String DATASOURCE_KEY = "MonitorDS";

	// Monitor OID Key constant
	private static final String MONITOR_OID = "MonitorOID";
	
	private static final String NAME_AVAILABLE = "Available";
	
	private static final String NAME_SEVERITY = "Severity";
	
	/**
	 * Aliases the table's own OID column as ow_entityoid so getEquipmentOIDsForTargets can key its
	 * map by target. The %s placeholder takes an IN list produced by OWSQLUtil.
	 */
	private static final String SQL_SELECT_EQUIPMGROID_FOR_TARGETS = "select ow_equipmgroid, "
			+ "PMMonitorEquipStateTbl".toLowerCase() 
			+ "_oid as ow_entityoid from "
			+ "PMMonitorEquipStateTbl".toLowerCase()
			+ " where "
			+ "PMMonitorEquipStateTbl".toLowerCase() 
			+ "_oid in %s";
	
	/**
	 * The group by returns each equipment manager once, however many target rows the listed
	 * monitors have.
	 */
	private static final String SQL_SELECT_EQUIPMGROID_FOR_MONITORS = "select ow_equipmgroid " 
			+ " from " + "PMMonitorEquipStateTbl".toLowerCase() 
			+ " where ow_monitoroid in %s" 
			+ " group by ow_equipmgroid";
	
	/**
	 * Writes -1 into ow_agentreachability on every row belonging to any monitor in the %s list.
	 */
	private static final String SQL_UPDATE_ALL_INDETERMINATE = "update "
			+ "PMMonitorEquipStateTbl".toLowerCase()
			+ " set ow_agentreachability = "
			+ (-1)
			+ " where ow_monitoroid in %s";
	
	/**
	 * The monitor OID goes inside a quoted literal, so callers must double its single quotes
	 * first, as setTargetsIndeterminate does.
	 */
	private static final String SQL_UPDATE_TARGETS_INDETERMINATE = "update "
			+ "PMMonitorEquipStateTbl".toLowerCase()
			+ " set ow_agentreachability = "
			+ (-1)
			+ " where ow_monitoroid = '%s' and ow_equipmgroid in %s";

	static  {
		// Runs once, when the class is initialised, and loads the dataset file under the MonitorDS
		// key. If OWARE_USER_ROOT is unset, string concatenation makes the path start with "null".
		DatasetUtils.load(DATASOURCE_KEY, APP_CONTEXT_ROOT + "etc/monitor-dao.xml", false, false);
	}

	/** The log. */
	private static Logger log = Logger.getLogger( MonitorDAOImpl.class );

	/* (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorDAO#updateMonitorStates(java.util.List)
	 */
	@Override
	public void updateMonitorStates(List<IPollingSessionResult> results){
		
		if(log.isDebugEnabled()){
			log.debug(String.format("Preparing %d target state updates", results.size() ));
		}

		// For example, 250 results give batches of 100, 100 and 50.
		List<List<IPollingSessionResult>> _resultsBatches = splitList( results, BATCH_UPDATE_LIMIT );

		// The whole run of batches holds this lock, so these writes never interleave with other
		// code that locks the same throttle object.
		synchronized( PollingResultsDAOImpl.getInsertThrottleObject() ){

			for( List<IPollingSessionResult> curResultsBatch : _resultsBatches ){
				// Processed each batch of results.
				//
				// Open the database connection and start the transaction.
				//
				try {
					// Each batch is its own transaction. A failure rolls back only the current
					// batch, leaves earlier committed batches in place and moves on to the next
					// batch.
					db.begin();

					// Loop through the session results.
					for( IPollingSessionResult result : curResultsBatch ) {
						try{
							if(log.isTraceEnabled()){
								log.trace("Adding target " + result.getEntityOID());
							}
							
							// The value order must match the placeholders of the updateTargetState
							// statement. Numbers are passed as strings, and the entity OID is
							// always the last value.
							db.addBatch( env( "updateTargetState" ), new Object[] { 
									Integer.toString(result.getAvailability()), 
									Integer.toString(result.getAgentReachability()),
									Integer.toString(result.getSeverity()), 
									Long.toString(result.getPolledDateTimeMillis()),
									Long.toString(result.getErrorCode()),
									result.getErrorText(), 
									result.getEntityOID() }); 
						}
						catch(BatchUpdateException bue){
							// A failure to queue one row is only logged at debug level, and the
							// remaining rows of the batch are still queued.
							log.debug(bue, bue);
						}
					}

					try {
						if(log.isDebugEnabled()){
							log.debug(String.format("Updating %d monitor target states", curResultsBatch.size()));
						}
						
						db.executeBatch();
					} 
					catch (BatchUpdateException b) {  
						// A batch execution failure is logged at debug level but does not skip the
						// commit below, so whatever the driver applied gets committed.
						log.debug(b, b);
					} 

					// Commit the transaction.
					if(log.isTraceEnabled()){
						log.trace("Commit start");
					}
					db.commit();
					if(log.isTraceEnabled()){
						log.trace("Commit done");
					}
				}
				catch( Exception e ) {
					log.error("Error occurred while attempting to update monitor target states. Rolling back");
					db.rollback();
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorDAO#setAllTargetsIndeterminate(java.util.Collection)
	 */
	@Override
	public void setAllTargetsIndeterminate(Collection<String> pMonitorOIDs) {
		// Null or empty input throws IllegalArgumentException, so the SQL never receives an empty
		// IN list.
		Preconditions.checkArgument(CollectionUtils.isNotEmpty(pMonitorOIDs));
		String _monitorInList = OWSQLUtil.buildSQLInString(pMonitorOIDs);
		String _updateSQL = String.format(SQL_UPDATE_ALL_INDETERMINATE, _monitorInList);

		// Now do updating.
		try{
			if(log.isTraceEnabled()){
				log.trace("SQL: " + _updateSQL);
			}

			// Any failure is logged and not rethrown, so the caller gets no signal that the update
			// did not happen.
			DB.Result _result = db.update( _updateSQL );
			if(log.isTraceEnabled()){
				log.trace("Updated " + _result.getRecordsAffected() + " targets to indeterminate availability for monitor: " + pMonitorOIDs);
			}
		}
		catch(Exception _e){
			log.error("Error occurred while updating target availability for monitor " + pMonitorOIDs);
		}
	}


	/* (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorDAO#updateEquipHealthStatus(java.util.Collection)
	 */
	@Override
	public void updateEquipHealthStatus(Collection<IPollingSessionResult> pResults) throws Exception {
		Preconditions.checkArgument(CollectionUtils.isNotEmpty(pResults), "Results must not be null or empty");
		// Only results flagged as needing a health update contribute OIDs. If none are flagged,
		// the method does nothing.
		Set<String> _entityOIDs = getEntitiesRequiringUpdate(pResults);
		if (CollectionUtils.isNotEmpty(_entityOIDs)) {
			Map<String, String> _entityToEquipOid = getEquipmentOIDsForTargets(_entityOIDs);
			if(_entityToEquipOid != null && ! _entityToEquipOid.isEmpty()) {
				// Results whose entity has no row in the table are dropped here, so the status
				// manager is called only when at least one result mapped.
				Map<String, Integer> healthStatus = getHealthStatus(pResults, _entityToEquipOid);
				if(!healthStatus.isEmpty()){
					IHealthStatusMgr _statusMgr = (IHealthStatusMgr) Factory.getInstance(IHealthStatusMgr.class);
					_statusMgr.updateHealthStatusEx(healthStatus);
				}
			}
		}
	}
	

	/* (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorDAO#updateEquipMgrHealthStatus(java.util.Collection)
	 */
	@Override
	public void updateEquipMgrHealthStatus(Collection<String> pEquipMgrOIDs) throws Exception {
		// Passes the OIDs straight to the status manager without touching the database.
		Preconditions.checkArgument(CollectionUtils.isNotEmpty(pEquipMgrOIDs), "Results must not be null or empty");
		IHealthStatusMgr _statusMgr = (IHealthStatusMgr) Factory.getInstance(IHealthStatusMgr.class);
		_statusMgr.updateHealthStatus(pEquipMgrOIDs);
	}

	/* (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorDAO#updateMonitorEquipHealthStatus(java.util.Set)
	 */
	@Override
	public void updateMonitorEquipHealthStatus(Set<String> pMonitorOIDs)
			throws Exception {
		Preconditions.checkArgument(CollectionUtils.isNotEmpty(pMonitorOIDs), "Results must not be null or empty");
		// Monitors with no target rows yield an empty set, in which case the status manager is not
		// called.
		Set<String> _equipmentOIDs = getEquipmentOIDsForMonitors(pMonitorOIDs);
		if(CollectionUtils.isNotEmpty(_equipmentOIDs)){
			IHealthStatusMgr _statusMgr = (IHealthStatusMgr) Factory.getInstance(IHealthStatusMgr.class);
			_statusMgr.updateHealthStatus(_equipmentOIDs);
		}
	}
	
	/**
	 * Collections2.filter and transform return lazy views. Copying into a HashSet evaluates them
	 * once and collapses duplicate entity OIDs, giving an empty set when nothing is flagged.
	 */
	private Set<String> getEntitiesRequiringUpdate(Collection<IPollingSessionResult> pResults){
		Collection<IPollingSessionResult> _updateRequired = 
				Collections2.filter(pResults, new Predicate<IPollingSessionResult>(){
					@Override
					public boolean apply(IPollingSessionResult pResult) {
						return pResult.getHealthUpdateRequired(); // Add result to return collection, if update required.
					}
		});
		
		Collection<String> _updateOIDs = Collections2.transform(_updateRequired, new Function<IPollingSessionResult, String>() {

			@Override
			public String apply(IPollingSessionResult pResult) {
				return pResult.getEntityOID();
			}
		});
		
		if(log.isTraceEnabled() && CollectionUtils.isNotEmpty(_updateOIDs)){
			log.trace("Entities requiring update: " + _updateOIDs);
		}
		
		return new HashSet<String>(_updateOIDs);
	}

	private Map<String,String> getEquipmentOIDsForTargets(Set<String> pTargetOIDs) {
		Preconditions.checkArgument(CollectionUtils.isNotEmpty(pTargetOIDs), "Targets must not be null or empty");
		
		if(log.isTraceEnabled()){
			log.trace("Getting equipment OIDs for targets: " + pTargetOIDs);
		}

		Map<String,String> _entityOidsToEquipmentOids = new HashMap<String,String>();

		// Get the SQL IN clauses.
		for(String _entities : OWSQLUtil.buildSQLInStrings(pTargetOIDs)) {
			DB.Result _results = db.query(String.format(SQL_SELECT_EQUIPMGROID_FOR_TARGETS,_entities));
			if(CollectionUtils.isNotEmpty(_results)) {
				for(HashObject _row : _results){
					_entityOidsToEquipmentOids.put(_row.get( "ow_entityoid" ), _row.get("ow_equipmgroid"));
				}
			}
		}

		return _entityOidsToEquipmentOids;
	}

	private Set<String> getEquipmentOIDsForMonitors(Set<String> pMonitorOIDs) {

		Preconditions.checkArgument(CollectionUtils.isNotEmpty(pMonitorOIDs), 
				"Monitors must not be null or empty");

		if(log.isTraceEnabled()){
			log.trace("Getting equipment OIDs for monitors: " + pMonitorOIDs);
		}

		String _monitorInClause = OWSQLUtil.buildSQLInString(pMonitorOIDs);

		Set<String> _equipmentOIDs = new HashSet<String>();
		
		// A single query covers all the monitors, because this path uses one IN string rather than
		// the split form.
		DB.Result _results = db.query(String.format(SQL_SELECT_EQUIPMGROID_FOR_MONITORS,_monitorInClause));

		if(CollectionUtils.isNotEmpty(_results)){
			for(HashObject _row : _results){
				_equipmentOIDs.add(_row.get( "ow_equipmgroid" ));
			}
		}

		if(log.isTraceEnabled()){
			log.trace("Returning equipment OIDs: " + _equipmentOIDs);
		}

		return _equipmentOIDs;
	}

	/* (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorDAO#getMonitorTargetAttributes(java.util.List)
	 */
	@Override
	public Map<String,Object> getMonitorTargetAttributes(List<String> pMonitorOIDs) {
		Map<String,Object> _attributeMap = null;
		List<String> _monitorOIDList = new ArrayList<String>();
		List<Integer> _availableList = new ArrayList<Integer>();    
		List<Integer> _severityList = new ArrayList<Integer>();
		
		String _monitorOIDInList = buildInClause(pMonitorOIDs);
		
		// The template's first %s receives the lower-cased table name, and its second receives the
		// quoted, comma-separated list from buildInClause.
		String _query = String.format(
				env( "getMonitorTargetAttributes" ), "PMMonitorEquipStateTbl".toLowerCase(),_monitorOIDInList);
		
		if(log.isDebugEnabled()){
			log.debug("Getting target state attributes with query: " + _query.trim());
		}
		
		DB.Result _targetStateResult = db.query(_query);
		if( _targetStateResult != null && !_targetStateResult.isEmpty() ){

			if( _attributeMap == null ){
				_attributeMap = new HashMap<String,Object>();
				// The lists go into the map while still empty. Because the map holds the same list
				// objects, the rows added below appear through it.
				_attributeMap.put(MONITOR_OID, _monitorOIDList);
				_attributeMap.put(NAME_AVAILABLE, _availableList);
				_attributeMap.put(NAME_SEVERITY, _severityList);
			}

			// The three lists are parallel: index i in each list comes from the same row.
			for(HashObject _targetStateRow : _targetStateResult ){
				_monitorOIDList.add(_targetStateRow.get( "ow_monitoroid" ));
				// Integer.valueOf throws NumberFormatException for a null or non-numeric column
				// value.
				_availableList.add( Integer.valueOf( _targetStateRow.get( "ow_available" ) ));
				_severityList.add( Integer.valueOf( _targetStateRow.get( "ow_severity" ) ));
			}
		}

		// Returns null rather than an empty map when no rows match, so callers must check for
		// null.
		return _attributeMap;
	}

	/* (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorDAO#getCompositeSubjectOIDs(java.lang.String)
	 */
	@Override
	public Set<String> getCompositeSubjectOIDs( String pEquipmentOID ){
		// The named statement takes one positional parameter, bound to pEquipmentOID below.
		String _query = env( "getCompositeSubjectOIDs" );
		if(log.isDebugEnabled()){
			log.debug("Getting composite subject OIDs with query: " + _query.trim());
		}

		DB.ResultMapper _mapper = new DB.ResultMapper() {
			@Override
			public Object mapRow( HashObject pRow ){
				return PMUtil.createCompositeSubjectOID(pRow.get( "ow_equipmgroid" ), 
										pRow.get( "ow_subjectkeytype" ), 
										pRow.get( "ow_subjectkeyvalue" ));
			}
		};
		
		Object _subjectOIDs = db.query( _query, _mapper, new Object[] { pEquipmentOID } );
		if( _subjectOIDs != null ){
			// The cast assumes the query returns a List of the mapper's strings. Copying into a
			// HashSet removes duplicate composite OIDs.
			return new HashSet<String>((List<String>)_subjectOIDs);
		}
		// A null query result gives an empty set, so callers never receive null.
		return new HashSet<String>();
	}
	
	/**
	 * Runs the same named statement as getCompositeSubjectOIDs, but builds each composite OID from
	 * ow_subjectoid instead of ow_equipmgroid.
	 */
	public Set<String> getQOSCompositeSubjectOIDs( String pEntityOID ){
		String _query = env( "getCompositeSubjectOIDs" );
		if(log.isDebugEnabled()){
			log.debug("Getting composite subject OIDs with query: " + _query.trim());
		}

		DB.ResultMapper _mapper = new DB.ResultMapper() {
			@Override
			public Object mapRow( HashObject pRow ){
				return PMUtil.createCompositeSubjectOID(pRow.get( "ow_subjectoid" ), 
										pRow.get( "ow_subjectkeytype" ), 
										pRow.get( "ow_subjectkeyvalue" ));
			}
		};
		
		Object _subjectOIDs = db.query( _query, _mapper, new Object[] { pEntityOID } );
		if( _subjectOIDs != null ){
			return new HashSet<String>((List<String>)_subjectOIDs);
		}
		return new HashSet<String>();
	}

	/**
	 * Builds a comma separated list of quoted SQL string literals.
	 * 
	 * @param pElements the values to quote
	 * @return the joined list
	 */
	private String buildInClause(List<String> pElements){
		StringBuilder _joinedList = new StringBuilder();
		for( String _elem : pElements ){
			if( _joinedList.length() > 0 ){
				_joinedList.append(",");
			}
			// Single quotes are doubled inside each literal. For example, ["a", "b'c"] yields
			// 'a','b''c', and an empty list yields an empty string.
			_joinedList.append("'").append(_elem == null ? null : _elem.replace("'", "''")).append("'");
		}

		return _joinedList.toString();
	}

	/**
	 * Gets a new instance of MonitorDAOImpl.
	 * 
	 * @return new instance of MonitorDAOImpl
	 */
	public static IMonitorDAO getInstance() {
		// Each call returns a new instance with its own DB handle, so transaction state on one
		// instance is never seen by another.
		return new MonitorDAOImpl();
	}

	/**
	 * Env.
	 * 
	 * @param key
	 *            the key
	 * 
	 * @return the string
	 */
	@SuppressWarnings( "static-access" )
	private String env( String key ) {
		// Looks up a named SQL text by key through Context and casts it to String.
		return (String) Context.get( key );
	}
	
	/**
	 * The value stored for each equipment manager is the result's agent reachability; availability
	 * is only logged. When several results map to the same manager, the last one iterated wins.
	 */
	private Map<String,Integer> getHealthStatus(
			Collection<IPollingSessionResult> pResults, Map<String,String> entityToEquipMgr){
		Map<String,Integer> healthStatus = new HashMap<String,Integer>();
		for(IPollingSessionResult result : pResults){
			String equipMgrOID = entityToEquipMgr.get(result.getEntityOID());
			if(equipMgrOID != null){
				log.info(String.format("equipMgrOid %s, available %d, reachable %d",equipMgrOID,result.getAvailability(),result.getAgentReachability()));
				healthStatus.put(equipMgrOID, result.getAgentReachability());
			}
		}
		return healthStatus;
	}

	/* (non-Javadoc)
	 * @see com.obviro.broadscope.pmi.monitor.IMonitorDAO#setTargetsIndeterminate(java.util.Collection, java.lang.String)
	 */
	@Override
	public void setTargetsIndeterminate(Collection<String> pEquipMgrOID, String pMonitorOID) {
		Preconditions.checkArgument(CollectionUtils.isNotEmpty(pEquipMgrOID));
		String _equipMgrInList = OWSQLUtil.buildSQLInString(pEquipMgrOID);
		String _updateSQL = String.format(SQL_UPDATE_TARGETS_INDETERMINATE,
				pMonitorOID == null ? null : pMonitorOID.replace("'", "''"), _equipMgrInList);

		// Now do updating.
		try{
			if(log.isTraceEnabled()){
				log.trace("SQL: " + _updateSQL);
			}

			// As in setAllTargetsIndeterminate, failures are logged only and never reach the
			// caller.
			DB.Result _result = db.update( _updateSQL );
			if(log.isTraceEnabled()){
				log.trace("Updated " + _result.getRecordsAffected() + " targets to indeterminate availability for monitor: " + pEquipMgrOID);
			}
		}
		catch(Exception _e){
			log.error("Error occurred while updating target availability for monitor " + pEquipMgrOID);
		}
	}
	
	/**
	 * Splits the provided list into multiple smaller lists. For example:
	 * <code>
	 * List<Integer> list = Arrays.asList(1, 2, 3, 4, 5, 6);
	 * splitList(list, 2) produces the list {{1, 2}, {3, 4}, {5, 6}}
	 * splitList(list, 3) produces the list {{1, 2, 3}, {4, 5, 6}}
	 * </code>
	 */
	static <T> List<List<T>> splitList(List<T> list, int partSize) {
	    List<List<T>> parts = new ArrayList<List<T>>();
	    final int N = list.size();
	    for (int i = 0; i < N; i += partSize) {
	        // Each part is copied out of the subList view, so the parts stay valid after the
	        // source list changes. partSize must be positive. For example, 250 items with partSize
	        // 100 give the ranges 0–100, 100–200 and 200–250, and an empty list gives no parts.
	        parts.add(new ArrayList<T>(list.subList(i, Math.min(N, i + partSize))));
	    }

	    return parts;
	}
}
