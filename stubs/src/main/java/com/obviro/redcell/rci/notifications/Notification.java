/*
 * Stores a notification's OID, entity, equipment manager, entity type and source IP, copying each
 * binding of the constructor's map into a Variable in insertion order. The OID and creation time
 * are fixed at construction, and severity stays -1 until set. Variable wraps one binding value and
 * gives null text for a null value.
 */
package com.obviro.redcell.rci.notifications;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the host platform: the notification that NotificationBuilder builds and the
 * publisher keeps.
 */
public class Notification implements INotification, Serializable {

    private final String notificationOID;
    private final Map<String, Variable> variables = new LinkedHashMap<String, Variable>();
    private final Date created = new Date();
    private String equipMgrOID;
    private String entityOID;
    private String entityType;
    private String sourceIP;
    private int severity = -1;

    public Notification(String pNotificationOID, String pEquipMgrOID, String pEntityOID, String pEntityType,
            Map<String, Object> pBindings, String pSourceIP) {
        notificationOID = pNotificationOID;
        equipMgrOID = pEquipMgrOID;
        entityOID = pEntityOID;
        entityType = pEntityType;
        sourceIP = pSourceIP;
        for (Map.Entry<String, Object> _e : pBindings.entrySet()) {
            variables.put(_e.getKey(), new Variable(_e.getValue()));
        }
    }

    public String getNotificationOID() {
        return notificationOID;
    }

    public INotificationVariable getVariable(String pOID) {
        return variables.get(pOID);
    }

    public Map<String, Variable> getVariables() {
        return variables;
    }

    public String getEquipMgrOID() {
        return equipMgrOID;
    }

    public void setEquipMgrOID(String pOID) {
        equipMgrOID = pOID;
    }

    public String getEntityOID() {
        return entityOID;
    }

    public void setEntityOID(String pOID) {
        entityOID = pOID;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String pType) {
        entityType = pType;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int pSeverity) {
        severity = pSeverity;
    }

    public String getSourceIP() {
        return sourceIP;
    }

    public void setSourceIP(String pIP) {
        sourceIP = pIP;
    }

    public Date getCreated() {
        return created;
    }

    public String toString() {
        return created + " " + notificationOID + " entity=" + entityOID + " type=" + entityType + " equipMgr="
                + equipMgrOID + " severity=" + severity + " source=" + sourceIP + " " + variables;
    }

    /** A variable binding. */
    public static class Variable implements INotificationVariable, Serializable {

        private final Object data;

        Variable(Object pData) {
            data = pData;
        }

        public Object getData() {
            return data;
        }

        public String getDataAsString() {
            return data == null ? null : data.toString();
        }

        public String toString() {
            return getDataAsString();
        }
    }
}
