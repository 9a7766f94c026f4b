package com.obviro.broadscope.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.common.binder.Factory;
import com.obviro.common.domain.MessageBus;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.host.HostLauncher;
import com.obviro.redcell.interfaces.core.ap.DomainAssignmentChange;
import com.obviro.redcell.inventory.equipment.DeviceMgmtStateChanged;
import com.obviro.redcell.inventory.equipment.DeviceMgmtStateChangedBatchComplete;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The host's device management state and domain messages, reaching the monitors' target states. */
class EquipmentStateMessagesTest
{
    private static final String DEVICE = "RedCell.Config.EquipmentManager::4242";

    private static MonitorEquipState state(IOWBOMClient pBOM, boolean pOverrideDomain) throws Exception
    {
        MonitorEquipState _state = new MonitorEquipState();
        _state.setEquipMgrOID(DEVICE);
        _state.setSubjectOID(DEVICE);
        _state.setMonitorOID("com.obviro.broadscope.monitor.Monitor::4242");
        _state.setDeviceMgmtState("Normal");
        _state.setOverrideDomainID(pOverrideDomain);
        _state.setDomainID(pOverrideDomain ? 3 : 0);
        pBOM.commitObject(_state);
        return _state;
    }

    private static List<String> rows(String pColumns) throws Exception
    {
        List<String> _rows = new ArrayList<String>();
        try (Connection _c = OWJDBCUtility.getConnection(); PreparedStatement _st = _c.prepareStatement(
            "select " + pColumns + " from pmmonitorequipstatetbl where ow_equipmgroid = ? order by ow_overridedomainid"))
        {
            _st.setString(1, DEVICE);
            try (ResultSet _rs = _st.executeQuery())
            {
                while (_rs.next())
                {
                    _rows.add(_rs.getString(1) + "/" + _rs.getString(2));
                }
            }
        }
        return _rows;
    }

    @Test
    void managementStateAndDomainMessagesUpdateTheTargetStates() throws Exception
    {
        HostLauncher.boot();
        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        List<MonitorEquipState> _states = List.of(state(_bom, false), state(_bom, true));
        try
        {
            // A message without the old state is dropped.
            assertEquals(1, MessageBus.publish(new DeviceMgmtStateChanged(DEVICE, "Suspended", null, null)));
            assertEquals(List.of("Normal/0", "Normal/3"), rows("ow_devicemgmtstate, ow_domainid"));

            MessageBus.publish(new DeviceMgmtStateChanged(DEVICE, "Suspended", "Normal", null));
            MessageBus.publish(new DomainAssignmentChange(DEVICE, "EquipmentManager", 7));
            // The state with its own domain keeps it.
            assertEquals(List.of("Suspended/7", "Suspended/3"), rows("ow_devicemgmtstate, ow_domainid"));
            assertEquals(1, MessageBus.publish(new DeviceMgmtStateChangedBatchComplete("batch-1")));
        }
        finally
        {
            _bom.deleteObjects(_states);
        }
    }
}
