/*
 * Stand-in for the host platform: the network health status manager. It keeps the status of
 * each entity in this process: updateHealthStatusEx records the statuses given;
 * updateHealthStatus asks every bound IHealthStatusWatcher for the entities and keeps the
 * highest status any watcher reports (an entity no watcher reports loses its status).
 */
package com.obviro.assure.emi.networkstatus;

import com.obviro.common.binder.Factory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class HealthStatusMgr implements IHealthStatusMgr {

    private final Map<String, Integer> statusByEntity = new HashMap<String, Integer>();

    public void updateHealthStatus(Collection<String> pEntityOIDs) throws Exception {
        Map<String, Integer> _highest = new HashMap<String, Integer>();
        for (IHealthStatusWatcher _watcher : Factory.getAllInstances(IHealthStatusWatcher.class)) {
            Map<String, Integer> _status = _watcher.getCurrentStatus(pEntityOIDs);
            if (_status == null) {
                continue;
            }
            for (Map.Entry<String, Integer> _entry : _status.entrySet()) {
                Integer _old = _highest.get(_entry.getKey());
                if (_old == null || (_entry.getValue() != null && _entry.getValue().intValue() > _old.intValue())) {
                    _highest.put(_entry.getKey(), _entry.getValue());
                }
            }
        }
        synchronized (statusByEntity) {
            for (String _oid : pEntityOIDs) {
                Integer _status = _highest.get(_oid);
                if (_status == null) {
                    statusByEntity.remove(_oid);
                } else {
                    statusByEntity.put(_oid, _status);
                }
            }
        }
    }

    public void updateHealthStatusEx(Map<String, Integer> pStatusByEntity) throws Exception {
        synchronized (statusByEntity) {
            statusByEntity.putAll(pStatusByEntity);
        }
    }

    /**
     * The recorded status of the entity, or null.
     */
    public Integer getHealthStatus(String pEntityOID) {
        synchronized (statusByEntity) {
            return statusByEntity.get(pEntityOID);
        }
    }
}
