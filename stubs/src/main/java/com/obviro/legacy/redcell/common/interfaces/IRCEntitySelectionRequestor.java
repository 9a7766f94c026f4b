/*
 * Stand-in for the host platform: a listener for the selection of a client entity manager.
 */
package com.obviro.legacy.redcell.common.interfaces;

public interface IRCEntitySelectionRequestor {
}
