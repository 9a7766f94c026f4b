package com.obviro.core.mediation.snmp;

/**
 * Stand-in for the host platform: an SNMP error with a message number and the data it concerns.
 */
public class OWSnmpException extends Exception {

    private static final long serialVersionUID = 1L;

    private final Object data;
    private final int msgNum;

    public OWSnmpException(Object pData, int pMsgNum, String pMessage) {
        super(pMessage);
        data = pData;
        msgNum = pMsgNum;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public Object getData() {
        return data;
    }
}
