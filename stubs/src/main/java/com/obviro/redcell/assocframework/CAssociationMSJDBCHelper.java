package com.obviro.redcell.assocframework;

import com.obviro.common.utility.OWOID;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBean;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stand-in for the host platform: the BOM's helper for CAssociation beans. They are kept in the
 * host's table rccassociation: ow_oid is the contained entity's OID, ow_oidshort and ow_oidashort
 * the short OIDs of the entity and of the A end, ow_cassociationdefoid the definition's OID; the
 * product's own SQL reads and deletes these rows, so what the BOM saved is what that SQL sees.
 * The table is created with the schema at start, or on first use.
 */
public class CAssociationMSJDBCHelper extends AssociationTableJDBCHelper {

    public CAssociationMSJDBCHelper() {
        super("rccassociation", "rccassociation_oid, ow_name, ow_owner, ow_cassociationdefoid, ow_oid, "
                + "ow_oida, ow_oidz, ow_oidshort, ow_oidashort", "rccassociation_oid VARCHAR(255) PRIMARY KEY, "
                + "ow_name VARCHAR(100), ow_owner VARCHAR(50), ow_cassociationdefoid VARCHAR(150), "
                + "ow_oid VARCHAR(255), ow_oida VARCHAR(255), ow_oidz VARCHAR(255), "
                + "ow_oidshort VARCHAR(100), ow_oidashort VARCHAR(100)", "contained");
    }

    public void createTables(Connection pConn) {
        try {
            ensureTable();
        } catch (SQLException _e) {
            throw new IllegalStateException("cannot create rccassociation", _e);
        }
    }

    protected void bind(PreparedStatement pPS, IOWBean pBean) throws SQLException {
        CAssociation _a = (CAssociation) pBean;
        pPS.setString(2, _a.getAssocName());
        pPS.setString(3, _a.getAssocOwner());
        pPS.setString(4, _a.getCAssociationDefOID());
        pPS.setString(5, _a.getEntityOID());
        pPS.setString(6, _a.getAOID());
        pPS.setString(7, _a.getZOID());
        pPS.setString(8, _a.getOIDShort());
        pPS.setString(9, OWOID.getUniqueId(_a.getAOID()));
    }

    protected OWBean read(ResultSet pRS) throws SQLException {
        CAssociation _a = new CAssociation();
        _a.setAssocName(pRS.getString(2));
        _a.setAssocOwner(pRS.getString(3));
        _a.setEntityOID(pRS.getString(5));
        _a.setAOID(pRS.getString(6));
        _a.setZOID(pRS.getString(7));
        return _a;
    }
}
