/*
 * Stores generated polling results through PollingResultsInput and reads them back through
 * IPerformanceAPI, the PerformanceAPIExample caller, a rule invoked from the host command line,
 * and the ranking helper. Each PollingResultsInput carries its own monitor, subscription,
 * equipment and target ids; create must come before store, and the AfterAll hook drops both
 * inputs' data. One test checks every read path over one stored batch, and the other stores eight
 * batches at once and checks that no poll time is lost.
 */
package com.obviro.broadscope.performance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.equipment.InvMetricDataHelper;
import com.obviro.broadscope.pmi.performance.APMDataPoint;
import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.broadscope.pmi.performance.IPerformanceAPI;
import com.obviro.broadscope.pmi.polling.IPollingResultsDAO;
import com.obviro.broadscope.pmi.retention.IRetentionPolicyMBean;
import com.obviro.broadscope.polling.PollingResult;
import com.obviro.broadscope.polling.PollingResultsInput;
import com.obviro.common.binder.Factory;
import com.obviro.host.HostLauncher;
import com.obviro.host.PerformanceAPIExample;
import com.obviro.redcell.container.context.IDataContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/** Polling results stored in the daily tables and read back through the performance API, its example caller and rules. */
class PerformanceAPIResultsTest
{
    /**
     * Two inputs with separate ids; the second test also asks for the first input's attribute to
     * show that its points are not mixed in.
     */
    private static final PollingResultsInput in = new PollingResultsInput("9141");
    private static final PollingResultsInput sideBySide = new PollingResultsInput("9143");

    @AfterAll
    static void clean() throws Exception
    {
        in.drop();
        sideBySide.drop();
    }

    /**
     * Value of the newest point of one series; fails on a missing key or an empty list.
     */
    private static double last(Map<String, List<APMDataPoint>> pData, String pKey)
    {
        List<APMDataPoint> _points = pData.get(pKey);
        return _points.get(_points.size() - 1).getValue();
    }

    /**
     * A one-point series in a mutable list, for the ranking checks.
     */
    private static List<APMDataPoint> points(double pValue)
    {
        APMDataPoint _point = new APMDataPoint();
        _point.setValue(pValue);
        return new ArrayList<APMDataPoint>(Arrays.asList(_point));
    }

    @Test
    void storedResultsAreReadBackEveryWay() throws Exception
    {
        HostLauncher.boot();
        long _now = System.currentTimeMillis();
        // the last poll 30 seconds back, so that the example's hour holds polls 13 to 17 only; today's
        // detail table exists first, as on a server polling today, so the batch of three hours goes
        // into it at any hour (the first batch of a day reaching back before midnight stays in the
        // table of its earliest poll)
        in.create();
        IRetentionPolicyMBean _retention = Factory.getInstance(IRetentionPolicyMBean.class);
        // Called for its effect: the detail table covering now exists before the batch is stored,
        // as the comment above requires.
        _retention.getTableList(in.id, _retention.getDetailTableType().getDataTableTypeID(), _now, _now, true);
        in.store(_now - 30000);
        IPerformanceAPI _api = Factory.getInstance(IPerformanceAPI.class);
        Date _end = new Date(_now);
        Date _start = new Date(_now - 4 * 3600000L);
        List<String> _targets = Arrays.asList(in.equipment);
        String _avail = in.attribute("avail");

        // the API example's answers for the monitor's attribute over the last hour
        Map<String, String> _example = new HashMap<String, String>();
        // The example prints one label=value line per answer; splitting at the first "=" keeps any
        // "=" inside the value.
        for (String _line : PerformanceAPIExample.run(new String[] {in.monitor, "avail", in.equipment[0], in.equipment[1]}).split("\n"))
        {
            _example.put(_line.split("=", 2)[0], _line.split("=", 2)[1]);
        }
        assertTrue(_example.get("monitors").contains("monitorOID=" + in.monitor), _example.toString());
        assertTrue(_example.get("axis monitors").contains("monitorOID=" + in.monitor), _example.toString());
        assertTrue(_example.get("basic metrics").contains("com.obviro.broadscope.dsi.EqPerf_Availability"), _example.toString());
        for (String _answer : new String[] {"results", "axis results"})
        {
            // Five points per equipment in the hour, alternating 91 and 90 or 96 and 95.
            assertTrue(_example.get(_answer).contains(in.equipment[0] + "=[91.0, 90.0, 91.0, 90.0, 91.0]"), _example.toString());
            assertTrue(_example.get(_answer).contains(in.equipment[1] + "=[96.0, 95.0, 96.0, 95.0, 96.0]"), _example.toString());
        }
        assertEquals("{" + _avail + "=[91.0]}", _example.get("latest " + in.equipment[0]));
        assertEquals("{" + _avail + "=[96.0]}", _example.get("axis latest " + in.equipment[1]));
        // The top answer keeps only the second equipment, whose values are higher.
        assertEquals("{" + in.equipment[1] + "=[96.0, 95.0, 96.0, 95.0, 96.0]}", _example.get("axis top"));
        // a series with no points ranks after those with points, at the top and at the bottom
        Map<String, List<APMDataPoint>> _series = new LinkedHashMap<String, List<APMDataPoint>>();
        _series.put("low", points(5.0));
        _series.put("empty", new ArrayList<APMDataPoint>());
        _series.put("high", points(10.0));
        // With top true and count 1, "high" at 10 wins over "low" at 5 and "empty"; after the
        // values are swapped, top false picks "high", now at 5, and "empty" again loses.
        assertEquals(Arrays.asList("high"), new ArrayList<String>(InvMetricDataHelper.pruneTopResults(_series, true, 1).keySet()));
        _series.put("low", points(10.0));
        _series.put("high", points(5.0));
        assertEquals(Arrays.asList("high"), new ArrayList<String>(InvMetricDataHelper.pruneTopResults(_series, false, 1).keySet()));
        // 95.6 is the mean of 96, 95, 96, 95 and 96, which is 478 / 5.
        assertTrue(_example.get("aggregate").contains(in.equipment[1] + "=[95.6]"), _example.toString());
        // All 18 polls of the batch fall in the four-hour range, not only the five in the
        // example's hour.
        assertEquals(18, _api.getDataByEquipment(in.equipment[0], Arrays.asList(_avail), null, 1, _start, _end)
            .getDataMap().get(_avail).size());
        Map<String, List<APMDataPoint>> _composite = _api.getCompositeData(in.targets[0], in.attribute("disk"), 1, _start, _end, true).getDataMap();
        // The composite attribute holds one series per disk, named disk~C: and disk~D:.
        assertEquals(27.0, last(_composite, "disk~C:"));
        assertEquals(50.0, last(_composite, "disk~D:"));

        // Context of the two equipment ids under the EquipmentManager entity type.
        IDataContext _context = new IDataContext()
        {
            public String getEntityType()
            {
                return "EquipmentManager";
            }

            public List<String> getContextItems()
            {
                return _targets;
            }
        };
        Map<String, List<APMDataPoint>> _top = _api.getTopAggregatedCompositeData(_context, in.attribute("disk"), 1, _start, _end, true, 1).getDataMap();
        assertEquals(101.0, last(_top, "disk~D:"));
        // the rule called by name answers the top series of the composite attribute
        assertTrue(HostLauncher.boot().command("rule " + GetTopAggregateCompositeData.class.getName() + " subscriptionOID=" + in.subscription
            + " attributeName=disk entityOIDs=" + in.equipment[0] + "," + in.equipment[1] + " period=1 \"startTime=" + _start + "\" \"endTime="
            + _end + "\" top=true count=1").startsWith("APMResult=APMResult{dataMap={disk~D:=[APMDataPoint{"));
        // Aggregated per equipment over the same range: 18 points for the first equipment.
        assertEquals(18, _api.getAggregateDataForSeries(_context, Arrays.asList(_avail), 1, _start, _end).getDataMap().get(in.equipment[0]).size());

        // The EquipmentManager id is not a member of the monitor and is dropped, leaving only the
        // first equipment.
        assertEquals(Arrays.asList(in.equipment[0]), PMUtil.checkMonitorMembership(in.monitor,
            Arrays.asList(in.equipment[0], "com.obviro.redcell.inventory.EquipmentManager::0")));

        // a range that ends before it starts finds no data
        APMResult _reversed = _api.getDataByAttribute(_avail, null, _targets, 1, _end, _start);
        assertFalse(_reversed.hasError());
        // Either no map or an empty map counts as no data, and no error may be set.
        assertTrue(_reversed.getDataMap() == null || _reversed.getDataMap().isEmpty());
    }

    @Test
    void batchesCommittedSideBySideAreStoredUnderTheirOwnPollTimes() throws Exception
    {
        HostLauncher.boot();
        long _now = System.currentTimeMillis();
        sideBySide.create();
        // eight batches a second apart, each committed on a thread of its own, as the rule calls of
        // mediation servers whose held results reach the application server at once
        List<Thread> _threads = new ArrayList<Thread>();
        for (int i = 0; i < 8; i++)
        {
            // Batch i ends i seconds before now; the count below expects no two batches to share a
            // poll time.
            long _end = _now - i * 1000L;
            _threads.add(new Thread(() -> {
                try
                {
                    sideBySide.store(_end);
                }
                catch (Exception _e)
                {
                    // Rethrown unchecked because a Runnable body cannot throw a checked exception.
                    throw new IllegalStateException(_e);
                }
            }));
        }
        // All threads are started before any join, so the stores overlap.
        _threads.forEach(Thread::start);
        for (Thread _thread : _threads)
        {
            _thread.join();
        }
        List<PollingResult> _stored = Factory.getInstance(IPollingResultsDAO.class).getCumulativePollingResults(
            sideBySide.subscription, sideBySide.targets[0], "avail", 1, new Date(_now - 4 * 3600000L), new Date(_now));
        // 8 batches of 18 polls, counted by distinct poll time, so a batch stored under another
        // batch's times would lower the count.
        assertEquals(8 * 18, _stored.stream().map(PollingResult::getPolled).distinct().count());
        // asked with the attributes of two monitors, the device keeps the points of the one that polls it
        String _avail = sideBySide.attribute("avail");
        // The map entry under sideBySide's own attribute holds all 144 points.
        assertEquals(8 * 18, Factory.getInstance(IPerformanceAPI.class).getDataByEquipment(sideBySide.equipment[0],
            Arrays.asList(_avail, in.attribute("avail")), null, 1, new Date(_now - 4 * 3600000L), new Date(_now)).getDataMap().get(_avail).size());
    }
}
