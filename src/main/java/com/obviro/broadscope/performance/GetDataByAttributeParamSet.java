/*
 * Holds the inputs and output slot for a data-point query as plain bean properties on an
 * AbstractEvent: a subscription OID, one attribute ID, a list of entity OIDs, an integer period, a
 * start and end time, and an APMResult. Each getter returns the stored reference as set, and unset
 * fields stay null, or zero for the period.
 */
package com.obviro.broadscope.performance;

import com.obviro.broadscope.pmi.performance.APMResult;
import com.obviro.runtime.AbstractEvent;

import java.util.Date;
import java.util.List;

public class GetDataByAttributeParamSet extends AbstractEvent {
    /**
     * Fixed serialization version; changing it makes earlier serialized instances of this class
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private APMResult aPMResult;
    private String attributeID;
    private Date endTime;
    /**
     * Raw List, so no element type is enforced when it is set.
     */
    private List entityOIDs;
    private int period;
    private Date startTime;
    private String subscriptionOID;

    public APMResult getAPMResult() {
        return aPMResult;
    }

    public void setAPMResult(APMResult aPMResult) {
        this.aPMResult = aPMResult;
    }

    public String getAttributeID() {
        return attributeID;
    }

    public void setAttributeID(String attributeID) {
        this.attributeID = attributeID;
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
}
