/*
 * Carries the inputs for updating a monitor target as an event: equipment manager, monitor and
 * service identifiers, a subject key name and type, and a set of subject OIDs.
 */
package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWSet;

public class MonitorTargetUpdateParams
  extends AbstractEvent
{
  private static final long serialVersionUID = 1L;
  private String equipMgrOID;
  private String monitorName;
  private String serviceOID;
  private String subjectKeyName;
  private String subjectKeyType;
  /**
   * Starts as an empty set, so the getter returns non-null unless a caller stores null through the
   * setter.
   */
  private OWSet<String> subjectOIDs = new OWSet(String.class);
  
  public String getEquipMgrOID()
  {
    return equipMgrOID;
  }
  
  public void setEquipMgrOID(String equipMgrOID)
  {
    this.equipMgrOID = equipMgrOID;
  }
  
  public String getMonitorName()
  {
    return monitorName;
  }
  
  public void setMonitorName(String monitorName)
  {
    this.monitorName = monitorName;
  }
  
  public String getServiceOID()
  {
    return serviceOID;
  }
  
  public void setServiceOID(String serviceOID)
  {
    this.serviceOID = serviceOID;
  }
  
  public String getSubjectKeyName()
  {
    return subjectKeyName;
  }
  
  public void setSubjectKeyName(String subjectKeyName)
  {
    this.subjectKeyName = subjectKeyName;
  }
  
  public String getSubjectKeyType()
  {
    return subjectKeyType;
  }
  
  public void setSubjectKeyType(String subjectKeyType)
  {
    this.subjectKeyType = subjectKeyType;
  }
  
  public OWSet<String> getSubjectOIDs()
  {
    return subjectOIDs;
  }
  
  /**
   * Returns the element at idx, or null when the set is null or idx is not below its size; with
   * two entries, idx 2 gives null. A negative idx is passed on to get.
   */
  public String getSubjectOIDs(int idx)
  {
    if ((subjectOIDs != null) && (subjectOIDs.size() > idx)) {
      return (String)subjectOIDs.get(idx);
    }
    return null;
  }
  
  public void setSubjectOIDs(OWSet<String> subjectOIDs)
  {
    this.subjectOIDs = subjectOIDs;
  }
}
