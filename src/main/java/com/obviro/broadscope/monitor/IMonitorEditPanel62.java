/*
 * Adds a notice to the edit-panel contract for when the two-level map of inventory filters
 * changes.
 */
package com.obviro.broadscope.monitor;

import com.obviro.redcell.rci.inventory.base.InvFilterNPC;

import java.util.Map;

public interface IMonitorEditPanel62 
   extends IMonitorEditPanel
{
  public void filterMapChanged(Map<String,Map<String,InvFilterNPC>> filterMap);
}
