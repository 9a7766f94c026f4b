/*
 * Stand-in for the host platform: what a running rule offers the code it calls: its BOM and the
 * rule engine.
 */
package com.obviro.core.ejb.ruleengine;

import com.obviro.common.exception.OWUserException;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.runtime.IOWRule;
import com.obviro.runtime.OWRuleException;

public interface IOWRuleEngineRuleInterface extends IOWRuleEngineClient, IOWRule
{
    IOWBOMClient getBOM() throws OWRuleEngineException;

    Object callRule(Object pEvent) throws OWUserException, OWRuleException, OWRuleEngineException;

    Object callRule(String pRuleName, Object pEvent) throws OWUserException, OWRuleException, OWRuleEngineException;

    void execRuleAsync(Object pEvent) throws OWRuleEngineException;
}
