/*
 * Stand-in for the host platform: SNMP credentials of an equipment: version (0 v1, 1 v2c,
 * 3 v3), port, timeout in seconds, retries, communities and the v3 user settings.
 */
package com.obviro.redcell.rci.auth;

public class SNMPEquipmentCredentialsNPC extends EquipmentCredentialsNPC {
    private static final long serialVersionUID = 1L;

    private int version;
    private int port = 161;
    private int timeout = 5;
    private int retries = 1;
    private String commRead;
    private String commReadWrite;
    private String v3UserName;
    private String v3AuthProtocol;
    private String v3AuthPassword;
    private String v3PrivProtocol;
    private String v3PrivPassword;

    public int getVersion() {
        return version;
    }

    public void setVersion(int pVersion) {
        version = pVersion;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int pPort) {
        port = pPort;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int pTimeout) {
        timeout = pTimeout;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int pRetries) {
        retries = pRetries;
    }

    public String getCommRead() {
        return commRead;
    }

    public void setCommRead(String pCommRead) {
        commRead = pCommRead;
    }

    public String getCommReadWrite() {
        return commReadWrite;
    }

    public void setCommReadWrite(String pCommReadWrite) {
        commReadWrite = pCommReadWrite;
    }

    public String getV3UserName() {
        return v3UserName;
    }

    public void setV3UserName(String pName) {
        v3UserName = pName;
    }

    public String getV3AuthProtocol() {
        return v3AuthProtocol;
    }

    public void setV3AuthProtocol(String pProtocol) {
        v3AuthProtocol = pProtocol;
    }

    public String getV3AuthPassword() {
        return v3AuthPassword;
    }

    public void setV3AuthPassword(String pPassword) {
        v3AuthPassword = pPassword;
    }

    public String getV3PrivProtocol() {
        return v3PrivProtocol;
    }

    public void setV3PrivProtocol(String pProtocol) {
        v3PrivProtocol = pProtocol;
    }

    public String getV3PrivPassword() {
        return v3PrivPassword;
    }

    public void setV3PrivPassword(String pPassword) {
        v3PrivPassword = pPassword;
    }
}
