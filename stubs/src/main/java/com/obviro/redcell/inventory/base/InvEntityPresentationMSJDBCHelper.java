/*
 * Stand-in for the host platform: the BOM's helper for InvEntityPresentation beans, kept by
 * InvMemoryJDBCHelper.
 */
package com.obviro.redcell.inventory.base;

public class InvEntityPresentationMSJDBCHelper extends InvMemoryJDBCHelper {
}
