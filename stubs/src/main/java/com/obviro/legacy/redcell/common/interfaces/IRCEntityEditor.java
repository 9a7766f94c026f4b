/*
 * Stand-in for the host platform: a client editor of one entity, handed to command handlers.
 */
package com.obviro.legacy.redcell.common.interfaces;

public interface IRCEntityEditor {
}
