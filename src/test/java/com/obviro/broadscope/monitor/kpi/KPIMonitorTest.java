/*
 * Checks the KPI monitors against the KPI test driver, which each test registers with the
 * device-driver registry and the teardown unregisters. One test reads a plain KPI and the per-CPU
 * series of a composite KPI; the other expects each port target of the interface monitor to end
 * with an error because the driver has no interface data.
 */
package com.obviro.broadscope.monitor.kpi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.kpi.drivers.test.ServiceEnumSetupRule;
import com.obviro.broadscope.kpi.drivers.test.ServiceSetupRule;
import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;
import com.obviro.redcell.ddi.common.DDIAdaptorFactory;
import com.obviro.redcell.ddi.service.kpi.KPIDataType;

import java.util.ArrayList;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** KPI monitors collecting through the KPI test driver, registered with the device-driver registry. */
class KPIMonitorTest
{
    @AfterEach
    void deleteMonitors() throws Exception
    {
        MonitorTypeRun.deleteCreated();
        // Unregistering the driver keeps it out of later tests of the run, even when an assertion
        // fails.
        DDIAdaptorFactory.unregisterDriver(ServiceSetupRule.class.getName());
    }

    private static KPIDataType kpi(String pName, boolean pComposite)
    {
        KPIDataType _type = new KPIDataType();
        _type.setName(pName);
        // A composite KPI is committed as several series, which latestSeries reads, rather than as
        // one value.
        _type.setComposite(pComposite);
        _type.setDataType(0);
        return _type;
    }

    @Test
    void kpiMonitorCommitsTheDriversValuesAndSeries() throws Exception
    {
        MonitorTypeRun.boot();
        // The driver must be registered before create and poll so the worker finds it.
        DDIAdaptorFactory.registerDriver(ServiceEnumSetupRule.class.getName(), ServiceSetupRule.class.getName());
        KPIMonitorConfig _config = (KPIMonitorConfig) MonitorTypeRun.workerConfig("PM:KPIMonitor");
        ArrayList<KPIDataType> _defs = new ArrayList<KPIDataType>();
        _defs.add(kpi("DDIKpiMemoryAvailable", false));
        _defs.add(kpi("PM_KPI_Test_CPUUtilization", true));
        _config.setKPIDefs(_defs);

        MonitorObject _monitor = MonitorTypeRun.create("KPIMonitor", _config, MonitorTypeRun.DEVICE);
        MonitorTypeRun.poll(_monitor);
        Map<String, Double> _memory = MonitorTypeRun.latest(_monitor, "DDIKpiMemoryAvailable");
        double _free = _memory.get(MonitorTypeRun.DEVICE);
        // The assertion checks only the range 0 to 512 for the memory value, not an exact value.
        assertTrue(_free >= 0 && _free <= 512, _memory.toString());
        Map<String, Double> _cpus = MonitorTypeRun.latestSeries(_monitor, "PM_KPI_Test_CPUUtilization",
            MonitorTypeRun.DEVICE);
        // the driver gives three CPUs and no overall value: the overall committed is their mean
        String _cpu = "PM_KPI_Test_CPUUtilization";
        // Four series: CPU1 to CPU3 and the overall value keyed by the plain name.
        assertEquals(4, _cpus.size(), _cpus.toString());
        assertEquals((_cpus.get(_cpu + "~CPU1") + _cpus.get(_cpu + "~CPU2") + _cpus.get(_cpu + "~CPU3")) / 3,
            _cpus.get(_cpu), 1e-9, _cpus.toString());
    }

    @Test
    void kpiInterfaceMonitorIsNotSupportedByATestDriverWithoutInterfaceData() throws Exception
    {
        MonitorTypeRun.boot();
        DDIAdaptorFactory.registerDriver(ServiceEnumSetupRule.class.getName(), ServiceSetupRule.class.getName());
        KPIMonitorConfig _config = (KPIMonitorConfig) MonitorTypeRun.workerConfig("PM:KPIInterfaceMonitor");
        // The KPI is added to the list already held by the bound config rather than to a new one.
        _config.getKPIDefs().add(kpi("PM_KPI_Test_CPUUtilization", true));

        MonitorObject _monitor = MonitorTypeRun.create("KPIInterfaceMonitor", _config,
            MonitorTypeRun.DEVICE + "/1", MonitorTypeRun.DEVICE + "/2");
        MonitorTypeRun.poll(_monitor);
        Map<String, String> _errors = MonitorTypeRun.errors(_monitor);
        // Both port targets must have a state, and each error message must mention "Key Metrics".
        assertEquals(2, _errors.size(), _errors.toString());
        for (String _error : _errors.values())
        {
            assertTrue(_error != null && _error.contains("Key Metrics"), _errors.toString());
        }
    }
}
