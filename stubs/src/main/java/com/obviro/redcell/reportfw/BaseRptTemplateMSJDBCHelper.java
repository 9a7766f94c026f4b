/*
 * Stand-in for the host platform: the BOM's helper for report templates, kept by
 * InvMemoryJDBCHelper. Templates of every kind are kept together, as in one table, so that a query
 * of BaseRptTemplate finds them all.
 */
package com.obviro.redcell.reportfw;

import com.obviro.redcell.inventory.base.InvMemoryJDBCHelper;

public class BaseRptTemplateMSJDBCHelper extends InvMemoryJDBCHelper {

    public String beanClassName() {
        return BaseRptTemplate.class.getName();
    }
}
