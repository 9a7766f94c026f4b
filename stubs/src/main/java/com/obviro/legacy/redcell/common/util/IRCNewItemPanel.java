/*
 * Stand-in for the host platform: the client panel where a user picks the kind of a new item.
 */
package com.obviro.legacy.redcell.common.util;

public interface IRCNewItemPanel {

    String getSelectedValue();
}
