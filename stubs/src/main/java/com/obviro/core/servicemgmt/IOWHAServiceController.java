/*
 * Stand-in for the host platform's HA service controller: services register with it and ask
 * it whether they are the active instance.
 */
package com.obviro.core.servicemgmt;

public interface IOWHAServiceController {

    void register(IOWHAService pService);

    void unregister(IOWHAService pService);

    boolean isActive(IOWHAService pService);
}
