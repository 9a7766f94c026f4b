/*
 * Stand-in for the host platform: one attribute (column) of a report template: the attribute it
 * shows, its display name and its layout text.
 */
package com.obviro.reports.api.model;

import java.io.Serializable;

public class TemplateAttributeDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String attributeName;
    private final String name;
    private final String layoutProperties;

    public TemplateAttributeDTO(String pAttributeName, String pName, String pLayoutProperties) {
        attributeName = pAttributeName;
        name = pName;
        layoutProperties = pLayoutProperties;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String pAttributeName) {
        attributeName = pAttributeName;
    }

    public String getName() {
        return name;
    }

    public String getLayoutProperties() {
        return layoutProperties;
    }
}
