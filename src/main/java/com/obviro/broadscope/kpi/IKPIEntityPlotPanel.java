package com.obviro.broadscope.kpi;

import java.util.Map;

/**
 * interface class IKPIEntityPlotPanel has plot capabilities for entity type
 * within the equipment or other
 */
public interface IKPIEntityPlotPanel {

  public void stopTimer ();

  public void setDefaultInterval (long interval);

  /**
   * settingsMap is a raw Map, so its entry types are not compiler-checked.
   */
  public void startCollection (Map settingsMap);
}
