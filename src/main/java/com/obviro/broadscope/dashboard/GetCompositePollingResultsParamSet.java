/*
 * Carries the inputs and output of a polling-results request. A subscription OID, entity OIDs, an
 * attribute map and a polling period go in, and matching PollingResult objects come back in the
 * results set. The constructor creates empty entity-OID and result sets, so callers can add to
 * them straight away. The attribute map starts null until it is set. The indexed getters return
 * null instead of failing when the set is null or the index is not below its size.
 */
package com.obviro.broadscope.dashboard;

import com.obviro.broadscope.polling.PollingResult;
import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWSet;

import java.util.Map;

public class GetCompositePollingResultsParamSet extends AbstractEvent {
    private static final long serialVersionUID = 1L;

    /**
     * Raw map that the constructor does not create, so it stays null until setAttributeMap is
     * called.
     */
    private Map attributeMap;

    private OWSet<String> entityOIDs;

    private int pollingPeriod;

    private OWSet<PollingResult> pollingResults;

    private String subscriptionOID;

    public GetCompositePollingResultsParamSet() {
        super();
        entityOIDs = new OWSet<String>(String.class);
        pollingResults = new OWSet<PollingResult>(PollingResult.class);
    }

    public Map getAttributeMap() {
        return attributeMap;
    }

    public void setAttributeMap(Map attributeMap) {
        this.attributeMap = attributeMap;
    }

    /**
     * @return the entityOIDs
     */
    public OWSet<String> getEntityOIDs() {
        return entityOIDs;
    }

    /**
     * Returns null when the set is null or idx is at least its size; for a set of 2 entries, idx 2
     * gives null.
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
