package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;

import java.util.Set;

/**
 * Input to EnableMonitorRule: enableValue picks enable or disable, jobId names the job log, and
 * oIDs must be a non-null set holding only Strings.
 */
public class EnableMonitorEvent extends AbstractEvent {

  private static final long serialVersionUID = 1L;

  /**
   * Indicates whether we're enabling or disabling the specified monitor instances.
   */
  private boolean enableValue;

  /**
   * Indicates whether the state was found.
   */
  private boolean enabledFound;

  /**
   * The job id associated with this task.
   */
  private String jobId;

  /**
   * A set of monitor OIDs as Strings.
   */
  private Set oIDs;

  /**
   * Returns <code>true</code> if the target instances are to be enabled.
   * 
   * @return The indicator value.
   */
  public boolean isEnableValue() {
    return enableValue;
  }

  /**
   * Returns <code>true</code> if the target instances are to be enabled.
   * 
   * @return The indicator value.
   */
  public boolean getEnableValue() {
    // Reads the same field as isEnableValue; the two must stay in step.
    return enableValue;
  }

  /**
   * Sets the indicator value for whether the target instanced are to be enabled.
   * 
   * @param enableValue The new indicator value.
   */
  public void setEnableValue(boolean enableValue) {
    this.enableValue = enableValue;
  }

  /**
   * Returns <code>true</code> if the given enabled state was found.
   * 
   * @return The indicator value.
   */
  public boolean isEnabledFound() {
    return enabledFound;
  }

  /**
   * Returns <code>true</code> if the given enabled state was found.
   * 
   * @return The indicator value.
   */
  public boolean getEnabledFound() {
    // Reads the same field as isEnabledFound.
    return enabledFound;
  }

  /**
   * Sets the indicator value for whether the enabled state was found.
   * 
   * @param enabledFound indicator value for whether the enabled state was found.
   */
  public void setEnabledFound(boolean enabledFound) {
    this.enabledFound = enabledFound;
  }

  /**
   * Returns the job id associated with this task.
   * 
   * @return The job id.
   */
  public String getJobId() {
    return jobId;
  }

  /**
   * 
   * @param jobId Sets the job id associated with this task.
   */
  public void setJobId(String jobId) {
    this.jobId = jobId;
  }

  /**
   * Returns the set of monitor OIDs as Strings.
   * 
   * @return A set of monitor OIDs.
   */
  public Set getOIDs() {
    return oIDs;
  }

  /**
   * Sets the set of monitor OIDs that will have been processed.
   * 
   * @param oIDs A set of monitor OIDs as Strings.
   */
  public void setOIDs(Set oIDs) {
    // Stores the caller's set itself, not a copy.
    this.oIDs = oIDs;
  }
}
