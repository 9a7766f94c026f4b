/*
 * Builds and removes the polling data the retention tests need, all keyed by one short id that is
 * folded into every OID used. create() first clears leftovers through drop(), then saves two
 * attribute definitions, a monitor, and one target per equipment entry. store() then commits timed
 * result batches for those targets through the commit rule, and drop() removes the rollup tables
 * and rows again. The public fields are fixed in the constructor and shared by all three steps, so
 * the same id always addresses the same rows. The static column() query helper is also used
 * directly by the tests.
 */
package com.obviro.broadscope.polling;

import com.obviro.broadscope.monitor.Monitor;
import com.obviro.broadscope.monitor.MonitorEquipState;
import com.obviro.broadscope.monitor.MonitorPollingResult;
import com.obviro.broadscope.monitor.MonitorPollingResultCommitParams;
import com.obviro.broadscope.monitor.MonitorPollingResultCommitRule;
import com.obviro.common.binder.Factory;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.jdbcbom.OWJDBCConnection;
import com.obviro.polling.IPollingAttributeDef;
import com.obviro.polling.IPollingEngine;
import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingSession;
import com.obviro.polling.PollingAttributeDef;
import com.obviro.polling.PollingResult;
import com.obviro.polling.PollingTarget;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Input of the polling-results tests: a monitor of subscription "oware.polling.PollingSubscriptionDO::<id>"
 * with two targets, the attribute definitions "avail" and the composite "disk", and batches of
 * results committed through MonitorPollingResultCommitRule, the way the polling handler commits them.
 */
public class PollingResultsInput
{
    /**
     * The short id. pm_rollup_meta rows are keyed by it, while the attribute definitions, monitor
     * and targets use the longer OIDs built below.
     */
    public final String id;
    public final String subscription;
    public final String monitor;
    public final String[] equipment;
    public final String[] targets;

    public PollingResultsInput(String pId)
    {
        id = pId;
        subscription = "oware.polling.PollingSubscriptionDO::" + pId;
        monitor = Monitor.class.getName() + "::" + pId;
        // equipment[i] is the subject of targets[i], and create() indexes one by the other. With
        // id "9142" both pairs end in "91421" and "91422", the id followed by the target's digit.
        equipment = new String[] {"com.obviro.redcell.inventory.EquipmentManager::" + pId + "1",
            "com.obviro.redcell.inventory.EquipmentManager::" + pId + "2"};
        targets = new String[] {MonitorEquipState.class.getName() + "::" + pId + "1",
            MonitorEquipState.class.getName() + "::" + pId + "2"};
    }

    /** The attribute ID the performance API takes: monitor~subscription~attribute (short OIDs). */
    public String attribute(String pName)
    {
        // Both leading parts are the id, so "avail" with id "9142" gives "9142~9142~avail".
        return id + "~" + id + "~" + pName;
    }

    /** Removes what an earlier run left, then saves the attribute definitions, monitor and targets. */
    public PollingResultsInput create() throws Exception
    {
        // Dropping first lets a rerun with the same id start from empty tables instead of adding a
        // second set of definitions.
        drop();
        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        for (String _name : new String[] {"avail", "disk"})
        {
            PollingAttributeDefDO _def = new PollingAttributeDefDO();
            _def.assignOID();
            _def.setSubscriptionOID(subscription);
            _def.setName(_name);
            _def.setDisplayName(_name);
            // Only "disk" is composite. Its values arrive under component names such as "disk~C:"
            // in store().
            _def.setComposite(_name.equals("disk"));
            _def.setMetricType(1);
            _def.setType(2);
            _bom.commitObject(_def);
        }
        Monitor _monitor = new Monitor();
        _monitor.setHandle(null, monitor);
        _monitor.setName("results " + id);
        _monitor.setEnabled(true);
        _monitor.setMonitorType("ICMP");
        _monitor.setSubscriptionOID(subscription);
        _bom.commitObject(_monitor);
        for (int i = 0; i < targets.length; i++)
        {
            MonitorEquipState _target = new MonitorEquipState();
            _target.setHandle(null, targets[i]);
            // The short OID is read back from the handle just set, so it follows from targets[i].
            _target.setShortOID(_target.getHandle().getUniqueId());
            _target.setMonitorOID(monitor);
            _target.setSubjectOID(equipment[i]);
            _target.setEnabled(true);
            _target.setDeviceMgmtState("Normal");
            _bom.commitObject(_target);
        }
        return this;
    }

    /**
     * Commits 18 polls, ten minutes apart and ending 10 minutes before pEnd, for each target:
     * avail = 90 + 5 * target + (poll % 2), disk~C: = 10 + poll + target, disk~D: = 50 + target.
     */
    public void store(long pEnd) throws Exception
    {
        final PollingAttributeDef _avail = new PollingAttributeDef("avail", 2, 1);
        final PollingAttributeDef _disk = new PollingAttributeDef("disk", "disk", null, true, 2, 1);
        // A minimal session: it has no engine and ignores posted results. It only supplies the
        // subscription OID and the definition for a name, which is all createResult is given here.
        IPollingSession _session = new IPollingSession()
        {
            public IPollingEngine getEngine()
            {
                return null;
            }

            public String getSubscriptionOID()
            {
                return subscription;
            }

            public IPollingAttributeDef getAttributeDefinition(String pName)
            {
                // Component names such as "disk~C:" and "disk~D:" start with "disk" and get the
                // disk definition. Every other name, "avail" included, gets the avail one.
                return pName.startsWith("disk") ? _disk : _avail;
            }

            public void postResult(IPollingResult pResult)
            {
            }
        };
        // All 36 results (2 targets × 18 polls) go into this one batch and a single rule call.
        List<Object> _batch = new ArrayList<Object>();
        for (int t = 0; t < targets.length; t++)
        {
            for (int i = 0; i < 18; i++)
            {
                PollingResult _result = new PollingResult(new PollingTarget(targets[t]), "127.0.0.1",
                    pEnd - (18 - i) * 600000L);
                _result.setAvailable();
                // For target 0, avail alternates 90, 91; for target 1 it alternates 95, 96.
                // disk~C: runs 10 to 27 for target 0 and 11 to 28 for target 1.
                _result.addAttributeValue("avail", 90.0 + 5 * t + (i % 2));
                _result.addAttributeValue("disk~C:", 10.0 + i + t);
                _result.addAttributeValue("disk~D:", 50.0 + t);
                _batch.add(MonitorPollingResult.createResult(_session, _result, null));
            }
        }
        MonitorPollingResultCommitParams _params = new MonitorPollingResultCommitParams();
        _params.setResultBatch(_batch);
        new OWRuleEngineClient().callRule(MonitorPollingResultCommitRule.class.getName(), _params);
    }

    /** The first column of each row of a query. */
    public static List<String> column(String pSQL) throws Exception
    {
        List<String> _values = new ArrayList<String>();
        // The resources close in reverse order (result set, statement, connection), even when the
        // query throws.
        try (Connection _conn = OWJDBCConnection.getDataSource().getConnection();
            Statement _st = _conn.createStatement(); ResultSet _rs = _st.executeQuery(pSQL))
        {
            while (_rs.next())
            {
                // Each value is the first column read as a string. An SQL NULL becomes a null
                // entry, and an empty result gives an empty list.
                _values.add(_rs.getString(1));
            }
        }
        return _values;
    }

    /** Drops this subscription's result tables and deletes its rows. */
    public void drop() throws Exception
    {
        List<String> _sql = new ArrayList<String>();
        // Physical table names are built from the meta rows, e.g. "pmdata" + "daily" + "_" + the
        // table id. They therefore have to be read before those meta rows are deleted below.
        for (String _table : column("select concat('pmdata', lower(t.ow_tabletypename), '_', m.ow_tableid) from pm_rollup_meta m"
            + " join pm_table_types t on t.ow_tabletypeid = m.ow_rolluptypeid where m.ow_subscriptionoid = '" + id + "'"))
        {
            _sql.add("drop table if exists " + _table);
        }
        _sql.add("delete from pm_rollup_meta where ow_subscriptionoid = '" + id + "'");
        // The statements run in list order. This series delete selects through pmpollingattrdef,
        // so it must precede the delete of those definitions.
        _sql.add("delete from pmattributeseries where ow_attrdefoid in (select pmpollingattrdef_oid from pmpollingattrdef"
            + " where ow_subscriptionoid = '" + subscription + "')");
        _sql.add("delete from pmpollingattrdef where ow_subscriptionoid = '" + subscription + "'");
        _sql.add("delete from pmmonitortbl where pmmonitortbl_oid = '" + monitor + "'");
        _sql.add("delete from pmmonitorequipstatetbl where ow_monitoroid = '" + monitor + "'");
        // All statements share one connection and one statement. The first failure throws and
        // leaves the remaining ones unexecuted.
        try (Connection _conn = OWJDBCConnection.getDataSource().getConnection(); Statement _st = _conn.createStatement())
        {
            for (String _s : _sql)
            {
                _st.execute(_s);
            }
        }
    }
}
