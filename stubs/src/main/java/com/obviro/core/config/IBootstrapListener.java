/*
 * Stand-in for the host platform: told by the host when it has booted, and as what kind of
 * server.
 */
package com.obviro.core.config;

public interface IBootstrapListener
{
    enum BootstrapType
    {
        AppServer, MediationServer, Client
    }

    void bootstrapPerformed(BootstrapType pType);
}
