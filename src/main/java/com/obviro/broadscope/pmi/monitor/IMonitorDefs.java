/*
 * Gathers string constants for each part of a monitor: the monitor itself, thresholds, conditions,
 * calculations and equipment state. Each part names the rules its data supplier runs for collect,
 * create, summary or get-object operations, using the inventory's default rule classes or
 * IInventoryDefs.DSI_DEFAULT_GET_SUMMARIES_RULE. Each part also names the code tables of its coded
 * attributes. Several parts repeat the same rule string, so changing one constant leaves the
 * others as they are.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.redcell.rci.inventory.base.IInventoryDefs;

/**
 * Names shared by the monitor data suppliers: the rules their inventory operations run, the code
 * tables of their coded attributes and the icons of monitors. Operations without a rule of their
 * own run the inventory's default rules; a code table is named as the message category of its
 * codes.
 */
public interface IMonitorDefs
{
	// Monitor
	public final static String MONITOR_DSI_COLLECT_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultCollectInvData";
	/**
	 * Rule names are fully qualified class names held as strings, so renaming such a class is not
	 * caught at compile time.
	 */
	public final static String MONITOR_DSI_GET_INVOBJECT_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultGetObject";
	/**
	 * The icon constants are also class names held as strings, one for an enabled monitor and one
	 * for a disabled one.
	 */
	public final static String MONITOR_ENABLED_ICON = "com.obviro.broadscope.monitor.ActiveMonitorIcon";
	public final static String MONITOR_DISABLED_ICON = "com.obviro.broadscope.monitor.InactiveMonitorIcon";
	public final static String MONITOR_UNITS_TABLE = "PM_MONITOR_UNITS";

	// Monitor thresholds
	public final static String MONITOR_THRESHOLD_DSI_COLLECT_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultCollectInvData";
	public final static String MONITOR_THRESHOLD_DSI_CREATE_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultCreateInvData";
	/**
	 * Summaries refer to the inventory's shared default rule constant, so this value follows any
	 * change to that constant.
	 */
	public final static String MONITOR_THRESHOLD_DSI_SUMMARY_RULE_NAME = IInventoryDefs.DSI_DEFAULT_GET_SUMMARIES_RULE;
	public final static String MONITOR_THRESHOLD_DSI_GET_INVOBJECT_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultGetObject";
	public final static String MONITOR_THRESHOLD_COMBINE_TYPE_TABLE = "PM_MONITOR_THRESHOLD_COMBINE_TYPES";

	// Monitor conditions
	public final static String MONITOR_CONDITION_DSI_COLLECT_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultCollectInvData";
	public final static String MONITOR_CONDITION_DSI_CREATE_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultCreateInvData";
	public final static String MONITOR_CONDITION_DSI_SUMMARY_RULE_NAME = IInventoryDefs.DSI_DEFAULT_GET_SUMMARIES_RULE;
	public final static String MONITOR_CONDITION_DSI_GET_INVOBJECT_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultGetObject";

	// Monitor calculations
	public final static String MONITOR_CALCULATION_DSI_COLLECT_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultCollectInvData";
	public final static String MONITOR_CALCULATION_DSI_CREATE_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultCreateInvData";
	/**
	 * Monitor calculations declare collect and create rules but no summary or get-object rule
	 * here.
	 */
	public final static String MONITOR_CALCULATION_TYPE_TABLE = "PM_MONITOR_CALCULATION_TYPES";

	// Monitor equipment state
	public final static String MONITOR_EQ_STATE_DSI_COLLECT_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultCollectInvData";
	public final static String MONITOR_EQ_STATE_DSI_GET_INVOBJECT_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultGetObject";
	/**
	 * The equipment state has four code tables: availability, error code, deployability and
	 * deployment state.
	 */
	public final static String MONITOR_EQ_STATE_AVAILABLE_CODE_TABLE = "PM_MONITOR_AVAILABLE_TYPES";
	public final static String MONITOR_EQ_STATE_ERROR_CODE_TABLE = "PM_MONITOR_ERROR_CODE";
	public final static String MONITOR_EQ_STATE_DEPLOYABLE_CODE_TABLE = "PM_MONITOR_DEPLOYABLE_VALUES";
	public final static String MONITOR_DEPLOYMENT_STATE_CODE_TABLE = "PM_MONITOR_DEPLOYMENT_STATE";
}
