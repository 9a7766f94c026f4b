/*
 * Stand-in for the host platform: base of the generated MySQL JDBC helpers (the ones the BOM uses
 * here, the database being MariaDB). The statement flow is OWBaseJDBCHelper's.
 */
package com.obviro.core.jdbchelper;

public abstract class OWMySQLBaseJDBCHelper extends OWBaseJDBCHelper
{
    public OWMySQLBaseJDBCHelper()
    {
        super();
    }

    public OWMySQLBaseJDBCHelper(boolean pInitialize)
    {
        super(pInitialize);
    }

    public OWMySQLBaseJDBCHelper(int pLockingType)
    {
        super(pLockingType);
    }
}
