package com.obviro.broadscope.monitor.qos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;
import com.obviro.broadscope.monitor.snmp.SNMPDataType;

import java.util.ArrayList;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** QoS monitors polling the class-based QoS statistics of the device stand-in's policy objects. */
class QOSMonitorTest
{
    @AfterEach
    void deleteMonitors() throws Exception
    {
        MonitorTypeRun.deleteCreated();
    }

    private static final String CM_STATS = "1.3.6.1.4.1.9.9.166.1.15.1.1.";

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

        String _a = MonitorTypeRun.DEVICE + "/1~QOS~4.17";
        String _b = MonitorTypeRun.DEVICE + "/1~QOS~4.18";
        MonitorObject _monitor = MonitorTypeRun.create("QOSMonitorCM", _config, _a, _b);
        MonitorTypeRun.poll(_monitor);
        Map<String, Double> _rate = MonitorTypeRun.latest(_monitor, CM_STATS + "7");
        assertEquals(5000.0, _rate.get(_a), _rate.toString());
        assertEquals(10000.0, _rate.get(_b), _rate.toString());

        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", answers(1300, 5000));
        MonitorTypeRun.poll(_monitor);
        Map<String, Double> _packets = MonitorTypeRun.latest(_monitor, CM_STATS + "2");
        assertEquals(300.0, _packets.get(_a), _packets.toString());
        assertEquals(600.0, _packets.get(_b), _packets.toString());
    }
}
