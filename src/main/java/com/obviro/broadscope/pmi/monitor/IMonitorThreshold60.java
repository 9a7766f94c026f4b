/*
 * Declares read access to a threshold's single value or regular expression, and one call that sets
 * both interval bounds together.
 */
package com.obviro.broadscope.pmi.monitor;

/**
 * One threshold of a monitor attribute as an inventory object: its value, or the interval it
 * bounds, or a regular expression for text values.
 */
public interface IMonitorThreshold60
{
	public Number getThreshold();

	public void setInterval(Number pLow, Number pHigh);

	public String getRegEx();
}
