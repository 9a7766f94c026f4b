/*
 * Plot panel contract: start KPI collection for a selected object with a given interval, repeat
 * count and KPI variable and type maps, and stop its timer.
 */
package com.obviro.broadscope.kpi;

import com.obviro.common.utility.OWOID;

import java.util.Map;

public interface IKPIPlotPanel {
  
  public void stopTimer ();

  public void startCollection (String selobjClassName,
                                      String refEntityType, OWOID workPkgID,
                                      long interval, long repeatcount, Map kpiVar, Map kpiType);
}
