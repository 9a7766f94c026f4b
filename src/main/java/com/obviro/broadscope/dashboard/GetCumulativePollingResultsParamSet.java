/*
 * Carries a cumulative polling-results request and its answer. Attribute names, entity OIDs, a
 * polling period and a start and end date go in, and the rule fills the results set. The
 * constructor creates all three sets empty, so a fresh instance is ready for adding names, OIDs
 * and results. The dates and subscription OID stay null and the period stays 0 until they are set.
 * Each indexed getter returns null instead of failing when its set is null or the index is past
 * the end.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.polling.PollingResult;
import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWSet;

import java.util.Date;

public class GetCumulativePollingResultsParamSet extends AbstractEvent {
    private static final long serialVersionUID = 1L;

    /**
     * Each name is paired with every entity OID when the rule queries, so this set drives how many
     * DAO calls are made.
     */
    private OWSet<String> attributeNames;

    private Date endDate;

    private OWSet<String> entityOIDs;

    /**
     * Passed unchanged to the DAO; it defaults to 0 when never set.
     */
    private int pollingPeriod;

    /**
     * Output of the rule, which only appends to this set, so any results already in it stay
     * alongside the new ones.
     */
    private OWSet<PollingResult> pollingResults;

    private Date startDate;

    private String subscriptionOID;

    public GetCumulativePollingResultsParamSet() {
        super();
        attributeNames = new OWSet<String>(String.class);
        entityOIDs = new OWSet<String>(String.class);
        pollingResults = new OWSet<PollingResult>(PollingResult.class);
    }

    /**
     * @return the attributeNames
     */
    public OWSet<String> getAttributeNames() {
        return attributeNames;
    }

    /**
     * With 3 names, idx 0 to 2 return names and idx 3 or more returns null; a null set also gives
     * null.
     */
    public String getAttributeNames(int idx) {
        if (attributeNames != null && attributeNames.size() > idx) {
            return (String) attributeNames.get(idx);
        }
        return null;
    }

    /**
     * @param attributeNames
     *            the attributeNames to set
     */
    public void setAttributeNames(OWSet<String> attributeNames) {
        // Replaces the set created by the constructor; passing null makes the indexed getter
        // return null.
        this.attributeNames = attributeNames;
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
