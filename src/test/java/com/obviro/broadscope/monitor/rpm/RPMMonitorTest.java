package com.obviro.broadscope.monitor.rpm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** RPM monitor: a probe's tests and their current results read from the device stand-in's RPM MIB. */
class RPMMonitorTest
{
    @AfterEach
    void deleteMonitors() throws Exception
    {
        MonitorTypeRun.deleteCreated();
    }

    /** Results of probe "p1" (2.112.49): tests "t1" (2.116.49) and "t2" (2.116.50), collection 1 (current), attribute 1. */
    private static final String ROW1 = "2.112.49.2.116.49.1";
    private static final String ROW2 = "2.112.49.2.116.50.1";

    @Test
    void theProbesTestsAreReadAndAMissingProbeIsNotAvailable() throws Exception
    {
        MonitorTypeRun.boot();
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp",
            "1.3.6.1.4.1.2636.3.50.1.1.1.4." + ROW1 + " STRING 2026-12-14 10:00\n"
            + "1.3.6.1.4.1.2636.3.50.1.1.1.4." + ROW2 + " STRING 2026-12-14 10:00\n"
            + "1.3.6.1.4.1.2636.3.50.1.3.1.2." + ROW1 + ".1 GAUGE32 1\n"
            + "1.3.6.1.4.1.2636.3.50.1.3.1.2." + ROW2 + ".1 GAUGE32 1\n"
            + "1.3.6.1.4.1.2636.3.50.1.3.1.5." + ROW1 + ".1 GAUGE32 1500\n"
            + "1.3.6.1.4.1.2636.3.50.1.3.1.5." + ROW2 + ".1 GAUGE32 2500\n");
        String _p1 = MonitorTypeRun.DEVICE + "~RPM~p1";
        String _missing = MonitorTypeRun.DEVICE + "~RPM~p9";
        MonitorObject _monitor = MonitorTypeRun.create("RPMMonitor", MonitorTypeRun.workerConfig("PM:RPMMonitor"), _p1,
            _missing);
        MonitorTypeRun.poll(_monitor);

        Map<String, Double> _available = MonitorTypeRun.latest(_monitor, "Availability");
        assertEquals(1.0, _available.get(_p1), _available.toString());
        assertTrue(_available.get(_missing) != 1.0, _available.toString());
    }
}
