/*
 * Stand-in for the host platform: an entity manager that re-fetches several rows in one call.
 */
package com.obviro.legacy.redcell.common.interfaces;

import com.obviro.common.utility.OWOID;

public interface IRCEntityManager57 extends IRCEntityManager54 {

    void fetchRows(boolean pAddRows, OWOID[] pOIDs);
}
