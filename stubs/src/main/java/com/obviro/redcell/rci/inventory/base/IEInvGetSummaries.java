package com.obviro.redcell.rci.inventory.base;

import com.obviro.runtime.AbstractEvent;
import java.util.Map;

/**
 * Stand-in for the host platform: the get-summaries request; the entity type, an optional filter and the summaries by entity OID.
 */
public class IEInvGetSummaries extends AbstractEvent {

    private InvEntityTypeNPC invEntityType;
    private InvFilterNPC filterCriteria;
    private Map invSummaries;

    public InvEntityTypeNPC getInvEntityType() {
        return invEntityType;
    }

    public void setInvEntityType(InvEntityTypeNPC pInvEntityType) {
        invEntityType = pInvEntityType;
    }

    public InvFilterNPC getFilterCriteria() {
        return filterCriteria;
    }

    public void setFilterCriteria(InvFilterNPC pFilterCriteria) {
        filterCriteria = pFilterCriteria;
    }

    public Map getInvSummaries() {
        return invSummaries;
    }

    public void setInvSummaries(Map pInvSummaries) {
        invSummaries = pInvSummaries;
    }
}
