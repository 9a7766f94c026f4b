/*
 * Stand-in for the host platform: the service binder. Modules bind an interface (optionally
 * under a name) to an implementation class; getInstance creates that class once, through its
 * @Inject constructor (parameters filled by getInstance) or its no-argument constructor, and
 * hands out the same instance afterwards. An unbound concrete class is created the same way; a
 * name with nothing bound under it gives null.
 */
package com.obviro.common.binder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Factory
{
    private static final Map<String, Class<?>> bindings = new HashMap<String, Class<?>>();
    private static final Map<String, Object> instances = new HashMap<String, Object>();

    public static void loadModules(IModule[] pModules)
    {
        for (IModule _module : pModules)
        {
            _module.load();
        }
    }

    static synchronized void register(Class<?> pType, String pName, Class<?> pImplementation)
    {
        bindings.put(key(pType, pName), pImplementation);
        instances.remove(key(pType, pName));
    }

    public static <T> T getInstance(Class<T> pType)
    {
        return getNamedInstance(pType, null);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getNamedInstance(Class<T> pType, String pName)
    {
        String _key = key(pType, pName);
        Object _instance = instances.get(_key);
        if (_instance == null)
        {
            Class<?> _impl = bindings.get(_key);
            if (_impl == null)
            {
                if (pName != null)
                {
                    // nothing bound under this name: the callers test for null
                    return null;
                }
                if (pType.isInterface() || Modifier.isAbstract(pType.getModifiers()))
                {
                    throw new IllegalStateException("No binding for " + _key);
                }
                _impl = pType;
            }
            _instance = create(_impl);
            instances.put(_key, _instance);
        }
        return (T) _instance;
    }

    /** The instances of every binding of the type, named or not (all contributions of a kind). */
    public static synchronized <T> List<T> getAllInstances(Class<T> pType)
    {
        List<T> _all = new ArrayList<T>();
        String _prefix = pType.getName();
        for (String _key : new ArrayList<String>(bindings.keySet()))
        {
            if (_key.equals(_prefix))
            {
                _all.add(getNamedInstance(pType, null));
            }
            else if (_key.startsWith(_prefix + "#"))
            {
                _all.add(getNamedInstance(pType, _key.substring(_prefix.length() + 1)));
            }
        }
        return _all;
    }

    private static Object create(Class<?> pImpl)
    {
        try
        {
            for (Constructor<?> _c : pImpl.getDeclaredConstructors())
            {
                if (_c.isAnnotationPresent(Inject.class))
                {
                    Class<?>[] _types = _c.getParameterTypes();
                    Object[] _args = new Object[_types.length];
                    for (int i = 0; i < _types.length; i++)
                    {
                        _args[i] = getInstance(_types[i]);
                    }
                    _c.setAccessible(true);
                    return _c.newInstance(_args);
                }
            }
            Constructor<?> _c = pImpl.getDeclaredConstructor();
            _c.setAccessible(true);
            return _c.newInstance();
        }
        catch (Exception _e)
        {
            throw new IllegalStateException("Cannot create " + pImpl.getName(), _e);
        }
    }

    private static String key(Class<?> pType, String pName)
    {
        return pName == null ? pType.getName() : pType.getName() + "#" + pName;
    }
}
