/*
 * Stand-in for the host platform: one criterion of a query by attributes: attribute, operator
 * ("=", "!=", "<>", "<", ">", "<=", ">=", "IN", "NOT IN", "LIKE", "NOT LIKE";
 * in patterns '%' or '*' stands for any text, '_' for one character), value, and how it joins the
 * criteria before it ("AND", the default, or "OR").
 */
package com.obviro.core.bom;

import com.obviro.runtime.IOWBean;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OWBOMAttribValueOperator implements Serializable
{
    private final String conjunction;
    private final String attribute;
    private final String operator;
    private final Object value;
    private final List<OWBOMAttribValueOperator> group;

    public OWBOMAttribValueOperator(String pAttribute, String pOperator, Object pValue)
    {
        this("AND", pAttribute, pOperator, pValue);
    }

    public OWBOMAttribValueOperator(String pConjunction, String pAttribute, String pOperator, Object pValue)
    {
        conjunction = pConjunction == null ? "AND" : pConjunction.trim().toUpperCase();
        attribute = pAttribute;
        operator = pOperator.trim().toUpperCase();
        value = pValue;
        group = null;
    }

    /** A parenthesized group of criteria, joined to the criteria before it by pConjunction. */
    public OWBOMAttribValueOperator(String pConjunction, List<OWBOMAttribValueOperator> pGroup)
    {
        conjunction = pConjunction == null ? "AND" : pConjunction.trim().toUpperCase();
        attribute = null;
        operator = "GROUP";
        value = null;
        group = pGroup;
    }

    /** Whether the criteria hold for the bean, joined left to right by their conjunctions. */
    public static boolean matchAll(List<OWBOMAttribValueOperator> pOperators, IOWBean pBean)
    {
        Boolean _result = null;
        for (OWBOMAttribValueOperator _op : pOperators)
        {
            boolean _match = _op.matches(pBean);
            if (_result == null)
            {
                _result = _match;
            }
            else if ("OR".equals(_op.getConjunction()))
            {
                _result = _result || _match;
            }
            else
            {
                _result = _result && _match;
            }
        }
        return _result == null || _result;
    }

    /** Whether the bean meets this criterion (or group). */
    public boolean matches(IOWBean pBean)
    {
        return group != null ? matchAll(group, pBean) : matches(pBean.readProperty(attribute));
    }

    public String getConjunction()
    {
        return conjunction;
    }

    public String getAttribute()
    {
        return attribute;
    }

    public String getOperator()
    {
        return operator;
    }

    public Object getValue()
    {
        return value;
    }

    /** Whether an attribute value meets this criterion. */
    public boolean matches(Object pActual)
    {
        if ("IN".equals(operator) || "NOT IN".equals(operator))
        {
            boolean _found = false;
            for (Object _candidate : asList(value))
            {
                _found |= same(pActual, _candidate);
            }
            return "IN".equals(operator) == _found;
        }
        if ("=".equals(operator))
        {
            return same(pActual, value);
        }
        if ("!=".equals(operator) || "<>".equals(operator))
        {
            return !same(pActual, value);
        }
        if ("LIKE".equals(operator) || "NOT LIKE".equals(operator))
        {
            boolean _like = pActual != null && value != null
                && String.valueOf(pActual).matches(likeToRegex(String.valueOf(value)));
            return "LIKE".equals(operator) == _like;
        }
        if (pActual == null || value == null)
        {
            return false;
        }
        int _cmp = compare(pActual, value);
        if ("<".equals(operator))
        {
            return _cmp < 0;
        }
        if (">".equals(operator))
        {
            return _cmp > 0;
        }
        if ("<=".equals(operator))
        {
            return _cmp <= 0;
        }
        if (">=".equals(operator))
        {
            return _cmp >= 0;
        }
        throw new IllegalArgumentException("Unknown operator " + operator);
    }

    private static List<Object> asList(Object pValue)
    {
        List<Object> _list = new ArrayList<Object>();
        if (pValue instanceof Collection)
        {
            _list.addAll((Collection<?>) pValue);
        }
        else if (pValue != null && pValue.getClass().isArray())
        {
            for (int i = 0; i < Array.getLength(pValue); i++)
            {
                _list.add(Array.get(pValue, i));
            }
        }
        else
        {
            _list.add(pValue);
        }
        return _list;
    }

    private static boolean same(Object pActual, Object pExpected)
    {
        if (pActual == null || pExpected == null)
        {
            return pActual == pExpected;
        }
        if (pActual instanceof Number && pExpected instanceof Number)
        {
            return ((Number) pActual).doubleValue() == ((Number) pExpected).doubleValue();
        }
        return String.valueOf(pActual).equals(String.valueOf(pExpected));
    }

    private static int compare(Object pActual, Object pExpected)
    {
        if (pActual instanceof Number && pExpected instanceof Number)
        {
            return Double.compare(((Number) pActual).doubleValue(), ((Number) pExpected).doubleValue());
        }
        if (pActual instanceof java.util.Date && pExpected instanceof java.util.Date)
        {
            return ((java.util.Date) pActual).compareTo((java.util.Date) pExpected);
        }
        return String.valueOf(pActual).compareTo(String.valueOf(pExpected));
    }

    private static String likeToRegex(String pPattern)
    {
        StringBuilder _b = new StringBuilder();
        for (char _c : pPattern.toCharArray())
        {
            if (_c == '%' || _c == '*')
            {
                _b.append(".*");
            }
            else if (_c == '_')
            {
                _b.append('.');
            }
            else
            {
                _b.append(java.util.regex.Pattern.quote(String.valueOf(_c)));
            }
        }
        return _b.toString();
    }
}
