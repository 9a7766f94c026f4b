/*
 * Reads one dashboard view by the ID it is given, saves one and reports the outcome as an
 * APMError, and lists the dashboard IDs.
 */
package com.obviro.broadscope.pmi.dashboard;

import com.obviro.broadscope.pmi.performance.APMError;
import java.util.List;

/**
 * Dashboard API: reads and saves dashboard views with their components.
 */
public interface IDashboardAPI
{
	public APMDashboardView getDashboardView(String entityID);

	public APMError saveDashboardView(APMDashboardView view);

	public List<String> getDashboardIDs();
}
