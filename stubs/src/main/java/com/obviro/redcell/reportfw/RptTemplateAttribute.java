/*
 * Stand-in for the host platform: an attribute (column) of a report template of the earlier report
 * framework: its display name, the attribute it shows and its layout text.
 */
package com.obviro.redcell.reportfw;

import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;

public class RptTemplateAttribute extends OWBean {

    private static final long serialVersionUID = 1L;

    private static final OWBaseBeanInfo beanInfo = new OWBaseBeanInfo();

    private String name;

    private String attrName;

    private String layoutProperties;

    public OWBaseBeanInfo getBaseBeanInfo() {
        return beanInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String pName) {
        name = pName;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String pAttrName) {
        attrName = pAttrName;
    }

    public String getLayoutProperties() {
        return layoutProperties;
    }

    public void setLayoutProperties(String pLayoutProperties) {
        layoutProperties = pLayoutProperties;
    }
}
