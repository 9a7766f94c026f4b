/*
 * Stand-in for the host platform: the attribute value wrapper for an object-valued bean
 * attribute (any Serializable, declared by its class name).
 */
package com.obviro.runtime;

import java.io.Serializable;

public class OWObject implements Serializable
{
    private final String className;
    private final Object value;

    public OWObject(String pClassName, Object pValue, boolean pEncrypted, long pMaxLength)
    {
        className = pClassName;
        value = pValue;
    }

    public String getClassName()
    {
        return className;
    }

    public Object getJavaWrapperType()
    {
        return value;
    }

    /** The value serialized; null for no value. */
    public byte[] getBytes()
    {
        if (value == null)
        {
            return null;
        }
        try
        {
            java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
            java.io.ObjectOutputStream _oos = new java.io.ObjectOutputStream(_out);
            _oos.writeObject(value);
            _oos.close();
            return _out.toByteArray();
        }
        catch (java.io.IOException _e)
        {
            throw new IllegalStateException("Cannot serialize " + className, _e);
        }
    }

    public boolean equals(Object pOther)
    {
        return pOther instanceof OWObject && java.util.Objects.equals(value, ((OWObject) pOther).value);
    }

    public int hashCode()
    {
        return java.util.Objects.hashCode(value);
    }

    public String toString()
    {
        return String.valueOf(value);
    }
}
