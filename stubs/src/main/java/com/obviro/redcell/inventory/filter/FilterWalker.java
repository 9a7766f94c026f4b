/*
 * Stand-in for the host platform: walks the criteria tree of a filter depth first, handing every
 * criterion that is not a group to a visitor. The walk goes over a copy of each group's list, so a
 * visitor may remove the criterion it is given from its group.
 */
package com.obviro.redcell.inventory.filter;

import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;
import com.obviro.redcell.rci.inventory.base.InvFilterCriteriaGroupNPC;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FilterWalker {

    public static boolean walkFilter(InvFilterCriteriaGroupNPC pGroup,
            FilterAttributeVisitor pVisitor) {
        if (pGroup == null || pGroup.getCriteria() == null) {
            return FilterAttributeVisitor.CONTINUE;
        }
        List<Object> _criteria = new ArrayList<Object>(pGroup.getCriteria());
        for (Object _criterion : _criteria) {
            boolean _goOn;
            if (_criterion instanceof InvFilterCriteriaGroupNPC) {
                _goOn = walkFilter((InvFilterCriteriaGroupNPC) _criterion, pVisitor);
            } else {
                _goOn = pVisitor.visit(pGroup, _criterion, attributeOf(_criterion));
            }
            if (_goOn == FilterAttributeVisitor.DONE) {
                return FilterAttributeVisitor.DONE;
            }
        }
        return FilterAttributeVisitor.CONTINUE;
    }

    /** The attribute a criterion tests, read through its getAttribute method, or null. */
    public static InvAttributeNPC attributeOf(Object pCriterion) {
        try {
            Method _getter = pCriterion.getClass().getMethod("getAttribute");
            Object _attr = _getter.invoke(pCriterion);
            return _attr instanceof InvAttributeNPC ? (InvAttributeNPC) _attr : null;
        } catch (Exception _e) {
            return null;
        }
    }
}
