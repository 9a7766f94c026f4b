/*
 * Describes one metric for web service callers as a flat bean: attribute ID and name, display
 * name, two int type codes, units, value bounds, a composite flag, monitor name and interval, and
 * arrays of series definitions and threshold intervals. All state goes through the setters; the
 * default constructor leaves numbers zero, booleans false and references null.
 */
package com.obviro.broadscope.pmi.performance.axis;

import com.obviro.broadscope.pmi.performance.APMSeriesDefinition;
import com.obviro.broadscope.pmi.performance.APMThresholdInterval;
import java.io.Serializable;

/**
 * Definition of a metric, as web service callers receive it.
 */
public class AxisAPMMetricDefinition implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String attributeID;
	private String attributeName;
	private String displayName;
	/**
	 * metricType and type are separate int codes, and nothing in this class interprets them.
	 */
	private int metricType;
	private int type;
	private String units;
	/**
	 * The bounds are Number rather than primitives, so either bound can be left null.
	 */
	private Number minValue;
	private Number maxValue;
	private boolean composite;
	private String monitorName;
	private long monitorInterval;
	/**
	 * Each entry names one series of a composite metric.
	 */
	private APMSeriesDefinition[] seriesDefinitions;
	/**
	 * Entries are APMThresholdInterval beans, each with its own bounds and color.
	 */
	private APMThresholdInterval[] thresholdIntervals;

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

	/**
	 * Getters and setters pass arrays by reference, so a caller writing into a returned array
	 * changes this definition.
	 */
	public APMSeriesDefinition[] getSeriesDefinitions()
	{
		return seriesDefinitions;
	}

	public void setSeriesDefinitions(APMSeriesDefinition[] pSeriesDefinitions)
	{
		seriesDefinitions = pSeriesDefinitions;
	}

	public APMThresholdInterval[] getThresholdIntervals()
	{
		return thresholdIntervals;
	}

	public void setThresholdIntervals(APMThresholdInterval[] pThresholdIntervals)
	{
		thresholdIntervals = pThresholdIntervals;
	}
}
