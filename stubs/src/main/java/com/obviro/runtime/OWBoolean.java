/*
 * Stand-in for the host platform: the attribute value wrapper for a boolean bean attribute.
 */
package com.obviro.runtime;

import java.io.Serializable;

public class OWBoolean implements Serializable
{
    private final boolean value;

    public OWBoolean(boolean pValue)
    {
        value = pValue;
    }

    public OWBoolean(String pValue)
    {
        value = Boolean.parseBoolean(pValue.trim());
    }

    public boolean booleanValue()
    {
        return value;
    }

    public Object getJavaWrapperType()
    {
        return Boolean.valueOf(value);
    }

    public boolean equals(Object pOther)
    {
        return pOther instanceof OWBoolean && Boolean.valueOf(value).equals(Boolean.valueOf(((OWBoolean) pOther).value));
    }

    public int hashCode()
    {
        return Boolean.valueOf(value).hashCode();
    }

    public String toString()
    {
        return String.valueOf(value);
    }
}
