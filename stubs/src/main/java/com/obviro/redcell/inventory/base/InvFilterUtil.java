/*
 * Stand-in for the host platform: writes an inventory filter's criteria tree to a logger at debug
 * level, one criterion a line, indented by depth.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaGroupNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterNPC;

import org.apache.log4j.Logger;

public class InvFilterUtil {

    public static void filterDebug(Logger pLog, InvFilterNPC pFilter) {
        if (pFilter != null) {
            filterDebug(pLog, pFilter.getFilterCriteria(),
                    "Filter " + pFilter.getEntityType() + " ");
        }
    }

    public static void filterDebug(Logger pLog, Object pCriteria, String pPrefix) {
        if (pLog.isDebugEnabled()) {
            debug(pLog, pCriteria, pPrefix, 0);
        }
    }

    private static void debug(Logger pLog, Object pCriteria, String pPrefix, int pDepth) {
        StringBuilder _line = new StringBuilder(pPrefix);
        for (int i = 0; i < pDepth; i++) {
            _line.append("  ");
        }
        pLog.debug(_line.append(pCriteria));
        if (pCriteria instanceof InvFilterCriteriaGroupNPC
                && ((InvFilterCriteriaGroupNPC) pCriteria).getCriteria() != null) {
            for (Object _criterion : ((InvFilterCriteriaGroupNPC) pCriteria).getCriteria()) {
                debug(pLog, _criterion, pPrefix, pDepth + 1);
            }
        }
    }
}
