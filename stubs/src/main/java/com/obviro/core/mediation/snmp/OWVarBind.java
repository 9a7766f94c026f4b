package com.obviro.core.mediation.snmp;

import java.io.Serializable;

/**
 * Stand-in for the host platform: an SNMP variable binding: object OID, instance suffix, ASN.1 type
 * tag and value. Answers from the device stand-in carry the whole OID and an empty instance.
 */
public class OWVarBind implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int INTEGER = 2;
    public static final int OCTET_STRING = 4;
    public static final int NULL = 5;
    public static final int OBJECT_ID = 6;
    public static final int IP_ADDRESS = 64;
    public static final int COUNTER32 = 65;
    public static final int GAUGE32 = 66;
    public static final int TIMETICKS = 67;
    public static final int COUNTER64 = 70;

    private final String oid;
    private final String name;
    private final String instance;
    private final int type;
    private final Object data;

    public OWVarBind(String pOid, String pName, String pInstance, int pType, Object pData) {
        oid = pOid;
        name = pName;
        instance = pInstance == null ? "" : pInstance;
        type = pType;
        data = pData;
    }

    /**
     * The whole OID, instance included.
     */
    public String getOid() {
        return oid + instance;
    }

    public String getOidWOInstance() {
        return oid;
    }

    public String getInstance() {
        return instance;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * The value as received: Long for counters, gauges and time ticks, BigInteger for 64-bit
     * counters, Integer for integers, String otherwise.
     */
    public Object getRawData() {
        return data;
    }

    public Object getData() {
        return data;
    }

    public String getDataAsString() {
        return data == null ? null : data.toString();
    }

    @Override
    public String toString() {
        return getOid() + "=" + data;
    }
}
