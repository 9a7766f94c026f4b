package com.obviro.broadscope.dashboard;

import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWSet;

/**
 * Input and output for GetSeriesNames. subscriptionOID and attributeName select the series, and
 * seriesNames receives the names.
 */
public class GetSeriesNamesParamSet extends AbstractEvent
{
	private static final long serialVersionUID = 1L;
	private String attributeName;
	/**
	 * Starts empty so the rule can add without setup. After setSeriesNames, the rule adds into the
	 * replacement set.
	 */
	private OWSet<String> seriesNames = new OWSet(String.class);
	private String subscriptionOID;
	
	/**
	 * Get the attributeName
	 *
	 * @return the attributeName.
	 */
	public String getAttributeName()
	{
		return this.attributeName;
	}
	
	/**
	 * Set the attributeName
	 *
	 * @param attributeName the attributeName to set.
	 */
	public void setAttributeName(String attributeName)
	{
		this.attributeName = attributeName;
	}
	
	/**
	 * Get the seriesNames
	 *
	 * @return the seriesNames.
	 */
	public OWSet<String> getSeriesNames()
	{
		// Returns the live set the rule writes into, not a copy.
		return this.seriesNames;
	}
	public String getSeriesNames(int idx)
	{
		if ((this.seriesNames != null) && (this.seriesNames.size() > idx))
		{
			return (String)this.seriesNames.get(idx);
		}
		return null;
	}
	
	/**
	 * Set the seriesNames
	 *
	 * @param seriesNames the seriesNames to set.
	 */
	public void setSeriesNames(OWSet<String> seriesNames)
	{
		this.seriesNames = seriesNames;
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
