/*
 * Exposes one polling session's result read-only: subscription and entity OIDs, poll time as a
 * long, error code and text, int availability, reachability and severity codes, a health update
 * flag, and normalized and denormalized value lists.
 */
package com.obviro.broadscope.pmi.polling;

import java.io.Serializable;
import java.util.List;

/**
 * The result of one polling session of a target: its state and the values of its polled attributes, as polled and normalized.
 */
public interface IPollingSessionResult extends Serializable
{
	public String getSubscriptionOID();

	public String getEntityOID();

	public long getPolledDateTimeMillis();

	public long getErrorCode();

	public String getErrorText();

	public int getAvailability();

	public int getAgentReachability();

	public int getSeverity();

	public boolean getHealthUpdateRequired();

	public List<IPollingAttributeValue> getNormalizedValues();

	public List<IPollingAttributeValue> getDenormalizedValues();
}
