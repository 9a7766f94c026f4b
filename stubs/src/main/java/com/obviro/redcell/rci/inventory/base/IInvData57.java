package com.obviro.redcell.rci.inventory.base;

import java.util.Map;

/**
 * Stand-in for the host platform: inventory data, later version.
 */
public interface IInvData57 extends IInvData54 {

    /** Entity OID to the value of the named attribute, for the entities that have one. */
    Map<String, Object> getAttributeValues(String pAttrName);
}
