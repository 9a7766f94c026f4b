package com.obviro.broadscope.monitor.cos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;
import com.obviro.broadscope.monitor.snmp.SNMPMonitorConfig;

import java.util.ArrayList;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** COS monitor: a queue statistic of each port, at the port's ifIndex, from the device stand-in. */
class COSMonitorTest
{
    @AfterEach
    void deleteMonitors() throws Exception
    {
        // Monitors left over from this test would otherwise keep being polled during later tests.
        MonitorTypeRun.deleteCreated();
    }

    @Test
    void queueStatisticOfEachPort() throws Exception
    {
        MonitorTypeRun.boot();
        // queue 0 of the first COS statistic, polled at the port's ifIndex
        String _queue0 = "1.3.6.1.4.1.2636.3.15.6.1.4.0";
        // The queue OID is answered at instances .1 and .2, the ifIndexes of the device's two
        // ports, with 30 and 70, so each port's value shows where it was read.
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", "1.3.6.1.2.1.1.3.0 TIMETICKS 4200\n"
            + "1.3.6.1.2.1.2.2.1.7.1 INTEGER 1\n1.3.6.1.2.1.2.2.1.8.1 INTEGER 1\n"
            + "1.3.6.1.2.1.2.2.1.7.2 INTEGER 1\n1.3.6.1.2.1.2.2.1.8.2 INTEGER 1\n"
            + _queue0 + ".1 GAUGE32 30\n" + _queue0 + ".2 GAUGE32 70\n");
        SNMPMonitorConfig _config = (SNMPMonitorConfig) MonitorTypeRun.workerConfig("PM:COSMonitor");
        ArrayList<Object> _defs = new ArrayList<Object>();
        _defs.add(COSMonitorHelper.createOid("q0Queued", _queue0));
        _config.setSNMPDefs(_defs);

        // Each "address/ifIndex" target resolves in create to the port of that ifIndex as the
        // subject.
        MonitorObject _monitor = MonitorTypeRun.create("COSMonitor", _config, MonitorTypeRun.DEVICE + "/1",
            MonitorTypeRun.DEVICE + "/2");
        MonitorTypeRun.poll(_monitor);
        Map<String, Double> _queued = MonitorTypeRun.latest(_monitor, _queue0);
        assertEquals(30.0, _queued.get(MonitorTypeRun.DEVICE + "/1"), _queued.toString());
        assertEquals(70.0, _queued.get(MonitorTypeRun.DEVICE + "/2"), _queued.toString());
    }
}
