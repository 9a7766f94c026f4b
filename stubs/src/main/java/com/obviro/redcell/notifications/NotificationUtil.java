package com.obviro.redcell.notifications;

/**
 * Stand-in for the host platform: notification helpers.
 */
public class NotificationUtil {

    /** True for the entity type of managed equipment (an equipment manager). */
    public static boolean isEquipmentType(String pEntityType) {
        return "EquipmentManager".equals(pEntityType);
    }
}
