/*
 * Stand-in for the host platform: a comparison report template of the earlier report framework.
 */
package com.obviro.redcell.reportfw;

public class ComparisonRptTemplate extends BaseRptTemplate {

    private static final long serialVersionUID = 1L;
}
