package com.obviro.redcell.assocframework;

import com.obviro.core.jdbcbom.OWJDBCConnection;
import com.obviro.redcell.inventory.base.InvMemoryJDBCHelper;
import com.obviro.runtime.IOWBean;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host platform: the BOM's helper for SAssociation beans. They are kept in the
 * host's table rcsassociation (OIDs of both ends, and their short forms, the text after "::"), which
 * the product's own SQL joins, so what the BOM saved is what that SQL reads.
 */
public class SAssociationMSJDBCHelper extends InvMemoryJDBCHelper {

    private static final String TABLE = "rcsassociation";
    private static final String COLUMNS = "ow_oid, ow_name, ow_owner, ow_oid1, ow_oid2, ow_oid1short, ow_oid2short";
    private static boolean tableChecked = false;

    /** Creates rcsassociation on first use, on a connection of its own (DDL ends a transaction). */
    private static synchronized void ensureTable() throws SQLException {
        if (!tableChecked) {
            try (Connection _conn = OWJDBCConnection.getDataSource().getConnection();
                    Statement _st = _conn.createStatement()) {
                _st.execute("CREATE TABLE IF NOT EXISTS " + TABLE + " (ow_oid VARCHAR(255) PRIMARY KEY, "
                        + "ow_name VARCHAR(100), ow_owner VARCHAR(50), ow_oid1 VARCHAR(255), ow_oid2 VARCHAR(255), "
                        + "ow_oid1short VARCHAR(100), ow_oid2short VARCHAR(100)) ENGINE = InnoDB");
            }
            tableChecked = true;
        }
    }

    private static String shortOID(String pOID) {
        return pOID == null ? null : pOID.substring(pOID.lastIndexOf("::") < 0 ? 0 : pOID.lastIndexOf("::") + 2);
    }

    private static Connection connection(Connection pConn) throws SQLException {
        ensureTable();
        return pConn != null ? pConn : OWJDBCConnection.getDataSource().getConnection();
    }

    private static void release(Connection pConn, Connection pGiven) throws SQLException {
        if (pConn != pGiven) {
            pConn.close();
        }
    }

    public void createTables(Connection pConn) {
    }

    public void save(Connection pConn, IOWBean pBean, String pUserID) throws Exception {
        if (pBean.getHandle() == null) {
            pBean.assignOID();
        }
        SAssociation _a = (SAssociation) pBean;
        Connection _conn = connection(pConn);
        try (PreparedStatement _ps = _conn.prepareStatement("REPLACE INTO " + TABLE + " (" + COLUMNS
                + ") VALUES (?, ?, ?, ?, ?, ?, ?)")) {
            _ps.setString(1, _a.getHandle().getOID());
            _ps.setString(2, _a.getAssocName());
            _ps.setString(3, _a.getAssocOwner());
            _ps.setString(4, _a.getEntity1OID());
            _ps.setString(5, _a.getEntity2OID());
            _ps.setString(6, shortOID(_a.getEntity1OID()));
            _ps.setString(7, shortOID(_a.getEntity2OID()));
            _ps.executeUpdate();
        } finally {
            release(_conn, pConn);
        }
        pBean.setNewInstance(this, false);
    }

    public boolean delete(Connection pConn, String pOID) {
        try {
            Connection _conn = connection(pConn);
            try (PreparedStatement _ps = _conn.prepareStatement("DELETE FROM " + TABLE + " WHERE ow_oid = ?")) {
                _ps.setString(1, pOID);
                return _ps.executeUpdate() > 0;
            } finally {
                release(_conn, pConn);
            }
        } catch (SQLException _e) {
            throw new IllegalStateException("cannot delete association " + pOID, _e);
        }
    }

    public IOWBean load(Connection pConn, String pOID) throws Exception {
        List<IOWBean> _found = select(pConn, " WHERE ow_oid = ?", pOID);
        return _found.isEmpty() ? null : _found.get(0);
    }

    public List<IOWBean> loadAll(Connection pConn) throws Exception {
        return select(pConn, "", null);
    }

    public List<String> loadAllOIDs(Connection pConn) {
        List<String> _oids = new ArrayList<String>();
        try {
            for (IOWBean _b : select(pConn, "", null)) {
                _oids.add(_b.getHandle().getOID());
            }
        } catch (Exception _e) {
            throw new IllegalStateException("cannot read the simple associations", _e);
        }
        return _oids;
    }

    private List<IOWBean> select(Connection pConn, String pWhere, String pOID) throws Exception {
        List<IOWBean> _ret = new ArrayList<IOWBean>();
        Connection _conn = connection(pConn);
        try (PreparedStatement _ps = _conn.prepareStatement("SELECT " + COLUMNS + " FROM " + TABLE + pWhere)) {
            if (pOID != null) {
                _ps.setString(1, pOID);
            }
            try (ResultSet _rs = _ps.executeQuery()) {
                while (_rs.next()) {
                    SAssociation _a = new SAssociation();
                    _a.setHandle(null, _rs.getString(1));
                    _a.setAssocName(_rs.getString(2));
                    _a.setAssocOwner(_rs.getString(3));
                    _a.setEntity1OID(_rs.getString(4));
                    _a.setEntity2OID(_rs.getString(5));
                    _a.setNewInstance(this, false);
                    _ret.add(_a);
                }
            }
        } finally {
            release(_conn, pConn);
        }
        return _ret;
    }
}
