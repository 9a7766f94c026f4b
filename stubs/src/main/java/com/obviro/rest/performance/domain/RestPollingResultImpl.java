package com.obviro.rest.performance.domain;

import com.obviro.rest.performance.api.RestPollingValue;

import java.util.List;

/**
 * Stand-in for the host platform: a polling result sent over REST: target, polled time (ISO 8601)
 * and values.
 */
public class RestPollingResultImpl {

    private String target;
    private String polledTime;
    private List<RestPollingValue> pollingValues;

    public String getTarget() {
        return target;
    }

    public void setTarget(String pTarget) {
        target = pTarget;
    }

    public String getPolledTime() {
        return polledTime;
    }

    public void setPolledTime(String pPolledTime) {
        polledTime = pPolledTime;
    }

    public List<RestPollingValue> getPollingValues() {
        return pollingValues;
    }

    public void setPollingValues(List<RestPollingValue> pValues) {
        pollingValues = pValues;
    }
}
