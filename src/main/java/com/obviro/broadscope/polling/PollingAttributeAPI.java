/*
 * Forwards deleting and updating of a subscription's polling attribute definitions to
 * PollingAttributeDAO: locally through the BOM client it was given, or, when that client is null,
 * by running the same DAO method on the server.
 */
package com.obviro.broadscope.polling;

import com.obviro.common.exception.OWUserException;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;
import com.obviro.runtime.OWGenericRuleExecutor;
import com.obviro.runtime.OWRuleException;

import oware.polling.PollingSubscription;

/**
 * Client-side polling attribute API implementation
 *
 */
public class PollingAttributeAPI implements IPollingAttributeAPI
{
	/**
	 * A null client selects the server path in both methods; a non-null one gets a fresh DAO built
	 * around it on each call.
	 */
	private IOWBOMClient bom;

	public PollingAttributeAPI(IOWBOMClient bom)
	{
		this.bom = bom;
	}

	public void deleteAttributeDefs(String subscriptionOID) throws OWBOMAPIException, OWRuleException, OWRuleEngineException, OWUserException
	{
		if (bom == null)
		{
			// The class name, method name and parameter types are given as values, so renaming
			// PollingAttributeDAO.deleteAttributeDefs or changing its parameters breaks this path
			// without a compile error.
			new OWGenericRuleExecutor().executeOnServer(PollingAttributeDAO.class.getName(), "deleteAttributeDefs",
					new Class[]{String.class}, new Object[]{subscriptionOID} );
		}
		else
		{
			new PollingAttributeDAO(bom).deleteAttributeDefs(subscriptionOID);
		}
	}

	public void updateAttributeDefs(PollingSubscription subscription) throws OWBOMAPIException, OWRuleException, OWRuleEngineException, OWUserException
	{
		if (bom == null)
		{
			// The Class array must match updateAttributeDefs(PollingSubscription) on the DAO, the
			// same as the delete call.
			new OWGenericRuleExecutor().executeOnServer(PollingAttributeDAO.class.getName(), "updateAttributeDefs",
					new Class[]{PollingSubscription.class}, new Object[]{subscription} );
		}
		else
		{
			new PollingAttributeDAO(bom).updateAttributeDefs(subscription);
		}
	}

}
