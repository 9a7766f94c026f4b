package com.obviro.redcell.ddi.service.kpi;

/**
 * Stand-in for the host platform: access to the host's catalogue of common key metrics.
 */
public interface IKPIUtil56 {

    /**
     * The common metric of that name, or null when the catalogue has none.
     */
    KPIDataType getCommonKPI(String pName);
}
