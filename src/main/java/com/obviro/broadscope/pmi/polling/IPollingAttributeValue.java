/*
 * Exposes one polled attribute value: name, int ID, metric type, double value, data key, and
 * composite series membership with its series name. Only the ID and the data key can be set.
 */
package com.obviro.broadscope.pmi.polling;

import java.io.Serializable;

/**
 * The value of one polled attribute in a polling session result, with its attribute ID, metric type and composite series.
 */
public interface IPollingAttributeValue extends Serializable
{
	public String getName();

	public int getID();

	public void setID(int pID);

	public int getMetricType();

	public double getValue();

	public String getDataKey();

	public void setDataKey(String pDataKey);

	public boolean isCompositeSeries();

	public String getSeriesName();
}
