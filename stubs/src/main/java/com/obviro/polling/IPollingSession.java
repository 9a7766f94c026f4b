package com.obviro.polling;

/**
 * Stand-in for the host platform: one execution of a subscription's worker; results posted here go
 * to the subscription's handler.
 */
public interface IPollingSession {

    IPollingEngine getEngine();

    String getSubscriptionOID();

    IPollingAttributeDef getAttributeDefinition(String pAttributeName);

    void postResult(IPollingResult pResult);
}
