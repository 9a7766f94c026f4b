/*
 * Declares reading and writing of polling results. The data point queries return String-keyed maps
 * of data point lists, the shape of APMResult's data map. The other reads return PollingResult
 * objects or HashObject rows. Writes take session results, and two methods drive rollups from a
 * starting table type.
 */
package com.obviro.broadscope.pmi.polling;

import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.polling.PollingResult;
import com.obviro.broadscope.retention.DataTableType;
import com.rendion.ajl.HashObject;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Server-side DAO of polling results: reads the daily result tables, inserts results and drives the rollups.
 */
public interface IPollingResultsDAO
{
	public List<PollingResult> getCumulativePollingResults(String pSubscriptionOID, String pEntityOID, String pAttribute, int pPeriod, Date pStart, Date pEnd);

	public Set<String> getCompositeSeriesNames(String pSubscriptionOID, String pAttributeName);

	public Set<String> getCompositeSeriesNamesForTarget(String pSubscriptionOID, String pAttributeName, String targetOID);

	/**
	 * This query, the next five and getTopAggregateCompositeData declare throws Exception, so
	 * callers must catch or rethrow; the remaining methods declare none.
	 */
	public Map<String, List<APMDataPoint>> getLatestAttributeDataPoints(String pSubscriptionOID, List<String> pEntityOIDs, Set<String> pAttributeIDs, int pPeriod, Date pStart, Date pEnd) throws Exception;

	public Map<String, List<APMDataPoint>> getAttributeDataPoints(String pSubscriptionOID, List<String> pEntityOIDs, Set<String> pAttributeIDs, int pPeriod, Date pStart, Date pEnd) throws Exception;

	public Map<String, List<APMDataPoint>> getEquipmentDataPoints(String pSubscriptionOID, List<String> pEntityOIDs, Set<String> pAttributeIDs, int pPeriod, Date pStart, Date pEnd) throws Exception;

	/**
	 * pDataContext is a raw List and pSQLConstraint a String; the summary form below takes
	 * identical parameters.
	 */
	public Map<String, List<APMDataPoint>> getAggregateDataSeries(String pSubscriptionOID, List<String> pEntityOIDs, Set<String> pAttributeIDs, List pDataContext, String pSQLConstraint, int pPeriod, Date pStart, Date pEnd) throws Exception;

	public Map<String, List<APMDataPoint>> getAggregateDataSummary(String pSubscriptionOID, List<String> pEntityOIDs, Set<String> pAttributeIDs, List pDataContext, String pSQLConstraint, int pPeriod, Date pStart, Date pEnd) throws Exception;

	/**
	 * Takes one attribute rather than a set; overrideDomainID matches the IPerformanceAPI forms
	 * that take it.
	 */
	public Map<String, List<APMDataPoint>> getTopEntityDataPoints(String pSubscriptionOID, List<String> pEntityOIDs, String pAttribute, int pPeriod, Date pStart, Date pEnd, boolean pTop, int pCount, long overrideDomainID) throws Exception;

	/**
	 * The only data point query with neither a subscription OID nor a declared exception.
	 */
	public Map<String, List<APMDataPoint>> getCompositeDataPoints(String pEntityOID, String pAttributeID, int pPeriod, Date pStart, Date pEnd, boolean pIncludeOverall);

	public PollingResult getLatestPollingResult(String pSubscriptionOID, String pEntityOID, String pAttribute, int pPeriod);

	public List<PollingResult> getPollingResults(String pSubscriptionOID, String pEntityOID, Date pTime);

	public List<PollingResult> getCumulativeCompositePollingResults(String pSubscriptionOID, String pEntityOID, String pAttribute, int pPeriod, Date pStart, Date pEnd);

	/**
	 * final on interface parameters binds no implementation; each implementing method declares its
	 * own.
	 */
	public List<PollingResult> getLatestCompositePollingResult(String pSubscriptionOID, String pEntityOID, final String pAttribute, final int pPeriod);

	/**
	 * processRollups takes an end time and reCalculateRollups a start and end, the same parameters
	 * as IRetentionPolicyMBean's enqueueForRollupProcessing and scheduleForRollupReCalculation.
	 */
	public void processRollups(String subscriptionOID, DataTableType startingTableType, Date endTime);

	public void reCalculateRollups(String subscriptionOID, DataTableType startingTableType, Date startTime, Date endTime);

	public void insertPollingResults(Collection<IPollingSessionResult> results);

	/**
	 * Runs an ITrendableResultsQuery and returns its rows as HashObject, with a String-to-String
	 * alias map passed alongside.
	 */
	public List<HashObject> getPollingResultsAsTable(ITrendableResultsQuery pResultsQuery, Map<String, String> aliasMap);

	public Map<String,List<APMDataPoint>> getTopAggregateCompositeData(String pSubscriptionOID, List<String> pEntityOIDs, String pAttribute, List pDataContext, String pSQLConstraint, int pPeriod, Date pStart, Date pEnd, boolean pTop, int pCount) throws Exception;
}
