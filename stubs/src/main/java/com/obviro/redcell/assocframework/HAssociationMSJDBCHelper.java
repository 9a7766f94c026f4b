package com.obviro.redcell.assocframework;

import com.obviro.redcell.inventory.base.InvMemoryJDBCHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Stand-in for the host platform: the BOM's helper for hierarchy associations. The host keeps them
 * in its table rchassociation, where ow_entityoid is the entity's OID and ow_domainid the domain it
 * stands in; the product's own SQL reads the domain from there (and locks the table). The table is
 * created with the schema at start; nothing in this stand-in writes rows to it.
 */
public class HAssociationMSJDBCHelper extends InvMemoryJDBCHelper {

    public void createTables(Connection pConn) {
        try (Statement _st = pConn.createStatement()) {
            _st.execute("CREATE TABLE IF NOT EXISTS rchassociation (rchassociation_oid VARCHAR(255) PRIMARY KEY, "
                    + "ow_entityoid VARCHAR(255), ow_domainid BIGINT) ENGINE = InnoDB");
        } catch (SQLException _e) {
            throw new IllegalStateException("cannot create rchassociation", _e);
        }
    }
}
