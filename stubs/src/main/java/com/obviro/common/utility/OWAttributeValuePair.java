/*
 * Stand-in for the host platform: a named value with its new and old value, used for bean
 * attributes, column lists and query criteria.
 */
package com.obviro.common.utility;

import java.io.Serializable;

public class OWAttributeValuePair implements Serializable
{
    protected String attributeName;
    protected Object newValue;
    protected Object oldValue;

    public OWAttributeValuePair()
    {
    }

    public OWAttributeValuePair(String pName, Object pValue)
    {
        attributeName = pName;
        newValue = pValue;
    }

    public OWAttributeValuePair(String pName, Object pNewValue, Object pOldValue)
    {
        attributeName = pName;
        newValue = pNewValue;
        oldValue = pOldValue;
    }

    public String getAttributeName()
    {
        return attributeName;
    }

    public void setAttributeName(String pName)
    {
        attributeName = pName;
    }

    public Object getValue()
    {
        return newValue;
    }

    public void setValue(Object pValue)
    {
        newValue = pValue;
    }

    public Object getNewValue()
    {
        return newValue;
    }

    public void setNewValue(Object pValue)
    {
        newValue = pValue;
    }

    public Object getOldValue()
    {
        return oldValue;
    }

    public void setOldValue(Object pValue)
    {
        oldValue = pValue;
    }

    public String toString()
    {
        return attributeName + "=" + newValue;
    }
}
