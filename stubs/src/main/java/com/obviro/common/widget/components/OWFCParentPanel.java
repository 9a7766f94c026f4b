/*
 * Stand-in for the host platform: the desktop client's parent panel, as a plain class without a
 * GUI. It holds the panel's user properties and the form launcher that opened it (also kept as
 * the user property "FormLauncher").
 */
package com.obviro.common.widget.components;

import com.obviro.common.widget.components.formlauncher.IOWFormLauncher;

import java.util.Hashtable;

public class OWFCParentPanel {

    private final Hashtable<String, Object> userProperties = new Hashtable<String, Object>();

    public IOWFormLauncher getFormLauncher() {
        return (IOWFormLauncher) userProperties.get("FormLauncher");
    }

    public void setFormLauncher(IOWFormLauncher pFormLauncher) {
        setUserProperty("FormLauncher", pFormLauncher);
    }

    public Object getUserProperty(String pName) {
        return userProperties.get(pName);
    }

    /**
     * Sets a user property; a null value removes it.
     */
    public void setUserProperty(String pName, Object pValue) {
        if (pValue == null) {
            userProperties.remove(pName);
        } else {
            userProperties.put(pName, pValue);
        }
    }
}
