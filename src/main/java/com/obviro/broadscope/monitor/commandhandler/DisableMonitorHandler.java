/*
 * Turns selected monitors off from a manager panel. isEnabled checks the Monitor_Enabled attribute
 * of the selected rows. execute copies the selection into selectedOIDs as strings, sends them to
 * EnableMonitorRule in an EnableMonitorEvent whose enable value is false, and then refreshes the
 * same rows in the manager. setProperties supplies button defaults for any key the configuration
 * leaves unset.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.broadscope.monitor.EnableMonitorEvent;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWOID;
import com.obviro.common.widget.components.OWFCParentPanel;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.legacy.redcell.common.commandhandler.RCAbstractCommandHandler;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityEditor;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager57;
import com.obviro.legacy.redcell.common.interfaces.IRCEntitySelector;
import com.obviro.redcell.rci.inventory.base.InvAttributeDataNPC;
import com.obviro.redcell.rci.inventory.base.InvDataEntityNPC;
import com.obviro.redcell.rci.inventory.commandhandler.IRCInvMgrCommandHandler54;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

public class DisableMonitorHandler extends
        RCAbstractCommandHandler implements IRCInvMgrCommandHandler54 {
    static Logger log4j = OWLog4JUtil
            .getLogger(DisableMonitorHandler.class);

    /**
     * Holds the string forms of the OIDs from the most recent execute call; it is cleared at the
     * start of each call and reused for the per-row refresh.
     */
    Set selectedOIDs;

    /**
     * Holds the manager from the most recent execute call, which the refresh in its finally block
     * uses.
     */
    IRCEntityManager manager = null;

    public DisableMonitorHandler() {
        selectedOIDs = new HashSet();
    }

    /**
     * Each default is set only when the hash has no entry, or a null entry, for its key, and the
     * hash is then passed to the base class.
     */
    public void setProperties(HashMap pHash) {

        if (pHash.get("ButtonName") == null) {
            setButtonName("btnDisableCorrelationHandler");
        }
        if (pHash.get("ButtonText") == null) {
            setButtonText(rb.getString(24L));
        }
        if (pHash.get("HotKey") == null) {
            setHotKey("C");
        }
        if (pHash.get("IconName") == null) {
            setIconName("");
        }
        if (pHash.get("ButtonType") == null) {
            setButtonType(1);
        }

        if (pHash.get("SelectionRequired") == null) {
            setSelectionRequired(true);
        }

        super.setProperties(pHash);
    }

    public boolean isEnabled(IRCEntityManager pManager,
            boolean pIsSelectionNative, int pSelectionCnt) {

        // If more than 1 item is selected, enable the buttons.
        if (pSelectionCnt > 1) {
            return true;
        }

        // For zero or one selected row the base class decides first, while several rows skip both
        // it and the attribute check below.
        boolean _enabled = super.isEnabled(pManager, pIsSelectionNative,
                pSelectionCnt);

        if (_enabled) {
            String _enabledAttrName = "PM:com.obviro.broadscope.monitor.Monitor_Enabled";

            Vector _data = pManager.getSelectionData();

            // Rows lacking the attribute are skipped, and the first row whose value is false
            // disables the button, so one already-disabled monitor gives false. Each value present
            // must be a Boolean, or the cast throws.
            for (Iterator _iter = _data.iterator(); _iter.hasNext();) {
                InvDataEntityNPC _dataRow = (InvDataEntityNPC) _iter
                        .next();

                InvAttributeDataNPC _enabledAttr = (InvAttributeDataNPC) _dataRow
                        .getInvAttributeDataNPCs().get(_enabledAttrName);

                if ( _enabledAttr != null) {
                    if(((Boolean)_enabledAttr.getValue()).booleanValue()) {
                        continue;
                    } else {
                        _enabled = false;
                        break;
                    }
                }
            }
        }

        return _enabled;
    }

    /**
     * A call through an editor does nothing beyond writing a debug log entry.
     */
    public void execute(IRCEntityEditor pEditor) {
        if (log4j.isDebugEnabled()) {
            log4j.debug("execute <NOT IMPLEMENTED>");
        }
    }

    public void execute(IRCEntityManager pManager) {
        OWFCParentPanel _parentPanel;
        // pManager must also be an OWFCParentPanel and an IRCEntitySelector, or these casts throw
        // ClassCastException.
        _parentPanel = (OWFCParentPanel) pManager;

        _parentPanel.getFormLauncher();

        manager = pManager;
        selectedOIDs.clear();
        IRCEntitySelector _managerPanel = (IRCEntitySelector) pManager;
        OWOID[] _selection = _managerPanel.getSelection();

        // A null selection skips both the rule call and the refresh, while an empty array still
        // calls the rule with an empty set.
        if (_selection != null) {
            for (int i = 0; i < _selection.length; i++) {
                selectedOIDs.add(_selection[i].toString());
            }

            try {
                enableMonitors(selectedOIDs);
            } catch (Exception _e) {
                _e.printStackTrace();
            } finally {
                // Refresh the affected rows whether or not the rule call succeeded.
                if (manager instanceof IRCEntityManager57) {
                    ((IRCEntityManager57) manager).fetchRows(false,
                            _selection);
                } else {
                    // Without IRCEntityManager57, rows are refetched one at a time from OWOIDs
                    // rebuilt from their string forms.
                    Iterator _iter = selectedOIDs.iterator();
                    while (_iter.hasNext()) {
                        manager.fetchRow(false, new OWOID((String) _iter
                                .next()));
                    }
                }
            }
        }

    }

    /**
     * Sends the OIDs with enable value false to EnableMonitorRule. A rule-engine error becomes an
     * OWUserException about connecting to the Application Server, and an OWUserException is
     * rethrown unchanged. Anything else is printed and wrapped in a new OWUserException.
     */
    private void enableMonitors(Set pOIDs  ) throws OWUserException  {

        try {
            EnableMonitorEvent _event = new EnableMonitorEvent();
            _event.setOIDs(pOIDs);
            _event.setEnableValue(false);
            IOWRuleEngineClient _ruleEngineClient = new OWRuleEngineClient();

            _ruleEngineClient.callRule("com.obviro.broadscope.monitor.EnableMonitorRule", _event);

            return;
        } catch (OWRuleEngineException _e) {
            throw new OWUserException(_e,
                    "Failed connecting to Application Server");
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof OWUserException)
                throw (OWUserException) e;
            throw new OWUserException(e, 6,
                    "RC_AS_ALARMWINDOW", new String[] {
                            "Alarm Window Form",
                            "Unexpected error: Application Server failed." });
        }
    }
}
