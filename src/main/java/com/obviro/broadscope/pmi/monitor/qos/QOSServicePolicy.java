/*
 * Links a named service policy to an interface by ifIndex and a direction int, and holds its
 * top-level QoS objects, whose own children hang below them. The object list starts empty;
 * addObject appends to it, and getObjects returns it live.
 */
package com.obviro.broadscope.pmi.monitor.qos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A QoS service policy attached to an interface of a device in one direction (1 input,
 * 2 output), with its top-level QoS objects.
 */
public class QOSServicePolicy implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String policyIndex;
	private String ifIndex;
	private int direction;
	private String name;
	private List<QOSObject> objects = new ArrayList<QOSObject>();

	public String getPolicyIndex()
	{
		return policyIndex;
	}

	public void setPolicyIndex(String pPolicyIndex)
	{
		policyIndex = pPolicyIndex;
	}

	public String getIfIndex()
	{
		return ifIndex;
	}

	public void setIfIndex(String pIfIndex)
	{
		ifIndex = pIfIndex;
	}

	public int getDirection()
	{
		return direction;
	}

	/**
	 * Not validated; values other than the two named in the class comment are stored as given.
	 */
	public void setDirection(int pDirection)
	{
		direction = pDirection;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String pName)
	{
		name = pName;
	}

	public List<QOSObject> getObjects()
	{
		return objects;
	}

	public void setObjects(List<QOSObject> pObjects)
	{
		objects = pObjects;
	}

	public void addObject(QOSObject pObject)
	{
		objects.add(pObject);
	}
}
