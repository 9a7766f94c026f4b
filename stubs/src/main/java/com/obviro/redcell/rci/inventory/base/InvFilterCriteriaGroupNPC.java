package com.obviro.redcell.rci.inventory.base;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stand-in for the host platform: criteria joined by AND or OR.
 */
public class InvFilterCriteriaGroupNPC extends InvFilterCriteriaBaseNPC {

    private ConcatOperator concatenationOperator = ConcatOperator.AND;
    private ArrayList criteria = new ArrayList();

    public ConcatOperator getConcatenationOperator() {
        return concatenationOperator;
    }

    public void setConcatenationOperator(ConcatOperator pConcatenationOperator) {
        concatenationOperator = pConcatenationOperator;
    }

    public ArrayList getCriteria() {
        return criteria;
    }

    public void setCriteria(ArrayList pCriteria) {
        criteria = pCriteria;
    }

    public boolean matches(Map<String, Object> pValues) {
        boolean _or = concatenationOperator == ConcatOperator.OR;
        for (Object _c : criteria) {
            boolean _m = ((InvFilterCriteriaBaseNPC) _c).matches(pValues);
            if (_or && _m) {
                return true;
            }
            if (!_or && !_m) {
                return false;
            }
        }
        return !_or || criteria.isEmpty();
    }
}
