/*
 * Stand-in for the host platform: what a BOM query returns: the beans (or OIDs, or attribute
 * columns) found, or the one bean asked for.
 */
package com.obviro.core.bom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class OWBOMQueryResult
{
    private final ArrayList objects;
    private final Object single;

    public OWBOMQueryResult(Collection pObjects)
    {
        objects = new ArrayList(pObjects);
        single = null;
    }

    public OWBOMQueryResult(Object pSingle)
    {
        objects = new ArrayList();
        objects.add(pSingle);
        single = pSingle;
    }

    public ArrayList getReturnObjects()
    {
        return objects;
    }

    /** The one bean asked for, or (for a list answer) the list as a Vector. */
    public Object getRtnObject()
    {
        return single != null ? single : new Vector(objects);
    }

    public Object getReturnObject()
    {
        return single != null ? single : objects.isEmpty() ? null : objects.get(0);
    }
}
