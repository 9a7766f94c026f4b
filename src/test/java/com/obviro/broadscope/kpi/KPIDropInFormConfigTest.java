/*
 * Boots the monitor types and the host, then asks the equipment editor handler twice for the
 * device whose equipment OID is built below. The KPI test driver is first registered for a
 * sysObjectID prefix the device does not match, and the output must have no drop-in forms. It is
 * then registered for a prefix the device matches, and the KPISettings and KPIPlot forms must
 * appear. The driver is unregistered in finally, so later tests start without it.
 */
package com.obviro.broadscope.kpi;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.kpi.drivers.test.ServiceEnumSetupRule;
import com.obviro.broadscope.kpi.drivers.test.ServiceSetupRule;
import com.obviro.broadscope.monitor.MonitorTypeRun;
import com.obviro.host.HostLauncher;
import com.obviro.redcell.ddi.common.DDIAdaptorFactory;

import org.junit.jupiter.api.Test;

/** The KPI forms of the editor of equipment, named for equipment by the component. */
class KPIDropInFormConfigTest
{
    @Test
    void theEditorOfEquipmentGetsTheKPIFormsOnlyWhenTheKPITestDriverServesItsDevice() throws Exception
    {
        MonitorTypeRun.boot();
        HostLauncher _host = HostLauncher.boot();
        // 127L << 24 is 2130706432, and OR-ing in 1 gives 2130706433, the number in the equipment
        // OID the handler opens.
        String _edit = "handler com.obviro.redcell.inventory.commandhandler.RCInvEditEntityHandler Equipment "
            + "RedCell.Config.Equipment::" + (127L << 24 | 1L);
        try
        {
            // a driver of other devices than this one (sysObjectID 1.3.6.1.4.1.9.1.1)
            DDIAdaptorFactory.registerDriver(ServiceEnumSetupRule.class.getName(), ServiceSetupRule.class.getName(),
                "1.3.6.1.4.1.2636");
            String _out = _host.command(_edit);
            assertTrue(_out.contains("Equipment_SysObjectId=1.3.6.1.4.1.9.1.1") && !_out.contains("dropInForm="), _out);

            // The first registration is removed before registering again, this time with the
            // prefix "1.3.6.1.4.1.9.", which the device's 1.3.6.1.4.1.9.1.1 begins with.
            DDIAdaptorFactory.unregisterDriver(ServiceSetupRule.class.getName());
            DDIAdaptorFactory.registerDriver(ServiceEnumSetupRule.class.getName(), ServiceSetupRule.class.getName(),
                "1.3.6.1.4.1.9.");
            _out = _host.command(_edit);
            assertTrue(_out.contains("dropInForm=KPISettings KPI Settings") && _out.contains("dropInForm=KPIPlot KPI Plot"),
                _out);
        }
        finally
        {
            DDIAdaptorFactory.unregisterDriver(ServiceSetupRule.class.getName());
        }
    }
}
