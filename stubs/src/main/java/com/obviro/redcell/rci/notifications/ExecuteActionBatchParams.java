package com.obviro.redcell.rci.notifications;

import com.obviro.runtime.AbstractEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host platform: the request of an action's execute rule; the batch of
 * notifications to act on. Its rule name names the execute rule.
 */
public class ExecuteActionBatchParams extends AbstractEvent {

    private List<INotification> notifications = new ArrayList<INotification>();

    public List<INotification> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<INotification> pNotifications) {
        notifications = pNotifications;
    }
}
