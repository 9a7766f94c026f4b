/*
 * A bean of plain fields with accessors that links a filter to its monitor by monitorOID, and to
 * what it selects by equipment manager OID and group OID. Interface and port selection each pair a
 * criteria string with the entity type it applies to, and the two pairs are set independently. No
 * accessor checks or combines values, so any rule relating the manager, the group and the
 * subcomponent flag is left to the code that reads the filter.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.runtime.AbstractNPBean;

/**
 * A target filter of a monitor: the equipment manager or group it selects, whether all their
 * subcomponents are targets, and the criteria that select interfaces and ports.
 */
public class MonitorFilterNP extends AbstractNPBean
{
	private static final long serialVersionUID = 1L;

	private String monitorOID;
	private String equipMgrOID;
	private String groupOID;
	private boolean allSubcomponent;
	/**
	 * Paired with interfaceFilterEntityType; the criteria string is stored as given and never
	 * parsed here.
	 */
	private String interfaceFilterCriteria;
	private String interfaceFilterEntityType;
	private String portFilterCriteria;
	private String portFilterEntityType;

	public String getMonitorOID()
	{
		return monitorOID;
	}

	public void setMonitorOID(String pMonitorOID)
	{
		monitorOID = pMonitorOID;
	}

	public String getEquipMgrOID()
	{
		return equipMgrOID;
	}

	public void setEquipMgrOID(String pEquipMgrOID)
	{
		equipMgrOID = pEquipMgrOID;
	}

	public String getGroupOID()
	{
		return groupOID;
	}

	public void setGroupOID(String pGroupOID)
	{
		groupOID = pGroupOID;
	}

	public boolean isAllSubcomponent()
	{
		return allSubcomponent;
	}

	/**
	 * The is- and get- forms return the same flag.
	 */
	public boolean getAllSubcomponent()
	{
		return allSubcomponent;
	}

	public void setAllSubcomponent(boolean pAllSubcomponent)
	{
		allSubcomponent = pAllSubcomponent;
	}

	public String getInterfaceFilterCriteria()
	{
		return interfaceFilterCriteria;
	}

	public void setInterfaceFilterCriteria(String pInterfaceFilterCriteria)
	{
		interfaceFilterCriteria = pInterfaceFilterCriteria;
	}

	public String getInterfaceFilterEntityType()
	{
		return interfaceFilterEntityType;
	}

	public void setInterfaceFilterEntityType(String pInterfaceFilterEntityType)
	{
		interfaceFilterEntityType = pInterfaceFilterEntityType;
	}

	public String getPortFilterCriteria()
	{
		return portFilterCriteria;
	}

	public void setPortFilterCriteria(String pPortFilterCriteria)
	{
		portFilterCriteria = pPortFilterCriteria;
	}

	public String getPortFilterEntityType()
	{
		return portFilterEntityType;
	}

	public void setPortFilterEntityType(String pPortFilterEntityType)
	{
		portFilterEntityType = pPortFilterEntityType;
	}
}
