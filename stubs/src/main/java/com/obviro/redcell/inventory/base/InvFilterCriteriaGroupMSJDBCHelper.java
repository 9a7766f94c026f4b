/*
 * Stand-in for the host platform: the BOM's helper for InvFilterCriteriaGroup beans, kept by
 * InvMemoryJDBCHelper.
 */
package com.obviro.redcell.inventory.base;

public class InvFilterCriteriaGroupMSJDBCHelper extends InvMemoryJDBCHelper {
}
