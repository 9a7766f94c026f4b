/*
 * Stand-in for the host platform: a client command handler, run on a manager's selection or on an
 * editor.
 */
package com.obviro.legacy.redcell.common.interfaces;

import java.util.HashMap;

public interface IRCCommandHandler {

    void setProperties(HashMap pHash);

    boolean isEnabled(IRCEntityManager pManager, boolean pIsSelectionNative, int pSelectionCnt);

    void execute(IRCEntityManager pManager);

    void execute(IRCEntityEditor pEditor);
}
