/*
 * Commits MonitorEquipState rows for a fixed device OID and its port directly through the BOM. It
 * then drives the host with text commands that raise management-state and domain messages or
 * entity DELETE events. The rows of pmmonitorequipstatetbl for that device are read back with
 * plain JDBC. The rows helper renders each row as state/domain in a fixed order, so expected lists
 * can be compared whole. Each test deletes its states in a finally block because every test reuses
 * the same OIDs.
 */
package com.obviro.broadscope.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.OWOID;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.host.HostLauncher;
import com.obviro.redcell.rci.assocframework.AssociationUtilFactory;
import com.obviro.redcell.rci.assocframework.IECreateCAssociation;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The host's device management state and domain messages and its entity-state events, raised by
 * the launcher's commands, reaching the monitors' target states.
 */
class EquipmentStateMessagesTest
{
    /**
     * Fixed OIDs shared by all three tests, so each test relies on its finally block to leave no
     * rows for the next.
     */
    private static final String DEVICE = "RedCell.Config.EquipmentManager::4242";

    private static final String PORT = "RedCell.Config.Port::4242001";

    /**
     * Commits a state of the device for the given subject, all under one monitor OID. An
     * overriding state gets domain 3, the others 0, so rows shows them as Normal/3 and Normal/0.
     */
    private static MonitorEquipState state(IOWBOMClient pBOM, String pSubject, boolean pOverrideDomain) throws Exception
    {
        MonitorEquipState _state = new MonitorEquipState();
        _state.setEquipMgrOID(DEVICE);
        _state.setSubjectOID(pSubject);
        _state.setMonitorOID("com.obviro.broadscope.monitor.Monitor::4242");
        _state.setDeviceMgmtState("Normal");
        _state.setOverrideDomainID(pOverrideDomain);
        _state.setDomainID(pOverrideDomain ? 3 : 0);
        pBOM.commitObject(_state);
        return _state;
    }

    /** The management state and domain of the device's target states, the port's last. */
    private static List<String> rows() throws Exception
    {
        List<String> _rows = new ArrayList<String>();
        // Sorting by subject OID puts the device before the port, since its OID sorts first.
        // Within the device, the state without override comes before the overriding one, as the
        // expected lists assume.
        try (Connection _c = OWJDBCUtility.getConnection(); PreparedStatement _st = _c.prepareStatement(
            "select ow_devicemgmtstate, ow_domainid from pmmonitorequipstatetbl where ow_equipmgroid = ? "
                + "order by ow_subjectoid, ow_overridedomainid"))
        {
            _st.setString(1, DEVICE);
            try (ResultSet _rs = _st.executeQuery())
            {
                while (_rs.next())
                {
                    // The domain is read as a string, so domain 3 shows as Normal/3.
                    _rows.add(_rs.getString(1) + "/" + _rs.getString(2));
                }
            }
        }
        return _rows;
    }

    @Test
    void managementStateAndDomainMessagesUpdateTheTargetStates() throws Exception
    {
        HostLauncher _host = HostLauncher.boot();
        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        // Three states: the device without override, the device with its own domain, and the port.
        List<MonitorEquipState> _states = List.of(state(_bom, DEVICE, false), state(_bom, DEVICE, true), state(_bom, PORT, false));
        // Each command is a message class name followed by key=value fields. The reply reports how
        // many handlers the message reached.
        String _changed = "message com.obviro.redcell.inventory.equipment.DeviceMgmtStateChanged equipMgrOid=" + DEVICE;
        String _domain = "message com.obviro.redcell.interfaces.core.ap.DomainAssignmentChange entityId=";
        try
        {
            // A message without the old state is dropped.
            assertEquals("handlers=1", _host.command(_changed + " newMgmtState=Suspended").trim());
            assertEquals(List.of("Normal/0", "Normal/3", "Normal/0"), rows());

            // With the old state given, every state under the device, the port's included, moves
            // to Suspended.
            _host.command(_changed + " newMgmtState=Suspended oldMgmtState=Normal");
            _host.command(_domain + DEVICE + " entityType=EquipmentManager domainId=7");
            // The state with its own domain keeps it; a port's domain goes to the states of that subject.
            _host.command(_domain + PORT + " entityType=Port domainId=9");
            assertEquals(List.of("Suspended/7", "Suspended/3", "Suspended/9"), rows());

            // The batchId does not hold the change back: the rows are already Normal before the
            // batch-complete message is sent.
            _host.command(_changed + " newMgmtState=Normal oldMgmtState=Suspended batchId=batch-1");
            assertEquals(List.of("Normal/7", "Normal/3", "Normal/9"), rows());
            // Only the handler count is checked for the batch-complete message; the rows are not
            // read after it.
            assertEquals("handlers=1", _host.command(
                "message com.obviro.redcell.inventory.equipment.DeviceMgmtStateChangedBatchComplete batchId=batch-1").trim());
        }
        finally
        {
            // Runs even when an assertion fails, so the shared device leaves no states behind for
            // the other tests.
            _bom.deleteObjects(_states);
        }
    }

    @Test
    void aRemovedPortTakesItsTargetStatesWithIt() throws Exception
    {
        HostLauncher _host = HostLauncher.boot();
        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        List<MonitorEquipState> _states = List.of(state(_bom, DEVICE, false), state(_bom, PORT, false));
        try
        {
            // The port's DELETE event reaches one listener and removes the port's state, leaving
            // only the device's Normal/0 row.
            assertEquals("listeners=1", _host.command("entity DELETE Port " + PORT).trim());
            assertEquals(List.of("Normal/0"), rows());
        }
        finally
        {
            _bom.deleteObjects(_states);
        }
    }

    @Test
    void aRemovedDeviceTakesTheAssociationsOfItsExplicitAndImplicitTargets() throws Exception
    {
        HostLauncher _host = HostLauncher.boot();
        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        MonitorEquipState _implicit = state(_bom, PORT, false);
        // The port state, already committed once by state(), is committed again with the implicit
        // flag set.
        _implicit.setIsImplicit(true);
        _bom.commitObject(_implicit);
        List<MonitorEquipState> _states = List.of(state(_bom, DEVICE, false), _implicit);
        for (MonitorEquipState _state : _states)
        {
            // Each state gets a PMMonitorEquipment association owned by PM, committed at once. Its
            // entity id is the state's handle, its A end the monitor and its Z end the subject.
            IECreateCAssociation _assoc = new IECreateCAssociation();
            _assoc.setAssocName("PMMonitorEquipment");
            _assoc.setAssocOwner("PM");
            _assoc.setEntityId(_state.getHandle());
            _assoc.setEntityAId(new OWOID(_state.getMonitorOID()));
            _assoc.setEntityZId(new OWOID(_state.getSubjectOID()));
            _assoc.setCommitChanges(true);
            AssociationUtilFactory.createCAssociationUtil().createAssociation(_assoc);
        }
        try (Connection _c = OWJDBCUtility.getConnection(); PreparedStatement _st = _c.prepareStatement(
            "select count(*) from rccassociation where ow_oid in (?, ?)"))
        {
            // Deleting the device removes both its own state and the implicit port state, so no
            // rows remain.
            assertEquals("listeners=1", _host.command("entity DELETE EquipmentManager " + DEVICE).trim());
            assertEquals(List.of(), rows());
            // The associations are looked up by the states' handle OIDs, which were their entity
            // ids; a count of 0 means both went with the device.
            _st.setString(1, _states.get(0).getHandle().getOID());
            _st.setString(2, _implicit.getHandle().getOID());
            try (ResultSet _rs = _st.executeQuery())
            {
                _rs.next();
                assertEquals(0, _rs.getInt(1));
            }
        }
        finally
        {
            _bom.deleteObjects(_states);
        }
    }
}
