/*
 * Supplies the configuration hooks for the RPM monitor type: a new SNMPMonitorConfig as the worker
 * config, no configuration form, the two supported entity types and the display name.
 */
package com.obviro.broadscope.monitor.rpm;

import com.obviro.broadscope.monitor.snmp.SNMPMonitorConfig;
import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72;
import com.obviro.ddi.view.form.AbstractPresentation;
import com.obviro.runtime.IOWBaseBean;
import com.google.common.collect.Lists;

import java.util.List;

public class RPMWorkerConfig implements IMonitorWorkerConfig72 {


  @Override
  public IOWBaseBean createWorkerConfig() {
    SNMPMonitorConfig config = new SNMPMonitorConfig();
    return config;
  }

  @Override
  public AbstractPresentation getWorkerConfigFormPresentation(IOWBaseBean config) {
    // No form presentation is supplied for editing this configuration.
    return null;
  }

  @Override
  public void updateWorker(IOWBaseBean config, AbstractPresentation formPresentation) {
   
  }


  @Override
  public List<String> getSupportedEntityTypes() {
    // Entity type names this monitor can be attached to.
    return Lists.newArrayList("EquipmentManager", "RC_EquipmentGroup");
  }


  @Override
  public String getMonitorTypeDisplayString() {
    return "Juniper RPM Monitor";
  }


  @Override
  public boolean isAddAllowed() {
    return true;
  }


}
