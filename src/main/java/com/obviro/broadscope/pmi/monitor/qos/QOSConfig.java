/*
 * Holds one device's QoS policies, tied to the device by equipment manager OID. The list starts
 * empty and is returned live, so callers add policies through getPolicies(). setPolicies swaps the
 * list object.
 */
package com.obviro.broadscope.pmi.monitor.qos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The QoS configuration read from a device: its service policies with their QoS objects.
 */
public class QOSConfig implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String equipMgrOID;
	private List<QOSServicePolicy> policies = new ArrayList<QOSServicePolicy>();

	public String getEquipMgrOID()
	{
		return equipMgrOID;
	}

	public void setEquipMgrOID(String pEquipMgrOID)
	{
		equipMgrOID = pEquipMgrOID;
	}

	public List<QOSServicePolicy> getPolicies()
	{
		return policies;
	}

	public void setPolicies(List<QOSServicePolicy> pPolicies)
	{
		policies = pPolicies;
	}
}
