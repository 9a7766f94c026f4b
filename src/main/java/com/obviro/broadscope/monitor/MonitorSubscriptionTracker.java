/*
 * Records in pmmonitorequipstatetbl how polling subscriptions were deployed for each monitored
 * target. Deployment callbacks set the state, plus the partition when it is known, on the rows of
 * the given targets. partitionDown marks every row deployed to a partition as agent-down and
 * unavailable. Database errors are logged, never thrown; only null arguments raise exceptions.
 */
package com.obviro.broadscope.monitor;

import com.obviro.common.utility.OWOID;
import com.obviro.common.utility.OWSQLUtil;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.polling.IPollingTracker;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Collection;

import org.apache.log4j.Logger;

public class MonitorSubscriptionTracker implements IPollingTracker {

    private static Logger log = Logger.getLogger(MonitorSubscriptionTracker.class);


    /**
     * Both deployment callbacks also record the partition on each row; the subscription OID is not
     * used.
     */
    public void deploymentFailed(String pSubscriptionOID, String pPartitionName, Collection<String> pTargetKeys) {
        updateTargets(pPartitionName, pTargetKeys, TargetDeploymentState.AGENT_DOWN.getStateCode());
    }


    public void deploymentSucceeded(String pSubscriptionOID, String pPartitionName, Collection<String> pTargetKeys) {
        updateTargets(pPartitionName, pTargetKeys, TargetDeploymentState.DEPLOYED.getStateCode());
    }


    /**
     * Matches rows by deployed partition, so it reaches the targets of every subscription on that
     * partition, and sets ow_available to -1 alongside the state.
     */
    public void partitionDown(String pPartitionName) {
        if (pPartitionName == null) {
            throw new NullPointerException("Partition name must not be null");
        }

        Connection _conn = null;
        PreparedStatement _statement = null;
        StringBuilder _sql;
        int _updateCnt;

        try {
            _conn = OWJDBCUtility.getConnection();

            _sql = new StringBuilder("UPDATE ");
            _sql.append("pmmonitorequipstatetbl");
            _sql.append(" SET ");
            _sql.append("ow_deploymentstate = ").append(TargetDeploymentState.AGENT_DOWN.getStateCode());
            _sql.append(", ow_available = ").append(-1);
            _sql.append(" WHERE ");
            _sql.append("ow_deployedpartition = ?");

            if (log.isTraceEnabled()) {
                log.trace("SQL: " + _sql);
            }

            _statement = _conn.prepareStatement(_sql.toString());
            // The partition name is bound as a parameter here, whereas updateTargets embeds it as
            // a literal with quotes doubled.
            _statement.setString(1, pPartitionName);
            _updateCnt = _statement.executeUpdate();

            if (log.isDebugEnabled()) {
                log.trace("updated " + _updateCnt + " deployment states for " + pPartitionName + ": " + TargetDeploymentState.AGENT_DOWN);
            }
        } catch (Exception _e) {
            log.error("Failed to update deployment states for partition: " + pPartitionName, _e);
        } finally {
            OWJDBCUtility.cleanup(_conn, _statement);
        }
    }


    /**
     * Changes only the state; the null partition leaves ow_deployedpartition untouched.
     */
    @Override
    public void updateTargets(Collection<String> pTargetKeys, int pDeploymentState) {
        updateTargets(null, pTargetKeys, pDeploymentState);
    }


    /**
     * An empty collection returns before any connection is taken. Keys are converted to short OIDs
     * and split by OWSQLUtil into one or more IN lists. Each list gets its own UPDATE, so a large
     * target set becomes several batches on one statement.
     */
    private void updateTargets(String pPartitionName, Collection<String> pTargetKeys, int pDeploymentState) {
        if (pTargetKeys == null) {
            throw new NullPointerException("Target list must not be null");
        }

        if (pTargetKeys.isEmpty()) {
            return;
        }

        final String _table = "pmmonitorequipstatetbl";
        Connection _conn = null;
        Statement _statement = null;
        StringBuilder _sql;
        int[] _updateCnt;

        try {
            _conn = OWJDBCUtility.getConnection();
            _statement = _conn.createStatement();

            for (String _inCriteria : OWSQLUtil.buildSQLInStrings(OWOID.convertToShortOIDList(pTargetKeys))) {
                _sql = new StringBuilder("UPDATE ");
                _sql.append(_table).append(" SET ");

                if (pPartitionName != null) {
                    // Single quotes are doubled, so a name a'b is written as 'a''b' inside the
                    // literal.
                    _sql.append(" ow_deployedpartition = '").append(pPartitionName.replace("'", "''")).append("', ");
                }

                _sql.append(" ow_deploymentstate = ").append(pDeploymentState);
                _sql.append(" WHERE ow_shortoid IN ").append(_inCriteria);

                if (log.isTraceEnabled()) {
                    log.trace("SQL: " + _sql);
                }

                // the update is batched between a table lock and unlock
                _statement.addBatch(OWSQLUtil.lockTable(_table));
                _statement.addBatch(_sql.toString());
                _statement.addBatch(OWSQLUtil.unlockTable());
                // Executing the batch clears it, so the next chunk starts empty. In the returned
                // counts, index 1 belongs to the UPDATE, which sits between the lock at index 0
                // and the unlock at index 2.
                _updateCnt = _statement.executeBatch();

                if (log.isDebugEnabled()) {
                    log.trace("updated " + _updateCnt[1] + " deployment states for " + pPartitionName + ": " + TargetDeploymentState.lookup(pDeploymentState));
                }
            }
        } catch (Exception _e) {
            log.error("Failed to update deployment states for partition: " + pPartitionName, _e);
        } finally {
            OWJDBCUtility.cleanup(_conn, _statement);
        }
    }
}
