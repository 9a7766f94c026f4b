/*
 * Stand-in for the host platform: one stored criterion of an inventory filter: the attribute it
 * tests, the operator and the value.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;

public class InvFilterCriteriaBase extends OWBean {

    private static final long serialVersionUID = 1L;

    private static final OWBaseBeanInfo beanInfo = new OWBaseBeanInfo();

    private String attrName;

    private String operator;

    private Object value;

    public OWBaseBeanInfo getBaseBeanInfo() {
        return beanInfo;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String pAttrName) {
        attrName = pAttrName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String pOperator) {
        operator = pOperator;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object pValue) {
        value = pValue;
    }
}
