/*
 * Stand-in for the host platform: the BOM's helper for InvFilterCriteriaBase beans, kept by
 * InvMemoryJDBCHelper.
 */
package com.obviro.redcell.inventory.base;

public class InvFilterCriteriaBaseMSJDBCHelper extends InvMemoryJDBCHelper {
}
