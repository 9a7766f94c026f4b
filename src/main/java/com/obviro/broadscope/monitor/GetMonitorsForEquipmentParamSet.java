/*
 * Holds the input and output of the monitor lookup rule. Callers fill equipmentOIDs, and the rule
 * fills monitorOIDs. Both start as empty String sets, but the setters accept null and the rule
 * does store null.
 */
package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWSet;

public class GetMonitorsForEquipmentParamSet extends AbstractEvent
{
  private static final long serialVersionUID = 1L;

  private OWSet<String> equipmentOIDs = new OWSet<String>(String.class);
  private OWSet<String> monitorOIDs   = new OWSet<String>(String.class);

  public GetMonitorsForEquipmentParamSet() { }

  public OWSet<String> getEquipmentOIDs()  { return equipmentOIDs; }
  public String getEquipmentOIDs(int idx)
  {
    // Returns null instead of throwing when the set is null or the index is at or past its size;
    // for example, index 2 on a two-element set gives null.
    if ((equipmentOIDs != null) && (equipmentOIDs.size() > idx)) { return equipmentOIDs.get(idx); }
    return null;
  }
  public void setEquipmentOIDs(OWSet<String> equipmentOIDs)  { this.equipmentOIDs = equipmentOIDs; }

  public OWSet<String> getMonitorOIDs()  { return monitorOIDs; }
  public String getMonitorOIDs(int idx)
  {
    if ((monitorOIDs != null) && (monitorOIDs.size() > idx)) { return monitorOIDs.get(idx); }
    return null;
  }
  public void setMonitorOIDs(OWSet<String> monitorOIDs)  { this.monitorOIDs = monitorOIDs; }

}
