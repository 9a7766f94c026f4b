/*
 * Stand-in for the host platform: the network health status manager.
 */
package com.obviro.assure.emi.networkstatus;

import java.util.Collection;
import java.util.Map;

public interface IHealthStatusMgr {

    /**
     * Recomputes the status of the entities from the watchers.
     */
    void updateHealthStatus(Collection<String> pEntityOIDs) throws Exception;

    /**
     * Records the given status of each entity.
     */
    void updateHealthStatusEx(Map<String, Integer> pStatusByEntity) throws Exception;
}
