/*
 * Stand-in for the rendion ajl library (not served by any registry): one result row, column
 * name (lower case) to value in column order; DB fills the values as text, and get gives text.
 */
package com.rendion.ajl;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class HashObject extends LinkedHashMap<String, Object>
{
    /** The value of the column as text (null for none). */
    public String get(String pKey)
    {
        Object _value = super.get(pKey);
        return _value == null ? null : _value.toString();
    }

    /** The value of the column at that position (0 first) as text. */
    public String get(int pIndex)
    {
        Iterator<Object> _it = values().iterator();
        for (int i = 0; i < pIndex; i++)
        {
            _it.next();
        }
        Object _value = _it.next();
        return _value == null ? null : _value.toString();
    }
}
