/*
 * Stand-in for the host platform: a report of the report service: id, name, owner, the template
 * it runs and its filter.
 */
package com.obviro.reports.api.model;

import java.io.Serializable;

public class ReportDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String owner;
    private Long templateId;
    private String filterId;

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

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long pTemplateId) {
        templateId = pTemplateId;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String pFilterId) {
        filterId = pFilterId;
    }
}
