/*
 * Stand-in for the host platform: a report template of the earlier report framework (a table report).
 */
package com.obviro.redcell.reportfw;

public class RptTemplate extends BaseRptTemplate {

    private static final long serialVersionUID = 1L;
}
