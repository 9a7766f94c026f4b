/*
 * Holds the inputs and the APMResult output for the two top-data rules as plain bean properties on
 * an AbstractEvent. Both rules read the subscription OID, entity OIDs, attribute name, period,
 * start and end time, top flag and count. Only GetTopAggregateCompositeData reads the data
 * contexts and SQL constraint, and only GetTopDataByAttribute reads the override domain ID. Both
 * null the entity list after a successful run.
 */
package com.obviro.broadscope.performance;

import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.runtime.AbstractEvent;

import java.util.Date;
import java.util.List;

public class GetTopDataByAttributeParamSet extends AbstractEvent {
    private static final long serialVersionUID = 1L;
    private APMResult aPMResult;
    private String attributeName;
    /**
     * Passed to the DAO as is; the rules apply no range check, and it defaults to zero when unset.
     */
    private int count;
    private List dataContexts;
    private Date endTime;
    private List entityOIDs;
    /**
     * Primitive long, so an unset value reads as zero rather than null.
     */
    private long overrideDomainID;
    private int period;
    /**
     * Handed verbatim to the aggregate DAO call; the rule itself neither builds nor checks it.
     */
    private String sQLConstraint;
    private Date startTime;
    private String subscriptionOID;
    /**
     * Read by both rules through getTop; isTop returns the same value.
     */
    private boolean top;

    public APMResult getAPMResult() {
        return aPMResult;
    }

    public void setAPMResult(APMResult aPMResult) {
        this.aPMResult = aPMResult;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List getDataContexts() {
        return dataContexts;
    }

    public void setDataContexts(List dataContexts) {
        this.dataContexts = dataContexts;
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

    public long getOverrideDomainID() {
        return overrideDomainID;
    }

    public void setOverrideDomainID(long overrideDomainID) {
        this.overrideDomainID = overrideDomainID;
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

    public String getSubscriptionOID() {
        return subscriptionOID;
    }

    public void setSubscriptionOID(String subscriptionOID) {
        this.subscriptionOID = subscriptionOID;
    }

    public boolean isTop() {
        return top;
    }

    public boolean getTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
