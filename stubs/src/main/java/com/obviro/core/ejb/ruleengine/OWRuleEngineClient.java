/*
 * Stand-in for the host platform: the rule engine, run in this process. A call creates the rule
 * class named by the event (get_OW_RuleName) or by the caller, and runs its runRule with the
 * event; the event, filled in by the rule, is returned. A rule's OWUserException or
 * OWRuleException reaches the caller as it is; any other failure comes as an OWRuleException.
 * Asynchronous calls run on a background thread.
 * A client of a partition made on a mediation server is the application server's: it hands each
 * call to the application-server start on this machine, which takes such calls on the port the
 * setting oware.ruleengine.port names (listen), runs the rule and answers with the event after
 * the run or the rule's failure; an application server that can't be reached gives
 * OWREConnectException.
 */
package com.obviro.core.ejb.ruleengine;

import com.obviro.common.binder.Factory;
import com.obviro.common.exception.OWUserException;
import com.obviro.common.utility.OWAppServerUtility;
import com.obviro.common.utility.OWLog4JUtil;
import com.obviro.common.utility.OWUtility;
import com.obviro.core.bom.IOWBOMClient;
import com.obviro.core.bom.OWBOMFatClient;
import com.obviro.runtime.AbstractRule;
import com.obviro.runtime.IOWEvent;
import com.obviro.runtime.OWRuleException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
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

    /** Whether the calls go to the application-server start (a partition's client on a mediation server). */
    private final boolean remote;

    public OWRuleEngineClient()
    {
        remote = false;
    }

    /** The engine of a partition: on a mediation server, the application server's; else this process. */
    public OWRuleEngineClient(String pPartition)
    {
        remote = pPartition != null && !OWAppServerUtility.isApplicationServer();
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
        if (remote)
        {
            return callApplicationServer(pRuleName, pEvent);
        }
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
            fail(pRuleName, _e.getCause());
        }
        catch (IllegalAccessException _e)
        {
            throw new OWRuleEngineException("Cannot run rule " + pRuleName, _e);
        }
        return pEvent;
    }

    /** Sends the call to the application server and returns its answer, the event after the run. */
    private static Object callApplicationServer(String pRuleName, Object pEvent) throws OWUserException,
        OWRuleException, OWRuleEngineException
    {
        Object _answer;
        int _port = port();
        try (Socket _socket = new Socket(InetAddress.getLoopbackAddress(), _port))
        {
            ObjectOutputStream _out = new ObjectOutputStream(_socket.getOutputStream());
            _out.writeObject(pRuleName);
            _out.writeObject(pEvent);
            _out.flush();
            _answer = new ObjectInputStream(_socket.getInputStream()).readObject();
        }
        catch (IOException _e)
        {
            throw new OWREConnectException("No application server on port " + _port + ": " + _e);
        }
        catch (ClassNotFoundException _e)
        {
            throw new OWRuleEngineException("Cannot read the answer to " + pRuleName, _e);
        }
        if (_answer instanceof Throwable)
        {
            fail(pRuleName, (Throwable) _answer);
        }
        return _answer;
    }

    /** Throws the rule's failure: an OWUserException, OWRuleException or RuntimeException as it is,
     *  any other as an OWRuleException. */
    private static void fail(String pRuleName, Throwable pCause) throws OWUserException, OWRuleException
    {
        if (pCause instanceof OWUserException)
        {
            throw (OWUserException) pCause;
        }
        if (pCause instanceof OWRuleException)
        {
            throw (OWRuleException) pCause;
        }
        if (pCause instanceof RuntimeException)
        {
            throw (RuntimeException) pCause;
        }
        throw new OWRuleException("Rule " + pRuleName + " failed: " + pCause, pCause);
    }

    /** Takes the rule calls of mediation servers on this machine's port (oware.ruleengine.port). */
    public static void listen() throws IOException
    {
        final int _port = port();
        final ServerSocket _server = new ServerSocket(_port, 50, InetAddress.getLoopbackAddress());
        Thread _accept = new Thread(() -> {
            while (true)
            {
                try
                {
                    Socket _socket = _server.accept();
                    asyncRules.submit(() -> answer(_socket));
                }
                catch (IOException _e)
                {
                    log.error("Rule calls on port " + _port + " end", _e);
                    return;
                }
            }
        }, "RuleCalls");
        _accept.setDaemon(true);
        _accept.start();
    }

    /** The port of the application server's rule calls on this machine. */
    private static int port()
    {
        return Integer.getInteger("oware.ruleengine.port", 47613).intValue();
    }

    /** Runs the call read from the socket and answers with the event after the run or the failure. */
    private static void answer(Socket pSocket)
    {
        try (Socket _socket = pSocket)
        {
            ObjectInputStream _in = new ObjectInputStream(_socket.getInputStream());
            String _ruleName = (String) _in.readObject();
            Object _answer;
            try
            {
                _answer = new OWRuleEngineClient().callRule(_ruleName, _in.readObject());
            }
            catch (Exception _e)
            {
                _answer = _e;
            }
            ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
            try
            {
                new ObjectOutputStream(_bytes).writeObject(_answer);
            }
            catch (IOException _e)
            {
                _bytes.reset();
                new ObjectOutputStream(_bytes).writeObject(new OWRuleException(String.valueOf(_answer)));
            }
            _socket.getOutputStream().write(_bytes.toByteArray());
        }
        catch (Exception _e)
        {
            log.error("Rule call failed", _e);
        }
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
