/*
 * Serializable carrier pairing a server's identity (address, partition, type, update time) with a
 * snapshot of its metrics: free, in-use and total memory, thread count and trap count. It holds
 * plain values with no checks, so numbers read as 0 and strings as null until set.
 */
package com.obviro.broadscope.monitor.serverstatus.model;

import java.io.Serializable;

/**
 * Server status metrics together with the server they describe
 *
 */
public class ServerStatusData implements Serializable {
    /**
     * Explicit serial version, so Java serialization does not compute one from the class shape.
     */
    private static final long serialVersionUID = -4504608562607216625L;

    // Metadata
    private String ipAddress;
    private String partitionName;

    private String serverType;

    private long lastUpdated;

    // Data
    private long freeMemory;

    /**
     * Nothing here ties this to freeMemory or totalMemory; each is set on its own, so how they
     * relate is whatever callers supplied.
     */
    private long memoryInUse;

    private int threadCount;

    /**
     * A long, unlike threadCount, so counts above the int limit do not wrap.
     */
    private long trapCount;

    private long totalMemory;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getPartitionName() {
        return partitionName;
    }

    public void setPartitionName(String partitionName) {
        this.partitionName = partitionName;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public long getFreeMemory() {
        return freeMemory;
    }

    public void setFreeMemory(long freeMemory) {
        this.freeMemory = freeMemory;
    }

    public long getMemoryInUse() {
        return memoryInUse;
    }

    public void setMemoryInUse(long memoryInUse) {
        this.memoryInUse = memoryInUse;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    public long getTrapCount() {
        return trapCount;
    }

    public void setTrapCount(long trapCount) {
        this.trapCount = trapCount;
    }

    /**
     * @return the totalMemory
     */
    public long getTotalMemory() {
        return totalMemory;
    }

    /**
     * @param totalMemory
     *            the totalMemory to set
     */
    public void setTotalMemory(final long totalMemory) {
        this.totalMemory = totalMemory;
    }
}
