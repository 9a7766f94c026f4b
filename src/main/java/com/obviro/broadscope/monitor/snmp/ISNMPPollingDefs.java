package com.obviro.broadscope.monitor.snmp;

import java.math.BigInteger;

/**
 * Definitions for SNMP polling framework constants.
 *
 */
public interface ISNMPPollingDefs {

    /** The SNMP system uptime OID */
    public static final String SYSUPTIME_OID = "1.3.6.1.2.1.1.3";

    /** SNMP table dot zero */
    public static final String DOT_ZERO = ".0";

    /** Counter fetch time map entry */
    public static final String COUNTER_FETCH_TIME_MAP_KEY = "FT";

    /**
     * Tolerance for elapsed uptime. A negative value that is within this range is considered acceptable. Outside
     * this range a counter reset is assumed.
     */
    public static final long ELAPSED_UPTIME_TOLERANCE = 3000;

    /** Counter32 max value */
    public static final Number COUNTER32_MAX_VALUE = new Long(0x00000000FFFFFFFFL);

    /** Counter64 max value */
    public static final Number COUNTER64_MAX_VALUE = new BigInteger("FFFFFFFFFFFFFFFF", 16);

    /** Signed 64-bit max value **/
    public static final BigInteger SIGNED64_MAX_VALUE = new BigInteger("7FFFFFFFFFFFFFFF", 16);

    /** SNMP CTX property */
    public static final String CONTEXT_KEY = "PM:SNMPCtx";

    /** target has transitioned into or out of "known unreachable state" context key */
    public static final String TARGET_STATE_KEY="PM:SNMPState";

}
