/*
 * Stand-in for the host platform: the BOM's helper for Group beans, kept by InvMemoryJDBCHelper.
 */
package com.obviro.redcell.inventory.group;

import com.obviro.redcell.inventory.base.InvMemoryJDBCHelper;

public class GroupMSJDBCHelper extends InvMemoryJDBCHelper {
}
