package com.obviro.core.mediation.snmp;

/**
 * Stand-in for the host platform: no SNMP agent answered in time.
 */
public class SRSnmpTimeOutException extends SRSnmpException {

    private static final long serialVersionUID = 1L;

    public SRSnmpTimeOutException(String pMessage) {
        super(pMessage);
    }
}
