/*
 * Stand-in for the host platform's HA service controller in a cluster of one: the first
 * registered instance of a service class is the active one, as long as this node is the
 * primary; it stays active until it unregisters, and then the next one registered takes over.
 */
package com.obviro.mbeans;

import com.obviro.core.servicemgmt.IOWHAService;
import com.obviro.core.servicemgmt.IOWHAServiceController;

import java.util.LinkedHashMap;
import java.util.Map;

public class OWHAServiceControllerMBean implements IOWHAServiceController {
    private static final OWHAServiceControllerMBean INSTANCE = new OWHAServiceControllerMBean();

    private final Map<IOWHAService, String> services = new LinkedHashMap<IOWHAService, String>();

    public static IOWHAServiceController getInstance() {
        return INSTANCE;
    }

    public synchronized void register(IOWHAService pService) {
        services.put(pService, pService.getClass().getName());
    }

    public synchronized void unregister(IOWHAService pService) {
        services.remove(pService);
    }

    public synchronized boolean isActive(IOWHAService pService) {
        String _kind = services.get(pService);
        if (_kind == null) {
            return false;
        }
        try {
            if (!OWClusterPeerActiveImpl.getInstance().isPrimary()) {
                return false;
            }
        } catch (OWMBeanNotReadyException _e) {
            return false;
        }
        for (Map.Entry<IOWHAService, String> _entry : services.entrySet()) {
            if (_entry.getValue().equals(_kind)) {
                return _entry.getKey() == pService;
            }
        }
        return false;
    }
}
