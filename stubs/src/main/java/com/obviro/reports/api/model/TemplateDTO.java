/*
 * Stand-in for the host platform: a report template of the report service: id, name, owner,
 * the entity type it reports on, and its attributes by attribute name.
 */
package com.obviro.reports.api.model;

import java.io.Serializable;
import java.util.Map;

public class TemplateDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String owner;
    private String entityType;
    private Map<String, TemplateAttributeDTO> attributes;

    public Long getId() {
        return id;
    }

    public void setId(Long pId) {
        id = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String pOwner) {
        owner = pOwner;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String pEntityType) {
        entityType = pEntityType;
    }

    public Map<String, TemplateAttributeDTO> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, TemplateAttributeDTO> pAttributes) {
        attributes = pAttributes;
    }
}
