/*
 * Wraps the series of one web service result in an array of AxisAPMDataSeries. Unlike APMResult it
 * has no error field, so it cannot report a failure.
 */
package com.obviro.broadscope.pmi.performance.axis;

import java.io.Serializable;

/**
 * Result of a performance API call, as web service callers receive it: one entry per data series.
 */
public class AxisAPMResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	private AxisAPMDataSeries[] data;

	public AxisAPMDataSeries[] getData()
	{
		return data;
	}

	public void setData(AxisAPMDataSeries[] pData)
	{
		data = pData;
	}
}
