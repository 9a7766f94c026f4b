/*
 * Stand-in for the host platform: the client's message dialog. There is no desktop client here,
 * so the message is written to the log with its title and type, and shown through the form
 * launcher given as its parent, which records it like a panel (javax.swing.JOptionPane, with the
 * properties _title and message).
 */
package com.obviro.legacy.redcell.common.util;

import com.obviro.common.widget.components.formlauncher.IOWFormLauncher;

import java.util.Hashtable;

import org.apache.log4j.Logger;

public class RCOptionDialogUtil {

    private static final Logger log4j = Logger.getLogger(RCOptionDialogUtil.class);

    public static void showMessageDialog(Object pFormLauncher, Object pMessage, String pTitle,
            int pMessageType) {
        log4j.info(pTitle + " [" + pMessageType + "]: " + pMessage);
        if (pFormLauncher instanceof IOWFormLauncher) {
            Hashtable<String, Object> _props = new Hashtable<String, Object>();
            _props.put("_title", String.valueOf(pTitle));
            _props.put("message", String.valueOf(pMessage));
            ((IOWFormLauncher) pFormLauncher).showPanel(new Object[] {"javax.swing.JOptionPane", _props});
        }
    }
}
