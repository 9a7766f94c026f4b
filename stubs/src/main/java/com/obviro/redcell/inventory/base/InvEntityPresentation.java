/*
 * Stand-in for the host platform: how the client presents an entity type (its attributes, summary,
 * icon and command buttons), stored as a bean by InvStyleMgr.
 */
package com.obviro.redcell.inventory.base;

import com.obviro.runtime.OWBaseBeanInfo;
import com.obviro.runtime.OWBean;

import java.util.ArrayList;
import java.util.List;

public class InvEntityPresentation extends OWBean {

    private static final long serialVersionUID = 1L;

    private static final OWBaseBeanInfo beanInfo = new OWBaseBeanInfo();

    private String entityType;

    private String owner;

    private String filter;

    private List attributes = new ArrayList();

    private String icon;

    private String summaryTemplate;

    private String childFetchRule;

    private int pollingType;

    private int pollingRate;

    private String defaultSortAttr;

    private List commandHandlers = new ArrayList();

    public OWBaseBeanInfo getBaseBeanInfo() {
        return beanInfo;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String pEntityType) {
        entityType = pEntityType;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String pOwner) {
        owner = pOwner;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String pFilter) {
        filter = pFilter;
    }

    public List getAttributes() {
        return attributes;
    }

    public void setAttributes(List pAttributes) {
        attributes = pAttributes;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String pIcon) {
        icon = pIcon;
    }

    public String getSummaryTemplate() {
        return summaryTemplate;
    }

    public void setSummaryTemplate(String pSummaryTemplate) {
        summaryTemplate = pSummaryTemplate;
    }

    public String getChildFetchRule() {
        return childFetchRule;
    }

    public void setChildFetchRule(String pChildFetchRule) {
        childFetchRule = pChildFetchRule;
    }

    public int getPollingType() {
        return pollingType;
    }

    public void setPollingType(int pPollingType) {
        pollingType = pPollingType;
    }

    public int getPollingRate() {
        return pollingRate;
    }

    public void setPollingRate(int pPollingRate) {
        pollingRate = pPollingRate;
    }

    public String getDefaultSortAttr() {
        return defaultSortAttr;
    }

    public void setDefaultSortAttr(String pDefaultSortAttr) {
        defaultSortAttr = pDefaultSortAttr;
    }

    public List getCommandHandlers() {
        return commandHandlers;
    }

    public void setCommandHandlers(List pCommandHandlers) {
        commandHandlers = pCommandHandlers;
    }
}
