package com.obviro.broadscope.pmi.equipment;

/**
 * Marks the data suppliers of equipment, port and SLA metrics.
 */
public interface IEqMetricDefs
{
}
