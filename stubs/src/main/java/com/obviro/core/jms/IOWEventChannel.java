/*
 * Stand-in for the host platform: a JMS channel that events are published on. Subscribers are
 * registered in this process, by event class name; there is no JMS server.
 */
package com.obviro.core.jms;

import com.obviro.runtime.IOWEvent;
import com.obviro.runtime.OWEventException;

import java.util.function.Consumer;

public interface IOWEventChannel {

    /**
     * Delivers the event to the subscribers of its class (pTimeout: how long the sender waits).
     */
    void emitEvent(IOWEvent pEvent, long pTimeout) throws OWEventException;

    void subscribe(String pEventClassName, Consumer<IOWEvent> pSubscriber);

    /**
     * Removes the subscribers of the event's class.
     */
    void removeDurableSubscriber(IOWEvent pEvent) throws OWEventException;
}
