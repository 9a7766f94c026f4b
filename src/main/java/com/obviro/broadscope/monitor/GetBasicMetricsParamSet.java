/*
 * Output holder for GetBasicMetrics: the rule fills metricsMap with inventory attribute names
 * mapped to display names, and the caller sets nothing.
 */
package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractEvent;

import java.util.Map;

public class GetBasicMetricsParamSet extends AbstractEvent {

    private static final long serialVersionUID = 1L;
    
    private Map metricsMap;

    /**
     * @return the metricsMap
     */
    public Map getMetricsMap() {
        return metricsMap;
    }

    /**
     * @param metricsMap the metricsMap to set
     */
    public void setMetricsMap(Map metricsMap) {
        this.metricsMap = metricsMap;
    }
}
