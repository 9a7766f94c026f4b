/*
 * Stand-in for the host platform: marks code allowed to set a bean's internal state (handle,
 * flags, saved values): the BOM and the JDBC helpers.
 */
package com.obviro.core.bom;

public interface IOWBOMInternalUseMarker
{
}
