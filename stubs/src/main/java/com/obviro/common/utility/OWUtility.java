/*
 * Stand-in for the host platform: class loading and stack trace helpers.
 */
package com.obviro.common.utility;

import java.io.PrintWriter;
import java.io.StringWriter;

public class OWUtility
{
    public static Object newInstance(String pClassName) throws ClassNotFoundException, InstantiationException,
        IllegalAccessException
    {
        try
        {
            return forName(pClassName).getDeclaredConstructor().newInstance();
        }
        catch (NoSuchMethodException | java.lang.reflect.InvocationTargetException _e)
        {
            InstantiationException _ie = new InstantiationException(pClassName + ": " + _e);
            _ie.initCause(_e);
            throw _ie;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> forName(String pClassName) throws ClassNotFoundException
    {
        ClassLoader _loader = Thread.currentThread().getContextClassLoader();
        if (_loader == null)
        {
            _loader = OWUtility.class.getClassLoader();
        }
        return (Class<T>) Class.forName(pClassName, true, _loader);
    }

    public static String stackTraceToString(Throwable pThrowable)
    {
        StringWriter _out = new StringWriter();
        pThrowable.printStackTrace(new PrintWriter(_out));
        return _out.toString();
    }

    public static String convertBackSlashtoSlash(String pPath)
    {
        return pPath == null ? null : pPath.replace('\\', '/');
    }
}
