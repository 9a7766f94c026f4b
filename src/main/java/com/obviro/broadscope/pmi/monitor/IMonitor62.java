/*
 * Extends IMonitor60 with a polling unit setter and with filters held as a map of maps of
 * InvFilterNPC.
 */
package com.obviro.broadscope.pmi.monitor;

import com.obviro.redcell.rci.inventory.base.InvFilterNPC;

import java.util.Map;

/**
 * Monitor interface of version 62: adds the polling unit and the target filters by entity type.
 */
public interface IMonitor62 extends IMonitor60
{
	public void setPollingUnit(int pPollInterval);

	public Map<String, Map<String, InvFilterNPC>> getFilters();

	public void setFilters(Map<String, Map<String, InvFilterNPC>> pFilters);
}
