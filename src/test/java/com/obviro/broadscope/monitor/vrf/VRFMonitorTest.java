package com.obviro.broadscope.monitor.vrf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** VRF monitor: the utilization of a VRF's interfaces, from the MPLS-VPN-MIB of the device stand-in. */
class VRFMonitorTest
{
    @AfterEach
    void deleteMonitors() throws Exception
    {
        MonitorTypeRun.deleteCreated();
    }

    private static final String BLUE = MonitorTypeRun.DEVICE + "~VRF~blue";
    private static final String RED = MonitorTypeRun.DEVICE + "~VRF~red";

    /** The device: VRF "blue" (4.98.108.117.101) up on interface 1; no VRF "red". */
    private static String device(long pTicks, long pInOctets, long pOutOctets)
    {
        return "1.3.6.1.2.1.1.3.0 TIMETICKS " + pTicks + "\n1.3.6.1.2.1.2.2.1.5.1 GAUGE32 8\n"
            + "1.3.6.1.2.1.2.2.1.10.1 COUNTER32 " + pInOctets + "\n1.3.6.1.2.1.2.2.1.16.1 COUNTER32 " + pOutOctets
            + "\n1.3.6.1.2.1.31.1.1.1.1.1 STRING Gi0/1\n1.3.6.1.3.118.1.1.1.0 INTEGER 1\n"
            + "1.3.6.1.3.118.1.2.1.1.6.4.98.108.117.101.1 INTEGER 1\n"
            + "1.3.6.1.3.118.1.2.2.1.5.4.98.108.117.101 INTEGER 1\n";
    }

    @Test
    void utilizationOfEachVRFAndItsInterfaces() throws Exception
    {
        MonitorTypeRun.boot();
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", device(4200, 100, 100));
        MonitorObject _monitor = MonitorTypeRun.create("VRFMonitor", MonitorTypeRun.workerConfig("PM:VRFMonitor"),
            BLUE, RED);
        MonitorTypeRun.poll(_monitor);
        Map<String, Double> _available = MonitorTypeRun.latest(_monitor, "Availability");
        assertEquals(1.0, _available.get(BLUE), _available.toString());

        // 150 octets in 100 ticks at speed 8: 150 * 4 / (100 * 8)
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", device(4300, 150, 200));
        MonitorTypeRun.poll(_monitor);
        Map<String, Double> _utilization = MonitorTypeRun.latest(_monitor, "utilAvg");
        assertEquals(0.75, _utilization.get(BLUE), 1e-9, _utilization.toString());
        assertFalse(_utilization.containsKey(RED), _utilization.toString());
        Map<String, Double> _interfaces = MonitorTypeRun.latestSeries(_monitor, "utilAvg", BLUE);
        assertEquals(0.75, _interfaces.get("utilAvg~Gi0/1"), 1e-9, _interfaces.toString());
    }
}
