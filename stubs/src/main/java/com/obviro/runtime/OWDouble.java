/*
 * Stand-in for the host platform: the attribute value wrapper for a double bean attribute.
 */
package com.obviro.runtime;

import java.io.Serializable;

public class OWDouble implements Serializable
{
    private final double value;

    public OWDouble(double pValue)
    {
        value = pValue;
    }

    public OWDouble(String pValue)
    {
        value = Double.parseDouble(pValue.trim());
    }

    public double doubleValue()
    {
        return value;
    }

    public Object getJavaWrapperType()
    {
        return Double.valueOf(value);
    }

    public boolean equals(Object pOther)
    {
        return pOther instanceof OWDouble && Double.valueOf(value).equals(Double.valueOf(((OWDouble) pOther).value));
    }

    public int hashCode()
    {
        return Double.valueOf(value).hashCode();
    }

    public String toString()
    {
        return String.valueOf(value);
    }
}
