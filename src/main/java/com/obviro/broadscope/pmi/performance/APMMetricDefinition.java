/*
 * A serializable description of one metric, built either empty or from a polling attribute
 * definition. The copying constructor fills the descriptive fields from the definition and leaves
 * attributeID, monitorName, monitorInterval and both lists at their defaults. Every other member
 * is a plain field with accessors. The two lists start null and are held by reference when set.
 */
package com.obviro.broadscope.pmi.performance;

import com.obviro.polling.IPollingAttributeDef;
import java.io.Serializable;
import java.util.List;

/**
 * Definition of a metric the performance API serves: the polled attribute, its monitor and its
 * threshold intervals.
 */
public class APMMetricDefinition implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String attributeID;
	private String attributeName;
	private String displayName;
	private int metricType;
	/**
	 * A separate int from metricType; each is copied from its own getter of the attribute
	 * definition.
	 */
	private int type;
	private String units;
	/**
	 * Kept as Number rather than a primitive, so it holds whatever numeric type or null the source
	 * supplies.
	 */
	private Number minValue;
	private Number maxValue;
	private boolean composite;
	private String monitorName;
	/**
	 * Left at 0 by both constructors until setMonitorInterval is called.
	 */
	private long monitorInterval;
	private List<APMSeriesDefinition> seriesDefinitions;
	/**
	 * Starts null, and neither constructor creates it, so callers must check before iterating.
	 */
	private List<APMThresholdInterval> thresholdIntervals;

	public APMMetricDefinition()
	{}

	/**
	 * Copies the definition of a polled attribute. The attribute ID, monitor and threshold
	 * intervals are set by the caller.
	 * @param pDef the attribute definition
	 */
	public APMMetricDefinition(IPollingAttributeDef pDef)
	{
		// A null pDef throws NullPointerException here, before any field is set.
		attributeName = pDef.getName();
		displayName = pDef.getDisplayName();
		metricType = pDef.getMetricType();
		type = pDef.getType();
		units = pDef.getUnits();
		minValue = pDef.getMinValue();
		maxValue = pDef.getMaxValue();
		composite = pDef.isComposite();
	}

	public String getAttributeID()
	{
		return attributeID;
	}

	public void setAttributeID(String pAttributeID)
	{
		attributeID = pAttributeID;
	}

	public String getAttributeName()
	{
		return attributeName;
	}

	public void setAttributeName(String pAttributeName)
	{
		attributeName = pAttributeName;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String pDisplayName)
	{
		displayName = pDisplayName;
	}

	public int getMetricType()
	{
		return metricType;
	}

	public void setMetricType(int pMetricType)
	{
		metricType = pMetricType;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int pType)
	{
		type = pType;
	}

	public String getUnits()
	{
		return units;
	}

	public void setUnits(String pUnits)
	{
		units = pUnits;
	}

	public Number getMinValue()
	{
		return minValue;
	}

	public void setMinValue(Number pMinValue)
	{
		minValue = pMinValue;
	}

	public Number getMaxValue()
	{
		return maxValue;
	}

	public void setMaxValue(Number pMaxValue)
	{
		maxValue = pMaxValue;
	}

	public boolean isComposite()
	{
		return composite;
	}

	public void setComposite(boolean pComposite)
	{
		composite = pComposite;
	}

	public String getMonitorName()
	{
		return monitorName;
	}

	public void setMonitorName(String pMonitorName)
	{
		monitorName = pMonitorName;
	}

	public long getMonitorInterval()
	{
		return monitorInterval;
	}

	public void setMonitorInterval(long pMonitorInterval)
	{
		monitorInterval = pMonitorInterval;
	}

	public List<APMSeriesDefinition> getSeriesDefinitions()
	{
		return seriesDefinitions;
	}

	public void setSeriesDefinitions(List<APMSeriesDefinition> pSeriesDefinitions)
	{
		seriesDefinitions = pSeriesDefinitions;
	}

	public List<APMThresholdInterval> getThresholdIntervals()
	{
		return thresholdIntervals;
	}

	/**
	 * Stores the given list by reference, so later changes to it show through this definition.
	 */
	public void setThresholdIntervals(List<APMThresholdInterval> pThresholdIntervals)
	{
		thresholdIntervals = pThresholdIntervals;
	}
}
