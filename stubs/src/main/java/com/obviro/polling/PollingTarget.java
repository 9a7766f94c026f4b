package com.obviro.polling;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host platform: the polling target the stand-in engine creates for each target
 * key its router reports; holds the contexts set on it.
 */
public class PollingTarget implements IPollingTarget, Serializable {

    private static final long serialVersionUID = 1L;

    private final String targetKey;
    private final Map<String, Object> contexts = new HashMap<String, Object>();

    public PollingTarget(String pTargetKey) {
        targetKey = pTargetKey;
    }

    public String getTargetKey() {
        return targetKey;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getContext(String pName) {
        return (T) contexts.get(pName);
    }

    public synchronized void setContext(String pName, Object pContext) {
        contexts.put(pName, pContext);
    }

    @Override
    public String toString() {
        return "PollingTarget[" + targetKey + " " + contexts + "]";
    }
}
