/*
 * Stand-in for the host platform: the BOM's helper for RptTemplate beans, kept with the other
 * report templates (BaseRptTemplateMSJDBCHelper).
 */
package com.obviro.redcell.reportfw;

public class RptTemplateMSJDBCHelper extends BaseRptTemplateMSJDBCHelper {
}
