package com.obviro.redcell.assocframework;

import com.obviro.redcell.inventory.base.InvMemoryJDBCHelper;

/**
 * Stand-in for the host platform: the BOM's helper for CAssociation beans, kept for the run by
 * InvMemoryJDBCHelper.
 */
public class CAssociationMSJDBCHelper extends InvMemoryJDBCHelper {
}
