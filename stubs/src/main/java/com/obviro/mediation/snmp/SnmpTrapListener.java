package com.obviro.mediation.snmp;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the host platform: the host's SNMP trap receiver, not rebuilt. It counts the traps
 * handed to it; no trap arrives unless the host launcher hands one on.
 */
public class SnmpTrapListener {

    private final AtomicLong processed = new AtomicLong();

    public void trapProcessed() {
        processed.incrementAndGet();
    }

    public long getProcessedCount() {
        return processed.get();
    }
}
