/*
 * Holds one threshold band as a name, a lower and upper bound, and an RGB color int. It is filled
 * either from a polled attribute's range or through setters after the empty constructor.
 */
package com.obviro.broadscope.pmi.performance;

import com.obviro.polling.IPollingAttributeRange;
import java.io.Serializable;

/**
 * A threshold interval of a metric: its name, its bounds and the color it is shown in.
 */
public class APMThresholdInterval implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * Bounds are Number objects rather than primitives, so a bound can stay null.
	 */
	private Number lowerBound;
	private Number upperBound;
	private int colorRGB;

	public APMThresholdInterval()
	{}

	/**
	 * Copies the interval of a polled attribute's range.
	 * @param pRange the range
	 */
	public APMThresholdInterval(IPollingAttributeRange pRange)
	{
		name = pRange.getName();
		lowerBound = pRange.getLowerBound();
		upperBound = pRange.getUpperBound();
		colorRGB = pRange.getColorRGB();
	}

	public String getName()
	{
		return name;
	}

	public void setName(String pName)
	{
		name = pName;
	}

	public Number getLowerBound()
	{
		return lowerBound;
	}

	public void setLowerBound(Number pLowerBound)
	{
		lowerBound = pLowerBound;
	}

	public Number getUpperBound()
	{
		return upperBound;
	}

	public void setUpperBound(Number pUpperBound)
	{
		upperBound = pUpperBound;
	}

	public int getColorRGB()
	{
		return colorRGB;
	}

	public void setColorRGB(int pColorRGB)
	{
		colorRGB = pColorRGB;
	}
}
