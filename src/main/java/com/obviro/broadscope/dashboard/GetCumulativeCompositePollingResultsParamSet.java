package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.polling.PollingResult;
import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWSet;

import java.util.Date;
import java.util.Map;

/**
 * Input and output of GetCumulativeCompositePollingResults. The attribute map chooses the query
 * per attribute, the dates bound it, and pollingResults receives what the rule finds.
 */
public class GetCumulativeCompositePollingResultsParamSet extends AbstractEvent {
    private static final long serialVersionUID = 1L;

    /**
     * Keys are attribute names (String) and values are Boolean composite flags. The rule iterates
     * this map without a null check, so it must be set before the rule runs.
     */
    private Map attributeMap;

    /**
     * Passed to the DAO unchanged, together with startDate.
     */
    private Date endDate;

    private OWSet<String> entityOIDs;

    private int pollingPeriod;

    private OWSet<PollingResult> pollingResults;

    private Date startDate;

    private String subscriptionOID;

    /**
     * The entity and result sets start empty. The attribute map, both dates and the subscription
     * OID start null, and the polling period starts at 0.
     */
    public GetCumulativeCompositePollingResultsParamSet() {
        super();
        entityOIDs = new OWSet<String>(String.class);
        pollingResults = new OWSet<PollingResult>(PollingResult.class);
    }

    /**
     * @return the attributeMap
     */
    public Map getAttributeMap() {
        return attributeMap;
    }

    /**
     * @param attributeMap
     *            the attributeMap to set
     */
    public void setAttributeMap(Map attributeMap) {
        this.attributeMap = attributeMap;
    }

    /**
     * @return the endDate
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * @param endDate
     *            the polling result end date
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * @return the entityOIDs
     */
    public OWSet<String> getEntityOIDs() {
        return entityOIDs;
    }

    /**
     * Returns null when no set is held; otherwise the element comes from OWSet.get and is cast to
     * String.
     */
    public String getEntityOIDs(int idx) {
        if (entityOIDs != null && entityOIDs.size() > idx) {
            return (String) entityOIDs.get(idx);
        }
        return null;
    }

    /**
     * @param entityOIDs
     *            the entityOIDs to set
     */
    public void setEntityOIDs(OWSet<String> entityOIDs) {
        this.entityOIDs = entityOIDs;
    }

    /**
     * @return the pollingPeriod
     */
    public int getPollingPeriod() {
        return pollingPeriod;
    }

    /**
     * @param pollingPeriod
     *            the pollingPeriod to set
     */
    public void setPollingPeriod(int pollingPeriod) {
        this.pollingPeriod = pollingPeriod;
    }

    /**
     * @return the pollingResults
     */
    public OWSet<PollingResult> getPollingResults() {
        return pollingResults;
    }

    /**
     * Returns null when no result set is held; otherwise the element comes from OWSet.get and is
     * cast to PollingResult.
     */
    public PollingResult getPollingResults(int idx) {
        if (pollingResults != null && pollingResults.size() > idx) {
            return (PollingResult) pollingResults.get(idx);
        }
        return null;
    }

    /**
     * @param pollingResults
     *            the pollingResults to set
     */
    public void setPollingResults(OWSet<PollingResult> pollingResults) {
        this.pollingResults = pollingResults;
    }

    /**
     * @return the startDate
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * @param startDate
     *            the polling result start date
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * @return the subscriptionOID
     */
    public String getSubscriptionOID() {
        return subscriptionOID;
    }

    /**
     * @param subscriptionOID
     *            the subscriptionOID to set
     */
    public void setSubscriptionOID(String subscriptionOID) {
        this.subscriptionOID = subscriptionOID;
    }

}
