package com.obviro.redcell.rci.monitor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host platform: the OCI definition of a monitor type that its setup rule fills
 * in: identity, forms, supported entity types, the worker and router classes its monitors poll
 * with, and the rule that serves its InitializeTargetContext method.
 */
public class MonitorTypeAPI implements Serializable {

    private static final long serialVersionUID = 1L;

    private String monitorTypeID;
    private String displayName;
    private String description;
    private String dropInFormClassName;
    private String entityFormClassName;
    private final List<String> supportedEntityTypes = new ArrayList<String>();
    private String workerClassName;
    private String routerClassName;
    private String subtargetType;
    private String seriesLabel;
    private int presentationType;
    private InitializeTargetContextParams initializeTargetContext;

    public String getMonitorTypeID() {
        return monitorTypeID;
    }

    public void setMonitorTypeID(String pValue) {
        monitorTypeID = pValue;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String pValue) {
        displayName = pValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String pValue) {
        description = pValue;
    }

    public String getDropInFormClassName() {
        return dropInFormClassName;
    }

    public void setDropInFormClassName(String pValue) {
        dropInFormClassName = pValue;
    }

    public String getEntityFormClassName() {
        return entityFormClassName;
    }

    public void setEntityFormClassName(String pValue) {
        entityFormClassName = pValue;
    }

    /**
     * The list itself, which setup rules add to.
     */
    public List<String> getSupportedEntityTypes() {
        return supportedEntityTypes;
    }

    public String getWorkerClassName() {
        return workerClassName;
    }

    public void setWorkerClassName(String pValue) {
        workerClassName = pValue;
    }

    public String getRouterClassName() {
        return routerClassName;
    }

    public void setRouterClassName(String pValue) {
        routerClassName = pValue;
    }

    public String getSubtargetType() {
        return subtargetType;
    }

    public void setSubtargetType(String pValue) {
        subtargetType = pValue;
    }

    public String getSeriesLabel() {
        return seriesLabel;
    }

    public void setSeriesLabel(String pValue) {
        seriesLabel = pValue;
    }

    public int getPresentationType() {
        return presentationType;
    }

    public void setPresentationType(int pValue) {
        presentationType = pValue;
    }

    public void setInitializeTargetContext(InitializeTargetContextParams pParams) {
        initializeTargetContext = pParams;
    }

    /**
     * The name of the rule that serves InitializeTargetContext, or null when the type has none;
     * the OCI adaptor reads a method's rule by the method's name.
     */
    public String getInitializeTargetContext() {
        return initializeTargetContext == null ? null : initializeTargetContext.get_OW_RuleName();
    }
}
