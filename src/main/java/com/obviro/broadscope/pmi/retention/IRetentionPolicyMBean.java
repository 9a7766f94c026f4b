/*
 * Declares the retention service: data table types by int ID, table names per subscription and
 * table type, the last processed time of each rollup, and purging by retention policy.
 */
package com.obviro.broadscope.pmi.retention;

import com.obviro.broadscope.retention.DataTableType;
import com.rendion.ajl.HashObject;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Retention policy service: the data table types, the daily result tables of each subscription, the rollup bookkeeping and the purge by retention policy.
 */
public interface IRetentionPolicyMBean
{
	public void initRetentionTableMap();

	/**
	 * Keyed by Integer, like the int table type parameters of the other methods.
	 */
	public Map<Integer, DataTableType> getDataTableTypes();

	public DataTableType getDetailTableType();

	public DataTableType getOneSizeLargerRollupTableType(DataTableType smallerTableType);

	public void applyRetentionPolicies();

	/**
	 * Times are longs here but Dates in getTableName and getTableNames; pCreateIfNecessary appears
	 * on both this method and getTableName.
	 */
	public List<HashObject> getTableList(String pSubscription, int pTableType, long earliestTime, long latestTime, boolean pCreateIfNecessary);

	public long getLastProcessed(String subscriptionOID, int tableTypeID);

	public void updateLastProcessed(String rollupTableName, String subscriptionOID, int tableTypeID, long lastProcessedTime);

	public String formatTableName(int pDataTableType, String pTableID);

	public String getTableName(String pSubscription, int pTableType, Date pDate, boolean pCreateIfNecessary);

	public List<String> getTableNames(String pSubscription, int pTableType);

	public List<String> getTableNames(String pSubscription, int pTableType, Date pStart, Date pEnd);

	/**
	 * These two take the same parameters as IPollingResultsDAO's processRollups and
	 * reCalculateRollups.
	 */
	public void enqueueForRollupProcessing(String subscriptionOID, DataTableType startingTableType, Date endTime);

	public void scheduleForRollupReCalculation(String subscriptionOID, DataTableType startingTableType, Date startTime, Date endTime);
}
