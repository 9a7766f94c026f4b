/*
 * Stand-in for the host platform: the desktop client's form launcher without a GUI. It keeps the
 * client's properties (window coordinates and the like) and, instead of opening a panel, records
 * each request (class name and properties) and logs it, so a caller can see what would open.
 */
package com.obviro.common.widget.components.formlauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

public class OWFormLauncher implements IOWFormLauncher {
    private static final Logger log = Logger.getLogger(OWFormLauncher.class);

    private final Properties properties = new Properties();

    private final List<Object[]> shownPanels = new ArrayList<Object[]>();

    public Properties getProperties() {
        return properties;
    }

    public void showPanel(Object[] pArgs) {
        synchronized (shownPanels) {
            shownPanels.add(pArgs);
        }
        log.info("showPanel " + pArgs[0] + " " + (pArgs.length > 1 ? describe(pArgs[1]) : ""));
    }

    /**
     * The panel requests so far, oldest first.
     */
    public List<Object[]> getShownPanels() {
        synchronized (shownPanels) {
            return Collections.unmodifiableList(new ArrayList<Object[]>(shownPanels));
        }
    }

    private static String describe(Object pProps) {
        if (pProps instanceof Hashtable) {
            Hashtable _props = (Hashtable) pProps;
            return "id=" + _props.get("id") + " title=" + _props.get("_title");
        }
        return String.valueOf(pProps);
    }
}
