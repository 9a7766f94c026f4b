package com.obviro.broadscope.pmi.equipment;

/**
 * Marks the data suppliers of equipment and port performance.
 */
public interface IEqPerformanceDefs
{
}
