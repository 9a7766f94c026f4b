/*
 * Stand-in for the host platform: an attribute definition of a user-defined entity type, as an
 * EntityTypeObject holds it: name, label, data type, the entity type it refers to, its valid
 * values ("code:label") and its flags.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.redcell.rci.inventory.base.AttributeProperty;
import com.obviro.redcell.rci.inventory.base.IInvAttributeType57;
import com.obviro.redcell.rci.inventory.base.InvAttributeNPC;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class AttributeTypeObject implements IInvAttributeType57, Serializable {

    private static final long serialVersionUID = 1L;

    private String attrName;
    private String label;
    private int dataType;
    private String referenceType;
    private Set<String> validValues = new LinkedHashSet<String>();
    private final Set<AttributeProperty> properties = EnumSet.noneOf(AttributeProperty.class);

    public AttributeTypeObject(int pDataType) {
        dataType = pDataType;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String pName) {
        attrName = pName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String pLabel) {
        label = pLabel;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int pType) {
        dataType = pType;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String pEntityType) {
        referenceType = pEntityType;
    }

    public void setValidValues(Set<String> pValues) {
        validValues = pValues == null ? new LinkedHashSet<String>()
                : new LinkedHashSet<String>(pValues);
    }

    public boolean isPropertySet(AttributeProperty pProperty) {
        return properties.contains(pProperty);
    }

    public void setProperty(AttributeProperty pProperty, boolean pOn) {
        if (pOn) {
            properties.add(pProperty);
        } else {
            properties.remove(pProperty);
        }
    }

    /** The inventory's definition of this attribute for an owner. */
    public InvAttributeNPC toInvAttribute(String pOwner) {
        InvAttributeNPC _attr = new InvAttributeNPC(attrName, pOwner, dataType);
        _attr.setLabel(label);
        _attr.setMgrName(referenceType);
        if (!validValues.isEmpty()) {
            Map<String, String> _codes = new LinkedHashMap<String, String>();
            for (String _value : validValues) {
                int _colon = _value.indexOf(':');
                _codes.put(_colon < 0 ? _value : _value.substring(0, _colon),
                        _colon < 0 ? _value : _value.substring(_colon + 1));
            }
            _attr.setValidValues(_codes);
        }
        for (AttributeProperty _property : properties) {
            _attr.setProperty(_property, true);
        }
        return _attr;
    }
}
