/*
 * Drives QoS monitors against a device whose SNMP answers are written to a text file, one line per
 * OID with its type and value, and checks what each poll commits. MonitorTypeRun.boot prepares the
 * run, write replaces the answers, workerConfig and create build a monitor over policy-object
 * targets, poll runs it, and latest reads the newest committed value per target. Gauges are
 * checked after one poll, counters after a second poll, where the committed value is the change
 * between the two answers.
 */
package com.obviro.broadscope.monitor.qos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;
import com.obviro.broadscope.monitor.snmp.SNMPDataType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** QoS monitors polling the class-based QoS statistics of the device stand-in's policy objects. */
class QOSMonitorTest
{
    /**
     * Runs after every test so that monitors made by one test do not remain for the next.
     */
    @AfterEach
    void deleteMonitors() throws Exception
    {
        MonitorTypeRun.deleteCreated();
    }

    /**
     * Prefix of the class-map statistics columns; a full OID appends the column, then the two-part
     * policy-object instance such as 4.17.
     */
    private static final String CM_STATS = "1.3.6.1.4.1.9.9.166.1.15.1.1.";

    /**
     * Answers for two policy objects, 4.17 and 4.18, the second with double the values, plus a
     * sysUpTime line; answers(1000, 5000) gives 4.17 packets 1000 and rate 5000, and 4.18 packets
     * 2000 and rate 10000.
     */
    private static String answers(long pPackets, long pRate)
    {
        return "1.3.6.1.2.1.1.3.0 TIMETICKS 4200\n"
            // the 64-bit pre-policy packet counter (column 3 for 2) and the pre-policy bit rate
            + CM_STATS + "3.4.17 COUNTER64 " + pPackets + "\n" + CM_STATS + "7.4.17 GAUGE32 " + pRate + "\n"
            + CM_STATS + "3.4.18 COUNTER64 " + (2 * pPackets) + "\n" + CM_STATS + "7.4.18 GAUGE32 " + (2 * pRate) + "\n";
    }

    @Test
    void classMapMonitorPollsEachPolicyObjectOfThePort() throws Exception
    {
        MonitorTypeRun.boot();
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", answers(1000, 5000));
        QOSMonitorConfig _config = (QOSMonitorConfig) MonitorTypeRun.workerConfig("PM:QOSMonitorCM");
        ArrayList<SNMPDataType> _defs = new ArrayList<SNMPDataType>();
        _defs.add(QOSMonitorHelper.createOid("cbQosCMPrePolicyPkt", "QOSMonitorCM", CM_STATS + "2"));
        _defs.add(QOSMonitorHelper.createOid("cbQosCMPrePolicyBitRate", "QOSMonitorCM", CM_STATS + "7"));
        _config.setSNMPDefs(_defs);

        // The part after ~QOS~ is the policy-object instance, matching the instances the answers
        // use.
        String _a = MonitorTypeRun.DEVICE + "/1~QOS~4.17";
        String _b = MonitorTypeRun.DEVICE + "/1~QOS~4.18";
        MonitorObject _monitor = MonitorTypeRun.create("QOSMonitorCM", _config, _a, _b);
        MonitorTypeRun.poll(_monitor);
        Map<String, Double> _rate = MonitorTypeRun.latest(_monitor, CM_STATS + "7");
        // Gauges are committed as read, so the first poll already holds 5000 and 10000.
        assertEquals(5000.0, _rate.get(_a), _rate.toString());
        assertEquals(10000.0, _rate.get(_b), _rate.toString());

        // Packets rise by 300 while the rate stays at 5000.
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", answers(1300, 5000));
        MonitorTypeRun.poll(_monitor);
        // Read under column 2 though the device answered only column 3: 1300 - 1000 = 300 for 4.17
        // and 2600 - 2000 = 600 for 4.18.
        Map<String, Double> _packets = MonitorTypeRun.latest(_monitor, CM_STATS + "2");
        assertEquals(300.0, _packets.get(_a), _packets.toString());
        assertEquals(600.0, _packets.get(_b), _packets.toString());
    }

    /** Each other kind: a column of its worker's oids, the column it polls for it over SNMPv2 (the
     *  oids64 partner, if any) and the value after the second poll (a counter's delta, a gauge's level). */
    private static final String[][] KINDS = {{"AC", "34.1.1.2", "34.1.1.3", "100"},
        {"EB", "30.1.1.1", "30.1.1.1", "1200"}, {"HC", "23.1.1.2", "23.1.1.3", "300"},
        {"MS", "16.1.1.5", "16.1.1.6", "400"}, {"PA", "25.1.1.1", "25.1.1.1", "500"},
        {"PL", "17.1.1.9", "17.1.1.10", "600"}, {"QU", "18.1.1.7", "18.1.1.8", "700"},
        {"RD", "20.1.1.2", "20.1.1.3", "800"}, {"ST", "24.1.1.1", "24.1.1.1", "900"},
        {"TS", "19.1.1.11", "19.1.1.12", "1000"}};

    private static final String QOS_MIB = "1.3.6.1.4.1.9.9.166.1.";

    /**
     * One counter per kind at column KINDS[i][2] of instance 4.17, starting at 1000 and rising by
     * 100 * (i + 1) per poll; HC at index 2 reads 1000, then 1300, a delta of 300, while EB at
     * index 1, whose two columns match, is expected at its level of 1200.
     */
    private static String kindAnswers(int pPoll)
    {
        StringBuilder _text = new StringBuilder("1.3.6.1.2.1.1.3.0 TIMETICKS 4200\n");
        for (int i = 0; i < KINDS.length; i++)
        {
            _text.append(QOS_MIB + KINDS[i][2] + ".4.17 COUNTER64 " + (1000 + pPoll * 100 * (i + 1)) + "\n");
        }
        return _text.toString();
    }

    @Test
    void eachOtherKindPollsItsOwnColumnOfThePolicyObject() throws Exception
    {
        MonitorTypeRun.boot();
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", kindAnswers(0));
        String _target = MonitorTypeRun.DEVICE + "/1~QOS~4.17";
        MonitorObject[] _monitors = new MonitorObject[KINDS.length];
        for (int i = 0; i < KINDS.length; i++)
        {
            String _type = "QOSMonitor" + KINDS[i][0];
            QOSMonitorConfig _config = (QOSMonitorConfig) MonitorTypeRun.workerConfig("PM:" + _type);
            // List.of is wrapped in an ArrayList, the list type setSNMPDefs is given throughout
            // these tests.
            _config.setSNMPDefs(new ArrayList<SNMPDataType>(
                List.of(QOSMonitorHelper.createOid(KINDS[i][0], _type, QOS_MIB + KINDS[i][1]))));
            _monitors[i] = MonitorTypeRun.create(_type, _config, _target);
        }
        // All monitors are polled together, once for a baseline, then again after the counters
        // move.
        MonitorTypeRun.poll(_monitors);
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", kindAnswers(1));
        MonitorTypeRun.poll(_monitors);
        for (int i = 0; i < KINDS.length; i++)
        {
            Map<String, Double> _value = MonitorTypeRun.latest(_monitors[i], QOS_MIB + KINDS[i][1]);
            // The expected value is stored as text in KINDS and parsed so that doubles are
            // compared.
            assertEquals(Double.valueOf(KINDS[i][3]), _value.get(_target), KINDS[i][0] + " " + _value);
        }
    }
}
