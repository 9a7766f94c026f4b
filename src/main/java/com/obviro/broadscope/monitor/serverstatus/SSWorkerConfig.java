/*
 * Supplies the monitor framework with worker configuration and type metadata. It creates a fresh
 * ServerStatusMonitorConfig, gives a titled form with no fields when a config exists, lists the
 * supported entity types and a display string, and allows adding. updateWorker does nothing, so
 * edits in the form are not written back.
 */
package com.obviro.broadscope.monitor.serverstatus;

import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72;
import com.obviro.ddi.view.form.AbstractPresentation;
import com.obviro.ddi.view.form.FormPresentation;
import com.obviro.runtime.IOWBaseBean;
import com.google.common.collect.Lists;

import java.util.List;

public class SSWorkerConfig implements IMonitorWorkerConfig72 {

    @Override
    public IOWBaseBean createWorkerConfig() {
        ServerStatusMonitorConfig config = new ServerStatusMonitorConfig();
        return config;
    }

    @Override
    public AbstractPresentation getWorkerConfigFormPresentation(IOWBaseBean config) {
        // A null config yields a null presentation instead of an empty form.
        if (config != null) {
            FormPresentation fp = new FormPresentation("ServerStatus Monitor Options");
            return fp;
        } else {
            return null;
        }
    }

    @Override
    public void updateWorker(IOWBaseBean config, AbstractPresentation presentation) {

    }

    @Override
    public List<String> getSupportedEntityTypes() {
        // Two entity types are listed here, while the setup rule registers only EquipmentManager
        // on the definition event.
        return Lists.newArrayList(new String[] {
                "EquipmentManager",
                "RC_EquipmentGroup" });
    }

    @Override
    public String getMonitorTypeDisplayString() {
        return "Server Status Monitor";
    }

    @Override
    public boolean isAddAllowed() {
        return true;
    }

}
