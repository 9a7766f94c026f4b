/*
 * Stand-in for the host platform: the desktop client's form launcher, which opens panels. No GUI
 * is rebuilt; see OWFormLauncher.
 */
package com.obviro.common.widget.components.formlauncher;

public interface IOWFormLauncher {

    /**
     * Opens a panel: pArgs[0] is the panel's class name, pArgs[1] its properties (a Hashtable),
     * an optional pArgs[2] whether it opens as a dialog.
     */
    void showPanel(Object[] pArgs);
}
