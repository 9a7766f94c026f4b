/*
 * Stand-in for the host platform's deployment roles: the kinds of server a service runs in.
 * This process plays the application server role unless the setting
 * {@code oware.server.role} names another.
 */
package com.obviro.enterprise.base;

public enum Deployment {
    AppServer,
    MedServer;

    /**
     * The role of this process, from the setting {@code oware.server.role} (default AppServer).
     */
    public static Deployment current() {
        return valueOf(System.getProperty("oware.server.role", AppServer.name()));
    }
}
