/*
 * Stand-in for the host platform: the rule engine of another server could not be reached.
 */
package com.obviro.core.ejb.ruleengine;

public class OWREConnectException extends OWRuleEngineException
{
    public OWREConnectException(String pMessage)
    {
        super(pMessage);
    }
}
