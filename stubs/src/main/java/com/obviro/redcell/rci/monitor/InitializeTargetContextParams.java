package com.obviro.redcell.rci.monitor;

import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWBaseBean;

import java.util.Collection;

/**
 * Stand-in for the host platform: input of a monitor type's InitializeTargetContext method; the
 * rule named by a monitor type's setup sets the context of the polling targets in place.
 */
public class InitializeTargetContextParams extends AbstractEvent {

    private static final long serialVersionUID = 1L;

    private String monitorTypeID;
    private Collection pollingTargets;
    private OWBaseBean workerConfig;

    public String getMonitorTypeID() {
        return monitorTypeID;
    }

    public void setMonitorTypeID(String pMonitorTypeID) {
        monitorTypeID = pMonitorTypeID;
    }

    public Collection getPollingTargets() {
        return pollingTargets;
    }

    public void setPollingTargets(Collection pPollingTargets) {
        pollingTargets = pPollingTargets;
    }

    public OWBaseBean getWorkerConfig() {
        return workerConfig;
    }

    public void setWorkerConfig(OWBaseBean pWorkerConfig) {
        workerConfig = pWorkerConfig;
    }
}
