package com.obviro.broadscope.monitor;

import com.obviro.broadscope.pmi.monitor.MonitorConfig;

/**
 * Polling setup for one MON_MONITOR row. It adds the monitor OID and an optional retention config
 * to the inherited MonitorConfig.
 */
public class MonitorPollingConfigNP extends MonitorConfig
{
    private static final long serialVersionUID = 1L;

    /**
     * Target oids are expected to be associated with MON_MONITOR rows.
     */
    private String monitorOID;

    /**
     * When polling, the monitor data might need to be purged.
     */
    private MonitorRetentionConfigNP retentionConfig;

    /**
     * Returns the MON_MONITOR oid for the target that needs to be polled.
     * 
     * @return MON_MONITOR oid for the target that needs to be polled.
     */
    public String getMonitorOID()
    {
        return monitorOID;
    }

    /**
     * Sets the MON_MONITOR oid for the target that needs to be polled.
     * 
     * @param monitorOID
     */
    public void setMonitorOID(String monitorOID)
    {
        this.monitorOID = monitorOID;
    }

    // //////////////////////////////////////////////////////
    // region: Retention Policy Methods
    // //////////////////////////////////////////////////////

    /**
     * Accessor for the data retention policy, which may be null if no data
     * needs to be purged.
     * 
     * @return the data retention policy, or null
     */
    public MonitorRetentionConfigNP getRetentionConfig()
    {
        return retentionConfig;
    }

    /**
     * Allows the data retention policy to be set.
     * 
     * @param retentionConfig
     */
    public void setRetentionConfig(MonitorRetentionConfigNP retentionConfig)
    {
        // Null is allowed and means no data is purged during polling.
        this.retentionConfig = retentionConfig;
    }

}
