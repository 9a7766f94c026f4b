/*
 * Stand-in for the host platform: a client panel that has a selection of entities.
 */
package com.obviro.legacy.redcell.common.interfaces;

import com.obviro.common.utility.OWOID;

public interface IRCEntitySelector {

    OWOID[] getSelection();
}
