package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.CalculationConfigNP;
import com.obviro.broadscope.pmi.monitor.IMonitorWorkerConfig;
import com.obviro.broadscope.pmi.monitor.MonitorMgrFactory;
import com.obviro.broadscope.pmi.monitor.MonitorTemplate;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.polling.PollingResult;
import com.obviro.broadscope.retention.IRetentionPolicyDefs;
import com.obviro.common.binder.Factory;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMQueryAllByClass;
import com.obviro.host.HostLauncher;
import com.obviro.polling.PollingEngine;
import com.obviro.redcell.inventory.equipment.DeviceResyncRunner;
import com.obviro.redcell.rci.inventory.base.InventoryMgr;
import com.obviro.redcell.rci.inventory.equipment.DeviceInventory;
import com.obviro.redcell.rci.monitor.MonitorTargetNP;
import com.obviro.runtime.OWBaseBean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.LockSupport;

/**
 * Test support for the monitor types: a device stand-in on this machine (devices, credentials and
 * SNMP answers in a temporary folder), a monitor of a type made the way the inventory makes one,
 * one polling execution through the polling engine, and the results read back from the DAO.
 */
public final class MonitorTypeRun
{
    /** The device stand-in: 127.0.0.1 with ports 1 and 2, and 127.0.0.2 without credentials; groups edge (127.0.0.2)
     *  and lab (both). */
    public static final String DEVICE = "127.0.0.1";
    /**
     * The credentials file written by boot holds settings only under the manager key built from
     * DEVICE, so this device gets no ICMP or SNMP settings.
     */
    public static final String NO_CREDENTIALS = "127.0.0.2";

    private static File dir;

    /**
     * Start of the last poll, truncated to a whole second; latest keeps only results polled at or
     * after it, and 0 keeps any result.
     */
    private static long lastPoll;

    /**
     * End time of the last poll in milliseconds; 0 means no poll since the last create, so the
     * next poll counts as the first.
     */
    private static long lastPollEnd;

    /**
     * OIDs of the monitors made by create, shared by all tests of the run until deleteCreated
     * empties it.
     */
    private static final List<String> created = new ArrayList<String>();

    private MonitorTypeRun()
    {
    }

    /** Boots the host once and points the device stand-in at the test's device files (again on each
     *  call, since other tests of the same run point it at theirs). */
    public static synchronized void boot() throws Exception
    {
        // The folder and its files are made only once per run; later calls only point the system
        // properties at them again.
        if (dir == null)
        {
            dir = Files.createTempDirectory("pm-devices").toFile();
            // DEVICE is listed with ifIndexes 1 and 2 and NO_CREDENTIALS with none; each group
            // line names a group and its member addresses.
            write("devices.txt", DEVICE + " router 1.3.6.1.4.1.9.1.1 1 2\n" + NO_CREDENTIALS
                + " router 1.3.6.1.4.1.9.1.1\ngroup edge " + NO_CREDENTIALS + "\ngroup lab " + DEVICE + " " + NO_CREDENTIALS + "\n");
            String _mgr = "RedCell.Config.EquipmentManager\\:\\:" + (127L << 24 | 1L);
            write("credentials.properties", _mgr + ".ICMP.address=" + DEVICE + "\n" + _mgr + ".SNMP.address="
                + DEVICE + "\n" + _mgr + ".SNMP.version=2\n" + _mgr + ".SNMP.community=public\n");
        }
        System.setProperty("oware.devices.file", new File(dir, "devices.txt").getPath());
        System.setProperty("oware.credentials", new File(dir, "credentials.properties").getPath());
        System.setProperty("oware.snmp.device.dir", dir.getPath());
        // The properties must be set before the host boots and before the inventory is reset and
        // resynced, so that both read this test's files.
        HostLauncher.boot();
        DeviceInventory.reset();
        DeviceResyncRunner.resync();
    }

    /** Writes a file of the device stand-in (e.g. 127.0.0.1.snmp, lines of "oid TYPE value"). */
    public static void write(String pName, String pText) throws Exception
    {
        // The file is replaced on each call, so a test's .snmp file holds only the answers it last
        // wrote.
        Files.write(new File(dir, pName).toPath(), pText.getBytes("UTF-8"));
    }

    /** The worker config that APMServerModule binds under the key, as the monitor form gets it. */
    public static OWBaseBean workerConfig(String pKey)
    {
        // Each call makes a new config from the binding, so a test can change it without touching
        // the configs of other tests.
        return (OWBaseBean) Factory.getNamedInstance(IMonitorWorkerConfig.class, pKey).createWorkerConfig();
    }

    /**
     * A new enabled monitor of the type, with the worker its setup rule registered, polled data
     * retained, on the devices at the addresses; saved through the inventory.
     */
    public static MonitorObject create(String pTypeID, OWBaseBean pWorkerConfig, String... pAddresses)
        throws Exception
    {
        // A null calculation config means the monitor gets no calculations.
        return create(pTypeID, pWorkerConfig, null, pAddresses);
    }

    /** The same, with calculations of the polled values. */
    public static MonitorObject create(String pTypeID, OWBaseBean pWorkerConfig, CalculationConfigNP pCalculations,
        String... pAddresses) throws Exception
    {
        MonitorTemplate _template = new MonitorTemplate();
        _template.setMonitorTypeID(pTypeID);
        // The worker class is the one the type's adaptor records, so the monitor uses the same
        // worker a monitor created through the manager would.
        _template.setDelegateWorkerType(MonitorMgrFactory.getMonitorMgr().getMonitorTypeAdaptor(pTypeID)
            .getString("WorkerClassName"));
        _template.setDelegateWorkerConfig(pWorkerConfig);
        // Availability, polled and calculated data are all retained, so every result a test reads
        // is committed to the DAO.
        MonitorRetentionConfigNP _retention = new MonitorRetentionConfigNP();
        _retention.setAvailability(true);
        _retention.setPolledData(true);
        _retention.setCalculatedData(true);
        _template.setRetentionConfig(_retention);
        _template.setCalculationConfig(pCalculations);

        InventoryMgr _inv = new InventoryMgr();
        MonitorObject _monitor = (MonitorObject) _inv.createInvObject("PMMonitor");
        _monitor.updateMonitorObject(_template);
        // The nanosecond suffix keeps the names of monitors of one type distinct across tests of
        // the same run.
        _monitor.storeProperty("com.obviro.broadscope.monitor.Monitor_Name", pTypeID + "-" + System.nanoTime());
        _monitor.storeProperty("com.obviro.broadscope.monitor.Monitor_RetentionPolicyOID",
            IRetentionPolicyDefs.DEFAULT_RETENTION_POLICY_OID);
        List<MonitorTargetNP> _targets = new ArrayList<MonitorTargetNP>();
        for (String _address : pAddresses)
        {
            // an address names the device, address/ifIndex one of its ports, address~keyType~keyValue a
            // keyed subject of the device (e.g. a VRF by name) or address/ifIndex~keyType~keyValue one of
            // the port (e.g. a QoS object), an OID that entity
            String[] _key = _address.split("~");
            String[] _parts = _key[0].split("/");
            DeviceInventory.Device _device = DeviceInventory.getDeviceByAddress(_parts[0]);
            MonitorTargetNP _target = new MonitorTargetNP();
            // An address that is no device, such as another monitor's OID, is used whole as both
            // the manager and the subject OID, and any suffix it has stays in it.
            if (_device == null)
            {
                _target.setEquipMgrOID(_address);
                _target.setSubjectOID(_address);
                _targets.add(_target);
                continue;
            }
            _target.setEquipMgrOID(_device.getOID());
            _target.setSubjectOID(_device.getOID());
            // The key type and value are set only when both are given; "address~keyType" alone
            // sets neither.
            if (_key.length > 2)
            {
                _target.setSubjectKeyType(_key[1]);
                _target.setSubjectKeyValue(_key[2]);
            }
            // The ports map holds each port's OID against its ifIndex; the subject becomes the
            // port whose ifIndex matches, and stays the device when none matches or no ifIndex was
            // given.
            for (Map.Entry<String, String> _port : _device.getPorts().entrySet())
            {
                if (_parts.length > 1 && _port.getValue().equals(_parts[1]))
                {
                    _target.setSubjectOID(_port.getKey());
                }
            }
            _targets.add(_target);
        }
        _monitor.setTargets(_targets);
        _inv.saveInvObject(_monitor);
        created.add(_monitor.getOID());
        // Resetting the end marks the next poll as the first after a create.
        lastPollEnd = 0L;
        return _monitor;
    }

    /** The target of a state as create names it: the device's address, address/ifIndex, address~keyType~keyValue
     *  or the OID. */
    private static String target(MonitorEquipState pState)
    {
        // Reverses the naming done by create, so the maps returned by the reads are keyed the way
        // the tests wrote their targets.
        DeviceInventory.Device _device = DeviceInventory.getDevice(pState.getEquipMgrOID());
        if (_device == null)
        {
            return pState.getSubjectOID();
        }
        String _port = _device.getPorts().get(pState.getSubjectOID());
        // The key part is added only when a key value is set, giving "address~keyType~keyValue" or
        // "address/ifIndex~keyType~keyValue".
        String _key = pState.getSubjectKeyValue() == null ? "" : "~" + pState.getSubjectKeyType() + "~"
            + pState.getSubjectKeyValue();
        return _device.getIPAddress() + (_port == null ? "" : "/" + _port) + _key;
    }

    /** Deletes the monitors made since the last call through the inventory, so none stays polled. */
    public static void deleteCreated() throws Exception
    {
        for (String _oid : created)
        {
            // Each deletion uses a new InventoryMgr; the list is cleared after the loop, so a
            // failing delete leaves the remaining OIDs in it.
            new InventoryMgr().deleteInvObject("PMMonitor", _oid);
        }
        created.clear();
    }

    /** One polling execution of each monitor's subscription; latest reads only what they polled (the
     *  results keep whole seconds, so a poll again in the second the last one ended in waits for the
     *  next; the first after create reads what the engine's execution on deploying the monitor polled
     *  too, as a worker that keeps state may leave the same data unposted on the next execution). */
    public static void poll(MonitorObject... pMonitors)
    {
        boolean _first = lastPollEnd == 0L;
        // lastPoll is the start of a whole second after the second in which the last poll ended.
        // Example: last end 9,700 ms and now 9,900 ms give max(9,900, 10,700) = 10,700, truncated
        // to 10,000, so the poll waits until 10,000. Now 10,400 gives the same 10,000, which has
        // already passed, so there is no wait.
        lastPoll = Math.max(System.currentTimeMillis(), lastPollEnd + 1000L) / 1000L * 1000L;
        // parkUntil may return early, so the time is checked again until the second has come.
        while (System.currentTimeMillis() < lastPoll)
        {
            LockSupport.parkUntil(lastPoll);
        }
        for (MonitorObject _monitor : pMonitors)
        {
            PollingEngine.getInstance().poll(_monitor.getSubscriptionOID());
        }
        lastPollEnd = System.currentTimeMillis();
        if (_first)
        {
            // After the first poll the reads accept results of any time, including those of the
            // execution run when the monitor was deployed.
            lastPoll = 0L;
        }
    }

    /**
     * The latest raw value of the attribute for each target (as create names it), waiting for the
     * commit of the last poll (the result transport sends its batch within ten seconds); a target
     * without one is left out. The poll's availability is waited for first: the DAO keeps a series asked
     * for before its first commit (a counter's, on the second poll) as unknown for 15 minutes.
     */
    public static Map<String, Double> latest(MonitorObject pMonitor, String pAttribute) throws Exception
    {
        // Waiting for Availability first is skipped only on that inner call, which stops the
        // recursion after one level.
        if (!"Availability".equals(pAttribute))
        {
            latest(pMonitor, "Availability");
        }
        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        // The states are read once, before the wait, and the loop only polls the DAO for their
        // results.
        List<MonitorEquipState> _states = _bom.getObjects(new OWBOMQueryAllByClass(MonitorEquipState.class.getName()))
            .getReturnObjects();
        IPollingResultsDAO _dao = Factory.getInstance(IPollingResultsDAO.class);
        Map<String, Double> _values = new TreeMap<String, Double>();
        // Retries every 250 ms for up to 45 seconds; on timeout the map keeps only the targets
        // that did get a result.
        for (long _end = System.currentTimeMillis() + 45000L; System.currentTimeMillis() < _end; Thread.sleep(250L))
        {
            int _targets = 0;
            for (MonitorEquipState _state : _states)
            {
                if (pMonitor.getOID().equals(_state.getMonitorOID()))
                {
                    _targets++;
                    PollingResult _r = _dao.getLatestPollingResult(pMonitor.getSubscriptionOID(),
                        _state.getHandle().getOID(), pAttribute, 1);
                    // A result older than lastPoll belongs to an earlier poll and is ignored; once
                    // a value is put it stays in the map on later rounds.
                    if (_r != null && _r.getPolled().getTime() >= lastPoll)
                    {
                        _values.put(target(_state), _r.getValue());
                    }
                }
            }
            // Stops as soon as every state of the monitor has a value; a monitor without states
            // gives 0 == 0 and returns an empty map at once.
            if (_values.size() == _targets)
            {
                break;
            }
        }
        return _values;
    }

    /** The error message of each target's state after the last poll (as create names the target). */
    public static Map<String, String> errors(MonitorObject pMonitor) throws Exception
    {
        // Only waits for the last poll's commit; its values are not used.
        latest(pMonitor, "Availability");
        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        List<MonitorEquipState> _states = _bom.getObjects(new OWBOMQueryAllByClass(MonitorEquipState.class.getName()))
            .getReturnObjects();
        Map<String, String> _errors = new TreeMap<String, String>();
        for (MonitorEquipState _state : _states)
        {
            if (pMonitor.getOID().equals(_state.getMonitorOID()))
            {
                // A state with no error message is put with a null value, so the map still lists
                // every target of the monitor.
                _errors.put(target(_state), _state.getErrorMessage());
            }
        }
        return _errors;
    }

    /** The latest raw values of a composite attribute of a target, by attribute and series. */
    public static Map<String, Double> latestSeries(MonitorObject pMonitor, String pAttribute, String pTarget)
        throws Exception
    {
        // The Availability wait makes sure the last poll is committed before the composite results
        // are read once, without retrying.
        latest(pMonitor, "Availability");
        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        List<MonitorEquipState> _states = _bom.getObjects(new OWBOMQueryAllByClass(MonitorEquipState.class.getName()))
            .getReturnObjects();
        IPollingResultsDAO _dao = Factory.getInstance(IPollingResultsDAO.class);
        Map<String, Double> _values = new TreeMap<String, Double>();
        for (MonitorEquipState _state : _states)
        {
            if (pMonitor.getOID().equals(_state.getMonitorOID())
                && target(_state).equals(pTarget))
            {
                for (PollingResult _r : _dao.getLatestCompositePollingResult(pMonitor.getSubscriptionOID(),
                    _state.getHandle().getOID(), pAttribute, 1))
                {
                    // Each result of the composite attribute is keyed by its own attribute name,
                    // for example the overall name and "name~CPU1"; lastPoll is not checked here.
                    _values.put(_r.getAttribute(), _r.getValue());
                }
            }
        }
        return _values;
    }
}
