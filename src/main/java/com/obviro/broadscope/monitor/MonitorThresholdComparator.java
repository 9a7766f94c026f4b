package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.IMonitorThreshold60;

import java.util.Comparator;

/**
 * Orders thresholds from highest value to lowest. For 5 and 10, compare(5, 10) returns 1, so 5
 * sorts after 10.
 */
public class MonitorThresholdComparator implements Comparator
{

	/*****************************************************************************
	 * Compares the threshold values of the 2 given thresholds.
	 * 
	 * @param pThreshold1
	 * @param pThreshold2
	 *
	 * @return 1 if the threshold of pThreshold1 is less than that of
	 *         pThreshold2, 0 if they are equal, otherwise -1
	 */
	@Override
	public int compare ( Object pThreshold1, Object pThreshold2 )
	{
		// Equal values return 0 in either argument order. Any non-threshold argument yields
		// 1.
		if ( pThreshold1 instanceof IMonitorThreshold60 && pThreshold2 instanceof IMonitorThreshold60 )
		{
			return Double.compare( ((IMonitorThreshold60)pThreshold2).getThreshold().doubleValue(), (((IMonitorThreshold60)pThreshold1).getThreshold()).doubleValue() );
		}
			
		// Return 1 if the mapping to the threshold interface fails
		return 1;
	}	
}/*** class ***/
