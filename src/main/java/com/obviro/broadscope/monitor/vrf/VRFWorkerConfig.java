/*
 * Describes the VRF monitor type to the monitor framework: it applies to two entity types, has a
 * fixed display name, allows adding, supplies no worker configuration bean or form, and ignores
 * updates.
 */
package com.obviro.broadscope.monitor.vrf;

import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig72;
import com.obviro.ddi.view.form.AbstractPresentation;
import com.obviro.runtime.IOWBaseBean;
import com.google.common.collect.Lists;

import java.util.List;

public class VRFWorkerConfig implements IMonitorWorkerConfig72
{
    @Override
    public IOWBaseBean createWorkerConfig()
    {
        return null;
    }

    @Override
    public AbstractPresentation getWorkerConfigFormPresentation(
        IOWBaseBean baseBean)
    {
        return null;
    }

    @Override
    public void updateWorker(IOWBaseBean baseBean,
        AbstractPresentation abstractPresentation)
    {

    }

    @Override
    public List<String> getSupportedEntityTypes()
    {
        // Guava builds a new mutable list on each call, so a caller changing it does not affect
        // later calls.
        return Lists.newArrayList("EquipmentManager", "RC_EquipmentGroup");
    }

    @Override
    public String getMonitorTypeDisplayString()
    {
        return "VRF Monitor";
    }

    @Override
    public boolean isAddAllowed()
    {
        return true;
    }

}
