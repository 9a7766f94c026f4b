package com.obviro.broadscope.monitor.conditions;

import com.obviro.runtime.AbstractNPBean;

/** Bean holding the state of a monitor condition
 */
public class MonitorConditionStateNP extends AbstractNPBean
{
  /**
   * A fixed serialVersionUID keeps already serialized instances readable while the class changes
   * compatibly.
   */
  private static final long serialVersionUID = 1L;
  
  private String subscriptionOID;
  private String deviceIP;
  private String conditionName;
  /**
   * The int fields read as 0 and the strings as null until they are set.
   */
  private int state;
  private int occurrenceCount;

  /**
   * @return the conditionName
   */
  public String getConditionName()
  {
    return conditionName;
  }

  /**
   * @param pConditionName the conditionName to set
   */
  public void setConditionName(String pConditionName)
  {
    this.conditionName = pConditionName;
  }

  /**
   * @return the deviceIP
   */
  public String getDeviceIP()
  {
    return deviceIP;
  }

  /**
   * @param pDeviceIP the deviceIP to set
   */
  public void setDeviceIP(String pDeviceIP)
  {
    this.deviceIP = pDeviceIP;
  }

  /**
   * @return the occurrenceCount
   */
  public int getOccurrenceCount()
  {
    return occurrenceCount;
  }

  /**
   * @param pOccurrenceCount the occurrenceCount to set
   */
  public void setOccurrenceCount(int pOccurrenceCount)
  {
    this.occurrenceCount = pOccurrenceCount;
  }

  /**
   * @return the conditionState
   */
  public int getState()
  {
    return state;
  }

  /**
   * @param pConditionState the conditionState to set
   */
  public void setState(int pConditionState)
  {
    // The parameter name refers to the condition state, but it is stored in the field state.
    this.state = pConditionState;
  }

  /**
   * @return the subscriptionOID
   */
  public String getSubscriptionOID()
  {
    return subscriptionOID;
  }

  /**
   * @param pSubscriptionOID the subscriptionOID to set
   */
  public void setSubscriptionOID(String pSubscriptionOID)
  {
    this.subscriptionOID = pSubscriptionOID;
  }
}
