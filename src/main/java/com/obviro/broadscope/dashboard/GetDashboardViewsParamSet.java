package com.obviro.broadscope.dashboard;

import com.obviro.runtime.AbstractEvent;

import java.util.Map;

/**
 * GetDashboardViewsParamSet: holds a map of OID to name for DashboardView objects
 */

public class GetDashboardViewsParamSet extends AbstractEvent {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Maps each DashboardView OID to its name, and is null when the rule found no views or failed.
     */
    private Map viewMap;

    public GetDashboardViewsParamSet() {
        super();
    }

	public Map getViewMap() {
		return viewMap;
	}

	public void setViewMap(Map viewMap) {
		this.viewMap = viewMap;
	}
}
