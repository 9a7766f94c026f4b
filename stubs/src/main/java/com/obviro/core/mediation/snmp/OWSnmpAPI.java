package com.obviro.core.mediation.snmp;

/**
 * Stand-in for the host platform: a simple SNMP client. walk() collects every binding under each
 * OID of the list set on it, through get-next requests of an SRSnmpSession. A failed walk gives a
 * list that is not valid and holds the error.
 */
public class OWSnmpAPI {

    private int version;
    private String deviceIP;
    private int port = 161;
    private int retries;
    private int timeout;
    private String commRead;
    private String commReadWrite;
    private String v3UserName;
    private String v3AuthProtocol;
    private String v3AuthPassword;
    private String v3PrivProtocol;
    private String v3PrivPassword;
    private OWVarBindList varBindList;

    /**
     * Requests of the stand-in are always synchronous, whatever pSynchronous says.
     */
    public OWSnmpAPI(boolean pSynchronous) {
    }

    public void setVersion(int pVersion) {
        version = pVersion;
    }

    public void setDeviceIP(String pDeviceIP) {
        deviceIP = pDeviceIP;
    }

    public void setPort(int pPort) {
        port = pPort;
    }

    public void setRetries(int pRetries) {
        retries = pRetries;
    }

    public void setTimeout(int pTimeout) {
        timeout = pTimeout;
    }

    public void setCommRead(String pValue) {
        commRead = pValue;
    }

    public void setCommReadWrite(String pValue) {
        commReadWrite = pValue;
    }

    public void setV3UserName(String pValue) {
        v3UserName = pValue;
    }

    public void setV3AuthProtocol(String pValue) {
        v3AuthProtocol = pValue;
    }

    public void setV3AuthPassword(String pValue) {
        v3AuthPassword = pValue;
    }

    public void setV3PrivProtocol(String pValue) {
        v3PrivProtocol = pValue;
    }

    public void setV3PrivPassword(String pValue) {
        v3PrivPassword = pValue;
    }

    public void setVarBindList(OWVarBindList pList) {
        varBindList = pList;
    }

    public OWVarBindList walk() {
        OWVarBindList _result = new OWVarBindList();
        SRSnmpSession _session = new SRSnmpSession();
        _session.setSnmpVersion(version);
        _session.setTargetHost(deviceIP);
        _session.setTargetPort(port);
        _session.setRetries(retries);
        _session.setTimeout(timeout);
        _session.setCommunity(commRead);
        _session.setWriteCommunity(commReadWrite);
        _session.setPrincipal(v3UserName);
        try {
            for (OWVarBind _root : varBindList) {
                String _prefix = _root.getOid();
                OWVarBind _current = _root;
                while (true) {
                    OWVarBindList _request = new OWVarBindList();
                    _request.addVariable(_current);
                    _session.prepareVarBinds(SRSnmpSession.GET_NEXT, _request);
                    OWVarBindList _response = _session.snmpGetX();
                    if (_response.getErrorStatus() != 0 || _response.isEmpty()) {
                        break;
                    }
                    OWVarBind _next = _response.get(0);
                    if (!_next.getOid().startsWith(_prefix + ".")) {
                        break;
                    }
                    _result.addVariable(_next);
                    _current = _next;
                }
            }
        }
        catch (SRSnmpException _e) {
            _result.setError(5, 0, _e.getMessage());
            _result.storeException(_e);
        }
        finally {
            _session.close();
        }
        return _result;
    }
}
