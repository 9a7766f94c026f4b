/*
 * Stand-in for the host platform: the view shown by a client entity manager.
 */
package com.obviro.legacy.redcell.common.interfaces;

public interface IRCEntityManagerView {
}
