/*
 * Writes three seed monitors to a temporary XML file, imports them under the owner "PMTEST", and
 * runs the startup rule twice through the host. Only the plain KPI interface seed is expected to
 * load, yielding exactly one monitor despite the second run. The seed targeting a removed device
 * and the ICMP seed stay unloaded, and the ICMP one produces no monitor at all. The seed records
 * are fetched back by owner and matched by name.
 */
package com.obviro.redcell.performance.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.Monitor;
import com.obviro.broadscope.monitor.MonitorNP;
import com.obviro.broadscope.monitor.SeedMonitor;
import com.obviro.broadscope.monitor.kpi.KPIMonitorConfig;
import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.broadscope.retention.IRetentionPolicyDefs;
import com.obviro.common.binder.Factory;
import com.obviro.common.data.OWDataXMLUtility;
import com.obviro.common.utility.BOMUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.host.HostLauncher;
import com.obviro.redcell.rci.monitor.MonitorTargetNP;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Seed monitors imported from a file and installed by the startup rule, once. */
class MonitorImporterTest
{
    /**
     * Owner tag of this test's seed records, used to query them back.
     */
    private static final String OWNER = "PMTEST";

    /**
     * Builds a disabled seed on the default retention policy. A non-null pMissingTarget adds one
     * target with that subject OID.
     */
    private static MonitorNP seed(String pName, String pType, String pMissingTarget)
    {
        MonitorTemplate _template = new MonitorTemplate();
        _template.setMonitorName(pName);
        _template.setMonitorTypeID(pType);
        _template.setDelegateWorkerType("com.obviro.broadscope.monitor.kpi.KPIInterfacePollingWorker");
        _template.setDelegateWorkerConfig(new KPIMonitorConfig());
        MonitorNP _monitor = new MonitorNP();
        _monitor.setTemplate(_template);
        _monitor.setEnabled(false);
        _monitor.setInterval(5);
        _monitor.setIntervalUnits(2);
        _monitor.setRetentionPolicyOID(IRetentionPolicyDefs.DEFAULT_RETENTION_POLICY_OID);
        if (pMissingTarget != null)
        {
            MonitorTargetNP _target = new MonitorTargetNP();
            _target.setSubjectOID(pMissingTarget);
            _monitor.getTargets().add(_target);
        }
        return _monitor;
    }

    @Test
    void seededMonitorsAreInstalledOnceAndSeedsTheyCannotUseAreLeft() throws Exception
    {
        HostLauncher _host = HostLauncher.boot();
        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        // A nanoTime suffix keeps these names distinct from seeds of other runs.
        String _name = "Test KPI Interface Monitor " + System.nanoTime();
        File _file = File.createTempFile("seeds", ".xml");
        Files.write(_file.toPath(), OWDataXMLUtility.toXML(Arrays.asList(
            seed(_name, "KPIInterfaceMonitor", null),
            seed(_name + " on a removed device", "KPIInterfaceMonitor",
                "com.obviro.redcell.inventory.equipment.EquipmentManager::removed"),
            seed(_name + " unlicensed", "ICMPMonitor", null)), false).getBytes("UTF-8"));

        // Only the constructor call is relied on; no reference to the importer is kept.
        new MonitorImporter(_bom, _file.getPath(), false, OWNER);
        _host.command("rule com.obviro.broadscope.APMStartupRule");
        // The second run is what the single-monitor count below checks against.
        _host.command("rule com.obviro.broadscope.APMStartupRule");

        OWBOMQueryByAttribs _query = new OWBOMQueryByAttribs(SeedMonitor.class.getName());
        _query.addAttribValueOperator(new OWBOMAttribValueOperator("Owner", "=", OWNER));
        List<SeedMonitor> _seeds = _bom.getObjects(_query).getReturnObjects();
        // Keyed by monitor name, so the size check of 3 also requires three distinct names.
        Map<String, SeedMonitor> _byName = new HashMap<String, SeedMonitor>();
        for (SeedMonitor _seed : _seeds)
        {
            _byName.put(_seed.getMonitorName(), _seed);
        }
        assertEquals(3, _byName.size());
        assertTrue(_byName.get(_name).isLoaded());
        assertTrue(BOMUtil.exists(_bom, _byName.get(_name).getMonitorOID()));
        assertEquals(1, BOMUtil.query(Monitor.class).where("Name").eq(_name).count(_bom));
        assertFalse(_byName.get(_name + " on a removed device").isLoaded());
        assertFalse(_byName.get(_name + " unlicensed").isLoaded());
        assertFalse(BOMUtil.query(Monitor.class).where("Name").eq(_name + " unlicensed").exists(_bom));

        // Cleanup removes the installed monitor through the inventory command, then deletes the
        // seed records and the file.
        _host.command("inv PMMonitor deleteInvObject " + _byName.get(_name).getMonitorOID());
        _bom.deleteObjects(_seeds);
        _file.delete();
    }
}
