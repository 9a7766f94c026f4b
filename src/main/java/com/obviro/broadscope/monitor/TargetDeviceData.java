/*
 * Serializable holder that pairs a target device's display name with a subject key property
 * string. Both fields are set and read through plain accessors with no validation.
 */
package com.obviro.broadscope.monitor;

import java.io.Serializable;

/**
 * This helper class represents an instance of target device.
 */

public class TargetDeviceData implements Serializable {

	private static final long serialVersionUID = 1519374944018864979L;

	private String displayName;
	private String subjectKeyProperty;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String pDisplayName) {
		displayName = pDisplayName;
	}

	public String getSubjectKeyProperty() {
		return subjectKeyProperty;
	}

	public void setSubjectKeyProperty(String pSubjectKey) {
		subjectKeyProperty = pSubjectKey;
	}
}
