/*
 * Stand-in for the host platform: a report template of the earlier report framework, kept as a
 * bean: its name, owner, the inventory entity type it reports on and its attributes
 * (RptTemplateAttribute beans).
 */
package com.obviro.redcell.reportfw;

import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;

import java.util.List;

public class BaseRptTemplate extends OWBean {

    private static final long serialVersionUID = 1L;

    private static final OWBaseBeanInfo beanInfo = new OWBaseBeanInfo();

    private String name;

    private String owner;

    private String inventoryEntity;

    private List<RptTemplateAttribute> attributes;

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

    public String getInventoryEntity() {
        return inventoryEntity;
    }

    public void setInventoryEntity(String pInventoryEntity) {
        inventoryEntity = pInventoryEntity;
    }

    public List<RptTemplateAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<RptTemplateAttribute> pAttributes) {
        attributes = pAttributes;
    }
}
