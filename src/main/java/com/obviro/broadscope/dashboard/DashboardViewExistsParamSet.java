/*
 * Carries a dashboard view OID into a rule and the rule's answer back out: the caller sets the
 * OID, the rule sets exists, and the caller reads getExists only after the rule has run.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.runtime.AbstractEvent;

/**
 * DashboardViewExistsParamSet: the OID of a dashboard view, and whether a view with it exists
 */
public class DashboardViewExistsParamSet extends AbstractEvent {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * The OID to look up; null until setViewOID is called.
     */
    private String viewOID;

    /**
     * Set by the rule; false until then.
     */
    private boolean exists;

    public DashboardViewExistsParamSet() {
        super();
    }

	public String getViewOID() {
		return viewOID;
	}

	public void setViewOID(String viewOID) {
		this.viewOID = viewOID;
	}

	public boolean getExists() {
		return exists;
	}

	public void setExists(boolean exists) {
		this.exists = exists;
	}
}
