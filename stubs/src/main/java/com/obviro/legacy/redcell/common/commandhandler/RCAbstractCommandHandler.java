/*
 * Stand-in for the host platform: the base of the client's command handlers. It keeps the button
 * properties a handler sets and enables a handler that needs a selection only when there is one.
 */
package com.obviro.legacy.redcell.common.commandhandler;

import com.obviro.common.widget.components.formlauncher.OWFormLauncher;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityEditor;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;
import com.obviro.legacy.redcell.common.interfaces.IRCManagerCommandHandler;

import java.util.HashMap;

import org.apache.log4j.Logger;

public abstract class RCAbstractCommandHandler implements IRCManagerCommandHandler {

    private static final Logger log4j = Logger.getLogger(RCAbstractCommandHandler.class);

    /** The host's string bundle keyed by numbers; it gives back the key, no text. */
    protected final Strings rb = new Strings();

    protected OWFormLauncher formLauncher;

    private final HashMap properties = new HashMap();

    public void setProperties(HashMap pHash) {
        if (pHash != null) {
            properties.putAll(pHash);
        }
    }

    public Object getProperty(String pName) {
        return properties.get(pName);
    }

    public void setButtonName(String pName) {
        properties.put("ButtonName", pName);
    }

    public void setButtonText(String pText) {
        properties.put("ButtonText", pText);
    }

    public void setToolTipText(String pText) {
        properties.put("ToolTip", pText);
    }

    public void setHotKey(String pKey) {
        properties.put("HotKey", pKey);
    }

    public void setIconName(String pName) {
        properties.put("IconName", pName);
    }

    public void setButtonType(int pType) {
        properties.put("ButtonType", Integer.valueOf(pType));
    }

    public void setSelectionRequired(boolean pRequired) {
        properties.put("SelectionRequired", Boolean.valueOf(pRequired));
    }

    public boolean isSelectionRequired() {
        Object _value = properties.get("SelectionRequired");
        return _value instanceof Boolean ? ((Boolean) _value).booleanValue()
                : "true".equalsIgnoreCase(String.valueOf(_value));
    }

    public OWFormLauncher getFormLauncher() {
        return formLauncher;
    }

    public void setFormLauncher(OWFormLauncher pFormLauncher) {
        formLauncher = pFormLauncher;
    }

    public boolean isEnabled(IRCEntityManager pManager, boolean pIsSelectionNative,
            int pSelectionCnt) {
        return !isSelectionRequired() || pSelectionCnt > 0;
    }

    public void execute(IRCEntityManager pManager) {
        log4j.debug(getClass().getName() + " has no manager action");
    }

    public void execute(IRCEntityEditor pEditor) {
        log4j.debug(getClass().getName() + " has no editor action");
    }

    /**
     * Numbered strings: the host's bundles are not here, so a key stands for its text.
     */
    public static class Strings {

        public String getString(long pKey) {
            return String.valueOf(pKey);
        }
    }
}
