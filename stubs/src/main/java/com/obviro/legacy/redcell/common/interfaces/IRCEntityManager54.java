/*
 * Stand-in for the host platform: an entity manager that is also a selector.
 */
package com.obviro.legacy.redcell.common.interfaces;

public interface IRCEntityManager54 extends IRCEntityManager, IRCEntitySelector {
}
