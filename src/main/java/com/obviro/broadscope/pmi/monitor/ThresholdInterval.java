/*
 * A bean of one interval's settings, where every field is plain, with accessors and no checks
 * between fields. The threshold and both bounds are Number, so each may hold any numeric type or
 * be null. Nothing here requires lowerBoundary to be below upperBoundary, or the threshold to lie
 * between them. The color is a ThresholdColor bean held by reference, so changes to it show
 * through every interval that shares it.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.runtime.AbstractNPBean;

/**
 * One threshold interval of a monitor attribute: its name, bounds or threshold, severity,
 * color, and the regular expression or TOS value it applies to.
 */
public class ThresholdInterval extends AbstractNPBean
{
	private static final long serialVersionUID = 1L;

	private String intervalName;
	/**
	 * Plain int; its scale and order are not checked here.
	 */
	private int severity;
	private Number threshold;
	private Number lowerBoundary;
	private Number upperBoundary;
	private String regularExpression;
	private String TOSValue;
	private ThresholdColor color;

	public String getIntervalName()
	{
		return intervalName;
	}

	public void setIntervalName(String pIntervalName)
	{
		intervalName = pIntervalName;
	}

	public int getSeverity()
	{
		return severity;
	}

	public void setSeverity(int pSeverity)
	{
		severity = pSeverity;
	}

	public Number getThreshold()
	{
		return threshold;
	}

	public void setThreshold(Number pThreshold)
	{
		threshold = pThreshold;
	}

	public Number getLowerBoundary()
	{
		return lowerBoundary;
	}

	public void setLowerBoundary(Number pLowerBoundary)
	{
		lowerBoundary = pLowerBoundary;
	}

	public Number getUpperBoundary()
	{
		return upperBoundary;
	}

	public void setUpperBoundary(Number pUpperBoundary)
	{
		upperBoundary = pUpperBoundary;
	}

	public String getRegularExpression()
	{
		return regularExpression;
	}

	public void setRegularExpression(String pRegularExpression)
	{
		regularExpression = pRegularExpression;
	}

	public String getTOSValue()
	{
		return TOSValue;
	}

	public void setTOSValue(String pTOSValue)
	{
		TOSValue = pTOSValue;
	}

	public ThresholdColor getColor()
	{
		return color;
	}

	public void setColor(ThresholdColor pColor)
	{
		color = pColor;
	}
}
