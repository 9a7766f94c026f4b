package com.obviro.broadscope.pmi.monitor.qos;

/**
 * Marks the QoS monitor worker configurations and polling workers. The QoS types themselves are
 * the constants of QOSType.
 */
public interface IQOSMonitorDefs
{
}
