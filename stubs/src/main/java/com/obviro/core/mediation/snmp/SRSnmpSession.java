package com.obviro.core.mediation.snmp;

/**
 * Stand-in for the host platform: an SNMP session with one agent. prepareVarBinds takes the request
 * (1 get, 2 get-next, 3 get-bulk) and snmpGetX sends it to the device stand-in (SnmpDeviceFile)
 * at the target host. A get of a missing OID, or a get-next past the end, answers with error
 * status 2 (noSuchName) and the 1-based index of the binding (also at the end of the message, as
 * ": Index n"); an address without a device times out.
 */
public class SRSnmpSession {

    public static final int GET = 1;
    public static final int GET_NEXT = 2;
    public static final int GET_BULK = 3;

    public static final int NO_SUCH_NAME = 2;

    private String targetHost;
    private int targetPort = 161;
    private int snmpVersion;
    private int retries;
    private int timeout;
    private String community;
    private String writeCommunity;
    private String principal;
    private int authProtocol;
    private int privProtocol;
    private String authPassword;
    private String privPassword;
    private int nonRepeaters;
    private int maxRepetitions = 10;
    private int requestType;
    private OWVarBindList request;

    public void setTargetHost(String pHost) {
        targetHost = pHost;
    }

    public String getTargetHost() {
        return targetHost;
    }

    public void setTargetPort(int pPort) {
        targetPort = pPort;
    }

    public void setSnmpVersion(int pVersion) {
        snmpVersion = pVersion;
    }

    public void setRetries(int pRetries) {
        retries = pRetries;
    }

    public void setTimeout(int pTimeout) {
        timeout = pTimeout;
    }

    public void setCommunity(String pCommunity) {
        community = pCommunity;
    }

    public void setWriteCommunity(String pCommunity) {
        writeCommunity = pCommunity;
    }

    public void setPrincipal(String pPrincipal) {
        principal = pPrincipal;
    }

    public void setAuthProtocol(int pProtocol) {
        authProtocol = pProtocol;
    }

    public void setPrivProtocol(int pProtocol) {
        privProtocol = pProtocol;
    }

    public void setAuthPassword(String pPassword) {
        authPassword = pPassword;
    }

    public void setPrivPassword(String pPassword) {
        privPassword = pPassword;
    }

    public void setNonRepeaters(int pNonRepeaters) {
        nonRepeaters = pNonRepeaters;
    }

    public void setMaxRepetitions(int pMaxRepetitions) {
        maxRepetitions = pMaxRepetitions;
    }

    public void prepareVarBinds(int pRequestType, OWVarBindList pRequest) {
        requestType = pRequestType;
        request = pRequest;
    }

    public OWVarBindList snmpGetX() throws SRSnmpException {
        if (request == null) {
            throw new SRSnmpException("no request prepared");
        }
        SnmpDeviceFile _device = SnmpDeviceFile.forAddress(targetHost);
        if (_device == null) {
            throw new SRSnmpTimeOutException("no answer from " + targetHost + ":" + targetPort + " after "
                + (retries + 1) + " tries of " + timeout + " s");
        }
        OWVarBindList _response = new OWVarBindList();
        for (int i = 0; i < request.size(); i++) {
            OWVarBind _vb = request.get(i);
            if (requestType == GET) {
                OWVarBind _found = _device.get(_vb.getOid());
                if (_found == null) {
                    return error(_response, i + 1, "no such name");
                }
                _response.add(_found);
            }
            else {
                int _repeat = (requestType == GET_BULK && i >= nonRepeaters) ? Math.max(1, maxRepetitions) : 1;
                String _from = _vb.getOid();
                for (int r = 0; r < _repeat; r++) {
                    OWVarBind _found = _device.next(_from);
                    if (_found == null) {
                        if (r == 0) {
                            return error(_response, i + 1, "end of MIB after " + _from);
                        }
                        break;
                    }
                    _response.add(_found);
                    _from = _found.getOid();
                }
            }
        }
        return _response;
    }

    private OWVarBindList error(OWVarBindList pResponse, int pIndex, String pMessage) {
        // the response repeats the request's bindings (whole OIDs, as an agent sends them) with the error
        OWVarBindList _response = new OWVarBindList();
        for (OWVarBind _vb : request) {
            _response.add(new OWVarBind(_vb.getOid(), _vb.getName(), "", _vb.getType(), _vb.getRawData()));
        }
        _response.setError(NO_SUCH_NAME, pIndex, pMessage + ": Index " + pIndex);
        return _response;
    }

    public void close() {
        request = null;
    }
}
