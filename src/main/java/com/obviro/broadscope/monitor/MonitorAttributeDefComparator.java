/*
 * Sorts polling attribute definitions by display name, ignoring case, by lowercasing both names
 * before comparing them.
 */
package com.obviro.broadscope.monitor;

import com.obviro.polling.IPollingAttributeDef;

import java.util.Comparator;

public class MonitorAttributeDefComparator implements Comparator<IPollingAttributeDef> {

    @Override
    public int compare(IPollingAttributeDef pAttrDef1, IPollingAttributeDef pAttrDef2) {
        // If either argument is null, the result is 1, even when both are null.
        if (pAttrDef1 == null || pAttrDef2 == null) {
            return 1;
        }

        return pAttrDef1.getDisplayName().toLowerCase().compareTo(pAttrDef2.getDisplayName().toLowerCase());
    }
}
