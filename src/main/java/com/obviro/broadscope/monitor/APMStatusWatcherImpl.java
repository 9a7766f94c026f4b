package com.obviro.broadscope.monitor;

import com.obviro.assure.emi.networkstatus.IHealthStatusWatcher;
import com.obviro.common.utility.OWSQLUtil;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.google.common.base.Preconditions;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.jboss.logging.Logger;

/**
 * This is the implementation of the APM status watcher.
 * 
 */
public class APMStatusWatcherImpl implements IHealthStatusWatcher {

	/**
	 * Constants used
	 */
	private static final String COLUMN_ENTITY = "entity";
	private static final String COLUMN_STATUS = "status";

	/**
	 * Query to get status of the given ManagedEntity
	 */
	private static final String SQL_GET_ENTITY_STATUS = "select "
			+ "s.ow_equipmgroid as entity, " + "max(s.ow_agentreachability) as status "
			+ "from pmmonitorequipstatetbl s " + "inner join pmmonitortbl m "
			+ "on m.pmmonitortbl_oid = s.ow_monitoroid " + "where m.ow_enabled = 1 "
			+ "and s.ow_enabled = 1 " + "and s.ow_equipmgroid in {0} "
			+ "group by s.ow_equipmgroid";

	/**
	 * Instance of logger
	 */
	private static Logger log = Logger.getLogger(APMStatusWatcherImpl.class);

	/**
	 * Called to get current status. Entities without an enabled monitor are
	 * not contained in the result.
	 * 
	 * @param pEntities
	 *            - list of entity oids
	 * @return Map containing entity oids as keys with values as status values.
	 */
	public Map<String, Integer> getCurrentStatus(Collection<String> pEntities) {
		// A null collection is rejected at once; every later failure is only logged.
		Preconditions.checkNotNull(pEntities, "Entities collection must not be null");

		// Entities with no enabled monitor get no key, so callers must treat a missing key as "no
		// status", not as zero.
		Map<String, Integer> _entityStatusMap = new HashMap<String, Integer>(pEntities.size());

		// Get all the APM monitor statuses for the specified entities
		Connection _con = null;
		Statement _stmt = null;

		// Any failure ends the loop and returns only the statuses read so far, so a failed later
		// batch gives a partial map.
		try {
			_con = OWJDBCUtility.getConnection();
			_stmt = _con.createStatement();

			// Prepare the string for the IN clause followed by a MessageFormat
			// field (no quotes)
			for (String _entitiesInList : OWSQLUtil.buildSQLInStrings(pEntities)) {
				// Build the SQL
				String _getSQL = MessageFormat.format(SQL_GET_ENTITY_STATUS, _entitiesInList);

				if (log.isTraceEnabled()) {
					log.trace("Getting entity status with query: " + _getSQL);
				}

				// Execute the SQL
				if (_stmt.execute(_getSQL)) {
					ResultSet _results = _stmt.getResultSet();
					while (_results.next()) {
						// The query groups by entity, so each entity gets one row: the highest
						// agent reachability over its enabled monitors.
						_entityStatusMap.put(_results.getString(COLUMN_ENTITY),
								_results.getInt(COLUMN_STATUS));
					}
				}
			}
		} catch (Exception _e) {
			log.error("Error occurred while retrieving entity monitor target status", _e);
		} finally {
			// Releases the connection and statement whether the queries worked or failed.
			OWJDBCUtility.cleanup(_con, _stmt);
		}

		return _entityStatusMap;
	}

}
