/*
 * Runs the rule tester's NewMATN command twice: once with the full argument list and once with
 * only the monitor OID. It expects exactly one new notification, carrying the monitor name and
 * level given in the first call.
 */
package com.obviro.broadscope.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obviro.redcell.rci.notifications.INotification;
import com.obviro.redcell.rci.notifications.NotificationFactory;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The rule tester calling the test rule, which raises a monitor threshold notification. */
class RuleTesterTest
{
    @Test
    void newMATNPublishesTheNotificationAndAShortListPublishesNothing()
    {
        // Counted first, since the publisher's list may already hold notifications from earlier
        // tests.
        int _before = NotificationFactory.getPublisher().getPublished().size();
        RuleTester.main(new String[] {"NewMATN", "com.obviro.broadscope.monitor.Monitor::M1", "Core ICMP",
            "EquipmentManager::127.0.0.1", "EquipmentManager::127.0.0.1", "EquipmentManager", "127.0.0.1",
            "Response Time", "High", "100", "1500", "1", "4"});
        RuleTester.main(new String[] {"NewMATN", "com.obviro.broadscope.monitor.Monitor::M1"});

        List<INotification> _published = NotificationFactory.getPublisher().getPublished();
        // Exactly one more than before means the two-argument call published nothing.
        assertEquals(_before + 1, _published.size());
        INotification _notification = _published.get(_published.size() - 1);
        assertEquals("1.3.6.1.4.1.3477.1.27.20.7", _notification.getNotificationOID());
        assertEquals("Core ICMP", _notification.getVariable("1.3.6.1.4.1.3477.1.27.1").getDataAsString());
        assertEquals("High", _notification.getVariable("1.3.6.1.4.1.3477.1.27.4").getDataAsString());
    }
}
