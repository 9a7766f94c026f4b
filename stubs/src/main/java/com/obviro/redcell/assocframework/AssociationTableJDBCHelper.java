package com.obviro.redcell.assocframework;

import com.obviro.core.jdbcbom.OWJDBCConnection;
import com.obviro.redcell.inventory.base.InvMemoryJDBCHelper;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBean;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the host platform: what the BOM's helpers for association beans kept in one of the
 * host's tables share. Each names its table, its columns (the first is the key, the bean's OID),
 * the column definitions that create the table and the kind of association, for messages; it binds
 * and reads the other columns of its bean. A bean is saved with REPLACE, deleted and read by its OID.
 */
public abstract class AssociationTableJDBCHelper extends InvMemoryJDBCHelper {

    private static final Set<String> checkedTables = new HashSet<String>();
    private final String table;
    private final String columns;
    private final String key;
    private final String columnDefs;
    private final String kind;

    protected AssociationTableJDBCHelper(String pTable, String pColumns, String pColumnDefs, String pKind) {
        table = pTable;
        columns = pColumns;
        key = pColumns.substring(0, pColumns.indexOf(','));
        columnDefs = pColumnDefs;
        kind = pKind;
    }

    /** Binds the bean's columns after the first into the REPLACE. */
    protected abstract void bind(PreparedStatement pPS, IOWBean pBean) throws SQLException;

    /** A new bean holding the row's columns after the first. */
    protected abstract OWBean read(ResultSet pRS) throws SQLException;

    /** Creates the table on first use, on a connection of its own (DDL ends a transaction). */
    protected void ensureTable() throws SQLException {
        synchronized (checkedTables) {
            if (!checkedTables.contains(table)) {
                try (Connection _conn = OWJDBCConnection.getDataSource().getConnection();
                        Statement _st = _conn.createStatement()) {
                    _st.execute("CREATE TABLE IF NOT EXISTS " + table + " (" + columnDefs + ") ENGINE = InnoDB");
                }
                checkedTables.add(table);
            }
        }
    }

    private Connection connection(Connection pConn) throws SQLException {
        ensureTable();
        return pConn != null ? pConn : OWJDBCConnection.getDataSource().getConnection();
    }

    private static void release(Connection pConn, Connection pGiven) throws SQLException {
        if (pConn != pGiven) {
            pConn.close();
        }
    }

    public void save(Connection pConn, IOWBean pBean, String pUserID) throws Exception {
        if (pBean.getHandle() == null) {
            pBean.assignOID();
        }
        Connection _conn = connection(pConn);
        try (PreparedStatement _ps = _conn.prepareStatement("REPLACE INTO " + table + " (" + columns + ") VALUES ("
                + String.join(", ", Collections.nCopies(columns.split(",").length, "?")) + ")")) {
            _ps.setString(1, pBean.getHandle().getOID());
            bind(_ps, pBean);
            _ps.executeUpdate();
        } finally {
            release(_conn, pConn);
        }
        pBean.setNewInstance(this, false);
    }

    public boolean delete(Connection pConn, String pOID) {
        try {
            Connection _conn = connection(pConn);
            try (PreparedStatement _ps = _conn.prepareStatement("DELETE FROM " + table + " WHERE " + key + " = ?")) {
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
        List<IOWBean> _found = select(pConn, " WHERE " + key + " = ?", pOID);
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
            throw new IllegalStateException("cannot read the " + kind + " associations", _e);
        }
        return _oids;
    }

    private List<IOWBean> select(Connection pConn, String pWhere, String pOID) throws Exception {
        List<IOWBean> _ret = new ArrayList<IOWBean>();
        Connection _conn = connection(pConn);
        try (PreparedStatement _ps = _conn.prepareStatement("SELECT " + columns + " FROM " + table + pWhere)) {
            if (pOID != null) {
                _ps.setString(1, pOID);
            }
            try (ResultSet _rs = _ps.executeQuery()) {
                while (_rs.next()) {
                    OWBean _a = read(_rs);
                    _a.setHandle(null, _rs.getString(1));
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
