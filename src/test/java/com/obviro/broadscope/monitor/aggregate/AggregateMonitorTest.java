/*
 * Checks that an aggregate monitor sums the committed results of another monitor. An ICMP monitor
 * on the device is polled first, then an aggregate monitor whose target is that monitor's OID is
 * polled and its Total and Maximum of the received packets are read back.
 */
package com.obviro.broadscope.monitor.aggregate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;
import com.obviro.runtime.OWBaseVector;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Aggregate monitor: the committed results of another monitor's targets, summed up. */
class AggregateMonitorTest
{
    @AfterEach
    void deleteMonitors() throws Exception
    {
        // Deleting both monitors after the test keeps them from being polled during later tests of
        // the run.
        MonitorTypeRun.deleteCreated();
    }

    @Test
    void aggregatesTheLastResultsOfAMonitor() throws Exception
    {
        MonitorTypeRun.boot();
        MonitorObject _icmp = MonitorTypeRun.create("ICMPMonitor", MonitorTypeRun.workerConfig("PM:ICMPMonitor"),
            MonitorTypeRun.DEVICE);
        MonitorTypeRun.poll(_icmp);
        // This also waits for the ICMP results to be committed before the aggregate monitor reads
        // them.
        assertEquals(3.0, MonitorTypeRun.latest(_icmp, "PktsRecvd").get(MonitorTypeRun.DEVICE));

        AggregateAttributeMapping _received = new AggregateAttributeMapping();
        _received.setMonitorOID(_icmp.getOID());
        _received.setAttributeName("PktsRecvd");
        _received.setTotal(true);
        _received.setMaximum(true);
        AggregateMonitorConfig _config = new AggregateMonitorConfig();
        OWBaseVector<AggregateAttributeMapping> _mappings = new OWBaseVector<AggregateAttributeMapping>();
        _mappings.add(_received);
        _config.setTargetAttributes(_mappings);

        // The ICMP monitor's OID is no device address, so create uses it whole as the target and
        // latest keys the results by it.
        MonitorObject _aggregate = MonitorTypeRun.create("AggregateMonitor", _config, _icmp.getOID());
        MonitorTypeRun.poll(_aggregate);
        // the results since the target's last poll: each of 3 packets
        Map<String, Double> _maximum = MonitorTypeRun.latest(_aggregate, "PktsRecvd.Maximum");
        assertEquals(3.0, _maximum.get(_icmp.getOID()), _maximum.toString());
        double _total = MonitorTypeRun.latest(_aggregate, "PktsRecvd.Total").get(_icmp.getOID());
        // The total is any whole multiple of 3 because the summed results can include the
        // execution run at deploy time as well as the last poll, each with 3 packets.
        assertTrue(_total >= 3.0 && _total % 3.0 == 0.0, String.valueOf(_total));
    }
}
