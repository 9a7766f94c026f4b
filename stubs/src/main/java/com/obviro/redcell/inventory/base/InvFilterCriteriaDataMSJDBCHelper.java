/*
 * Stand-in for the host platform: the BOM's helper for InvFilterCriteriaData beans, kept by
 * InvMemoryJDBCHelper.
 */
package com.obviro.redcell.inventory.base;

public class InvFilterCriteriaDataMSJDBCHelper extends InvMemoryJDBCHelper {
}
