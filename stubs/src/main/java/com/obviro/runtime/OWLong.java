/*
 * Stand-in for the host platform: the attribute value wrapper for a long bean attribute.
 */
package com.obviro.runtime;

import java.io.Serializable;

public class OWLong implements Serializable
{
    private final long value;

    public OWLong(long pValue)
    {
        value = pValue;
    }

    public OWLong(String pValue)
    {
        value = Long.parseLong(pValue.trim());
    }

    public long longValue()
    {
        return value;
    }

    public Object getJavaWrapperType()
    {
        return Long.valueOf(value);
    }

    public boolean equals(Object pOther)
    {
        return pOther instanceof OWLong && Long.valueOf(value).equals(Long.valueOf(((OWLong) pOther).value));
    }

    public int hashCode()
    {
        return Long.valueOf(value).hashCode();
    }

    public String toString()
    {
        return String.valueOf(value);
    }
}
