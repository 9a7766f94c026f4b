/*
 * Runs the launcher's migrate command on an export of an older version and checks what the
 * migration stored. It checks monitors by presentation type, the monitor list's computed columns,
 * the implicit target state with its defaulted reachability and its association row, polling
 * attribute defs, and report template attributes. The example export's OIDs are rewritten with a
 * per-run prefix so that repeated runs do not meet objects already stored. The final cleanup
 * deletes the polling attribute defs of both subscriptions and every object the command reported
 * as imported, then the temp files.
 */
package com.obviro.broadscope.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.broadscope.polling.PollingAttributeDefDO;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.BOMUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.host.HostLauncher;
import com.obviro.redcell.reportfw.RptTemplateAttribute;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.Test;

/** The host's migration from an export of an older version: the launcher's migrate command. */
class ImportConverterTest
{
    private static final String MONITOR = "com.obviro.broadscope.monitor.Monitor::";

    @Test
    void exportOfAnOlderVersionIsConvertedStoredAndUpdated() throws Exception
    {
        HostLauncher _host = HostLauncher.boot();
        File _empty = File.createTempFile("export", ".xml");
        // A zero-length temp file is an empty export, and the command's output must begin with
        // "error:".
        assertTrue(_host.command("migrate " + _empty).startsWith("error:"), "an empty export is refused");

        // the README's example export, its OIDs made new for this run
        String _run = "T" + System.nanoTime() + "_";
        File _export = File.createTempFile("export", ".xml");
        // Every "::Lab_" in the example export becomes "::T<nanoTime>_", so the OIDs checked below
        // are all built by putting _run after "::" in the same way.
        Files.write(_export.toPath(), new String(Files.readAllBytes(new File("examples/export-6.0.xml").toPath()),
            "UTF-8").replace("::Lab_", "::" + _run).getBytes("UTF-8"));
        String _out = _host.command("migrate " + _export);
        assertFalse(_out.contains("error"), _out);
        // The output must end with the done line of ReportTemplateUpdater, the last update step
        // the migration prints.
        assertTrue(_out.endsWith("update com.obviro.redcell.performance.util.ReportTemplateUpdater done\n"), _out);

        // Presentation type must come out as 1 for the VRF monitor and 0 for the KPI monitor.
        assertTrue(_host.command("inv PMMonitor getInvObject " + MONITOR + _run + "VRF_Monitor.1 "
            + "com.obviro.broadscope.monitor.Monitor_PresentationType").contains("PresentationType=1"));
        assertTrue(_host.command("inv PMMonitor getInvObject " + MONITOR + _run + "KPI_Monitor.1 "
            + "com.obviro.broadscope.monitor.Monitor_PresentationType").contains("PresentationType=0"));

        // the monitor list answers the migrated targets' count, severity and availability
        StringWriter _log = new StringWriter();
        // The appender captures the root logger only while the list command runs. A
        // NumberFormatException logged while computing the columns fails the test even though the
        // command itself still returns text.
        WriterAppender _appender = new WriterAppender(new SimpleLayout(), _log);
        Logger.getRootLogger().addAppender(_appender);
        String _list = _host.command("inv PMMonitor getInvData com.obviro.broadscope.monitor.Monitor_TargetCount "
            + "com.obviro.broadscope.monitor.Monitor_Severity com.obviro.broadscope.monitor.Monitor_AvailableIcon");
        Logger.getRootLogger().removeAppender(_appender);
        assertFalse(_log.toString().contains("NumberFormatException"), _log.toString());
        for (String[] _expected : new String[][] {{"VRF", "green_ring"}, {"KPI", "red_ring"}})
        {
            // Each monitor's row is cut from its "OID [" start to the next newline, so the checks
            // cannot match another monitor's row. The row must show one target, severity 0, and
            // the icon green_ring for VRF or red_ring for KPI. The trailing comma keeps a longer
            // icon name from matching.
            String _row = _list.substring(_list.indexOf(MONITOR + _run + _expected[0] + "_Monitor.1 ["));
            _row = _row.substring(0, _row.indexOf("\n"));
            assertTrue(_row.contains("Monitor_TargetCount=1") && _row.contains("Monitor_Severity=0")
                && _row.contains("Monitor_AvailableIcon=com.obviro.broadscope.monitor.equipment." + _expected[1] + ","),
                _row);
        }

        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        // The migrated target state must be implicit, and its agent reachability must be -1.
        MonitorEquipState _target = BOMUtil.result(_bom, MonitorEquipState.class.getName() + "::" + _run
            + "VRF_Monitor_Target.1");
        assertTrue(_target.getIsImplicit());
        assertEquals(-1, _target.getAgentReachability(), "the reachability that the older version had not, defaulted");
        // The association table must hold a row whose short OID is the run-prefixed target ID and
        // whose full OID equals the stored target's handle OID.
        try (Connection _conn = OWJDBCUtility.getConnection();
            PreparedStatement _st = _conn.prepareStatement("select ow_oid from rccassociation where ow_oidshort = ?"))
        {
            _st.setString(1, _run + "VRF_Monitor_Target.1");
            try (ResultSet _rs = _st.executeQuery())
            {
                assertTrue(_rs.next());
                assertEquals(_target.getHandle().getOID(), _rs.getString(1));
            }
        }
        List<String> _defs = new ArrayList<String>();
        // Polling attribute defs are found by their subscription OID; the VRF monitor's must
        // include utilAvg and AvailConf.
        for (PollingAttributeDefDO _def : BOMUtil.query(PollingAttributeDefDO.class).where("SubscriptionOID")
            .eq("oware.polling.PollingSubscriptionDO::" + _run + "VRF_Monitor").results(_bom))
        {
            _defs.add(_def.getName());
        }
        assertTrue(_defs.contains("utilAvg") && _defs.contains("AvailConf"), _defs.toString());

        // the report template attributes of the monitor lose the suffixes no longer supported
        String _attr = "com.obviro.redcell.reportfw.RptTemplateAttribute::" + _run + "VRF_Monitor_Attr";
        String _prefix = MONITOR + _run + "VRF_Monitor.1_";
        // Each triple is attribute number, expected name and the suffix of its attribute name. For
        // example, attribute 1 must be named Utilization, have the attribute name <monitor
        // OID>.1_util and carry the layout "column.1.title=Utilization".
        for (String[] _expected : new String[][] {{"1", "Utilization", "util"}, {"2", "Octets", "octets"},
            {"3", "Availability", "avail"}})
        {
            RptTemplateAttribute _read = BOMUtil.result(_bom, _attr + _expected[0]);
            assertEquals(_expected[1], _read.getName());
            assertEquals(_prefix + _expected[2], _read.getAttrName());
            assertEquals("column." + _expected[0] + ".title=" + _expected[1], _read.getLayoutProperties());
        }

        List<String> _imported = new ArrayList<String>();
        // The objects to delete are taken from the "imported " lines of the migrate output, with
        // that prefix removed.
        for (String _line : _out.split("\n"))
        {
            if (_line.startsWith("imported "))
            {
                _imported.add(_line.substring("imported ".length()));
            }
        }
        for (String _monitor : new String[] {"VRF_Monitor", "KPI_Monitor"})
        {
            // The polling attribute defs of each monitor's subscription are found by query and
            // deleted before the imported objects themselves.
            _bom.deleteObjects(BOMUtil.query(PollingAttributeDefDO.class).where("SubscriptionOID")
                .eq("oware.polling.PollingSubscriptionDO::" + _run + _monitor).results(_bom));
        }
        _bom.deleteObjects(_imported);
        _empty.delete();
        _export.delete();
    }
}
