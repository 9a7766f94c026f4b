/*
 * Parameter set for FetchSeedMonitors, which appends the found SeedMonitor beans to the vector
 * returned by getSeedMonitors().
 */
package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWMutatorException;

public class FetchSeedMonitorsParamSet extends AbstractEvent {

  private static final long serialVersionUID = 1L;

  private OWBaseVector<SeedMonitor> seedMonitors = new OWBaseVector<SeedMonitor>(SeedMonitor.class);

  public FetchSeedMonitorsParamSet() {

    // Registers this event as the vector's base bean container.
    seedMonitors.setBaseBeanContainer(this);
  }

  /**
   * 
   * @return vector of SeedMonitor
   */
  public OWBaseVector<SeedMonitor> getSeedMonitors() {
    // Recreates and registers the vector if the field is null, so the rule always has a vector to
    // add to.
    if (this.seedMonitors == null) {
      this.seedMonitors = new OWBaseVector<SeedMonitor>(SeedMonitor.class);
      this.seedMonitors.setBaseBeanContainer(this);
    }
    return this.seedMonitors;
  }

  /**
   * 
   * @param index an int type.
   * @return SeedMonitor
   */
  public SeedMonitor getSeedMonitors(int index) {
    return (SeedMonitor) this.seedMonitors.elementAt(index);
  }

  /**
   * 
   * @param seedMonitors vector of SeedMonitor.
   */
  public void setSeedMonitors(OWBaseVector<SeedMonitor> seedMonitors) {
    this.seedMonitors = seedMonitors;
    if (this.seedMonitors == null) {
      this.seedMonitors = new OWBaseVector<SeedMonitor>(SeedMonitor.class);
    }
    // Registration and setContainedElements run only for a non-null argument.
    if (seedMonitors != null) {
      seedMonitors.setBaseBeanContainer(this);
      seedMonitors.setContainedElements();
    }
  }

  /**
   * 
   * @param index an int type.
   * @param value an SeedMonitor type.
   * @throws OWMutatorException 
   */
  public void setSeedMonitors(int index, SeedMonitor value) throws OWMutatorException {
    // Replaces the element at an existing index; it may throw OWMutatorException as declared.
    seedMonitors.setElementAt(value, index);
  }

}
