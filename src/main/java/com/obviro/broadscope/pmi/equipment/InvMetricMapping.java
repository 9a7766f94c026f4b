/*
 * Ties one entity OID and one monitor attribute ID to a basic metric as a mutable bean with no
 * checks; unlike the NP beans it declares no Serializable support.
 */
package com.obviro.broadscope.pmi.equipment;

/**
 * Maps a basic metric of an entity to the monitor attribute that polls it.
 */
public class InvMetricMapping
{
	private String entityOID;
	private String attributeID;
	private IBasicMetric metric;

	public String getEntityOID()
	{
		return entityOID;
	}

	public void setEntityOID(String pEntityOID)
	{
		entityOID = pEntityOID;
	}

	public String getAttributeID()
	{
		return attributeID;
	}

	public void setAttributeID(String pAttributeID)
	{
		attributeID = pAttributeID;
	}

	public IBasicMetric getMetric()
	{
		return metric;
	}

	public void setMetric(IBasicMetric pMetric)
	{
		metric = pMetric;
	}
}
