/*
 * Filter criteria editor, handed the filter manager to report back to, the entity type and the
 * filter to edit.
 */
package com.obviro.broadscope.monitor;

import com.obviro.redcell.rci.inventory.base.InvFilterNPC;

public interface IMonitorFilterCriteriaEditPanel
{
  public void setFilter(IMonitorFilterMgrPanel manager,String entityType,InvFilterNPC filter);
}
