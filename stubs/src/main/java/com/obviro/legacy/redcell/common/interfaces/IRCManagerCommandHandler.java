/*
 * Stand-in for the host platform: a command handler offered by a client entity manager.
 */
package com.obviro.legacy.redcell.common.interfaces;

public interface IRCManagerCommandHandler extends IRCCommandHandler {
}
