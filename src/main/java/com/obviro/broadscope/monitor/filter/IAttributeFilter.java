package com.obviro.broadscope.monitor.filter;

/**
 * Provides attribute name for an attribute filter
 *
 */
public interface IAttributeFilter {

  /**
   * Implicitly public static final, like every interface field.
   */
  final String IGNORE_ATTR_PREFIX = "ow_";

  /**
   * Get attribute name.
   */
  String getAttribute();
}
