/*
 * Stand-in for the host platform: the object id of a persisted bean. Its text is the bean's full
 * class name and a unique number joined by "::"; the number alone is the short OID.
 */
package com.obviro.common.utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class OWOID implements Serializable, Comparable<OWOID>
{
    public static final String DELIMITER = "::";

    private static final AtomicLong nextId = new AtomicLong(System.currentTimeMillis() * 1000L);

    private final String oid;

    public OWOID(String pOID)
    {
        oid = pOID;
    }

    /** A new, unique OID for an instance of the named class. */
    public static OWOID create(String pClassName)
    {
        return new OWOID(pClassName + DELIMITER + nextId.incrementAndGet());
    }

    public String getOID()
    {
        return oid;
    }

    /** Whether the text has the form class::id. */
    public boolean isValid()
    {
        return getFullClassName(oid) != null && getFullClassName(oid).length() > 0
            && getUniqueId(oid).length() > 0;
    }

    public String getUniqueId()
    {
        return getUniqueId(oid);
    }

    public String getFullClassName()
    {
        return getFullClassName(oid);
    }

    public static String getUniqueId(String pOID)
    {
        if (pOID == null)
        {
            return null;
        }
        int _pos = pOID.lastIndexOf(DELIMITER);
        return _pos < 0 ? pOID : pOID.substring(_pos + DELIMITER.length());
    }

    public static String getFullClassName(String pOID)
    {
        if (pOID == null)
        {
            return null;
        }
        int _pos = pOID.indexOf(DELIMITER);
        return _pos < 0 ? null : pOID.substring(0, _pos);
    }

    public static List<String> convertToShortOIDList(Collection<?> pOIDs)
    {
        List<String> _list = new ArrayList<String>();
        if (pOIDs != null)
        {
            for (Object _oid : pOIDs)
            {
                _list.add(getUniqueId(_oid instanceof OWOID ? ((OWOID) _oid).getOID() : String.valueOf(_oid)));
            }
        }
        return _list;
    }

    public int compareTo(OWOID pOther)
    {
        return String.valueOf(oid).compareTo(String.valueOf(pOther.oid));
    }

    public boolean equals(Object pOther)
    {
        return pOther instanceof OWOID && String.valueOf(oid).equals(String.valueOf(((OWOID) pOther).oid));
    }

    public int hashCode()
    {
        return oid == null ? 0 : oid.hashCode();
    }

    public String toString()
    {
        return oid;
    }
}
