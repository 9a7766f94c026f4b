/*
 * Stand-in for the host platform: extra criteria of a query by attributes (an inventory filter),
 * applied to each bean the query reads.
 */
package com.obviro.core.bom;

import com.obviro.runtime.IOWBean;

public interface IOWBOMWhereClauseProvider
{
    boolean accept(IOWBean pBean);
}
