package com.obviro.redcell.rci.inventory.state;

/**
 * Stand-in for the host platform: hands out the one entity state monitor of the run, so that a
 * listener registered at startup gets the changes raised later.
 */
public class EntityStateMonitorFactory {

    private static final EntityStateMonitor monitor = new EntityStateMonitor();

    public static EntityStateMonitor createEntityStateMonitor() {
        return monitor;
    }
}
