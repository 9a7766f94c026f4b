package com.obviro.redcell.rci.utilities;

import org.apache.log4j.Logger;

/**
 * Stand-in for the host platform: hands out log4j loggers.
 */
public class LogUtility {

    public static Logger getLogger(Class pClass) {
        return Logger.getLogger(pClass);
    }
}
