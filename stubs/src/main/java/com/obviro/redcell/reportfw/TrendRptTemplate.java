/*
 * Stand-in for the host platform: a trend report template of the earlier report framework.
 */
package com.obviro.redcell.reportfw;

public class TrendRptTemplate extends BaseRptTemplate {

    private static final long serialVersionUID = 1L;
}
