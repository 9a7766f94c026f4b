package com.obviro.redcell.rci.inventory.base;

import java.util.Map;

/**
 * Stand-in for the host platform: a criterion comparing an attribute with one value.
 */
public class InvFilterCriteriaNPC extends InvFilterCriteriaBaseNPC {

    private InvAttributeNPC attribute;
    private ComparativeOperator operator;
    private Object value;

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

    public Object getValue() {
        return value;
    }

    public void setValue(Object pValue) {
        value = pValue;
    }

    public InvFilterCriteriaNPC() {
    }

    public InvFilterCriteriaNPC(InvAttributeNPC pAttribute, ComparativeOperator pOperator, Object pValue) {
        attribute = pAttribute;
        operator = pOperator;
        value = pValue;
    }

    public boolean matches(Map<String, Object> pValues) {
        return FilterEvaluator.compare(pValues.get(attribute.getAttrName()), operator, value);
    }
}
