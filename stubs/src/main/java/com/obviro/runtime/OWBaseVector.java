/*
 * Stand-in for the host platform: a typed list held by a non-persisted (NP) bean.
 */
package com.obviro.runtime;

import java.util.Vector;

public class OWBaseVector<T> extends Vector<T>
{
    private Class type;
    private transient Object container;
    private boolean containedElements = false;

    public OWBaseVector()
    {
    }

    public OWBaseVector(Class pType)
    {
        type = pType;
    }

    public Class getType()
    {
        return type;
    }

    public void setType(Class pType)
    {
        type = pType;
    }

    public void setBaseBeanContainer(Object pContainer)
    {
        container = pContainer;
    }

    /** Marks the elements as contained in the container bean (saved and deleted with it). */
    public void setContainedElements()
    {
        containedElements = true;
    }
}
