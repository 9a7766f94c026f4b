package com.obviro.redcell.rci.inventory.commandhandler;

import com.obviro.legacy.redcell.common.interfaces.IRCEntityManager;

/**
 * Stand-in for the host platform: a command handler of an inventory manager view; the client
 * asks it whether it applies to the current selection.
 */
public interface IRCInvMgrCommandHandler54 {

    boolean isEnabled(IRCEntityManager pManager, boolean pIsSelectionNative, int pSelectionCnt);
}
