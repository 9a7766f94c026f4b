/*
 * Stand-in for the host platform: builds SQL "in" lists (quoted, in batches) and the MySQL table
 * lock statements.
 */
package com.obviro.common.utility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class OWSQLUtil
{
    public static final int IN_BATCH_SIZE = 500;

    /** One "('a', 'b')" list of all values. */
    public static String buildSQLInString(Collection<?> pValues)
    {
        StringBuilder _b = new StringBuilder("(");
        boolean _first = true;
        if (pValues != null)
        {
            for (Object _value : pValues)
            {
                if (!_first)
                {
                    _b.append(", ");
                }
                _first = false;
                _b.append(quote(_value));
            }
        }
        return _b.append(")").toString();
    }

    public static String buildSQLInString(String pValue)
    {
        List<String> _one = new ArrayList<String>();
        _one.add(pValue);
        return buildSQLInString(_one);
    }

    /** The values split into lists of at most IN_BATCH_SIZE, each as buildSQLInString gives it. */
    public static String[] buildSQLInStrings(Collection<?> pValues)
    {
        List<String> _batches = new ArrayList<String>();
        List<Object> _batch = new ArrayList<Object>();
        Iterator<?> _it = pValues == null ? new ArrayList<Object>().iterator() : pValues.iterator();
        while (_it.hasNext())
        {
            _batch.add(_it.next());
            if (_batch.size() == IN_BATCH_SIZE || !_it.hasNext())
            {
                _batches.add(buildSQLInString(_batch));
                _batch.clear();
            }
        }
        return _batches.toArray(new String[_batches.size()]);
    }

    /** "column in (...)", or several such lists joined by "or" when the values need more than one. */
    public static String buildSQLInStringOrDelimited(Collection<?> pValues, String pColumn)
    {
        String[] _batches = buildSQLInStrings(pValues);
        if (_batches.length == 0)
        {
            return pColumn + " in ('')";
        }
        StringBuilder _b = new StringBuilder("(");
        for (int i = 0; i < _batches.length; i++)
        {
            if (i > 0)
            {
                _b.append(" or ");
            }
            _b.append(pColumn).append(" in ").append(_batches[i]);
        }
        return _b.append(")").toString();
    }

    public static String lockTable(String pTable)
    {
        return "LOCK TABLES " + pTable + " WRITE";
    }

    public static String lockTables(Collection<String> pTables)
    {
        StringBuilder _b = new StringBuilder("LOCK TABLES ");
        boolean _first = true;
        for (String _table : pTables)
        {
            if (!_first)
            {
                _b.append(", ");
            }
            _first = false;
            _b.append(_table).append(" WRITE");
        }
        return _b.toString();
    }

    public static String unlockTable()
    {
        return "UNLOCK TABLES";
    }

    private static String quote(Object pValue)
    {
        return "'" + String.valueOf(pValue).replace("'", "''") + "'";
    }
}
