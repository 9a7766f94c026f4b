/*
 * Stand-in for the host platform: a client manager of the entities of one type, with the
 * selection that command handlers work on.
 */
package com.obviro.legacy.redcell.common.interfaces;

import com.obviro.common.utility.OWOID;

import java.util.Vector;

public interface IRCEntityManager {

    String getEntityType();

    OWOID[] getSelection();

    /** The rows of the selection, one InvDataEntityNPC each. */
    Vector getSelectionData();

    void fetchRow(boolean pAddRow, OWOID pOID);

    void executeFilter();
}
