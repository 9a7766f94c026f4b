/*
 * Stand-in for the host platform: a whole-number attribute, valid within its "min:max" ranges.
 */
package com.obviro.core.buscomp.datatransport;

import java.util.ArrayList;
import java.util.List;

public class OWBCDTLongAttr extends OWBCDTAttribute
{
    private final List<long[]> ranges = new ArrayList<long[]>();

    public OWBCDTLongAttr(String pName, Object pValue)
    {
        super(pName, pValue);
    }

    /** A range "min:max" the value must lie in. */
    public void addConstraint(String pRange)
    {
        String[] _bounds = pRange.split(":");
        ranges.add(new long[] { Long.parseLong(_bounds[0].trim()), Long.parseLong(_bounds[1].trim()) });
    }

    protected void check(Object pValue)
    {
        long _value;
        try
        {
            _value = pValue instanceof Number ? ((Number) pValue).longValue() : Long.parseLong(String.valueOf(pValue).trim());
        }
        catch (NumberFormatException _e)
        {
            addError("not a number: " + pValue);
            return;
        }
        for (long[] _range : ranges)
        {
            if (_value < _range[0] || _value > _range[1])
            {
                addError(_value + " is not within " + _range[0] + ":" + _range[1]);
            }
        }
    }
}
