package com.obviro.broadscope.monitor.qos;

import com.obviro.runtime.AbstractNPBean;
import com.obviro.runtime.OWSet;

import java.util.ArrayList;

/**
 * Worker configuration that QOSContextRule reads through getWorkerConfig. sNMPDefs may be null,
 * but when set it must hold only SNMPDataType elements, because the rule iterates it as
 * List<SNMPDataType>.
 */
public class QOSMonitorConfig extends AbstractNPBean {
  
  private static final long serialVersionUID = 1L;
  
  private ArrayList configFilters;
  /**
   * Policy map direction.
   */
  private int policyDirection;
  /**
   * Names of the policy maps.
   */
  private OWSet<String> policyNames = new OWSet<String>( String.class );

  /**
   * QoS object type code.
   */
  private int qosObjectType;
  /**
   * List of SNMPDataType objects
   */
  private ArrayList sNMPDefs;
  
  public QOSMonitorConfig() {
    super();
  }
  
  /**
   * @return Returns the configFilters.
   */
  public ArrayList getConfigFilters() {
    return configFilters;
  }
  /**
   * @param configFilters The configFilters to set.
   */
  public void setConfigFilters( ArrayList configFilters) {
    this.configFilters = configFilters;
  }
  /**
   * @return Returns the policyDirection.
   */
  public int getPolicyDirection() {
    return policyDirection;
  }
  /**
   * @param policyDirection The policyDirection to set.
   */
  public void setPolicyDirection( int policyDirection) {
    this.policyDirection = policyDirection;
  }
 
  
  public OWSet<String> getPolicyNames() {
	return policyNames;
  }

  /**
   * Returns null when idx is at or beyond the size, or when policyNames has been set to null.
   */
  public String getPolicyNames(int idx) {
    if ( policyNames != null && policyNames.size() > idx) {
  	  return (String) policyNames.get(idx);
    } else {
      return null;
    }	
  }
  
  /**
   * Null is accepted, and getPolicyNames(int) then returns null for every index.
   */
  public void setPolicyNames(OWSet<String> policyNames) {
    this.policyNames = policyNames;
  }

  /**
   * @return Returns the qosObjectType.
   */
  public int getQosObjectType() {
    return qosObjectType;
  }
  /**
   * @param qosObjectType The qosObjectType to set.
   */
  public void setQosObjectType( int qosObjectType) {
    this.qosObjectType = qosObjectType;
  }
  /**
   * @return Returns the sNMPDefs.
   */
  public ArrayList getSNMPDefs() {
    return sNMPDefs;
  }
  /**
   * @param defs The sNMPDefs to set.
   */
  public void setSNMPDefs( ArrayList defs) {
    sNMPDefs = defs;
  }
}
