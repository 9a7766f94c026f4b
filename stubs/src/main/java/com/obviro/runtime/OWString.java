/*
 * Stand-in for the host platform: the attribute value wrapper for a text bean attribute.
 */
package com.obviro.runtime;

import java.io.Serializable;

public class OWString implements Serializable
{
    private final String value;

    public OWString(String pValue)
    {
        value = pValue;
    }

    public Object getJavaWrapperType()
    {
        return value;
    }

    public boolean equals(Object pOther)
    {
        return pOther instanceof OWString && String.valueOf(value).equals(String.valueOf(((OWString) pOther).value));
    }

    public int hashCode()
    {
        return String.valueOf(value).hashCode();
    }

    public String toString()
    {
        return value;
    }
}
