/*
 * Stand-in for the host platform: the rule engine could not run a rule (no such rule, bad
 * parameters, no engine).
 */
package com.obviro.core.ejb.ruleengine;

import com.obviro.common.exception.OWException;

public class OWRuleEngineException extends OWException
{
    public OWRuleEngineException(String pMessage)
    {
        super(pMessage);
    }

    public OWRuleEngineException(String pMessage, Throwable pCause)
    {
        super(pMessage, pCause);
    }
}
