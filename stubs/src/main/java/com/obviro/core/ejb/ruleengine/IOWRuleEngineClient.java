/*
 * Stand-in for the host platform: a client of the rule engine.
 */
package com.obviro.core.ejb.ruleengine;

import com.obviro.common.exception.OWUserException;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.runtime.OWRuleException;

public interface IOWRuleEngineClient
{
    Object callRule(Object pEvent) throws OWUserException, OWRuleException, OWRuleEngineException;

    Object callRule(String pRuleName, Object pEvent) throws OWUserException, OWRuleException, OWRuleEngineException;

    void execRuleAsync(Object pEvent) throws OWRuleEngineException;

    IOWBOMClient getBOM() throws OWRuleEngineException;

    void endSessions();
}
