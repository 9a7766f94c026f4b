/*
 * Carries a CopyMonitor request. The caller sets entityType and entityOID to locate the source
 * inventory object, and the rule stores the copy in invObject, which stays unset if the copy
 * fails.
 */
package com.obviro.broadscope.monitor;

import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.runtime.AbstractEvent;

public class CopyMonitorParamSet extends AbstractEvent {

  private static final long serialVersionUID = 1L;


  private String entityOID;

  private String entityType;

  private IInvObject54 invObject;
  
  public String getEntityOID() {
    return entityOID;
  }

  public void setEntityOID(String entityOID) {
    this.entityOID = entityOID;
  }
  
  public String getEntityType() {
    return entityType;
  }
  
  public void setEntityType(String entityType){
    this.entityType = entityType;
  }
  
  public IInvObject54 getInvObject() {
    return invObject;
  }
  
  public void setInvObject(IInvObject54 invObject) {
    this.invObject=invObject;
  }
}
