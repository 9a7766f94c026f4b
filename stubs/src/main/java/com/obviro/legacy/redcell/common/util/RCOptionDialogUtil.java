/*
 * Stand-in for the host platform: the client's message dialog. There is no desktop client here,
 * so the message is written to the log with its title and type.
 */
package com.obviro.legacy.redcell.common.util;

import org.apache.log4j.Logger;

public class RCOptionDialogUtil {

    private static final Logger log4j = Logger.getLogger(RCOptionDialogUtil.class);

    public static void showMessageDialog(Object pFormLauncher, Object pMessage, String pTitle,
            int pMessageType) {
        log4j.info(pTitle + " [" + pMessageType + "]: " + pMessage);
    }
}
