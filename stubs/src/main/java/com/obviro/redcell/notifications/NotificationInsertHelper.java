package com.obviro.redcell.notifications;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host platform: the domain an entity belongs to, as the notification insert
 * path records it. Domains are set by whatever creates the entities (the device stand-in, a
 * test); an entity with no recorded domain is in the default domain 0.
 */
public class NotificationInsertHelper {

    private static final Map<String, Long> domains = new HashMap<String, Long>();

    public static synchronized void setDomainId(String pEntityOID, long pDomainId) {
        domains.put(pEntityOID, pDomainId);
    }

    public Long getDomainId(String pEntityOID) {
        synchronized (NotificationInsertHelper.class) {
            Long _id = domains.get(pEntityOID);
            return _id == null ? Long.valueOf(0L) : _id;
        }
    }
}
