/*
 * Stand-in for the host platform: helpers of the migration tasks: a BOM client for internal use.
 */
package com.obviro.migration;

import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMFatClient;
import com.obviro.legacy.redcell.core.security.RCBOMInternalUseMarker;

public class OWMigrationUtil {

    public static IOWBOMClient getBOM() throws Exception {
        return new OWBOMFatClient(RCBOMInternalUseMarker.getInstance());
    }
}
