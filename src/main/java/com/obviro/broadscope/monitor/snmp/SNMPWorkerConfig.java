/*
 * Supplies the worker-config hooks for the scalar SNMP monitor: a default SNMPMonitorConfig, an
 * empty form titled "SNMP Monitor Options", two supported entity types, a display string and add
 * permission. updateWorker is empty, so nothing from the presentation reaches the config.
 */
package com.obviro.broadscope.monitor.snmp;

import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72;
import com.obviro.ddi.view.form.AbstractPresentation;
import com.obviro.ddi.view.form.FormPresentation;
import com.obviro.runtime.IOWBaseBean;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * The SNMP Monitor's New design of monitor worker mechanism
 */
public class SNMPWorkerConfig implements IMonitorWorkerConfig72 {

    @Override
    public IOWBaseBean createWorkerConfig() {
        // No availability check is set here, so availabilityCheck starts null and every boolean
        // flag starts false.
        SNMPMonitorConfig config = new SNMPMonitorConfig();

        return config;
    }

    @Override
    public AbstractPresentation getWorkerConfigFormPresentation(IOWBaseBean config) {
        FormPresentation fp = new  FormPresentation("SNMP Monitor Options");

        return fp;
    }

    @Override
    public void updateWorker(IOWBaseBean config, AbstractPresentation presentation) {

    }

    @Override
    public List<String> getSupportedEntityTypes() {
        return Lists.newArrayList(new String[]{"EquipmentManager", "RC_EquipmentGroup"});
    }

    @Override
    public String getMonitorTypeDisplayString() {
        return "SNMP Monitor";
    }

    @Override
    public boolean isAddAllowed() {
        return true;
    }
}
