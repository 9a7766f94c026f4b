/*
 * Stand-in for the host platform: what FilterWalker calls for each criterion of a filter, with
 * the group that holds it and its attribute (null when it has none). Returning DONE ends the walk.
 */
package com.obviro.redcell.inventory.filter;

import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaGroupNPC;

public interface FilterAttributeVisitor {

    boolean CONTINUE = true;

    boolean DONE = false;

    boolean visit(InvFilterCriteriaGroupNPC pGroup, Object pCriteria, InvAttributeNPC pAttr);
}
