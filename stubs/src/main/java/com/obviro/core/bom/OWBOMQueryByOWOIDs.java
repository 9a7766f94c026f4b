/*
 * Stand-in for the host platform: asks for the beans with the given OIDs (given as text or
 * OWOID), optionally of one class only.
 */
package com.obviro.core.bom;

import com.obviro.common.utility.OWOID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OWBOMQueryByOWOIDs extends OWBOMQuery
{
    private final List<String> oids = new ArrayList<String>();

    public OWBOMQueryByOWOIDs(Collection<?> pOIDs)
    {
        this(pOIDs, null, true);
    }

    public OWBOMQueryByOWOIDs(Collection<?> pOIDs, String pClassName, boolean pIncludeSubclasses)
    {
        super(pClassName);
        if (pOIDs != null)
        {
            for (Object _oid : pOIDs)
            {
                oids.add(_oid instanceof OWOID ? ((OWOID) _oid).getOID() : String.valueOf(_oid));
            }
        }
    }

    public List<String> getOIDs()
    {
        return oids;
    }
}
