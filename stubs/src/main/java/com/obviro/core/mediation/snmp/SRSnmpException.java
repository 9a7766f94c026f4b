package com.obviro.core.mediation.snmp;

/**
 * Stand-in for the host platform: an SNMP request failed.
 */
public class SRSnmpException extends Exception {

    private static final long serialVersionUID = 1L;

    public SRSnmpException(String pMessage) {
        super(pMessage);
    }
}
