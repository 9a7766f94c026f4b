/*
 * Checks that the SNMP table monitor walks each configured column and commits one series per row,
 * and how it reports a device that stops answering. The column helper builds the column
 * definitions, latestSeries reads the rows committed for a target, and errors reads each target's
 * last error text.
 */
package com.obviro.broadscope.monitor.snmptable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorTypeRun;
import com.obviro.broadscope.monitor.snmp.SNMPColumnType;
import com.obviro.broadscope.monitor.snmp.SNMPDataType;
import com.obviro.broadscope.monitor.snmp.SNMPMonitorConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** SNMP table monitor: every row of a walked column is committed as its own series; a timeout is the target's state. */
class SNMPTableMonitorTest
{
    @AfterEach
    void deleteMonitors() throws Exception
    {
        MonitorTypeRun.deleteCreated();
    }

    private static final String DISK_PERCENT = "1.3.6.1.4.1.2021.9.1.9";

    @Test
    void eachRowOfTheTableIsCommitted() throws Exception
    {
        MonitorTypeRun.boot();
        // Column 9 has rows 1 and 2; row 1 of column 10 is also present, so the walk of column 9
        // has to stop at its own end.
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", "1.3.6.1.2.1.1.3.0 TIMETICKS 4200\n"
            + DISK_PERCENT + ".1 INTEGER 40\n" + DISK_PERCENT + ".2 INTEGER 75\n"
            + "1.3.6.1.4.1.2021.9.1.10.1 INTEGER 5\n");
        SNMPMonitorConfig _config = (SNMPMonitorConfig) MonitorTypeRun.workerConfig("PM:SNMPTableMonitor");
        ArrayList<SNMPColumnType> _defs = new ArrayList<SNMPColumnType>();
        _defs.add(column("dskPercent", DISK_PERCENT));
        _config.setSNMPDefs(_defs);

        MonitorObject _monitor = MonitorTypeRun.create("SNMPTableMonitor", _config, MonitorTypeRun.DEVICE);
        MonitorTypeRun.poll(_monitor);

        Map<String, Double> _rows = MonitorTypeRun.latestSeries(_monitor, "dskPercent", MonitorTypeRun.DEVICE);
        assertEquals(40.0, _rows.get("dskPercent~1"), _rows.toString());
        assertEquals(75.0, _rows.get("dskPercent~2"), _rows.toString());

        // a device that no longer answers: the timeout stays the target's state
        Files.delete(new File(System.getProperty("oware.snmp.device.dir"), MonitorTypeRun.DEVICE + ".snmp").toPath());
        MonitorTypeRun.poll(_monitor);
        String _error = MonitorTypeRun.errors(_monitor).get(MonitorTypeRun.DEVICE);
        // The null check makes a missing error fail as an assertion with its message rather than
        // as a NullPointerException.
        assertTrue(_error != null && _error.contains("timed out"), _error);
    }

    /** Columns 1 and 10 of a table: the rows of column 10 are not also read as rows of column 1. */
    @Test
    void eachColumnKeepsItsOwnRows() throws Exception
    {
        MonitorTypeRun.boot();
        // Column 1's OID is a text prefix of column 10's row 1.3.6.1.4.1.2021.9.1.10.1, so a plain
        // prefix match would count it as a row of column 1; the assertion expects dskIndex~1
        // alone.
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", "1.3.6.1.2.1.1.3.0 TIMETICKS 4200\n"
            + "1.3.6.1.4.1.2021.9.1.1.1 INTEGER 1\n1.3.6.1.4.1.2021.9.1.10.1 INTEGER 5\n");
        SNMPMonitorConfig _config = (SNMPMonitorConfig) MonitorTypeRun.workerConfig("PM:SNMPTableMonitor");
        ArrayList<SNMPColumnType> _defs = new ArrayList<SNMPColumnType>();
        _defs.add(column("dskIndex", "1.3.6.1.4.1.2021.9.1.1"));
        _defs.add(column("dskErrorFlag", "1.3.6.1.4.1.2021.9.1.10"));
        _config.setSNMPDefs(_defs);

        MonitorObject _monitor = MonitorTypeRun.create("SNMPTableMonitor", _config, MonitorTypeRun.DEVICE);
        MonitorTypeRun.poll(_monitor);
        assertEquals(Map.of("dskIndex~1", 1.0), MonitorTypeRun.latestSeries(_monitor, "dskIndex", MonitorTypeRun.DEVICE));
    }

    /** An INTEGER column of the table, its rows named by their instance. */
    private static SNMPColumnType column(String pName, String pOID)
    {
        SNMPColumnType _column = new SNMPColumnType();
        _column.setName(pName);
        _column.setOID(pOID);
        _column.setSyntax("INTEGER");
        _column.setMetaSyntax("Integer32");
        // "@instance" and "@RowIdentifier" are resolved per row, so row 1 of column dskPercent
        // becomes the series dskPercent~1.
        _column.setRowIdentifierName("@instance");
        _column.setSeriesName("@RowIdentifier");
        // The single index type has only its syntax set, so a row instance is read as one INTEGER.
        SNMPDataType _index = new SNMPDataType();
        _index.setSyntax("INTEGER");
        _column.getIndexTypes().add(_index);
        return _column;
    }
}
