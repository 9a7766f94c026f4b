/*
 * Stand-in for the host platform's marker that grants server code internal use of the BOM
 * (bypassing the client's security checks). One shared instance.
 */
package com.obviro.legacy.redcell.core.security;

import com.obviro.core.bom.IOWBOMInternalUseMarker;

public class RCBOMInternalUseMarker implements IOWBOMInternalUseMarker {
    private static final RCBOMInternalUseMarker INSTANCE = new RCBOMInternalUseMarker();

    private RCBOMInternalUseMarker() {
    }

    public static RCBOMInternalUseMarker getInstance() {
        return INSTANCE;
    }
}
