/*
 * Plain serializable bean holding the ICMP polling settings: packet size in bytes, how many echo
 * passes to send, and the per-echo timeout in milliseconds. ICMPWorkerConfig creates and edits it
 * through a form, and IcmpPollingWorker reads it when configured.
 */
package com.obviro.broadscope.monitor.icmp;

import com.obviro.runtime.AbstractNPBean;

/**
 * Monitor NPC to hold ICMP data.
 */
public class ICMPMonitorConfig extends AbstractNPBean {

    private static final long serialVersionUID = 1L;
    private int packetByteCount;
    private int pingCount;
    /**
     * Kept in milliseconds; the form in ICMPWorkerConfig shows and accepts whole seconds and
     * converts both ways.
     */
    private int timeoutMillis;
    
    public int getPacketByteCount() {
        return packetByteCount;
    }

    public void setPacketByteCount(int packetByteCount) {
        this.packetByteCount = packetByteCount;
    }

    public int getPingCount() {
        return pingCount;
    }

    public void setPingCount(int pingCount) {
        this.pingCount = pingCount;
    }
    
    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public void setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
