/*
 * Edit-panel contract: it is told when the target list changes and is asked to validate a target
 * map, returning a list.
 */
package com.obviro.broadscope.monitor;

import com.obviro.redcell.rci.monitor.MonitorTargetNP;

import java.util.List;
import java.util.Map;

public interface IMonitorEditPanel
{
  public void targetListChanged(List<MonitorTargetNP> targets);
  public List validateTargetList(Map targets);
}
