/*
 * Stand-in for the host platform: facts about the database schema's vendor.
 */
package com.obviro.core.jdbcbom;

public class OWJDBCSchemaUtils
{
    /** The database is MariaDB (MySQL paths), never Oracle. */
    public static boolean isOracle()
    {
        return false;
    }
}
