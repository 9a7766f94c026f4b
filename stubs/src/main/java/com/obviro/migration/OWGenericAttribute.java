/*
 * Stand-in for the host platform: one attribute of an exported bean: its name, value type (a
 * class name) and value as text.
 */
package com.obviro.migration;

import java.io.Serializable;

public class OWGenericAttribute implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String type;
    private String value;

    public OWGenericAttribute(String pName, String pType, String pValue) {
        name = pName;
        type = pType;
        value = pValue;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
