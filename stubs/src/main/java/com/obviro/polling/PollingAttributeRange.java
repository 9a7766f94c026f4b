package com.obviro.polling;

import java.io.Serializable;

/**
 * Stand-in for the host platform: a threshold range, lower bound included and upper bound excluded.
 */
public class PollingAttributeRange implements IPollingAttributeRange, Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final Number lowerBound;
    private final Number upperBound;
    private final int colorRGB;

    public PollingAttributeRange(String pName, Number pLowerBound, Number pUpperBound, int pColorRGB) {
        name = pName;
        lowerBound = pLowerBound;
        upperBound = pUpperBound;
        colorRGB = pColorRGB;
    }

    public String getName() {
        return name;
    }

    public int getColorRGB() {
        return colorRGB;
    }

    public Number getLowerBound() {
        return lowerBound;
    }

    public Number getUpperBound() {
        return upperBound;
    }

    public boolean isLowerInclusive() {
        return true;
    }

    public boolean isUpperInclusive() {
        return false;
    }
}
