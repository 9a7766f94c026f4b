/*
 * Entity panel that can also be handed a two-level map of inventory filters, keyed by strings.
 */
package com.obviro.broadscope.monitor;

import com.obviro.redcell.rci.inventory.base.InvFilterNPC;

import java.util.Map;

public interface IMonitorEntityPanelWithFilters 
   extends IMonitorEntityPanel
{
  public void setFilters(Map<String, Map<String, InvFilterNPC>> filters);
}
