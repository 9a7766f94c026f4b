/*
 * Entity panel contract, initialised with its owning edit panel, the OIDs already selected, the
 * initial targets and the entity type it shows.
 */
package com.obviro.broadscope.monitor;

import com.obviro.redcell.rci.monitor.MonitorTargetNP;
import com.obviro.runtime.OWSet;

import java.util.List;

public interface IMonitorEntityPanel
{
  public void initialize(IMonitorEditPanel editPanel,OWSet selectedOIDs,List<MonitorTargetNP> initialTargets,String entityType);
}
