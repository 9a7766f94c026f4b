/*
 * Stand-in for the host platform: a typed set attribute (no duplicates, kept in insertion order).
 */
package com.obviro.runtime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OWSet<T> extends ArrayList<T>
{
    private Class type;
    private boolean hasChanged = false;

    public OWSet()
    {
    }

    public OWSet(Class pType)
    {
        type = pType;
    }

    public OWSet(Class pType, Collection<? extends T> pValues)
    {
        type = pType;
        addAll(pValues);
    }

    public OWSet(Collection<? extends T> pValues)
    {
        addAll(pValues);
        if (!isEmpty() && get(0) != null)
        {
            type = get(0).getClass();
        }
    }

    public Class getType()
    {
        return type;
    }

    public void setType(Class pType)
    {
        type = pType;
    }

    public List<T> getCollection()
    {
        return new ArrayList<T>(this);
    }

    public T elementAt(int pIndex)
    {
        return get(pIndex);
    }

    public boolean add(T pValue)
    {
        if (contains(pValue))
        {
            return false;
        }
        hasChanged = true;
        return super.add(pValue);
    }

    public boolean addAll(Collection<? extends T> pValues)
    {
        boolean _changed = false;
        if (pValues != null)
        {
            for (T _value : pValues)
            {
                _changed |= add(_value);
            }
        }
        return _changed;
    }

    public void setElementAt(T pValue, int pIndex)
    {
        set(pIndex, pValue);
        hasChanged = true;
    }

    public boolean hasChanged()
    {
        return hasChanged;
    }

    public void setHasChanged(boolean pValue)
    {
        hasChanged = pValue;
    }
}
