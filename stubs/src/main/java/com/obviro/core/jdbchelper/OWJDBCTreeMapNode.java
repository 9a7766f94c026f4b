/*
 * Stand-in for the host platform: an attribute value that a JDBC helper hands out of its row to
 * be stored beside it (long text, sets, serialized objects): name, kind, Java type and value.
 */
package com.obviro.core.jdbchelper;

public class OWJDBCTreeMapNode
{
    private final String name;
    private final String kind;
    private final String javaType;
    private final Object key;
    private final Object value;
    private final boolean encrypted;

    public OWJDBCTreeMapNode(String pName, String pKind, String pJavaType, Object pKey, Object pValue,
        boolean pEncrypted)
    {
        name = pName;
        kind = pKind;
        javaType = pJavaType;
        key = pKey;
        value = pValue;
        encrypted = pEncrypted;
    }

    public String getName()
    {
        return name;
    }

    public String getKind()
    {
        return kind;
    }

    public String getJavaType()
    {
        return javaType;
    }

    public Object getValue()
    {
        return value;
    }
}
