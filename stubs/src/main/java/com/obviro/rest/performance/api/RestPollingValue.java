package com.obviro.rest.performance.api;

/**
 * Stand-in for the host platform: one attribute value of a polling result sent over REST.
 */
public interface RestPollingValue {

    String getAttribute();

    String getData();
}
