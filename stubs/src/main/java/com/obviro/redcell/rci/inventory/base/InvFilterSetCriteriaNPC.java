package com.obviro.redcell.rci.inventory.base;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host platform: a criterion testing that an attribute's value is (or is not) in a set of values.
 */
public class InvFilterSetCriteriaNPC extends InvFilterCriteriaBaseNPC {

    private InvAttributeNPC attribute;
    private ComparativeOperator operator;
    private Set valueSet;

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

    public Set getValueSet() {
        return valueSet;
    }

    public void setValueSet(Set pValueSet) {
        valueSet = pValueSet;
    }

    public boolean matches(Map<String, Object> pValues) {
        boolean _in = valueSet != null && valueSet.contains(pValues.get(attribute.getAttrName()));
        return operator == ComparativeOperator.NOT_IN ? !_in : _in;
    }
}
