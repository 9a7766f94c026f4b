/*
 * Checks that the ICMP type is left out of the client's list of creatable types, while a monitor
 * of it, created the way the inventory does, pings the loopback device and commits its results.
 * The device with no credentials gets no packets result.
 */
package com.obviro.broadscope.monitor.icmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;
import com.obviro.broadscope.pmi.monitor.MonitorMgrFactory;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** ICMP monitor: the loopback device is pinged; a device without ICMP credentials is not. */
class IcmpMonitorTest
{
    @AfterEach
    void deleteMonitors() throws Exception
    {
        // Removes the monitor after the test so later tests of the run do not poll it.
        MonitorTypeRun.deleteCreated();
    }

    @Test
    void pingsTheLoopbackDeviceAndCommitsItsRoundTrip() throws Exception
    {
        MonitorTypeRun.boot();
        // the licence stand-in refuses the type to the client's list of types to create
        Map<String, String> _creatable = MonitorMgrFactory.getMonitorMgr().getMonitorTypes();
        // The listed type is checked as a contrast, so an empty list does not pass the first
        // check.
        assertFalse(_creatable.containsKey("ICMPMonitor"), _creatable.toString());
        assertTrue(_creatable.containsKey("KPIInterfaceMonitor"), _creatable.toString());

        MonitorObject _monitor = MonitorTypeRun.create("ICMPMonitor", MonitorTypeRun.workerConfig("PM:ICMPMonitor"),
            MonitorTypeRun.DEVICE, MonitorTypeRun.NO_CREDENTIALS);
        MonitorTypeRun.poll(_monitor);

        Map<String, Double> _received = MonitorTypeRun.latest(_monitor, "PktsRecvd");
        assertTrue(_received.get(MonitorTypeRun.DEVICE) > 0, _received.toString());
        // latest leaves out targets without a result, so a missing key shows that no packets were
        // committed for the device without credentials.
        assertFalse(_received.containsKey(MonitorTypeRun.NO_CREDENTIALS), _received.toString());
        assertEquals(1.0, MonitorTypeRun.latest(_monitor, "Availability").get(MonitorTypeRun.DEVICE));
    }
}
