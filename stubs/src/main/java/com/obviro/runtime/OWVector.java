/*
 * Stand-in for the host platform: a typed list attribute of a bean.
 */
package com.obviro.runtime;

import com.obviro.common.utility.OWOID;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class OWVector<T> extends Vector<T> implements IOWCollection, IOWPersistent
{
    private final Class type;
    private transient Object container;
    private boolean containedElements = false;

    public OWVector(Class pType)
    {
        type = pType;
    }

    private final OWOID handle = OWOID.create(OWVector.class.getName());

    public OWOID getHandle()
    {
        return handle;
    }

    /** The OIDs of the beans in the vector; a new bean put in it gets its OID here, as it is saved. */
    public List<String> getOIDS()
    {
        List<String> _oids = new ArrayList<String>();
        for (Object _element : this)
        {
            if (_element instanceof IOWBean)
            {
                if (((IOWBean) _element).getHandle() == null)
                {
                    ((IOWBean) _element).assignOID();
                }
                _oids.add(((IOWBean) _element).getHandle().getOID());
            }
        }
        return _oids;
    }

    /** "Y" followed by the element OIDs, each after a "^". */
    public String getOIDString()
    {
        StringBuilder _b = new StringBuilder("Y");
        for (String _oid : getOIDS())
        {
            _b.append('^').append(_oid);
        }
        return _b.toString();
    }

    public Class getType()
    {
        return type;
    }

    public void setContainer(Object pContainer, boolean pFlag)
    {
        container = pContainer;
    }

    public void setContainer(Object pContainer)
    {
        container = pContainer;
    }

    public Object getContainer()
    {
        return container;
    }

    public void setContainedElements()
    {
        containedElements = true;
    }

    public void setContainedElements(boolean pValue)
    {
        containedElements = pValue;
    }
}
