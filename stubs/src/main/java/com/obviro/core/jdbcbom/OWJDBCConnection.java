/*
 * Stand-in for the host platform: the data source of the host's database. URL, user and
 * password come from the system properties oware.db.url, oware.db.user and oware.db.password,
 * with defaults from the classpath file oware-db.properties. Every named data source is this one
 * database, which the product reaches by its MySQL code paths (its metadata names the product
 * MySQL). The pool has room for a connection held by the persistence session of each of the
 * host's worker threads (polling, transport, timers) and one more for their plain JDBC calls.
 */
package com.obviro.core.jdbcbom;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.sql.DataSource;

import org.mariadb.jdbc.MariaDbPoolDataSource;

public class OWJDBCConnection
{
    private static DataSource dataSource;

    public static synchronized DataSource getDataSource() throws SQLException
    {
        if (dataSource == null)
        {
            Properties _defaults = new Properties();
            try (InputStream _in = OWJDBCConnection.class.getClassLoader().getResourceAsStream("oware-db.properties"))
            {
                if (_in != null)
                {
                    _defaults.load(_in);
                }
            }
            catch (java.io.IOException _e)
            {
                throw new SQLException("Cannot read oware-db.properties", _e);
            }
            String _url = setting("oware.db.url", _defaults);
            dataSource = new MariaDbPoolDataSource(_url + (_url.indexOf('?') < 0 ? "?" : "&") + "user="
                + encode(setting("oware.db.user", _defaults)) + "&password="
                + encode(setting("oware.db.password", _defaults)) + "&useMysqlMetadata=true&maxPoolSize=24&minPoolSize=1");
        }
        return dataSource;
    }

    public static DataSource getDataSource(String pName) throws SQLException
    {
        return getDataSource();
    }

    /** "mysql": the database is MariaDB, which the product treats as MySQL. */
    public static String getDataSourceProductName(String pName)
    {
        return "mysql";
    }

    /** A new connection to the configured database (the name is the host's). */
    public static Connection createOracleJDBCConnection() throws SQLException
    {
        return getDataSource().getConnection();
    }

    private static String encode(String pValue)
    {
        return java.net.URLEncoder.encode(pValue, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static String setting(String pKey, Properties pDefaults)
    {
        String _value = System.getProperty(pKey, pDefaults.getProperty(pKey));
        if (_value == null)
        {
            throw new IllegalStateException("No setting " + pKey);
        }
        return _value;
    }
}
