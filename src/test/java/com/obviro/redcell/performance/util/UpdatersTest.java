/*
 * Runs install-time updaters and importers directly against the booted host's database and asserts
 * their effects. These are the database updater's stored routine and table types, and the
 * retention updater's single default policy. Also checked: the Oracle importer leaves a dataset
 * out while the MySQL one loads it, and the attribute updater adds one availability definition.
 * Updaters that must not duplicate their work are run twice before checking, and each test removes
 * what it created.
 */
package com.obviro.redcell.performance.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obviro.broadscope.monitor.Monitor;
import com.obviro.broadscope.monitor.MonitorPollingConfigNP;
import com.obviro.broadscope.monitor.MonitorRetentionConfigNP;
import com.obviro.broadscope.polling.PollingAttributeDefDO;
import com.obviro.broadscope.retention.IRetentionPolicyDefs;
import com.obviro.broadscope.retention.RetentionPolicy;
import com.obviro.common.binder.Factory;
import com.obviro.common.utility.BOMUtil;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.host.HostLauncher;
import com.obviro.polling.PollingSubscriptionClient;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oware.polling.PollingSubscription;

import org.junit.jupiter.api.Test;

/** The database updates and importers the host's install runs for the component. */
class UpdatersTest
{
    /** The install parameters of the default retention policy. */
    static Map<String, String> defaultPolicy()
    {
        // The values for the three day counts are the policy defaults taken from
        // IRetentionPolicyDefs.
        Map<String, String> _params = new HashMap<String, String>();
        _params.put("name", "Default");
        _params.put("description", "Default retention policy");
        _params.put("raw-days", IRetentionPolicyDefs.ATTR_RAW_DAYS_DEFAULT);
        _params.put("hourly-days", IRetentionPolicyDefs.ATTR_HOURLY_DAYS_DEFAULT);
        _params.put("daily-days", IRetentionPolicyDefs.ATTR_DAILY_DAYS_DEFAULT);
        return _params;
    }

    /**
     * Binds pValue to the single placeholder and returns the first column of the first row. It is
     * meant for count(*) queries, which always yield exactly one row.
     */
    private static int count(Connection pConn, String pSQL, String pValue) throws SQLException
    {
        try (java.sql.PreparedStatement _st = pConn.prepareStatement(pSQL))
        {
            _st.setString(1, pValue);
            try (ResultSet _rs = _st.executeQuery())
            {
                _rs.next();
                return _rs.getInt(1);
            }
        }
    }

    @Test
    void databaseUpdaterInstallsTheRoutinesAndPreparesTheTables() throws Exception
    {
        HostLauncher.boot();
        try (Connection _conn = OWJDBCUtility.getConnection())
        {
            new DatabaseUpdater().executeUpdate(_conn, Factory.getInstance(IOWBOMClient.class), new HashMap(), "PM", false);
            // The routine is looked up in the current schema, so the update must have created it
            // in the database the host connects to.
            assertEquals(1, count(_conn, "select count(*) from information_schema.routines where routine_schema = database()"
                + " and routine_name = ?", "pmGetEntityDataPoints"));
            assertEquals(3, count(_conn, "select count(*) from pm_table_types where ow_tabletypename <> ?", ""));
        }
    }

    @Test
    void retentionUpdaterSeedsTheDefaultPolicyOnce() throws Exception
    {
        HostLauncher.boot();
        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        try (Connection _conn = OWJDBCUtility.getConnection())
        {
            // Run twice: the second call must not add a second default policy row.
            new RetentionUpdater().executeUpdate(_conn, _bom, defaultPolicy(), "PM", false);
            new RetentionUpdater().executeUpdate(_conn, _bom, defaultPolicy(), "PM", false);
            assertEquals(1, count(_conn, "select count(*) from retention_policy where retention_policy_oid = ?",
                IRetentionPolicyDefs.DEFAULT_RETENTION_POLICY_OID));
        }
        // Read back through the BOM, the seeded policy must carry a positive raw-days value.
        RetentionPolicy _policy = BOMUtil.result(_bom, IRetentionPolicyDefs.DEFAULT_RETENTION_POLICY_OID);
        assertTrue(_policy.getRawDays() > 0);
    }

    @Test
    void importerLoadsItsDatasetOnlyIntoItsOwnDatabase() throws Exception
    {
        HostLauncher.boot();
        String _oid = "com.obviro.broadscope.retention.RollupTableType::import" + System.nanoTime();
        File _file = File.createTempFile("dataset", ".xml");
        // A one-row dataset for pm_table_types whose OID is unique per run.
        Files.write(_file.toPath(), ("<dataset><row table=\"pm_table_types\" pm_table_types_oid=\"" + _oid
            + "\" ow_tabletypeid=\"99\" ow_tabletypename=\"test\"/></dataset>").getBytes("UTF-8"));
        // Run with the same file first; the count of 0 below shows it put nothing into this
        // database.
        new JDBCOracleImporter(null, _file.getPath(), false, "PM");
        try (Connection _conn = OWJDBCUtility.getConnection())
        {
            assertEquals(0, count(_conn, "select count(*) from pm_table_types where pm_table_types_oid = ?", _oid));
            new JDBCMySQLImporter(null, _file.getPath(), false, "PM");
            assertEquals(1, count(_conn, "select count(*) from pm_table_types where pm_table_types_oid = ?", _oid));
            // The imported row is deleted on the same connection, and the file is removed
            // afterwards.
            try (java.sql.PreparedStatement _st = _conn.prepareStatement("delete from pm_table_types where pm_table_types_oid = ?"))
            {
                _st.setString(1, _oid);
                _st.executeUpdate();
            }
        }
        _file.delete();
    }

    @Test
    void availabilityAttributeIsAddedOnceToMonitorsKeepingAvailability() throws Exception
    {
        HostLauncher.boot();
        IOWBOMClient _bom = Factory.getInstance(IOWBOMClient.class);
        PollingSubscriptionClient _client = new PollingSubscriptionClient(_bom);
        MonitorRetentionConfigNP _retention = new MonitorRetentionConfigNP();
        // Availability retention on the subscription's worker config marks the monitor as one that
        // keeps availability.
        _retention.setAvailability(true);
        MonitorPollingConfigNP _config = new MonitorPollingConfigNP();
        _config.setRetentionConfig(_retention);
        PollingSubscription _subscription = new PollingSubscription();
        _subscription.setWorkerConfig(_config);
        _client.saveSubscription(_subscription);
        Monitor _monitor = new Monitor();
        _monitor.setName("Availability " + System.nanoTime());
        _monitor.setSubscriptionOID(_subscription.getOID());
        _bom.commitObject(_monitor);

        // Run twice with no connection; the count below must still show one AvailConf definition.
        new AttrDefDBUpdater().executeUpdate(null, _bom, new HashMap(), "PM", false);
        new AttrDefDBUpdater().executeUpdate(null, _bom, new HashMap(), "PM", false);

        assertEquals(1, BOMUtil.query(PollingAttributeDefDO.class).where("SubscriptionOID").eq(_subscription.getOID())
            .and("Name").eq("AvailConf").count(_bom));
        // Cleanup in reverse order of creation: the subscription's attribute definitions, then the
        // subscription, then the monitor.
        _bom.deleteObjects(BOMUtil.query(PollingAttributeDefDO.class).where("SubscriptionOID").eq(_subscription.getOID())
            .results(_bom));
        _client.deleteSubscription(_subscription.getOID());
        _bom.deleteObject(_monitor);
    }
}
