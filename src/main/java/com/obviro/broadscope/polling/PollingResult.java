/*
 * Serializable value holder for one polled measurement: subscription, entity and attribute
 * identifiers, the raw value and delta, aggregate count, min, max and avg, and when and at what
 * granularity it was taken. Apart from plain getters and setters, toString is the only behaviour.
 * The constants name metric kinds and period codes but are not used inside the class.
 */
package com.obviro.broadscope.polling;

import java.io.Serializable;
import java.util.Date;

/**
 * A grouping of polling data attributes including actual value and delta change.
 */
public class PollingResult implements Serializable {
  private String subscriptionOID;

  private String entityOID;

  private String attribute;

  private int metricType;

  private double value;
  
  private double delta;
  
  private long count;
  
  private double min;
  
  private double max;
  
  private double avg;

  /**
   * Created is kept as free text, while polled is a Date.
   */
  private String created;

  private Date polled;

  private int period;

  public static final String METRIC_COUNTER = "1";

  public static final String METRIC_GAUGE = "2";
  
  public static final String METRIC_BOOLEAN = "3";

  /**
   * The period codes run from 1 (raw) to 7 (yearly); setPeriod accepts any int without a range
   * check.
   */
  public static final int PERIOD_RAW = 1;

  public static final int PERIOD_HOURLY = 2;

  public static final int PERIOD_DAILY = 3;

  public static final int PERIOD_WEEKLY = 4;

  public static final int PERIOD_MONTHLY = 5;

  public static final int PERIOD_QUARTERLY = 6;
  
  public static final int PERIOD_YEARLY = 7;

  public String getAttribute() {
    return attribute;
  }

  public void setAttribute(String attribute) {
    this.attribute = attribute;
  }

  public double getAvg() {
    return avg;
  }

  public void setAvg(double avg) {
    this.avg = avg;
  }

  public long getCount() {
    return count;
  }

  public void setCount(long count) {
    this.count = count;
  }

  public String getCreated() {
    return created;
  }

  public void setCreated(String created) {
    this.created = created;
  }

  public double getDelta() {
    return delta;
  }

  public void setDelta(double delta) {
    this.delta = delta;
  }

  public String getEntityOID() {
    return entityOID;
  }

  public void setEntityOID(String equipmentOID) {
    this.entityOID = equipmentOID;
  }

  public double getMax() {
    return max;
  }

  public void setMax(double max) {
    this.max = max;
  }

  public int getMetricType() {
    return metricType;
  }

  public void setMetricType(int metricType) {
    this.metricType = metricType;
  }

  public double getMin() {
    return min;
  }

  public void setMin(double min) {
    this.min = min;
  }

  public int getPeriod() {
    return period;
  }

  public void setPeriod(int period) {
    this.period = period;
  }

  public Date getPolled() {
	 return polled;
  }

  /**
   * Keeps the caller's Date object itself, so later changes to that Date show up here.
   */
  public void setPolled(Date polled) {
    this.polled = polled;
  }

  public String getSubscriptionOID() {
    return subscriptionOID;
  }

  public void setSubscriptionOID(String subscriptionOID) {
    this.subscriptionOID = subscriptionOID;
  }

  public double getValue() {
    return value;
  }

  public void setValue(double value) {
    this.value = value;
  }

  public String toString() {
    // entityOID is printed under the label "equipmentOID:". Unset references print as "null", and
    // unset numbers print as 0 or 0.0.
    return "subscriptionOID:" + subscriptionOID + " equipmentOID:" + 
    	entityOID + " attribute:" + attribute + " metricType:" + 
    	metricType + " polled:" + polled + " created:" + created + " period:" + 
    	period + " value:" + value + " delta:" + delta + " count:" + count + 
    	" min:" + min + " max:" + max + " avg:" + avg;
  }
}
