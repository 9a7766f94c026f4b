package com.obviro.broadscope.polling;

import com.obviro.core.jdbcbom.OWJDBCConnection;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Determines the most appropriate table in the database to store newly obtained results or for retrieving the table
 * containing historical results.
 * <p>
 * Tables are defined in correlation to a subscription and a date.
 */
public class PollingResultTableMgr {
	private static final String DATASOURCE_KEY = "pmpool";
	private static final String TABLE_NAME_PREFIX = "pm_dtl";
	private static final String TABLE_NAME_DELIM = "_";

	private static Logger log = Logger.getLogger(PollingResultTableMgr.class);
	private static PollingResultTableMgr instance = null;

	private Map subscriptionTableCodes = new ConcurrentHashMap(); 
	private Set existingTables = new HashSet();
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
	private String resultsDBType;

	/**
	 * Construct a new PollingResultTableMgr
	 * 
	 * @throws SQLException When tables cannot be inspected in the results database
	 */
	protected PollingResultTableMgr() throws SQLException {
		// Read once. It selects the DDL dialect in createTable.
		resultsDBType = OWJDBCConnection.getDataSourceProductName(DATASOURCE_KEY);
		initExistingTables();
	}

	/**
	 * Retrieve the instance of the singleton {@code PollingResultTableMgr}. If neccessary, a new manager is created.
	 * 
	 * @return The polling result table manager
	 * @throws SQLException When tables cannot be inspected in the results database
	 */
	public synchronized static PollingResultTableMgr getInstance() throws SQLException {
		if (instance == null) {
			// The constructor queries the database. If it throws, instance stays null, so the next
			// call retries the setup.
			instance = new PollingResultTableMgr();
		}
		return instance;
	}

	/**
	 * Retrieve The name of the table in the database to use to save or retrieve results for the given subscription and
	 * date.
	 * 
	 * @param pSubscriptionOID The <i>exact</i> subscription OID which is included in the returned table name
	 * @param pDate Date into which results are saved or retrieved
	 * @return The name of the table or {@code null}, if the table does not exist
	 */
	public String getTableName(String pSubscriptionOID, Date pDate) {
		String _name = getTableNamePrefix(pSubscriptionOID) + getTableNameSuffix(pDate);
		// Answers only from the in-memory set, which is filled at construction and extended by
		// tables created through this manager. Tables added or removed elsewhere afterwards are
		// not seen.
		if (tableExists(_name)) {
			return _name;
		} else {
			return null;
		}
	}

	/**
	 * Retrieve the name of a table in the database to use when saving or retrieving results. If the table does not exist
	 * and the creation of a new table is deactivated, {@code null} is returned.
	 * 
	 * @param pSubscriptionOID The exact subscription for which results are to be saved or retrieved
	 * @param pDate The date on which results are to be saved or retrieved
	 * @param pAutoCreate flag indicating whether a table for the subscription should be created
	 * @return The name of the table in the database to use, or {@code null} if it does not exist and is not created
	 * @throws SQLException When the creation of a table fails
	 */
	public String getTableName(String pSubscriptionOID, Date pDate, boolean pAutoCreate) throws SQLException {
		// Built the same way as the name in getTableName(String, Date), so looking up a table and
		// creating it always agree on the name.
		String _name = getTableNamePrefix(pSubscriptionOID) + getTableNameSuffix(pDate);
		// sync prevents a second thread from seeing the same table as not existing 
		// while this thread is altering it
		synchronized(existingTables) {
			if (tableExists(_name)) {
				return _name;
			}
			if (pAutoCreate) {
				// The name is cached only after createTable returns. If creation throws, the name
				// stays absent and the next call tries again.
				createTable(_name);
				existingTables.add(_name);
			} else {
				return null;
			}
		}
		return _name;
	}

	/**
	 * Generates a short code for the given subscription OID. The code is used in correlation with date to represent a
	 * table.
	 * 
	 * @param pSubscriptionOID The exact subscription OID for which the code is calculated
	 * @return The table code for the subscription or {@code XX}, if the code cannot be generated
	 */
	public String getTableCode(String pSubscriptionOID) {
		try {
			return Integer.toHexString(Integer.parseInt(pSubscriptionOID.substring(pSubscriptionOID.lastIndexOf(".") + 1))).toUpperCase(); 
		} catch (NumberFormatException _e) {
			return "XX";
		}
	}

	/**
	 * Verify whether the table exists.
	 * 
	 * @param pTableName The name of the table to check
	 * @return {@code true} if the table already exists in the database, {@code false} otherwise
	 */
	public boolean tableExists(String pTableName) {
		synchronized (existingTables) {
			if (existingTables.contains(pTableName)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Intended to check whether a table exists in the database; currently performs no check.
	 * 
	 * @param pTableName The name of the table to check
	 */
	public void assertTableExists(String pTableName) {
	}

	/**
	 * Intended to drop all tables that are associated with a subscription; currently does nothing.
	 * 
	 * @param pSubscriptionOID
	 */
	public void dropTables(String pSubscriptionOID) {
	}

	/**
	 * Intended to drop tables older than a specific date; currently does nothing.
	 * 
	 * @param pSubscriptionOID
	 * @param pRetensionLimit
	 */
	public void dropTables(String pSubscriptionOID, Date pRetensionLimit) {
	}

	/**
	 * Retrieve the common prefix of all table names associated with a subscription
	 * 
	 * @param pSubscriptionOID Subscription for which the common prefix is calculated
	 * @return The subscription-specific prefix for the table name
	 */
	protected String getTableNamePrefix(String pSubscriptionOID) {
		// Example: code "FF" gives "pm_dtlFF_", and the six-digit yyMMdd suffix is appended to it
		// to form a daily table name.
		return TABLE_NAME_PREFIX + getTableCode(pSubscriptionOID) + TABLE_NAME_DELIM;
	}

	/**
	 * Retrieve the date-specific suffix of a table name
	 * 
	 * @param pDate Date for which the suffix is calculated
	 * @return The date formatted as {@code yyMMdd}
	 */
	protected String getTableNameSuffix(Date pDate) {
		synchronized (dateFormat) {
			return dateFormat.format(pDate);
		}
	}

	/**
	 * Locate existing results tables in the results database
	 * 
	 * @throws SQLException When a connection to the results database cannot be opened or the query fails
	 */
	private void initExistingTables() throws SQLException {
		// sync to prevent another thread from saying a table that is being created does not yet exist
		synchronized (existingTables) {
			Connection _conn = null;
			ResultSet _rs = null;
			try {
				_conn = OWJDBCConnection.getDataSource(DATASOURCE_KEY).getConnection();
				DatabaseMetaData _dmd = _conn.getMetaData();
				// Collects every table whose name starts with "pm_dtl", whichever code created it.
				_rs = _dmd.getTables(null, null, TABLE_NAME_PREFIX + "%", null);
				// Cleared before refilling so the set holds exactly what the metadata query
				// reports.
				existingTables.clear();
				while (_rs.next()) {
					String _name = _rs.getString("TABLE_NAME");
					log.trace("init existing: " + _name);
					existingTables.add(_name);
				}
			} finally {
				// A close failure is only traced so that the connection below is still closed.
				if (_rs != null) {
					try {
						_rs.close();
					} catch (Exception _e) {
						log.trace(_e, _e);
					}
				}
				if (_conn != null) {
					_conn.close();
				}
			}
		}

	}

	/**
	 * Create a new table in the database that is able to contain results
	 * 
	 * @param pTableName Name of the new table to create
	 * @throws SQLException when a connection to the results database cannot be opened or the query fails
	 */
	private void createTable(String pTableName) throws SQLException {
		String[] _sql = null;
		if (isResultsDBMySQL()) {
			// Statements run in array order, because the indexes need the table to exist. Index
			// names are the table name plus "_1" to "_3", so each daily table has its own indexes.
			_sql = new String[] {
					  "CREATE TABLE " + pTableName 
					+ " (ow_attribute VARCHAR(100) BINARY, ow_created BIGINT, ow_entity_oid VARCHAR(30) BINARY, ow_metric_type INT, ow_polled BIGINT, ow_subscription_oid VARCHAR(30) BINARY, ow_value DOUBLE) TYPE = innoDB"
					, "Create index " + pTableName + "_1 on " + pTableName + "(OW_Created)"
					, "Create index " + pTableName + "_2 on " + pTableName + "(OW_Subscription_oid,OW_Entity_oid,OW_Attribute,OW_Polled)"
					, "Create index " + pTableName + "_3 on " + pTableName + "(OW_Subscription_oid,OW_Entity_oid,OW_Polled)"
			};
		} else {
			_sql = new String[0];
		}
		Connection _conn = null;
		Statement _statement = null;
		try {
			_conn = OWJDBCConnection.getDataSource(DATASOURCE_KEY).getConnection();
			_statement = _conn.createStatement();
			// The first failing statement aborts the loop and its SQLException propagates, so the
			// caller does not cache the name.
			for (int i = 0; i < _sql.length; i++) {
				_statement.execute(_sql[i]);
			}
		} finally {
			// A close failure is only traced so that the connection below is still closed.
			if (_statement != null) {
				try {
					_statement.close();
				} catch (Exception _e) {
					log.trace(_e, _e);
				}
			}
			if (_conn != null) {
				_conn.close();
			}
		}
	}

	/**
	 * Drop an existing result table from the database
	 * 
	 * @param pTableName Name of the table that is dropped
	 * @throws SQLException When a connection to the results database cannot be opened or the query fails
	 */
	private void dropTable(String pTableName) throws SQLException {
		Connection _conn = null;
		Statement _statement = null;
		try {
			_conn = OWJDBCConnection.getDataSource(DATASOURCE_KEY).getConnection();
			_statement = _conn.createStatement();
			_statement.execute("DROP table '" + pTableName +"'");
		} finally {
			if (_statement != null) {
				try {
					_statement.close();
				} catch (Exception _e) {
					log.trace(_e, _e);
				}
			}
			if (_conn != null) {
				_conn.close();
			}

		}
	}
	
	/**
	 * Verify whether the results database is a MySQL, thus influencing table creation commands
	 * 
	 * @return {@code true}, if the datbase is a MySQL, {@code false} otherwise
	 */
	private boolean isResultsDBMySQL() {
		return resultsDBType.equals("mysql");
	}
}
