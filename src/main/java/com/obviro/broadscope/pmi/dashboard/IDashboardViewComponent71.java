package com.obviro.broadscope.pmi.dashboard;

/**
 * A component of a dashboard view as an inventory object.
 */
public interface IDashboardViewComponent71
{
	/**
	 * @return the version of the dashboard view component interface the object implements
	 */
	public int getIDashboardViewCompVersion();
}
