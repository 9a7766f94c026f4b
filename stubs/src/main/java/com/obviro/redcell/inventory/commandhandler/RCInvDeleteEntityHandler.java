/*
 * Stand-in for the host platform: the client's "delete entity" command handler. With no GUI the
 * confirmation text is logged instead of asked (running the command is the confirmation); each
 * selected entity is then deleted through the inventory (its entity type's data supplier) and
 * the manager reloads its list.
 */
package com.obviro.redcell.inventory.commandhandler;

import com.obviro.common.utility.OWOID;
import com.obviro.legacy.redcell.common.commandhandler.RCAbstractCommandHandler;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityEditor;
import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;
import com.obviro.redcell.rci.inventory.base.IDSObjectMgr57;
import com.obviro.redcell.rci.inventory.base.InvDataUtilFactory57;
import com.obviro.redcell.rci.inventory.commandhandler.IRCInvMgrCommandHandler54;

import org.apache.log4j.Logger;

public class RCInvDeleteEntityHandler extends RCAbstractCommandHandler implements IRCInvMgrCommandHandler54 {
    private static final Logger log = Logger.getLogger(RCInvDeleteEntityHandler.class);

    public void execute(IRCEntityManager pManager) {
        OWOID[] _selection = pManager.getSelection();
        if (_selection == null || _selection.length == 0) {
            return;
        }
        log.info(getConfirmationMsg(pManager) + " (" + _selection.length + " selected)");
        IDSObjectMgr57 _objMgr = InvDataUtilFactory57.createInvObjMgr();
        for (OWOID _oid : _selection) {
            try {
                _objMgr.deleteInvObject(pManager.getEntityType(), _oid.getOID());
            } catch (Exception _e) {
                log.error("Failed to delete " + _oid, _e);
            }
        }
        pManager.executeFilter();
    }

    public void execute(IRCEntityEditor pEditor) {
        log.debug("delete from an editor is not offered");
    }

    /**
     * The question asked before deleting.
     */
    protected String getConfirmationMsg(Object pForm) {
        return "Delete the selected entities?";
    }
}
