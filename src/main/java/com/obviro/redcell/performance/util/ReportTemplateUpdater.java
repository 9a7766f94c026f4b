/*
 * Database update step that renames report template attributes ending in a modifier that is no
 * longer supported. It first reads every monitor OID from pmmonitortbl over JDBC, then for each
 * monitor queries the report template attributes whose AttrName is formed from that OID. For each
 * attribute ending in Avg or Total it strips the suffix from Name and AttrName, rewrites every
 * occurrence of the old name in LayoutProperties, and commits the bean. The connection is kept in
 * a field only for the duration of executeUpdate, so getMonitorSubscriptionMap works only while
 * that call is running.
 */
package com.obviro.redcell.performance.util;

import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.IOWBOMInternalUseMarker;
import com.obviro.core.bom.OWBOMAPIException;
import com.obviro.core.bom.OWBOMAttribValueOperator;
import com.obviro.core.bom.OWBOMNotFoundException;
import com.obviro.core.bom.OWBOMQueryByAttribs;
import com.obviro.core.installer.IOWDBUpdate;
import com.obviro.core.jdbchelper.OWJDBCUtility;
import com.obviro.runtime.IOWBean;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportTemplateUpdater implements IOWDBUpdate, IOWBOMInternalUseMarker {

    private static final String TEMPLATEATTR_CLASS = "com.obviro.redcell.reportfw.RptTemplateAttribute";
    private static final String NAME = "Name";
    private static final String ATTR_NAME = "AttrName";
    private static final String LAYOUT_PROPERTIES = "LayoutProperties";
    private static final String COL_MONITOR_OID = "pmmonitortbl_oid";
    private static final String COL_SUBSCRIPTION_OID = "ow_subscriptionoid";
    private static final String SQL_GET_MONITOR_SUBSCRIPTIONS = "select " + COL_MONITOR_OID + ", " + COL_SUBSCRIPTION_OID + " from pmmonitortbl";
    /**
     * Suffixes checked in this order against each attribute's Name.
     */
    private static final String[] MODIFIERS_NO_LONGER_SUPPORTED = {"Avg", "Total"};

    /**
     * Set at the start of executeUpdate and cleared in its finally block;
     * getMonitorSubscriptionMap reads it.
     */
    private Connection connection;
    private boolean verbose;

    public void executeUpdate(Connection pConn, IOWBOMClient pBOMClient, Map pParams, String pOwner, boolean pVerbose) throws Exception {
        verbose = pVerbose;
        connection = pConn;
        try {

            // Only the keys are used below; each monitor OID drives one attribute query.
            Map<String, String> _monitorSubscriptionMap = getMonitorSubscriptionMap();

            for (Map.Entry<String, String> _entry : _monitorSubscriptionMap.entrySet()) {
                String _monitorOID = _entry.getKey();
                String _subscriptionOID = _entry.getValue();

                OWBOMQueryByAttribs _qba = new OWBOMQueryByAttribs(TEMPLATEATTR_CLASS, false);
                // The pattern is the monitor OID followed by _*, so a monitor with OID abc queries
                // with abc_*.
                _qba.addAttribValueOperator(new OWBOMAttribValueOperator(ATTR_NAME, "LIKE", String.format("%s_*", _monitorOID)));
                debug("Updating report template attributes for monitor " + _monitorOID);

                try {
                    List<IOWBean> _beans = pBOMClient.getObjects(_qba).getReturnObjects();
                    if (_beans != null) {
                        for (IOWBean _bean : _beans) {
                            for (String _modifier : MODIFIERS_NO_LONGER_SUPPORTED) {
                                String _oldName = (String)_bean.readProperty(NAME);
                                String _oldAttrName = (String)_bean.readProperty(ATTR_NAME);
                                String _oldLayoutProperties = (String)_bean.readProperty(LAYOUT_PROPERTIES);
                                // Example: Name "CPU Usage Avg" (13 characters) with modifier Avg
                                // becomes substring(0, 10), "CPU Usage ", trimmed to "CPU Usage".
                                if (_oldName.endsWith(_modifier)) {
                                    // Strip the unsupported modifier from the attribute names
                                    String _newName = _oldName.substring(0, _oldName.length() - _modifier.length()).trim();
                                    _bean.storeProperty(NAME, _newName);
                                    debug("Updating %s: %s => %s", NAME, _oldName, _newName);

                                    // AttrName is changed only if it also ends with the same
                                    // modifier; otherwise only Name and the layout are updated.
                                    if (_oldAttrName.endsWith(_modifier)) {
                                        String _newAttrName = _oldAttrName.substring(0, _oldAttrName.length() - _modifier.length()).trim();
                                        _bean.storeProperty(ATTR_NAME, _newAttrName);
                                        debug("Updating %s: %s => %s", ATTR_NAME, _oldAttrName, _newAttrName);
                                    }

                                    // Update the layout properties
                                    if (_oldLayoutProperties.indexOf(_oldName) >= 0) {
                                        String _newLayoutProperties = _oldLayoutProperties.replace(_oldName, _newName);
                                        _bean.storeProperty(LAYOUT_PROPERTIES, _newLayoutProperties);
                                        debug("Updating %s: %s => %s", LAYOUT_PROPERTIES, _oldLayoutProperties, _newLayoutProperties);
                                    }

                                    // Commit the change
                                    try {
                                        pBOMClient.commitObject(_bean);
                                    } catch (OWBOMAPIException _e) {
                                        // A failed commit is reported and the loop moves on to the
                                        // next bean and monitor.
                                        System.err.println("Error committing report attribute updates: " + _e);
                                    }
                                }
                            }
                        }
                    }
                } catch (OWBOMNotFoundException _e) {
                    // A monitor without matching attributes is normal and only logged when
                    // verbose.
                    debug("No attributes found for monitor " + _monitorOID);
                }
            }
        } finally {
            // The reference to the caller's connection is dropped once all monitors are done, even
            // if an exception was thrown. The caller owns the connection and closes it.
            connection = null;
        }
    }

    /**
     * Get set of monitor to subscription oid's
     * 
     * @return Map of monitor oid to subscription oid
     * @throws SQLException
     */
    private Map<String, String> getMonitorSubscriptionMap() throws SQLException {
        // Duplicate monitor OIDs in the table collapse to one entry, keeping the last row's
        // subscription OID.
        Map<String, String> _monitorSubscriptionMap = new HashMap<String, String>();

        Statement _statement = null;
        try {
            _statement = connection.createStatement();
            if (_statement.execute(SQL_GET_MONITOR_SUBSCRIPTIONS)) {
                ResultSet _results = _statement.getResultSet();
                while (_results.next()) {
                    _monitorSubscriptionMap.put(_results.getString(COL_MONITOR_OID), _results.getString(COL_SUBSCRIPTION_OID));
                }
            }
        } finally {
            // The statement is released in finally even if the query throws; the connection stays
            // open for the caller.
            OWJDBCUtility.cleanup(null, _statement);
        }
        return _monitorSubscriptionMap;
    }

    /**
     * Both debug overloads print only when the current executeUpdate call was made with verbose
     * true.
     */
    private void debug(String pMessage) {
        if (verbose) {
            System.out.println(pMessage);
        }
    }

    private void debug(String pFormat, Object... pParams) {
        if (verbose) {
            System.out.println(String.format(pFormat, pParams));
        }
    }
}
