/*
 * Supplies the same worker-config hooks for the SNMP table monitor, reusing SNMPMonitorConfig as
 * its settings bean: the config is built and passed to SNMPHelper.updateAvailabilityCheck before
 * being returned, the form titled "SNMP Table Monitor Options" gets no fields, and updateWorker
 * leaves the config untouched.
 */
package com.obviro.broadscope.monitor.snmptable;

import com.obviro.broadscope.monitor.snmp.SNMPHelper;
import com.obviro.broadscope.monitor.snmp.SNMPMonitorConfig;
import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72;
import com.obviro.ddi.view.form.AbstractPresentation;
import com.obviro.ddi.view.form.FormPresentation;
import com.obviro.runtime.IOWBaseBean;
import com.google.common.collect.Lists;

import java.util.List;

public class SNMPTblWorkerConfig implements IMonitorWorkerConfig72 {
    @Override
    public IOWBaseBean createWorkerConfig() {
        SNMPMonitorConfig config = new SNMPMonitorConfig();

        // Runs before the bean is returned, so whatever availability settings SNMPHelper applies
        // are already in place when the caller first sees the config.
        SNMPHelper.updateAvailabilityCheck(config);

        return config;
    }

    @Override
    public AbstractPresentation getWorkerConfigFormPresentation(IOWBaseBean config) {
        FormPresentation fp = new  FormPresentation("SNMP Table Monitor Options");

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
        return "SNMP Table Monitor";
    }

    @Override
    public boolean isAddAllowed() {
        return true;
    }

}
