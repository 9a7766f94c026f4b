/*
 * Stand-in for the host platform: a report template of the earlier report framework, kept as a
 * bean: its name, owner and entity type.
 */
package com.obviro.redcell.reportfw;

import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;

public class BaseRptTemplate extends OWBean {

    private static final long serialVersionUID = 1L;

    private static final OWBaseBeanInfo beanInfo = new OWBaseBeanInfo();

    private String name;

    private String owner;

    private String entityType;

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

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String pEntityType) {
        entityType = pEntityType;
    }
}
