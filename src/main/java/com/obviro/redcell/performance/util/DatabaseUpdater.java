/*
 * Installs the performance database's custom types, stored procedures and functions, then prepares
 * its tables, as one installer update step. initialize picks oracle or mysql and loads the
 * matching pm-proc XML from the application's etc directory under the pmpool key. The later steps
 * read SQL text out of Context by numbered keys such as pm_type_3 or pm_proc_12. Types are created
 * before the routines that may use them, and pmPrepareTables is called only after the routines are
 * installed. A failed type or routine statement is printed and skipped, so one bad entry does not
 * stop the rest.
 */
package com.obviro.redcell.performance.util;

import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.installer.IOWDBUpdate;
import com.obviro.core.jdbcbom.OWJDBCSchemaUtils;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.rendion.ajl.Context;
import com.rendion.ajl.DatasetUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DatabaseUpdater implements IOWDBUpdate, IOWBOMInternalUseMarker
{
    /**
     * If OWARE_USER_ROOT is unset, string concatenation makes the path start with the text null.
     */
    private static final String APP_CONTEXT_ROOT = System.getProperty("OWARE_USER_ROOT") + "/owareapps/performance/";
    private static final String DATASOURCE_KEY = "pmpool";
    /**
     * Upper bound on the numbered keys probed for each kind; entries numbered above 100 are never
     * read, and gaps below it are skipped.
     */
    private static final int MAX_PROCEDURES = 100;

    private static final String DBTYPE_ORACLE = "oracle";
    private static final String DBTYPE_MYSQL =  "mysql";

    /**
     * Formatted with procedure or function, so group 1 takes the letters and underscores after
     * that keyword. Because the leading .* is greedy, the last occurrence of the keyword followed
     * by a space and a letter wins.
     */
    private static final String REGEX_GROUP_OBJ_NAME = ".*%s ([a-zA-Z_]+).*";

    /**
     * initialize fills the %s with the database type, giving pm-proc-oracle.xml or
     * pm-proc-mysql.xml.
     */
    private static String filename = "pm-proc-%s.xml";
    private static String dbType;

    /**
     * Maps the fragment used in the Context keys (proc, func) to the SQL keyword used in the name
     * search and the drop statement.
     */
    private static Map<String, String> dbObjTypes = new HashMap<>();

    static
    {
        dbObjTypes.put("proc", "procedure");
        dbObjTypes.put("func", "function");
    }

    private void initialize()
    {
        dbType = OWJDBCSchemaUtils.isOracle() ? DBTYPE_ORACLE : DBTYPE_MYSQL;
        filename = String.format(filename, dbType);

        DatasetUtils.load(DATASOURCE_KEY, APP_CONTEXT_ROOT + "etc/" + filename, false, false);
    }

    @Override
    
    public void executeUpdate(Connection pConn, IOWBOMClient pBOMClient, Map pParams, String pOwner, boolean pVerbose)
    						throws Exception
    {
        initialize();

        seedTypes(pConn);
        seedRoutines(pConn);
        prepareTables(pConn);
    }

    private String env(String key)
    {
        return (String)Context.get(key);
    }

    private void seedTypes(Connection pConn) throws Exception
    {
        Statement _statement = null;
        String _sql = null;

        try
        {
            for (int i = 1; i <= MAX_PROCEDURES; i++)
            {
                // Keys run from pm_type_1 to pm_type_100; a key with no value in the loaded
                // dataset is skipped.
                String _typeId = String.format("pm_type_%d", i);
                _sql = env(_typeId);
                if (_sql != null)
                {
                    if (dbType.equals(DBTYPE_ORACLE))
                    {
                        // Oracle text is trimmed and flattened onto one line before it runs; MySQL
                        // text is sent as stored.
                        _sql = _sql.trim().replace('\n', ' ');
                    }

                    System.out.println(String.format("Installing type %s" , _typeId));

                    try
                    {
                        if (_statement == null)
                        {
                            // One Statement is created on the first SQL found and reused for all
                            // later ones. The finally block closes it, and it stays null if no
                            // type was found.
                            _statement = pConn.createStatement();
                        }

                        _statement.execute(_sql);
                    }
                    catch (SQLException _e)
                    {
                        System.err.println("Error encountered while installing type: " + _e.getMessage());
                    }
                }
            }
        }
        finally
        {
            OWJDBCUtility.cleanup(null, _statement);
        }
    }

    private void seedRoutines(Connection conn) throws Exception
    {
        Statement statement = null;
        String sql = null;

        try
        {
            // Installs all configurable sprocs and functions
            for (Map.Entry<String, String> entry : dbObjTypes.entrySet()) {
                for (int i = 1; i <= MAX_PROCEDURES; i++) {
                    String procId = String.format("pm_%s_%d", entry.getKey(), i);
                    sql = env(procId);
                    if (sql != null) {
                        // For Oracle, join all lines together
                        if (dbType.equals(DBTYPE_ORACLE)) {
                            sql = sql.trim().replace('\n', ' ');
                        }

                        // Searches for procedure/function name in sql
                        Pattern pattern = Pattern.compile(String.format(REGEX_GROUP_OBJ_NAME, entry.getValue()), Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher(sql);
                        String procName = null;
                        // When no name matches, procName stays null and the drop below becomes
                        // drop procedure null, which fails and is ignored.
                        if (matcher.matches()) {
                            procName = matcher.group(1);
                        }

                        System.out.println(String.format("Installing %s %s (%s)", entry.getValue(), procName, procId));

                        try {
                            // Drop any existing procedure/function before installing it
                            if (statement == null) {
                                statement = conn.createStatement();
                            }
                            // Dropping first lets a rerun replace an existing routine. A failure
                            // here, such as the routine not existing yet, is ignored.
                            statement.execute(String.format("drop %s %s", entry.getValue(), procName));
                        } catch (SQLException e) {
                            ; // ignores failure to drop a routine
                        }

                        try {
                            // Install procedure or function
                            statement.execute(sql);
                        } catch (SQLException e) {
                            System.err.println(String.format("Error occurred while installing procedure %s: %s",
                                                             procName,
                                                             e.getMessage()));
                        }
                    }
                }
            }

        } finally {
            OWJDBCUtility.cleanup(null, statement);
        }
    }

    private void prepareTables(Connection pConn) throws SQLException {
        Statement _statement = null;
        // Plain CALL: the MariaDB driver sends a Statement's JDBC escape "{ call ... }" unchanged.
        String _sql = "call pmPrepareTables()";
        
        try{
        	_statement = pConn.createStatement();
        	// A failure of pmPrepareTables propagates out of executeUpdate, unlike failures in the
        	// two seeding steps.
        	_statement.execute(_sql);
        }finally {
        	OWJDBCUtility.cleanup(null, _statement);
        }

    }
}
