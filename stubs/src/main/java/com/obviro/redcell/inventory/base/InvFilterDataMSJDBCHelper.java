/*
 * Stand-in for the host platform: the BOM's helper for InvFilterData beans, kept by
 * InvMemoryJDBCHelper; a load hands out a copy (a monitor's copy renames its filter's criteria).
 */
package com.obviro.redcell.inventory.base;

public class InvFilterDataMSJDBCHelper extends InvMemoryJDBCHelper {

    protected boolean loadsCopies() {
        return true;
    }
}
