package com.obviro.broadscope.monitor.snmp;

import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72;
import com.obviro.ddi.view.form.AbstractPresentation;
import com.obviro.ddi.view.form.FormPresentation;
import com.obviro.runtime.IOWBaseBean;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * This class is used to define new monitor options for the Interface monitor.
 *
 */
public class SNMPIfWorkerConfig implements IMonitorWorkerConfig72 {

    /**
     * Provide monitor worker configuration object.
     *
     * @return IOWBaseBean
     */
    @Override
    public IOWBaseBean createWorkerConfig() {
        // Every new config comes with the ifOperStatus availability check already set.
        SNMPMonitorConfig config = new SNMPMonitorConfig();
        SNMPHelper.updateAvailabilityCheck(config);

        return config;
    }

    /**
     * Provide the worker configuration form presentation.
     *
     * @param config
     * @return AbstractPresentation
     */
    @Override
    public AbstractPresentation getWorkerConfigFormPresentation(IOWBaseBean config) {
        // A new presentation is built on each call. The config argument is not read.
        FormPresentation fp = new FormPresentation(
            "SNMP Interface Monitor Options");

        return fp;
    }

    /**
     * Update Worker Config.
     *
     * @param config
     * @param presentation
     */
    @Override
    public void updateWorker(IOWBaseBean config,
            AbstractPresentation presentation) {
    }

    /**
     * Returns device types supported for display
     *
     * @return List
     */
    @Override
    public List<String> getSupportedEntityTypes() {
        // A new mutable list is returned on each call. These are entity type names, not display
        // text.
        List<String> types = Lists.newArrayList("EquipmentManager", "Port", "Interface", "RC_EquipmentGroup");
        return types;
    }

    /**
     * Provide monitor worker display string.
     *
     * @return String
     */
    @Override
    public String getMonitorTypeDisplayString() {
        return "SNMP Interface Monitor";
    }

    /**
     * Determines if a worker of the class provided by this factory can be added by the user.
     *
     * @return boolean
     */
    @Override
    public boolean isAddAllowed() {
        // This always returns true, so users may add this monitor type.
        return true;
    }

}
