package com.obviro.redcell.rci.inventory.base;

import java.util.Map;

/**
 * Stand-in for the host platform: a criterion testing that an attribute lies between a low and a high value (either may be left out).
 */
public class InvFilterRangeCriteriaNPC extends InvFilterCriteriaBaseNPC {

    private InvAttributeNPC attribute;
    private Object lowValue;
    private Object highValue;

    public InvAttributeNPC getAttribute() {
        return attribute;
    }

    public void setAttribute(InvAttributeNPC pAttribute) {
        attribute = pAttribute;
    }

    public Object getLowValue() {
        return lowValue;
    }

    public void setLowValue(Object pLowValue) {
        lowValue = pLowValue;
    }

    public Object getHighValue() {
        return highValue;
    }

    public void setHighValue(Object pHighValue) {
        highValue = pHighValue;
    }

    public boolean matches(Map<String, Object> pValues) {
        Object _v = pValues.get(attribute.getAttrName());
        return (lowValue == null || FilterEvaluator.compare(_v, ComparativeOperator.GTE, lowValue))
                && (highValue == null || FilterEvaluator.compare(_v, ComparativeOperator.LTE, highValue));
    }
}
