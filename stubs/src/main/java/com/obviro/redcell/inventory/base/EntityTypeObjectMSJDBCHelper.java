/*
 * Stand-in for the host platform: the BOM's helper for entity type definitions, so that an
 * inventory transaction can delete one by its OID (EntityTypeObject keeps the saved ones in its
 * table).
 */
package com.obviro.redcell.inventory.base;

import java.sql.Connection;

public class EntityTypeObjectMSJDBCHelper extends InvMemoryJDBCHelper {

    public boolean delete(Connection pConn, String pOID) {
        return EntityTypeObject.forget(pConn, pOID);
    }
}
