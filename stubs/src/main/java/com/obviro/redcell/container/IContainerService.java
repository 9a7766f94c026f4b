/*
 * Stand-in for the host platform: the host's container service, bound in its binder.
 */
package com.obviro.redcell.container;

public interface IContainerService {

    Container findById(int pId);
}
