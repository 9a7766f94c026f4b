/*
 * Collects the constants and enums shared by the dashboard code: the rule names its data suppliers
 * run, the code table names, and the enums that type views and components.
 */
package com.obviro.broadscope.pmi.dashboard;

import com.obviro.redcell.rci.inventory.base.IInventoryDefs;

/**
 * Names and types shared by the dashboard view data suppliers and the dashboard API. The types of
 * views and components are stored as the ordinals of these enums, so new constants go at the end.
 */
public interface IDashboardDefs
{
	// Dashboard view data supplier
	public final static String DASHBOARD_VIEW_DSI_SUMMARY_RULE_NAME = IInventoryDefs.DSI_DEFAULT_GET_SUMMARIES_RULE;
	// Dashboard view component data supplier
	public final static String DASHBOARD_VIEW_COMP_DSI_SUMMARY_RULE_NAME = IInventoryDefs.DSI_DEFAULT_GET_SUMMARIES_RULE;
	// Code tables, named as the message category of their codes
	public final static String DASHBOARD_TYPE_TABLE = "PM_DASH_DASHBOARD_TYPE";
	/**
	 * Like DASHBOARD_TYPE_TABLE, these are message category names, so renaming one changes which
	 * codes are looked up.
	 */
	public final static String THRESHOLD_DISPLAY_TYPE_TABLE = "PM_DASH_THRESHOLD_DISPLAY";
	public final static String ATRISK_ORDER_TABLE = "PM_DASH_ATRISK_ORDER";

	/**
	 * Type of a dashboard view
	 */
	public enum DashboardViewType
	{
		/**
		 * Order matters: STANDARD is 0, ENTITY 1 and TEMPLATE 2, so inserting a constant before
		 * the end shifts every later ordinal.
		 */
		STANDARD, ENTITY, TEMPLATE
	}

	/**
	 * Type of a dashboard view component
	 */
	public enum ComponentType
	{
		/**
		 * CHART is 0, on through AT_RISK at 3.
		 */
		CHART, TABLE, GAUGE, AT_RISK
	}

	/**
	 * Where a dashboard view component takes its data from
	 */
	public enum DataSourceType
	{
		MONITOR, ENTITY, METRIC
	}

	/**
	 * How a dashboard view component displays its data
	 */
	public enum DisplayType
	{
		LINE, BAR, AREA, PIE, TABLE
	}

	/**
	 * How a dashboard view component displays thresholds; the default is NONE (0)
	 */
	public enum ThresholdDisplayType
	{
		NONE, LINES, BANDS
	}
}
