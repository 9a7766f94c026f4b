package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: an object held in a containment; the container keeps copies.
 */
public interface IInvContainedObject56 {

    Object clone();
}
