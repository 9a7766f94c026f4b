/*
 * Stand-in for the host platform: a typed table held by a non-persisted (NP) bean.
 */
package com.obviro.runtime;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class OWBaseHashtable<T> extends Hashtable<Object, T>
{
    private Class type;

    public OWBaseHashtable()
    {
    }

    public OWBaseHashtable(Class pType)
    {
        type = pType;
    }

    public Class getType()
    {
        return type;
    }

    /** The entries as a map (this table itself). */
    public Map<Object, T> getHashMap()
    {
        return this;
    }

    /** Iterates over the values. */
    public Iterator<T> iterator()
    {
        return values().iterator();
    }
}
