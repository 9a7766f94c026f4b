package com.obviro.broadscope.monitor.qos;

import com.obviro.broadscope.monitor.MonitorBatchPollingRouter;

/**
 * Batch polling router for QoS monitors that inherits all its behaviour unchanged.
 */
public class QOSPollingRouter extends MonitorBatchPollingRouter { }
