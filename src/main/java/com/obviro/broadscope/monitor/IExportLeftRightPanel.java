/*
 * Contract for a panel that shows available and selected properties. Callers supply the title, the
 * available properties, a map from qualified key to name, the selection, the styles and the
 * multi-select mode. They register a caller for change callbacks and read the selection back with
 * getSelected.
 */
package com.obviro.broadscope.monitor;

import java.util.List;
import java.util.Map;

public interface IExportLeftRightPanel
{
  static final int STYLE_ALL  = 1;
  static final int STYLE_SOME = 2;
  static final int STYLE_NONE = 3;

  public void setPanelTitle(String panelTitle);
  public void setCallback(IExportLeftRightCaller caller,String propType);
  public void setAvailable(Map availableProperties);
  public void setNameMap(Map qualifiedKeyToNameMap);
  public void setSelected(List selectedProperties);
  public void setMultiSelect(boolean multiSelect);
  public List getSelected();
  public void setAssignedStyles(Map assignedStylesMap);
}
