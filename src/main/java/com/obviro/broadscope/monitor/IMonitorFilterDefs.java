/*
 * Shared constants: the key names for filter editor parameters, plus the message category and
 * message number used for the filter editor's title.
 */
package com.obviro.broadscope.monitor;

public interface IMonitorFilterDefs
{
  public  final static String FILTER_PARAMS_MANAGER             = "Manager";
  public  final static String FILTER_PARAMS_PARENT_OID          = "ParentOID";
  public  final static String FILTER_PARAMS_FILTER              = "Filter";
  public  final static String FILTER_PARAMS_FILTER_NAME         = "FilterName";
  public  final static String FILTER_PARAMS_FILTER_NAME_READ_ONLY = "FilterNameReadOnly";
  public  final static String FILTER_PARAMS_ENTITY_TYPE         = "EntityType";
  public  final static String MSG_CATEGORY                      = "PM_MONITOR_FILTER";
  /**
   * A message number within the PM_MONITOR_FILTER category, not a size or a count.
   */
  public  final static int MSG_FILTER_EDITOR_TITLE              = 43;
}
