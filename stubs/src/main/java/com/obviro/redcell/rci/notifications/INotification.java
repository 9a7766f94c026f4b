package com.obviro.redcell.rci.notifications;

/**
 * Stand-in for the host platform: an event notification (a notification OID with variable
 * bindings, about an entity of an equipment manager), as built by NotificationBuilder.
 */
public interface INotification {

    String getNotificationOID();

    INotificationVariable getVariable(String pOID);

    void setEquipMgrOID(String pOID);

    void setEntityOID(String pOID);

    void setEntityType(String pType);

    void setSeverity(int pSeverity);

    void setSourceIP(String pIP);
}
