package com.obviro.polling;

/**
 * Stand-in for the host platform: a named threshold range of an attribute with its colour; a null
 * bound is open.
 */
public interface IPollingAttributeRange {

    String getName();

    int getColorRGB();

    Number getLowerBound();

    Number getUpperBound();

    boolean isLowerInclusive();

    boolean isUpperInclusive();
}
