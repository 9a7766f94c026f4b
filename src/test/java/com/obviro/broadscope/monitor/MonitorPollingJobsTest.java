package com.obviro.broadscope.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.assure.emi.networkstatus.HealthStatusMgr;
import com.obviro.assure.emi.networkstatus.IHealthStatusMgr;
import com.obviro.broadscope.monitor.icmp.ICMPWorkerConfig;
import com.obviro.broadscope.monitor.serverstatus.IServerStatusService;
import com.obviro.broadscope.monitor.serverstatus.model.ServerStatusData;
import com.obviro.broadscope.pmi.monitor.ConditionConfigNP;
import com.obviro.broadscope.pmi.monitor.IMonitorPollingHandlerMBean;
import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.broadscope.pmi.monitor.ThresholdConfigNP;
import com.obviro.broadscope.pmi.monitor.ThresholdInterval;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.polling.PollingResult;
import com.obviro.broadscope.retention.IRetentionPolicyDefs;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWIPUtility;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.host.HostLauncher;
import com.obviro.polling.PollingEngine;
import com.obviro.polling.PollingTarget;
import com.obviro.redcell.inventory.base.InvEntityPresentation;
import com.obviro.redcell.inventory.equipment.DeviceResyncRunner;
import com.obviro.redcell.performance.util.RetentionUpdater;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.redcell.rci.inventory.base.InventoryMgr;
import com.obviro.redcell.rci.inventory.base.InventoryRegistry;
import com.obviro.redcell.rci.inventory.equipment.DeviceInventory;
import com.obviro.redcell.rci.inventory.state.EntityStateMonitor;
import com.obviro.redcell.rci.inventory.state.EntityStateMonitorFactory;
import com.obviro.redcell.rci.monitor.MonitorTargetNP;
import com.obviro.redcell.rci.notifications.INotification;
import com.obviro.redcell.rci.notifications.NotificationFactory;
import com.obviro.runtime.OWBaseBean;
import com.obviro.runtime.OWBaseVector;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The polling and state jobs of monitors: an ICMP monitor on a device stand-in at 127.0.0.1,
 * polled by the polling engine after the host's start.
 */
class MonitorPollingJobsTest
{
    /**
     * OIDs of the monitors saved by icmpMonitor, in creation order. Nothing is deleted until
     * deleteMonitors runs after all tests, so monitors from earlier tests stay in the inventory,
     * and keep polling, while later tests run.
     */
    private static final List<String> created = new ArrayList<String>();

    private static String device;

    /** A device of this machine without ICMP credentials. */
    private static String deviceWithoutCredentials;

    /**
     * JUnit runs this once before any test, so device and deviceWithoutCredentials are set before
     * icmpMonitor, targetState or any test reads them.
     */
    @BeforeAll
    static void start() throws Exception
    {
        // The host is booted before the inventory lookups below, which go through it.
        HostLauncher.boot();
        // Seeding happens only when either address is missing, so a database that already holds
        // both devices is reused and their OIDs are kept.
        if (DeviceInventory.getDeviceByAddress("127.0.0.1") == null
            || DeviceInventory.getDeviceByAddress("127.0.0.2") == null)
        {
            // Each line of the temporary file gives an address, a type, an identifier and, for the
            // first device only, one more field. The file reaches the inventory through the
            // oware.devices.file property, which must be set before reset and resync run.
            File _devices = File.createTempFile("devices", ".txt");
            Files.writeString(_devices.toPath(),
                "127.0.0.1 Router 1.3.6.1.4.1.9.1.1 Gi0/1\n127.0.0.2 Router 1.3.6.1.4.1.9.1.1\n");
            System.setProperty("oware.devices.file", _devices.getPath());
            DeviceInventory.reset();
            DeviceResyncRunner.resync();
        }
        device = DeviceInventory.getDeviceByAddress("127.0.0.1").getOID();
        deviceWithoutCredentials = DeviceInventory.getDeviceByAddress("127.0.0.2").getOID();
        // The credentials file holds a single property, keyed by the device OID with each colon
        // escaped as "\:" so the properties format does not read it as the key separator. For
        // example, an OID "a:b" becomes the key "a\:b.ICMP.address". deviceWithoutCredentials gets
        // no entry, which the target state test depends on.
        File _credentials = File.createTempFile("credentials", ".properties");
        Files.writeString(_credentials.toPath(), device.replace(":", "\\:") + ".ICMP.address=127.0.0.1\n");
        System.setProperty("oware.credentials", _credentials.getPath());
        // The Default policy keeps raw data 1 day, hourly data 7 days and daily data 31 days;
        // icmpMonitor points every monitor at DEFAULT_RETENTION_POLICY_OID.
        Map<String, String> _policy = new HashMap<String, String>();
        _policy.put("name", "Default");
        _policy.put("raw-days", "1");
        _policy.put("hourly-days", "7");
        _policy.put("daily-days", "31");
        try (Connection _conn = OWJDBCUtility.getConnection())
        {
            new RetentionUpdater().executeUpdate(_conn, Factory.getInstance(IOWBOMClient.class), _policy, "PM", false);
        }
    }

    /**
     * Runs once after all tests. A deletion that throws ends the loop, so the monitors listed
     * after it are not deleted.
     */
    @AfterAll
    static void deleteMonitors() throws Exception
    {
        for (String _oid : created)
        {
            new InventoryMgr().deleteInvObject("PMMonitor", _oid);
        }
    }

    /** An ICMP monitor of the devices, enabled, polled every 2 seconds, saved through the inventory. */
    static MonitorObject icmpMonitor(String pName, ThresholdConfigNP pThreshold, ConditionConfigNP pCondition,
        String... pDevices) throws Exception
    {
        // The template names the ICMP worker type with a fresh worker config and turns on
        // availability events and network status updates, which the state and health checks below
        // read back.
        MonitorTemplate _template = new MonitorTemplate();
        _template.setMonitorTypeID("ICMPMonitor");
        _template.setDelegateWorkerType("com.obviro.broadscope.monitor.icmp.IcmpPollingWorker");
        _template.setDelegateWorkerConfig((OWBaseBean) new ICMPWorkerConfig().createWorkerConfig());
        _template.setEmitAvailabilityEvents(true);
        _template.setUpdateNetworkStatus(true);
        // Retention of both polled and range data is switched on for every monitor built here.
        MonitorRetentionConfigNP _retention = new MonitorRetentionConfigNP();
        _retention.setPolledData(true);
        _retention.setRangeData(true);
        _template.setRetentionConfig(_retention);
        // A threshold or condition is put into a new one-element vector; null leaves that list of
        // the template unset.
        if (pThreshold != null)
        {
            _template.setThresholdConfigs(new OWBaseVector<ThresholdConfigNP>(ThresholdConfigNP.class));
            _template.getThresholdConfigs().add(pThreshold);
        }
        if (pCondition != null)
        {
            _template.setConditionConfigs(new OWBaseVector<ConditionConfigNP>(ConditionConfigNP.class));
            _template.getConditionConfigs().add(pCondition);
        }
        InventoryMgr _inv = new InventoryMgr();
        // The new PMMonitor is filled from the template first, so the name, interval and policy
        // stored after it override whatever the template carried.
        MonitorObject _monitor = (MonitorObject) _inv.createInvObject("PMMonitor");
        _monitor.updateMonitorObject(_template);
        // The nanoTime suffix keeps monitor names distinct across tests and across runs on one
        // database, for example "polled 123456789".
        _monitor.storeProperty("com.obviro.broadscope.monitor.Monitor_Name", pName + " " + System.nanoTime());
        // An interval of 2 with polling unit 1 gives the two-second polling the Javadoc states;
        // the first test's second poll must land within the roughly 30 seconds await allows.
        _monitor.storeProperty("com.obviro.broadscope.monitor.Monitor_PollingInterval", 2);
        _monitor.setPollingUnit(1);
        _monitor.storeProperty("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID",
            IRetentionPolicyDefs.DEFAULT_RETENTION_POLICY_OID);
        List<MonitorTargetNP> _targets = new ArrayList<MonitorTargetNP>();
        for (String _device : pDevices.length == 0 ? new String[] {device} : pDevices)
        {
            MonitorTargetNP _target = new MonitorTargetNP();
            _target.setEquipMgrOID(_device);
            _target.setSubjectOID(_device);
            _targets.add(_target);
        }
        _monitor.setTargets(_targets);
        // The OID is recorded only after the save returns, so a save that throws leaves nothing
        // for deleteMonitors.
        _inv.saveInvObject(_monitor);
        created.add(_monitor.getOID());
        return _monitor;
    }

    /**
     * Calls pCheck up to 120 times, sleeping 250 ms after each miss, so it waits about 30 seconds.
     * It returns the first value that is neither null nor Boolean.FALSE, and null on timeout,
     * which callers hand to assertNotNull with their own message. For example, a check giving
     * false twice and then true returns Boolean.TRUE after about 500 ms. An exception from pCheck
     * is not caught and ends the wait at once.
     */
    static <T> T await(Callable<T> pCheck) throws Exception
    {
        for (int i = 0; i < 120; i++)
        {
            T _value = pCheck.call();
            // Treating Boolean.FALSE like null lets boolean checks, such as the log search, be
            // awaited the same way as lookups.
            if (_value != null && !Boolean.FALSE.equals(_value))
            {
                return _value;
            }
            Thread.sleep(250);
        }
        return null;
    }

    /** The monitor's target state row of the device: OID, available, reachability, error, management state, polled. */
    static Map<String, String> targetState(MonitorObject pMonitor, String pDevice) throws Exception
    {
        // Reads the single state row for the monitor and equipment pair; the method returns null
        // when no row exists yet.
        try (Connection _conn = OWJDBCUtility.getConnection(); PreparedStatement _st = _conn.prepareStatement(
            "select pmmonitorequipstatetbl_oid, ow_available, ow_agentreachability, ow_errorcode, ow_devicemgmtstate, "
                + "ow_lastpolleddate "
                + "from pmmonitorequipstatetbl where ow_monitoroid = ? and ow_equipmgroid = ?"))
        {
            _st.setString(1, pMonitor.getOID());
            _st.setString(2, pDevice);
            ResultSet _rs = _st.executeQuery();
            if (!_rs.next())
            {
                return null;
            }
            Map<String, String> _row = new HashMap<String, String>();
            // Keys are the column names lower-cased, so callers can use names like "ow_available"
            // whatever case the driver reports. Every value is read as a string, and SQL nulls
            // become null values.
            for (int i = 1; i <= 6; i++)
            {
                _row.put(_rs.getMetaData().getColumnName(i).toLowerCase(), _rs.getString(i));
            }
            return _row;
        }
    }

    @Test
    void enabledMonitorIsPolledOnItsIntervalAndItsResultsAreReadBack() throws Exception
    {
        // The state row's OID is read without waiting, so the test expects the row to exist as
        // soon as the monitor is saved.
        MonitorObject _monitor = icmpMonitor("polled", null, null);
        String _target = targetState(_monitor, device).get("pmmonitorequipstatetbl_oid");
        IPollingResultsDAO _dao = Factory.getInstance(IPollingResultsDAO.class);

        // Waits for the latest PktsRecvd result of this monitor and target, then requires the
        // value 3.0.
        PollingResult _first = await(() -> _dao.getLatestPollingResult(_monitor.getSubscriptionOID(), _target,
            "PktsRecvd", 1));
        assertNotNull(_first, "no result committed");
        assertEquals(3.0, _first.getValue());
        // Only a result polled strictly after the first one ends this wait, which proves a second
        // poll on the interval.
        PollingResult _next = await(() -> {
            PollingResult _r = _dao.getLatestPollingResult(_monitor.getSubscriptionOID(), _target, "PktsRecvd", 1);
            return _r.getPolled().after(_first.getPolled()) ? _r : null;
        });
        assertNotNull(_next, "not polled again on its interval");
    }

    @Test
    void targetStatesFollowTheResultsAndATargetWithoutCredentialsIsNotAvailable() throws Exception
    {
        // Both devices are targets, so one monitor yields a polled row and a refused row.
        MonitorObject _monitor = icmpMonitor("state", null, null, device, deviceWithoutCredentials);

        // ow_lastpolleddate is parsed as a number, and the wait ends once it is above 0, meaning a
        // poll has been recorded for the target.
        Map<String, String> _polled = await(() -> {
            Map<String, String> _row = targetState(_monitor, device);
            return Long.parseLong(_row.get("ow_lastpolleddate")) > 0 ? _row : null;
        });
        assertNotNull(_polled, "the target state did not follow the result");
        assertEquals("2", _polled.get("ow_available"));
        assertEquals("1", _polled.get("ow_agentreachability"));
        assertEquals("0", _polled.get("ow_errorcode"));
        // For the device without credentials the wait is for error code "7", after which available
        // must be "0", unlike the "2" of the polled device.
        Map<String, String> _refused = await(() -> {
            Map<String, String> _row = targetState(_monitor, deviceWithoutCredentials);
            return "7".equals(_row.get("ow_errorcode")) ? _row : null;
        });
        assertNotNull(_refused, "a target without ICMP credentials was not reported");
        assertEquals("0", _refused.get("ow_available"));
    }

    @Test
    void thresholdCrossingAndConditionRaiseTheirStateAndNotification() throws Exception
    {
        // The interval has only a lower boundary of 1 and severity 5, so results of 3.0 cross it
        // on the first poll.
        ThresholdInterval _received = new ThresholdInterval();
        _received.setIntervalName("Received");
        _received.setLowerBoundary(1);
        _received.setSeverity(5);
        ThresholdConfigNP _threshold = publishedThreshold(_received);
        // The condition holds when PktsRecvd is at least 3, after a single occurrence, at severity
        // 4, with an alert raised.
        ConditionConfigNP _condition = new ConditionConfigNP();
        _condition.setName("AllReceived");
        _condition.setConditionCriteria("long PktsRecvd >= 3");
        _condition.setOccurrences(1);
        _condition.setSeverity(4);
        _condition.setAlert(true);
        _condition.setTrendable(true);
        MonitorObject _monitor = icmpMonitor("threshold", _threshold, _condition);

        // Notifications are matched by their OID and by the variable holding the monitor's OID;
        // see notification.
        INotification _crossed = await(() -> notification("1.3.6.1.4.1.3477.1.27.20.7", _monitor));
        assertNotNull(_crossed, "no threshold notification");
        // The values asserted are the interval's own severity 5 and its name "Received", as set
        // above.
        assertEquals("5", _crossed.getVariable("1.3.6.1.4.1.3477.1.6.1").getDataAsString());
        assertEquals("Received", _crossed.getVariable("1.3.6.1.4.1.3477.1.27.4").getDataAsString());
        assertNotNull(await(() -> notification("1.3.6.1.4.1.3477.1.27.20.10", _monitor)), "no condition notification");
        // The condition state is read straight from its table by monitor OID and condition name,
        // waiting until a row exists; "1" is expected once the condition has held.
        String _state = await(() -> {
            try (Connection _conn = OWJDBCUtility.getConnection(); PreparedStatement _st = _conn.prepareStatement(
                "select ow_conditionstate from pmmonitorconditionstate "
                    + "where ow_monitoroid = ? and ow_conditionname = ?"))
            {
                _st.setString(1, _monitor.getOID());
                _st.setString(2, "AllReceived");
                ResultSet _rs = _st.executeQuery();
                return _rs.next() ? _rs.getString(1) : null;
            }
        });
        assertEquals("1", _state);
    }

    @Test
    void aRangeWithoutLowerBoundaryRaisesItsNotificationWithZeroAsLowerBound() throws Exception
    {
        // This interval sets only an upper boundary of 100 and severity 3. The test's name says
        // the missing lower bound is reported as 0, which the last assertion checks through
        // another variable of the notification.
        ThresholdInterval _low = new ThresholdInterval();
        _low.setIntervalName("Low");
        _low.setUpperBoundary(100);
        _low.setSeverity(3);
        ThresholdConfigNP _threshold = publishedThreshold(_low);
        MonitorObject _monitor = icmpMonitor("open range", _threshold, null);

        INotification _crossed = await(() -> notification("1.3.6.1.4.1.3477.1.27.20.7", _monitor));
        assertNotNull(_crossed, "no threshold notification");
        assertEquals("Low", _crossed.getVariable("1.3.6.1.4.1.3477.1.27.4").getDataAsString());
        assertEquals("0", _crossed.getVariable("1.3.6.1.4.1.3477.1.27.12").getDataAsString());
    }

    /** A threshold on PktsRecvd that publishes its events, with the one interval. */
    static ThresholdConfigNP publishedThreshold(ThresholdInterval pInterval)
    {
        // Every threshold here watches PktsRecvd, the attribute the results tests read, with a
        // combine type and count of 1. Publishing is turned on so that notification can find its
        // events.
        ThresholdConfigNP _threshold = new ThresholdConfigNP();
        _threshold.setAttrName("PktsRecvd");
        _threshold.setCombineType(1);
        _threshold.setCombineCount(1);
        _threshold.setPublishEvents(true);
        _threshold.setThresholdDefs(new OWBaseVector<ThresholdInterval>(ThresholdInterval.class));
        _threshold.getThresholdDefs().add(pInterval);
        return _threshold;
    }

    /** The latest notification of the OID published for the monitor. */
    static INotification notification(String pOID, MonitorObject pMonitor)
    {
        // Scans everything the publisher has published and keeps the last match, so with several
        // notifications of one OID for a monitor, the one latest in the list wins. Returning null
        // when none match keeps await waiting.
        INotification _found = null;
        for (INotification _n : NotificationFactory.getPublisher().getPublished())
        {
            // The variable is checked for null before its data is compared, so notifications that
            // lack it are skipped, not failed on.
            if (_n.getNotificationOID().equals(pOID) && _n.getVariable("1.3.6.1.4.1.3477.1.27.8") != null
                && pMonitor.getOID().equals(_n.getVariable("1.3.6.1.4.1.3477.1.27.8").getDataAsString()))
            {
                _found = _n;
            }
        }
        return _found;
    }

    @Test
    void equipmentStateChangeOfATargetUpdatesTheMonitorsEquipmentState() throws Exception
    {
        MonitorObject _monitor = icmpMonitor("equipment state", null, null);
        // The state change goes from Normal to Suspended and back. Each row is read without await,
        // so the test expects the update to be written before fireDeviceMgmtStateChange returns.
        EntityStateMonitor _host = EntityStateMonitorFactory.createEntityStateMonitor();

        _host.fireDeviceMgmtStateChange(device, "Suspended", "Normal", null);
        assertEquals("Suspended", targetState(_monitor, device).get("ow_devicemgmtstate"));
        _host.fireDeviceMgmtStateChange(device, "Normal", "Suspended", null);
        assertEquals("Normal", targetState(_monitor, device).get("ow_devicemgmtstate"));
    }

    @Test
    void serverStatusAndHealthStatusReportThePollingFigures() throws Exception
    {
        MonitorObject _monitor = icmpMonitor("status", null, null);
        HealthStatusMgr _health = (HealthStatusMgr) Factory.getInstance(IHealthStatusMgr.class);
        // The health status of the polled device must reach 1 once polling has run.
        assertEquals(Integer.valueOf(1), await(() -> _health.getHealthStatus(device)), "no health from polling");
        MonitorPollingHandlerMBean _handler =
            (MonitorPollingHandlerMBean) Factory.getInstance(IMonitorPollingHandlerMBean.class);
        // Waits until the handler has transported output, then requires a most recent post time.
        assertNotNull(await(() -> _handler.getTransportOutput() > 0 ? _handler.getMostRecentPostTime() : null));
        // A refresh over both devices, one of which is not reachable, must still leave the polled
        // device at 1.
        _health.updateHealthStatus(List.of(device, deviceWithoutCredentials));
        assertEquals(Integer.valueOf(1), _health.getHealthStatus(device));

        // The timer is run once directly, not on its schedule. The server record is then found by
        // this machine's IP, and its status must show live threads and memory.
        new ServerStatusTimer().run();
        String _server =
            Factory.getInstance(IServerStatusService.class).findByName(OWIPUtility.getLocalHostIP()).getOid();
        ServerStatusData _status = Factory.getInstance(IMonitorServerStatusMBean.class).getServerStatus(_server);
        assertNotNull(_status, "no heartbeat recorded");
        assertTrue(_status.getThreadCount() > 0 && _status.getMemoryInUse() > 0);
    }

    /** A start of the host as the README says, in a process of its own: this one's settings and the given ones. */
    private static Process start(File pLog, String... pSettings) throws Exception
    {
        // Builds a command for this JVM's java binary and classpath. It copies the five settings
        // this process has set, adds the given ones and names HostLauncher as the main class.
        // Standard output and error both go to pLog, which the mediation test scans.
        List<String> _command = new ArrayList<String>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path")));
        for (String _name : List.of("oware.db.url", "oware.db.user", "oware.db.password", "oware.devices.file",
            "oware.user.root"))
        {
            // Settings this process lacks are left off, not passed empty.
            if (System.getProperty(_name) != null)
            {
                _command.add("-D" + _name + "=" + System.getProperty(_name));
            }
        }
        _command.addAll(List.of(pSettings));
        _command.add(HostLauncher.class.getName());
        return new ProcessBuilder(_command).redirectErrorStream(true).redirectOutput(pLog).start();
    }

    @Test
    void aMediationServerStartRetriesUntilTheApplicationServerTakesItsRuleCallsWhichCommitItsResults() throws Exception
    {
        // this application server without local mediation, as the README starts it: the mediation server alone polls
        System.setProperty("oware.local.mediation", "false");
        MonitorObject _monitor = icmpMonitor("mediated", null, null, device, deviceWithoutCredentials);
        // results are stored to the second: from the second the mediation server starts in
        Date _since = new Date(System.currentTimeMillis() / 1000L * 1000L);
        File _credentials = File.createTempFile("credentials", ".properties");
        Files.writeString(_credentials.toPath(), device.replace(":", "\\:") + ".ICMP.address=127.0.0.1\n"
            + deviceWithoutCredentials.replace(":", "\\:") + ".ICMP.address=127.0.0.2\n");
        // Binding port 0 on loopback lets the system pick a free port. The socket is closed at
        // once so the rule engine can bind that same port later.
        int _port;
        try (ServerSocket _free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            _port = _free.getLocalPort();
        }
        File _log = File.createTempFile("medserver", ".log");
        // The child starts in the MedServer role with credentials for both addresses, so there
        // both targets are polled, unlike in this process.
        Process _medServer = start(_log, "-Doware.server.role=MedServer", "-Doware.credentials=" + _credentials,
            "-Doware.ruleengine.port=" + _port);
        try
        {
            // Until this process listens, the child's rule calls fail and its log shows
            // "Connection failure calling". Finding that text proves it called before the
            // application server was up.
            assertNotNull(await(() -> Files.readString(_log.toPath()).contains("Connection failure calling")),
                "the mediation server did not call the application server");
            // this process, the application server, now takes rule calls on that port, as its start does
            Date _listening = new Date();
            System.setProperty("oware.ruleengine.port", String.valueOf(_port));
            OWRuleEngineClient.listen();
            IPollingResultsDAO _dao = Factory.getInstance(IPollingResultsDAO.class);
            for (String _device : List.of(device, deviceWithoutCredentials))
            {
                String _target = targetState(_monitor, _device).get("pmmonitorequipstatetbl_oid");
                // The window runs from the start second to the moment listening began, so results
                // found in it were polled while the child could not reach this process and were
                // committed later. Both devices expect 3.0, since the child has credentials for
                // each.
                List<PollingResult> _held = await(() -> {
                    List<PollingResult> _r = _dao.getCumulativePollingResults(_monitor.getSubscriptionOID(), _target,
                        "PktsRecvd", 1, _since, _listening);
                    return _r == null || _r.isEmpty() ? null : _r;
                });
                assertNotNull(_held, "results held by the mediation server not committed for " + _device);
                assertEquals(3.0, _held.get(0).getValue());
            }
        }
        finally
        {
            // Both properties are cleared so later tests run with local mediation and no fixed
            // rule engine port.
            System.clearProperty("oware.ruleengine.port");
            System.clearProperty("oware.local.mediation");
            // the end of its commands stops the start
            _medServer.getOutputStream().close();
            // The child gets 30 seconds to stop after its input closes and is destroyed after
            // that.
            if (!_medServer.waitFor(30, TimeUnit.SECONDS))
            {
                _medServer.destroy();
            }
        }
    }

    @Test
    void trendablePresentationAndEntityDataAreCreatedForAMonitor() throws Exception
    {
        MonitorObject _monitor = icmpMonitor("trendable", null, null);
        // The trendable type name is derived from the monitor; the presentation, the entity type
        // and the view all use it.
        String _type = MonitorTrendableAPI.createTypeName(_monitor);

        // Counts the presentations whose EntityType equals that type name; at least one must
        // exist.
        OWBOMQueryByAttribs _query = new OWBOMQueryByAttribs(InvEntityPresentation.class.getName(), true);
        _query.addAttribValueOperator(new OWBOMAttribValueOperator("EntityType", "=", _type));
        assertTrue(Factory.getInstance(IOWBOMClient.class).getObjects(_query).getReturnObjects().size() > 0,
            "no presentation");
        InvFilterNPC _filter = new InvFilterNPC();
        // The registry gives null for a type it does not know, which the next assertion reports as
        // a missing trendable entity type.
        _filter.setEntityType(InventoryRegistry.getEntityType(_type));
        assertNotNull(_filter.getEntityType(), "no trendable entity type");
        // Waits until inventory data of that type holds at least one entity.
        assertNotNull(await(() -> new InventoryMgr().getInvData(_filter, null).getDataValues()
            .getInvDataEntityNPCs().size() > 0), "no trendable data");
        // the data view lists the target's device by its name and description
        String _rows = HostLauncher.boot().command("inv " + _type + " getInvData");
        // a row's last value ends in "]" rather than ","
        assertTrue(_rows.matches("(?s).*_MonitorTargetName=127\\.0\\.0\\.1[,\\]].*") && _rows.matches("(?s).*_MonitorTargetDescription="
            + Pattern.quote(DeviceInventory.getDevice(device).getType()) + "[,\\]].*"), _rows);
    }

    @Test
    void targetsViewOfTheLauncherListsTheMonitorsTargets() throws Exception
    {
        MonitorObject _monitor = icmpMonitor("targets", null, null, device, deviceWithoutCredentials);
        String _rows = HostLauncher.boot().command("inv " + MonitorTrendableAPI.createTargetTypeName(_monitor)
            + " getInvData");
        // Two targets were given, so the view's output must begin with "rows=2".
        assertTrue(_rows.startsWith("rows=2"), _rows);
    }

    @Test
    void scheduledRulesLeaveSubscriptionsAndTargetsAloneRightAfterTheStart() throws Exception
    {
        MonitorObject _monitor = icmpMonitor("scheduled", null, null);
        PollingTarget _target = new PollingTarget(targetState(_monitor, device).get("pmmonitorequipstatetbl_oid"));
        PollingEngine _engine = PollingEngine.getInstance();
        // Waits until the engine holds a state for the target under this subscription and
        // "PM:Monitor".
        assertNotNull(await(() -> _engine.getTargetState(_monitor.getSubscriptionOID(), _target, "PM:Monitor")));

        // a mediation server that lost the subscription gets it back only from a resynch
        _engine.undeploy(_monitor.getSubscriptionOID());
        // Both scheduled rules run through the launcher's command, and the sleep gives them 3
        // seconds. A null state afterwards shows that neither rule redeployed the subscription.
        HostLauncher.boot().command("rule " + SchedRefreshTargetsRule.class.getName());
        HostLauncher.boot().command("rule " + SchedResynchSubscriptionsRule.class.getName());
        Thread.sleep(3000);
        assertNull(_engine.getTargetState(_monitor.getSubscriptionOID(), _target, "PM:Monitor"));
        // deployAll is called after the check to redeploy subscriptions for the monitors still
        // polling.
        _engine.deployAll();
    }
}
