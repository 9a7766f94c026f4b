package com.obviro.polling;

/**
 * Stand-in for the host platform: one target of a polling subscription, identified by its key
 * (the monitor equipment state OID), carrying the named context objects that the router's
 * context rules attach before the worker polls it.
 */
public interface IPollingTarget {

    String getTargetKey();

    /**
     * The context stored under the name, as the type the caller reads it as.
     */
    <T> T getContext(String pName);

    void setContext(String pName, Object pContext);
}
