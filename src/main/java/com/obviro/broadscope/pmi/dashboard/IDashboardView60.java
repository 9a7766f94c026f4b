package com.obviro.broadscope.pmi.dashboard;

/**
 * A dashboard view as an inventory object.
 */
public interface IDashboardView60
{
	/**
	 * @return the version of the dashboard view interface the object implements
	 */
	public int getIDashboardViewVersion();
}
