/*
 * Describes one basic metric through four read-only values and no setters;
 * IMetricMappingMgr.getBasicMetric takes an inventory attribute name to find one.
 */
package com.obviro.broadscope.pmi.equipment;

/**
 * A basic (inventory) metric: the inventory attribute it is stored under, its inventory data
 * type, its display name and the polling metric type of the values mapped to it.
 */
public interface IBasicMetric
{
	public String getInvAttrName();

	public int getInvDataType();

	public String getDisplayName();

	public int getPollingMetricType();
}
