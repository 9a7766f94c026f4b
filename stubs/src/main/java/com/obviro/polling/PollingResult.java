package com.obviro.polling;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host platform: a polling result. Reachability and availability use 1 for yes,
 * 0 for no and -1 for not known; an error code other than 0 marks a failed poll.
 */
public class PollingResult implements IPollingResult, Serializable {

    private static final long serialVersionUID = 1L;

    public static final int UNKNOWN = -1;

    private final IPollingTarget target;
    private final long polledDateTimeMillis;
    private String targetIP;
    private long errorCode;
    private String errorText;
    private int reachability = 1;
    private int availability = UNKNOWN;
    private boolean deltaPending;
    private final Map<String, Object> attributeValues = new LinkedHashMap<String, Object>();

    public PollingResult(IPollingTarget pTarget) {
        this(pTarget, null);
    }

    public PollingResult(IPollingTarget pTarget, String pTargetIP) {
        this(pTarget, pTargetIP, System.currentTimeMillis());
    }

    public PollingResult(IPollingTarget pTarget, String pTargetIP, long pPolledDateTimeMillis) {
        target = pTarget;
        targetIP = pTargetIP;
        polledDateTimeMillis = pPolledDateTimeMillis;
    }

    public IPollingTarget getTarget() {
        return target;
    }

    public String getTargetIP() {
        return targetIP;
    }

    public void setTargetIP(String pTargetIP) {
        targetIP = pTargetIP;
    }

    public long getPolledDateTimeMillis() {
        return polledDateTimeMillis;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setError(long pErrorCode, String pErrorText) {
        errorCode = pErrorCode;
        errorText = pErrorText;
    }

    /**
     * The target answered but gave no usable data: it stays reachable and available.
     */
    public void setNoDataError(String pErrorText) {
        setError(PollingResultFactory.NO_DATA, pErrorText);
    }

    /**
     * The target answered but reports itself not available.
     */
    public void setNotAvailableError(String pErrorText) {
        setError(PollingResultFactory.NOT_AVAILABLE, pErrorText);
        availability = 0;
    }

    public int getTargetReachability() {
        return reachability;
    }

    public void setTargetReachability(int pReachability) {
        reachability = pReachability;
    }

    public int getTargetAvailability() {
        return availability;
    }

    public void setAvailable() {
        availability = 1;
    }

    public void setAvailabilityFromReachability() {
        availability = reachability;
    }

    public boolean isDeltaPending() {
        return deltaPending;
    }

    public void setDeltaPending() {
        deltaPending = true;
    }

    public Map<String, Object> getAttributeValues() {
        return attributeValues;
    }

    public void addAttributeValue(String pName, Object pValue) {
        attributeValues.put(pName, pValue);
    }

    @Override
    public String toString() {
        return "PollingResult[" + (target == null ? null : target.getTargetKey()) + " ip=" + targetIP
            + " reach=" + reachability + " avail=" + availability + " error=" + errorCode
            + (errorText == null ? "" : " " + errorText) + " values=" + attributeValues + "]";
    }
}
