/*
 * Stand-in for the host platform: the BOM's helper for RptTemplateAttribute beans, kept by
 * InvMemoryJDBCHelper.
 */
package com.obviro.redcell.reportfw;

import com.obviro.redcell.inventory.base.InvMemoryJDBCHelper;

public class RptTemplateAttributeMSJDBCHelper extends InvMemoryJDBCHelper {
}
