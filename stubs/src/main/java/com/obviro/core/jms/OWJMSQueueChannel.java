/*
 * Stand-in for the host platform: a JMS queue channel in one process. Each event goes to one
 * subscriber of its class, taken in turn.
 */
package com.obviro.core.jms;

import com.obviro.runtime.IOWEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class OWJMSQueueChannel extends OWJMSChannel {

    private final Map<String, Integer> next = new HashMap<String, Integer>();

    protected synchronized List<Consumer<IOWEvent>> receivers(IOWEvent pEvent) {
        List<Consumer<IOWEvent>> _all = super.receivers(pEvent);
        List<Consumer<IOWEvent>> _one = new ArrayList<Consumer<IOWEvent>>(1);
        if (!_all.isEmpty()) {
            String _class = pEvent.getClass().getName();
            Integer _index = next.get(_class);
            int i = (_index == null) ? 0 : _index.intValue() % _all.size();
            _one.add(_all.get(i));
            next.put(_class, Integer.valueOf(i + 1));
        }
        return _one;
    }
}
