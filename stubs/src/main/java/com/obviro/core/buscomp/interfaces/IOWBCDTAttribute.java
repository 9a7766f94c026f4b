/*
 * Stand-in for the host platform: one attribute of a business object: value, properties and
 * whether the value is valid.
 */
package com.obviro.core.buscomp.interfaces;

import com.obviro.core.buscomp.properties.OWBCDTAttrProp;

import java.util.List;

public interface IOWBCDTAttribute
{
    String getName();

    String getDescription();

    String getType();

    Object getValue();

    String getValueAsString();

    void setValue(Object pValue);

    List getValidValues();

    boolean isAttributePropertySet(OWBCDTAttrProp pProperty);

    void setAttributeProperty(OWBCDTAttrProp pProperty, boolean pSet);

    /** Checks the value; the result is what getValidationError gives afterwards. */
    void validate();

    IOWBCDTAttributeValidationError getValidationError();
}
