/*
 * Stand-in for the host platform: the attribute value wrapper for a int bean attribute.
 */
package com.obviro.runtime;

import java.io.Serializable;

public class OWInteger implements Serializable
{
    private final int value;

    public OWInteger(int pValue)
    {
        value = pValue;
    }

    public OWInteger(String pValue)
    {
        value = Integer.parseInt(pValue.trim());
    }

    public int intValue()
    {
        return value;
    }

    public Object getJavaWrapperType()
    {
        return Integer.valueOf(value);
    }

    public boolean equals(Object pOther)
    {
        return pOther instanceof OWInteger && Integer.valueOf(value).equals(Integer.valueOf(((OWInteger) pOther).value));
    }

    public int hashCode()
    {
        return Integer.valueOf(value).hashCode();
    }

    public String toString()
    {
        return String.valueOf(value);
    }
}
