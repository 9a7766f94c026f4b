package com.obviro.broadscope.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.monitor.MonitorRetentionConfigNP;
import com.obviro.broadscope.pmi.equipment.IMetricMappingMgr;
import com.obviro.broadscope.pmi.monitor.BasicMetricMappingNP;
import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig;
import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.common.binder.Factory;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.host.HostLauncher;
import com.obviro.polling.PollingEngine;
import com.obviro.redcell.inventory.equipment.DeviceResyncRunner;
import com.obviro.redcell.rci.inventory.base.IEInvData;
import com.obviro.redcell.rci.inventory.base.IInvData57;
import com.obviro.redcell.rci.inventory.base.InvAttributeDataNPC;
import com.obviro.redcell.rci.inventory.base.InvData;
import com.obviro.redcell.rci.inventory.base.InvDataEntityNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.redcell.rci.inventory.base.InventoryMgr;
import com.obviro.redcell.rci.inventory.base.InventoryRegistry;
import com.obviro.redcell.rci.inventory.equipment.DeviceInventory;
import com.obviro.redcell.rci.monitor.MonitorTargetNP;
import com.obviro.runtime.OWBaseBean;

import com.obviro.broadscope.retention.IRetentionPolicyDefs;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.redcell.performance.util.RetentionUpdater;

import java.io.File;
import java.sql.Connection;
import java.util.HashMap;
import java.nio.file.Files;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Equipment metrics: a monitor whose attribute is mapped to a basic metric polls a device stand-in;
 * the metric then comes back through the EQMETRIC data supplier.
 */
class MetricDataSuppliersTest
{
    /**
     * The inventory attribute the mapping targets; it is both the key of the expected mapping and
     * the attribute read back from the EQMETRIC rows and the EQPERF data.
     */
    private static final String PING_RTT = "com.obviro.broadscope.dsi.EqPerf_PingRTT";

    /**
     * Returns the OID of the device at pAddress, and builds it only when the inventory does not
     * know it yet. It writes two temp files: a one-line device file (address, type Router, a
     * sysObjectID and one port) and a credentials file giving ICMP access to the address. Their
     * paths go into system properties, and the inventory is reset and resynced. A second call with
     * the same address finds the device and writes nothing; the properties stay set for the rest
     * of the JVM.
     */
    static String device(String pAddress) throws Exception
    {
        if (DeviceInventory.getDeviceByAddress(pAddress) == null)
        {
            File _file = File.createTempFile("devices", ".txt");
            Files.writeString(_file.toPath(), pAddress + " Router 1.3.6.1.4.1.9.1.1 Gi0/1\n");
            System.setProperty("oware.devices.file", _file.getPath());
            File _credentials = File.createTempFile("credentials", ".properties");
            Files.writeString(_credentials.toPath(), "default.ICMP.address=" + pAddress + "\n");
            System.setProperty("oware.credentials", _credentials.getPath());
            DeviceInventory.reset();
            DeviceResyncRunner.resync();
        }
        // This throws a NullPointerException if the resync above did not produce a device at the
        // address.
        return DeviceInventory.getDeviceByAddress(pAddress).getOID();
    }

    /**
     * Fills a MonitorTemplate with the ICMP type, its polling worker, that type's default worker
     * config, polled-data retention and one basic metric mapping from pInvAttr to pMonitorAttr.
     * updateMonitorObject copies the template onto a fresh PMMonitor object. The name and
     * retention policy OID are then stored as properties, and one target is set with pDevice as
     * both equipment manager and subject. saveInvObject persists the monitor, and the returned
     * object gives the test its OID and subscription OID.
     */
    static MonitorObject icmpMonitor(String pName, String pDevice, String pInvAttr, String pMonitorAttr)
        throws Exception
    {
        MonitorTemplate _template = new MonitorTemplate();
        _template.setMonitorName(pName);
        _template.setMonitorTypeID("ICMPMonitor");
        _template.setDelegateWorkerType("com.obviro.broadscope.monitor.icmp.IcmpPollingWorker");
        _template.setDelegateWorkerConfig((OWBaseBean) Factory.getNamedInstance(IMonitorWorkerConfig.class,
            "PM:ICMPMonitor").createWorkerConfig());
        // Retention of polled data is switched on because the test later reads the poll results
        // back out of the metric rows.
        MonitorRetentionConfigNP _retention = new MonitorRetentionConfigNP();
        _retention.setPolledData(true);
        _template.setRetentionConfig(_retention);
        BasicMetricMappingNP _mapping = new BasicMetricMappingNP();
        _mapping.setInvAttributeName(pInvAttr);
        _mapping.setMonitorAttributeName(pMonitorAttr);
        _template.getBasicMetricMappings().add(_mapping);

        InventoryMgr _inv = new InventoryMgr();
        MonitorObject _monitor = (MonitorObject) _inv.createInvObject("PMMonitor");
        _monitor.updateMonitorObject(_template);
        _monitor.storeProperty("com.obviro.broadscope.monitor.Monitor_Name", pName);
        // defaultRetentionPolicy runs its update before returning the OID, so the policy is
        // written before the monitor that refers to it is saved.
        _monitor.storeProperty("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID", defaultRetentionPolicy());
        MonitorTargetNP _target = new MonitorTargetNP();
        _target.setEquipMgrOID(pDevice);
        _target.setSubjectOID(pDevice);
        _monitor.setTargets(List.of(_target));
        _inv.saveInvObject(_monitor);
        return _monitor;
    }

    /** The default retention policy, as the host's install creates it. */
    static String defaultRetentionPolicy() throws Exception
    {
        // The map names the policy and gives the days each granularity is kept: raw data 1, hourly
        // 7, daily 31.
        Map<String, String> _policy = new HashMap<String, String>();
        _policy.put("name", "Default");
        _policy.put("raw-days", "1");
        _policy.put("hourly-days", "7");
        _policy.put("daily-days", "31");
        // Try-with-resources closes the connection even when the update throws.
        try (Connection _conn = OWJDBCUtility.getConnection())
        {
            new RetentionUpdater().executeUpdate(_conn, Factory.getInstance(IOWBOMClient.class), _policy, "PM", false);
        }
        // The OID returned is the fixed default constant, not a value read back from the update.
        return IRetentionPolicyDefs.DEFAULT_RETENTION_POLICY_OID;
    }

    /**
     * Reads every inventory row of entity type pType, with no criteria other than the type, and
     * returns the row entities; the poll loop scans them for the device's row.
     */
    static Collection<InvDataEntityNPC> rows(String pType) throws Exception
    {
        InvFilterNPC _filter = new InvFilterNPC();
        _filter.setEntityType(InventoryRegistry.getEntityType(pType));
        IInvData57 _data = new InventoryMgr().getInvData(_filter, null);
        return _data.getDataValues().getInvDataEntityNPCs().values();
    }

    /**
     * Linear search of the row's attributes by name. It returns null when the row lacks pAttr,
     * which the poll loop reads as "not there yet".
     */
    static Object value(InvDataEntityNPC pRow, String pAttr)
    {
        for (Object _a : pRow.getInvAttributeDataNPCs().values())
        {
            if (pAttr.equals(((InvAttributeDataNPC) _a).getAttrName()))
            {
                return ((InvAttributeDataNPC) _a).getValue();
            }
        }
        return null;
    }

    @Test
    void mappedMonitorDataComesBackAsEquipmentMetrics() throws Exception
    {
        HostLauncher.boot();
        // Each metric entity type must be registered once the host is up; the type name serves as
        // the failure message.
        for (String _type : List.of("EQMETRIC", "PORTMETRIC", "SLAMETRIC", "EQPERF", "PORTPERF"))
        {
            assertNotNull(InventoryRegistry.getEntityType(_type), _type);
        }
        String _device = device("127.0.0.1");
        // The System.nanoTime suffix keeps the monitor name unique across runs, since a monitor
        // name that is already taken is refused on save.
        MonitorObject _monitor = icmpMonitor("EqMetric test " + System.nanoTime(), _device, PING_RTT, "AvgRTT");
        try
        {
            IMetricMappingMgr _mappings = Factory.getInstance(IMetricMappingMgr.class);
            // The mapping manager must return the monitor's mapping as a single entry from
            // inventory attribute to monitor attribute. For the device, the entity mapping of that
            // attribute must end in "~AvgRTT".
            assertEquals(Map.of(PING_RTT, "AvgRTT"),
                _mappings.getMonitorMapping(Factory.getInstance(IOWBOMClient.class), _monitor.getOID()));
            assertTrue(_mappings.getEntityMapping(_device).get(PING_RTT).endsWith("~AvgRTT"));

            // Polling is asynchronous. After the poll is started, the loop rechecks EQMETRIC every
            // 200 ms, up to 50 times (about 10 s), and stops as soon as the device's row carries a
            // PING_RTT value.
            PollingEngine.getInstance().poll(_monitor.getSubscriptionOID());
            Object _rtt = null;
            for (int i = 0; i < 50 && _rtt == null; i++)
            {
                Thread.sleep(200);
                for (InvDataEntityNPC _row : rows("EQMETRIC"))
                {
                    // Rows are matched to the device through their EqMetric_EquipMgrOID attribute;
                    // rows of other devices are skipped.
                    if (_device.equals(value(_row, "com.obviro.broadscope.dsi.EqMetric_EquipMgrOID")))
                    {
                        _rtt = value(_row, PING_RTT);
                    }
                }
            }
            assertNotNull(_rtt);

            // The equipment performance attributes, collected for the device as the host asks.
            InvData _data = new InvData();
            // The request names the EQPERF entity type and the device as its one entity, and the
            // event asks only for PING_RTT. InventoryRegistry.invoke fills _data in place, and the
            // assertion reads the value from it under the "PM" source.
            _data.setEntityType(InventoryRegistry.getEntityType("EQPERF"));
            _data.addEntityId(_device);
            IEInvData _event = new IEInvData();
            _event.setAttributes(Set.of(InventoryRegistry.getAttribute(PING_RTT)));
            _event.setInvData(_data);
            InventoryRegistry.invoke("EQPERF", _event);
            assertNotNull(_data.getInvAttributeData(_device, PING_RTT, "PM"));
        }
        finally
        {
            // Deleting in finally removes the monitor whether or not the assertions passed.
            new InventoryMgr().deleteInvObject("PMMonitor", _monitor.getOID());
        }
    }
}
