package com.obviro.broadscope.monitor.filter;

/**
 * Performance report filter
 *
 */
public interface IReportFilter {

  /**
   * Provides the where clause for this filter
   */
  String getWhereClause();
}
