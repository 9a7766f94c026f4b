/*
 * Stand-in for the host platform: applies a function to every element of a collection.
 */
package com.obviro.common.function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Functions
{
    /** The results in order; with pSkipNulls true, null results are left out. */
    public static <F, T> List<T> foreach(Collection<? extends F> pValues, IFunction<? super F, ? extends T> pFunction,
        Boolean pSkipNulls)
    {
        List<T> _results = new ArrayList<T>();
        if (pValues != null)
        {
            for (F _value : pValues)
            {
                T _result = pFunction.apply(_value);
                if (_result != null || !Boolean.TRUE.equals(pSkipNulls))
                {
                    _results.add(_result);
                }
            }
        }
        return _results;
    }
}
