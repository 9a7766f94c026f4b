package com.obviro.core.mediation.network;

import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Map;

/**
 * Stand-in for the host platform: pings hosts with InetAddress.isReachable, which answers for the
 * addresses of this machine (loopback included). Each key of the table is a host; its value becomes
 * the round trip in milliseconds, or -1 when the host did not answer in time.
 */
public class OWPing {

    private int timeout = 2000;

    public void setTimeout(int pTimeoutMillis) {
        timeout = pTimeoutMillis;
    }

    public void ping(Hashtable<String, Long> pHosts) {
        ICMPEcho(pHosts, 0, timeout, 64, 0);
    }

    /**
     * One echo to each host of the table; the packet size and the two other arguments don't change
     * what isReachable does.
     */
    public void ICMPEcho(Hashtable<String, Long> pHosts, int pRetries, int pTimeoutMillis, int pPacketSize,
            int pTtl) {
        for (Map.Entry<String, Long> _entry : pHosts.entrySet()) {
            long _rtt = -1L;
            try {
                long _start = System.nanoTime();
                if (InetAddress.getByName(_entry.getKey()).isReachable(Math.max(1, pTimeoutMillis))) {
                    _rtt = (System.nanoTime() - _start) / 1000000L;
                }
            }
            catch (Exception _e) {
                _rtt = -1L;
            }
            _entry.setValue(Long.valueOf(_rtt));
        }
    }
}
