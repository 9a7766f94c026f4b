/*
 * Stand-in for the host platform: one attribute (column) of a report template.
 */
package com.obviro.reports.api.model;

import java.io.Serializable;

public class TemplateAttributeDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String attributeName;

    public TemplateAttributeDTO(String pAttributeName) {
        attributeName = pAttributeName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String pAttributeName) {
        attributeName = pAttributeName;
    }
}
