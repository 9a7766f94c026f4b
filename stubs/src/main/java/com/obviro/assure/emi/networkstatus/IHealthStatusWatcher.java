/*
 * Stand-in for the host platform: a component's contribution to network health status. The
 * health status manager asks each bound watcher for the status of entities.
 */
package com.obviro.assure.emi.networkstatus;

import java.util.Collection;
import java.util.Map;

public interface IHealthStatusWatcher {

    /**
     * The current status of those of the entities the watcher knows, by entity OID.
     */
    Map<String, Integer> getCurrentStatus(Collection<String> pEntities);
}
