/*
 * Carries the inputs and the output of the equipment data-point rules as plain bean properties on
 * an AbstractEvent. GetDataByEquipment and GetLatestDataByEquipment read the entity OIDs, period,
 * start and end time and the subscription map, write an APMResult back, and null the entity list
 * and subscription map when they finish without error.
 */
package com.obviro.broadscope.performance;

import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.runtime.AbstractEvent;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * This is the set of parameters that are used by the {@link com.obviro.broadscope.performance.GetDataByEquipment} rule to
 * return performance data points for a set of equipment.
 */
public class GetDataByEquipmentParamSet extends AbstractEvent {
    private static final long serialVersionUID = 1L;
    private APMResult aPMResult;
    private List dataContext;
    private Date endTime;
    /**
     * Raw List handed unchanged to the DAO for each subscription query.
     */
    private List entityOIDs;
    private int period;
    private String sQLConstraint;
    private Date startTime;
    /**
     * Raw Map that both rules read as String subscription OID keys to Set<String> attribute IDs
     * through an unchecked assignment; other element types show up as a ClassCastException inside
     * their loop.
     */
    private Map subscriptionAttributeMap;

    public APMResult getAPMResult() {
        return aPMResult;
    }

    public void setAPMResult(APMResult aPMResult) {
        this.aPMResult = aPMResult;
    }

    public List getDataContext() {
        return dataContext;
    }

    public void setDataContext(List dataContext) {
        this.dataContext = dataContext;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public List getEntityOIDs() {
        return entityOIDs;
    }

    public void setEntityOIDs(List entityOIDs) {
        this.entityOIDs = entityOIDs;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getSQLConstraint() {
        return sQLConstraint;
    }

    public void setSQLConstraint(String sQLConstraint) {
        this.sQLConstraint = sQLConstraint;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Map getSubscriptionAttributeMap() {
        return subscriptionAttributeMap;
    }

    public void setSubscriptionAttributeMap(Map subscriptionAttributeMap) {
        this.subscriptionAttributeMap = subscriptionAttributeMap;
    }
}
