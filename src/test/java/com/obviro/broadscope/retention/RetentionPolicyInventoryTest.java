/*
 * Drives one retention policy through its whole life. It is created through the inventory with raw
 * and hourly days set, then read back with a defaulted daily value and updated. Next it is refused
 * an over-long raw period, and finally it is deleted by the handler invoked as a host command,
 * with the stored row checked through plain SQL along the way.
 */
package com.obviro.broadscope.retention;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.polling.PollingResultsInput;
import com.obviro.broadscope.retention.commandhandler.DeleteRetentionPolicyHandler;
import com.obviro.host.HostLauncher;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.InvException;
import com.obviro.redcell.rci.inventory.base.InventoryMgr;

import org.junit.jupiter.api.Test;

/** Retention policies created, read, updated and deleted through the inventory and the delete handler. */
class RetentionPolicyInventoryTest
{
    /**
     * Prefix of every policy property name; each property is this prefix plus Name, RawDays and so
     * on.
     */
    private static final String P = "com.obviro.broadscope.retention.RetentionPolicy_";

    @Test
    void policyLifecycleThroughTheInventory() throws Exception
    {
        HostLauncher _host = HostLauncher.boot();
        InventoryMgr _inv = new InventoryMgr();
        IInvObject54 _policy = _inv.createInvObject(IRetentionPolicyDefs.INVTYPE_RETENTION_POLICY);
        _policy.storeProperty(P + "Name", "Gold " + System.nanoTime());
        _policy.storeProperty(P + "RawDays", 3L);
        _policy.storeProperty(P + "HourlyDays", 14L);
        _inv.saveInvObject(_policy);
        String _oid = _policy.getOID();

        IInvObject54 _read = _inv.getInvObject(IRetentionPolicyDefs.INVTYPE_RETENTION_POLICY, _oid);
        assertEquals(3L, _read.readProperty(P + "RawDays"));
        // DailyDays was never stored, so 90 is the value the policy receives by default.
        assertEquals(90L, _read.readProperty(P + "DailyDays"));
        _read.storeProperty(P + "DailyDays", 120L);
        _inv.saveInvObject(_read);
        assertEquals(120L, _inv.getInvObject(IRetentionPolicyDefs.INVTYPE_RETENTION_POLICY, _oid).readProperty(P + "DailyDays"));

        // raw data kept longer than the range allowed without a licence is refused
        IInvObject54 _tooLong = _inv.getInvObject(IRetentionPolicyDefs.INVTYPE_RETENTION_POLICY, _oid);
        _tooLong.storeProperty(P + "RawDays", 45L);
        assertThrows(InvException.class, () -> _inv.saveInvObject(_tooLong));
        // The refused save must leave the row unchanged, so the raw days read straight from the
        // table are still 3.
        assertEquals("3", PollingResultsInput.column("select ow_rawdays from retention_policy where retention_policy_oid = '" + _oid + "'").get(0));

        // The command text is "handler <class> <inventory type> ", with the policy OID appended on
        // each call.
        String _handler = "handler " + DeleteRetentionPolicyHandler.class.getName() + " " + IRetentionPolicyDefs.INVTYPE_RETENTION_POLICY + " ";
        // The reply for the default policy must contain enabled=false. The test's own policy
        // reports enabled=true, and its row is gone afterwards.
        assertTrue(_host.command(_handler + IRetentionPolicyDefs.DEFAULT_RETENTION_POLICY_OID).contains("enabled=false"));
        assertTrue(_host.command(_handler + _oid).contains("enabled=true"));
        assertTrue(PollingResultsInput.column("select ow_name from retention_policy where retention_policy_oid = '" + _oid + "'").isEmpty());
    }
}
