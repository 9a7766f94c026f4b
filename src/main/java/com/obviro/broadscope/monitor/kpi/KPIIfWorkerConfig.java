/*
 * Supplies the worker configuration for the key metrics monitor: a new KPIMonitorConfig with an
 * empty KPI definition list, a titled form with no fields, an update that changes nothing, the
 * accepted entity types, a display string and permission to add.
 */
package com.obviro.broadscope.monitor.kpi;

import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72;
import com.obviro.ddi.view.form.AbstractPresentation;
import com.obviro.ddi.view.form.FormPresentation;
import com.obviro.runtime.IOWBaseBean;
import com.google.common.collect.Lists;

import java.util.List;

public class KPIIfWorkerConfig implements IMonitorWorkerConfig72 {

    @Override
    public IOWBaseBean createWorkerConfig() {
        KPIMonitorConfig config = new KPIMonitorConfig();
        // An empty but non-null definition list means KPIInterfaceContextHelper finds no names and
        // skips every target.
        config.setKPIDefs(Lists.newArrayList());
        return config;
    }

    @Override
    public AbstractPresentation getWorkerConfigFormPresentation(IOWBaseBean config) {
        FormPresentation fp = new FormPresentation("KPI Monitor Options");

        return fp;
    }

    @Override
    public void updateWorker(IOWBaseBean worker, AbstractPresentation pe) {
    }

    @Override
    public List<String> getSupportedEntityTypes() {
        // RC_EquipmentGroup is listed here alongside the device-level types.
        return Lists.newArrayList(new String[] { "EquipmentManager", "Port", "Interface",
                "RC_EquipmentGroup" });
    }

    @Override
    public String getMonitorTypeDisplayString() {
        return "Key Metrics Monitor";
    }

    @Override
    public boolean isAddAllowed() {
        return true;
    }
}
