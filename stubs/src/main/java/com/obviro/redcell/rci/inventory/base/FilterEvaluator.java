package com.obviro.redcell.rci.inventory.base;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host platform: evaluates filter criteria. Values compare as numbers when both
 * sides are numbers (dates as their time, booleans as 1 and 0), else as text, case ignored.
 */
public class FilterEvaluator implements IInvFilterEvaluator51 {

    public int evaluate(InvFilterCriteriaBaseNPC pCriteria, IInvFilterDataSource51 pDataSource) {
        if (pCriteria == null) {
            return -2;
        }
        List<String> _names = new ArrayList<String>();
        collectNames(pCriteria, _names);
        Map<String, Object> _values = new HashMap<String, Object>();
        for (String _name : _names) {
            Object _v = pDataSource.getDataValue(_name);
            if (_v == null) {
                return -1;
            }
            _values.put(_name, _v);
        }
        return pCriteria.matches(_values) ? 1 : 0;
    }

    private static void collectNames(InvFilterCriteriaBaseNPC pCriteria, List<String> pNames) {
        InvAttributeNPC _attr = null;
        if (pCriteria instanceof InvFilterCriteriaGroupNPC) {
            for (Object _c : ((InvFilterCriteriaGroupNPC) pCriteria).getCriteria()) {
                collectNames((InvFilterCriteriaBaseNPC) _c, pNames);
            }
        } else if (pCriteria instanceof InvFilterCriteriaNPC) {
            _attr = ((InvFilterCriteriaNPC) pCriteria).getAttribute();
        } else if (pCriteria instanceof InvFilterRangeCriteriaNPC) {
            _attr = ((InvFilterRangeCriteriaNPC) pCriteria).getAttribute();
        } else if (pCriteria instanceof InvFilterSetCriteriaNPC) {
            _attr = ((InvFilterSetCriteriaNPC) pCriteria).getAttribute();
        } else if (pCriteria instanceof InvFilterReferenceCriteriaNPC) {
            _attr = ((InvFilterReferenceCriteriaNPC) pCriteria).getAttribute();
        } else if (pCriteria instanceof InvFilterDateRelativeCriteriaNPC) {
            _attr = ((InvFilterDateRelativeCriteriaNPC) pCriteria).getAttribute();
        }
        if (_attr != null && _attr.getAttrName() != null) {
            pNames.add(_attr.getAttrName());
        }
    }

    /** Compares an entity's value with the value of a criterion. */
    public static boolean compare(Object pActual, ComparativeOperator pOperator, Object pExpected) {
        if (pOperator == null) {
            return false;
        }
        Double _a = number(pActual);
        Double _e = number(pExpected);
        String _as = pActual == null ? "" : pActual.toString().toLowerCase();
        String _es = pExpected == null ? "" : pExpected.toString().toLowerCase();
        int _cmp = _a != null && _e != null ? _a.compareTo(_e) : _as.compareTo(_es);
        switch (pOperator) {
            case EQUAL:
                return _cmp == 0;
            case NOT_EQUAL:
                return _cmp != 0;
            case LT:
                return _cmp < 0;
            case LTE:
                return _cmp <= 0;
            case GT:
                return _cmp > 0;
            case GTE:
                return _cmp >= 0;
            case LIKE:
            case CONTAINS:
                return _es.equals("*") || _as.contains(_es.replace("*", ""));
            case DOES_NOT_CONTAIN:
                return !_as.contains(_es);
            case BEGINS_WITH:
                return _as.startsWith(_es);
            case DOES_NOT_BEGIN_WITH:
                return !_as.startsWith(_es);
            case ENDS_WITH:
                return _as.endsWith(_es);
            case DOES_NOT_END_WITH:
                return !_as.endsWith(_es);
            case IN:
                return pExpected instanceof java.util.Collection && ((java.util.Collection) pExpected).contains(pActual);
            case NOT_IN:
                return !(pExpected instanceof java.util.Collection && ((java.util.Collection) pExpected).contains(pActual));
            default:
                return false;
        }
    }

    private static Double number(Object pValue) {
        if (pValue instanceof Number) {
            return ((Number) pValue).doubleValue();
        }
        if (pValue instanceof Date) {
            return (double) ((Date) pValue).getTime();
        }
        if (pValue instanceof Boolean) {
            return ((Boolean) pValue) ? 1.0 : 0.0;
        }
        return null;
    }

    /** Milliseconds of a time unit code: 1 seconds, 2 minutes, 3 hours, 4 days, 5 weeks, 6 months,
     * 7 quarters, 8 years. */
    static long millisOf(int pUnits) {
        switch (pUnits) {
            case 1:
                return 1000L;
            case 2:
                return 60000L;
            case 3:
                return 3600000L;
            case 4:
                return 86400000L;
            case 5:
                return 604800000L;
            case 6:
                return 2592000000L;
            case 7:
                return 7776000000L;
            case 8:
                return 31536000000L;
            default:
                return 1L;
        }
    }
}
