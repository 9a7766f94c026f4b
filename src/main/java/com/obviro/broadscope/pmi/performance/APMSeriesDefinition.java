/*
 * A serializable bean naming one series. AxisAPMMetricDefinition carries these in an array, and
 * the name stays null until set.
 */
package com.obviro.broadscope.pmi.performance;

import java.io.Serializable;

/**
 * Definition of one series of a composite metric.
 */
public class APMSeriesDefinition implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String seriesName;

	public String getSeriesName()
	{
		return seriesName;
	}

	public void setSeriesName(String pSeriesName)
	{
		seriesName = pSeriesName;
	}
}
