/*
 * Saves one KPI interface monitor through the inventory before all tests, then calls the
 * dashboard's ValidateMonitor and CreateTrendableEntityType rules by name through the rule engine
 * on its OID. The OID is kept in a static field set once in the BeforeAll method, so both tests
 * share the same stored monitor. Neither test deletes it.
 */
package com.obviro.broadscope.dashboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.MonitorObject;
import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig;
import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.broadscope.retention.IRetentionPolicyDefs;
import com.obviro.common.binder.Factory;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.host.HostLauncher;
import com.obviro.redcell.rci.inventory.base.InventoryMgr;
import com.obviro.redcell.rci.inventory.base.InventoryRegistry;
import com.obviro.runtime.OWBaseBean;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The dashboard's monitor rules on a monitor saved through the inventory. */
class DashboardMonitorRulesTest
{
    static String monitorOID;

    @BeforeAll
    static void newMonitor() throws Exception
    {
        HostLauncher.boot();
        MonitorTemplate _template = new MonitorTemplate();
        // The nanoTime suffix keeps the name unique, since monitors saved here are not deleted by
        // this class.
        _template.setMonitorName("dashboard-" + System.nanoTime());
        _template.setMonitorTypeID("KPIInterfaceMonitor");
        _template.setDelegateWorkerType("com.obviro.broadscope.monitor.kpi.KPIInterfacePollingWorker");
        // The worker config is built by the IMonitorWorkerConfig bound under the name
        // PM:KPIInterfaceMonitor, the same type id as set above. The cast is needed because the
        // template takes an OWBaseBean.
        _template.setDelegateWorkerConfig((OWBaseBean) Factory.getNamedInstance(IMonitorWorkerConfig.class,
            "PM:KPIInterfaceMonitor").createWorkerConfig());
        InventoryMgr _inv = new InventoryMgr();
        MonitorObject _monitor = (MonitorObject) _inv.createInvObject("PMMonitor");
        _monitor.updateMonitorObject(_template);
        // The name and retention policy OID are stored as properties on the inventory object
        // before the save, besides what updateMonitorObject copied from the template.
        _monitor.storeProperty("com.obviro.broadscope.monitor.Monitor_Name", _template.getMonitorName());
        _monitor.storeProperty("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID",
            IRetentionPolicyDefs.DEFAULT_RETENTION_POLICY_OID);
        _inv.saveInvObject(_monitor);
        monitorOID = _monitor.getOID();
    }

    @Test
    void validateMonitor() throws Exception
    {
        ValidateMonitorParamSet _p = new ValidateMonitorParamSet();
        _p.setMonitorID(monitorOID);
        new OWRuleEngineClient().callRule("com.obviro.broadscope.dashboard.ValidateMonitor", _p);
        assertTrue(_p.isValid());

        _p = new ValidateMonitorParamSet();
        // Appending a 0 gives an OID with no stored monitor. The rule must report it as invalid
        // with error number 3.
        _p.setMonitorID(monitorOID + "0");
        new OWRuleEngineClient().callRule("com.obviro.broadscope.dashboard.ValidateMonitor", _p);
        assertFalse(_p.isValid());
        assertEquals(3, _p.getErrorNumber());
    }

    @Test
    void createTrendableEntityTypeDefinesTheMonitorTargetsType() throws Exception
    {
        CreateTrendableInvEntityTypeParams _p = new CreateTrendableInvEntityTypeParams();
        _p.setMonitorOID(monitorOID);
        new OWRuleEngineClient().callRule("com.obviro.broadscope.dashboard.CreateTrendableEntityType", _p);
        // The expected type name is the part of the OID after its last colon followed by
        // "+MonitorTargets", so an OID ending "::57" gives "57+MonitorTargets". With no colon,
        // lastIndexOf returns -1 and the whole OID is used.
        String _type = monitorOID.substring(monitorOID.lastIndexOf(':') + 1) + "+MonitorTargets";
        assertNotNull(InventoryRegistry.getEntityType(_type));
        assertNotNull(InventoryRegistry.getSupplier(_type));
    }
}
