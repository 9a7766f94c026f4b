/*
 * Integration tests that boot the monitor component once and then drive PMMonitor objects through
 * three paths: the shared InventoryMgr, rule calls through OWRuleEngineClient, and HostLauncher
 * commands whose printed output is checked. The boot step caches two device OIDs and the default
 * retention policy in static fields, and the static helpers depend on them. Most tests build a
 * uniquely named ICMP monitor with create, act on it, assert on the stored state, and delete it at
 * the end. Rules that take XML requests receive files written by xml, which the launcher reads
 * from @path arguments.
 */
package com.obviro.broadscope.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.commandhandler.ExportImportEvent;
import com.obviro.broadscope.monitor.commandhandler.ExportMonitorViewParamSet;
import com.obviro.broadscope.monitor.detail.GetLatestPollingResultEvent;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.polling.PollingResult;
import com.obviro.broadscope.monitor.snmp.SNMPDataType;
import com.obviro.broadscope.monitor.snmp.SNMPMonitorConfig;
import com.obviro.broadscope.pmi.monitor.ConditionConfigNP;
import com.obviro.broadscope.pmi.monitor.IImplicitTargetHelper;
import com.obviro.broadscope.pmi.monitor.IMonitor63;
import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig;
import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.broadscope.pmi.monitor.ThresholdConfigNP;
import com.obviro.broadscope.pmi.monitor.ThresholdInterval;
import com.obviro.common.utility.OWOID;
import com.obviro.broadscope.retention.IRetentionPolicyDefs;
import com.obviro.broadscope.task.monitor.EnableMonitorTask;
import com.obviro.common.binder.Factory;
import com.obviro.common.data.OWDataXMLUtility;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByOWOIDs;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.host.HostLauncher;
import com.obviro.redcell.inventory.equipment.DeviceResyncRunner;
import com.obviro.redcell.inventory.base.InvFilterCriteriaData;
import com.obviro.redcell.inventory.base.InvFilterData;
import com.obviro.redcell.inventory.group.Group;
import com.obviro.redcell.reportfw.BaseRptTemplate;
import com.obviro.redcell.reportfw.RptTemplateAttribute;
import com.obviro.redcell.ddi.common.DDIAdaptorFactory;
import com.obviro.redcell.ddi.service.kpi.KPIDataType;
import com.obviro.broadscope.kpi.drivers.test.ServiceEnumSetupRule;
import com.obviro.broadscope.kpi.drivers.test.ServiceSetupRule;
import com.obviro.redcell.rci.audit.AuditTrailEvent;
import com.obviro.redcell.rci.audit.AuditTrailLog;
import com.obviro.redcell.rci.inventory.base.ComparativeOperator;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvException;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;
import com.obviro.redcell.rci.inventory.base.InventoryMgr;
import com.obviro.redcell.rci.inventory.base.InventoryRegistry;
import com.obviro.redcell.rci.inventory.equipment.DeviceInventory;
import com.obviro.redcell.rci.monitor.MonitorTargetNP;
import com.obviro.redcell.rci.task.Task;
import com.obviro.runtime.OWBaseBean;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBaseVector;
import com.obviro.runtime.OWSet;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Monitors through the inventory and the monitor rules, on the booted component: ICMP monitors on
 * the two device stand-ins of MonitorTypeRun (the first with two ports).
 */
class MonitorJobsTest
{
    /**
     * Every monitor property is addressed by this prefix plus a short name, so P + "Name" is
     * "com.obviro.broadscope.monitor.Monitor_Name". Only the prefix is used here; the CSV export
     * header at the end shows the short names without it.
     */
    private static final String P = "com.obviro.broadscope.monitor.Monitor_";
    private static final InventoryMgr inv = new InventoryMgr();
    /**
     * OID of the device at MonitorTypeRun.DEVICE, set once in boot. Tests that need ports, such as
     * the port filter and SNMP context tests, take them from this device.
     */
    private static String device1;
    /**
     * OID of the device at MonitorTypeRun.NO_CREDENTIALS. The authentication test expects this OID
     * to be absent from the returned credentials.
     */
    private static String device2;
    /** The default retention policy, as the start installs it. */
    private static String policy;

    /**
     * Runs once before all tests; JUnit 5 requires it to be static under the default per-method
     * lifecycle. It boots the component, reloads the devices if another device file was read, and
     * then caches both device OIDs.
     */
    @BeforeAll
    static void boot() throws Exception
    {
        MonitorTypeRun.boot();
        // The second device is the probe: if no device has that address, the inventory was filled
        // from a different device file, so it is reset and resynced before either OID is read.
        if (DeviceInventory.getDeviceByAddress(MonitorTypeRun.NO_CREDENTIALS) == null)
        {
            // another test read its own device file first
            DeviceInventory.reset();
            DeviceResyncRunner.resync();
        }
        // getDeviceByAddress must find both devices here; a null result ends the setup with a
        // NullPointerException, and every test in the class fails.
        device1 = DeviceInventory.getDeviceByAddress(MonitorTypeRun.DEVICE).getOID();
        device2 = DeviceInventory.getDeviceByAddress(MonitorTypeRun.NO_CREDENTIALS).getOID();
        // Every monitor created here is saved with this retention policy, both through create and
        // through the launcher save commands.
        policy = IRetentionPolicyDefs.DEFAULT_RETENTION_POLICY_OID;
    }

    /**
     * Builds a target whose subject and equipment manager are the same OID, so the equipment
     * itself is monitored. A group OID passed in becomes a group target the same way, as the
     * grouped-monitor test does.
     */
    private static MonitorTargetNP target(String pDevice)
    {
        MonitorTargetNP _target = new MonitorTargetNP();
        _target.setSubjectOID(pDevice);
        _target.setEquipMgrOID(pDevice);
        return _target;
    }

    /** A new ICMP monitor on the devices, as the client's form fills it, saved; pName may be null. */
    private static IMonitor63 create(String pName, String... pDevices) throws Exception
    {
        // The inventory object is both an IMonitor63 and an IInvObject54. The two casts are two
        // views of one object: properties go through the second, and typed settings such as
        // targets go through the first.
        IMonitor63 _monitor = (IMonitor63) inv.createInvObject("PMMonitor");
        IInvObject54 _object = (IInvObject54) _monitor;
        // A null pName is stored as given; the save then fails with InvException, which
        // aMonitorWithoutNameOrWithATakenNameIsRefused depends on.
        _object.storeProperty(P + "Name", pName);
        _object.storeProperty(P + "MonitorTypeID", "ICMPMonitor");
        _object.storeProperty(P + "EmitAvailabilityEvents", Boolean.TRUE);
        _object.storeProperty(P + "UpdateNetworkStatus", Boolean.FALSE);
        // With FailCountReqForUpdate at 1, a single failed poll is enough. UpdateNetworkStatus is
        // false, so no network status is changed.
        _object.storeProperty(P + "FailCountReqForUpdate", 1);
        _object.storeProperty(P + "RetentionPolicyOID", policy);
        // Retention keeps the polled data. setRetentionNPC is called on the monitor view, not
        // stored as a prefixed property.
        MonitorRetentionConfigNP _retention = new MonitorRetentionConfigNP();
        _retention.setPolledData(true);
        _monitor.setRetentionNPC(_retention);
        _monitor.setRouterClass("com.obviro.broadscope.monitor.MonitorPollingRouter");
        _monitor.setWorkerClass("com.obviro.broadscope.monitor.icmp.IcmpPollingWorker");
        // The worker config is the default one that the named "PM:ICMPMonitor" factory creates,
        // matching the ICMP worker class set just above.
        _monitor.setWorkerConfig(Factory.getNamedInstance(IMonitorWorkerConfig.class, "PM:ICMPMonitor").createWorkerConfig());
        List<MonitorTargetNP> _targets = new ArrayList<MonitorTargetNP>();
        // One target per OID in pDevices, in order. No OIDs gives an empty target list, and
        // create(name, d1, d2) gives two targets.
        for (String _device : pDevices)
        {
            _targets.add(target(_device));
        }
        _monitor.setTargets(_targets);
        // Nothing is persisted until this save. The returned object is the same in-memory
        // instance, and callers read its OID from it after the save.
        inv.saveInvObject(_object);
        return _monitor;
    }

    /**
     * Reads the stored monitor by OID. For a deleted OID, getInvObject throws InvException, as the
     * CRUD and handler tests assert.
     */
    private static IMonitor63 read(String pOID) throws Exception
    {
        return (IMonitor63) inv.getInvObject("PMMonitor", pOID);
    }

    /**
     * The nanoTime suffix keeps names distinct between tests and runs, since a second monitor with
     * a taken name is refused. name("icmp") gives something like "icmp 8123456789012".
     */
    private static String name(String pPrefix)
    {
        return pPrefix + " " + System.nanoTime();
    }

    /**
     * Full life cycle through the inventory: create, read back, update with an audit check,
     * delete, and then a failed read.
     */
    @Test
    void createReadUpdateAndDeleteThroughTheInventory() throws Exception
    {
        String _name = name("icmp");
        String _oid = ((IInvObject54) create(_name, device1)).getOID();

        IMonitor63 _read = read(_oid);
        assertEquals(_name, ((IInvObject54) _read).readProperty(P + "Name"));
        assertEquals("com.obviro.broadscope.monitor.icmp.IcmpPollingWorker", _read.getWorkerClass());
        assertNotNull(_read.getSubscriptionOID());
        // PollingInterval was never stored by create, so 300000 ms is the value a fresh ICMP
        // monitor reads back without one.
        assertEquals(300000L, _read.getIntervalMillis());
        assertEquals(1, _read.getTargets().size());

        // a changed interval and an added target are saved, and audited
        ((IInvObject54) _read).storeProperty(P + "PollingInterval", 10);
        // The stored targets are copied into a new list with the second device added. setTargets
        // takes the whole list, so both targets must be in it for the count to reach 2.
        List<MonitorTargetNP> _targets = new ArrayList<MonitorTargetNP>(_read.getTargets());
        _targets.add(target(device2));
        _read.setTargets(_targets);
        inv.saveInvObject((IInvObject54) _read);
        IMonitor63 _updated = read(_oid);
        // getInterval returns the stored 10 as stored, while getIntervalMillis above is checked
        // against 300000 before the change.
        assertEquals(10, _updated.getInterval());
        assertEquals(2, _updated.getTargets().size());
        // Gathers the action codes of every audit entry whose subject is this monitor. A set is
        // used so that repeated actions count once; both 503 and 504 must be among them.
        Set<Integer> _audits = new HashSet<Integer>();
        for (AuditTrailEvent _event : AuditTrailLog.getEntries())
        {
            if (_oid.equals(_event.getSubjectOID()))
            {
                _audits.add(_event.getAction());
            }
        }
        // The assertion message lists all codes found, so a failure shows which actions were
        // audited.
        assertTrue(_audits.containsAll(Set.of(503, 504)), _audits.toString());

        // After the delete, reading the OID must throw; the lambda delays the read so that
        // assertThrows can catch it.
        inv.deleteInvObject("PMMonitor", _oid);
        assertThrows(InvException.class, () -> read(_oid));
    }

    @Test
    void aMonitorWithoutNameOrWithATakenNameIsRefused() throws Exception
    {
        // A null name is refused on save, so no monitor is left behind for this call.
        assertThrows(InvException.class, () -> create(null, device1));
        String _name = name("taken");
        String _oid = ((IInvObject54) create(_name, device1)).getOID();
        // The finally block deletes the first monitor even when the duplicate-name assertion
        // fails, so no monitor is left in the inventory.
        try
        {
            assertThrows(InvException.class, () -> create(_name, device2));
        }
        finally
        {
            inv.deleteInvObject("PMMonitor", _oid);
        }
    }

    /** The OID that a launcher command printed first. */
    private static String oid(String pOut)
    {
        // Takes the text after the first "OID=" up to the first whitespace. For "saved
        // OID=PMMonitor::42 name=x" it returns "PMMonitor::42". If "OID=" is absent, indexOf gives
        // -1 and the substring starts at index 3.
        return pOut.substring(pOut.indexOf("OID=") + 4).split("\\s")[0];
    }

    /**
     * Copy handler: the editor opens prefilled from the source monitor, and the save creates a
     * separate monitor with its own OID and subscription.
     */
    @Test
    void copyOpensTheEditorOnANewMonitorWithTheSameTargetsAndSaveStoresIt() throws Exception
    {
        String _name = name("original");
        String _oid = ((IInvObject54) create(_name, device1, device2)).getOID();
        HostLauncher _host = HostLauncher.boot();
        // The handler prints the editor's properties, and the prefilled name is the source name
        // prefixed with "CopyOf".
        String _out = _host.command("handler com.obviro.broadscope.monitor.commandhandler.CopyMonitorHandler PMMonitor " + _oid);
        assertTrue(_out.contains(P + "Name=CopyOf" + _name), _out);
        // The save argument is quoted so that a description containing spaces stays one argument.
        // The save output carries the new OID, which oid extracts.
        String _copy = oid(_host.command("save \"" + P + "Description=copied from " + _name + "\""));
        assertNotEquals(_oid, _copy);

        IMonitor63 _read = read(_copy);
        assertEquals("CopyOf" + _name, ((IInvObject54) _read).readProperty(P + "Name"));
        assertEquals("copied from " + _name, ((IInvObject54) _read).readProperty(P + "Description"));
        assertEquals(2, _read.getTargets().size());
        // The copy must get its own polling subscription, not share the source's.
        assertNotEquals(read(_oid).getSubscriptionOID(), _read.getSubscriptionOID());
        inv.deleteInvObject("PMMonitor", _copy);
        inv.deleteInvObject("PMMonitor", _oid);
    }

    /**
     * Two ways of opening a new-monitor editor by selection: by monitor type, and by a named
     * template read from the configuration under OWARE_USER_ROOT.
     */
    @Test
    void aNewMonitorFromTheKPIInterfaceTypeOrFromATemplateIsSavedFromTheEditor() throws Exception
    {
        HostLauncher _host = HostLauncher.boot();
        String _new = "handler com.obviro.broadscope.monitor.commandhandler.NewMonitorWithSelectionHandler PMMonitor ";
        // an item that the selection panel does not list: an error, no editor
        String _out = _host.command(_new + "\"SelectedItem=no such item\"");
        // An unknown selection yields an error dialog title and no InvObject entry, meaning no
        // editor was opened.
        assertTrue(_out.contains("_title=Error") && !_out.contains("InvObject="), _out);

        // of the type: the editor sets the worker and its configuration
        File _config = File.createTempFile("kpi-config", ".xml");
        // Writes the default KPI interface worker config as XML into a temp file; the save below
        // passes it as workerConfig=@path.
        Files.writeString(_config.toPath(), OWDataXMLUtility.toXML(
            Factory.getNamedInstance(IMonitorWorkerConfig.class, "PM:KPIInterfaceMonitor").createWorkerConfig(), true));
        // The selection item of the type itself, without a template name after it.
        _out = _host.command(_new + "SelectedItem=com.obviro.broadscope.monitor.kpi.interface:1");
        assertTrue(_out.contains(P + "MonitorTypeID=KPIInterfaceMonitor"), _out);
        String _name = name("kpi");
        String _kpi = "com.obviro.broadscope.monitor.kpi.KPIInterfacePolling";
        // The launcher save must supply what create sets in code: name, policy, flags, router,
        // worker, and config. The router and worker class names are _kpi with "Router" or "Worker"
        // appended.
        String _oid = oid(_host.command("save \"" + P + "Name=" + _name + "\" " + P + "RetentionPolicyOID=" + policy + " "
            + P + "EmitAvailabilityEvents=true " + P + "UpdateNetworkStatus=false " + P + "FailCountReqForUpdate=1 "
            + "routerClass=" + _kpi + "Router workerClass=" + _kpi + "Worker workerConfig=@" + _config));
        assertEquals(_name, ((IInvObject54) read(_oid)).readProperty(P + "Name"));
        inv.deleteInvObject("PMMonitor", _oid);

        // of a template of the configuration
        MonitorTemplate _template = new MonitorTemplate();
        // The template's name, Edge, is what the selection item below refers to after the colon.
        _template.setMonitorName("Edge");
        _template.setMonitorTypeID("KPIInterfaceMonitor");
        _template.setDescription("Edge devices");
        _template.setDelegateWorkerType(_kpi + "Worker");
        _template.setDelegateWorkerConfig((OWBaseBean) Factory.getNamedInstance(IMonitorWorkerConfig.class,
            "PM:KPIInterfaceMonitor").createWorkerConfig());
        // A temporary user root with owareapps/lab/config, holding a template list in a file named
        // after the MonitorTemplate class.
        File _root = Files.createTempDirectory("oware").toFile();
        new File(_root, "owareapps/lab/config").mkdirs();
        Files.writeString(new File(_root, "owareapps/lab/config/" + MonitorTemplate.class.getName() + ".xml").toPath(),
            OWDataXMLUtility.toXML(List.of(_template), true));
        // The old OWARE_USER_ROOT is kept and put back in finally, so later tests see the original
        // configuration root.
        String _userRoot = System.getProperty("OWARE_USER_ROOT");
        System.setProperty("OWARE_USER_ROOT", _root.getPath());
        try
        {
            // Appending ": Edge" to the type item selects the template named Edge. The property
            // only has to be set while the editor is opened, which is why it is restored before
            // the save.
            _host.command(_new + "\"SelectedItem=com.obviro.broadscope.monitor.kpi.interface:1: Edge\"");
        }
        finally
        {
            System.setProperty("OWARE_USER_ROOT", _userRoot);
        }
        // Only the name and policy are given here; the description read back comes from the
        // template.
        _oid = oid(_host.command("save \"" + P + "Name=" + _name + "\" " + P + "RetentionPolicyOID=" + policy));
        assertEquals("Edge devices", ((IInvObject54) read(_oid)).readProperty(P + "Description"));
        inv.deleteInvObject("PMMonitor", _oid);
    }

    @Test
    void enableRuleAndTaskDisableAndEnableTheMonitor() throws Exception
    {
        // Enable and disable through both the rule and the scheduled task, each checked against
        // the stored Enabled property.
        String _oid = ((IInvObject54) create(name("enable"), device1)).getOID();
        // The order false, then true, leaves the monitor enabled before the task loop, whose first
        // task then disables it.
        for (boolean _enabled : new boolean[] {false, true})
        {
            EnableMonitorEvent _event = new EnableMonitorEvent();
            _event.setEnableValue(_enabled);
            _event.setOIDs(new HashSet<String>(Set.of(_oid)));
            // The rule gets the event carrying the value and the set of OIDs; the stored Enabled
            // property must equal that value afterward.
            new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.EnableMonitorRule", _event);
            assertEquals(_enabled, ((IInvObject54) read(_oid)).readProperty(P + "Enabled"));
        }
        // the scheduled task of a disable and of an enable
        for (String _taskDef : new String[] {"Task::MonitorDisable", "Task::MonitorEnable"})
        {
            // The task runs with its definition and the monitor OID under a job id such as
            // "job-Task::MonitorDisable". The expected state is true only for the definition
            // ending "Enable".
            new EnableMonitorTask().execute(new Task(_taskDef, List.of(_oid), null), "job-" + _taskDef);
            assertEquals(_taskDef.endsWith("Enable"), ((IInvObject54) read(_oid)).readProperty(P + "Enabled"));
        }
        inv.deleteInvObject("PMMonitor", _oid);
    }

    /**
     * Lookups of target states, monitors by equipment, and attribute defs; then checks that
     * deleting one monitor removes only its own target states.
     */
    @Test
    void lookupsFindTheTargetStatesTheMonitorsOfAnEquipmentAndTheAttributeDefs() throws Exception
    {
        String _oid = ((IInvObject54) create(name("lookup"), device1, device2)).getOID();
        // A second monitor on the same two devices shows that deleting the first leaves the
        // other's lookups and states in place.
        String _other = ((IInvObject54) create(name("lookup"), device1, device2)).getOID();
        // One target state per target, so two for the two devices.
        OWSet<String> _states = targetStates(_oid);
        assertEquals(2, _states.size());

        // the equipment as the launcher takes a list: the set-typed setter gets the comma list
        String _out = HostLauncher.boot().command("rule com.obviro.broadscope.monitor.GetMonitorsForEquipment equipmentOIDs="
            + device2 + ",RedCell.Config.EquipmentManager::1");
        // (?s) lets . span lines. The pattern requires _oid to appear after "monitorOIDs=[" before
        // any closing bracket, that is, inside that list.
        assertTrue(_out.matches("(?s).*monitorOIDs=\\[[^\\]]*" + _oid + ".*"), _out);

        // The defs are asked for one attribute name, AvgRTT, and exactly one def must come back.
        GetMonitorAttributeDefsParamSet _defs = new GetMonitorAttributeDefsParamSet();
        _defs.setMonitorOID(_oid);
        _defs.setAttributeName("AvgRTT");
        new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.GetMonitorAttributeDefs", _defs);
        assertEquals(1, _defs.getAttributeDefs().size());
        inv.deleteInvObject("PMMonitor", _oid);

        // its target states go with it: the monitors of each device leave it out and keep the other's
        for (String _device : List.of(device1, device2))
        {
            _out = HostLauncher.boot().command("rule com.obviro.broadscope.monitor.GetMonitorsForEquipment equipmentOIDs="
                + _device);
            // For each device, the deleted monitor must be gone from the output and the other must
            // still be listed.
            assertTrue(!_out.contains(_oid) && _out.contains(_other), _out);
        }
        // Asking the BOM for the deleted monitor's state OIDs must throw OWBOMNotFoundException,
        // showing the states were removed with the monitor.
        assertThrows(OWBOMNotFoundException.class,
            () -> Factory.getInstance(IOWBOMClient.class).getObjects(new OWBOMQueryByOWOIDs(_states)));
        // The remaining monitor still has both of its target states.
        assertEquals(2, targetStates(_other).size());
        inv.deleteInvObject("PMMonitor", _other);
    }

    @Test
    void clientHandlersActOnTheSelectedMonitors() throws Exception
    {
        // Client command handlers acting on selected OIDs: disable, show targets, export, delete,
        // and import back from a file.
        String _name = name("handler");
        String _other = name("handler");
        String _oid = ((IInvObject54) create(_name, device1)).getOID();
        String _otherOID = ((IInvObject54) create(_other, device2)).getOID();
        String _handlers = "handler com.obviro.broadscope.monitor.commandhandler.";
        HostLauncher _host = HostLauncher.boot();

        String _out = _host.command(_handlers + "DisableMonitorHandler PMMonitor " + _oid);
        // The handler's printed result starts with "enabled=true", while the stored Enabled
        // property reads FALSE afterward.
        assertTrue(_out.startsWith("enabled=true"), _out);
        assertEquals(Boolean.FALSE, ((IInvObject54) read(_oid)).readProperty(P + "Enabled"));

        // The targets handler only has to open a dialog titled Targets.
        _out = _host.command(_handlers + "ShowMonitorTargetsHandler PMMonitor " + _oid);
        assertTrue(_out.contains("_title=Targets"), _out);

        // exported to the file the handler property names, deleted, and imported back from it
        File _file = File.createTempFile("monitors", ".xml");
        // Both monitors are selected, and FileName names the file the export writes.
        _out = _host.command(_handlers + "ExportMonitorHandler PMMonitor " + _oid + " " + _otherOID + " FileName=" + _file);
        assertTrue(_out.contains("message=Export Complete"), _out);
        // The file holds the second monitor's name, showing that more than the first selection was
        // exported.
        assertTrue(Files.readString(_file.toPath()).contains(_other));
        _out = _host.command(_handlers + "DeleteMonitorHandler PMMonitor " + _oid + " " + _otherOID);
        assertFalse(_out.contains("error"), _out);
        assertThrows(InvException.class, () -> read(_oid));
        // The quoted argument appends " missing" to the path, so the file does not exist. The
        // failure comes back as a NoSuchFileException message instead of being thrown.
        _out = _host.command(_handlers + "ImportMonitorHandler PMMonitor \"FileName=" + _file + " missing\"");
        assertTrue(_out.contains("message=java.nio.file.NoSuchFileException"), _out);
        // Imports both monitors from the real file once they have been deleted, so neither name is
        // taken.
        _out = _host.command(_handlers + "ImportMonitorHandler PMMonitor FileName=" + _file);
        assertTrue(_out.contains("message=Import Complete"), _out);
        for (String _imported : new String[] {_name, _other})
        {
            // Imported monitors get new OIDs, so each is found by name through the implicit target
            // helper before it is deleted.
            inv.deleteInvObject("PMMonitor", Factory.getInstance(IImplicitTargetHelper.class).getMonitorOID(_imported));
        }
    }

    @Test
    void thresholdsAndConditionsOfATemplateAreSavedAndReadBack() throws Exception
    {
        // A template with one threshold and one condition is applied to a new monitor, saved, and
        // read back.
        MonitorTemplate _template = new MonitorTemplate();
        _template.setMonitorTypeID("ICMPMonitor");
        _template.setDelegateWorkerType("com.obviro.broadscope.monitor.icmp.IcmpPollingWorker");
        _template.setDelegateWorkerConfig((OWBaseBean) Factory.getNamedInstance(IMonitorWorkerConfig.class,
            "PM:ICMPMonitor").createWorkerConfig());
        _template.setRetentionConfig(new MonitorRetentionConfigNP());
        // One threshold interval named High, severity 3, bounded from 100 to 1000.
        ThresholdInterval _high = new ThresholdInterval();
        _high.setIntervalName("High");
        _high.setSeverity(3);
        _high.setLowerBoundary(100);
        _high.setUpperBoundary(1000);
        ThresholdConfigNP _threshold = new ThresholdConfigNP();
        _threshold.setAttrName("AvgRTT");
        // The vector is typed by ThresholdInterval and set first; the interval is then added
        // through the getter.
        _threshold.setThresholdDefs(new OWBaseVector<ThresholdInterval>(ThresholdInterval.class));
        _threshold.getThresholdDefs().add(_high);
        _template.getThresholdConfigs().add(_threshold);
        ConditionConfigNP _condition = new ConditionConfigNP();
        _condition.setName("slow");
        _condition.setConditionCriteria("AvgRTT > 100");
        _condition.setOccurrences(1);
        _template.getConditionConfigs().add(_condition);

        // updateMonitorObject belongs to MonitorObject, so the new inventory object is cast to it
        // to apply the template's settings.
        MonitorObject _monitor = (MonitorObject) inv.createInvObject("PMMonitor");
        _monitor.updateMonitorObject(_template);
        // The template has no name or policy, so both are stored after the template is applied and
        // before the save.
        _monitor.storeProperty(P + "Name", name("thresholds"));
        _monitor.storeProperty(P + "RetentionPolicyOID", policy);
        _monitor.setTargets(List.of(target(device1)));
        inv.saveInvObject(_monitor);

        // The read-back monitor must have one threshold config for AvgRTT with one interval.
        IMonitor63 _read = read(_monitor.getOID());
        assertEquals(1, _read.getThresholdNPCs().size());
        assertEquals("AvgRTT", _read.getThresholdNPCs().get(0).getAttrName());
        assertEquals(1, _read.getThresholdIntervals("AvgRTT").size());
        // the thresholds' data is of the attribute thresholds' entity type, with their attributes
        assertEquals("PMMonitorAttrThreshold_AttrName", ((MonitorObject) _read).getContainedData("ContainedThresholdAttributes", null)
            .getEntityType().getInvAttributes().get(0).getAttrName());
        // One condition whose criteria string comes back exactly as stored.
        assertEquals(1, _read.getConditionNPCs().size());
        assertEquals("AvgRTT > 100", _read.getConditionNPCs().get(0).getConditionCriteria());
        inv.deleteInvObject("PMMonitor", _monitor.getOID());
    }

    @Test
    void anExportedMonitorIsImportedBack() throws Exception
    {
        String _name = name("export");
        // An export through the rule, the monitor deleted, and the export text imported back
        // through the same rule.
        String _oid = ((IInvObject54) create(_name, device1, device2)).getOID();
        ExportImportEvent _export = new ExportImportEvent();
        _export.setExportFlag(true);
        // The rule takes OWOID values, so the string OID is wrapped.
        _export.setOIDs(new OWSet<OWOID>(List.of(new OWOID(_oid))));
        new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.commandhandler.ExportImportMonitorRule", _export);
        // A null error and export text containing the name mean the export worked; that text is
        // reused for the import.
        assertEquals(null, _export.getError());
        assertTrue(_export.getText().contains(_name));
        // The delete comes before the import so that the imported monitor can take the same name.
        inv.deleteInvObject("PMMonitor", _oid);

        ExportImportEvent _import = new ExportImportEvent();
        // exportFlag is left unset here; the assertions show that the call imports the text.
        _import.setText(_export.getText());
        new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.commandhandler.ExportImportMonitorRule", _import);
        assertEquals(null, _import.getError());
        // The import creates a new OID, found by name. It must keep both targets of the exported
        // monitor.
        String _imported = Factory.getInstance(IImplicitTargetHelper.class).getMonitorOID(_name);
        assertNotNull(_imported);
        assertEquals(2, read(_imported).getTargets().size());
        inv.deleteInvObject("PMMonitor", _imported);
    }

    /** A monitor's report templates, their reports and the reports' filters, by name. */
    private static Map<String, IOWBean> reportSetup(String pOID, String pSubscriptionOID) throws Exception
    {
        // Returns an empty map when getReportingBeans returns null. Beans are keyed by Name, and a
        // later bean with the same name replaces the earlier one.
        Map<String, IOWBean> _setup = new HashMap<String, IOWBean>();
        List<IOWBean> _beans = MonitorObject.getReportingBeans(Factory.getInstance(IOWBOMClient.class), pOID, pSubscriptionOID);
        for (IOWBean _bean : _beans == null ? new ArrayList<IOWBean>() : _beans)
        {
            _setup.put((String) _bean.readProperty("Name"), _bean);
        }
        return _setup;
    }

    private static String criterion(Map<String, IOWBean> pSetup)
    {
        // Reads the filter named "CPU over 50" and the attribute name of its first criterion; the
        // setup must contain that filter.
        InvFilterData _filter = (InvFilterData) pSetup.get("CPU over 50");
        return ((InvFilterCriteriaData) _filter.getCriteria().get(0)).getFilterCriteria().getAttrName();
    }

    @Test
    void theReportSetupOfAnImportedMonitorIsSavedExportedCopiedAndDeletedWithIt() throws Exception
    {
        String _name = name("reports");
        File _file = File.createTempFile("report-monitor", ".xml");
        // The example file is copied with its monitor name replaced, so each run imports a monitor
        // with a unique name.
        Files.writeString(_file.toPath(), Files.readString(new File("examples/report-monitor.xml").toPath())
            .replace("Lab Report Monitor", _name));
        HostLauncher _host = HostLauncher.boot();
        // exportFlag=false with text read from the file given after @ makes the rule import the
        // file's monitor.
        String _rule = "rule com.obviro.broadscope.monitor.commandhandler.ExportImportMonitorRule exportFlag=false text=@";
        assertTrue(_host.command(_rule + _file).contains("error=null"));
        String _oid = Factory.getInstance(IImplicitTargetHelper.class).getMonitorOID(_name);
        // The subscription OID is kept because reportSetup needs it, even after the monitor is
        // deleted.
        String _subscription = read(_oid).getSubscriptionOID();
        Map<String, IOWBean> _setup = reportSetup(_oid, _subscription);
        // the template without attributes is ignored and the report on it dropped
        assertEquals(Set.of(_name + ": CPU", _name + ": CPU Report", "CPU over 50"), _setup.keySet());
        // The template's attributes are named by the monitor's OID plus a suffix, so they are tied
        // to this monitor.
        BaseRptTemplate _template = (BaseRptTemplate) _setup.get(_name + ": CPU");
        Set<String> _attributes = new HashSet<String>();
        for (RptTemplateAttribute _attribute : _template.getAttributes())
        {
            _attributes.add(_attribute.getAttrName());
        }
        // For monitor OID X the attributes are X_cpuAvg and X_memory.
        assertEquals(Set.of(_oid + "_cpuAvg", _oid + "_memory"), _attributes);
        assertEquals(_name + ": CPU", _setup.get(_name + ": CPU Report").readProperty("ReportTemplate"));
        assertEquals(_template.getInventoryEntity(), ((InvFilterData) _setup.get("CPU over 50")).getEntityType());
        assertEquals(_oid + "_cpuAvg", criterion(_setup));

        // Exports into the same temp file, overwriting the imported text, then checks that the
        // report and attributes were written.
        _host.command("handler com.obviro.broadscope.monitor.commandhandler.ExportMonitorHandler PMMonitor " + _oid
            + " FileName=" + _file);
        String _exported = Files.readString(_file.toPath());
        assertTrue(_exported.contains(_name + ": CPU Report") && _exported.contains(_oid + "_memory"), _exported);

        // Copies the monitor and saves with no arguments, so the copy keeps the prefilled values.
        _host.command("handler com.obviro.broadscope.monitor.commandhandler.CopyMonitorHandler PMMonitor " + _oid);
        String _copy = oid(_host.command("save"));
        String _copySubscription = read(_copy).getSubscriptionOID();
        Map<String, IOWBean> _copySetup = reportSetup(_copy, _copySubscription);
        assertEquals(Set.of("CopyOf" + _name + ": CPU", "CopyOf" + _name + ": CPU Report", "CPU over 50"),
            _copySetup.keySet());
        // The copy's filter criterion is renamed to the copy's OID, while the original keeps its
        // own, for example X_cpuAvg against Y_cpuAvg.
        assertEquals(_copy + "_cpuAvg", criterion(_copySetup));
        assertEquals(_oid + "_cpuAvg", criterion(reportSetup(_oid, _subscription)));

        // Deleting each monitor removes its report setup, so both lookups come back empty
        // afterward.
        inv.deleteInvObject("PMMonitor", _copy);
        inv.deleteInvObject("PMMonitor", _oid);
        assertTrue(reportSetup(_oid, _subscription).isEmpty());
        assertTrue(reportSetup(_copy, _copySubscription).isEmpty());
        _file.delete();
    }

    @Test
    void addAndRemoveTargetTasksChangeTheTargetsOfANamedMonitorAndItsServiceDefinition() throws Exception
    {
        // Task rules add and remove a port target of a monitor found by name, and also set up a
        // service definition keyed by the external ID.
        String _name = "task-" + System.nanoTime();
        String _oid = ((IInvObject54) create(_name, device1)).getOID();
        // The first port of device1 is the subject added to, then removed from, the monitor.
        String _port = DeviceInventory.getDevice(device1).getPortOIDs().get(0);
        String _service = "service-" + System.nanoTime();
        // Add runs before Remove: after Add the monitor has 2 target states (device1 and the
        // port), and after Remove it is back to 1.
        for (String _rule : new String[] {"AddTargetRule", "RemoveTargetRule"})
        {
            // the task rules name no param set: the launcher takes the one their AbstractRule types
            String _out = HostLauncher.boot().command("rule com.obviro.broadscope.monitor.task." + _rule + " monitorName="
                + _name + " equipMgrOID=" + device1 + " externalID=" + _service + " subjectOIDs=" + _port);
            // Launcher failures print output starting with "error", so a clean run must not.
            assertFalse(_out.startsWith("error"), _out);
            assertEquals(_rule.startsWith("Add") ? 2 : 1, targetStates(_oid).size(), _rule);
            if (_rule.startsWith("Add"))
            {
                // the service definition of the external ID: the monitor, its target and attributes
                GetMonitorServiceDefinitionParamSet _definition = new GetMonitorServiceDefinitionParamSet();
                // The service is looked up by the external ID passed to AddTargetRule.
                _definition.setServiceOID(_service);
                new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.GetMonitorServiceDefs", _definition);
                assertEquals(List.of(_oid), _definition.getAPMServiceDefinition().getMonitorOIDs());
                assertEquals(List.of(_port), _definition.getAPMServiceDefinition().getMonitorTargets(_oid));
                assertFalse(_definition.getAPMServiceDefinition().getMonitorAttributeDefs(_oid).isEmpty());
                // printed by the launcher by its bean properties, each monitor's attributes and targets among them
                _out = HostLauncher.boot().command("rule com.obviro.broadscope.monitor.GetMonitorServiceDefs serviceOID="
                    + _service);
                // The printed form is matched in full, with the attribute defs taken from the
                // typed call so both views must agree.
                assertTrue(_out.contains("APMServiceDefinition=APMServiceDefinition{monitorAttributeDefs={" + _oid + "="
                    + _definition.getAPMServiceDefinition().getMonitorAttributeDefs(_oid) + "}, monitorOIDs=[" + _oid
                    + "], monitorTargets={" + _oid + "=[" + _port + "]}}"), _out);
            }
        }
        inv.deleteInvObject("PMMonitor", _oid);
    }

    /** A file of the object in java.beans.XMLDecoder's XML, named as the launcher takes it (@path). */
    private static String xml(String pObject) throws Exception
    {
        // The temp file is deleted when the JVM exits, because callers keep only the returned
        // "@path" string.
        File _file = File.createTempFile("pm-object", ".xml");
        _file.deleteOnExit();
        // Wraps the object XML in the <java> root element that java.beans.XMLDecoder reads.
        Files.writeString(_file.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<java>" + pObject + "</java>\n");
        return "@" + _file.getPath();
    }

    /** The XML of a list of polling targets, each a key and the subject and equipment of its monitor context or null. */
    private static String targetsXml(String... pKeySubjectEquipment)
    {
        // Builds XMLDecoder XML for an ArrayList of PollingTarget objects, each made from a key
        // string.
        StringBuilder _xml = new StringBuilder("<object class=\"java.util.ArrayList\">");
        // Arguments come in triples of key, subject, and equipment, so their count must be a
        // multiple of 3. For ("a", d1, d1, "b", d2, d2) two targets are built.
        for (int i = 0; i < pKeySubjectEquipment.length; i += 3)
        {
            _xml.append("<void method=\"add\"><object class=\"com.obviro.polling.PollingTarget\"><string>")
                .append(pKeySubjectEquipment[i]).append("</string>");
            // The MonitorPollingContext is attached only when the equipment is non-null; ("k",
            // null, null) gives a target with a key and no context.
            if (pKeySubjectEquipment[i + 2] != null)
            {
                // The context is set under the key MonitorCTX, with subjectOID and equipMgrOID as
                // bean properties.
                _xml.append("<void method=\"setContext\"><string>MonitorCTX</string>")
                    .append("<object class=\"com.obviro.broadscope.monitor.MonitorPollingContext\">")
                    .append("<void property=\"subjectOID\"><string>").append(pKeySubjectEquipment[i + 1]).append("</string></void>")
                    .append("<void property=\"equipMgrOID\"><string>").append(pKeySubjectEquipment[i + 2])
                    .append("</string></void></object></void>");
            }
            // Each target closes its object and add elements whether or not a context was written.
            _xml.append("</object></void>");
        }
        return _xml.append("</object>").toString();
    }

    /** The XML of an OCI request whose in-params are the object's XML. */
    private static String requestXml(String pInParams)
    {
        // Wraps the given object XML as the inParams property of an OCIRequest, the request form
        // the key-value and context rules read.
        return "<object class=\"com.obviro.component.oci.transport.OCIRequest\"><void property=\"inParams\">" + pInParams
            + "</void></object>";
    }

    private static OWSet<String> targetStates(String pMonitorOID) throws Exception
    {
        // Asks for the target state OIDs of a monitor, including implicit ones such as the devices
        // of a group.
        GetMonitorTargetStateOIDsParamSet _states = new GetMonitorTargetStateOIDsParamSet();
        _states.setMonitorOID(pMonitorOID);
        _states.setIncludeImplicit(true);
        new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.GetMonitorTargetStateOIDs", _states);
        return _states.getTargetStateOIDs();
    }

    @Test
    void compositeSubjectsOfAnEquipmentComeFromItsKeyedTargets() throws Exception
    {
        // Creates a monitor and reads it back fresh from the inventory before changing its
        // targets.
        IMonitor63 _monitor = (IMonitor63) inv.getInvObject("PMMonitor", ((IInvObject54) create(name("keyed"), device1)).getOID());
        MonitorTargetNP _keyed = target(device1);
        _keyed.setSubjectKeyType("ifIndex");
        _keyed.setSubjectKeyValue("7");
        // The only target is device1 keyed by ifIndex 7, replacing the plain device target.
        _monitor.setTargets(List.of(_keyed));
        inv.saveInvObject((IInvObject54) _monitor);
        GetMonitorCompositeSubjectsParamSet _params = new GetMonitorCompositeSubjectsParamSet();
        _params.setEquipmentOID(device1);
        new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.GetMonitorCompositeSubjects", _params);
        // A composite subject is the equipment OID, key type, and key value joined by "~", here
        // device1~ifIndex~7.
        assertTrue(_params.getCompositeSubjectOIDs().contains(device1 + "~ifIndex~7"), "" + _params.getCompositeSubjectOIDs());
        inv.deleteInvObject("PMMonitor", ((IInvObject54) _monitor).getOID());
    }

    @Test
    void membershipRefreshFollowsTheSubcomponentAndPortFiltersOfAnEquipment() throws Exception
    {
        // Membership refresh with an equipment filter: first with no port filter, then with a
        // filter on a port's name.
        IMonitor63 _monitor = read(((IInvObject54) create(name("filtered"), device2)).getOID());
        // The filters are keyed by equipment OID. A null value for device1 adds it with no
        // filters, and its two ports then become subjects next to device2.
        Map<String, Map<String, InvFilterNPC>> _filters = new HashMap<String, Map<String, InvFilterNPC>>();
        _filters.put(device1, null);
        _monitor.setFilters(_filters);
        inv.saveInvObject((IInvObject54) _monitor);
        String _oid = ((IInvObject54) _monitor).getOID();

        // With no filter, the expected subjects are device2 and device1's first two ports, not
        // device1 itself.
        List<String> _ports = DeviceInventory.getDevice(device1).getPortOIDs();
        Set<String> _all = Set.of(device2, _ports.get(0), _ports.get(1));
        assertEquals(_all, refreshedSubjects(_oid, _all));

        // a port filter on the device's port name keeps the port it selects, the other goes
        InvFilterNPC _portFilter = new InvFilterNPC();
        _portFilter.setName("Port filter");
        _portFilter.setEntityType(InventoryRegistry.getEntityType("Port"));
        // The criterion compares the Port name with the name stored for the second port in the
        // device's ports map, so only that port matches.
        _portFilter.setFilterCriteria(new InvFilterCriteriaNPC(inv.getInvAttribute("RedCell.Config.Port_Name"),
            ComparativeOperator.EQUAL, DeviceInventory.getDevice(device1).getPorts().get(_ports.get(1))));
        // The monitor is read again after the earlier save before its filters are changed and
        // saved a second time.
        _monitor = read(_oid);
        // The same map is reused: device1 now maps the entity type "Port" to the filter, and
        // device2's entry is unchanged.
        _filters.put(device1, Map.of("Port", _portFilter));
        _monitor.setFilters(_filters);
        inv.saveInvObject((IInvObject54) _monitor);
        Set<String> _filtered = Set.of(device2, _ports.get(1));
        assertEquals(_filtered, refreshedSubjects(_oid, _filtered));
        inv.deleteInvObject("PMMonitor", _oid);
    }

    /**
     * The subjects of the monitor's enabled targets after a refresh of its membership. A save
     * refreshes it too, asynchronously, and a refresh finding that one running returns at once: the
     * refresh is repeated (for up to ten seconds) until the subjects are the expected ones.
     */
    private static Set<String> refreshedSubjects(String pMonitorOID, Set<String> pExpected) throws Exception
    {
        Set<String> _found = null;
        // At most 50 passes. The loop stops when the found set equals the expected one and returns
        // the last set found either way, so the assertion shows it.
        for (int i = 0; i < 50 && !pExpected.equals(_found); i++)
        {
            // The first pass does not sleep, and each later pass waits 200 ms, so at most 49
            // waits, 9.8 s in all.
            Thread.sleep(i == 0 ? 0 : 200);
            UpdateMonitorMembershipParamSet _params = new UpdateMonitorMembershipParamSet();
            _params.setMonitorOIDs(new ArrayList<String>(List.of(pMonitorOID)));
            new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.UpdateMonitorMembership", _params);
            // The subject rule reuses the target-state param set, and its answer is read from
            // getTargetStateOIDs.
            GetMonitorTargetStateOIDsParamSet _subjects = new GetMonitorTargetStateOIDsParamSet();
            _subjects.setMonitorOID(pMonitorOID);
            _subjects.setIncludeImplicit(true);
            new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.GetMonitorSubjectOIDs", _subjects);
            _found = new HashSet<String>(_subjects.getTargetStateOIDs());
        }
        return _found;
    }

    @Test
    void restoreDefaultsPutsBackTheSeededSettingsOfALoadedSeedMonitor() throws Exception
    {
        FetchSeedMonitorsParamSet _seeds = new FetchSeedMonitorsParamSet();
        new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.FetchSeedMonitors", _seeds);
        SeedMonitor _loaded = null;
        // The last seed reporting getLoaded true is chosen; the assertion after the loop requires
        // at least one.
        for (SeedMonitor _seed : _seeds.getSeedMonitors())
        {
            _loaded = _seed.getLoaded() ? _seed : _loaded;
        }
        assertNotNull(_loaded, "a seed monitor installed at start");
        // The first restore sets the seeded values, so the interval read next is the default.
        restore(_loaded);
        IInvObject54 _monitor = inv.getInvObject("PMMonitor", _loaded.getMonitorOID());
        // The original interval is kept, changed to 42 and saved, and must come back after the
        // second restore.
        Object _interval = _monitor.readProperty(P + "PollingInterval");
        _monitor.storeProperty(P + "PollingInterval", 42);
        inv.saveInvObject(_monitor);
        assertEquals(42, inv.getInvObject("PMMonitor", _loaded.getMonitorOID()).readProperty(P + "PollingInterval"));
        restore(_loaded);
        assertEquals(_interval, inv.getInvObject("PMMonitor", _loaded.getMonitorOID()).readProperty(P + "PollingInterval"));
    }

    private static void restore(SeedMonitor pSeed) throws Exception
    {
        RestoreMonitorDefaultsParamSet _params = new RestoreMonitorDefaultsParamSet();
        // No seed is loaded anew; only the seed's handle OID is updated back to its defaults.
        _params.setLoadOIDs(new ArrayList<String>());
        _params.setUpdateOIDs(new ArrayList<String>(List.of(pSeed.getHandle().getOID())));
        new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.RestoreMonitorDefaults", _params);
    }

    @Test
    void templatesOfTheConfigurationAreListedAndFetchedByName() throws Exception
    {
        MonitorTemplate _template = new MonitorTemplate();
        _template.setMonitorName("Loopback ping");
        _template.setMonitorTypeID("ICMPMonitor");
        File _root = Files.createTempDirectory("oware").toFile();
        // Templates are read from owareapps/test/config under the temporary user root set below.
        File _config = new File(_root, "owareapps/test/config");
        _config.mkdirs();
        Files.writeString(new File(_config, MonitorTemplate.class.getName() + ".xml").toPath(),
            OWDataXMLUtility.toXML(List.of(_template), true));
        String _userRoot = System.getProperty("OWARE_USER_ROOT");
        System.setProperty("OWARE_USER_ROOT", _root.getPath());
        try
        {
            GetMonitorTemplatesEvent _all = new GetMonitorTemplatesEvent();
            new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.GetMonitorTemplates", _all);
            // The listing is keyed by monitor type and template name joined by "~", giving only
            // "ICMPMonitor~Loopback ping".
            assertEquals(Set.of("ICMPMonitor~Loopback ping"), _all.getTemplates().keySet());
            GetMonitorTemplateEvent _one = new GetMonitorTemplateEvent();
            // A single template is fetched by its name alone, and its type must come back.
            _one.setTemplateID("Loopback ping");
            new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.GetMonitorTemplate", _one);
            assertEquals("ICMPMonitor", _one.getTemplate().getMonitorTypeID());
        }
        finally
        {
            System.setProperty("OWARE_USER_ROOT", _userRoot);
        }
    }

    @Test
    void aMonitorViewIsExportedAsCsv() throws Exception
    {
        String _name = name("view");
        String _oid = ((IInvObject54) create(_name, device1)).getOID();
        // a value holding a comma is quoted
        String _quotedName = name("view, quoted");
        String _quotedOID = ((IInvObject54) create(_quotedName, device1)).getOID();
        ExportMonitorViewParamSet _params = new ExportMonitorViewParamSet();
        InvFilterNPC _filter = new InvFilterNPC();
        _filter.setEntityType(InventoryRegistry.getEntityType("PMMonitor"));
        _params.setFilter(_filter);
        OWBaseVector<InvAttributeNPC> _attributes = new OWBaseVector<InvAttributeNPC>(InvAttributeNPC.class);
        _attributes.add(inv.getInvAttribute(P + "Name"));
        _attributes.add(inv.getInvAttribute(P + "MonitorTypeID"));
        _params.setInvAttributes(_attributes);
        new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.commandhandler.ExportMonitorView", _params);
        // The export text is split on newlines, and the first line is the header.
        List<String> _lines = List.of(_params.getText().split("\n"));
        // Header cells are the attribute short names without the P prefix, in the order the
        // attributes were added.
        assertEquals("Name,MonitorTypeID", _lines.get(0));
        assertTrue(_lines.contains(_name + ",ICMPMonitor"), _lines.toString());
        // A name containing a comma is written between double quotes, while the type next to it is
        // not.
        assertTrue(_lines.contains("\"" + _quotedName + "\",ICMPMonitor"), _lines.toString());
        inv.deleteInvObject("PMMonitor", _oid);
        inv.deleteInvObject("PMMonitor", _quotedOID);
    }

    @Test
    void aGroupTargetIsKeptAsMonitorGroupAndItsDevicesBecomeImplicitTargets() throws Exception
    {
        // the group of the device file
        String _group = Group.class.getName() + "::edge";
        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        // A group OID given as a target is kept as a monitor group.
        String _oid = ((IInvObject54) create(name("grouped"), device1, _group)).getOID();
        Set<String> _groups = new HashSet<String>();
        // Gathers the group OIDs of the monitor's MonitorGroup values; the only one must be the
        // edge group.
        for (MonitorGroup _monitorGroup : MonitorGroupHelper.getGroupsByMonitor(_oid, _bom).values())
        {
            _groups.add(_monitorGroup.getGroupOID());
        }
        assertEquals(Set.of(_group), _groups);
        // The group's devices become implicit targets, so after a refresh the subjects are both
        // devices.
        assertEquals(Set.of(device1, device2), refreshedSubjects(_oid, Set.of(device1, device2)));
        inv.deleteInvObject("PMMonitor", _oid);
    }

    @Test
    void keyValuesOfAnEquipmentAreTheVRFNamesItAnswers() throws Exception
    {
        // VRFs "blue" and "red" in the device's VRF table, named by their octets in the instance
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", "1.3.6.1.3.118.1.2.2.1.5.4.98.108.117.101 INTEGER 1\n"
            + "1.3.6.1.3.118.1.2.2.1.5.3.114.101.100 INTEGER 1\n");
        // The request names the VRF monitor type and one equipment OID in an OWSet, wrapped as an
        // OCI request.
        String _request = requestXml("<object class=\"com.obviro.redcell.rci.monitor.GetKeyValuesParams\">"
            + "<void property=\"monitorTypeID\"><string>VRFMonitor</string></void><void property=\"entityOIDs\">"
            + "<object class=\"com.obviro.runtime.OWSet\"><void method=\"add\"><string>" + device1
            + "</string></void></object></void></object>");
        String _out = HostLauncher.boot().command("rule com.obviro.broadscope.monitor.GetMonitorKeyValues request=" + xml(_request));
        assertTrue(_out.contains("success=true"), _out);
        // The two names may come back in either order.
        assertTrue(_out.matches("(?s).*entityOIDs=\\[(blue, red|red, blue)\\].*"), _out);
    }

    @Test
    void keyValuesOfAY1731LossMonitorAreTheLossOperationsOnly() throws Exception
    {
        // operation 5 is a jitter operation (RTT type 9), operation 7 a Y.1731 loss one (24)
        MonitorTypeRun.write(MonitorTypeRun.DEVICE + ".snmp", "1.3.6.1.4.1.9.9.42.1.2.1.1.4.5 INTEGER 9\n"
            + "1.3.6.1.4.1.9.9.42.1.2.1.1.4.7 INTEGER 24\n");
        // This request gives a monitor key type instead of a monitor type ID.
        String _request = requestXml("<object class=\"com.obviro.redcell.rci.monitor.GetKeyValuesParams\">"
            + "<void property=\"monitorKeyType\"><string>CiscoY1731Loss</string></void><void property=\"entityOIDs\">"
            + "<object class=\"com.obviro.runtime.OWSet\"><void method=\"add\"><string>" + device1
            + "</string></void></object></void></object>");
        String _out = HostLauncher.boot().command("rule com.obviro.broadscope.monitor.GetMonitorKeyValues request=" + xml(_request));
        // Only operation 7 is a key value; operation 5 is left out.
        assertTrue(_out.contains("entityOIDs=[7]"), _out);
    }

    @Test
    void authenticationsAreTheICMPCredentialsOfTheTargetsEquipment() throws Exception
    {
        // Two targets whose subject and equipment are each device; the target list is passed as a
        // file.
        String _out = HostLauncher.boot().command("rule com.obviro.broadscope.monitor.GetAuthentications targets="
            + xml(targetsXml("a", device1, device1, "b", device2, device2)));
        assertTrue(_out.contains("targets=null"), _out);
        // the second device has no credentials
        assertTrue(_out.contains("credentials={" + device1 + "=["), _out);
        // device2 must not appear anywhere in the output, including its credentials.
        assertFalse(_out.contains(device2), _out);
    }

    @Test
    void targetContextOfAnSNMPInterfaceMonitorHoldsStateAddressAndIfIndex() throws Exception
    {
        // The SNMP interface config gets one data type, ifInOctets, before the monitor is created
        // with it.
        SNMPMonitorConfig _config = (SNMPMonitorConfig) MonitorTypeRun.workerConfig("PM:SNMPInterfaceMonitor");
        SNMPDataType _octets = new SNMPDataType();
        _octets.setName("ifInOctets");
        _octets.setOID("1.3.6.1.2.1.2.2.1.10");
        _octets.setSyntax("INTEGER");
        _octets.setMetaSyntax("Counter32");
        _octets.setType("OBJECT-TYPE");
        _config.setSNMPDefs(new ArrayList<SNMPDataType>(List.of(_octets)));
        // The target is given as the device address with "/2"; the assertions below tie it to
        // device1's second port and interface index 2.
        MonitorObject _monitor = MonitorTypeRun.create("SNMPInterfaceMonitor", _config, MonitorTypeRun.DEVICE + "/2");
        try
        {
            // the subscription and the targets (a target without a monitor state is dropped) as files
            String _subscription = "<object class=\"oware.polling.PollingSubscription\"><void property=\"OID\"><string>"
                + _monitor.getSubscriptionOID() + "</string></void><void property=\"workerConfig\">"
                + "<object class=\"com.obviro.broadscope.monitor.snmp.SNMPMonitorConfig\"/></void></object>";
            // The monitor's first target state is the key of the first polling target.
            String _state = targetStates(_monitor.getOID()).get(0);
            // The second target's key is a MonitorEquipState OID with no state behind it, and both
            // targets have null contexts.
            String _out = HostLauncher.boot().command("rule com.obviro.broadscope.monitor.InitializeTargetContext "
                + "monitorTypeID=SNMPInterfaceMonitor subscription=" + xml(_subscription) + " pollingTargets="
                + xml(targetsXml(_state, null, null, "com.obviro.broadscope.monitor.MonitorEquipState::0", null, null)));
            assertFalse(_out.contains("MonitorEquipState::0"), _out);
            // The kept target prints with its state key, then the subject port OID, the address,
            // and the interface index in its SNMP context.
            assertTrue(_out.contains("PollingTarget[" + _state + " "), _out);
            assertTrue(_out.contains("SOID=" + DeviceInventory.getDevice(device1).getPortOIDs().get(1)), _out);
            assertTrue(_out.contains("IP=" + MonitorTypeRun.DEVICE), _out);
            assertTrue(_out.contains("PM:SNMPCtx={InterfaceIndex=2"), _out);
        }
        finally
        {
            MonitorTypeRun.deleteCreated();
        }
    }

    /** The XML of an OCI request of target context: the worker config's and the targets' XML. */
    private static String contextRequestXml(String pWorkerConfig, String pTargets)
    {
        return requestXml("<object class=\"com.obviro.redcell.rci.monitor.InitializeTargetContextParams\">"
            + "<void property=\"workerConfig\">" + pWorkerConfig + "</void><void property=\"pollingTargets\">" + pTargets
            + "</void></object>");
    }

    @Test
    void compatibleEntitiesAndTheKPIAndQoSContextRulesTakeTheirRequestsFromFiles() throws Exception
    {
        HostLauncher _host = HostLauncher.boot();
        // The test driver is registered for the service rules, and the finally block unregisters
        // it so that later tests do not see it.
        DDIAdaptorFactory.registerDriver(ServiceEnumSetupRule.class.getName(), ServiceSetupRule.class.getName());
        try
        {
            // the devices of the group whose driver answers the KPI query
            String _out = _host.command("rule com.obviro.broadscope.monitor.kpi.KPIGetCompatibleEntitiesRule request=" + xml(
                requestXml("<object class=\"com.obviro.redcell.rci.monitor.GetCompatibleEntitiesParams\">"
                + "<void property=\"entityOIDs\"><object class=\"com.obviro.runtime.OWSet\"><void method=\"add\"><string>"
                + Group.class.getName() + "::lab</string></void></object></void></object>")));
            // Both lab group devices are compatible, in either order.
            assertTrue(_out.contains("entityOIDs=[" + device1 + ", " + device2 + "]")
                || _out.contains("entityOIDs=[" + device2 + ", " + device1 + "]"), _out);

            // the configured KPIs that the driver supports, in the target's KPI context
            _out = _host.command("rule com.obviro.broadscope.monitor.kpi.KPIContextRule request=" + xml(contextRequestXml(
                "<object class=\"com.obviro.broadscope.monitor.kpi.KPIMonitorConfig\"><void property=\"KPIDefs\">"
                + "<object class=\"java.util.ArrayList\"><void method=\"add\"><object class=\""
                + KPIDataType.class.getName() + "\"><void property=\"name\"><string>PM_KPI_Test_CPUUtilization</string>"
                + "</void></object></void></object></void></object>", targetsXml("t1", device1, device1))));
            // Only the configured KPI that the driver supports appears in the context's Attrs.
            assertTrue(_out.contains("Attrs=[PM_KPI_Test_CPUUtilization]"), _out);

            // the interface index of a port target
            String _port = DeviceInventory.getDevice(device1).getPortOIDs().get(1);
            // The target's subject is device1's second port and its equipment is device1, so the
            // context carries that port's interface index, 2.
            _out = _host.command("rule com.obviro.broadscope.monitor.qos.QOSContextRule request=" + xml(contextRequestXml(
                "<object class=\"com.obviro.broadscope.monitor.qos.QOSMonitorConfig\"/>", targetsXml("p2", _port, device1))));
            assertTrue(_out.contains("PM:SNMPCtx={InterfaceIndex=2}"), _out);
        }
        finally
        {
            DDIAdaptorFactory.unregisterDriver(ServiceSetupRule.class.getName());
        }
    }

    @Test
    void previewNodesOfAMonitorsTargetsComeFromTheProviderBoundUnderTheirEntityType() throws Exception
    {
        String _oid = ((IInvObject54) create(name("preview"), device1, device2)).getOID();
        HostLauncher _host = HostLauncher.boot();
        String _state = targetStates(_oid).get(0);
        // a root node for the target state, none for an unknown OID
        String _out = _host.command("preview PMMonitorEqState roots " + _state + " com.obviro.broadscope.monitor.MonitorEquipState::0");
        // One root node for the known state OID, none for the unknown one, and the root node is
        // printed with type=0.
        assertTrue(_out.startsWith("nodes=1") && _out.contains("oid=" + _state + ",") && _out.contains("type=0"), _out);
        // the monitor's two targets; then the equipment at the other end of one
        String _children = "preview PMMonitorEqState children associationDefOID=PMPMMonitorEquipment parentOid=" + _oid;
        // Children of the monitor through the monitor-equipment association, asked for with
        // type=6, must be two nodes of type 7.
        _out = _host.command(_children + " type=6");
        assertTrue(_out.startsWith("nodes=2") && _out.contains("type=7"), _out);
        // Asking again with type=7 and one state OID must give one node of type 2.
        _out = _host.command(_children + " type=7 oid=" + _state);
        assertTrue(_out.startsWith("nodes=1") && _out.contains("type=2"), _out);
        inv.deleteInvObject("PMMonitor", _oid);
    }

    @Test
    void latestPollingResultOfAMonitorLeavesOutAvailability() throws Exception
    {
        MonitorObject _monitor = MonitorTypeRun.create("ICMPMonitor", MonitorTypeRun.workerConfig("PM:ICMPMonitor"),
            MonitorTypeRun.DEVICE);
        try
        {
            MonitorTypeRun.poll(_monitor);
            // After one poll, exactly one Availability result exists for the monitor.
            assertEquals(1, MonitorTypeRun.latest(_monitor, "Availability").size());
            String _state = targetStates(_monitor.getOID()).get(0);
            // The latest Availability result of the first target state; its polled time is the
            // time the detail rule is asked about.
            PollingResult _availability = Factory.getInstance(IPollingResultsDAO.class)
                .getLatestPollingResult(_monitor.getSubscriptionOID(), _state, "Availability", 1);
            GetLatestPollingResultEvent _params = new GetLatestPollingResultEvent();
            _params.setMonitorOID(_monitor.getOID());
            _params.setEntityOID(_state);
            // The rule is asked about that same time and must return PktsRecvd but not
            // Availability.
            _params.setTime(_availability.getPolled());
            new OWRuleEngineClient().callRule("com.obviro.broadscope.monitor.detail.GetLatestPollingResult", _params);
            Set<String> _attributes = new HashSet<String>();
            for (Object _result : _params.getPollingResults())
            {
                _attributes.add(((PollingResult) _result).getAttribute());
            }
            assertTrue(_attributes.contains("PktsRecvd"), _attributes.toString());
            // The set holds every attribute the rule returned, so the message shows the full list
            // on failure.
            assertFalse(_attributes.contains("Availability"), _attributes.toString());
        }
        finally
        {
            MonitorTypeRun.deleteCreated();
        }
    }
}
