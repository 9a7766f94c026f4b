package com.obviro.redcell.rci.inventory.base;

import java.util.List;

/**
 * Stand-in for the host platform: the default presentation of an entity type; its filter, columns, icon, summary template, child fetch rule, polling and sort, and command handlers.
 */
public class InvEntityPresentationImportNPC implements java.io.Serializable {

    private String entityType;
    private String filter;
    private List<String> attributes;
    private String icon;
    private String summaryTemplate;
    private String childFetchRule;
    private int pollingType;
    private int pollingRate;
    private String defaultSortAttr;
    private List commandHandlers;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String pEntityType) {
        entityType = pEntityType;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String pFilter) {
        filter = pFilter;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<String> pAttributes) {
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
