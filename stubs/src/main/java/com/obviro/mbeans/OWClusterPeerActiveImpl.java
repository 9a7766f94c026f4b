/*
 * Stand-in for the host platform's cluster membership service. This process is a cluster of
 * one: it is the primary once started. The setting {@code oware.cluster.primary=false} makes
 * it a secondary node.
 */
package com.obviro.mbeans;

public class OWClusterPeerActiveImpl {
    private static final OWClusterPeerActiveImpl INSTANCE = new OWClusterPeerActiveImpl();

    public static OWClusterPeerActiveImpl getInstance() {
        return INSTANCE;
    }

    public boolean isPrimary() throws OWMBeanNotReadyException {
        return Boolean.parseBoolean(System.getProperty("oware.cluster.primary", "true"));
    }
}
