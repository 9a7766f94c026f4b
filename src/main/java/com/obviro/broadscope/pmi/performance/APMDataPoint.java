/*
 * A serializable pair of a double value and the Date it was polled. The Date is stored by
 * reference, and a new point holds 0.0 and a null time.
 */
package com.obviro.broadscope.pmi.performance;

import java.io.Serializable;
import java.util.Date;

/**
 * One polled or computed value of a data series, with the time it was polled.
 */
public class APMDataPoint implements Serializable
{
	private static final long serialVersionUID = 1L;

	private double value;
	private Date timePolled;

	public APMDataPoint()
	{}

	public double getValue()
	{
		return value;
	}

	public void setValue(double pValue)
	{
		value = pValue;
	}

	public Date getTimePolled()
	{
		return timePolled;
	}

	public void setTimePolled(Date pTimePolled)
	{
		timePolled = pTimePolled;
	}
}
