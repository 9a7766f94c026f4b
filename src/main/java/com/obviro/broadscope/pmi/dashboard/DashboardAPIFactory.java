package com.obviro.broadscope.pmi.dashboard;

import com.obviro.broadscope.dashboard.DashboardAPIImpl;
import com.obviro.common.utility.OWUtility;

/**
 * Dashboard API factory class
 *
 */
public class DashboardAPIFactory
{

	/**
	 * Default constructor
	 */
	public DashboardAPIFactory()
	{}

	/**
	 * Return the Dashboard API
	 * @return the Dashboard API instance, or null if it could not be created
	 */
	public static IDashboardAPI getDashboardAPI()
	{
		IDashboardAPI retVal = null;
		
		try
		{
			// Any failure to load or instantiate the class is printed, and null is returned, so
			// callers must check for null.
			Class<DashboardAPIImpl> clazz = OWUtility.forName("com.obviro.broadscope.dashboard.DashboardAPIImpl");
			retVal = clazz.newInstance();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return retVal;
	}
}
