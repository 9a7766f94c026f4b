package com.obviro.redcell.rci.notifications;

/**
 * Stand-in for the host platform: one variable binding of a notification.
 */
public interface INotificationVariable {

    String getDataAsString();
}
