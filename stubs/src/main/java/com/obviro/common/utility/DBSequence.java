/*
 * Stand-in for the host platform: a named number sequence kept in the table ow_sequence of the
 * database that OWJDBCConnection names.
 */
package com.obviro.common.utility;

import com.obviro.core.jdbchelper.OWJDBCUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DBSequence
{
    private final String name;

    public DBSequence(String pName)
    {
        name = pName;
    }

    public void createSequence() throws SQLException
    {
        Connection _conn = OWJDBCUtility.getConnection();
        try (Statement _st = _conn.createStatement())
        {
            _st.executeUpdate("CREATE TABLE IF NOT EXISTS ow_sequence (name VARCHAR(255) PRIMARY KEY, value BIGINT NOT NULL)");
            try (PreparedStatement _ins = _conn.prepareStatement("INSERT IGNORE INTO ow_sequence (name, value) VALUES (?, 0)"))
            {
                _ins.setString(1, name);
                _ins.executeUpdate();
            }
        }
        finally
        {
            _conn.close();
        }
    }

    public synchronized long getNextValue() throws SQLException
    {
        Connection _conn = OWJDBCUtility.getConnection();
        try
        {
            _conn.setAutoCommit(false);
            long _next;
            try (PreparedStatement _sel = _conn.prepareStatement("SELECT value FROM ow_sequence WHERE name = ? FOR UPDATE"))
            {
                _sel.setString(1, name);
                try (ResultSet _rs = _sel.executeQuery())
                {
                    if (!_rs.next())
                    {
                        throw new SQLException("No sequence " + name);
                    }
                    _next = _rs.getLong(1) + 1;
                }
            }
            try (PreparedStatement _upd = _conn.prepareStatement("UPDATE ow_sequence SET value = ? WHERE name = ?"))
            {
                _upd.setLong(1, _next);
                _upd.setString(2, name);
                _upd.executeUpdate();
            }
            _conn.commit();
            return _next;
        }
        finally
        {
            _conn.close();
        }
    }
}
