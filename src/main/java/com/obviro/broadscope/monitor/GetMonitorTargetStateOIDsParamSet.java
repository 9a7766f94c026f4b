/*
 * Input and output for the two monitor target rules. The caller supplies a monitor OID or a
 * subscription OID, plus the includeImplicit flag. The rule replaces targetStateOIDs with the OIDs
 * it found.
 */
package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;
import com.obviro.runtime.OWSet;

public class GetMonitorTargetStateOIDsParamSet extends AbstractEvent {


    private static final long serialVersionUID = 1L;

    /**
     * Has two getters. GetMonitorTargetStateOIDs reads it through getIncludeImplicit.
     */
    private boolean           includeImplicit;
    private String            monitorOID;
    private String            subscriptionOID;
    /**
     * Starts as an empty set, so the getter returns an empty set, not null, until a setter stores
     * something else.
     */
    private OWSet<String>     targetStateOIDs = new OWSet<String>(String.class);

    public GetMonitorTargetStateOIDsParamSet() {
        super();
    }


    public boolean isIncludeImplicit() {
        return includeImplicit;
    }


    public boolean getIncludeImplicit() {
        return includeImplicit;
    }


    public void setIncludeImplicit(boolean includeImplicit) {
        this.includeImplicit = includeImplicit;
    }


    public String getMonitorOID() {
        return monitorOID;
    }


    public void setMonitorOID(String monitorOID) {
        this.monitorOID = monitorOID;
    }


    public String getSubscriptionOID() {
        return subscriptionOID;
    }


    public void setSubscriptionOID(String subscriptionOID) {
        this.subscriptionOID = subscriptionOID;
    }


    public OWSet<String> getTargetStateOIDs() {
        return targetStateOIDs;
    }

    /**
     * Get target state oid based on index.
     * @param idx
     * @return the OID at idx, or null when there is none
     */
    public String getTargetStateOIDs(int idx) {
        // Guards against a null set and out-of-range indexes. For a set of size 3, index 2 returns
        // an element, while index 3 or -1 returns null.
        if (this.targetStateOIDs != null && idx >= 0 && this.targetStateOIDs.size() > idx) {
            return this.targetStateOIDs.get(idx);
        }
        return null;
    }


    /**
     * Replaces the whole set rather than merging into it. Both target rules call this with the
     * lookup result.
     */
    public void setTargetStateOIDs(OWSet<String> targetStateOIDs) {
        this.targetStateOIDs = targetStateOIDs;
    }
}
