/*
 * Reply for GetMonitorTypeAdaptors, carrying the shared adaptor cache.
 */
package com.obviro.broadscope.monitor;

import com.obviro.component.oci.client.OCIAdaptorCache;
import com.obviro.runtime.AbstractEvent;

public class GetMonitorTypeAdaptorsParamSet extends AbstractEvent {

    private static final long serialVersionUID = 1L;
    
    
    /**
     * Holds the shared cache that GetMonitorTypeAdaptors took from or put into OWLocalCacheMBean.
     * It is keyed by "owner:monitorTypeID" and stays null if the rule failed.
     */
    private OCIAdaptorCache   monitorTypeAdaptors;


    public GetMonitorTypeAdaptorsParamSet() {
    }


    public OCIAdaptorCache getMonitorTypeAdaptors() {
        return monitorTypeAdaptors;
    }

    public void setMonitorTypeAdaptors(OCIAdaptorCache monitorTypeAdaptors) {
        this.monitorTypeAdaptors = monitorTypeAdaptors;
    }
}
