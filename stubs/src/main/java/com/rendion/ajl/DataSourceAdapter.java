/*
 * Stand-in for the rendion ajl library (not served by any registry): a data source of which a
 * subclass gives only getConnection().
 */
package com.rendion.ajl;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import javax.sql.DataSource;

public abstract class DataSourceAdapter implements DataSource
{
    public abstract Connection getConnection() throws SQLException;

    public Connection getConnection(String pUser, String pPassword) throws SQLException
    {
        return getConnection();
    }

    public PrintWriter getLogWriter()
    {
        return null;
    }

    public void setLogWriter(PrintWriter pOut)
    {
    }

    public void setLoginTimeout(int pSeconds)
    {
    }

    public int getLoginTimeout()
    {
        return 0;
    }

    public <T> T unwrap(Class<T> pInterface) throws SQLException
    {
        throw new SQLFeatureNotSupportedException();
    }

    public boolean isWrapperFor(Class<?> pInterface)
    {
        return false;
    }
}
