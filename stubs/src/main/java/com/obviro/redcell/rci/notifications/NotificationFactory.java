package com.obviro.redcell.rci.notifications;

/**
 * Stand-in for the host platform: hands out the notification publisher of the run.
 */
public class NotificationFactory {

    private static final NotificationPublisher publisher = new NotificationPublisher();

    public static NotificationPublisher getPublisher() {
        return publisher;
    }
}
