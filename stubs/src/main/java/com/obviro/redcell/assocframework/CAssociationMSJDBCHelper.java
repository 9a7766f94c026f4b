package com.obviro.redcell.assocframework;

import com.obviro.common.utility.OWOID;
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
 * Stand-in for the host platform: the BOM's helper for CAssociation beans. They are kept in the
 * host's table rccassociation: ow_oid is the contained entity's OID, ow_oidshort and ow_oidashort
 * the short OIDs of the entity and of the A end, ow_cassociationdefoid the definition's OID; the
 * product's own SQL reads and deletes these rows, so what the BOM saved is what that SQL sees.
 * The table is created with the schema at start, or on first use.
 */
public class CAssociationMSJDBCHelper extends InvMemoryJDBCHelper {

    private static final String TABLE = "rccassociation";
    private static final String COLUMNS = "rccassociation_oid, ow_name, ow_owner, ow_cassociationdefoid, ow_oid, "
            + "ow_oida, ow_oidz, ow_oidshort, ow_oidashort";
    private static boolean tableChecked = false;

    /** Creates rccassociation on first use, on a connection of its own (DDL ends a transaction). */
    private static synchronized void ensureTable() throws SQLException {
        if (!tableChecked) {
            try (Connection _conn = OWJDBCConnection.getDataSource().getConnection();
                    Statement _st = _conn.createStatement()) {
                _st.execute("CREATE TABLE IF NOT EXISTS " + TABLE + " (rccassociation_oid VARCHAR(255) PRIMARY KEY, "
                        + "ow_name VARCHAR(100), ow_owner VARCHAR(50), ow_cassociationdefoid VARCHAR(150), "
                        + "ow_oid VARCHAR(255), ow_oida VARCHAR(255), ow_oidz VARCHAR(255), "
                        + "ow_oidshort VARCHAR(100), ow_oidashort VARCHAR(100)) ENGINE = InnoDB");
            }
            tableChecked = true;
        }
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
        try {
            ensureTable();
        } catch (SQLException _e) {
            throw new IllegalStateException("cannot create " + TABLE, _e);
        }
    }

    public void save(Connection pConn, IOWBean pBean, String pUserID) throws Exception {
        if (pBean.getHandle() == null) {
            pBean.assignOID();
        }
        CAssociation _a = (CAssociation) pBean;
        Connection _conn = connection(pConn);
        try (PreparedStatement _ps = _conn.prepareStatement("REPLACE INTO " + TABLE + " (" + COLUMNS
                + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
            _ps.setString(1, _a.getHandle().getOID());
            _ps.setString(2, _a.getAssocName());
            _ps.setString(3, _a.getAssocOwner());
            _ps.setString(4, _a.getCAssociationDefOID());
            _ps.setString(5, _a.getEntityOID());
            _ps.setString(6, _a.getAOID());
            _ps.setString(7, _a.getZOID());
            _ps.setString(8, _a.getOIDShort());
            _ps.setString(9, OWOID.getUniqueId(_a.getAOID()));
            _ps.executeUpdate();
        } finally {
            release(_conn, pConn);
        }
        pBean.setNewInstance(this, false);
    }

    public boolean delete(Connection pConn, String pOID) {
        try {
            Connection _conn = connection(pConn);
            try (PreparedStatement _ps = _conn.prepareStatement("DELETE FROM " + TABLE + " WHERE rccassociation_oid = ?")) {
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
        List<IOWBean> _found = select(pConn, " WHERE rccassociation_oid = ?", pOID);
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
            throw new IllegalStateException("cannot read the contained associations", _e);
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
                    CAssociation _a = new CAssociation();
                    _a.setHandle(null, _rs.getString(1));
                    _a.setAssocName(_rs.getString(2));
                    _a.setAssocOwner(_rs.getString(3));
                    _a.setEntityOID(_rs.getString(5));
                    _a.setAOID(_rs.getString(6));
                    _a.setZOID(_rs.getString(7));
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
