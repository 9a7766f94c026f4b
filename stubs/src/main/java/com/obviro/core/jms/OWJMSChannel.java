/*
 * Stand-in for the host platform: a JMS topic channel in one process, without a JMS server.
 * Every subscriber of the event's class receives the event, in the order they subscribed, on
 * the emitting thread (so the timeout has nothing to wait for); a subscriber that fails makes
 * the emit fail.
 */
package com.obviro.core.jms;

import com.obviro.runtime.IOWEvent;
import com.obviro.runtime.OWEventException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class OWJMSChannel implements IOWEventChannel {

    protected final Map<String, List<Consumer<IOWEvent>>> subscribers = new HashMap<String, List<Consumer<IOWEvent>>>();

    public synchronized void subscribe(String pEventClassName, Consumer<IOWEvent> pSubscriber) {
        List<Consumer<IOWEvent>> _list = subscribers.get(pEventClassName);
        if (_list == null) {
            _list = new ArrayList<Consumer<IOWEvent>>();
            subscribers.put(pEventClassName, _list);
        }
        _list.add(pSubscriber);
    }

    public synchronized void removeDurableSubscriber(IOWEvent pEvent) throws OWEventException {
        subscribers.remove(pEvent.getClass().getName());
    }

    public void emitEvent(IOWEvent pEvent, long pTimeout) throws OWEventException {
        for (Consumer<IOWEvent> _subscriber : receivers(pEvent)) {
            try {
                _subscriber.accept(pEvent);
            } catch (RuntimeException _e) {
                throw new OWEventException("Delivery of " + pEvent.getClass().getName() + " failed: " + _e);
            }
        }
    }

    /**
     * The subscribers that receive the event: all of its class.
     */
    protected synchronized List<Consumer<IOWEvent>> receivers(IOWEvent pEvent) {
        List<Consumer<IOWEvent>> _list = subscribers.get(pEvent.getClass().getName());
        return (_list == null) ? new ArrayList<Consumer<IOWEvent>>() : new ArrayList<Consumer<IOWEvent>>(_list);
    }
}
