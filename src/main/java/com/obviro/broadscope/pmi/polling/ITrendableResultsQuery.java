/*
 * Read-only query that IPollingResultsDAO.getPollingResultsAsTable runs: a subscription, an
 * attribute list, an int period, a pivot flag, and sets of date range, entity and attribute
 * filters.
 */
package com.obviro.broadscope.pmi.polling;

import com.obviro.broadscope.monitor.filter.IRangeFilter;
import com.obviro.broadscope.monitor.filter.IReportFilter;
import java.util.List;
import java.util.Set;

/**
 * A query of trendable polling results: subscription, attributes, period, pivot flag and the date, entity and attribute filters.
 */
public interface ITrendableResultsQuery
{
	public String getSubscription();

	public List<String> getAttributes();

	public int getPeriod();

	public boolean isPivotSeries();

	public Set<IRangeFilter> getDateFilters();

	public Set<IReportFilter> getEntityFilters();

	public Set<IReportFilter> getAttributeFilters();
}
