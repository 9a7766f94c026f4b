package com.obviro.redcell.rci.snmp;

import java.io.Serializable;

/**
 * Stand-in for the host platform: the size range of a MIB object's values.
 */
public class MibSizeConstraint implements Serializable {

    private static final long serialVersionUID = 1L;

    private int min;
    private int max;

    public int getMin() {
        return min;
    }

    public void setMin(int pMin) {
        min = pMin;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int pMax) {
        max = pMax;
    }
}
