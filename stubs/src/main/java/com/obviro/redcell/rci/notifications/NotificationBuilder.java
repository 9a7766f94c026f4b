package com.obviro.redcell.rci.notifications;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host platform: collects the variable bindings of a notification about an
 * entity and builds it.
 */
public class NotificationBuilder {

    private final String notificationOID;
    private final String equipMgrOID;
    private final String entityOID;
    private final String entityType;
    private final Map<String, Object> bindings = new LinkedHashMap<String, Object>();

    public NotificationBuilder(String pNotificationOID, String pEquipMgrOID, String pEntityOID, String pEntityType) {
        notificationOID = pNotificationOID;
        equipMgrOID = pEquipMgrOID;
        entityOID = pEntityOID;
        entityType = pEntityType;
    }

    public void addStringBinding(String pOID, String pValue) {
        bindings.put(pOID, pValue);
    }

    public void addIntegerBinding(String pOID, Integer pValue) {
        bindings.put(pOID, pValue);
    }

    /** Builds the notification; pSourceIP is the address of the server raising it. */
    public INotification buildNotification(String pSourceIP, boolean pUseDefaults) {
        return new Notification(notificationOID, equipMgrOID, entityOID, entityType, bindings, pSourceIP);
    }
}
