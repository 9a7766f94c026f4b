/*
 * Collects the constants for the retention policy inventory type: the permission, data supplier
 * rule class names, class and type names, attribute names with their defaults and ranges, editor
 * and alert codes, the message bundle, the association path and the application code. Fields
 * declared in an interface are implicitly public static final.
 */
package com.obviro.broadscope.retention;

import com.obviro.redcell.rci.inventory.base.IInventoryDefs;

public interface IRetentionPolicyDefs {

  // Permissions
  public final static String RT_PERM = "PM:ConfigureRetentionPolicies";
  // Data Supplier Instance Rule Names for the Retention Policy type
  public final static String DSI_COLLECT_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultCollectInvData";
  /**
   * Names the GetRetentionPolicyInvDefs rule, which registers the retention policy entity type in
   * the definitions it receives and returns them.
   */
  public final static String DSI_DEF_RULE_NAME = "com.obviro.broadscope.retention.GetRetentionPolicyInvDefs";
  public final static String DSI_CREATE_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultCreateInvData";
  public final static String DSI_SUMMARY_RULE_NAME = IInventoryDefs.DSI_DEFAULT_GET_SUMMARIES_RULE;
  public final static String DSI_GET_INVOBJECT_RULE_NAME = "com.obviro.redcell.inventory.base.InvDataSupplierDefaultGetObject";
  // Icon
  public static final String RETENTION_POLICY_ICON = "com.obviro.broadscope.retention.RetentionPolicyManager";
  // Class
  public static final String CLASSNAME_RETENTION_POLICY = "com.obviro.broadscope.retention.RetentionPolicy";
  public static final String CLASSNAME_RETENTION_POLICY_INV_OBJECT = "com.obviro.broadscope.retention.RetentionPolicyObject";
  // Inventory Type for the Retention Policy Object
  public static final String INVTYPE_RETENTION_POLICY = "PM-RetentionPolicy";
  // Attribute Prefix
  public static final String ATTR_RETENTION_POLICY_PREFIX = CLASSNAME_RETENTION_POLICY + "_";
  // Default Object oid
  public static final String DEFAULT_RETENTION_POLICY_OID = CLASSNAME_RETENTION_POLICY
      + "::PM.Default.1";
  // Attributes
  public static final String ATTR_NAME = ATTR_RETENTION_POLICY_PREFIX + "Name";
  /**
   * Each attribute name is the policy class name followed by an underscore and the attribute, for
   * example com.obviro.broadscope.retention.RetentionPolicy_Description.
   */
  public static final String ATTR_DESCRIPTION = ATTR_RETENTION_POLICY_PREFIX + "Description";
  public static final String ATTR_RAW_DAYS = ATTR_RETENTION_POLICY_PREFIX + "RawDays";
  public static final String ATTR_HOURLY_DAYS = ATTR_RETENTION_POLICY_PREFIX + "HourlyDays";
  public static final String ATTR_DAILY_DAYS = ATTR_RETENTION_POLICY_PREFIX + "DailyDays";
  // Attribute Default Values
  public static final String ATTR_RAW_DAYS_DEFAULT = "1";
  /**
   * Together with the raw default of 1, these defaults fall inside the matching ranges below: 1 in
   * 1:30, 7 in 0:365 and 90 in 0:365.
   */
  public static final String ATTR_HOURLY_DAYS_DEFAULT = "7";
  public static final String ATTR_DAILY_DAYS_DEFAULT = "90";
  // Attribute Value Ranges
  public static final String ATTR_RAW_DAYS_RANGE = "1:30";
  /**
   * The raw range starts at 1, while the hourly and daily ranges start at 0.
   */
  public static final String ATTR_HOURLY_DAYS_RANGE = "0:365";
  public static final String ATTR_DAILY_DAYS_RANGE = "0:365";
  // Editor Error Types
  public final static int RT_EDITOR_TITLE_GENERAL_PROPERTIES = 6000;
  /**
   * Editor codes sit in the 6000s and alert codes in the 7000s, with the alert codes stepping by
   * 10.
   */
  public final static int RT_EDITOR_ERROR_DUPLICATE_NAME = 6001;
  public final static int RT_EDITOR_ERROR_OUT_OF_RANGE = 6020;
  public final static int RT_EDITOR_ROLLUP_INVALID = 6030;
  // Alert Types
  public final static int MAX_RAW_DAYS_EXCEEDED = 7000;
  public final static int MAX_HOURLY_DAYS_EXCEEDED = 7010;
  public final static int MAX_DAILY_DAYS_EXCEEDED = 7020;
  // Validation Exception
  public final static int RT_VALIDATION_EXCEPTION = 6002;
  // Message bundle
  public static final String RT_PACKAGE_EDITOR_MSGS = "PM_RETENTIONPOLICY";
  // Association path
  public static final String RETENTION_MONITOR_ASSOC = "RetentionPolicy|Monitor";
  // Application code
  public static final String APP_CODE = "PM";
  // Common Edition String
  public static final String COMMON_EDITION = "COMMON";
}
