/*
 * Checks the VRF monitor, which finds each VRF's interfaces in the MPLS VPN table answers and
 * commits their utilization, both per VRF and per interface. The device helper writes uptime
 * ticks, speed, in and out octet counters and names for two interfaces, plus VRF rows tying each
 * VRF to one interface. Utilization is checked after a second poll, since it is computed from the
 * change in ticks and octets between polls; a VRF the device does not list gets no value, and one
 * whose interface lacks an answer gets an error while the others are still committed.
 */
package com.obviro.broadscope.monitor.vrf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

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
    private static final String GREEN = MonitorTypeRun.DEVICE + "~VRF~green";
    private static final String RED = MonitorTypeRun.DEVICE + "~VRF~red";

    /** The device: VRF "blue" (4.98.108.117.101) up on interface 1, VRF "green" (5.103.114.101.101.110) up
     *  on interface 2; no VRF "red". */
    private static String device(long pTicks, long pBlueOctets, long pGreenOctets)
    {
        // ifSpeed (column 5) is 8 for interface 1 and 16 for interface 2, the in (column 10) and
        // out (column 16) counters share one value, and the name comes from ifName in ifXTable.
        return "1.3.6.1.2.1.1.3.0 TIMETICKS " + pTicks + "\n1.3.6.1.2.1.2.2.1.5.1 GAUGE32 8\n"
            + "1.3.6.1.2.1.2.2.1.10.1 COUNTER32 " + pBlueOctets + "\n1.3.6.1.2.1.2.2.1.16.1 COUNTER32 " + pBlueOctets
            + "\n1.3.6.1.2.1.31.1.1.1.1.1 STRING Gi0/1\n1.3.6.1.2.1.2.2.1.5.2 GAUGE32 16\n"
            + "1.3.6.1.2.1.2.2.1.10.2 COUNTER32 " + pGreenOctets + "\n1.3.6.1.2.1.2.2.1.16.2 COUNTER32 " + pGreenOctets
            + "\n1.3.6.1.2.1.31.1.1.1.1.2 STRING Gi0/2\n1.3.6.1.3.118.1.1.1.0 INTEGER 2\n"
            + "1.3.6.1.3.118.1.2.1.1.6.4.98.108.117.101.1 INTEGER 1\n"
            + "1.3.6.1.3.118.1.2.1.1.6.5.103.114.101.101.110.2 INTEGER 1\n"
            + "1.3.6.1.3.118.1.2.2.1.5.4.98.108.117.101 INTEGER 1\n"
            + "1.3.6.1.3.118.1.2.2.1.5.5.103.114.101.101.110 INTEGER 1\n";
    }

    /** Two VRFs of one device in one monitor: each committed with its own interfaces' utilization. */
    @Test
    void utilizationOfEachVRFAndItsInterfaces() throws Exception
    {
        MonitorTypeRun.boot();
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", device(4200, 100, 100));
        MonitorObject _monitor = MonitorTypeRun.create("VRFMonitor", MonitorTypeRun.workerConfig("PM:VRFMonitor"),
            BLUE, GREEN, RED);
        MonitorTypeRun.poll(_monitor);
        Map<String, Double> _available = MonitorTypeRun.latest(_monitor, "Availability");
        assertEquals(1.0, _available.get(BLUE), _available.toString());
        assertEquals(1.0, _available.get(GREEN), _available.toString());

        // blue: 100 octets in and out in 100 ticks at speed 8: 200 * 4 / (100 * 8); green: 50 each way
        // at speed 16: 100 * 4 / (100 * 16)
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", device(4300, 200, 150));
        MonitorTypeRun.poll(_monitor);
        Map<String, Double> _utilization = MonitorTypeRun.latest(_monitor, "utilAvg");
        assertEquals(1.0, _utilization.get(BLUE), 1e-9, _utilization.toString());
        assertEquals(0.25, _utilization.get(GREEN), 1e-9, _utilization.toString());
        assertFalse(_utilization.containsKey(RED), _utilization.toString());
        // Each VRF commits a total series and one per interface named by ifName; with one
        // interface each, both carry the same value.
        assertEquals(Map.of("utilAvg", 1.0, "utilAvg~Gi0/1", 1.0),
            MonitorTypeRun.latestSeries(_monitor, "utilAvg", BLUE));
        assertEquals(Map.of("utilAvg", 0.25, "utilAvg~Gi0/2", 0.25),
            MonitorTypeRun.latestSeries(_monitor, "utilAvg", GREEN));
    }

    /** An interface that the device never answers for: its VRF gets an error, the other VRF is still polled. */
    @Test
    void interfaceWithoutAnswerGivesItsVRFAnError() throws Exception
    {
        MonitorTypeRun.boot();
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp",
            device(4200, 100, 100).replace("1.3.6.1.2.1.31.1.1.1.1.2 STRING Gi0/2\n", ""));
        MonitorObject _monitor = MonitorTypeRun.create("VRFMonitor", MonitorTypeRun.workerConfig("PM:VRFMonitor"),
            BLUE, GREEN);
        MonitorTypeRun.poll(_monitor);
        Map<String, Double> _available = MonitorTypeRun.latest(_monitor, "Availability");
        assertEquals(1.0, _available.get(BLUE), _available.toString());
        Map<String, String> _errors = MonitorTypeRun.errors(_monitor);
        // Only the presence of an error for green is checked, not its text.
        assertNotNull(_errors.get(GREEN), _errors.toString());
    }
}
