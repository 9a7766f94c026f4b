/*
 * Stand-in for the host platform: base of the rules the rule engine creates by class name and
 * runs with their parameter set (runRule).
 */
package com.obviro.runtime;

import com.obviro.common.exception.OWUserException;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.ejb.ruleengine.IOWRuleEngineRuleInterface;
import com.obviro.core.ejb.ruleengine.OWRuleEngineClient;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;

import org.apache.log4j.Logger;

public abstract class AbstractRule<P> implements IOWRule, IOWRuleEngineRuleInterface
{
    protected int lockingType = 0;

    /** The rule engine as this rule hands it to the code it calls: the rule itself. */
    protected IOWRuleEngineRuleInterface engine = this;

    private OWRuleEngineClient engineClient;

    public abstract void runRule(P pParamSet) throws Exception;

    public boolean isSecure()
    {
        return false;
    }

    public boolean isWebServiceDeployable()
    {
        return false;
    }

    public Logger getLogger()
    {
        return Logger.getLogger(getClass());
    }

    public IOWRuleEngineRuleInterface getEngine()
    {
        return engine;
    }

    /** The engine that runs this rule; a new one when the rule was created outside an engine. */
    protected OWRuleEngineClient getEngineClient()
    {
        if (engineClient == null)
        {
            engineClient = new OWRuleEngineClient();
        }
        return engineClient;
    }

    public void setEngineClient(OWRuleEngineClient pEngine)
    {
        engineClient = pEngine;
    }

    public IOWBOMClient getBOM() throws OWRuleEngineException
    {
        return getEngineClient().getBOM();
    }

    public void execRuleAsync(Object pEvent) throws OWRuleEngineException
    {
        getEngineClient().execRuleAsync(pEvent);
    }

    public void endSessions()
    {
    }

    public Object callRule(Object pEvent) throws OWUserException, OWRuleException, OWRuleEngineException
    {
        return getEngineClient().callRule(pEvent);
    }

    public Object callRule(String pRuleName, Object pEvent) throws OWUserException, OWRuleException,
        OWRuleEngineException
    {
        return getEngineClient().callRule(pRuleName, pEvent);
    }
}
