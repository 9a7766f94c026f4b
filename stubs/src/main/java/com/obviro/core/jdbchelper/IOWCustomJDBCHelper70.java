/*
 * Stand-in for the host platform: a JDBC helper that declares the indexes of its table.
 */
package com.obviro.core.jdbchelper;

import com.obviro.core.beangeneration.OWJDBCIndexEntry;

import java.util.List;

public interface IOWCustomJDBCHelper70
{
    List<OWJDBCIndexEntry> getIndexEntries();
}
