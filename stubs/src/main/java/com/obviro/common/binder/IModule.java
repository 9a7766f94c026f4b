/*
 * Stand-in for the host platform: a set of bindings that Factory.loadModules loads.
 */
package com.obviro.common.binder;

public interface IModule
{
    /** Registers this module's bindings with the factory. */
    void load();
}
