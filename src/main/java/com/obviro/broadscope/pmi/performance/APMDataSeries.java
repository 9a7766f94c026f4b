/*
 * Pairs a series name with its list of points. The no-argument constructor leaves both fields
 * null. The two-argument constructor stores the given list by reference, so later changes to that
 * list show in the series.
 */
package com.obviro.broadscope.pmi.performance;

import java.io.Serializable;
import java.util.List;

/**
 * A named series of data points.
 */
public class APMDataSeries implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String seriesName;
	private List<APMDataPoint> dataPoints;

	public APMDataSeries()
	{}

	public APMDataSeries(String pSeriesName, List<APMDataPoint> pDataPoints)
	{
		seriesName = pSeriesName;
		dataPoints = pDataPoints;
	}

	public String getSeriesName()
	{
		return seriesName;
	}

	public void setSeriesName(String pSeriesName)
	{
		seriesName = pSeriesName;
	}

	public List<APMDataPoint> getDataPoints()
	{
		return dataPoints;
	}

	public void setDataPoints(List<APMDataPoint> pDataPoints)
	{
		dataPoints = pDataPoints;
	}
}
