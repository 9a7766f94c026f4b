/*
 * Copies one selected monitor. execute sends the entity type and the first selected OID to the
 * CopyMonitor rule, stores the inventory object that the rule returns in the inherited
 * inventoryObject field, and then lets the base edit handler continue with it.
 */
package com.obviro.broadscope.monitor.commandhandler;

import com.obviro.broadscope.monitor.CopyMonitorParamSet;
import com.obviro.common.utility.OWOID;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;
import com.obviro.redcell.inventory.commandhandler.RCInvEditEntityHandler;
import com.obviro.redcell.rci.utilities.UtilityFactory;

import org.apache.log4j.Logger;

public class CopyMonitorHandler extends RCInvEditEntityHandler {
    private static Logger log = Logger
            .getLogger(CopyMonitorHandler.class);

    public CopyMonitorHandler() {
        super();
    }

    public void execute(IRCEntityManager pManager) {
        OWOID[] _oids = pManager.getSelection();
        setReloadInvObject(false);

        if (_oids != null && _oids.length > 0) {
            try {
                CopyMonitorParamSet _ps = new CopyMonitorParamSet();
                _ps.setEntityType(pManager.getEntityType());
                _ps.setEntityOID(_oids[0].getOID());
                UtilityFactory.getOwareUtility().getRuleEngine().callRule(
                        "com.obviro.broadscope.monitor.CopyMonitor", _ps);
                inventoryObject = _ps.getInvObject();
            } catch (Exception _e) {
                log.error("Failed copy: ", _e);
            }
        }
        // This runs even when the selection is empty or the rule call failed; in that case
        // inventoryObject keeps whatever value it held before.
        super.execute(pManager);
    }

    public boolean isEnabled(IRCEntityManager pManager,
            boolean pIsSelectionNative, int pSelectionCnt) {
        boolean _val = super.isEnabled(pManager, pIsSelectionNative,
                pSelectionCnt);
        // The base-class result is kept only when exactly one row is selected, so zero or several
        // rows disable the copy.
        return (pSelectionCnt != 1) ? false : _val;
    }
}
