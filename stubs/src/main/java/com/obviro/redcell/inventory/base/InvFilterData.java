/*
 * Stand-in for the host platform: a stored inventory filter: its name, the entity type it filters
 * and its criteria (InvFilterCriteriaData entries).
 */
package com.obviro.redcell.inventory.base;

import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;
import com.obviro.runtime.OWVector;

public class InvFilterData extends OWBean {

    private static final long serialVersionUID = 1L;

    private static final OWBaseBeanInfo beanInfo = new OWBaseBeanInfo();

    private String name;

    private String entityType;

    private OWVector criteria = new OWVector(InvFilterCriteriaData.class);

    public OWBaseBeanInfo getBaseBeanInfo() {
        return beanInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String pEntityType) {
        entityType = pEntityType;
    }

    public OWVector getCriteria() {
        return criteria;
    }

    public void setCriteria(OWVector pCriteria) {
        criteria = pCriteria;
    }
}
