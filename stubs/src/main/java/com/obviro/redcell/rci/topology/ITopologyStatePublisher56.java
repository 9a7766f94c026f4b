package com.obviro.redcell.rci.topology;

import java.util.Collection;

/**
 * Stand-in for the host platform: tells the topology views that the state of entities changed.
 */
public interface ITopologyStatePublisher56 {

    void publishEntityStates(Collection<String> pOIDs, int pStateKind, boolean pPropagate);
}
