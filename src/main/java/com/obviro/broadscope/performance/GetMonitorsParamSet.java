package com.obviro.broadscope.performance;

import com.obviro.runtime.AbstractEvent;

import java.util.List;

/**
 * This is a list of parameters that we will pass into the
 * GetMonitors rule and return the output from it.
 */
public class GetMonitorsParamSet extends AbstractEvent {

    private static final long serialVersionUID = 1L;
    private List monitorOIDs;
    
    /**
     * Holds info for enabled monitors only. OIDs that are disabled or not found are left out, so
     * the list can be shorter than monitorOIDs.
     */
    private List monitors;

	/**
	 * get list of monitorIds
	 * @return
	 */
	
    public List getMonitorOIDs() {
        return monitorOIDs;
    }

    /**
     * set the list of monitorIds to be passed into the rule
     * 
     * @param monitorOIDs
     */
    public void setMonitorOIDs(List monitorOIDs) {
        this.monitorOIDs = monitorOIDs;
    }

    /**
     * get the monitors that are contained in this list
     * 
     * @return
     */
    public List getMonitors() {
        return monitors;
    }

    public void setMonitors(List monitors) {
        this.monitors = monitors;
    }
}
