/*
 * Describes one attribute of a target monitor, named by monitor OID and attribute name, plus flags
 * choosing which aggregates to derive from it. AggregatePollingWorker reads the four operation
 * flags by property name ("Minimum", "Maximum", "Average", "Total") and builds one aggregate
 * attribute for each flag that is set.
 */
package com.obviro.broadscope.monitor.aggregate;

import com.obviro.runtime.AbstractNPBean;

public class AggregateAttributeMapping extends AbstractNPBean {
	
	private static final long serialVersionUID = 1L;
	
	private String monitorOID;
	private String attributeName;
	/**
	 * A flag left at its default of false means no aggregate attribute is built for that
	 * operation.
	 */
	private boolean minimum;
	private boolean maximum;
	private boolean average;
	private boolean total;
	/**
	 * Copied unchanged into every aggregate attribute definition built from this mapping.
	 */
	private boolean composite;
	
	public String getAttributeName() {
		return attributeName;
	}
	
	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}
	
	public boolean isAverage() {
		return average;
	}
	
	public boolean getAverage() {
		return average;
	}
	
	public void setAverage(boolean average) {
		this.average = average;
	}
	
	public boolean isComposite() {
		return composite;
	}
	
	public boolean getComposite() {
		return composite;
	}
	
	public void setComposite(boolean composite) {
		this.composite = composite;
	}

	public boolean isMaximum() {
		return maximum;
	}

	public boolean getMaximum() {
		return maximum;
	}

	public void setMaximum(boolean maximum) {
		this.maximum = maximum;
	}

	public boolean isMinimum() {
		return minimum;
	}

	public boolean getMinimum() {
		return minimum;
	}

	public void setMinimum(boolean minimum) {
		this.minimum = minimum;
	}

	public String getMonitorOID() {
		return monitorOID;
	}

	public void setMonitorOID(String monitorOID) {
		this.monitorOID = monitorOID;
	}
	
	public boolean isTotal() {
		return total;
	}
	
	public boolean getTotal() {
		return total;
	}
	
	public void setTotal(boolean total) {
		this.total = total;
	}
}
