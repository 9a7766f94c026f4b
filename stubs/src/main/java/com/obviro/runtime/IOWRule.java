/*
 * Stand-in for the host platform: a running rule, through which helpers reach the BOM and call
 * further rules.
 */
package com.obviro.runtime;

import com.obviro.common.exception.OWUserException;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;

public interface IOWRule
{
    IOWBOMClient getBOM() throws OWRuleEngineException;

    Object callRule(Object pEvent) throws OWUserException, OWRuleException, OWRuleEngineException;

    Object callRule(String pRuleName, Object pEvent) throws OWUserException, OWRuleException, OWRuleEngineException;
}
