package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: the generic inventory object, later version.
 */
public interface IInvBaseObject57 extends IInvBaseObject54 {
}
