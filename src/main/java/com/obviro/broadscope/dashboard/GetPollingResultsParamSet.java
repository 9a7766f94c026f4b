package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.polling.PollingResult;
import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWSet;

/**
 * Input and output for GetPollingResults. The entity OID and attribute name sets, the subscription
 * and the period select the results. pollingResults receives them.
 */
public class GetPollingResultsParamSet extends AbstractEvent
{
	private static final long serialVersionUID = 1L;
	/**
	 * All three sets start empty, so the rule can iterate and add without setup unless a setter
	 * replaces them.
	 */
	private OWSet<String> attributeNames = new OWSet(String.class);
	private OWSet<String> entityOIDs = new OWSet(String.class);
	private int pollingPeriod;
	private OWSet<PollingResult> pollingResults = new OWSet(PollingResult.class);
	private String subscriptionOID;
	
	/**
	 * Get the attributeNames
	 *
	 * @return the attributeNames.
	 */
	public OWSet<String> getAttributeNames()
	{
		return this.attributeNames;
	}
	/**
	 * Returns null instead of throwing when the set itself is null.
	 */
	public String getAttributeNames(int idx)
	{
		if ((this.attributeNames != null) && (this.attributeNames.size() > idx))
		{
			return (String)this.attributeNames.get(idx);
		}
		return null;
	}
	
	/**
	 * Set the attributeNames
	 *
	 * @param attributeNames the attributeNames to set.
	 */
	public void setAttributeNames(OWSet<String> attributeNames)
	{
		this.attributeNames = attributeNames;
	}
	
	/**
	 * Get the entityOIDs
	 *
	 * @return the entityOIDs.
	 */
	public OWSet<String> getEntityOIDs()
	{
		return this.entityOIDs;
	}
	public String getEntityOIDs(int idx)
	{
		if ((this.entityOIDs != null) && (this.entityOIDs.size() > idx))
		{
			return (String)this.entityOIDs.get(idx);
		}
		return null;
	}
	
	/**
	 * Set the entityOIDs
	 *
	 * @param entityOIDs the entityOIDs to set.
	 */
	public void setEntityOIDs(OWSet<String> entityOIDs)
	{
		this.entityOIDs = entityOIDs;
	}
	
	/**
	 * Get the pollingPeriod
	 *
	 * @return the pollingPeriod.
	 */
	public int getPollingPeriod()
	{
		return this.pollingPeriod;
	}
	
	/**
	 * Set the pollingPeriod
	 *
	 * @param pollingPeriod the pollingPeriod to set.
	 */
	public void setPollingPeriod(int pollingPeriod)
	{
		this.pollingPeriod = pollingPeriod;
	}
	
	/**
	 * Get the pollingResults
	 *
	 * @return the pollingResults.
	 */
	
	public OWSet<PollingResult> getPollingResults()
	{
		
		// Returns the live set, not a copy: the rule adds straight into it, and a reused param set
		// keeps results from earlier runs.
		return this.pollingResults;
	}
	public PollingResult getPollingResults(int idx)
	{
		if ((this.pollingResults != null) && (this.pollingResults.size() > idx))
		{
			return (PollingResult)this.pollingResults.get(idx);
		}
		return null;
	}
	
	/**
	 * Set the pollingResults
	 *
	 * @param pollingResults the pollingResults to set.
	 */
	public void setPollingResults(OWSet<PollingResult> pollingResults)
	{
		// The rule calls add on whatever set is held here, so it must hold a set before the rule
		// runs.
		this.pollingResults = pollingResults;
	}
	
	/**
	 * Get the subscriptionOID
	 *
	 * @return the subscriptionOID.
	 */
	public String getSubscriptionOID()
	{
		return this.subscriptionOID;
	}
	
	/**
	 * Set the subscriptionOID
	 *
	 * @param subscriptionOID the subscriptionOID to set.
	 */
	public void setSubscriptionOID(String subscriptionOID)
	{
		this.subscriptionOID = subscriptionOID;
	}
	
}
