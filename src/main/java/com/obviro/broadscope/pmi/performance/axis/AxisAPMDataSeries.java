/*
 * Pairs a series name with its data points as an array; an AxisAPMResult holds one of these per
 * series.
 */
package com.obviro.broadscope.pmi.performance.axis;

import com.obviro.broadscope.pmi.performance.APMDataPoint;
import java.io.Serializable;

/**
 * A named series of data points, as web service callers receive it.
 */
public class AxisAPMDataSeries implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String dataSeriesName;
	private APMDataPoint[] data;

	public String getDataSeriesName()
	{
		return dataSeriesName;
	}

	public void setDataSeriesName(String pDataSeriesName)
	{
		dataSeriesName = pDataSeriesName;
	}

	public APMDataPoint[] getData()
	{
		return data;
	}

	public void setData(APMDataPoint[] pData)
	{
		// Stores the caller's array itself, so later writes to that array show here.
		data = pData;
	}
}
