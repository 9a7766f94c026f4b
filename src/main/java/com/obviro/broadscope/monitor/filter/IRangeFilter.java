package com.obviro.broadscope.monitor.filter;

/**
 * Represents a reporting range filter
 *
 */
public interface IRangeFilter extends IReportFilter {
  /**
   * Bounds are untyped; their type depends on the implementing filter.
   */
  public Object getStartValue();

  public Object getEndValue();
}
