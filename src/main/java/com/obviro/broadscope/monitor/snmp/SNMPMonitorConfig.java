package com.obviro.broadscope.monitor.snmp;

import com.obviro.runtime.AbstractNPBean;

import java.util.ArrayList;

/**
 * The snmp monitor configuration bean.
 * This bean is stored as the settings for a monitor. If there is any setting need to be added for the generic
 * scalar snmp monitor, they should be put here
 */
public class SNMPMonitorConfig extends AbstractNPBean {
    /**
     * Kept fixed so settings already serialized with this bean still deserialize. Changing it
     * makes previously stored instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Test availability check
     */
    private SNMPDataType availabilityCheck;

    /**
     * String to compare to availability check value
     */
    private String availabilityCompareString;

    /**
     * flag to check the ifXTable
     */
    private boolean ifxTableCheck;

    /**
     * Config set to support old behavior on not reach attribute (not_reachable)
     */
    private boolean notReachAsNotAvail;

    /**
     * Config to fall back on availability from protocol when not_reachable attribute is available
     */
    private boolean retainAvailability;

    /**
     * The seq of snmpdef. The snmp monitor now supports more than one snmpDef a round
     * This is the collection of OWSNMPDef
     */
    private ArrayList sNMPDefs;

    /**
     * flag to skip availability check
     */
    private boolean skipAvailabilityCheck;

    /**
     * number of seconds router should skip polling
     */
    private int skipInterval;


    public SNMPDataType getAvailabilityCheck() {
        return availabilityCheck;
    }

    public void setAvailabilityCheck(SNMPDataType availabilityCheck) {
        this.availabilityCheck = availabilityCheck;
    }

    public String getAvailabilityCompareString() {
        return availabilityCompareString;
    }

    public void setAvailabilityCompareString(String availabilityCompareString) {
        this.availabilityCompareString = availabilityCompareString;
    }

    /**
     * The is- and get- accessors read the same flag. Keep them together so either bean-property
     * style sees one value.
     */
    public boolean isIfxTableCheck() {
        return ifxTableCheck;
    }

    public boolean getIfxTableCheck() {
        return ifxTableCheck;
    }

    public void setIfxTableCheck(boolean ifxTableCheck) {
        this.ifxTableCheck = ifxTableCheck;
    }

    public boolean isNotReachAsNotAvail() {
        return notReachAsNotAvail;
    }

    public boolean getNotReachAsNotAvail() {
        return notReachAsNotAvail;
    }

    public void setNotReachAsNotAvail(boolean notReachAsNotAvail) {
        this.notReachAsNotAvail = notReachAsNotAvail;
    }

    public boolean isRetainAvailability() {
        return retainAvailability;
    }

    public boolean getRetainAvailability() {
        return retainAvailability;
    }

    public void setRetainAvailability(boolean retainAvailability) {
        this.retainAvailability = retainAvailability;
    }

    /**
     * The list is untyped and is null until set. It is stored and returned by reference, so
     * callers must handle null, and changes made through it alter this config.
     */
    public ArrayList getSNMPDefs() {
        return sNMPDefs;
    }

    public void setSNMPDefs(ArrayList sNMPDefs) {
        this.sNMPDefs = sNMPDefs;
    }

    public boolean isSkipAvailabilityCheck() {
        return skipAvailabilityCheck;
    }

    public boolean getSkipAvailabilityCheck() {
        return skipAvailabilityCheck;
    }

    public void setSkipAvailabilityCheck(boolean skipAvailabilityCheck) {
        this.skipAvailabilityCheck = skipAvailabilityCheck;
    }

    public int getSkipInterval() {
        return skipInterval;
    }

    /**
     * No range check is made, so any int, including zero or a negative value, is stored as given.
     */
    public void setSkipInterval(int skipInterval) {
        this.skipInterval = skipInterval;
    }
}
