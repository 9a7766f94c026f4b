/*
 * Stand-in for the host platform: an entry of a stored inventory filter's criteria list, holding
 * one criterion.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;

public class InvFilterCriteriaData extends OWBean {

    private static final long serialVersionUID = 1L;

    private static final OWBaseBeanInfo beanInfo = new OWBaseBeanInfo();

    private InvFilterCriteriaBase filterCriteria;

    public OWBaseBeanInfo getBaseBeanInfo() {
        return beanInfo;
    }

    public InvFilterCriteriaBase getFilterCriteria() {
        return filterCriteria;
    }

    public void setFilterCriteria(InvFilterCriteriaBase pFilterCriteria) {
        filterCriteria = pFilterCriteria;
    }
}
