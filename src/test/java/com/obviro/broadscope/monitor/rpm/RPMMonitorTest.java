/*
 * Checks that the RPM monitor reads each probe's test results row by row and commits them as
 * series named after the test. The answers hold a status and an average for two calculated sets
 * per row, with one average left out, and the monitor covers one probe present in the answers and
 * one absent. After a single poll, availability, the per-test round-trip series and the jitter
 * series are checked.
 */
package com.obviro.broadscope.monitor.rpm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;
import com.obviro.broadscope.monitor.snmp.SNMPDataType;
import com.obviro.broadscope.monitor.snmp.SNMPMonitorConfig;

import java.util.ArrayList;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** RPM monitor: the average results of a probe's tests read from the device stand-in's RPM MIB. */
class RPMMonitorTest
{
    @AfterEach
    void deleteMonitors() throws Exception
    {
        MonitorTypeRun.deleteCreated();
    }

    /** Results of probe "p1" (2.112.49): tests "t1" (2.116.49) and "t2" (2.116.50), collection 1 (current). */
    private static final String ROW1 = "2.112.49.2.116.49.1";
    private static final String ROW2 = "2.112.49.2.116.50.1";

    @Test
    void eachTestsAveragesAreCommittedAMissingOneSkippedAndAMissingProbeIsNotAvailable() throws Exception
    {
        MonitorTypeRun.boot();
        StringBuilder _answers = new StringBuilder();
        // Each row gets a string line under column 4, then, for sets 1 and 2, a status of 1 and,
        // except for t2's set 2, an average of 1000 or 2000 times the set: t1 gets 1000 and 2000,
        // t2 gets 2000 only.
        for (String _row : new String[] {ROW1, ROW2})
        {
            _answers.append("1.3.6.1.4.1.2636.3.50.1.1.1.4." + _row + " STRING 2026-12-14 10:00\n");
            // calculated sets 1 (round-trip time) and 2 (its jitter): status and average; t2's
            // jitter average is missing
            for (int _set = 1; _set <= 2; _set++)
            {
                _answers.append("1.3.6.1.4.1.2636.3.50.1.3.1.2." + _row + "." + _set + " GAUGE32 1\n");
                _answers.append(_row.equals(ROW2) && _set == 2 ? "" : "1.3.6.1.4.1.2636.3.50.1.3.1.5." + _row
                    + "." + _set + " GAUGE32 " + (_row.equals(ROW1) ? 1000 : 2000) * _set + "\n");
            }
        }
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", _answers.toString());
        // every statistic selected, as the monitor form offers them
        SNMPMonitorConfig _config = (SNMPMonitorConfig) MonitorTypeRun.workerConfig("PM:RPMMonitor");
        ArrayList<SNMPDataType> _defs = new ArrayList<SNMPDataType>();
        // One definition per name in the helper's oid map, so every statistic the helper knows is
        // polled.
        for (String _name : RPMMonitorHelper.getOidMap().values())
        {
            _defs.add(RPMMonitorHelper.createOid(_name));
        }
        _config.setSNMPDefs(_defs);
        String _p1 = MonitorTypeRun.DEVICE + "~RPM~p1";
        String _missing = MonitorTypeRun.DEVICE + "~RPM~p9";
        MonitorObject _monitor = MonitorTypeRun.create("RPMMonitor", _config, _p1, _missing);
        MonitorTypeRun.poll(_monitor);

        Map<String, Double> _available = MonitorTypeRun.latest(_monitor, "Availability");
        // The absent probe p9 must have an availability entry other than 1.0; a missing entry
        // would throw on unboxing rather than fail the assertion.
        assertTrue(_available.get(_missing) != 1.0, _available.toString());
        Map<String, Double> _rtt = MonitorTypeRun.latestSeries(_monitor, "RoundTripTime", _p1);
        assertEquals(1000.0, _rtt.get("RoundTripTime~t1"), _rtt.toString());
        assertEquals(2000.0, _rtt.get("RoundTripTime~t2"), _rtt.toString());
        Map<String, Double> _jitter = MonitorTypeRun.latestSeries(_monitor, "RoundTripJitter", _p1);
        // Comparing the whole map text shows that t2 has no jitter series at all, not a zero,
        // since its average was never answered.
        assertEquals("{RoundTripJitter~t1=2000.0}", _jitter.toString());
    }
}
