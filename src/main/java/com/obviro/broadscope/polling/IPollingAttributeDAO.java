package com.obviro.broadscope.polling;

import com.obviro.broadscope.monitor.MonitorConditionState;
import com.obviro.common.exception.OWUserException;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.polling.IPollingAttributeDef;

import java.util.Map;
import java.util.Set;

import oware.polling.PollingSubscription;

/**
 * Server-side polling attribute DAO
 *
 */
public interface IPollingAttributeDAO
{
	/**
	 * Subscription OID attribute name
	 */
	public final String ATTR_SUBSCRIPTION_OID = "SubscriptionOID";

	/**
	 * Attribute worker type attribute name
	 */
	public final String ATTR_WORKER_TYPE = "WorkerType";

	/**
	 * Attribute sync state attribute name
	 */
	public final String ATTR_SYNC_STATE = "AttribSyncState";

	/**
	 * Sync state indicating that the attribute ID table is in sync
	 */
	public final int ATTR_TABLE_IN_SYNC = 2;

	/**
	 * Returns all the polling attributes for a subscription
	 * @param subscriptionOID
	 * @return map of attribute names -> attribute defs
	 * @throws OWBOMAPIException
	 */
	public Map<String, IPollingAttributeDef> getAttributeDefs(
	                 String subscriptionOID) throws OWBOMAPIException;

	/**
	 * Updates all the attribute names for a specified subscription.
	 * @param subscription
	 * @throws OWBOMAPIException
	 * @throws OWUserException
	 */
	public void updateAttributeDefs(final PollingSubscription subscription) throws OWBOMAPIException, OWUserException;

	/**
	 * Deletes all the polling attribute definitions for a subscription
	 * @param subscriptionOID
	 * @throws OWBOMAPIException
	 * @throws OWUserException
	 */
	public void deleteAttributeDefs(final String subscriptionOID) throws OWBOMAPIException, OWUserException;

	/**
	 * Returns the mapping between an attribute name and its ID for all the attribute names in the system
	 * @return the attribute id map
	 */
	public Map<String, Map<String, Integer>> getAttributeIDMap();



	/**
	 * Returns the mapping between an attribute name and its ID for the specified subscription's attribute names
	 * @return the attribute id map
	 */
	public Map<String, Integer> getAttributeIDMap(final String subscriptionOID);


	/**
	 * Returns all the condition states for a given attribute in a given subscription
	 * @param subscriptionOID
	 * @param attributeName
	 * @return Returns a set of {@link MonitorConditionState} objects
	 */
	public Set<MonitorConditionState> getConditionStates(String subscriptionOID, String attributeName);

}
