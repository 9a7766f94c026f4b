package com.obviro.broadscope.monitor.aggregate;

/**
 * Shared constants for the aggregate monitor's messages and mapping operations.
 */
public interface IAggregateMonitorDefs {
	
	/*
	 * CONSTANTS.
	 */
	
	/**
	 * Context for localizing monitor visible strings.
	 */
	public static final String MSG_CAT_STR = "com.obviro.broadscope.monitor.aggregate";

	/**
	 * Context for localizing error visible strings.
	 */
	static final String ERROR_MSG_CAT_STR = MSG_CAT_STR + ".error";
	
	/**
	 * Base label for mapping operation localized strings
	 */
	static final String OPERATION_BASE_MSG_CAT_STR = "com.obviro.broadscope.monitor.aggregate";

	/**
	 * Non-unique names for aggregation mapping operations.
	 * These must be translated to unique names for AttributeDefinitions
	 */
	static final String MAPPING_OPERATION_NAME_MIN = "Minimum";
	/**
	 * These values double as AggregateAttributeMapping property names and as suffixes of derived
	 * attribute names, so renaming one changes both.
	 */
	static final String MAPPING_OPERATION_NAME_MAX = "Maximum";
	static final String MAPPING_OPERATION_NAME_AVG = "Average";
	static final String MAPPING_OPERATION_NAME_TOT = "Total";
	
	/**
	 * This order sets the order in which the derived attributes of one mapping are created.
	 */
	static final String[] MAPPING_OPERATION_ATTR_NAMES = new String[] {
			MAPPING_OPERATION_NAME_MIN,
			MAPPING_OPERATION_NAME_MAX,
			MAPPING_OPERATION_NAME_AVG,
			MAPPING_OPERATION_NAME_TOT };


	/**
	 * Error message for case where the target monitor has no targets.
	 */
	public static final long MONITOR_HAS_NO_TARGETS_ERROR_MSG_NUM = 1;

	/**
	 * Error message for case where the target monitor is disabled.
	 */
	public static final long MONITOR_DISABLED_ERROR_MSG_NUM = 2;

	/**
	 * Error message for case where the target monitor has been deleted.
	 */
	public static final long MONITOR_DELETED_ERROR_MSG_NUM = 3;
	
	/**
	 * Error message for case where no results were found for a target monitor.
	 */
	public static final long NO_RESULTS_FOUND_ERROR_MSG_NUM = 4;


	}
