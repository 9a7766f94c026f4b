/*
 * A node of a QoS object tree. Each object records the policy, object, configuration and parent
 * indexes it was read under, and holds its children directly in a list. Attributes are a
 * name-to-value map filled through setAttribute: a repeated name overwrites the earlier value, and
 * an absent name reads as null. The attribute map, the child list and the sub-index list start
 * empty and have no setters. They are returned live, so callers can also change them through the
 * getters.
 */
package com.obviro.broadscope.pmi.monitor.qos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A QoS object of a service policy (class map, match statement, queueing, police, set ...):
 * its indexes on the device, its type (a QOSType value), its attributes and its child objects.
 */
public class QOSObject implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String policyIndex;
	private String objectIndex;
	private String cfgIndex;
	private String parentIndex;
	/**
	 * Holds a QOSType object-type value. Two pairs of types share a value (CLASSMAP and
	 * ESTBANDWIDTH, POLICEACTION and POLICE), so this int alone does not identify one QOSType.
	 */
	private int objectType;
	private String name;
	private boolean monitored;
	private String monitorOID;
	private String subscriptionOID;
	private Map<String, Object> attributes = new HashMap<String, Object>();
	private List<QOSObject> children = new ArrayList<QOSObject>();
	private List<String> subIndexes = new ArrayList<String>();

	public String getPolicyIndex()
	{
		return policyIndex;
	}

	public void setPolicyIndex(String pPolicyIndex)
	{
		policyIndex = pPolicyIndex;
	}

	public String getObjectIndex()
	{
		return objectIndex;
	}

	public void setObjectIndex(String pObjectIndex)
	{
		objectIndex = pObjectIndex;
	}

	public String getCfgIndex()
	{
		return cfgIndex;
	}

	public void setCfgIndex(String pCfgIndex)
	{
		cfgIndex = pCfgIndex;
	}

	public String getParentIndex()
	{
		return parentIndex;
	}

	public void setParentIndex(String pParentIndex)
	{
		parentIndex = pParentIndex;
	}

	public int getObjectType()
	{
		return objectType;
	}

	public void setObjectType(int pObjectType)
	{
		objectType = pObjectType;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String pName)
	{
		name = pName;
	}

	public boolean isMonitored()
	{
		return monitored;
	}

	public void setMonitored(boolean pMonitored)
	{
		monitored = pMonitored;
	}

	public String getMonitorOID()
	{
		return monitorOID;
	}

	public void setMonitorOID(String pMonitorOID)
	{
		monitorOID = pMonitorOID;
	}

	public String getSubscriptionOID()
	{
		return subscriptionOID;
	}

	public void setSubscriptionOID(String pSubscriptionOID)
	{
		subscriptionOID = pSubscriptionOID;
	}

	public Map<String, Object> getAttributes()
	{
		return attributes;
	}

	public List<QOSObject> getChildren()
	{
		return children;
	}

	public List<String> getSubIndexes()
	{
		return subIndexes;
	}

	public Object getAttribute(String pName)
	{
		return attributes.get(pName);
	}

	public void setAttribute(String pName, Object pValue)
	{
		attributes.put(pName, pValue);
	}

	/**
	 * Appends in call order, with no check for duplicates.
	 */
	public void addChild(QOSObject pChild)
	{
		children.add(pChild);
	}

	/**
	 * Sub-indexes keep insertion order, and duplicates are kept.
	 */
	public void addSubIndex(String pSubIndex)
	{
		subIndexes.add(pSubIndex);
	}
}
