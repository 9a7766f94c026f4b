package com.obviro.broadscope.monitor;

import com.obviro.runtime.AbstractNPBean;

/**
 * Holds six retention flags, all false until set.
 */
public class MonitorRetentionConfigNP extends AbstractNPBean {

    /**
     * Kept at 1 so serialized instances stay compatible across compatible field changes; changing
     * it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Each flag has both an is and a get accessor returning the same field; keep both in step when
     * renaming or adding a flag.
     */
    private boolean availability;
    private boolean calculatedData;
    private boolean conditionData;
    private boolean polledData;
    private boolean rangeData;
    private boolean severity;

    /**
     * @return the availability
     */
    public boolean isAvailability() {
        return availability;
    }

    /**
     * @return the availability
     */
    public boolean getAvailability() {
        return availability;
    }

    /**
     * @param availability
     *            the availability to set
     */
    public void setAvailability(boolean availability) {
        this.availability = availability;
    }

    /**
     * @return the calculatedData
     */
    public boolean isCalculatedData() {
        return calculatedData;
    }

    /**
     * @return the calculatedData
     */
    public boolean getCalculatedData() {
        return calculatedData;
    }

    /**
     * @param calculatedData
     *            the calculatedData to set
     */
    public void setCalculatedData(boolean calculatedData) {
        this.calculatedData = calculatedData;
    }

    /**
     * @return the conditionData
     */
    public boolean isConditionData() {
        return conditionData;
    }

    /**
     * @return the conditionData
     */
    public boolean getConditionData() {
        return conditionData;
    }

    /**
     * @param conditionData
     *            the conditionData to set
     */
    public void setConditionData(boolean conditionData) {
        this.conditionData = conditionData;
    }

    /**
     * @return the polledData
     */
    public boolean isPolledData() {
        return polledData;
    }

    /**
     * @return the polledData
     */
    public boolean getPolledData() {
        return polledData;
    }

    /**
     * @param polledData
     *            the polledData to set
     */
    public void setPolledData(boolean polledData) {
        this.polledData = polledData;
    }

    /**
     * @return the rangeData
     */
    public boolean isRangeData() {
        return rangeData;
    }

    /**
     * @return the rangeData
     */
    public boolean getRangeData() {
        return rangeData;
    }

    /**
     * @param rangeData
     *            the rangeData to set
     */
    public void setRangeData(boolean rangeData) {
        this.rangeData = rangeData;
    }

    /**
     * @return the severity
     */
    public boolean isSeverity() {
        return severity;
    }

    /**
     * @return the severity
     */
    public boolean getSeverity() {
        return severity;
    }

    /**
     * @param severity
     *            the severity to set
     */
    public void setSeverity(boolean severity) {
        this.severity = severity;
    }
}
