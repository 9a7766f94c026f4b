/*
 * Stand-in for the host platform: one index of a bean table: name, uniqueness and the attribute
 * columns (comma separated, without the "ow_" prefix).
 */
package com.obviro.core.beangeneration;

public class OWJDBCIndexEntry
{
    private final String name;
    private final boolean unique;
    private final String columns;

    public OWJDBCIndexEntry(String pName, boolean pUnique, String pColumns, String pTableSpace, String pOptions,
        String pComment)
    {
        name = pName;
        unique = pUnique;
        columns = pColumns;
    }

    public String getName()
    {
        return name;
    }

    public boolean isUnique()
    {
        return unique;
    }

    public String getColumns()
    {
        return columns;
    }
}
