/*
 * Sets up a real polling run once for all tests. It makes sure a device exists at the loopback
 * address, writes a Default retention policy, saves an ICMP monitor targeting that device, polls
 * its subscription twice and waits for two stored Availability results. The tests then call the
 * dashboard's polling-result rules by name with the shared subscription, target and start time.
 * The single, latest and composite rules are checked against the history returned by the
 * cumulative helper and lastPolled. The monitor is deleted once all tests have run.
 */
package com.obviro.broadscope.dashboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorRetentionConfigNP;
import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig;
import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.broadscope.polling.PollingResult;
import com.obviro.broadscope.retention.IRetentionPolicyDefs;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.BOMUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.host.HostLauncher;
import com.obviro.polling.PollingEngine;
import com.obviro.redcell.inventory.equipment.DeviceResyncRunner;
import com.obviro.redcell.performance.util.RetentionUpdater;
import com.obviro.redcell.rci.inventory.base.InventoryMgr;
import com.obviro.redcell.rci.inventory.equipment.DeviceInventory;
import com.obviro.redcell.rci.monitor.MonitorTargetNP;
import com.obviro.runtime.OWBaseBean;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The dashboard's polling-result rules on the stored results of an ICMP monitor of this machine, polled twice. */
class DashboardPollingResultsTest
{
    static final String RULES = "com.obviro.broadscope.dashboard.";
    static String monitorOID;
    static String subscriptionOID;
    static String targetOID;
    /**
     * Set a minute before class load so that every result polled in setup falls after it. Each
     * query's end date is a minute after the call, so the window covers all results.
     */
    static Date start = new Date(System.currentTimeMillis() - 60000L);

    @BeforeAll
    static void pollAMonitor() throws Exception
    {
        HostLauncher.boot();
        // The device file is written and resynced only when no device answers to that address yet;
        // an existing device is reused as it is.
        if (DeviceInventory.getDeviceByAddress("127.0.0.1") == null)
        {
            File _devices = File.createTempFile("devices", ".txt");
            Files.writeString(_devices.toPath(), "127.0.0.1 Router 1.3.6.1.4.1.9.1.1 Gi0/1\n");
            // The property must be set before reset and resync, so that they run once it already
            // names the temp file.
            System.setProperty("oware.devices.file", _devices.getPath());
            DeviceInventory.reset();
            DeviceResyncRunner.resync();
        }
        String _device = DeviceInventory.getDeviceByAddress("127.0.0.1").getOID();
        Map<String, String> _policy = new HashMap<String, String>();
        _policy.put("name", "Default");
        _policy.put("raw-days", "1");
        _policy.put("hourly-days", "7");
        _policy.put("daily-days", "31");
        // The Default policy's settings go in as plain strings. The connection is closed by
        // try-with-resources once RetentionUpdater has run for owner PM.
        try (Connection _conn = OWJDBCUtility.getConnection())
        {
            new RetentionUpdater().executeUpdate(_conn, Factory.getInstance(IOWBOMClient.class), _policy, "PM", false);
        }

        MonitorTemplate _template = new MonitorTemplate();
        _template.setMonitorName("dashboard-ping-" + System.nanoTime());
        _template.setMonitorTypeID("ICMPMonitor");
        _template.setDelegateWorkerType("com.obviro.broadscope.monitor.icmp.IcmpPollingWorker");
        _template.setDelegateWorkerConfig((OWBaseBean) Factory.getNamedInstance(IMonitorWorkerConfig.class,
            "PM:ICMPMonitor").createWorkerConfig());
        MonitorRetentionConfigNP _retention = new MonitorRetentionConfigNP();
        // Polled data and availability retention are both switched on so that the polls leave
        // stored results for the rules to read.
        _retention.setPolledData(true);
        _retention.setAvailability(true);
        _template.setRetentionConfig(_retention);
        InventoryMgr _inv = new InventoryMgr();
        MonitorObject _monitor = (MonitorObject) _inv.createInvObject("PMMonitor");
        _monitor.updateMonitorObject(_template);
        _monitor.storeProperty("com.obviro.broadscope.monitor.Monitor_Name", _template.getMonitorName());
        _monitor.storeProperty("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID",
            IRetentionPolicyDefs.DEFAULT_RETENTION_POLICY_OID);
        // The target is the device itself, with the same OID as equipment manager and subject, so
        // its one MonitorEquipState serves as the entity for every query.
        MonitorTargetNP _target = new MonitorTargetNP();
        _target.setEquipMgrOID(_device);
        _target.setSubjectOID(_device);
        _monitor.setTargets(List.of(_target));
        _inv.saveInvObject(_monitor);
        monitorOID = _monitor.getOID();
        subscriptionOID = _monitor.getSubscriptionOID();
        // The monitor's target state is found by MonitorOID. get(0) throws if the save produced
        // none, failing setup.
        targetOID = BOMUtil.query(MonitorEquipState.class).where("MonitorOID").eq(monitorOID)
            .resultOIDs(Factory.getInstance(IOWBOMClient.class)).get(0);

        PollingEngine.getInstance().poll(subscriptionOID);
        // The pause of 1.1 seconds keeps the two polled times more than a second apart, so the two
        // polls give distinct results.
        Thread.sleep(1100L);
        PollingEngine.getInstance().poll(subscriptionOID);
        // Results may appear after poll returns. Setup therefore waits up to 50 rounds of 200 ms,
        // about 10 seconds, for two Availability results, and goes on regardless, leaving the
        // assertions to fail if they never arrive.
        for (int i = 0; i < 50 && cumulative("Availability").size() < 2; i++)
        {
            Thread.sleep(200L);
        }
    }

    @AfterAll
    static void deleteTheMonitor() throws Exception
    {
        // Only the monitor is removed here; the device and retention policy written in setup are
        // left in place.
        new InventoryMgr().deleteInvObject("PMMonitor", monitorOID);
    }

    /**
     * Fills a cumulative query for one attribute of the shared target over period 1, from start to
     * a minute after now. It runs GetCumulativePollingResults and returns the list the rule left
     * on the param set.
     */
    static List<PollingResult> cumulative(String pAttribute) throws Exception
    {
        GetCumulativePollingResultsParamSet _p = new GetCumulativePollingResultsParamSet();
        _p.setSubscriptionOID(subscriptionOID);
        _p.getEntityOIDs().add(targetOID);
        _p.getAttributeNames().add(pAttribute);
        _p.setPollingPeriod(1);
        _p.setStartDate(start);
        _p.setEndDate(new Date(System.currentTimeMillis() + 60000L));
        new OWRuleEngineClient().callRule(RULES + "GetCumulativePollingResults", _p);
        return _p.getPollingResults();
    }

    @Test
    void cumulativeResultsHoldBothPolls() throws Exception
    {
        List<PollingResult> _results = cumulative("Availability");
        assertTrue(_results.size() >= 2);
        for (PollingResult _result : _results)
        {
            assertEquals(targetOID, _result.getEntityOID());
            assertEquals("Availability", _result.getAttribute());
        }
        // An attribute the monitor never polled gives an empty list, not an error.
        assertEquals(0, cumulative("NoSuchAttribute").size());

        // the same, through the composite rule for an attribute that is not composite
        GetCumulativeCompositePollingResultsParamSet _p = new GetCumulativeCompositePollingResultsParamSet();
        _p.setSubscriptionOID(subscriptionOID);
        _p.getEntityOIDs().add(targetOID);
        _p.setAttributeMap(Map.of("Availability", Boolean.FALSE));
        _p.setPollingPeriod(1);
        _p.setStartDate(start);
        _p.setEndDate(new Date(System.currentTimeMillis() + 60000L));
        new OWRuleEngineClient().callRule(RULES + "GetCumulativeCompositePollingResults", _p);
        // Only the count is compared with the plain cumulative query, not the results one by one.
        assertEquals(_results.size(), _p.getPollingResults().size());

        // a composite attribute that has no series finds nothing
        _p.getPollingResults().clear();
        _p.setAttributeMap(Map.of("NoSuchAttribute", Boolean.TRUE));
        new OWRuleEngineClient().callRule(RULES + "GetCumulativeCompositePollingResults", _p);
        assertEquals(0, _p.getPollingResults().size());
    }

    /**
     * Returns the newest polled time among the attribute's cumulative results, or null when there
     * are none. For polls at t and t+1.1s it returns t+1.1s; on a tie the earlier-seen result's
     * date stays.
     */
    static Date lastPolled(String pAttribute) throws Exception
    {
        Date _last = null;
        for (PollingResult _result : cumulative(pAttribute))
        {
            _last = _last == null || _result.getPolled().after(_last) ? _result.getPolled() : _last;
        }
        return _last;
    }

    @Test
    void latestResultOfEachAttribute() throws Exception
    {
        GetPollingResultParamSet _one = new GetPollingResultParamSet();
        _one.setSubscriptionOID(subscriptionOID);
        _one.setEntityOID(targetOID);
        _one.setAttributeName("AvailConf");
        _one.setPollingPeriod(1);
        new OWRuleEngineClient().callRule(RULES + "GetPollingResult", _one);
        assertNotNull(_one.getPollingResult());
        // GetPollingResult must give the newest AvailConf result, so its polled time equals the
        // latest one in the cumulative history.
        assertEquals(lastPolled("AvailConf"), _one.getPollingResult().getPolled());

        GetPollingResultsParamSet _all = new GetPollingResultsParamSet();
        _all.setSubscriptionOID(subscriptionOID);
        _all.getEntityOIDs().add(targetOID);
        _all.getAttributeNames().add("Availability");
        _all.getAttributeNames().add("AvailConf");
        _all.setPollingPeriod(1);
        new OWRuleEngineClient().callRule(RULES + "GetPollingResults", _all);
        // Two attributes for one entity expect exactly two results: one latest result for each
        // attribute, not every poll.
        assertEquals(2, _all.getPollingResults().size());
    }

    @Test
    void latestCompositeResultsAndSeriesNames() throws Exception
    {
        GetCompositePollingResultsParamSet _p = new GetCompositePollingResultsParamSet();
        _p.setSubscriptionOID(subscriptionOID);
        _p.getEntityOIDs().add(targetOID);
        _p.setAttributeMap(Map.of("Availability", Boolean.FALSE, "AvailConf", Boolean.TRUE));
        _p.setPollingPeriod(1);
        new OWRuleEngineClient().callRule(RULES + "GetLatestCompositePollingResults", _p);
        // an ICMP monitor has no composite series: each attribute gives its own latest result
        assertEquals(2, _p.getPollingResults().size());
        for (PollingResult _result : _p.getPollingResults())
        {
            // Each result is compared with the latest cumulative result of its own attribute,
            // because the map names two attributes.
            assertEquals(lastPolled(_result.getAttribute()), _result.getPolled());
        }

        GetSeriesNamesParamSet _series = new GetSeriesNamesParamSet();
        _series.setSubscriptionOID(subscriptionOID);
        _series.setAttributeName("Availability");
        new OWRuleEngineClient().callRule(RULES + "GetSeriesNames", _series);
        // The rule must leave a non-null, empty list, since isEmpty would throw on null.
        assertTrue(_series.getSeriesNames().isEmpty());
    }
}
