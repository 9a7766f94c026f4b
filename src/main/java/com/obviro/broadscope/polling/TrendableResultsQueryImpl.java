package com.obviro.broadscope.polling;

import com.obviro.broadscope.monitor.filter.IRangeFilter;
import com.obviro.broadscope.monitor.filter.IReportFilter;
import com.obviro.broadscope.pmi.polling.ITrendableResultsQuery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Default implementation for attribute queries against the database. Instances are created through the
 * {@link Builder}.
 */
public class TrendableResultsQueryImpl implements ITrendableResultsQuery
{

  /** The subscription against which the results are queried */
  private final String subscription;
  /** The attributes (metrics) to include in the results */
  private final List<String> attributes;
  /** Size of the bucket into which the results are rolled up. */
  private final int period;
  /** Flag whether the attributes are provided as pivot columns or if the results are returned as a metric/value pair */
  private final boolean pivotSeries;
  /** Date filters to include in the results query */
  private final Set<IRangeFilter> dateFilters;
  /** All entity filters to include in the results query */
  private final Set<IReportFilter> entityFilters;
  /** All forward attribute filters to include in the results query */
  private final Set<IReportFilter> attributeFilters;


  /**
   * Create a {@code TrendableResultsQuery} with all mandatory options. The query builder must not be {@code null}. 
   * 
   * @param pBuilder
   */
  private TrendableResultsQueryImpl(Builder pBuilder)
  {
    // The collections are shared, not copied, from the builder; the builder already copied the
    // caller's input. Getters hand out these same mutable collections, and two queries built from
    // one builder share them.
    subscription = pBuilder.subscription;
    attributes = pBuilder.attributes;
    period = pBuilder.period;
    pivotSeries = pBuilder.pivotSeries;
    // Filters never set on the builder stay null here, not empty.
    dateFilters = pBuilder.dateFilters;
    entityFilters = pBuilder.entityFilters;
    attributeFilters = pBuilder.attributeFilters;
  }

  /**
   * @return the subscription
   */
  @Override
  public String getSubscription()
  {
    return subscription;
  }

  /**
   * @return the attributes
   */
  @Override
  public List<String> getAttributes()
  {
    return attributes;
  }

  /**
   * @return the period
   */
  @Override
  public int getPeriod()
  {
    return period;
  }

  /**
   * @return the pivotSeries
   */
  @Override
  public boolean isPivotSeries()
  {
    return pivotSeries;
  }

  /**
   * @return the dateFilters
   */
  @Override
  public Set<IRangeFilter> getDateFilters()
  {
    return dateFilters;
  }

  /**
   * @return the entityFilters
   */
  @Override
  public Set<IReportFilter> getEntityFilters()
  {
    return entityFilters;
  }

  /**
   * @return the attributeFilters
   */
  @Override
  public Set<IReportFilter> getAttributeFilters()
  {
    return attributeFilters;
  }

  /**
   * A builder class for the attribute results query. The builder initially requests all mandatory parameters and is
   * able to construct the instance after all optional parameters are set.
   */
  public static class Builder
  {
    /** The subscription against which the results are queried */
    private final String subscription;
    /** The attributes (metrics) to include in the results */
    private final List<String> attributes;
    /** Size of the bucket into which the results are rolled up. */
    private final int period;
    /** Flag whether the attributes are provided in pivot columns or returned as metric/value pair */
    private final boolean pivotSeries;

    /** Date filters to include in the results query */
    private Set<IRangeFilter> dateFilters;
    /** All entity filters to include in the results query */
    private Set<IReportFilter> entityFilters;
    /** All forward attribute filters to include in the results query */
    private Set<IReportFilter> attributeFilters;

    /**
     * Create a new Builder of an attribute polling results query for the given mandatory options
     * 
     * @param pSubscription
     * @param pAttributes
     * @param pPeriod
     * @param pPivotSeries
     */
    public Builder(String pSubscription, List<String> pAttributes, int pPeriod, boolean pPivotSeries)
    {
      subscription = pSubscription;
      // Copied so later changes to the caller's list do not leak in. A null list throws
      // NullPointerException. The subscription is not checked.
      attributes = new ArrayList<String>(pAttributes);
      period = pPeriod;
      pivotSeries = pPivotSeries;
    }

    /**
     * Set the dateFilters optional argument.
     * 
     * @param pDateFilters Date filters to include in the results query
     */
    public Builder dateFilters(Set<IRangeFilter> pDateFilters)
    {
      // Copied into a HashSet: order is lost, duplicates collapse by equals/hashCode, and a null
      // argument throws NullPointerException. A second call replaces the earlier set rather than
      // merging.
      dateFilters = new HashSet<IRangeFilter>(pDateFilters);
      return this;
    }

    /**
     * Set the entityFilters optional argument.
     * 
     * @param pEntityFilters All Entity filters to include in the results query
     */
    public Builder entityFilters(Set<IReportFilter> pEntityFilters)
    {
      // Same copy semantics as dateFilters.
      entityFilters = new HashSet<IReportFilter>(pEntityFilters);
      return this;
    }

    /**
     * Set the attributeFilters optional argument.
     *  
     * @param pAttributeFilters All Forward attribute filters to include in the results query
     */
    public Builder attributeFilters(Set<IReportFilter> pAttributeFilters)
    {
      // Same copy semantics as dateFilters.
      attributeFilters = new HashSet<IReportFilter>(pAttributeFilters);
      return this;
    }
    
    /**
     * Creates the attribute polling results query from the builder.
     * @return The query derived from all builder parameters
     */
    public TrendableResultsQueryImpl build()
    {
      // Performs no validation. Unset filters are passed on as null.
      return new TrendableResultsQueryImpl(this);
    }
  }

}
