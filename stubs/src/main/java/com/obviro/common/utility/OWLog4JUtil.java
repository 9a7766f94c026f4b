/*
 * Stand-in for the host platform: hands out log4j loggers.
 */
package com.obviro.common.utility;

import org.apache.log4j.Logger;

public class OWLog4JUtil
{
    public static Logger getLogger(Class<?> pClass)
    {
        return Logger.getLogger(pClass);
    }

    public static Logger getLogger(String pName)
    {
        return Logger.getLogger(pName);
    }
}
