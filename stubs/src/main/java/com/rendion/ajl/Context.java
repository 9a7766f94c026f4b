/*
 * Stand-in for the rendion ajl library (not served by any registry): process-wide named values:
 * data sources under their keys and the named statements DatasetUtils.load reads.
 */
package com.rendion.ajl;

import java.util.concurrent.ConcurrentHashMap;

public class Context
{
    private static final ConcurrentHashMap<String, Object> env = new ConcurrentHashMap<String, Object>();

    public static Object get(String pKey)
    {
        return env.get(pKey);
    }

    public static void putEnv(String pKey, Object pValue)
    {
        if (pValue == null)
        {
            env.remove(pKey);
        }
        else
        {
            env.put(pKey, pValue);
        }
    }

    static boolean has(String pKey)
    {
        return env.containsKey(pKey);
    }
}
