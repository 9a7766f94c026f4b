/*
 * Filter manager contract that editors call to validate a filter for an entity type and to report
 * an updated filter.
 */
package com.obviro.broadscope.monitor;

import com.obviro.redcell.rci.inventory.base.InvFilterNPC;

public interface IMonitorFilterMgrPanel
{
  public void filterUpdated(String entityType,InvFilterNPC filter);
  public boolean validateFilter(String entityType,InvFilterNPC filter);
}
