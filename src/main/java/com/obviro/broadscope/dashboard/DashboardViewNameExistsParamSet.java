/*
 * Carries a dashboard view name into a rule and the rule's answer back out: set the name before
 * the rule runs, and read getExists only after it has run.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.runtime.AbstractEvent;

/**
 * DashboardViewNameExistsParamSet: the name of a dashboard view, and whether a view with that name exists
 */
public class DashboardViewNameExistsParamSet extends AbstractEvent {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * The name to look up; null until setViewName is called.
     */
    private String viewName;

    /**
     * Set by the rule; false until then.
     */
    private boolean exists;

    public DashboardViewNameExistsParamSet() {
        super();
    }

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public boolean getExists() {
		return exists;
	}

	public void setExists(boolean exists) {
		this.exists = exists;
	}
}
