/*
 * Collects a service's monitor OIDs in a list and, keyed by monitor OID, the attribute definitions
 * and targets of each monitor. The list and the two maps are filled by separate calls, and nothing
 * ties an OID in the list to keys in either map.
 */
package com.obviro.broadscope.pmi.performance;

import com.obviro.polling.IPollingAttributeDef;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Definition of a service: the monitors of an external ID, with the attribute definitions and
 * the targets of each.
 */
public class APMServiceDefinition implements Serializable
{
	private static final long serialVersionUID = 1L;

	private List<String> monitorOIDs = new ArrayList<String>();
	private Map<String, List<IPollingAttributeDef>> monitorAttributeDefs = new HashMap<String, List<IPollingAttributeDef>>();
	private Map<String, List<String>> monitorTargets = new HashMap<String, List<String>>();

	public List<String> getMonitorOIDs()
	{
		return monitorOIDs;
	}

	/**
	 * Appends in order and keeps duplicates; a null argument makes addAll throw a
	 * NullPointerException.
	 */
	public void addMonitorOIDs(List<String> pMonitorOIDs)
	{
		monitorOIDs.addAll(pMonitorOIDs);
	}

	/**
	 * A second call for the same OID replaces the earlier list instead of merging with it.
	 */
	public void addMonitorAttributes(String pMonitorOID, List<IPollingAttributeDef> pAttributeDefs)
	{
		monitorAttributeDefs.put(pMonitorOID, pAttributeDefs);
	}

	/**
	 * Returns null for an OID that was never added.
	 */
	public List<IPollingAttributeDef> getMonitorAttributeDefs(String pMonitorOID)
	{
		return monitorAttributeDefs.get(pMonitorOID);
	}

	/** The attribute definitions of each monitor, by monitor OID. */
	public Map<String, List<IPollingAttributeDef>> getMonitorAttributeDefs()
	{
		return monitorAttributeDefs;
	}

	public void addMonitorTargets(String pMonitorOID, List<String> pTargets)
	{
		monitorTargets.put(pMonitorOID, pTargets);
	}

	public List<String> getMonitorTargets(String pMonitorOID)
	{
		return monitorTargets.get(pMonitorOID);
	}

	/** The targets of each monitor, by monitor OID. */
	public Map<String, List<String>> getMonitorTargets()
	{
		return monitorTargets;
	}
}
