/*
 * Stand-in for the host platform: a database update a component's installer runs.
 */
package com.obviro.core.installer;

import com.obviro.core.bom.IOWBOMClient;

import java.sql.Connection;
import java.util.Map;

public interface IOWDBUpdate
{
    void executeUpdate(Connection pConn, IOWBOMClient pBOMClient, Map pParams, String pOwner, boolean pVerbose)
        throws Exception;
}
