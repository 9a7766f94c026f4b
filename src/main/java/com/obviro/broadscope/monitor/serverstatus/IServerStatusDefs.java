/*
 * Names the inventory type for server status records and the attribute keys used to query them.
 * Each key is the shared prefix followed by a field name, and the default filter is a string
 * condition on the IP address key.
 */
package com.obviro.broadscope.monitor.serverstatus;

public interface IServerStatusDefs {
    public static final String SERVER_STATUS_INVTYPE = "OWServerStatus";

    /**
     * Every attribute key below is built from this prefix, so changing it changes all of them.
     */
    String SERVER_STATUS_ATTR_PREFIX = "com.obviro.broadscope.monitor.serverstatus.model.ServerStatus_";
    String SERVER_STATUS_ATTR_HEALTHSTATUS = SERVER_STATUS_ATTR_PREFIX + "healthStatus";
    String SERVER_STATUS_ATTR_IPADDRESS = SERVER_STATUS_ATTR_PREFIX + "ipAddress";
    String SERVER_STATUS_ATTR_LASTUPDATED = SERVER_STATUS_ATTR_PREFIX + "lastUpdated";
    String SERVER_STATUS_ATTR_LASTUPDATED_DATE = SERVER_STATUS_ATTR_PREFIX + "lastUpdatedDate";
    String SERVER_STATUS_ATTR_PARTITION = SERVER_STATUS_ATTR_PREFIX + "partitionName";
    String SERVER_STATUS_ATTR_SERVERTYPE = SERVER_STATUS_ATTR_PREFIX + "serverType";
    String SERVER_STATUS_DEFAULT_FILTER = "string " + SERVER_STATUS_ATTR_IPADDRESS + " contains ''";
}
