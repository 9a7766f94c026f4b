/*
 * Database update step that creates the default retention policy once. It looks for a
 * retention_policy row with the fixed default OID over JDBC and, only if none matches, builds a
 * RetentionPolicy under that handle from the name, description and raw, hourly and daily day
 * counts passed in the parameter map and commits it through the business object client, so running
 * it again leaves an existing default policy unchanged.
 */
package com.obviro.redcell.performance.util;

import com.obviro.broadscope.retention.RetentionPolicy;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.installer.IOWDBUpdate;
import com.obviro.core.jdbchelper.OWJDBCUtility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;

public class RetentionUpdater implements IOWDBUpdate, IOWBOMInternalUseMarker {

    private static final String KEY_POLICY_NAME             = "name";
    private static final String KEY_POLICY_DESCRIPTION      = "description";
    private static final String KEY_POLICY_RAW_DAYS         = "raw-days";
    private static final String KEY_POLICY_HOURLY_DAYS      = "hourly-days";
    private static final String KEY_POLICY_DAILY_DAYS       = "daily-days";

    private static final String COLUMN_POLICY_OID     = "retention_policy_oid";

    public void executeUpdate(Connection pConn, IOWBOMClient pBOMClient, Map pParams, String pOwner, boolean pVerbose) throws Exception
    {
        // Running the update again is harmless: once the default policy row exists, nothing is
        // written.
        if (!retentionPolicyExists(pConn, "com.obviro.broadscope.retention.RetentionPolicy::PM.Default.1")) {
            seedDefaultRetentionPolicy(pBOMClient, pParams);
        }
    }

    /**
     * Checks if a retention policy exists in the database
     * 
     * @param pConn - JDBC Connection
     * @param pOID - OID of policy to check
     * @return True if exists, false otherwise
     * @throws Exception
     */
    private boolean retentionPolicyExists(Connection pConn, String pOID) throws Exception {
        Statement _statement = null;

		// The OID is placed into the SQL text by String.format; the rows returned are still
		// compared exactly to the default OID before true is returned.
		String _sql = "select * from retention_policy where %s = '%s'";
        try
		{
            _sql = String.format(_sql, COLUMN_POLICY_OID, pOID);
            _statement = pConn.createStatement();
			boolean _hasResult = _statement.execute(_sql);
            if ( _hasResult )
			{
				ResultSet _result = _statement.getResultSet();
				while ( _result.next() )
				{
                    if (_result.getString(COLUMN_POLICY_OID).equals("com.obviro.broadscope.retention.RetentionPolicy::PM.Default.1"))
					{
                        System.out.println("Default retention policy already exists");
                        return true;
                    }
                }
            }
            return false;
        } finally {
            OWJDBCUtility.cleanup(null, _statement);
        }
    }

    private void seedDefaultRetentionPolicy(IOWBOMClient pBOMClient, Map pParams) throws Exception {
        System.out.println("Seeding default retention policy");
        RetentionPolicy _policy = new RetentionPolicy();
        // The fixed handle gives the policy the same OID that retentionPolicyExists looks for.
        _policy.setHandle(this, "com.obviro.broadscope.retention.RetentionPolicy::PM.Default.1");
        _policy.setName((String) pParams.get(KEY_POLICY_NAME));
        _policy.setDescription((String) pParams.get(KEY_POLICY_DESCRIPTION));
        // The three day counts must be present as numeric strings; a missing or non-numeric value
        // makes Long.parseLong throw NumberFormatException, so nothing is committed.
        _policy.setRawDays(Long.parseLong((String) pParams.get(KEY_POLICY_RAW_DAYS)));
        _policy.setHourlyDays(Long.parseLong((String) pParams.get(KEY_POLICY_HOURLY_DAYS)));
        _policy.setDailyDays(Long.parseLong((String) pParams.get(KEY_POLICY_DAILY_DAYS)));      
        
        pBOMClient.commitObject(_policy);
    }
}
