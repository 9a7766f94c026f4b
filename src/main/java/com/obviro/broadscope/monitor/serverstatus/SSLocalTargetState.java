package com.obviro.broadscope.monitor.serverstatus;

import java.util.HashMap;
import java.util.Map;

/**
 * SSLocalTargetState contains the attribute values for delta calculation from the
 * previous polling cycle.
 * 
 * @see SSPollingWorker
 */
public class SSLocalTargetState {
    /**
     * Keyed by attribute name. It holds the last raw reading so the next cycle can subtract it.
     * SSPollingWorker stores only the trap count here.
     */
    private Map<String, Number> counterValues;

    public SSLocalTargetState() {
        counterValues = new HashMap<String, Number>(10);
    }

    /**
     * @return the counterValues
     */
    public Map<String, Number> getCounterValues() {
        return counterValues;
    }

}
