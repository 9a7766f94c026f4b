package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.polling.PollingResult;
import com.obviro.runtime.AbstractEvent;

/**
 * Input and output for GetPollingResult. subscriptionOID, entityOID, attributeName and
 * pollingPeriod are passed unchanged to the DAO. pollingResult is filled by the rule and is null
 * when no latest result exists.
 */
public class GetPollingResultParamSet extends AbstractEvent {
	private static final long serialVersionUID = 1L;
	private String attributeName;
	private String entityOID;
	/**
	 * This is 0 when never set, and 0 is then passed to the DAO as the period.
	 */
	private int pollingPeriod;
	private PollingResult pollingResult;

	private String subscriptionOID;
	
	/**
	 * Get the attributeName
	 * @return the attributeName.
	 */
	public String getAttributeName()
	{
		return this.attributeName;
	}

	/**
	 * Set the attributeName
	 * @param attributeName the attributeName to set.
	 */
	public void setAttributeName(String attributeName)
	{
		this.attributeName = attributeName;
	}

	/**
	 * Get the entityOID
	 * @return the entityOID.
	 */
	public String getEntityOID()
	{
		return this.entityOID;
	}

	/**
	 * Set the entityOID
	 * @param entityOID the entityOID to set.
	 */
	public void setEntityOID(String entityOID)
	{
		this.entityOID = entityOID;
	}

	/**
	 * Get the pollingPeriod
	 * @return the pollingPeriod.
	 */
	public int getPollingPeriod()
	{
		return this.pollingPeriod;
	}

	/**
	 * Set the pollingPeriod
	 * @param pollingPeriod the pollingPeriod to set.
	 */
	public void setPollingPeriod(int pollingPeriod)
	{
		this.pollingPeriod = pollingPeriod;
	}

	/**
	 * Get the pollingResult
	 * @return the pollingResult.
	 */
	public PollingResult getPollingResult()
	{
		return this.pollingResult;
	}

	/**
	 * Set the pollingResult
	 * @param pollingResult the pollingResult to set.
	 */
	public void setPollingResult(PollingResult pollingResult)
	{
		this.pollingResult = pollingResult;
	}

	/**
	 * Get the subscriptionOID
	 * @return the subscriptionOID.
	 */
	public String getSubscriptionOID()
	{
		return this.subscriptionOID;
	}

	/**
	 * Set the subscriptionOID
	 * @param subscriptionOID the subscriptionOID to set.
	 */
	public void setSubscriptionOID(String subscriptionOID)
	{
		this.subscriptionOID = subscriptionOID;
	}

}
