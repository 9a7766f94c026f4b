package com.obviro.redcell.rci.inventory.base;

/**
 * Stand-in for the host platform: bit flags of a filter criterion (setProperties).
 */
public enum FilterCriteriaProperty {
    HIDDEN(1);

    private final int value;

    FilterCriteriaProperty(int pValue) {
        value = pValue;
    }

    public int getValue() {
        return value;
    }
}
