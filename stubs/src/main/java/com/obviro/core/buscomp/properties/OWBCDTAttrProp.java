/*
 * Stand-in for the host platform: the properties an attribute of a business object can have,
 * each with its bit in a property mask.
 */
package com.obviro.core.buscomp.properties;

public enum OWBCDTAttrProp
{
    MANDATORY(0x1), NOT_APPLICABLE(0x2), NOT_AVAILABLE(0x4), NOT_PERSISTED(0x8), NOT_READABLE(0x10),
    NOT_WRITEABLE(0x20), MODIFIED(0x40), VALIDATION_REQUIRED(0x80), BYPASS_VALIDVALUE_CHECK(0x100),
    AFFECTS_EDITS(0x200);

    private final int value;

    OWBCDTAttrProp(int pValue)
    {
        value = pValue;
    }

    public int getValue()
    {
        return value;
    }
}
