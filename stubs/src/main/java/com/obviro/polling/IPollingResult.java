package com.obviro.polling;

import java.util.Map;

/**
 * Stand-in for the host platform: the result of polling one target once, with its reachability,
 * availability, error and attribute values.
 */
public interface IPollingResult {

    IPollingTarget getTarget();

    String getTargetIP();

    void setTargetIP(String pTargetIP);

    long getPolledDateTimeMillis();

    long getErrorCode();

    String getErrorText();

    void setError(long pErrorCode, String pErrorText);

    void setNoDataError(String pErrorText);

    void setNotAvailableError(String pErrorText);

    int getTargetReachability();

    void setTargetReachability(int pReachability);

    int getTargetAvailability();

    void setAvailable();

    void setAvailabilityFromReachability();

    boolean isDeltaPending();

    void setDeltaPending();

    Map<String, Object> getAttributeValues();

    void addAttributeValue(String pName, Object pValue);
}
