package com.obviro.redcell.rci.notifications;

/**
 * Stand-in for the host platform: names of the notification definitions.
 */
public interface INotificationDefs {

    /** The code table of event severities. */
    String SEVERITY_TABLE = "RCEventSeverity";
}
