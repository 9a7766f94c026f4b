/*
 * Stand-in for the host platform: connections to the host database and their cleanup.
 */
package com.obviro.core.jdbchelper;

import com.obviro.core.jdbcbom.OWJDBCConnection;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class OWJDBCUtility
{
    /** The host's code for MySQL databases, which this one is treated as. */
    public static final int DBTYPE_MYSQL = 4;

    public static Connection getConnection() throws SQLException
    {
        return OWJDBCConnection.getDataSource().getConnection();
    }

    public static int getDBType()
    {
        return DBTYPE_MYSQL;
    }

    public static void cleanup(Connection pConn, Statement pStatement)
    {
        cleanup(pConn, pStatement, null);
    }

    /** Closes whatever is given, ignoring errors. */
    public static void cleanup(Connection pConn, Statement pStatement, ResultSet pResultSet)
    {
        try
        {
            if (pResultSet != null)
            {
                pResultSet.close();
            }
        }
        catch (SQLException _e)
        {
            // ignored
        }
        try
        {
            if (pStatement != null)
            {
                pStatement.close();
            }
        }
        catch (SQLException _e)
        {
            // ignored
        }
        try
        {
            if (pConn != null)
            {
                pConn.close();
            }
        }
        catch (SQLException _e)
        {
            // ignored
        }
    }
}
