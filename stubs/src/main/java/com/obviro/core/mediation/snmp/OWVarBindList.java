package com.obviro.core.mediation.snmp;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Stand-in for the host platform: a list of variable bindings with the error status and index of the
 * response it came from (0 and 0 when there was no error).
 */
public class OWVarBindList extends Vector<OWVarBind> {

    private static final long serialVersionUID = 1L;

    private int errorStatus;
    private int errorIndex;
    private String errorMsg;
    private String storedExceptionMsg;
    private String storedStackTrace;

    public void addVariable(OWVarBind pVarBind) {
        add(pVarBind);
    }

    public OWVarBind getVarBindAt(int pIndex) {
        return get(pIndex);
    }

    public int getVariableCount() {
        return size();
    }

    public Enumeration<OWVarBind> getVarBindEnumeration() {
        return elements();
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    public int getErrorIndex() {
        return errorIndex;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setError(int pStatus, int pIndex, String pMessage) {
        errorStatus = pStatus;
        errorIndex = pIndex;
        errorMsg = pMessage;
    }

    /**
     * True when the response carried no error.
     */
    public boolean isValid() {
        return errorStatus == 0 && storedExceptionMsg == null;
    }

    public String getStoredExceptionMsg() {
        return storedExceptionMsg;
    }

    public String getStoredStackTrace() {
        return storedStackTrace;
    }

    public void storeException(Exception pException) {
        storedExceptionMsg = pException.getMessage();
        StringBuilder _sb = new StringBuilder();
        for (StackTraceElement _e : pException.getStackTrace()) {
            _sb.append(_e).append('\n');
        }
        storedStackTrace = _sb.toString();
    }
}
