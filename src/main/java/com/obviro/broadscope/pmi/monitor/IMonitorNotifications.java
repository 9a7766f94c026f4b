/*
 * Holds only constants, four distinct trend indicator codes from 0 to 3.
 */
package com.obviro.broadscope.pmi.monitor;

/**
 * Values of the notifications the monitors publish. The trend indicator tells how the severity of
 * a threshold crossing compares with the previous one.
 */
public interface IMonitorNotifications
{
	/**
	 * Zero, so an int trend field left at its Java default reads as no data.
	 */
	public final static int TREND_INDICATOR_NO_DATA = 0;
	public final static int TREND_INDICATOR_MORE_SEVERE = 1;
	public final static int TREND_INDICATOR_LESS_SEVERE = 2;
	public final static int TREND_INDICATOR_NO_CHANGE = 3;
}
