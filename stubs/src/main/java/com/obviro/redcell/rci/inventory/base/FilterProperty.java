package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: bit flags of a filter (InvFilterNPC.setProperties).
 */
public enum FilterProperty {
    INTERNAL(1);

    private final int value;

    FilterProperty(int pValue) {
        value = pValue;
    }

    public int getValue() {
        return value;
    }
}
