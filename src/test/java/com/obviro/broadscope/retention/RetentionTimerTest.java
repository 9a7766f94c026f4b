/*
 * Exercises the retention timer end to end on the fixture with id "9142". Results are committed
 * for a day two days back and for today, and the rollups are awaited and checked through
 * pm_rollup_meta and the rollup tables. A one-day policy tied to the monitor is then saved, and
 * the timer runs with record deletion switched on. Afterwards the old day's type 1 meta row and
 * detail table are gone, hourly rows older than a day are purged, and the old type 3 row remains.
 */
package com.obviro.broadscope.retention;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.polling.PollingResultsInput;
import com.obviro.host.HostLauncher;
import com.obviro.redcell.rci.inventory.base.IInvHasAssociates56;
import com.obviro.redcell.rci.inventory.base.IInvObject54;
import com.obviro.redcell.rci.inventory.base.InventoryMgr;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * The retention timer's work on results stored two days ago and now: hourly and daily rollups of
 * the raw results, then the purge by the monitor's policy (raw and hourly data kept one day).
 */
class RetentionTimerTest
{
    /**
     * A fixed id shared by the test and clean(); create() drops leftovers of an earlier run before
     * storing.
     */
    private static final PollingResultsInput in = new PollingResultsInput("9142");

    @AfterAll
    static void clean() throws Exception
    {
        in.drop();
    }

    private static List<String> tables(int pType) throws Exception
    {
        // Dates come back as yyyyMMdd strings in ascending order, so they compare directly with
        // Arrays.asList(_old, _today).
        return PollingResultsInput.column("select ow_date from pm_rollup_meta where ow_subscriptionoid = '" + in.id
            + "' and ow_rolluptypeid = " + pType + " order by ow_date");
    }

    private static String table(String pType, String pDate) throws Exception
    {
        // Table names follow the same pattern drop() builds. get(0) throws when no meta row exists
        // for that type and date.
        return "pmdata" + pType + "_" + PollingResultsInput.column("select m.ow_tableid from pm_rollup_meta m join pm_table_types t"
            + " on t.ow_tabletypeid = m.ow_rolluptypeid where m.ow_subscriptionoid = '" + in.id + "' and t.ow_tabletypename = '"
            + pType + "' and m.ow_date = '" + pDate + "'").get(0);
    }

    @Test
    void rollupsThenPurgeByPolicy() throws Exception
    {
        HostLauncher.boot();
        long _now = System.currentTimeMillis();
        // a batch's table is that of the day of its first result, three hours before its last: the old
        // batch ends at noon the day before yesterday, today's not before three
        Calendar _end = Calendar.getInstance();
        _end.setTimeInMillis(_now);
        _end.set(Calendar.HOUR_OF_DAY, 3);
        // Before 3 a.m. the end moves to 3 a.m. today. For example, at 01:30 it becomes 03:30,
        // which puts the first poll at 00:30, still today. Later in the day the end is simply now.
        long _todayEnd = Math.max(_now, _end.getTimeInMillis());
        _end.add(Calendar.DAY_OF_MONTH, -2);
        _end.set(Calendar.HOUR_OF_DAY, 12);
        long _oldEnd = _end.getTimeInMillis();
        String _old = new SimpleDateFormat("yyyyMMdd").format(new Date(_oldEnd));
        String _today = new SimpleDateFormat("yyyyMMdd").format(new Date(_now));
        in.create().store(_oldEnd);
        in.store(_todayEnd);
        // Waits at most 60 × 500 ms = 30 s for the first type 3 row, leaving early once one
        // appears.
        for (int i = 0; i < 60 && tables(3).isEmpty(); i++)
        {
            Thread.sleep(500);
        }
        assertEquals(Arrays.asList(_old, _today), tables(1));
        assertEquals(Arrays.asList(_old), tables(3));
        // one target's avail alternates 90 and 91 in every hour, so each hourly and daily row averages 90.5
        String _daily = table("daily", _old);
        // Filtering on ow_max = 91 picks target 0's avail row, since its disk series peak at 27
        // and 50. The count of 18 is that target's polls for the day.
        assertEquals("90.5,90,91,18", PollingResultsInput.column("select concat_ws(',', ow_value, ow_min, ow_max, ow_count) from "
            + _daily + " where ow_entity_oid = '" + in.id + "1' and ow_max = 91").get(0));
        String _hourly = table("hourly", _old);
        // Before the purge, the old hourly table must hold rows polled more than 24 hours ago. The
        // cutoff is written as yyyyMMddHHmmss to compare with ow_polled.
        assertTrue(Integer.parseInt(PollingResultsInput.column("select count(*) from " + _hourly + " where ow_polled < "
            + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(_now - 24 * 3600000L))).get(0)) > 0);

        InventoryMgr _inv = new InventoryMgr();
        IInvObject54 _policy = _inv.createInvObject(IRetentionPolicyDefs.INVTYPE_RETENTION_POLICY);
        String P = "com.obviro.broadscope.retention.RetentionPolicy_";
        _policy.storeProperty(P + "Name", "One day " + System.nanoTime());
        _policy.storeProperty(P + "RawDays", 1L);
        _policy.storeProperty(P + "HourlyDays", 1L);
        ((IInvHasAssociates56) _policy).setAssociates("PMMonitorRetentionPolicy", Arrays.asList(in.monitor));
        _inv.saveInvObject(_policy);
        // Named now, because once the timer removes the old detail meta row, table() can no longer
        // find it.
        String _oldDetail = table("detail", _old);
        System.setProperty("pm.retention.DeleteOldDBRecords", "true");
        try
        {
            new PMRetentionTimer().run();
        }
        finally
        {
            // Cleared and deleted in finally, so neither the property nor the policy outlives the
            // run even if the timer throws.
            System.clearProperty("pm.retention.DeleteOldDBRecords");
            _inv.deleteInvObject(IRetentionPolicyDefs.INVTYPE_RETENTION_POLICY, _policy.getOID());
        }

        assertEquals(Arrays.asList(_today), tables(1));
        assertTrue(PollingResultsInput.column("show tables like '" + _oldDetail + "'").isEmpty());
        assertEquals("0", PollingResultsInput.column("select count(*) from " + _hourly + " where ow_polled < "
            + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(_now - 24 * 3600000L))).get(0));
        assertEquals(Arrays.asList(_old), tables(3));
    }
}
