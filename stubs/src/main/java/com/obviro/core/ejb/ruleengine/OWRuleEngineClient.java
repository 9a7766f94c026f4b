/*
 * Stand-in for the host platform: the rule engine, run in this process. A call creates the rule
 * class named by the event (get_OW_RuleName) or by the caller, and runs its runRule with the
 * event; the event, filled in by the rule, is returned. A rule's OWUserException or
 * OWRuleException reaches the caller as it is; any other failure comes as an OWRuleException.
 * Asynchronous calls run on a background thread.
 */
package com.obviro.core.ejb.ruleengine;

import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMFatClient;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.IOWEvent;
import com.obviro.runtime.OWRuleException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

public class OWRuleEngineClient implements IOWRuleEngineClient
{
    private static final Logger log = OWLog4JUtil.getLogger(OWRuleEngineClient.class);

    private static final ExecutorService asyncRules = Executors.newCachedThreadPool(_r -> {
        Thread _t = new Thread(_r, "AsyncRule");
        _t.setDaemon(true);
        return _t;
    });

    public OWRuleEngineClient()
    {
    }

    /** The engine of a partition: this process serves every partition. */
    public OWRuleEngineClient(String pPartition)
    {
    }

    public Object callRule(Object pEvent) throws OWUserException, OWRuleException, OWRuleEngineException
    {
        if (!(pEvent instanceof IOWEvent) || ((IOWEvent) pEvent).get_OW_RuleName() == null)
        {
            throw new OWRuleEngineException("The event names no rule: " + pEvent);
        }
        return callRule(((IOWEvent) pEvent).get_OW_RuleName(), pEvent);
    }

    public Object callRule(String pRuleName, Object pEvent) throws OWUserException, OWRuleException,
        OWRuleEngineException
    {
        Object _rule;
        try
        {
            _rule = OWUtility.newInstance(pRuleName);
        }
        catch (Exception _e)
        {
            throw new OWRuleEngineException("No rule " + pRuleName, _e);
        }
        if (_rule instanceof AbstractRule)
        {
            ((AbstractRule<?>) _rule).setEngineClient(this);
        }
        Method _runRule = runRuleMethod(_rule.getClass(), pEvent);
        try
        {
            _runRule.invoke(_rule, pEvent);
        }
        catch (InvocationTargetException _e)
        {
            Throwable _cause = _e.getCause();
            if (_cause instanceof OWUserException)
            {
                throw (OWUserException) _cause;
            }
            if (_cause instanceof OWRuleException)
            {
                throw (OWRuleException) _cause;
            }
            if (_cause instanceof RuntimeException)
            {
                throw (RuntimeException) _cause;
            }
            throw new OWRuleException("Rule " + pRuleName + " failed: " + _cause, _cause);
        }
        catch (IllegalAccessException _e)
        {
            throw new OWRuleEngineException("Cannot run rule " + pRuleName, _e);
        }
        return pEvent;
    }

    /** The rule's runRule that takes the event, the one with the most specific parameter type. */
    private static Method runRuleMethod(Class<?> pRuleClass, Object pEvent) throws OWRuleEngineException
    {
        Method _best = null;
        for (Method _m : pRuleClass.getMethods())
        {
            if (_m.getName().equals("runRule") && _m.getParameterCount() == 1
                && (pEvent == null || _m.getParameterTypes()[0].isInstance(pEvent))
                && (_best == null || _best.getParameterTypes()[0].isAssignableFrom(_m.getParameterTypes()[0])))
            {
                _best = _m;
            }
        }
        if (_best != null)
        {
            return _best;
        }
        throw new OWRuleEngineException("Rule " + pRuleClass.getName() + " takes no "
            + (pEvent == null ? null : pEvent.getClass().getName()));
    }

    public void execRuleAsync(final Object pEvent) throws OWRuleEngineException
    {
        if (!(pEvent instanceof IOWEvent) || ((IOWEvent) pEvent).get_OW_RuleName() == null)
        {
            throw new OWRuleEngineException("The event names no rule: " + pEvent);
        }
        asyncRules.submit(() -> {
            try
            {
                callRule(pEvent);
            }
            catch (Exception _e)
            {
                log.error("Asynchronous rule " + ((IOWEvent) pEvent).get_OW_RuleName() + " failed", _e);
            }
        });
    }

    /** The BOM the host binds (IOWBOMClient); the host's own BOM when none is bound. */
    public IOWBOMClient getBOM() throws OWRuleEngineException
    {
        try
        {
            return Factory.getInstance(IOWBOMClient.class);
        }
        catch (IllegalStateException _e)
        {
            return new OWBOMFatClient();
        }
    }

    public void endSessions()
    {
    }
}
