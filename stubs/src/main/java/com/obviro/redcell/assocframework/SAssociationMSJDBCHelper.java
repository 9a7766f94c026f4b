package com.obviro.redcell.assocframework;

import com.obviro.common.utility.OWOID;
import com.obviro.runtime.IOWBean;
import com.obviro.runtime.OWBean;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stand-in for the host platform: the BOM's helper for SAssociation beans. They are kept in the
 * host's table rcsassociation (OIDs of both ends, and their short forms, the text after "::"), which
 * the product's own SQL joins, so what the BOM saved is what that SQL reads.
 */
public class SAssociationMSJDBCHelper extends AssociationTableJDBCHelper {

    public SAssociationMSJDBCHelper() {
        super("rcsassociation", "ow_oid, ow_name, ow_owner, ow_oid1, ow_oid2, ow_oid1short, ow_oid2short",
                "ow_oid VARCHAR(255) PRIMARY KEY, ow_name VARCHAR(100), ow_owner VARCHAR(50), ow_oid1 VARCHAR(255), "
                + "ow_oid2 VARCHAR(255), ow_oid1short VARCHAR(100), ow_oid2short VARCHAR(100)", "simple");
    }

    protected void bind(PreparedStatement pPS, IOWBean pBean) throws SQLException {
        SAssociation _a = (SAssociation) pBean;
        pPS.setString(2, _a.getAssocName());
        pPS.setString(3, _a.getAssocOwner());
        pPS.setString(4, _a.getEntity1OID());
        pPS.setString(5, _a.getEntity2OID());
        pPS.setString(6, OWOID.getUniqueId(_a.getEntity1OID()));
        pPS.setString(7, OWOID.getUniqueId(_a.getEntity2OID()));
    }

    protected OWBean read(ResultSet pRS) throws SQLException {
        SAssociation _a = new SAssociation();
        _a.setAssocName(pRS.getString(2));
        _a.setAssocOwner(pRS.getString(3));
        _a.setEntity1OID(pRS.getString(4));
        _a.setEntity2OID(pRS.getString(5));
        return _a;
    }
}
