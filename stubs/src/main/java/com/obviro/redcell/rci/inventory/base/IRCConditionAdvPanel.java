package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: the client's advanced condition panel, holding the filter the
 * user built.
 */
public interface IRCConditionAdvPanel {

    boolean hasFilter();

    InvFilterNPC getFilter();
}
