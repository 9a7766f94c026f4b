package com.obviro.broadscope.pmi.monitor;

import java.util.Map;

/**
 * A calculation of a monitor as an inventory object.
 */
public interface IMonitorCalculation60
{
	/**
	 * Sets the codes that stand for the monitor's attributes in the calculation's formula.
	 * @param pCodes attribute name to code
	 */
	public void setCalculationCodes(Map<String, String> pCodes);
}
