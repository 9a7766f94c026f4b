package com.obviro.redcell.rci.inventory.base;

import com.obviro.runtime.AbstractEvent;
import java.util.Set;

/**
 * Stand-in for the host platform: the get-data request; the filter and attributes asked for, and the data the rule fills.
 */
public class IEInvData extends AbstractEvent {

    private InvFilterNPC invFilter;
    private Set<InvAttributeNPC> attributes;
    private IInvData51 invData;

    public InvFilterNPC getInvFilter() {
        return invFilter;
    }

    public void setInvFilter(InvFilterNPC pInvFilter) {
        invFilter = pInvFilter;
    }

    public Set<InvAttributeNPC> getAttributes() {
        return attributes;
    }

    public void setAttributes(Set<InvAttributeNPC> pAttributes) {
        attributes = pAttributes;
    }

    public IInvData51 getInvData() {
        return invData;
    }

    public void setInvData(IInvData51 pInvData) {
        invData = pInvData;
    }
}
