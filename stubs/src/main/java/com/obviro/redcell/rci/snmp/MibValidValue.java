package com.obviro.redcell.rci.snmp;

import java.io.Serializable;

/**
 * Stand-in for the host platform: one named value of a MIB object's enumeration.
 */
public class MibValidValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private long value;

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long pValue) {
        value = pValue;
    }
}
