/*
 * Carries an aggregation request and its outcome. MonitorResultsAggregationHelper reads the config
 * and target monitor, and MonitorResultsAggregationRule stores the helper's result back through
 * setResult.
 */
package com.obviro.broadscope.monitor.aggregate;

import com.obviro.polling.IPollingResult;
import com.obviro.polling.IPollingTarget;
import com.obviro.runtime.AbstractEvent;

public class MonitorResultsAggregationParams extends AbstractEvent {

  private static final long serialVersionUID = 1L;

  private AggregateMonitorConfig config;
  /**
   * Written by MonitorResultsAggregationRule after the helper runs, including error results.
   */
  private IPollingResult result;
  private IPollingTarget targetMonitor;
  
  public AggregateMonitorConfig getConfig() {
    return config;
  }
  public void setConfig(AggregateMonitorConfig config) {
    this.config = config;
  }
  public IPollingResult getResult() {
    return result;
  }
  public void setResult(IPollingResult result) {
    this.result = result;
  }
  public IPollingTarget getTargetMonitor() {
    return targetMonitor;
  }
  public void setTargetMonitor(IPollingTarget targetMonitor) {
    this.targetMonitor = targetMonitor;
  }
}
