/*
 * Stand-in for the host platform: the BOM's helper for Report beans, kept by InvMemoryJDBCHelper;
 * a load hands out a copy (a reader renames a report's filter reference).
 */
package com.obviro.redcell.reportfw;

import com.obviro.redcell.inventory.base.InvMemoryJDBCHelper;

public class ReportMSJDBCHelper extends InvMemoryJDBCHelper {

    protected boolean loadsCopies() {
        return true;
    }
}
