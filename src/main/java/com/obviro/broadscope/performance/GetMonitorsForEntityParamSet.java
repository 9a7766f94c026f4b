/*
 * Carries a list of entities and a union flag into the monitors-for-entities rule and receives its
 * monitor list back.
 */
package com.obviro.broadscope.performance;

import com.obviro.runtime.AbstractEvent;

import java.util.List;

/**
 * This is the parameters for the GetMonitorsForEntities rule
 */
public class GetMonitorsForEntityParamSet extends AbstractEvent {
	private static final long serialVersionUID = 1L;
    private List entities;
    
    /**
     * Set by the rule; it may be null when the helper's lookup failed.
     */
    private List monitors;
    
	/**
	 * True selects monitors attached to any entity; false keeps only monitors attached to every
	 * entity.
	 */
	private boolean union;

    public List getEntities() {
        return entities;
    }

    public void setEntities(List entities) {
        this.entities = entities;
    }

    public List getMonitors() {
        return monitors;
    }

    public void setMonitors(List monitors) {
        this.monitors = monitors;
    }

	public boolean isUnion() {
		return union;
	}

	public boolean getUnion() {
		return union;
	}

	public void setUnion(boolean union) {
		this.union = union;
	}
}
