/*
 * Persisted status of one server: its health text, IP address, partition, server type and
 * last-update time, exposed to the DSI layer through the attribute annotations. The DSI default
 * presentation shows the health status, the derived update date, address, partition and type, and
 * filters and summarizes by IP address. ServerStatusService treats ipAddress as the record's name
 * and queries lastUpdated to find changed records, so these two fields carry the lookups.
 */
package com.obviro.broadscope.monitor.serverstatus.model;

import com.obviro.common.domain.BaseEntity;
import com.obviro.common.domain.EntityType;
import com.obviro.redcell.interfaces.dsi.annotations.AccessType;
import com.obviro.redcell.interfaces.dsi.annotations.DSIAttribute;
import com.obviro.redcell.interfaces.dsi.annotations.DSIDefaultPresentation;
import com.obviro.redcell.interfaces.dsi.annotations.DSIDerivedAttribute;
import com.obviro.redcell.interfaces.dsi.annotations.DSIEntity;
import com.obviro.transport.attributes.DataType;

import java.util.Date;

import javax.persistence.Entity;

/**
 * The status of a single server
 *
 */

@Entity
@EntityType("OWServerStatus")
@DSIEntity(entityType = "OWServerStatus")
@DSIDefaultPresentation(attrs = {"com.obviro.broadscope.monitor.serverstatus.model.ServerStatus_healthStatus",
        "com.obviro.broadscope.monitor.serverstatus.model.ServerStatus_lastUpdatedDate",
        "com.obviro.broadscope.monitor.serverstatus.model.ServerStatus_ipAddress",
        "com.obviro.broadscope.monitor.serverstatus.model.ServerStatus_partitionName",
        "com.obviro.broadscope.monitor.serverstatus.model.ServerStatus_serverType"}, filter = "string com.obviro.broadscope.monitor.serverstatus.model.ServerStatus_ipAddress contains ''", summaryName = "ipAddress")
public class ServerStatus extends BaseEntity<ServerStatus> {

    private static final long serialVersionUID = -6719566812315366196L;

    // Starts as an empty string rather than null, unlike the other string attributes, so a new
    // record has a non-null health status before any setter runs.
    @DSIAttribute(type = DataType.STRING)
    private String healthStatus="";

    // Acts as the record's name in the service lookups; nothing here keeps it unique, and
    // findByName returns the first of several matches.
    @DSIAttribute(type = DataType.STRING)
    private String ipAddress;

    @DSIAttribute(type = DataType.STRING)
    private String partitionName;

    @DSIAttribute(type = DataType.STRING)
    private String serverType;

    // Milliseconds; the service's change query selects records whose value is strictly greater
    // than a given time.
    @DSIAttribute(type = DataType.LONG)
    private long lastUpdated;

    // Built on each call from lastUpdated and not stored; for example, 1500 gives a Date 1.5
    // seconds after the epoch.
    @DSIDerivedAttribute(name="lastUpdatedDate",value=DataType.DATE, access=AccessType.NOT_FILTERABLE)
    public Date getLastUpdatedDate(){
        return new Date(this.lastUpdated);
    }
    public String getHealthStatus() {
        return healthStatus;
    }

    public void setHealthStatus(String healthStatus) {
        this.healthStatus = healthStatus;
    }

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

    /**
     * @return the lastUpdated timestamp in milliseconds
     */
    public long getLastUpdated() {
        return lastUpdated;
    }

    /**
     * @param lastUpdated
     *            the lastUpdated to set
     */
    public void setLastUpdated(final long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }



}
