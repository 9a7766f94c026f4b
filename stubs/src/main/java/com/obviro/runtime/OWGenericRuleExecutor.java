/*
 * Stand-in for the host platform: runs a named method of a class on the application server (or
 * on every server of the cluster). This process is that server, so the call is made here: a
 * static method directly, an instance method on a new instance.
 */
package com.obviro.runtime;

import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.ejb.ruleengine.OWRuleEngineException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class OWGenericRuleExecutor
{
    public OWGenericRuleExecutor()
    {
    }

    /** The executor of a partition: this process serves every partition. */
    public OWGenericRuleExecutor(String pPartition)
    {
    }

    /**
     * A failure of the method comes as OWUserException (as it is, if it was one) or
     * OWRuleException; a method that cannot be found or called as OWRuleEngineException.
     */
    public Object executeOnServer(String pClassName, String pMethodName, Class[] pTypes, Object[] pArgs)
        throws OWUserException, OWRuleException, OWRuleEngineException
    {
        Method _method;
        Object _target;
        try
        {
            Class<?> _class = OWUtility.forName(pClassName);
            _method = _class.getMethod(pMethodName, pTypes);
            _target = Modifier.isStatic(_method.getModifiers()) ? null : _class.getDeclaredConstructor().newInstance();
        }
        catch (Exception _e)
        {
            throw new OWRuleEngineException("Cannot call " + pClassName + "." + pMethodName, _e);
        }
        try
        {
            return _method.invoke(_target, pArgs);
        }
        catch (InvocationTargetException _e)
        {
            if (_e.getCause() instanceof OWUserException)
            {
                throw (OWUserException) _e.getCause();
            }
            throw new OWRuleException(pClassName + "." + pMethodName + " failed: " + _e.getCause(), _e.getCause());
        }
        catch (IllegalAccessException _e)
        {
            throw new OWRuleEngineException("Cannot call " + pClassName + "." + pMethodName, _e);
        }
    }

    public Object executeOnCluster(String pClassName, String pMethodName, Class[] pTypes, Object[] pArgs)
        throws OWUserException, OWRuleException, OWRuleEngineException
    {
        return executeOnServer(pClassName, pMethodName, pTypes, pArgs);
    }
}
