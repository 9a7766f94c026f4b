package com.obviro.broadscope.monitor.ipsla;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;

import java.util.ArrayList;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** IP SLA monitors: the operation is found by its tag in the device's RTT table and its jitter statistics read. */
class IPSLAMonitorTest
{
    @AfterEach
    void deleteMonitors() throws Exception
    {
        // The monitors are deleted after each test so they are not polled during the others.
        MonitorTypeRun.deleteCreated();
    }

    private static final String RTT = "1.3.6.1.4.1.9.9.42.1.";
    private static final String MOS = RTT + "5.2.1.42";
    private static final String AVG_JITTER = RTT + "5.2.1.46";

    @Test
    void pollsTheTaggedOperationAndReportsAnUnknownTag() throws Exception
    {
        MonitorTypeRun.boot();
        // Tag "data" is at row 5 and "voice" at row 7, so only values with suffix .7 belong to the
        // voice target.
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", RTT + "1.10.0 INTEGER 50\n"
            + RTT + "2.1.1.3.5 STRING data\n" + RTT + "2.1.1.3.7 STRING voice\n"
            + RTT + "2.10.1.2.7 INTEGER 1\n" + RTT + "2.10.1.5.7 TIMETICKS 1000\n"
            + MOS + ".7 INTEGER 412\n" + AVG_JITTER + ".7 GAUGE32 3\n");
        IPSLAMonitorConfig _config = (IPSLAMonitorConfig) MonitorTypeRun.workerConfig("DDCSCO:IPSLAMonitor");
        ArrayList<String> _oids = new ArrayList<String>();
        _oids.add(MOS);
        _oids.add(AVG_JITTER);
        _config.setJitterOIDList(_oids);

        String _voice = MonitorTypeRun.DEVICE + "~IPSLA~voice";
        String _unknown = MonitorTypeRun.DEVICE + "~IPSLA~video";
        // Both targets are "address~IPSLA~tag", which create turns into a subject key of type
        // IPSLA and the tag as value.
        MonitorObject _monitor = MonitorTypeRun.create("IPSLAMonitor", _config, _voice, _unknown);
        MonitorTypeRun.poll(_monitor);
        // the mean opinion score is reported by the device times 100
        Map<String, Double> _mos = MonitorTypeRun.latest(_monitor, MOS);
        // Worked: 412 / 100 = 4.12.
        assertEquals(4.12, _mos.get(_voice), 1e-9, _mos.toString());
        assertEquals(3.0, MonitorTypeRun.latest(_monitor, AVG_JITTER).get(_voice));
        // No row carries the tag "video", so that target gets no value but an error message.
        assertFalse(_mos.containsKey(_unknown), _mos.toString());
        assertNotNull(MonitorTypeRun.errors(_monitor).get(_unknown));
    }

    @Test
    void ethernetMonitorPollsTheEthernetJitterTable() throws Exception
    {
        MonitorTypeRun.boot();
        String _eth = "1.3.6.1.4.1.9.9.585.1.3.1.1.";
        // The tag "metro" is at row 9, and both statistics are answered at suffix .9.
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", RTT + "1.10.0 INTEGER 50\n"
            + RTT + "2.1.1.3.9 STRING metro\n" + RTT + "2.10.1.2.9 INTEGER 1\n" + RTT + "2.10.1.5.9 TIMETICKS 1000\n"
            + _eth + "44.9 GAUGE32 5\n" + _eth + "26.9 GAUGE32 2\n");
        IPSLAMonitorConfig _config = (IPSLAMonitorConfig) MonitorTypeRun.workerConfig("DDCSCO:IPSLAEthMonitor");
        ArrayList<String> _oids = new ArrayList<String>();
        _oids.add(_eth + "44");
        _oids.add(_eth + "26");
        _config.setJitterOIDList(_oids);

        String _metro = MonitorTypeRun.DEVICE + "~IPSLA~metro";
        MonitorObject _monitor = MonitorTypeRun.create("IPSLAEthMonitor", _config, _metro);
        MonitorTypeRun.poll(_monitor);
        assertEquals(5.0, MonitorTypeRun.latest(_monitor, _eth + "44").get(_metro));
        assertEquals(2.0, MonitorTypeRun.latest(_monitor, _eth + "26").get(_metro));
    }

    /** The device's operation "voice" at a row index, with its last run time and its score. */
    private static String voice(int pIndex, long pTime, int pMos)
    {
        // Placing the row index in each OID lets a test move the same tag to another row by
        // writing the file again.
        return RTT + "1.10.0 INTEGER 50\n" + RTT + "2.1.1.3." + pIndex + " STRING voice\n" + RTT + "2.10.1.2." + pIndex
            + " INTEGER 1\n" + RTT + "2.10.1.5." + pIndex + " TIMETICKS " + pTime + "\n" + MOS + "." + pIndex + " INTEGER "
            + pMos + "\n";
    }

    /** An operation deleted and created again under another row index: a later poll finds it by its tag again. */
    @Test
    void operationCreatedAgainUnderAnotherIndexIsFoundAgain() throws Exception
    {
        MonitorTypeRun.boot();
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", voice(7, 1000, 412));
        IPSLAMonitorConfig _config = (IPSLAMonitorConfig) MonitorTypeRun.workerConfig("DDCSCO:IPSLAMonitor");
        ArrayList<String> _oids = new ArrayList<String>();
        _oids.add(MOS);
        _config.setJitterOIDList(_oids);
        String _voice = MonitorTypeRun.DEVICE + "~IPSLA~voice";
        MonitorObject _monitor = MonitorTypeRun.create("IPSLAMonitor", _config, _voice);
        MonitorTypeRun.poll(_monitor);
        assertEquals(4.12, MonitorTypeRun.latest(_monitor, MOS).get(_voice), 1e-9);

        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", voice(8, 2000, 300));
        // The second poll is not the first after create, so lastPoll is set again and the read
        // accepts only results from it: 300 / 100 = 3.0 from row 8, and none from row 7.
        MonitorTypeRun.poll(_monitor);
        MonitorTypeRun.poll(_monitor);
        assertEquals(3.0, MonitorTypeRun.latest(_monitor, MOS).get(_voice), 1e-9);
    }
}
