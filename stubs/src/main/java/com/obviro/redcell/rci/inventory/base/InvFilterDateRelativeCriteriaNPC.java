package com.obviro.redcell.rci.inventory.base;

import java.util.Map;

/**
 * Stand-in for the host platform: a criterion testing a date attribute against a span of time before or after now.
 */
public class InvFilterDateRelativeCriteriaNPC extends InvFilterCriteriaBaseNPC {

    private InvAttributeNPC attribute;
    private ComparativeOperator operator;
    private long timeSpan;
    private int timeUnits;

    public InvAttributeNPC getAttribute() {
        return attribute;
    }

    public void setAttribute(InvAttributeNPC pAttribute) {
        attribute = pAttribute;
    }

    public ComparativeOperator getOperator() {
        return operator;
    }

    public void setOperator(ComparativeOperator pOperator) {
        operator = pOperator;
    }

    public long getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(long pTimeSpan) {
        timeSpan = pTimeSpan;
    }

    public int getTimeUnits() {
        return timeUnits;
    }

    public void setTimeUnits(int pTimeUnits) {
        timeUnits = pTimeUnits;
    }

    public boolean matches(Map<String, Object> pValues) {
        Object _v = pValues.get(attribute.getAttrName());
        long _t = _v instanceof java.util.Date ? ((java.util.Date) _v).getTime() : _v instanceof Number ? ((Number) _v).longValue() : -1;
        if (_t < 0) {
            return false;
        }
        long _now = System.currentTimeMillis();
        long _span = timeSpan * FilterEvaluator.millisOf(timeUnits);
        switch (operator) {
            case WITHIN_LAST:
                return _t >= _now - _span && _t <= _now;
            case NOT_WITHIN_LAST:
                return _t < _now - _span;
            case WITHIN_NEXT:
                return _t >= _now && _t <= _now + _span;
            default:
                return false;
        }
    }
}
