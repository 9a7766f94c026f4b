/*
 * Polls the scalar and interface SNMP monitors against answers written to the device file and
 * checks the committed value per target. Definitions come from scalar, which fixes the .0 instance
 * and INTEGER syntax and lets the meta syntax decide between gauge and counter handling; the
 * interface test clears the instance so each port supplies its own. Each test polls twice, because
 * a counter is committed as its change between two polls.
 */
package com.obviro.broadscope.monitor.snmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;

import java.util.ArrayList;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** SNMP monitors polling the device stand-in's answers. */
class SNMPMonitorTest
{
    @AfterEach
    void deleteMonitors() throws Exception
    {
        MonitorTypeRun.deleteCreated();
    }

    private static final String MEMORY = "1.3.6.1.4.1.2021.4.6";
    private static final String CPU_TICKS = "1.3.6.1.4.1.2021.11.50";

    /**
     * Gauge32 meta syntax commits the reading as is, Counter32 commits the change since the
     * previous poll, as the assertions below show.
     */
    private static SNMPDataType scalar(String pName, String pOID, String pMetaSyntax)
    {
        SNMPDataType _type = new SNMPDataType();
        _type.setName(pName);
        _type.setOID(pOID);
        _type.setInstanceAttribute(".0");
        _type.setSyntax("INTEGER");
        _type.setMetaSyntax(pMetaSyntax);
        _type.setType("OBJECT-TYPE");
        return _type;
    }

    @Test
    void scalarMonitorCommitsGaugesAndCounterDeltas() throws Exception
    {
        MonitorTypeRun.boot();
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", MEMORY + ".0 GAUGE32 65536\n"
            + CPU_TICKS + ".0 COUNTER32 1000\n");
        SNMPMonitorConfig _config = (SNMPMonitorConfig) MonitorTypeRun.workerConfig("PM:SNMPScalarMonitor");
        ArrayList<SNMPDataType> _defs = new ArrayList<SNMPDataType>();
        _defs.add(scalar("memAvailReal", MEMORY, "Gauge32"));
        _defs.add(scalar("ssCpuRawUser", CPU_TICKS, "Counter32"));
        _config.setSNMPDefs(_defs);

        // NO_CREDENTIALS is added as a second target so the test can show that it gets no
        // committed value.
        MonitorObject _monitor = MonitorTypeRun.create("SNMPScalarMonitor", _config, MonitorTypeRun.DEVICE,
            MonitorTypeRun.NO_CREDENTIALS);
        MonitorTypeRun.poll(_monitor);
        Map<String, Double> _memory = MonitorTypeRun.latest(_monitor, MEMORY);
        assertEquals(65536.0, _memory.get(MonitorTypeRun.DEVICE), _memory.toString());
        assertFalse(_memory.containsKey(MonitorTypeRun.NO_CREDENTIALS), _memory.toString());

        // the counter is committed as the change since the last poll
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", MEMORY + ".0 GAUGE32 32768\n"
            + CPU_TICKS + ".0 COUNTER32 1600\n");
        MonitorTypeRun.poll(_monitor);
        // 1600 - 1000 = 600; the gauge's move to 32768 is not what is checked here.
        assertEquals(600.0, MonitorTypeRun.latest(_monitor, CPU_TICKS).get(MonitorTypeRun.DEVICE));
    }

    @Test
    void interfaceMonitorPollsEachPortAtItsIfIndex() throws Exception
    {
        MonitorTypeRun.boot();
        String _ifInOctets = "1.3.6.1.2.1.2.2.1.10";
        // Ports 1 and 2 each answer ifAdminStatus and ifOperStatus (columns 7 and 8) with 1 and an
        // ifInOctets counter; the sysUpTime line gives the poll a tick count.
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", "1.3.6.1.2.1.1.3.0 TIMETICKS 4200\n"
            + "1.3.6.1.2.1.2.2.1.7.1 INTEGER 1\n1.3.6.1.2.1.2.2.1.8.1 INTEGER 1\n" + _ifInOctets + ".1 COUNTER32 100\n"
            + "1.3.6.1.2.1.2.2.1.7.2 INTEGER 1\n1.3.6.1.2.1.2.2.1.8.2 INTEGER 1\n" + _ifInOctets + ".2 COUNTER32 900\n");
        SNMPMonitorConfig _config = (SNMPMonitorConfig) MonitorTypeRun.workerConfig("PM:SNMPInterfaceMonitor");
        ArrayList<SNMPDataType> _defs = new ArrayList<SNMPDataType>();
        SNMPDataType _octets = scalar("ifInOctets", _ifInOctets, "Counter32");
        // With no instance suffix, the OID is completed per port, from the number after "/" in
        // each target.
        _octets.setInstanceAttribute(null);
        _defs.add(_octets);
        _config.setSNMPDefs(_defs);

        MonitorObject _monitor = MonitorTypeRun.create("SNMPInterfaceMonitor", _config,
            MonitorTypeRun.DEVICE + "/1", MonitorTypeRun.DEVICE + "/2");
        MonitorTypeRun.poll(_monitor);
        Map<String, Double> _available = MonitorTypeRun.latest(_monitor, "Availability");
        // Both ports get an availability entry after the first poll.
        assertEquals(2, _available.size(), _available.toString());

        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", "1.3.6.1.2.1.1.3.0 TIMETICKS 4300\n"
            + "1.3.6.1.2.1.2.2.1.7.1 INTEGER 1\n1.3.6.1.2.1.2.2.1.8.1 INTEGER 1\n" + _ifInOctets + ".1 COUNTER32 150\n"
            + "1.3.6.1.2.1.2.2.1.7.2 INTEGER 1\n1.3.6.1.2.1.2.2.1.8.2 INTEGER 1\n" + _ifInOctets + ".2 COUNTER32 1200\n");
        MonitorTypeRun.poll(_monitor);
        Map<String, Double> _octetsIn = MonitorTypeRun.latest(_monitor, _ifInOctets);
        // Deltas per port are 150 - 100 = 50 and 1200 - 900 = 300, so each port read its own
        // instance.
        assertEquals(50.0, _octetsIn.get(MonitorTypeRun.DEVICE + "/1"), _octetsIn.toString());
        assertEquals(300.0, _octetsIn.get(MonitorTypeRun.DEVICE + "/2"), _octetsIn.toString());
    }
}
