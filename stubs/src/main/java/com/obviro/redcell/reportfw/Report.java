/*
 * Stand-in for the host platform: a report of the earlier report framework, kept as a bean: its
 * name, owner, template and filter. The project reads it only to move it to the report service.
 */
package com.obviro.redcell.reportfw;

import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;

public class Report extends OWBean {

    private static final long serialVersionUID = 1L;

    private static final OWBaseBeanInfo beanInfo = new OWBaseBeanInfo();

    private String name;

    private String owner;

    private String reportTemplate;

    private String filterOID;

    public OWBaseBeanInfo getBaseBeanInfo() {
        return beanInfo;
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

    public String getReportTemplate() {
        return reportTemplate;
    }

    public void setReportTemplate(String pReportTemplate) {
        reportTemplate = pReportTemplate;
    }

    public String getFilterOID() {
        return filterOID;
    }

    public void setFilterOID(String pFilterOID) {
        filterOID = pFilterOID;
    }
}
