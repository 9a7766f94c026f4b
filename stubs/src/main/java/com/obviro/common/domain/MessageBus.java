/*
 * Stand-in for the host platform: the bus on which the host publishes its messages (a device's
 * management state changed, a batch of such changes completed, an entity moved to another
 * domain). A component registers its message handlers in the file etc/message-handlers.txt of its
 * folder under owareapps (one handler class a line, '#' starts a comment); the bus reads those
 * files under oware.user.root on first use and delivers each message, on the publishing thread, to
 * every handler whose IMessageHandler type argument is the message's class. A handler that throws
 * is logged and the others still get the message.
 */
package com.obviro.common.domain;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class MessageBus
{
    private static final Logger log = Logger.getLogger(MessageBus.class);

    private static List<Object[]> handlers;

    /** Registers a handler for the messages of the type. */
    public static synchronized void subscribe(Class<?> pMessageType, IMessageHandler<?> pHandler)
    {
        handlers().add(new Object[] {pMessageType, pHandler});
    }

    /** Delivers the message to the handlers of its class; returns how many got it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int publish(Object pMessage)
    {
        List<Object[]> _receivers = new ArrayList<Object[]>();
        synchronized (MessageBus.class)
        {
            for (Object[] _h : handlers())
            {
                if (_h[0] == pMessage.getClass())
                {
                    _receivers.add(_h);
                }
            }
        }
        for (Object[] _h : _receivers)
        {
            try
            {
                ((IMessageHandler) _h[1]).handle(pMessage);
            }
            catch (RuntimeException _e)
            {
                log.error("handler " + _h[1].getClass().getName() + " failed on " + pMessage, _e);
            }
        }
        return _receivers.size();
    }

    private static List<Object[]> handlers()
    {
        if (handlers == null)
        {
            handlers = new ArrayList<Object[]>();
            String _root = System.getProperty("oware.user.root", System.getenv("OWARE_USER_ROOT"));
            File[] _components = new File(_root == null ? "." : _root, "owareapps").listFiles();
            for (File _component : _components == null ? new File[0] : _components)
            {
                File _file = new File(_component, "etc/message-handlers.txt");
                if (_file.isFile())
                {
                    load(_file);
                }
            }
        }
        return handlers;
    }

    private static void load(File pFile)
    {
        try
        {
            for (String _line : Files.readAllLines(pFile.toPath()))
            {
                String _name = _line.replaceAll("#.*", "").trim();
                if (!_name.isEmpty())
                {
                    Class<?> _class = Class.forName(_name);
                    handlers.add(new Object[] {messageType(_class), _class.getDeclaredConstructor().newInstance()});
                }
            }
        }
        catch (Exception _e)
        {
            log.error("cannot register the message handlers of " + pFile, _e);
        }
    }

    /** The type argument of IMessageHandler that the handler class implements. */
    private static Class<?> messageType(Class<?> pHandler)
    {
        for (Type _t : pHandler.getGenericInterfaces())
        {
            if (_t instanceof ParameterizedType && ((ParameterizedType) _t).getRawType() == IMessageHandler.class)
            {
                return (Class<?>) ((ParameterizedType) _t).getActualTypeArguments()[0];
            }
        }
        throw new IllegalArgumentException(pHandler.getName() + " does not implement IMessageHandler<M>");
    }
}
