package com.obviro.polling;

import com.obviro.runtime.OWBaseBean;

/**
 * Stand-in for the host platform: receives the results of a subscription, created by class name
 * from the subscription and configured with its handler config.
 */
public interface IPollingHandler {

    void configure(OWBaseBean pConfig) throws IllegalArgumentException;

    void processResult(IPollingSession pSession, IPollingResult pResult);
}
