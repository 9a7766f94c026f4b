package com.obviro.redcell.rci.inventory.base;

import com.obviro.runtime.OWSet;
import java.util.Map;

/**
 * Stand-in for the host platform: a criterion testing that a reference attribute points at (or not at) one of a set of entity OIDs.
 */
public class InvFilterReferenceCriteriaNPC extends InvFilterCriteriaBaseNPC {

    private InvAttributeNPC attribute;
    private ComparativeOperator operator;
    private OWSet<String> OIDs = new OWSet<String>(String.class);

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

    public OWSet<String> getOIDs() {
        return OIDs;
    }

    public void setOIDs(OWSet<String> pOIDs) {
        OIDs = pOIDs;
    }

    public boolean matches(Map<String, Object> pValues) {
        Object _v = pValues.get(attribute.getAttrName());
        boolean _in = _v != null && OIDs.contains(_v.toString());
        return operator == ComparativeOperator.NOT_IN || operator == ComparativeOperator.NOT_EQUAL ? !_in : _in;
    }
}
